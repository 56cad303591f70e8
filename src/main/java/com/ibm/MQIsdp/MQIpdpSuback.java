package com.ibm.MQIsdp;

/**
 * The SUBACK packet: the message id of the SUBSCRIBE, then the QoS granted
 * for each of its topics.
 */
public class MQIpdpSuback extends MQIpdpPacket {

  public byte[] GrantedQoS;

  public MQIpdpSuback(byte[] packet, int hlen) {
    super(packet, hlen);
    MsgID = readMsgId(packet, hlen);
    GrantedQoS = new byte[packet.length - hlen - 2];
    System.arraycopy(packet, hlen + 2, GrantedQoS, 0, GrantedQoS.length);
  }

  public byte[] toBytes() {
    byte[] body = new byte[2 + GrantedQoS.length];
    System.arraycopy(msgIdBody(), 0, body, 0, 2);
    System.arraycopy(GrantedQoS, 0, body, 2, GrantedQoS.length);
    return toBytes(MQIpdp.SUBACK, body);
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
