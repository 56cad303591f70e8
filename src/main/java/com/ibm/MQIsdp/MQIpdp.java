package com.ibm.MQIsdp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * This class contains common code and data used by MQIpdp clients.
 */
public class MQIpdp {

  // The field to store the concrete socket class that was found
  private static java.lang.Class socketClass = null;

  /**
   * The socket.
   */
  protected MQIsdpSocket socket = null;

  /**
   * The input stream.
   */
  private java.io.DataInputStream stream_in = null;

  /**
   * The output stream.
   */
  private java.io.DataOutputStream stream_out = null;

  /**
   * Internal state indicating whether or not a LWT has been set on the connection.
   */
  private boolean haveWill = false;

  /**
   * The current socket state: CONNECTED or DISCONNECTED.
   */
  private boolean isSocketConnected = false;

  /**
   * The state of connection between the client and broker CONNECTED or DISCONNECTED.
   */
  private boolean connected = false;

  private boolean connectionLost = false;

  /**
   * An object used to synchronize read operations.
   */
  private java.lang.Object readLock = new java.lang.Object();

  /**
   * An object used to synchronize write operations.
   */
  private java.lang.Object writeLock = new java.lang.Object();

  /**
   * The next value to use as a packet identifier.
   */
  private int CurrentMsgId = 1;

  /**
   * The keepalive period expiration time in milliseconds.
   */
  private long Expires;

  private byte[] Payload;

  private int KeepAlivePeriod;

  private short MsgType;

  private int MsgLength;

  /**
   * Command used in connect control packets
   */
  public static final short CONNECT = 1;

  /**
   * Command used in connack control packets
   */
  public static final short CONNACK = 2;

  /**
   * Command used in publish control packets
   */
  public static final short PUBLISH = 3;

  /**
   * Command used in puback control packets
   */
  public static final short PUBACK = 4;

  /**
   * Command used in pubrec control packets
   */
  public static final short PUBREC = 5;

  /**
   * Command used in pubrel control packets
   */
  public static final short PUBREL = 6;

  /**
   * Command used in pubcomp control packets
   */
  public static final short PUBCOMP = 7;

  /**
   * Command used in subscribe control packets
   */
  public static final short SUBSCRIBE = 8;

  /**
   * Command used in suback control packets
   */
  public static final short SUBACK = 9;

  /**
   * Command used in unsubscribe control packets
   */
  public static final short UNSUBSCRIBE = 10;

  /**
   * Command used in unsuback control packets
   */
  public static final short UNSUBACK = 11;

  /**
   * Command used in pingreq control packets
   */
  public static final short PINGREQ = 12;

  /**
   * Command used in pingresp control packets
   */
  public static final short PINGRESP = 13;

  /**
   * Command used in disconnect control packets
   */
  public static final short DISCONNECT = 14;

  protected Exception registeredException = null;

  public boolean TopicNameCompression = false;

  String server = "127.0.0.1";
  int port = 1883;

  /**
   * Stores the broker address and port; no connection is made.
   * 
   * @param serverAddress
   * @param portNumber
   * @throws Exception 
   */
  public MQIpdp(String serverAddress, int portNumber) throws Exception {
    server = serverAddress;
    port = portNumber;
  }

  /**
   * Waits until no more data is readable, then disconnects.
   * @throws Exception 
   */
  public void cleanup() throws Exception {
    boolean first = false;
    boolean second;

    while (first == false) {
      second = !ready();
      first = second;
      Thread.yield();
    }
    tcpipDisconnect();
  }

