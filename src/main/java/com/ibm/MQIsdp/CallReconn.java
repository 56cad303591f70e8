package com.ibm.MQIsdp;

/**
 * The thread that makes the connectionLost call after the Reader class
 * has discovered a problem
 * 
 */
public class CallReconn extends Thread {
  private MQIpdpClient client = null;

  /**
   * Constructor for the CallReconn thread.
   * 
   * @param clnt the MQIpdpClient instance that owns the CallReconn instance
   */
  public CallReconn(MQIpdpClient clnt) {
    super();
    client = clnt;
  }

  /**
   * main thread method for CallReconn.
   */
  public void run() {

    try {
      client.connectionLost();
      client.setConnectionLost(false);
    }

    catch (Exception ex) {
      client.setRegisteredException(ex);
    }

    return;
  }
}
