package com.ibm.MQIsdp;

/**
 * Thrown when a WMQtt operation fails.
 */
public class MQIsdpException extends Exception {

  public MQIsdpException() {
    super();
  }

  public MQIsdpException(String message) {
    super(message);
  }
}
