package com.ibm.MQIsdp;

/**
 * The PUBREC packet: it tells the sender of a QoS 2 publication that it was received, by message id.
 */
public class MQIpdpPubrec extends MQIpdpPacket {

  public MQIpdpPubrec(int msgId) {
    MsgID = msgId;
  }

  public MQIpdpPubrec(byte[] packet, int hlen) {
    super(packet, hlen);
    MsgID = readMsgId(packet, hlen);
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.PUBREC, msgIdBody());
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
