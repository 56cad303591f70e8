package com.ibm.microedition.media.protocol.http;

import com.ibm.microedition.media.protocol.GenericDataSource;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;

/**<BR>
 * The HTTPDataSource creates the suitable HTTPSourceStreams for an HTTP/HTTPS multimedia stream.<BR>
 * NOTE: HTTPDataSources has just one HTTPSourceStream only.<BR>
 */
public class HTTPDataSource extends GenericDataSource {
	// Debug options
	private static final boolean DEBUG = false; // to enable/disable debugging
	private static final int DEBUGGING_LEVEL = 2;
	private static final int DEBUG_MODE = 1;

	/**<BR>
	* Constructs an HTTPDataSource.<BR>
	* @param locator the media locator
	*/
	public HTTPDataSource(String locator) {
		super(locator);
	}

	/**<BR>
	* Connects this DataSource<BR>
	* Note: It must be called BEFORE getting the instance of the HTTPSourceStream<BR>
	* @exception IOException if it fails to connect
	*/
	public void connect() throws IOException {

		try {
			// A non-null array with connected set means connect already succeeded. A repeated
			// call after a failed attempt creates a new stream and connects again.
			if(sourceStreams == null || !connected) { // is it just connected ?
				sourceStreams = new HTTPSourceStream[1];
				sourceStreams[0] = new HTTPSourceStream(this);
				// Any code other than 0 from the stream becomes an IOException. connected stays
				// false.
				if(sourceStreams[0].connect() != 0) {
					throw new IOException();
				}

				connected = true;
			}
		}
		catch (ConnectionNotFoundException cnfe) {
			// throw an IOException if any error ocurrs within the HTTP connection stage
			throw new IOException();
		}
	}
}
