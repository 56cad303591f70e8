/*
 * Implements the file protocol connection, reading and writing a named file. setParameters must
 * run before any stream is opened: it splits ";"-separated options off the name, checks and strips
 * a leading "//" prefix, and stores the name, access mode and append flag. The open methods check
 * that the connection is not closed and that the access mode allows the direction. They then wrap
 * FileInputStream or FileOutputStream on the stored name. close only clears the name, so later
 * opens fail with an IOException.
 */
package com.ibm.oti.connection.file;

import com.ibm.oti.connection.ConnectionUtil;
import com.ibm.oti.connection.CreateConnection;
import com.ibm.oti.util.Msg;
import com.ibm.oti.vm.VM;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

/**
 * This is the file protocol implementation of InputConnection and OutputConnection.
 */
public class FileConnection implements InputConnection, OutputConnection, CreateConnection {
	private String name;
	private int access;
	/**
	 * Set to true only by an "append" parameter whose value is "true"; a value of "false" leaves
	 * it unchanged.
	 */
	private boolean append = false;
	
	public FileConnection() {
		if (!VM.callerIsBootstrap())
			throw new SecurityException();
	}
	
	public Connection setParameters2(String name, int streamMode, boolean timeouts) throws IOException {
		this.setParameters(name, streamMode, timeouts);
		return this;
	}
	
	public void setParameters(String name, int access, boolean timeouts) throws IOException {
		String parameterString = "";
		String[][] parameterList = ConnectionUtil.NO_PARAMETERS;
		// Text after the first ';' is parsed as parameters; for example, "/tmp/a.txt;append=true"
		// leaves the name "/tmp/a.txt".
		int index = name.indexOf(';');
		if (index != -1) {
			parameterString = name.substring(index+1);
			name = name.substring(0,index);
			parameterList = ConnectionUtil.getParameters(parameterString);
		}
		setParameters(name, parameterList, access, timeouts);
	}

	/**
	 * Initializes the filename and access.  The only accepted parameter is
	 * "append", with a value of "true" or "false".
	 */
	public void setParameters(String name, String[][] parameters, int access, boolean timeouts) throws IOException {
		boolean foundSlash = false;
		int len;
		char c; 
		int index = 0;
		
		// check for a slash in the name, that's the only valid character between
		// the // and the first /
		if (name.startsWith("//")) {
			foundSlash = false;
			len = name.length();
			// The scan stops at the first '/' or '\\' after "//"; a ':' or ' ' found first stops
			// it without a slash, so "//c:/x" is rejected.
			for (index = 2; index < len; index++) {
				if (((c = name.charAt(index)) == '/') || (c == '\\'))  {
						foundSlash = true;
						break;
				} else if ((c == ':') || (c == ' ')) {  // colon or space are illegal
						break;
				}
			}
			if (!foundSlash) {
				throw new IllegalArgumentException(name);
			}	
		}
		// index is 2 only when a slash follows "//" directly, so "///tmp/a" becomes "/tmp/a";
		// "//dir/a" stops at index 5 and is kept whole, and names without "//" leave index at 0.
		if (index == 2) { 
			// truncate the //
			this.name = name.substring(2);
		} else {
			this.name = name;
		}
		this.access = access;
		
		for (int i = 0; i < parameters.length; i++) {
			// The key is compared case-insensitively, and a missing value is rejected like an
			// unknown key.
			if (!parameters[i][0].toLowerCase().equals("append") || parameters[i][1] == null) {
				throw new IllegalArgumentException(Msg.getString("K00a5",parameters[i][0]));
			}
			String value = parameters[i][1].toLowerCase();
			if (value.equals("true")) {
				append = true;
			} else if (!value.equals("false")) {
				throw new IllegalArgumentException(Msg.getString("K00b5"));
			}
		}
	}
	
	public void close() throws IOException {
		// Opening a stream afterwards throws an IOException because the name is null.
		name = null;
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	public InputStream openInputStream() throws IOException {
		if (name == null) {
			throw new IOException(Msg.getString("K00ac"));
		}
		// A connection opened with WRITE only cannot be read.
		if (access != Connector.READ && access != Connector.READ_WRITE) {
			throw new IOException(Msg.getString("K00a9"));
		}
		return new FileInputStream(name);
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	/**
	 * Writes the file from its start, or after its end with the "append" parameter.
	 */
	public OutputStream openOutputStream() throws IOException {
		if (name == null) {
			throw new IOException(Msg.getString("K00ac"));
		}
		if (access != Connector.WRITE && access != Connector.READ_WRITE) {
			throw new IOException(Msg.getString("K00aa"));
		}
		return new FileOutputStream(name, append);
	}
}
