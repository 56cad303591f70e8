package com.ibm.microedition.media.protocol.file;

import com.ibm.microedition.media.protocol.GenericDataSource;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;

public class FileDataSource extends GenericDataSource {

    private static final boolean DEBUG = false;

    private static final int DEBUG_MODE = 1;

    private static final int DEBUGGING_LEVEL = 2;

    public FileDataSource(String locator) {

        super(locator);
    }

    /**
     * Setup and connect the underlying data source, through the use of a source
     * stream specialized to the url string provided at source creation.
     */
    public void connect() throws IOException {

        try {

            // A new stream is built on each call until one connects; a failed attempt is retried.
            if (sourceStreams == null || !connected) {

                sourceStreams = new FileSourceStream[1];
                sourceStreams[0] = new FileSourceStream(this);

                // A nonzero result throws IOException. ConnectionNotFoundException, by contrast,
                // is swallowed below, leaving connected false without any error.
                if (sourceStreams[0].connect() != 0) {

                    throw new IOException();

                }

                connected = true;
            }

        }

        catch (ConnectionNotFoundException cnfe) {

        }

    }
}
