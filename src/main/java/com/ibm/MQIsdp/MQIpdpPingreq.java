package com.ibm.MQIsdp;

/**
 * The PINGREQ packet, which asks the other side whether it is alive. It has no body.
 */
public class MQIpdpPingreq extends MQIpdpPacket {

  public MQIpdpPingreq() {
  }

  public MQIpdpPingreq(byte[] packet, int hlen) {
    super(packet, hlen);
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.PINGREQ, new byte[0]);
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
