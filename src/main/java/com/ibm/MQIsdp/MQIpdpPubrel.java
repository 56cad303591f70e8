package com.ibm.MQIsdp;

/**
 * The PUBREL packet: it releases a received QoS 2 publication, by message id.
 */
public class MQIpdpPubrel extends MQIpdpPacket {

  public MQIpdpPubrel(int msgId) {
    MsgID = msgId;
    QoS = 1;
  }

  public MQIpdpPubrel(byte[] packet, int hlen) {
    super(packet, hlen);
    MsgID = readMsgId(packet, hlen);
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.PUBREL, msgIdBody());
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
