package com.ibm.MQIsdp;

/**
 * Helpers of the WMQtt protocol engine.
 */
public class MQIpdpUtils {

  /**
   * The time, in milliseconds, at which a keepalive period of this many
   * seconds that starts now expires.
   */
  public static long getExpiry(int keepAliveSecs) {
    return System.currentTimeMillis() + keepAliveSecs * 1000L;
  }
}
