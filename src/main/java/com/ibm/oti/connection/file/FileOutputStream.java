package com.ibm.oti.connection.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Writes a file of the device's file system, creating the folders it lies in.
 */
public class FileOutputStream extends OutputStream {

	private java.io.FileOutputStream fOut;

	/**
	 * @exception ConnectionNotFoundException if the file cannot be created
	 */
	public FileOutputStream(String fileName, boolean append) throws IOException {
		File parent = new File(fileName).getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try {
			fOut = new java.io.FileOutputStream(fileName, append);
		} catch (FileNotFoundException e) {
			throw new ConnectionNotFoundException(fileName);
		}
	}

	public void write(int b) throws IOException {
		fOut.write(b);
	}

	public void write(byte[] buffer, int offset, int length) throws IOException {
		fOut.write(buffer, offset, length);
	}

	public void close() throws IOException {
		fOut.close();
	}
}
