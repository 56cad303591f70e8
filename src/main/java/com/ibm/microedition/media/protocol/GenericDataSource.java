/*
 * Base data source that tracks connected and started flags and holds the source streams that
 * subclasses build in connect. Here connect does nothing, so connected stays false unless a
 * subclass sets it; until then, getContentType, getStreams, start, getControls and getControl all
 * throw IllegalStateException. disconnect stops a started source, disconnects and clears each
 * stream, then resets the state, so a later connect builds the streams again.
 */
package com.ibm.microedition.media.protocol;

import com.ibm.microedition.media.PluginManager;
import com.ibm.microedition.media.util.Category;

import java.io.IOException;

import javax.microedition.media.Control;
import javax.microedition.media.protocol.DataSource;
import javax.microedition.media.protocol.SourceStream;

public class GenericDataSource extends DataSource {

    protected boolean connected = false;

    protected boolean started = false;

    protected GenericSourceStream[] sourceStreams;

    protected Category logFile;

    private static final boolean DEBUG = false;

    public static final String FILE_URL_HEADER = "file"; //$NON-NLS-1$

    public static final String HTTP_URL_HEADER = "http"; //$NON-NLS-1$

    public static final String RTSP_URL_HEADER = "rtsp"; //$NON-NLS-1$

    public GenericDataSource(String locator) {
        super(locator);

    }

    public void connect() throws IOException {
    }

    public void disconnect() {

        if (connected) {

            // Stopping first keeps the started flag consistent, because connected and started are
            // both false once disconnect returns.
            if (started) {
                try {
                    stop();
                }

                catch (IOException ioe) {
                }

            }

            if (sourceStreams != null) {

                for (int i = 0; i < sourceStreams.length; i++) {

                    sourceStreams[i].disconnect();

                    // The slot is nulled as well as the array because getStreams hands out this
                    // same array, so holders of it see the emptied slots.
                    sourceStreams[i] = null;

                }
            }

            sourceStreams = null;
            connected = false;
        }
    }

    public String getContentType() {

        if (!connected) {
            throw new IllegalStateException();
        }

        // the content type is derived from the locator's file extension
        String locator = getLocator();
        int pointIndex = locator.lastIndexOf('.', locator.length());
        String extension = locator.substring(pointIndex + 1);

        return PluginManager.getMimeType(extension);
    }

    public SourceStream[] getStreams() {

        if (!connected) {
            throw new IllegalStateException();
        }

        // The internal array itself is returned, not a copy.
        return sourceStreams;
    }

    public void start() throws IOException {

        if (!connected) {
            throw new IllegalStateException();
        }

        try {
            // Starting only sets the flag; no stream is read or touched, and stop likewise only
            // clears it.
            started = true;
        }

        catch (Exception e) {
            throw new IOException();
        }

    }

    public void stop() throws IOException {

        if (connected) {

            if (started) {

                try {
                    started = false;
                }

                catch (Exception e) {
                    throw new IOException();
                }

            }
        }

    }

    public Control[] getControls() {

        if (!connected) {
            throw new IllegalStateException();
        }

        // No controls are offered; callers get null rather than an empty array.
        return null;

    }

    public Control getControl(String controlType) {

        if (!connected) {
            throw new IllegalStateException();
        }

        return null;

    }

}
