package com.ibm.microedition.media.protocol;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * InputStreamDataSource once instantiated, the InputStream object is defined
 * and can not be changed. This is a class that allows to instantiate sources of
 * data but is not yet decided if in fact it can be played.
 * 
 */
public class InputStreamDataSource extends GenericDataSource {

    private InputStream inputStream;

    private String contentType;

    private static final boolean DEBUG = false;

    private static final int DEBUG_MODE = 1;

    /**
     * Constructor, called for each InputStreamDataSource created.
     * 
     * @param inpStream
     *            InputStream object pointing to the media source.
     * @param contType
     *            Content type as avoiding MimeUtils
     */
    public InputStreamDataSource(InputStream inpStream, String contType) {
        // There is no locator, so getContentType is overridden to return the type given here
        // instead of deriving it from a file extension.
        super(null);

        inputStream = inpStream;
        contentType = contType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.microedition.media.protocol.DataSource#connect()
     */
    public void connect() throws IOException {

        try {

            // Streams are built only once. If connect fails, sourceStreams is cleared, so a later
            // call builds and connects the stream again.
            if (sourceStreams == null) {

                sourceStreams = new InputStreamSourceStream[1];
                sourceStreams[0] = new InputStreamSourceStream(this, inputStream);

                if (sourceStreams[0].connect() != 0) {
                    sourceStreams = null;
                    throw new IOException();

                }

                connected = true;

            }

        }

        catch (ConnectionNotFoundException cnfe) {
            // ConnectionNotFoundException is rethrown as a plain IOException.
            sourceStreams = null;
            throw new IOException();
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.microedition.media.protocol.DataSource#getContentType()
     */
    public String getContentType() {

        if (!connected) {
            throw new IllegalStateException();
        }

        return contentType;
    }
}
