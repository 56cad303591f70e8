/*
 * Source stream over a caller-supplied InputStream, built by InputStreamDataSource. connect only
 * records available() as the content length, returning 0 on success or -2 if that call throws.
 */
package com.ibm.microedition.media.protocol;

import java.io.InputStream;

public class InputStreamSourceStream extends GenericSourceStream {

    private static final boolean DEBUG = false;

    private static final int DEBUG_MODE = 1;

    public InputStreamSourceStream(GenericDataSource genericDS, InputStream inpStream) {
        super(genericDS);

        inputStream = inpStream;
    }

    /**
     * Open and set the source stream.
     */
    public int connect() {

        try {

            // available() counts bytes readable without blocking, so it may be less than the whole
            // media; 0 leaves the length unknown.
            contentLength = inputStream.available();

            return 0;
        }

        catch (Exception e) {

            return -2;
        }

    }

}
