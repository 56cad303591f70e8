package com.ibm.MQIsdp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The client side of the WMQtt protocol. As a Runnable it is the reader:
 * it reads and processes each packet that arrives, and reports the loss of
 * the connection through a CallReconn thread. A timer sends the keepalive
 * pings, resends unacknowledged packets with DUP set every retry period, and
 * takes the connection as lost when nothing arrives for a keepalive period
 * and a retry period. In-flight packets are kept in memory; the persistence
 * store is not used.
 */
public class MQIpdpClient extends MQIpdp implements Runnable {

  private MQIpdpClientCallback callback = null;

  private int retry = 10;

  private volatile boolean running = true;

  private Thread readerThread = null;

  private Timer timer = new Timer(true);

  /**
   * The packets sent and not yet acknowledged, by message id.
   */
  private Hashtable outstanding = new Hashtable();

  /**
   * When each outstanding packet was last sent, by message id.
   */
  private Hashtable sentAt = new Hashtable();

  /**
   * The QoS granted for each subscribe, by message id, until it is taken.
   */
  private Hashtable returnedQoS = new Hashtable();

  /**
   * The QoS 2 publications received and not yet released, by message id.
   */
  private Hashtable received = new Hashtable();

  private long lastSent = 0;

  public MQIpdpClient(String serverAddress, int portNumber,
      MQIsdpPersistence persistence) throws Exception {
    super(serverAddress, portNumber);
    timer.schedule(new TimerTask() {
      public void run() {
        housekeeping();
      }
    }, 500, 500);
  }

  public void registerOut(MQIpdpClientCallback callback) {
    this.callback = callback;
  }

  public int getRetry() {
    return retry;
  }

  public void setRetry(int retryInSecs) {
    retry = retryInSecs;
  }

  /**
   * Rethrows the exception the connection-lost handler threw, if any.
   */
  public void anyErrors() throws Exception {
    if (registeredException != null)
      throw registeredException;
  }

  public void connectionLost() throws Exception {
    callback.connectionLost();
  }

  /**
   * Opens the socket and sends CONNECT; the CONNACK is reported through
   * notifyAck. The reserved flag is not used. The reader waits on this lock
   * until the socket's streams are open.
   */
  public synchronized void connect(String clientId, boolean cleanSession, boolean reserved,
      short keepAliveSecs, String willTopic, int willQoS, String willMessage,
      boolean willRetain) throws IOException {
    registeredException = null;
    setConnectionLost(false);
    tcpipConnect();
    setKeepAlive(keepAliveSecs);
    send(new MQIpdpConnect(clientId, cleanSession, keepAliveSecs, willTopic,
        willQoS, willMessage, willRetain));
    Thread reader = readerThread;
    if (reader != null) {
      synchronized (reader) {
        reader.notify();
      }
    }
  }

  /**
   * Sends DISCONNECT and closes the socket. The reader's failure path waits on
   * this lock, so a broker that closes on the DISCONNECT is no connection loss.
   */
  public synchronized void disconnect() throws MQIsdpPersistenceException {
    try {
      send(new MQIpdpDisconnect());
    } catch (IOException e) {
    }
    setDisconnected();
    tcpipDisconnect();
  }

  /**
   * Stops the reader and the timer and closes the socket.
   */
  public void terminate() {
    running = false;
    timer.cancel();
    setDisconnected();
    tcpipDisconnect();
  }

  public void ping() throws IOException {
    pingOut();
    lastSent = System.currentTimeMillis();
  }

  public boolean outstanding(int msgId) {
    return outstanding.containsKey(new Integer(msgId));
  }

  /**
   * Forgets a packet; non-null when it was never acknowledged.
   */
  public Object removeOutstanding(int msgId) {
    synchronized (outstanding) {
      sentAt.remove(new Integer(msgId));
      return outstanding.remove(new Integer(msgId));
    }
  }

  /**
   * Publishes; the message id is 0 at QoS 0.
   */
  public int publish(String topic, byte[] payload, int qos, boolean retain)
      throws IOException {
    int msgId = qos > 0 ? incrementMsgId() : 0;
    MQIpdpPublish packet = genPublishPacket(msgId, qos, topic, payload, retain, false);
    if (qos > 0)
      sendOutstanding(msgId, packet);
    else
      send(packet);
    return msgId;
  }

  public int subscribe(String[] topics, int[] qos) throws Exception {
    int msgId = incrementMsgId();
    byte[] requested = new byte[qos.length];
    for (int i = 0; i < qos.length; i++)
      requested[i] = (byte) qos[i];
    subscribeOut(msgId, topics, requested, false);
    return msgId;
  }

  /**
   * The QoS granted to the subscribe with this message id, or null if its
   * SUBACK has not arrived.
   */
  public byte[] getReturnedQoS(int msgId) {
    return (byte[]) returnedQoS.remove(new Integer(msgId));
  }

  public int unsubscribe(String[] topics) throws Exception {
    int msgId = incrementMsgId();
    unsubscribeOut(msgId, topics, false);
    return msgId;
  }

