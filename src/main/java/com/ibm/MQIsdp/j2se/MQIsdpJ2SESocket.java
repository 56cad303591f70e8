/*
 * Holds one java.net socket for the client. setConnection must come before the stream getters, and
 * close may be called again after the socket is gone.
 */
package com.ibm.MQIsdp.j2se;

import com.ibm.MQIsdp.MQIsdpSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The connection to the broker over a java.net socket.
 */
public class MQIsdpJ2SESocket implements MQIsdpSocket {
  private Socket socket = null;

  public void setConnection(String host, int port) throws IOException {
    socket = new Socket(host, port);
    // Turns off Nagle's algorithm so each small packet is sent at once instead of waiting to
    // batch.
    socket.setTcpNoDelay(true);
  }

  public InputStream getInputStream() throws IOException {
    return socket.getInputStream();
  }

  public OutputStream getOutputStream() throws IOException {
    return socket.getOutputStream();
  }

  public void close() throws IOException {
    if (socket != null)
      socket.close();
    socket = null;
  }
}
