/*
 * Opens a MIDP socket connection to a host and port and hands out its input and output streams,
 * each opened on first request and then reused. setConnection must run before either getter, since
 * both read the connection field. close releases both streams before the connection and resets all
 * three fields.
 */
package com.ibm.MQIsdp.midp;

import com.ibm.MQIsdp.MQIsdpSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

public class MQIsdpMidpSocket implements MQIsdpSocket {
    private StreamConnection sc = null;
    private InputStream is = null;
    private OutputStream os = null;

    public void setConnection(String host, int port) throws IOException {
        sc = (StreamConnection)Connector.open("socket://" + host + ":" + port);
    }

    public InputStream getInputStream() throws IOException {
        // The cached stream is returned on later calls, so a second stream is never opened on the
        // same connection.
        if (is == null) {
            is = sc.openInputStream();
        }

        return is;
    }

    public OutputStream getOutputStream() throws IOException {
        if (os == null) {
            os = sc.openOutputStream();
        }

        return os;
    }

    // Closes every stream and the connection, then rethrows the first failure.
    public void close() throws IOException {
        IOException ioexc = null;

        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            ioexc = e;
        }

        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException e) {
            // A later failure is dropped so the caller sees the earliest one, while the remaining
            // resources still get closed.
            if (ioexc == null) ioexc = e;
        }

        try {
            if (sc != null) {
                sc.close();
            }
        } catch (IOException e) {
            if (ioexc == null) ioexc = e;
        }

        is = null;
        // The fields are cleared even when a close failed, so after a new setConnection the
        // getters open fresh streams instead of returning closed ones.
        os = null;
        sc = null;

        if (ioexc != null) throw ioexc;
    }
}
