package com.ibm.MQIsdp;

/**
 * The PINGRESP packet, which answers a PINGREQ. It has no body.
 */
public class MQIpdpPingresp extends MQIpdpPacket {

  public MQIpdpPingresp() {
  }

  public MQIpdpPingresp(byte[] packet, int hlen) {
    super(packet, hlen);
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.PINGRESP, new byte[0]);
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
