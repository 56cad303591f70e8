package com.ibm.MQIsdp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The SUBSCRIBE packet: the message id, then each topic with the QoS it
 * asks for. It is sent with QoS 1.
 */
public class MQIpdpSubscribe extends MQIpdpPacket {

  public String[] Topics;

  public byte[] TopicQoS;

  public MQIpdpSubscribe(int msgId, String[] topics, byte[] qos) {
    MsgID = msgId;
    QoS = 1;
    Topics = topics;
    TopicQoS = qos;
  }

  public MQIpdpSubscribe(byte[] packet, int hlen) throws IOException {
    super(packet, hlen);
    DataInputStream in = body(packet, hlen);
    MsgID = in.readUnsignedShort();
    Vector topics = new Vector();
    ByteArrayOutputStream qos = new ByteArrayOutputStream();
    while (in.available() > 0) {
      topics.addElement(in.readUTF());
      qos.write(in.readUnsignedByte());
    }
    Topics = new String[topics.size()];
    topics.copyInto(Topics);
    TopicQoS = qos.toByteArray();
  }

  public byte[] toBytes() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeShort(MsgID);
    for (int i = 0; i < Topics.length; i++) {
      out.writeUTF(Topics[i]);
      out.writeByte(TopicQoS[i]);
    }
    return toBytes(MQIpdp.SUBSCRIBE, bytes.toByteArray());
  }

  /**
   * Only a broker receives subscriptions: a client ignores one.
   */
  public void process(MQIpdp engine) {
  }
}
