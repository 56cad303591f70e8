package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.oti.connection.file.FileConnection;
import com.ibm.oti.connection.file.FileOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

class FileDownloader {

	/* buffer size to use for saving files to disk */
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Constructor
	 */
	public FileDownloader() {
		super();
	}

	/**
	 * Open a connection to the given URL
	 * 
	 * @param fileURL
	 *            the file URL
	 * @return a Connection to the file URL
	 * @exception AmsException
	 *                if the connection cannot be established
	 */
	protected Connection openConnection(String fileURL) throws AmsException {
		try {
			if (fileURL.startsWith("file:")) {
				FileConnection fc = new FileConnection();
				// "file:" URLs bypass Connector and are read through FileConnection with the
				// scheme prefix removed.
				fc.setParameters2(fileURL.substring("file:".length()), Connector.READ, true);
				return fc;
			}
			// The true flag asks Connector for timeout exceptions. A malformed URL throws
			// IllegalArgumentException, which is not caught here and reaches downloadFile.
			return Connector.open(fileURL, Connector.READ, true);
		} catch (java.io.IOException ioe) {
			ioe.printStackTrace();
			throw new AmsException(9, MidpMsg.getString("FileDownloader.openConnection.error.IOException", new String[]{fileURL, ioe.getMessage()}));
		}
	}

