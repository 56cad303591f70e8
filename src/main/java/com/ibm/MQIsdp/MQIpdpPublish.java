package com.ibm.MQIsdp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The PUBLISH packet: the topic name, the message id when QoS is 1 or 2,
 * then the payload.
 */
public class MQIpdpPublish extends MQIpdpPacket {

  public String TopicName;

  public byte[] Payload;

  public MQIpdpPublish() {
  }

  public MQIpdpPublish(byte[] packet, int hlen) throws IOException {
    super(packet, hlen);
    DataInputStream in = body(packet, hlen);
    TopicName = in.readUTF();
    if (QoS > 0)
      MsgID = in.readUnsignedShort();
    Payload = new byte[in.available()];
    in.readFully(Payload);
  }

  /**
   * The broker offers topic name compression in its CONNACK; this client
   * sends the topic name in full all the same.
   */
  public void compressTopic() {
  }

  public byte[] toBytes() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeUTF(TopicName);
    if (QoS > 0)
      out.writeShort(MsgID);
    out.write(Payload);
    return toBytes(MQIpdp.PUBLISH, bytes.toByteArray());
  }

  public void process(MQIpdp engine) {
    engine.process(this);
  }
}
