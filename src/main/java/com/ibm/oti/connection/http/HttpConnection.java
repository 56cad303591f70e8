package com.ibm.oti.connection.http;

import com.ibm.oti.connection.CreateConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;

/**
 * The http protocol handler, over java.net. The request is set up until it is sent, at the
 * first query of the response or when the output stream is closed; redirects are not followed.
 */
public class HttpConnection implements javax.microedition.io.HttpConnection, CreateConnection {

	private String fURL;
	private HttpURLConnection fConnection;
	private ByteArrayOutputStream fRequestBody;
	private boolean fSent = false;

	public Connection setParameters2(String name, int access, boolean timeouts) throws IOException {
		fURL = "http:" + name;
		try {
			fConnection = (HttpURLConnection) new URL(fURL).openConnection();
		} catch (java.net.MalformedURLException e) {
			throw new IllegalArgumentException(fURL);
		}
		fConnection.setInstanceFollowRedirects(false);
		fConnection.setUseCaches(false);
		return this;
	}

	public String getURL() {
		return fURL;
	}

	public void setRequestMethod(String method) throws IOException {
		if (fSent) {
			throw new IOException(method);
		}
		fConnection.setRequestMethod(method);
	}

	public void setRequestProperty(String key, String value) throws IOException {
		if (fSent) {
			throw new IOException(key);
		}
		fConnection.setRequestProperty(key, value);
	}

	/**
	 * Send the request, with the body written to the output stream, if it has not gone yet.
	 */
	private void send() throws IOException {
		if (fSent) {
			return;
		}
		fSent = true;
		try {
			if (fRequestBody != null) {
				fConnection.setDoOutput(true);
				OutputStream out = fConnection.getOutputStream();
				fRequestBody.writeTo(out);
				out.close();
			}
			fConnection.getResponseCode();
		} catch (java.net.UnknownHostException e) {
			throw new ConnectionNotFoundException(e.getMessage());
		} catch (java.net.ConnectException e) {
			throw new ConnectionNotFoundException(e.getMessage());
		}
	}

	public int getResponseCode() throws IOException {
		send();
		return fConnection.getResponseCode();
	}

	public String getHeaderField(String name) throws IOException {
		send();
		return fConnection.getHeaderField(name);
	}

	public String getType() {
		try {
			send();
		} catch (IOException e) {
			return null;
		}
		return fConnection.getContentType();
	}

	public String getEncoding() {
		try {
			send();
		} catch (IOException e) {
			return null;
		}
		return fConnection.getContentEncoding();
	}

	public long getLength() {
		try {
			send();
		} catch (IOException e) {
			return -1;
		}
		return fConnection.getContentLength();
	}

	/**
	 * The body of the response; for an error status, the error body.
	 */
	public InputStream openInputStream() throws IOException {
		send();
		InputStream in = fConnection.getResponseCode() >= 400 ? fConnection.getErrorStream()
				: fConnection.getInputStream();
		return in != null ? in : new java.io.ByteArrayInputStream(new byte[0]);
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	/**
	 * The body of the request; closing it sends the request.
	 */
	public OutputStream openOutputStream() throws IOException {
		if (fSent) {
			throw new IOException(fURL);
		}
		fRequestBody = new ByteArrayOutputStream() {
			public void close() throws IOException {
				send();
			}
		};
		return fRequestBody;
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	public void close() throws IOException {
		fConnection.disconnect();
	}
}
