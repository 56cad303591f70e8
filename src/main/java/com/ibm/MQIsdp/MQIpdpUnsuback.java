package com.ibm.MQIsdp;

/**
 * The UNSUBACK packet: it acknowledges an unsubscribe, by message id.
 */
public class MQIpdpUnsuback extends MQIpdpPacket {

  public MQIpdpUnsuback(int msgId) {
    MsgID = msgId;
  }

  public MQIpdpUnsuback(byte[] packet, int hlen) {
    super(packet, hlen);
    MsgID = readMsgId(packet, hlen);
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.UNSUBACK, msgIdBody());
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
