package com.ibm.MQIsdp;

/**
 * Receives the publications that arrive for a client's subscriptions,
 * and the loss of its connection.
 */
public interface MQIsdpSimpleCallback {

  /**
   * The connection to the broker was lost; the handler may connect again.
   */
  public void connectionLost() throws Exception;

  /**
   * A publication arrived on a topic the client subscribed to.
   */
  public void publishArrived(String topic, byte[] data, int qos, boolean retained)
      throws Exception;
}
