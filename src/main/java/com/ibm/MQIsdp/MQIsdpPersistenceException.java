package com.ibm.MQIsdp;

/**
 * Thrown when the persistence layer of a client fails.
 */
public class MQIsdpPersistenceException extends MQIsdpException {

  public MQIsdpPersistenceException() {
    super();
  }

  public MQIsdpPersistenceException(String message) {
    super(message);
  }
}
