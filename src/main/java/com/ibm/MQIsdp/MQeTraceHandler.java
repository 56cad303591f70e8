package com.ibm.MQIsdp;

/**
 * Records the trace points that pass the MQeTrace filter.
 */
public interface MQeTraceHandler {

  /**
   * @param source the object that traced
   * @param number the trace point number
   * @param type the trace point's filter bits
   * @param insert the value traced with it, or null
   */
  public void traceMessage(Object source, short number, long type, Object insert);
}