	/**
	 * Download the given file. This will handle HTTP authentication
	 * 
	 * @param fileURL
	 *            the remote file URL
	 * @param installFilePath
	 *            the path to install the file to
	 * @param midpStatus
	 *            the status to post improvements to, returns true if cancelled
	 * @exception AmsException
	 *                with the appropriate status set
	 */
	public void downloadFile(String fileURL, String installFilePath, MidpStatus midpStatus) throws AmsException {
		Connection connection = null;
		try {
			// open a connection to the file
			connection = openConnection(fileURL);
			int fileSize = -1;

			if (connection instanceof HttpConnection) {
				HttpConnection conn = (HttpConnection) connection;
				// loop until the HTTP request succeeds
				Connection oldConn = null;
				// This repeats until handleHttpResponseCode hands back the same connection.
				// Authentication returns a new connection whose response must be checked again, so
				// each further 401 prompts again. The loop ends only on success or an
				// AmsException.
				do {
					oldConn = conn;
					conn = (HttpConnection) handleHttpResponseCode(conn, midpStatus);
					if (oldConn != conn) {
						connection = conn;
						try {
							oldConn.close();
						} catch (IOException closeErr) {
						}
					}
				} while (oldConn != conn); // if the connection changed, have to
							   // check it again

				connection = conn;
				fileSize = (int) ((HttpConnection) connection).getLength();
			}
			// An HttpConnection is also a ContentConnection, so this reads the same length again.
			// getLength gives -1 when the size is unknown.
			if (connection instanceof ContentConnection) {
				fileSize = (int) ((ContentConnection) connection).getLength();
			}

			if (connection instanceof FileConnection) {
				// The size comes from available() on a stream opened and closed just for this, so
				// the copy below opens a fresh stream.
				InputStream in = ((FileConnection) connection).openInputStream();
				fileSize = in.available();
				in.close();
			}
			if (connection instanceof InputConnection) {
				InputConnection ic = (InputConnection) connection;
				/*
				 * check if there's enough space before we begin to download
				 * the file
				 */
				if (!hasEnoughSpace(fileSize)) {
					throw new AmsException(3, MidpMsg.getString("FileDownloader.downloadFile.error.noSpace"), fileURL);
				}
				// obtain the only way to communicate on an InputConnection,
				// the
				// input streams
				// and send the data
				InputStream in = ic.openInputStream();
				saveFile(in, installFilePath, fileSize, midpStatus);
			}
		} catch (java.io.IOException ioe) {
			// Stack traces are suppressed once the user has cancelled.
			if (!midpStatus.isCancelled())
				ioe.printStackTrace();
			throw new AmsException(10, MidpMsg.getString("FileDownloader.downloadFile.error.IOException", new String[]{fileURL, ioe.getMessage()}));
		} catch (IllegalArgumentException iae) {
			// open connection throws illegal arg exception
			if (!midpStatus.isCancelled())
				iae.printStackTrace();
			throw new AmsException(1, MidpMsg.getString("FileDownloader.downloadFile.error.IllegalArgumentException", fileURL));
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (IOException closeErr) {
				}
			}
		}
	}

	/**
	 * Save the given input stream to the give file name
	 * 
	 * @param in
	 *            The input stream to read from
	 * @param installFilePath
	 *            The file path to save the data
	 * @param totalBytesRead
	 *            The total number of bytes in the stream
	 * @param midpStatus
	 *            The status to inform improvements to
	 * @exception AmsException
	 *                if the file can't be saved to disk
	 */
	public void saveFile(InputStream in, String installFilePath, int totalBytesRead, MidpStatus midpStatus) throws AmsException {
		try {
			try {
				// Opening with append set to false replaces any existing file at this path.
				FileOutputStream fout = new FileOutputStream(installFilePath, false);
				// totalBytesRead is the expected total size and may be -1. Progress starts at 0
				// before any read.
				midpStatus.postBytesDownloaded(0, totalBytesRead);
				byte[] buf = new byte[BUFFER_SIZE];
				int sizeRead = 0;
				int bytesRead = 0;
				try {
					// The read happens before the cancel check, so a block read after cancellation
					// is dropped without being written. Each read takes at most 1024 bytes.
					while ((sizeRead = in.read(buf, 0, BUFFER_SIZE)) != -1 && !midpStatus.isCancelled()) {
						bytesRead += sizeRead;
						if (midpStatus != null)
							midpStatus.postBytesDownloaded(bytesRead, totalBytesRead);
						fout.write(buf, 0, sizeRead);
						
					}
				} catch (java.io.IOException ioe) {
					System.err.println("IO Exception");
					throw new AmsException(12, MidpMsg.getString("FileDownloader.saveFile.error.IOException", ioe.getMessage()));
				} finally {
					try {
						fout.close();
					} catch (IOException closeErr) {
						closeErr.printStackTrace();
					}
					try {
						in.close();
					} catch (IOException closeErr) {
						closeErr.printStackTrace();
					}
				}
			} catch (ConnectionNotFoundException ce) {
				System.err.println("ConnectionNotFoundException");
				throw new AmsException(4, MidpMsg.getString("FileDownloader.saveFile.error.ConnectionNotFoundException", ce.getMessage()));
			}
		} catch (AmsException ae) {
			throw ae;
		} catch (Throwable t) {
			t.printStackTrace();
			throw new AmsException(12, MidpMsg.getString("FileDownloader.saveFile.error.IOException", t.getMessage()));
		} finally {
			try {
				in.close();
			} catch (IOException closeErr) {
			}
		}
		// This is checked after both streams are closed, and the partly written file stays where
		// it is.
		if (midpStatus.isCancelled())
			throw new AmsException(13, MidpMsg.getString("FileDownloader.userCancelled"));
	}

	/**
	 * Handle the http response code. Code that means we should move on, will
	 * return the connection, code that means we should retry the connection
	 * will retry the connection, code that means we've failed will throw an
	 * AmsException.
	 * 
	 * @param conn
	 *            the http connection
	 * @return the original connection, or the new connection if a retry is
	 *         necessary
	 * @exception AmsException
	 *                if the connection cannot complete
	 */
	public Connection handleHttpResponseCode(HttpConnection conn, MidpStatus midpStatus) throws AmsException {
		try {
			int statusCode = conn.getResponseCode();
			switch (statusCode) {
			// Only these four success codes let the download go on. Redirects are not followed,
			// and 202, 204 and 206 count as failures.
			case HttpConnection.HTTP_OK:
			case HttpConnection.HTTP_CREATED:
			case HttpConnection.HTTP_NONAUTHORITATIVE:
			case HttpConnection.HTTP_RESET:
				return conn;
			case HttpConnection.HTTP_ACCEPTED:
			case HttpConnection.HTTP_NO_CONTENT:
			case HttpConnection.HTTP_PARTIAL:
			case HttpConnection.HTTP_MULT_CHOICE:
			case HttpConnection.HTTP_SEE_OTHER:
			case HttpConnection.HTTP_NOT_MODIFIED:
			case HttpConnection.HTTP_BAD_REQUEST:
			case HttpConnection.HTTP_PAYMENT_REQUIRED:
			case HttpConnection.HTTP_FORBIDDEN:
			case HttpConnection.HTTP_BAD_METHOD:
			case HttpConnection.HTTP_NOT_ACCEPTABLE:
			case HttpConnection.HTTP_CLIENT_TIMEOUT:
			case HttpConnection.HTTP_CONFLICT:
			case HttpConnection.HTTP_GONE:
			case HttpConnection.HTTP_LENGTH_REQUIRED:
			case HttpConnection.HTTP_PRECON_FAILED:
			case HttpConnection.HTTP_ENTITY_TOO_LARGE:
			case HttpConnection.HTTP_REQ_TOO_LONG:
			case HttpConnection.HTTP_UNSUPPORTED_TYPE:
			case HttpConnection.HTTP_INTERNAL_ERROR:
			case HttpConnection.HTTP_NOT_IMPLEMENTED:
			case HttpConnection.HTTP_BAD_GATEWAY:
			case HttpConnection.HTTP_GATEWAY_TIMEOUT:
			case HttpConnection.HTTP_VERSION:
			case HttpConnection.HTTP_REQ_RANGE_NOT_SATISFIABLE:
			case HttpConnection.HTTP_EXPECT_FAILED:
				throw new AmsException(9, MidpMsg.getString("FileDownloader.handleHttpResponseCode.error.connection_failed", statusCode));
			case HttpConnection.HTTP_MOVED_PERM:
			case HttpConnection.HTTP_MOVED_TEMP:
			case HttpConnection.HTTP_USE_PROXY:
			case HttpConnection.HTTP_TEMP_REDIRECT:
				throw new AmsException(9, MidpMsg.getString("FileDownloader.handleHttpResponseCode.error.content_has_moved"));
			case HttpConnection.HTTP_UNAUTHORIZED:
			case HttpConnection.HTTP_PROXY_AUTH:
				// retry using authentication
				return handleAuthentication(conn, midpStatus);
			case HttpConnection.HTTP_NOT_FOUND:
				throw new AmsException(9, MidpMsg.getString("FileDownloader.handleHttpResponseCode.error.url_not_found"));
			case HttpConnection.HTTP_UNAVAILABLE:
				throw new AmsException(11, MidpMsg.getString("FileDownloader.handleHttpResponseCode.error.busy_server"));
			default:
				throw new AmsException(255, MidpMsg.getString("FileDownloader.handleHttpResponseCode.error.unknown_HTTP_response_code", statusCode));
			}
		} catch (IOException ioe) {
			throw new AmsException(9, MidpMsg.getString("FileDownloader.handleHttpResponseCode.error.IOException", new String[]{conn.getURL(), ioe.getMessage()}));
		}

	}

	/**
	 * handle a 401 or 407 authentication status code from the HTTP response
	 * 
	 * @param conn
	 *            the http connection that needs authentication
	 * @return a new connection if necessary
	 * @exception AmsException
	 *                if something goes wrong
	 */
	protected Connection handleAuthentication(HttpConnection conn, MidpStatus midpStatus) throws AmsException {
		try {
			// parse the format
			// - authentication scheme
			// e.g. Basic
			// - realm
			// follow by optional parameters
			final String authenticate = conn.getResponseCode() == HttpConnection.HTTP_PROXY_AUTH ? "Proxy-Authenticate" : "WWW-Authenticate";
			String authField = conn.getHeaderField(authenticate);

			// The scheme ends at the first space, or at the end of the header when there are no
			// parameters. Example: `Basic realm="apps"` gives type "basic" and parameters
			// from `realm="apps"`.
			int firstSpace = authField.indexOf(' ');
			if (firstSpace == -1)
				firstSpace = authField.length();
			String authType = authField.substring(0, firstSpace).trim().toLowerCase();
			Hashtable authParameters = parseAuthenticationParameters(authField.substring(firstSpace).trim());

			if (authType.equals("basic"))
				return handleBasicAuthentication(conn, authParameters, midpStatus);
			else
				throw new AmsException(14, MidpMsg.getString("FileDownloader.handleAuthentication.error.unknown_authentication_mode", authType));

		} catch (IOException ioe) {
			throw new AmsException(10, MidpMsg.getString("FileDownloader.handleAuthentication.error.IOException", ioe.getMessage()));
		}
	}

	/**
	 * Run the basic authentication
	 * 
	 * @param conn
	 *            the http connection needing authentication
	 * @param authParams
	 *            the parsed realm paramaters
	 * @param midpStatus
	 *            the MIDP status to prompt for username / password
	 * @return the authenticated connection
	 * @exception AmsException
	 *                if authentication does not succeed
	 */
	protected Connection handleBasicAuthentication(HttpConnection conn, Hashtable authParams, MidpStatus midpStatus) throws AmsException {

		String[] userAndPassword = midpStatus.promptForUserAndPassword(findAuthenicationRealm(authParams));
		// A null or malformed prompt result is reported with code 13, the same code used for a
		// user cancel.
		if (userAndPassword == null || userAndPassword.length != 2 || userAndPassword[0] == null || userAndPassword[1] == null)
			throw new AmsException(13, MidpMsg.getString("FileDownloader.handleBasicAuthentication.invalid_username_password"));

		// A fresh connection to the same URL is opened because request headers can only be set
		// before a request is sent, and the old connection has already received its response.
		Connection newConnection = openConnection(conn.getURL());
		if (newConnection instanceof HttpConnection) {
			HttpConnection httpConnection = (HttpConnection) newConnection;
			// Example: user "a" and password "b" give "a:b", which is sent as "Basic YTpi".
			String authStr = userAndPassword[0] + ':' + userAndPassword[1]; //$NON-NLS-1$
			// authenticate and send the username and password in base64
			try {
				String authHeader = conn.getResponseCode() == HttpConnection.HTTP_PROXY_AUTH ? "Proxy-Authorization" : "Authorization"; //$NON-NLS-1$ //$NON-NLS-2$
				httpConnection.setRequestProperty(authHeader,
						 "Basic " + encodeBase64(authStr.getBytes())); //$NON-NLS-1$
				return httpConnection;
			} catch (IOException ioe) {
				try {
					httpConnection.close();
				} catch (IOException ioee) {
				}
				throw new AmsException(10, MidpMsg.getString("FileDownloader.handleBasicAuthentication.error.failed_to_send_username_password")); //$NON-NLS-1$
			}
		}

		throw new AmsException(255, MidpMsg.getString("FileDownloader.handleBasicAuthentication.error.HTTP_connection_expected")); //$NON-NLS-1$

	}

	/**
	 * Encode the given binary data into Base64
	 * 
	 * @param data
	 *            binary data
	 * @return an string with the encoded data
	 */
	protected String encodeBase64(byte[] data) {
		// 4 characters of base64 text for every 3 input bytes, if not a
		// multiple
		// of 3 consider the last section completed
		int encodedSize = data.length / 3;
		if (encodedSize * 3 < data.length)
			encodedSize++;
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < encodedSize; i++) {
			// first six bits from first byte
			byte b1 = data[i * 3];
			// Shifting a byte sign-extends it, and the masks strip those extra bits so every value
			// passed to encodeByte is in 0..63.
			int val1 = (b1 >> 2) & 0x3F;
			result.append(encodeByte((byte) val1));
			// last two bits from first byte plus first four from next byte
			// pad with zeros
			int val2 = (b1 << 4) & 0x30;
			// length of input not divisible by 3
			if (i * 3 + 1 < data.length) {
				byte b2 = data[i * 3 + 1];
				int val3 = (b2 >> 4) & 0x0F;
				result.append(encodeByte((byte) (val2 | val3)));
				// last four bits from the second byte plus the first two from
				// the last pad with zeros
				int val4 = (b2 << 2) & 0x3C;
				// length of input is still not divisible by 3
				// 06 bits from the last byte
				if (i * 3 + 2 < data.length) {
					byte b3 = data[i * 3 + 2];
					int val5 = (b3 >> 6) & 0x03;
					result.append(encodeByte((byte) (val4 | val5)));
					int val6 = b3 & 0x3F;
					result.append(encodeByte((byte) (val6)));
				} else {
					result.append(encodeByte((byte) val4));
					result.append('=');
				}
			} else {
				// With one byte left, the output has two characters and "==", e.g. "a" (0x61)
				// encodes as "YQ==".
				result.append(encodeByte((byte) val2));
				result.append('=');
				result.append('=');
			}

		}
		return result.toString();
	}

	/**
	 * Encode a byte into Base64 encoding ascii
	 * 
	 * @param b
	 *            the byte
	 * @return the encoded character
	 */
	protected char encodeByte(byte b) {
		// Only 0..63 maps to a character, and anything else throws IllegalArgumentException.
		if (b <= 25 && b >= 0)
			return (char) ('A' + b);
		else if (b <= 51 && b >= 26)
			return (char) ('a' + (b - 26));
		else if (b <= 61 && b >= 52)
			return (char) ('0' + (b - 52));
		else if (b == 62)
			return '+';
		else if (b == 63)
			return '/';
		else
			throw new IllegalArgumentException();
	}

	/**
	 * Parse the realm parameters from the given string
	 * 
	 * @param authParams
	 *            a string in the format name=val,name1=val1
	 * @return a hashtable of the parsed names and values
	 */
	protected Hashtable parseAuthenticationParameters(String authParams) {
		Hashtable results = new Hashtable();
		int commaIndex = 0;
		// This splits on every comma and does not trim segments, so `a="1", b="2"` yields the keys
		// "a" and " b".
		while ((commaIndex = authParams.indexOf(',')) != -1) {
			String segment = authParams.substring(0, commaIndex);
			addAuthParam(segment, results);
			authParams = authParams.substring(commaIndex + 1);
		}
		// and the last one
		addAuthParam(authParams, results);
		return results;
	}

	/**
	 * Add a new parameter to the parameters
	 * 
	 * @param segment
	 *            the string to add
	 * @param results
	 *            the hashtable to add the name=value pair to
	 */
	protected void addAuthParam(String segment, Hashtable results) {
		// each segment is of the form name="value"
		int equalIndex = segment.indexOf('=');
		if (equalIndex == -1) {
			return;
		}
		// The value is expected in quotes: the two characters after the name (`="`) and the last
		// character are dropped, so `realm="apps"` stores realm -> apps. A segment shorter than
		// `x=""` makes substring throw, and a repeated name keeps the last value.
		results.put(segment.substring(0, equalIndex), segment.substring(equalIndex + 2, segment.length() - 1));
	}

	/**
	 * Pull out the realm string from the HTTP Authenticate header
	 * 
	 * @param realmParams
	 *            the names values parsed from a string
	 * @return the realm String
	 */
	protected String findAuthenicationRealm(Hashtable realmParams) {
		Enumeration names = realmParams.keys();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			// The name is matched case-insensitively. A null result is passed to the prompt as the
			// realm.
			if (name.toLowerCase().equals("realm")) //$NON-NLS-1$
				return (String) realmParams.get(name);
		}
		return null;
	}

	/*
	 * Checks whether a file of the given size fits into the free space
	 */
	private boolean hasEnoughSpace(int fileSize) {
		// An unknown size of -1 passes whenever free space is 0 or more. A file exactly as large
		// as the free space is refused.
		if (fileSize < MidletCatalog.getFreeSpace()) {
			return true;
		}
		return false;
	}

}
