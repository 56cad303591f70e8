package com.ibm.MQIsdp;

/**
 * The PUBACK packet: it acknowledges a QoS 1 publication, by message id.
 */
public class MQIpdpPuback extends MQIpdpPacket {

  public MQIpdpPuback(int msgId) {
    MsgID = msgId;
  }

  public MQIpdpPuback(byte[] packet, int hlen) {
    super(packet, hlen);
    MsgID = readMsgId(packet, hlen);
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.PUBACK, msgIdBody());
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