  /**
   * Decode a packet from the buffer read off the input stream.
   * The decoded packet is returned.
   */
  private MQIpdpPacket decodePacket(byte[] theBuffer, int hlen) throws Exception {
    MQIpdpPacket packet = null;

    if (isSocketConnected()) {
      switch (MsgType) {
        case CONNECT:
          break;
        case PUBLISH:
          packet = new MQIpdpPublish(theBuffer, hlen);
          break;
        case PUBACK:
          packet = new MQIpdpPuback(theBuffer, hlen);
          break;
        case PUBREC:
          packet = new MQIpdpPubrec(theBuffer, hlen);
          break;
        case PUBREL:
          packet = new MQIpdpPubrel(theBuffer, hlen);
          break;
        case PUBCOMP:
          packet = new MQIpdpPubcomp(theBuffer, hlen);
          break;
        case CONNACK:
          packet = new MQIpdpConnack(theBuffer, hlen);
          break;
        case DISCONNECT:
          break;
        case SUBSCRIBE:
          packet = new MQIpdpSubscribe(theBuffer, hlen);
          break;
        case SUBACK:
          packet = new MQIpdpSuback(theBuffer, hlen);
          break;
        case UNSUBSCRIBE:
          packet = new MQIpdpUnsubscribe(theBuffer, hlen);
          break;
        case UNSUBACK:
          packet = new MQIpdpUnsuback(theBuffer, hlen);
          break;
        case PINGREQ:
          packet = new MQIpdpPingreq(theBuffer, hlen);
          break;
        case PINGRESP:
          packet = new MQIpdpPingresp(theBuffer, hlen);
          break;
        default:
          throw new Exception("MQIpdp: Unknown message type");

      }
    }
    return packet;
  }

  /**
   * Obtain the <var>Expires</var> value - which is the time when the keep alive period expires.
   * 
   * @return long representing the expiry time
   */
  public long getExpires() {
    return Expires;
  }

  /**
   * Returns the value of the <var>KeepAlivePeriod</var>.
   * 
   * @return KeepAlivePeriod
   */
  public int getKeepAlivePeriod() {
    return KeepAlivePeriod;
  }

  /**
   * Test if a socket is currently present.
   * 
   * @return true if a socket is presently connected or is in the process of connecting, false otherwise.
   */
  public synchronized boolean isSocketConnected() {
    return isSocketConnected;
  }

  /**
   * Sets the internal state of the socket to "connecting" or "disconnected".
   * 
   * @param b a boolean
   */
  public synchronized void setSocketState(boolean b) {
    isSocketConnected = b;
  }

  /**
   * Test if a keepalive has been setup for the connection.
   *
   * @return <var>true</var> if a KeepAlivePeriod is active <i>i.e.</i> greater than 0.
   */
  public boolean hasKeepAlive() {
    return (KeepAlivePeriod > 0) ? true : false;
  }

  /**
   * Test whether the LWT is in use or not.
   *
   * @return <var>true</var> if the <var>haveWill</var> value is <var>true</var>, otherwise <var>false</var>.
   */
  public boolean hasWill() {
    return haveWill;
  }

  /**
   * Return an integer value between 1 and 2^16-1  which can be used as a MessageID to identify an application message.
   * The messageID is used by all  WMQtt Client packets for which reliable delivery is required (e.g. Publish).
   * 
   * @return <var>CurrentMsgId</var> value
   */
  public synchronized int incrementMsgId() {
    if (CurrentMsgId < 65535)
      CurrentMsgId++;
    else
      CurrentMsgId = 1;
    return CurrentMsgId;
  }

  /**
   * Get the internal state of the connection.
   * 
   * @return <var>true</var> if connected, otherwise <var>false</var>.
   */
  public boolean isConnected() {
    return connected;
  }

  /**
   * Send a 'PingReq' packet to the WMQtt Broker.
   * 
   * @exception IOException if a problem occurs sending the PingReq
   */
  public void pingOut() throws IOException {
    writePacket(new MQIpdpPingreq());
  }

  /**
   * Reads the next packet, renews the keepalive expiry time
   * and processes the packet.
   * 
   * @throws Exception if the packet could not be read or processed
   */
  protected void process() throws Exception {
    MQIpdpPacket packet = readPacket();
    if (packet != null) {
      Expires = MQIpdpUtils.getExpiry(KeepAlivePeriod);
      packet.process(this);
    } else {
      System.out.println("MQIpdp: Read a null packet from the socket");
    }
  }

