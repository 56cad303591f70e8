/*
 * Turns an unsubscribe into bytes and back. toBytes writes the message id as two big-endian bytes,
 * then each topic as a UTF string with a two-byte length. The byte-array constructor reads the
 * same layout back from the body after the fixed header.
 */
package com.ibm.MQIsdp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The UNSUBSCRIBE packet: the message id, then each topic. It is sent with
 * QoS 1.
 */
public class MQIpdpUnsubscribe extends MQIpdpPacket {

  public String[] Topics;

  public MQIpdpUnsubscribe(int msgId, String[] topics) {
    MsgID = msgId;
    QoS = 1;
    Topics = topics;
  }

  public MQIpdpUnsubscribe(byte[] packet, int hlen) throws IOException {
    super(packet, hlen);
    DataInputStream in = body(packet, hlen);
    MsgID = in.readUnsignedShort();
    Vector topics = new Vector();
    // Topics are read until the body is used up, so a body holding only the message id gives an
    // empty array.
    while (in.available() > 0)
      topics.addElement(in.readUTF());
    Topics = new String[topics.size()];
    topics.copyInto(Topics);
  }

  public byte[] toBytes() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeShort(MsgID);
    for (int i = 0; i < Topics.length; i++)
      out.writeUTF(Topics[i]);
    return toBytes(MQIpdp.UNSUBSCRIBE, bytes.toByteArray());
  }

  /**
   * Only a broker receives unsubscriptions: a client ignores one.
   */
  public void process(MQIpdp engine) {
  }
}
