package com.ibm.MQIsdp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A stream connection to the broker. Implementations have a public
 * no-argument constructor: the client chooses one by class name.
 */
public interface MQIsdpSocket {

  public void setConnection(String host, int port) throws IOException;

  public InputStream getInputStream() throws IOException;

  public OutputStream getOutputStream() throws IOException;

  public void close() throws IOException;
}