  /**
   * Process an incoming <code>Connack</code> packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpConnack packet) {
    if (packet.ReturnCode == 0) {
      TopicNameCompression = packet.TopicNameCompression;
      connected = true;
    }

    else if (packet.ReturnCode == 1)
      connected = false;
    else if (packet.ReturnCode == 2)
      connected = false;
    else if (packet.ReturnCode == 3)
      connected = false;

  }

  /**
   * Process an incoming <code>Pingreq</code>
   * packet.
   * 
   * @param packet
   *  the packet to process
   */
  protected void process(MQIpdpPingreq packet) {
    // Send a PINGRESP in reply to the PINGREQ
    try {
      writePacket(new com.ibm.MQIsdp.MQIpdpPingresp());
    } catch (Exception e) {
      tcpipDisconnect();
    }
    return;
  }

  /**
   * Process an incoming <code>Pingresp</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpPingresp packet) {
  }

  /**
   * Process an incoming <code>Publish</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpPublish packet) {
    // Do nothing
  }

  /**
   * Process an incoming <code>Puback</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpPuback packet) {
  }

  /**
   * Process an incoming <code>Pubrec</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpPubrec packet) {
  }

  /**
   * Process an incoming <code>Pubrel</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpPubrel packet) {
  }

  /**
   * Process an incoming <code>Pubcomp</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpPubcomp packet) {
  }

  /**
   * Process an incoming <code>Suback</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpSuback packet) {
  }

  /**
   * Process an incoming <code>Unsuback</code>
   * packet.
   * 
   * @param packet
   *            the packet to process
   */
  protected void process(MQIpdpUnsuback packet) {
  }

  /**
   * Constructs a <tt>MQIpdpPublish</tt> packet with some of its fields set from the parameters passed in. 
   * 
   * @param msgId 
   * @param QoS 
   * @param topic 
   * @param bT 
   * @param bR 
   * @param bD 
   * @return the Publish <tt>MQIpdpPublish</tt> packet constructed
   */
  protected final MQIpdpPublish genPublishPacket(int msgId, int QoS,
      String topic, byte[] bT, boolean bR, boolean bD) {
    com.ibm.MQIsdp.MQIpdpPublish packet = new com.ibm.MQIsdp.MQIpdpPublish ();
    packet.MsgID = msgId;
    packet.QoS = QoS;
    packet.TopicName = topic;
    packet.Payload = bT;
    packet.DUP = bD;
    packet.RETAIN = bR;
    if (TopicNameCompression)
      packet.compressTopic();
    return packet;
  }

  /**
   * Reads a packet header from an input stream and any associated remainder of the
   * packet. The decoded packet is returned.
   * 
   * @return the packet decoded
   * @exception Exception the packet could not be read
   */
  protected final MQIpdpPacket readPacket() throws Exception {
    byte[] buffer = new byte[5];
    byte[] theBuffer = null;

    byte digit;
    int read = 0;
    int curlen = 1;
    int multiplier = 1;
    int hlen;

    synchronized (readLock) {
      try {
        read = stream_in.read(buffer, 0, 1);

      } catch (java.io.IOException e) {
        MQeTrace.trace(this, (short) -30033, 2097152L, e.getMessage());
        throw e;
      }

      // A negative value means the end of the stream was reached
      if (read < 0)
        throw new EOFException("DataInputStream.read returned -1");

      // Decode the variable length remaining-length field (at most 4 bytes)
      MsgLength = 0;
      do {
        if (curlen >= buffer.length)
          throw new IOException("MQIpdp: Remaining length field too long");
        int next = stream_in.read();
        if (next < 0)
          throw new EOFException("DataInputStream.read returned -1");
        digit = (byte) next;
        buffer[curlen] = digit;
        MsgLength += ((digit & 127) * multiplier);
        multiplier *= 128;
        curlen++;
      } while ((digit & 128) != 0);

      hlen = curlen;

      theBuffer = new byte[MsgLength + hlen];

      for (int i = 0; i < hlen; i++)
        theBuffer[i] = buffer[i];

      if (MsgLength > 0)
        stream_in.readFully(theBuffer, hlen, MsgLength);

      MsgType = (short) ((theBuffer[0] >>> 4) & 0xF);

      return decodePacket(theBuffer, hlen);
    }
  }

