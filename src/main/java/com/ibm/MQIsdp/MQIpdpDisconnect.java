package com.ibm.MQIsdp;

/**
 * The DISCONNECT packet, which ends a connection cleanly. It has no body, and only a client sends it.
 */
public class MQIpdpDisconnect extends MQIpdpPacket {

  public MQIpdpDisconnect() {
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.DISCONNECT, new byte[0]);
  }

  public void process(MQIpdp engine) {
  }
}
