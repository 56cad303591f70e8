/*
 * Reads a local file as an InputStream by passing every call to a java.io.FileInputStream opened
 * in the constructor; a failure to open comes out as ConnectionNotFoundException.
 */
package com.ibm.oti.connection.file;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Reads a file of the device's file system.
 */
public class FileInputStream extends InputStream {

	private java.io.FileInputStream fIn;

	/**
	 * @exception ConnectionNotFoundException if the file cannot be opened
	 */
	public FileInputStream(String fileName) throws ConnectionNotFoundException {
		try {
			fIn = new java.io.FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			// Only FileNotFoundException is translated, and the new exception carries just the
			// file name.
			throw new ConnectionNotFoundException(fileName);
		}
	}

	public int available() throws IOException {
		return fIn.available();
	}

	public int read() throws IOException {
		return fIn.read();
	}

	public int read(byte[] buffer, int offset, int length) throws IOException {
		return fIn.read(buffer, offset, length);
	}

	public void close() throws IOException {
		fIn.close();
	}
}
