package com.ibm.MQIsdp;

/**
 * Thrown when the client is not connected to a broker, or a connect is not acknowledged.
 */
public class MQIsdpNotConnectedException extends MQIsdpException {

  public MQIsdpNotConnectedException() {
    super();
  }

  public MQIsdpNotConnectedException(String message) {
    super(message);
  }
}