  /**
   * Checks if more than one byte can be read from the input stream without blocking.
   * 
   * @return <var>true</var> if more than one byte is available, <var>false</var> otherwise
   */
  public synchronized boolean ready() {
    boolean rc = false;
    if (isSocketConnected()) {
      try {
        rc = stream_in.available() > 1;
      } catch (Exception e) {
        // Caught in reader, will tidy up then
      }
    }
    return rc;
  }

  /**
   * Sets the internal connected state to disconnected without expiring the keepalive period.
   */
  public void setDisconnected() {
    connected = false;
  }

  /**
   * Update keep alive period.
   * 
   * @param periodInSecs integer specifying the number of seconds for the time out of the connection.
   */
  public void setKeepAlive(int periodInSecs) {
    KeepAlivePeriod = periodInSecs;
  }

  /**
   * Subscribe to one or more topic histories.
   * This is an empty default implementation.
   * 
   * @param msgId 
   * @param topicHistories 
   * @param QoS 
   * @param dup 
   * @exception Exception 
   */
  protected void subscribeOut(int msgId, String[] topicHistories, byte[] QoS,
      boolean dup) throws Exception {
  }

  /**
   * Unsubscribe from one or more topic histories.
   * This is an empty default implementation.
   * 
   * @param msgId 
   * @param topicHistories 
   * @param dup 
   * @exception Exception
   */
  protected void unsubscribeOut(int msgId, String[] topicHistories, boolean dup)
      throws Exception {
  }

  /**
   * Set the socket class to be used by all instances of MQIpdp 
   * and MQIpdpClient. Called by ClientMQIsdp.
   * 
   * @see com.ibm.MQIsdp.ClientMQIsdp
   */
  public static void setSocketClass(java.lang.Class cls) {
    socketClass = cls;
  }

  /**
   * Connect to the broker via a socket
   * If the TCP connection cannot be made, an IOException is thrown.
   * 
   * @exception IOException error in TCP layer 
   */
  public void tcpipConnect() throws IOException {
    try {
      if (stream_out != null)
        stream_out.close();
      if (stream_in != null)
        stream_in.close();
      if (socket != null)
        socket.close();
    } catch (IOException e) {
    }
    stream_in = null;
    stream_out = null;
    socket = null;

    // The socket class is chosen at runtime to avoid a compile time binding to J2SE
    try {
      socket = (MQIsdpSocket) socketClass.newInstance();
      socket.setConnection(this.server, this.port);
      setSocketState(true);
    } catch (IOException e) {
      setSocketState(false);
      throw e;
    } catch (Exception e) {
      setSocketState(false);
      throw new IOException();
    }
    stream_in = new java.io.DataInputStream(socket.getInputStream());
    stream_out = new java.io.DataOutputStream(socket.getOutputStream());
  }

  /**
   * Disconnect from broker and cleanup link.
   */
  public synchronized void tcpipDisconnect() {
    setSocketState(false);

    try {
      if (stream_out != null)
        stream_out.close();
      if (stream_in != null)
        stream_in.close();
      if (socket != null)
        socket.close();

    } catch (IOException e) {
    }
    stream_out = null;
    stream_in = null;
    socket = null;

  }

  /**
   * Writes a packet and its associated remainder packet to an output stream
   * 
   * @param packet 
   * @throws IOException 
   */
  protected final void writePacket(com.ibm.MQIsdp.MQIpdpPacket packet)
      throws IOException {
    DataOutputStream out = stream_out;
    if (out != null) {
      try {
        byte[] bToSend = packet.toBytes();
        synchronized (writeLock) {
          out.write(bToSend, 0, bToSend.length);
        }
        out.flush();
      } catch (IOException e) {
        MQeTrace.trace(this, (short) -30034, 2097152L, e.getMessage());
        tcpipDisconnect();
        throw e;
      }
    }
  }

  public boolean isConnectionLost() {
    return connectionLost;
  }

  public synchronized void setConnectionLost(boolean flag) {
    connectionLost = flag;
  }

  public void setRegisteredException(Exception registeredException) {
    tcpipDisconnect();
    setConnectionLost(true);
    setDisconnected();
    this.registeredException = registeredException;
  }
}
