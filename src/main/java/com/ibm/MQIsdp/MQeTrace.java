package com.ibm.MQIsdp;

/**
 * Trace points of the WMQtt client. A trace point reaches the handler when
 * its filter bits meet the current filter; with no handler nothing is traced.
 */
public class MQeTrace {

  private static long filter = 0L;

  private static MQeTraceHandler handler = null;

  public static synchronized void setFilter(long newFilter) {
    filter = newFilter;
  }

  public static synchronized void setHandler(MQeTraceHandler newHandler) {
    handler = newHandler;
  }

  public static void trace(Object source, short number, long type) {
    trace(source, number, type, null);
  }

  public static void trace(Object source, short number, long type, Object insert) {
    MQeTraceHandler h;
    synchronized (MQeTrace.class) {
      h = (filter & type) != 0 ? handler : null;
    }
    if (h != null)
      h.traceMessage(source, number, type, insert);
  }
}