  protected void subscribeOut(int msgId, String[] topicHistories, byte[] QoS,
      boolean dup) throws Exception {
    sendOutstanding(msgId, new MQIpdpSubscribe(msgId, topicHistories, QoS));
  }

  protected void unsubscribeOut(int msgId, String[] topicHistories, boolean dup)
      throws Exception {
    sendOutstanding(msgId, new MQIpdpUnsubscribe(msgId, topicHistories));
  }

  /**
   * The reader: processes each packet as it arrives, and waits while there
   * is no socket.
   */
  public void run() {
    readerThread = Thread.currentThread();
    while (running) {
      if (!isSocketConnected()) {
        synchronized (readerThread) {
          try {
            readerThread.wait(1000);
          } catch (InterruptedException e) {
          }
        }
        continue;
      }
      MQIsdpSocket current = socket;
      try {
        process();
      } catch (Exception e) {
        failed(current, e);
      }
    }
  }

  /**
   * The connection on this socket failed while it was open: close it, and
   * report the loss through a CallReconn thread if the client was connected.
   * A failure of a socket already closed or replaced is ignored.
   */
  private synchronized void failed(MQIsdpSocket failedSocket, Exception e) {
    if (!isSocketConnected() || socket != failedSocket)
      return;
    boolean wasConnected = isConnected();
    tcpipDisconnect();
    setDisconnected();
    if (wasConnected && running) {
      MQeTrace.trace(this, (short) -30035, 2097152L, e.getMessage());
      setConnectionLost(true);
      new CallReconn(this).start();
    }
  }

  private void housekeeping() {
    if (!isConnected())
      return;
    long now = System.currentTimeMillis();
    try {
      if (hasKeepAlive()) {
        if (now > getExpires() + retry * 1000L) {
          failed(socket, new IOException("WMQtt: no response within the keepalive period"));
          return;
        }
        if (now - lastSent >= getKeepAlivePeriod() * 1000L)
          ping();
      }
      for (Enumeration e = outstanding.keys(); e.hasMoreElements();) {
        Object msgId = e.nextElement();
        Long time = (Long) sentAt.get(msgId);
        MQIpdpPacket packet = (MQIpdpPacket) outstanding.get(msgId);
        if (time != null && packet != null && now - time.longValue() >= retry * 1000L) {
          synchronized (outstanding) {
            if (outstanding.get(msgId) != packet)
              continue;
            sentAt.put(msgId, new Long(System.currentTimeMillis()));
          }
          if (packet instanceof MQIpdpPublish)
            packet.DUP = true;
          send(packet);
        }
      }
    } catch (IOException e) {
      failed(socket, e);
    }
  }

  private void send(MQIpdpPacket packet) throws IOException {
    writePacket(packet);
    lastSent = System.currentTimeMillis();
  }

  private void sendOutstanding(int msgId, MQIpdpPacket packet) throws IOException {
    Integer key = new Integer(msgId);
    synchronized (outstanding) {
      outstanding.put(key, packet);
      sentAt.put(key, new Long(System.currentTimeMillis()));
    }
    send(packet);
  }

  protected void process(MQIpdpConnack packet) {
    super.process(packet);
    callback.notifyAck(1, packet.ReturnCode);
  }

  protected void process(MQIpdpPublish packet) {
    try {
      if (packet.QoS == 2) {
        received.put(new Integer(packet.MsgID), packet);
        send(new MQIpdpPubrec(packet.MsgID));
        return;
      }
      arrived(packet);
      if (packet.QoS == 1)
        send(new MQIpdpPuback(packet.MsgID));
    } catch (IOException e) {
      failed(socket, e);
    }
  }

  protected void process(MQIpdpPubrel packet) {
    MQIpdpPublish publish = (MQIpdpPublish) received.remove(new Integer(packet.MsgID));
    if (publish != null)
      arrived(publish);
    try {
      send(new MQIpdpPubcomp(packet.MsgID));
    } catch (IOException e) {
      failed(socket, e);
    }
  }

  private void arrived(MQIpdpPublish packet) {
    try {
      callback.publishArrived(packet.TopicName, packet.Payload, packet.QoS, packet.RETAIN);
    } catch (Exception e) {
      MQeTrace.trace(this, (short) -30036, 2097152L, e.getMessage());
    }
  }

  protected void process(MQIpdpPuback packet) {
    if (removeOutstanding(packet.MsgID) != null)
      callback.published(packet.MsgID);
  }

  protected void process(MQIpdpPubrec packet) {
    try {
      sendOutstanding(packet.MsgID, new MQIpdpPubrel(packet.MsgID));
    } catch (IOException e) {
      failed(socket, e);
    }
  }

  protected void process(MQIpdpPubcomp packet) {
    if (removeOutstanding(packet.MsgID) != null)
      callback.published(packet.MsgID);
  }

  protected void process(MQIpdpSuback packet) {
    returnedQoS.put(new Integer(packet.MsgID), packet.GrantedQoS);
    removeOutstanding(packet.MsgID);
    callback.notifyAck(4, 0);
  }

  protected void process(MQIpdpUnsuback packet) {
    removeOutstanding(packet.MsgID);
    callback.notifyAck(5, 0);
  }
}
