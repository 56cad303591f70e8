package com.ibm.MQIsdp;

/**
 * A simple callback that is also told when the delivery flow of a
 * QoS 1 or 2 publication completes.
 */
public interface MQIsdpAdvancedCallback extends MQIsdpSimpleCallback {

  /**
   * The publication with this message id was delivered to the broker.
   */
  public void published(int msgId);
}
