package com.ibm.microedition.media.protocol.http;

import com.ibm.microedition.media.protocol.GenericSourceStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.media.protocol.DataSource;

/**<BR>
 * The HTTPSourceStream represents an HTTP multimedia stream.<BR>
 */
public class HTTPSourceStream extends GenericSourceStream {

	// Debug options
	private static final boolean DEBUG = false; // to enable/disable debugging
	private static final int DEBUGGING_LEVEL = 2;
	private static final int DEBUG_MODE = 1;

	/** The HttpConnection which represents the HTTP connection with an HTTP multimedia stream */
	protected HttpConnection httpConnection;

	/**<BR>
	 * Constructs an HTTPSourceStream.<BR>
	 * @param dSource The HTTP DataSource which holds this HTTPSourceStream.
	 */
	public HTTPSourceStream(DataSource dSource) {
		super(dSource);
	}

	/**<BR>
	 * Connects to an HTTP multimedia stream..<BR>
	 * @return 0 means the connection was created successfully, -2 means it failed
	 */
	public synchronized int connect() {
		String sourceLocator;
		int returnedCode = 0;

		sourceLocator = new String(dataSource.getLocator());

		try {
			// The locator is opened read-only. A locator that does not give an HttpConnection
			// fails the cast, which the catch below turns into -2.
			httpConnection = (HttpConnection) Connector.open(sourceLocator, javax.microedition.io.Connector.READ);

			// Invoking the Response Code to check if it is a receivable stream
			returnedCode = httpConnection.getResponseCode();
			// HTTP_OK
			if (returnedCode == 200) {
				// Only status 200 is accepted. Redirects and every other status return -2 without
				// opening a stream. getLength gives -1 when the server sends no length.
				inputStream = ((InputConnection) httpConnection).openInputStream();
				// Setting the ContentLenght property
				contentLength = (int) ((ContentConnection) httpConnection).getLength();
				
				return 0;
			} else {
				return -2;
			}
		} catch (Exception connException) {
			// Any failure, including a failed open or a failed cast, is reported as -2.
			return -2;
		}
	}

	/** Disconnects from an HTTP multimedia stream.<BR> */
	public synchronized int disconnect() {
		// The inherited disconnect must return 0 first. If it does not, or close throws, the
		// result is -2 and httpConnection is kept.
		if (super.disconnect() == 0) {
			try {
				((Connection) httpConnection).close();

				httpConnection = null;

				return 0;
			} catch (Exception e) {
				return -2;
			}
		} else {
			return -2;
		}
	}

}
