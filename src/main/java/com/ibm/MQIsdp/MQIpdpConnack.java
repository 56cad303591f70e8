package com.ibm.MQIsdp;

/**
 * The CONNACK packet: the broker's answer to a CONNECT. Its first body byte
 * offers topic name compression, the second is the return code: 0 accepted,
 * 1 protocol version refused, 2 client id refused, 3 broker unavailable.
 */
public class MQIpdpConnack extends MQIpdpPacket {

  public boolean TopicNameCompression = false;

  public int ReturnCode;

  public MQIpdpConnack(byte[] packet, int hlen) {
    super(packet, hlen);
    TopicNameCompression = (packet[hlen] & 0x01) != 0;
    ReturnCode = packet[hlen + 1] & 0xff;
  }

  public byte[] toBytes() {
    return toBytes(MQIpdp.CONNACK, new byte[] {(byte) (TopicNameCompression ? 1 : 0), (byte) ReturnCode});
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
