/*
 * Base source stream that reads from an InputStream set by a subclass and counts the byte position
 * itself in currentPosition. read reports end of media once currentPosition reaches a positive
 * contentLength; otherwise it returns whatever the stream returns. seek moves forward with skip,
 * and for a backward target it closes the stream, calls connect and restarts counting at zero,
 * then skips from whatever inputStream holds. read, seek, tell and disconnect are synchronized on
 * the instance, so position updates do not interleave.
 */
package com.ibm.microedition.media.protocol;

import com.ibm.microedition.media.util.Category;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.protocol.ContentDescriptor;
import javax.microedition.media.protocol.DataSource;
import javax.microedition.media.protocol.SourceStream;

public class GenericSourceStream implements SourceStream {

    /**
     * Subclasses set this; read, skip and close all go to it, and a successful disconnect sets it
     * to null.
     */
    protected InputStream inputStream;

    protected DataSource dataSource;

    public ContentDescriptor contentDescriptor;

    /**
     * Offset of the next byte to be read; only read and seek change it, and tell reports it.
     */
    private long currentPosition = 0;

    /**
     * Holds the latest inputStream.read result, which read returns unchanged, including -1 from
     * the stream.
     */
    private int bytesRead = 0;

    /**
     * Current media size
     */
    protected int contentLength = 0;

    protected Category logFile;

    public static final boolean JSR075_ENABLED = true;

    private static final int TEMP_BUFFER_SIZE = 50000;

    private byte tempBuffer[] = new byte[TEMP_BUFFER_SIZE];

    private boolean isPalmOS = false;

    public GenericSourceStream(DataSource dSource) {

        if (logFile != null)
            logFile.debug("entering the constructor."); //$NON-NLS-1$

        dataSource = dSource;

        // compareTo returning 0 means an exact, case-sensitive match with the os.name property.
        if (System.getProperty("os.name").compareTo("Palm OS") == 0) { //$NON-NLS-1$ //$NON-NLS-2$
            isPalmOS = true;
        }

    }

    /**
     * Reports success without doing anything; seek treats any nonzero result as failure, and
     * subclasses return 0 on success or a negative code.
     */
    public int connect() {
        return 0;
    }

    /**
     * Disconnect the underlying data source providing data to this source
     * stream. By disconnecting the source stream, the Player can free up system
     * resources.
     */
    public synchronized int disconnect() {

        if (logFile != null)
            logFile.debug("entering disconnect()."); //$NON-NLS-1$

        // Returns 0 after a close or -2 if close throws; on failure inputStream keeps its
        // reference.
        try {
            inputStream.close();
            inputStream = null;

            if (logFile != null)
                logFile.info("disconnect(): input stream was closed."); //$NON-NLS-1$

            return 0;
        }

        catch (IOException ioe) {

            if (logFile != null)
                logFile.fatal("disconnect(): failure!"); //$NON-NLS-1$

            return -2;
        }

    }

    /**
     * gets the ContentDescriptor for this stream.
     */
    public ContentDescriptor getContentDescriptor() {

        if (logFile != null)
            logFile.debug("entering getContentDescriptor()."); //$NON-NLS-1$

        // The descriptor is built on the first call and cached. If the data source is not
        // connected, getContentType throws IllegalStateException, and the field stays null so a
        // later call can try again.
        if (contentDescriptor == null) {

            contentDescriptor = new ContentDescriptor(dataSource.getContentType());

        }

        return contentDescriptor;
    }

    /**
     * size of the data in this source stream.
     */
    public long getContentLength() {

        if (logFile != null)
            logFile.info("Entering getContentLength(): contentLength=" + contentLength); //$NON-NLS-1$

        // A length of 0, the default when a subclass never measured one, is reported as -1,
        // meaning unknown.
        if (contentLength > 0) {
            return contentLength;
        }

        return(-1);

    }

    /**
     * seecking capabilities of source stream (e.g. NON_SEEKABLE, SEEKABLE).
     */
    public int getSeekType() {

        if (logFile != null)
            logFile.debug("entering getSeekType()."); //$NON-NLS-1$

        // RANDOM_ACCESSIBLE
        return 2;
    }

