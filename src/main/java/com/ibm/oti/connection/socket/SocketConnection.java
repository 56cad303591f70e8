/*
 * Opens a TCP socket from a name of the form "//host:port" and hands out its streams.
 * setParameters2 must run first, since every other method uses the socket it creates.
 */
package com.ibm.oti.connection.socket;

import com.ibm.oti.connection.CreateConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.StreamConnection;

/**
 * The socket protocol handler: "socket://host:port", over java.net.
 */
public class SocketConnection implements StreamConnection, CreateConnection {

	private Socket fSocket;

	public Connection setParameters2(String name, int access, boolean timeouts) throws IOException {
		// The last ':' splits host from port, so "//a:b:80" connects to host "a:b" on port 80.
		int colon = name.lastIndexOf(':');
		// With the "//" prefix checked, colon < 2 only catches a name with no ':' at all; "//:80"
		// passes with an empty host.
		if (!name.startsWith("//") || colon < 2) {
			throw new IllegalArgumentException(name);
		}
		int port;
		try {
			// An empty or non-numeric port, as in "//h:", becomes IllegalArgumentException.
			port = Integer.parseInt(name.substring(colon + 1));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(name);
		}
		try {
			fSocket = new Socket(name.substring(2, colon), port);
		} catch (java.net.UnknownHostException e) {
			throw new ConnectionNotFoundException(name);
		} catch (java.net.ConnectException e) {
			throw new ConnectionNotFoundException(name);
		}
		return this;
	}

	public InputStream openInputStream() throws IOException {
		return fSocket.getInputStream();
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	public OutputStream openOutputStream() throws IOException {
		return fSocket.getOutputStream();
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	public void close() throws IOException {
		fSocket.close();
	}
}
