package com.ibm.MQIsdp;

/**
 * Thrown when the broker refuses a connect because it is unavailable.
 */
public class MQIsdpBrokerUnavailableException extends MQIsdpException {

  public MQIsdpBrokerUnavailableException() {
    super();
  }

  public MQIsdpBrokerUnavailableException(String message) {
    super(message);
  }
}
