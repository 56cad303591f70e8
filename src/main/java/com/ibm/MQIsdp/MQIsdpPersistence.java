package com.ibm.MQIsdp;

/**
 * A persistence store that a client can be given for its in-flight
 * messages. The client keeps them in memory when it is given none.
 */
public interface MQIsdpPersistence {
}
