/*
 * Opens a file through FileConnection from the data source's locator and sets the inputStream and
 * contentLength that the inherited read and seek use. connect returns 0 on success and -2 on any
 * failure, and the inherited seek calls it again to reopen the file from its start.
 */
package com.ibm.microedition.media.protocol.file;

import com.ibm.microedition.media.protocol.GenericSourceStream;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.media.protocol.DataSource;

public class FileSourceStream extends GenericSourceStream {

    private static final boolean JSR075_ENABLED = true;

    private static final boolean DEBUG = false;

    private static final int DEBUG_MODE = 1;

    private static final int DEBUGGING_LEVEL = 2;

    private boolean isPalmOS = false;

    private static final int FILELOCATOR_FIRSTLETTER_INDEX = 8;

    private String fullFileName = ""; //$NON-NLS-1$

    public FileSourceStream(DataSource dataSource) {

        super(dataSource);

        if (System.getProperty("os.name").compareTo("Palm OS") == 0) { //$NON-NLS-1$ //$NON-NLS-2$
            isPalmOS = true;
        }

    }

    /**
     * Open and set the source stream.
     */
    public int connect() {

        String sourceLocator = new String(dataSource.getLocator());

        try {

            // A locator shorter than eight characters throws StringIndexOutOfBoundsException here,
            // which the outer catch turns into -2.
            String fileName = sourceLocator.substring(FILELOCATOR_FIRSTLETTER_INDEX, sourceLocator.length());

            FileConnection fconn = null;

            fullFileName = "file:///" + fileName; //$NON-NLS-1$

            try {

                fconn = (FileConnection) Connector.open(fullFileName);

                // A missing file returns -2 before any stream is opened.
                if (fconn.exists() == false) {
                    fconn.close();
                    return -2;
                }
                inputStream = fconn.openInputStream();

            }

            catch (IOException ioe) {
                // The connection is closed but inputStream is left unchanged, so a stream that was
                // never set makes available() throw and return -2.
                if (fconn != null) {
                    try {
                        fconn.close();
                    } catch (IOException closeError) {
                    }
                }
            }

            // An IOException while opening is swallowed above, so this call decides the result:
            // any exception here returns -2.
            contentLength = (int) inputStream.available();

            return 0;
        }

        catch (Exception e) {

            return -2;
        }

    }

}
