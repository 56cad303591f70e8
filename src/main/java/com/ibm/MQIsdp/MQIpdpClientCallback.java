package com.ibm.MQIsdp;

/**
 * What the protocol engine MQIpdpClient reports to its owner.
 */
public interface MQIpdpClientCallback {

  public void connectionLost() throws Exception;

  /**
   * An acknowledgement arrived: handle 1 for CONNACK (code is its return
   * code), 4 for SUBACK, 5 for UNSUBACK.
   */
  public void notifyAck(int handle, int code);

  public void publishArrived(String topic, byte[] data, int qos, boolean retained)
      throws Exception;

  public void published(int msgId);
}
