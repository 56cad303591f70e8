package com.ibm.MQIsdp;

/**
 * The PUBCOMP packet: it completes the flow of a QoS 2 publication, by message id.
 */
public class MQIpdpPubcomp extends MQIpdpPacket {

  public MQIpdpPubcomp(int msgId) {
    MsgID = msgId;
  }

  public MQIpdpPubcomp(byte[] packet, int hlen) {
    super(packet, hlen);
    MsgID = readMsgId(packet, hlen);
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.PUBCOMP, msgIdBody());
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