    /**
     * size that read() can process, that explains the best for RTPs.
     */
    public int getTransferSize() {

        if (logFile != null)
            logFile.debug("entering getTransferSize()."); //$NON-NLS-1$

        // -1 means no preferred transfer size is given.
        return -1;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.microedition.media.protocol.SourceStream#read(byte[], int,
     *      int)
     */
    public synchronized int read(byte[] b, int off, int len) throws IOException {

        if (logFile != null)
            logFile.info("entering read(): currentPosition=" + currentPosition + ", off=" + off + ", len=" + len + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        if (b == null) {

            if (logFile != null)
                logFile.fatal("read(): b == null - throwing NullPointerException!"); //$NON-NLS-1$

            throw new java.lang.NullPointerException();
        }

        // Example: off=2 and len=5 on a 6-byte buffer gives 7 > 6 and throws.
        if ((off < 0) || (len < 0) || (off + len > b.length)) {

            if (logFile != null)
                logFile.fatal("read(): illegal relation between b.length, off and len - throwing IndexOutOfBoundsException!"); //$NON-NLS-1$

            throw new java.lang.IndexOutOfBoundsException();
        }

        // Zero-length reads return before the end-of-media test, so they return 0 even at the end.
        if (len == 0) {
            return 0;
        }

        // End of media is judged by comparing the position with contentLength, not by asking the
        // stream. With contentLength 0 (unknown), the stream itself reports end of media.
        if (contentLength > 0 && currentPosition == contentLength) {

            if (logFile != null)
                logFile.info("read(): EOM was reached."); //$NON-NLS-1$

            return -1;
        }

        // The time is taken only when logging, as it is used only in the debug message.
        long startTime = 0;

        if (logFile != null)
            startTime = System.currentTimeMillis();

        // Any exception from the stream, including a null inputStream after disconnect, is
        // rethrown as a plain IOException without the original cause.
        try {
            bytesRead = inputStream.read(b, off, len);
        }

        catch (Exception e) {

            if (logFile != null)
                logFile.fatal("read(): problems reading from the source: " + "Exception(" + e + ") was catched: throwing IOException!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            throw new IOException("GenericSourceStream.read(): problems reading from the source!"); //$NON-NLS-1$
        }

        if (logFile != null)
            logFile.debug("read(): spent " + (System.currentTimeMillis() - startTime) + " milisec on " + bytesRead + " bytes read."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // A result of -1 or 0 leaves the position unchanged. Example: at position 100, a 40-byte
        // read moves it to 140.
        if (bytesRead > 0) {
            currentPosition += (long) bytesRead;
        }

        if (logFile != null)
            logFile.debug("read(): currentPosition=" + currentPosition + "."); //$NON-NLS-1$ //$NON-NLS-2$

        return bytesRead;

    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.microedition.media.protocol.SourceStream#seek(long)
     */
    public synchronized long seek(long where) throws IOException {

        if (logFile != null)
            logFile.info("entering seek(): where=" + where + ", currentPosition=" + currentPosition + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // back in media - restart
        if (where < currentPosition) {

            if (logFile != null)
                logFile.debug("seek(): where < totalBytesRead."); //$NON-NLS-1$

            try {
                inputStream.close();
            }

            catch (IOException ioe) {

                if (logFile != null)
                    logFile.fatal("seek(): failed in the call inputStream.close() - IOException was catched!"); //$NON-NLS-1$

                throw new IOException();
            }

            if (connect() != 0) {

                if (logFile != null)
                    logFile.fatal("seek(): failed in the call connect() - throwing IOException!"); //$NON-NLS-1$

                throw new IOException();
            }

            currentPosition = 0;

            if (logFile != null)
                logFile.debug("seek(): media restarted."); //$NON-NLS-1$
        }

        int skipedBytes = 0;

        if (logFile != null)
            logFile.info("seek(): JSR075 was enabled: inputStream is instance of FCInputStream."); //$NON-NLS-1$

        // skip may move fewer bytes than asked, so the position adds the count actually skipped
        // and the result can fall short of where. Example: at 100, seek(300) calls skip(200); if
        // it skips 150, the result is 250.
        currentPosition += inputStream.skip(where - currentPosition);

        return currentPosition;
    }

    /**
     * clue with number of bytes read.
     */
    public synchronized long tell() {

        if (logFile != null)
            logFile.debug("entering tell()."); //$NON-NLS-1$

        // Returns the counted position, not a value asked of the stream.
        return currentPosition;
    }

    public Control getControl(String controlType) {

        if (logFile != null)
            logFile.debug("entering getControl()."); //$NON-NLS-1$

        // No controls are offered; callers get null.
        return null;
    }

    public Control[] getControls() {

        if (logFile != null)
            logFile.debug("entering getControls()."); //$NON-NLS-1$

        return null;

    }

}
