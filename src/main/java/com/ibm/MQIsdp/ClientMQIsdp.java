package com.ibm.MQIsdp;

import java.io.IOException;

/**
 * This class implements the Sender MQI Client interface to WMQtt.
 * 
 * <p>ClientMQIsdp is a simple MQI client for connecting to an MQTT Broker.
 * The client connects to a Broker and
 * allows the invoker to publish messages on topics at various QoS levels
 * and receive published messages from the broker for any topic that has
 * been subscribed to.
 * It is possible to provide callback handlers to allow the user to determine
 * how to respond to connectivity problems with the Broker,
 * to receive published messages
 * and to receive callback events for published messages.
 * The communication between the MQI client and the MQTT broker
 * can be traced if trace is set on.
 * 
 */
public class ClientMQIsdp
    implements
      MQIpdpClientCallback {
  private static boolean J2SE_SOCKETS;

  private static java.lang.Class traceClass = null;

  private String server = "127.0.0.1";

  private int port = 1883;

  private MQIsdpPersistence persistenceLayer = null;

  boolean received = true;

  MQIpdpClient session = null;

  Thread reader = null;

  private Object ConnAckLock = new Object();

  private Object SubAckLock = new Object();

  private Object UnSubAckLock = new Object();

  private int conRetCode;

  private boolean isAppConnected = false;

  private MQIsdpAdvancedCallback advCallbackHandler = null;

  private MQIsdpSimpleCallback simpleCallbackHandler = null;

  /** 
   * Constructs a ClientMQIsdp object using the 
   * server address and default port number specified.
   * 
   * The default TCP/IP port number used to connect to WMQtt Brokers is
   * 1883, but this can be overridden by users.
   * 
   * @param serverAddress the DNS resolvable ethernet address of the 
   * WMQtt Broker. It will also accept a dotted decimal IP address.
   * @param portNumber the port number on which to connect to the broker
   */
  public ClientMQIsdp(String serverAddress, int portNumber)
      throws java.lang.ClassNotFoundException {
    this(serverAddress, portNumber, null);
  }

  /** 
   * Constructs a ClientMQIsdp object using the 
   * server address and default port number specified.
   * 
   * The default TCP/IP port number used to connect to WMQtt Brokers is
   * 1883, but this can be overridden by users.
   * 
   * @param serverAddress the DNS resolvable ethernet address of the 
   * WMQtt Broker. It will also accept a dotted decimal IP address.
   * @param portNumber the port number on which to connect to the broker
   * @param handler an instance of the MQIsdpPersistence interface to be used 
   * as the persistence storage manager for this instance. 
   */
  public ClientMQIsdp(String serverAddress, int portNumber,
      MQIsdpPersistence handler) throws java.lang.ClassNotFoundException {
    J2SE_SOCKETS = true;
    try {
      Class.forName("java.net.Socket");
      MQIpdp.setSocketClass(Class
          .forName("com.ibm.MQIsdp.j2se.MQIsdpJ2SESocket"));
      // ...since we have sockets let's assume we are in J2SE
    } catch (ClassNotFoundException ex) {
      J2SE_SOCKETS = false;
    }

    //
    // If we cant find down-level sockets, we could be in MIDP as
    // J2ME does not have java.net
    // so lets see if we can find connectors
    // If we cant find those either, we have a problem
    //
    if (J2SE_SOCKETS == false) {
      try {
        Class.forName("javax.microedition.io.Connector");
        Class.forName("javax.microedition.io.StreamConnection");
        // looks like we are in MIDP
        MQIpdp.setSocketClass(Class
            .forName("com.ibm.MQIsdp.midp.MQIsdpMidpSocket"));
      } catch (ClassNotFoundException ex2) {
        throw new ClassNotFoundException(
            "WMQtt:Cannot locate a J2SE Socket or J2ME StreamConnection class");
      }
    }

    try {
      traceClass = Class.forName("com.ibm.MQIsdp.trace.MQeTraceToBinaryFile");
    } catch (ClassNotFoundException ex) {
      traceClass = null;
    }

    server = serverAddress;
    port = portNumber;
    persistenceLayer = handler;

    start();
  }

  /**
   * Switches on tracing to a binary file, using the trace classes
   * in com.ibm.MQIsdp.trace.
   * 
   * @exception MQIsdpException if the com.ibm.MQIsdp.trace.* classes
   * cannot be found
   */
  public void startTrace() throws MQIsdpException, Exception {
    if (traceClass != null) {
      MQeTrace.setFilter(-1L);
      MQeTrace.setHandler((MQeTraceHandler) traceClass.newInstance());
    } else
      throw new MQIsdpException(
          "The WMQtt trace classes (com.ibm.MQIsdp.trace.*) cannot be found.\nCheck they are in your MQIsdp.jar.");
  }

  /**
   * stops the trace mechanism. 
   */
  public void stopTrace() {
    MQeTrace.setFilter(0L);
    MQeTrace.setHandler(null);
  }

  /**
   * Returns the persistence manager for the MQIsdpClient instance. 
   */
  public MQIsdpPersistence getPersistence() {
    return persistenceLayer;
  }

  /**
   * Throws the registered exception if one has been passed on to the Client 
   * thread before the API calls are attempted. 
   * 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @see com.ibm.MQIsdp.MQIpdpClient
   */
  private void anyErrors() throws Exception {
    session.anyErrors();
  }

  /**
   * Registers a callback handler to receive advanced callbacks from this instance.
   * The handler is also registered as the simple callback handler.
   * 
   * @param handler
   *            the MQIsdpAdvancedCallback that will act as the callback handler
   * @see ClientMQIsdp
   * @see ClientMQIsdp.registerSimpleHandler
   */
  public void registerAdvancedHandler(MQIsdpAdvancedCallback handler) {
    advCallbackHandler = handler;
    simpleCallbackHandler = handler;
  }

  /**
   * Registers a callback handler to receive simple callbacks from this instance.
   * 
   * @param handler
   *            the MQIsdpSimpleCallback that will act as the callback handler
   * @see ClientMQIsdp
   * @see ClientMQIsdp.registerAdvancedHandler
   */
  public void registerSimpleHandler(MQIsdpSimpleCallback handler) {
    simpleCallbackHandler = handler;
  }

  /**
   * Connect selected arguments for the connect management packet.
   *  
   * <p>The <vaR>keepAliveSecs</vaR> is a time interval measured in seconds that is decided between
   *  the WMQtt client and WMQtt broker.
   *  It is the maximum time interval that can elapse
   * between a ping or a message from the client, and the broker
   * will assume the client has lost contact if it is exceeded.
   * 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @param clientid
   *            String containing a client id for the client.
   * @param cleanSession
   *            A boolean set to <vaR>true</vaR> if no state is required to be persisted.
   * @param keepAliveSecs
   *            Number of seconds for the keep alive interval.
   * @exception IOException if connect fails due to an error on the communication
   * @exception MQIsdpException if connect fails due to miscellaneous 
   * MQIsdp error conditions
   * @exception MQIsdpPersistenceException if connect fails due to an error on the 
   * persistence layer
   * @exception MQIsdpBrokerUnavailableException if the broker cannot be 
   * contacted or is unavailable
   * @see ClientMQIsdp.disconnect
   */
  public void connect(String clientid, boolean cleanSession, short keepAliveSecs)
      throws java.io.IOException, MQIsdpException,
      MQIsdpPersistenceException, MQIsdpBrokerUnavailableException {
    connect(clientid, cleanSession, keepAliveSecs, null, 0, null, false);
  }

  /**
   * Additional arguments for the connect management packet.
   *  
   * <p>The <vaR>keepAliveSecs</vaR> is a time interval measured in seconds that is decided between
   *  the WMQtt client and WMQtt broker.
   *  It is the maximum time interval that can elapse
   * between a ping or a message from the client, and the broker
   * will assume the client has lost contact if it is exceeded.
   * 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @param clientid
   *            String containing a client id for the client.
   * @param cleanSession
   *            A boolean set to true if no state is required to be persisted.
   * @param keepAliveSecs
   *            Number of seconds for the keep alive interval.
   * @param willTopic
   *            String specifying the topic name if a will is to be published on 
   *            client unexpected disconnect.
   * @param willQoS int specifying the QoS of the will to be published, if the will is 
   * specified. This can have a value of 0, 1, or 2.
   * @param willMessage
   *            String specifying the content of the message to be published as a will
   * @param willRetain
   *            A boolean set to true if a will message is to be 
   *            sent such that it will be retrievable on subscribe.
   * @exception IOException if connect fails due to an error on the communication
   * @exception MQIsdpException if connect fails due to miscellaneous 
   * MQIsdp error conditions
   * @exception MQIsdpPersistenceException if connect fails due to an error on the 
   * persistence layer
   * @exception MQIsdpBrokerUnavailableException if the broker cannot be 
   * contacted or is unavailable
   * @see ClientMQIsdp.disconnect
   */

  public void connect(String clientId, boolean cleanSession,
      short keepAliveSecs, String willTopic, int willQoS, String willMessage,
      boolean willRetain) throws IOException, MQIsdpException,
      MQIsdpPersistenceException, MQIsdpBrokerUnavailableException,
      MQIsdpNotConnectedException {

    MQeTrace.trace(this, (short) -30002, 1048580L);
    if (!isAppConnected || !session.isSocketConnected()) {

      int rc = 0;
      synchronized (ConnAckLock) {
        conRetCode = -1;
        session.connect(clientId, cleanSession, false, keepAliveSecs,
            willTopic, willQoS, willMessage, willRetain);
        try {
          ConnAckLock.wait(session.getRetry() * 1000);
        } catch (InterruptedException ex) {
        }
        rc = conRetCode;
      }
      MQeTrace.trace(this, (short) -30003, 1048584L);
      if (rc != 0) {
        session.tcpipDisconnect();
      }
      switch (rc) {
        case 0:
          isAppConnected = true;
          break;
        case 1:
          throw new MQIsdpException(
              "WMQtt protocol version not supported:v3");
        case 2:
          throw new MQIsdpException("WMQtt ClientId is invalid");
        case 3:
          throw new MQIsdpBrokerUnavailableException();
        default:
          throw new MQIsdpNotConnectedException();
      }
    }
  }

  /**
   * Calls connectionLost on the simple callback handler, 
   * or throws an exception. 
   */
  public void connectionLost() throws Exception {
    MQeTrace.trace(this, (short) -30004, 2097152L);
    if (simpleCallbackHandler != null)
      simpleCallbackHandler.connectionLost();
    else
      throw new Exception("WMQtt Connection Lost");
  }

  /**
   * This method allows a WMQtt client to disconnect. 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @see com.ibm.MQIsdp.MQIpdpClient
   */
  public void disconnect() throws MQIsdpPersistenceException {

    MQeTrace.trace(this, (short) -30005, 1048580L);
    if (isAppConnected)
      session.disconnect();
    isAppConnected = false;
    MQeTrace.trace(this, (short) -30006, 1048584L);
  }

  /**
   * Obtain the address of the WMQtt Broker that you have connected to.
   * @return server WMQtt Broker address. 
   */
  public String getServerAddress() {
    return server;
  }

  /**
   * Obtain the port number of the WMQtt Broker that you have connected to.
   * @return port WMQtt Broker port number. 
   */
  public int getPortNumber() {
    return port;
  }

  /**
   * Obtain the time out (in seconds)
   * when the WMQtt client is waiting for responses from the
   * WMQtt Broker, this method determines the time between retries.
   * 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @return retryInSecs integer number of seconds
   * @see MQIpdpClient#getRetry
   * @see ClientMQIsdp#setRetry
   */
  public int getRetry() {
    return session.getRetry();
  }

  /**
   * Return true if the client is connected to a
   * broker (a Connect has been successfully issued),
   * or false if not.
   * 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @return state boolean true or false
   * 
   * @see MQIpdpClient#isConnected
   */
  public boolean isConnected() {
    return session.isConnected();
  }

  /**
   * notifyAck is called by the MQIpdpClient Reader object when it has
   * received an acknowledgement. If the ack is for a connect then the 
   * <var>conRetCode</var> is set and all threads waiting on <var>ConnAckLock</var> are notified.  
   * If the ack is for a subscribe or an unsubscribe operation, 
   * then all threads waiting on <var>SubAckLock</var> or <var>UnSubAckLock</var>
   * are notified. 
   * 
   * <p>The ack is transmitted up from the Reader as parameters
   * <var>handle</var> and <var>code</var>.
   * 
   * @param handle The kind of ack: 1 for connect, 4 for subscribe, 5 for unsubscribe
   * @param code the Return code of the ack 
   */
  public void notifyAck(int handle, int code) {
    switch (handle) {
      case 1: {
        synchronized (ConnAckLock) {
          conRetCode = code;
          ConnAckLock.notifyAll();
        }
        return;
      }
      case 4: {
        synchronized (SubAckLock) {
          // notify all threads waiting on SubAckLock
          SubAckLock.notifyAll();
        }
        return;
      }
      case 5: {
        synchronized (UnSubAckLock) {
          // notify all threads waiting on UnSubAckLock
          UnSubAckLock.notifyAll();
        }
        return;

      }
    }
  }

  /**
   * Test if publish is outstanding for the current message id. 
   * Will return true if the publish from the application, with the 
   * <var>messageId</var> that has been passed in, has not completed.
   * 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @return true or false
   * @see MQIpdpClient#outstanding
   */
  public boolean outstanding(int messageId) {
    return session.outstanding(messageId);
  }

  /**
   * Send a 'PingReq' packet to the WMQtt Broker.
   * @exception IOException if a problem occurs sending the PingReq
   */
  public void ping() throws IOException {
    session.ping();
  }

  /**
   * Publishes message <var>msg</var> at a QoS level
   * <var>GivenQoS</var> on a 
   * topic <var>topic</var>.
   * Sets the Retain flag for the published message to
   * the state specified by the caller, the <var>Retain</var>
   * value.
   * Retain means that the published message will be sent to 
   * client who subsequently subscribe on the topic.
   * 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * 
   * @return the <var>MessageID</var> value assigned to the
   * message by WMQtt 
   * @param topic 
   * the topic on which the message should be published
   * @param bMsg 
   * byte array containing the message to be published 
   * @param GivenQoS 
   * QoS requested for the published message - 0, 1 or 2
   * @param Retain 
   * if <var>true</var> Sets the Retain flag for the published message to <var>true</var>, if <var>false</vaR>
   * the Retain flag is not set.
   * If Retain is <var>true</var>, the published message will be 
   * sent to any client subsequently subscribing on the topic.
   *
   * 
   * @see MQIpdpClient#publish(String, byte[], int, boolean)
   */
  public int publish(String topic, byte[] bMsg, int GivenQoS, boolean Retain)
      throws MQIsdpNotConnectedException, MQIsdpPersistenceException,
      MQIsdpException, Exception {

    MQeTrace.trace(this, (short) -30007, 1048580L);
    if (topic == null)
      throw new NullPointerException("publish:NULL topic");

    if (bMsg == null)
      throw new NullPointerException("publish:NULL message");

    if (topic.indexOf('#') > -1 || topic.indexOf('+') > -1)
      throw new MQIsdpException("publish:Topic contains '#' or '+'");
    anyErrors();

    int msgID = -1;
    // allows for the user to publish whilst the
    // client thread has the connection lost flag set
    while (isAppConnected) {
      if (!session.isConnectionLost()) {
        msgID = session.publish(topic, bMsg, GivenQoS, Retain);
        break;
      } else {
        try {
          Thread.sleep(1000);
        } catch (java.lang.InterruptedException ex) {
          throw ex;
        }
        anyErrors();
      }

    }

    MQeTrace.trace(this, (short) -30008, 1048584L);
    if (!isAppConnected) {
      throw new MQIsdpNotConnectedException();
    }
    return msgID;
  }

  /**
   * Notifies the user of an arrived Publish by forwarding the
   * information contained in the Publish to the simple callback handler,
   * if one is registered.
   * 
   * @param topic  String representing name of the Topic on which the Publish arrived 
   * @param bData  byte array containing the message
   * @param QoS    integer between 0 and 2 specifying the requested Quality of Service
   * @param retain boolean specifying whether the retain bit was set or not
   */
  public void publishArrived(String topic, byte[] bData, int QoS,
      boolean retain) throws Exception {
    MQeTrace.trace(this, (short) -30009, 1048580L);
    if (simpleCallbackHandler != null)
      simpleCallbackHandler.publishArrived(topic, bData, QoS, retain);
    MQeTrace.trace(this, (short) -30010, 1048584L);
  }

  /**
   * Calls published on the advanced callback handler with the
   * <var>msgId</var> of the message to be acknowledged. 
   * @param msgId MessageID of the message that was sent.
   */
  public void published(int msgId) {
    if (advCallbackHandler != null)
      advCallbackHandler.published(msgId);
  }

  /**
   * Set the time out (<var>retryInSecs</var> in secs)
   * when the WMQtt client is waiting for responses from the
   * WMQtt Broker, this method determines the time between retries.
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @param retryInSecs integer specifying the number of seconds
   * @see MQIpdpClient#setRetry
   * @see ClientMQIsdp#getRetry
   */
  public void setRetry(int retryInSecs) {
    session.setRetry(retryInSecs);
  }

  /**
   * Start the ClientMQIsdp object and its internal thread. 
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   */
  private void start() {
    try {
      session = new MQIpdpClient(server, port, persistenceLayer);
      reader = new Thread(session);
      reader.start();
      session.registerOut(this);
      session.setRetry(10);
    } catch (Exception e) {
      System.out.println("Client socket died");
      System.out.println(e);
      e.printStackTrace();
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * Terminates the ClientMQIsdp object
   * by stopping its internal thread 
   * and freeing all resources allocated to it.
   *
   */
  public void terminate() {
    terminate(true);
  }

  /**
   * Cleanup in a nice controlled way, via MQIpdpClient's terminate method.
   * If the sendDisconnect value is <var>true</var>, then before calling terminate()
   * try to disconnect, so the WMQtt Broker doesn't see an ungraceful close.
   * The MQIpdpClient.terminate method is always called
   * even though the preceding calls may throw an exception.
   * @param sendDisconnect a boolean
   */
  public void terminate(boolean sendDisconnect) {
    // ok cleanup time
    if (isAppConnected && sendDisconnect)
      try {
        disconnect();
      } catch (Exception ignore) {
      }
    session.terminate();
    synchronized (reader) {
      reader.notify();
    }

  }
  
  /**
   * Subscribe method.
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @param histories String array containing the topics to subscribe to
   * @param qoss int array containing the subscription qos
   * @return grantedQos byte array containing the actual qos granted 
   */
  public byte[] subscribe(String[] histories, int[] qoss)
      throws MQIsdpNotConnectedException, MQIsdpException,
      java.io.IOException, Exception {
    MQeTrace.trace(this, (short) -30011, 1048580L);
    if (histories == null) {
      throw new NullPointerException(
          "WMQtt Subscribe: NULL topic array");
    }

    for (int i = 0; i < histories.length; i++) {
      if (histories[i] == null) {
        throw new NullPointerException(
            "WMQtt Subscribe: NULL topic in topic array at index "
                + i);
      }
    }

    if (qoss == null) {
      throw new NullPointerException(
          "WMQtt Subscribe: NULL requested QoS array");
    }

    for (int i = 0; i < qoss.length; i++) {
      if (qoss[i] > 2) {
        qoss[i] = 2;
      } else if (qoss[i] < 0) {
        qoss[i] = 0;
      }
    }

    byte[] rQ = null;

    anyErrors();

    if (isAppConnected) {

      int msgId = 0;

      try {
        synchronized (SubAckLock) {
          msgId = session.subscribe(histories, qoss);
          // blocking section,simple, inefficient. Could be replaced
          // by a mutex to bring in concurrency.
          long timeout = session.getRetry() * 3000L;
          long deadline = System.currentTimeMillis() + timeout;
          rQ = session.getReturnedQoS(msgId);
          while (rQ == null) {
            SubAckLock.wait(timeout);
            rQ = session.getReturnedQoS(msgId);
            if (timeout > 0) {
              timeout = deadline - System.currentTimeMillis();
              if (timeout <= 0) {
                break;
              }
            }
          }
        }
      } catch (InterruptedException ex) {
        throw ex;
      }
      Object obj = session.removeOutstanding(msgId);
      if (obj != null) { // timed out
        rQ = null;
      }
      MQeTrace.trace(this, (short) -30012, 1048584L);

      if (rQ == null) {
        throw new MQIsdpException();
      } else {
        return rQ;
      }
    }

    throw new MQIsdpNotConnectedException();
  }

  /**
   * Unsubscribe method.
   * <p>The call is passed off to the MQIpdpClient instance
   * <vaR>session</vaR>.
   * 
   * @param histories String array containing the topics to unsubscribe from
   * @exception MQIsdpNotConnectedException 
   * @exception MQIsdpException
   * @exception java.io.IOException
   * @exception NullPointerException if the parameters passed in are null
   */
  public void unsubscribe(String[] histories)
      throws MQIsdpNotConnectedException, MQIsdpException,
      java.io.IOException, NullPointerException, Exception {
    byte[] rQ = new byte[1];
    rQ[0] = 0;
    int msgId = 0;
    MQeTrace.trace(this, (short) -30013, 1048580L);
    if (histories == null) {
      throw new NullPointerException(
          "WMQtt Unsubscribe: NULL topic array");
    }

    for (int i = 0; i < histories.length; i++) {
      if (histories[i] == null) {
        throw new NullPointerException(
            "WMQtt Unsubscribe: NULL topic in topic array at index "
                + i);
      }
    }

    anyErrors();

    if (isAppConnected) {
      try {
        synchronized (UnSubAckLock) {
          // thread safe sending of the unsubscribe packet
          msgId = session.unsubscribe(histories);
          // blocking section,simple, inefficient. Could be replaced
          // by a mutex to bring in concurrency.
          UnSubAckLock.wait(session.getRetry() * 3000);
        }
      } catch (InterruptedException ex) {
        throw ex;
      }

      Object obj = session.removeOutstanding(msgId);
      if (obj != null) { // timed out
        rQ[0] = -1;
      }
      MQeTrace.trace(this, (short) -30014, 1048584L);
      if (rQ[0] == -1)
        throw new MQIsdpException();
    } else {

      throw new MQIsdpNotConnectedException();
    }
  }
}
