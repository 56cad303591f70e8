package com.ibm.MQIsdp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * A WMQtt packet. Its fixed header is one byte of type (high nibble) and
 * flags (DUP 0x08, QoS 0x06, RETAIN 0x01), then the remaining length in
 * base-128 digits, low digit first, with 0x80 marking that more follow.
 */
public abstract class MQIpdpPacket {

  public boolean DUP = false;

  public int QoS = 0;

  public boolean RETAIN = false;

  /**
   * The message id, for the packets that carry one.
   */
  public int MsgID = 0;

  protected MQIpdpPacket() {
  }

  /**
   * Decodes the flags of the fixed header of a whole packet whose fixed
   * header is hlen bytes long.
   */
  protected MQIpdpPacket(byte[] packet, int hlen) {
    DUP = (packet[0] & 0x08) != 0;
    QoS = (packet[0] >> 1) & 0x03;
    RETAIN = (packet[0] & 0x01) != 0;
  }

  /**
   * The whole packet, ready to write.
   */
  public abstract byte[] toBytes() throws IOException;

  /**
   * Hands this packet to the matching process method of the engine.
   */
  public abstract void process(MQIpdp engine);

  /**
   * The whole packet of a type with the body given.
   */
  protected byte[] toBytes(int type, byte[] body) {
    ByteArrayOutputStream out = new ByteArrayOutputStream(body.length + 5);
    out.write((type << 4) | (DUP ? 0x08 : 0) | (QoS << 1) | (RETAIN ? 0x01 : 0));
    int length = body.length;
    do {
      int digit = length % 128;
      length = length / 128;
      out.write(length > 0 ? digit | 0x80 : digit);
    } while (length > 0);
    out.write(body, 0, body.length);
    return out.toByteArray();
  }

  /**
   * The body of a packet carrying only its message id.
   */
  protected byte[] msgIdBody() {
    return new byte[] {(byte) (MsgID >> 8), (byte) MsgID};
  }

  /**
   * A stream over the body of a whole packet.
   */
  protected static DataInputStream body(byte[] packet, int hlen) {
    return new DataInputStream(new ByteArrayInputStream(packet, hlen, packet.length - hlen));
  }

  /**
   * The message id at the start of the body of a whole packet.
   */
  protected static int readMsgId(byte[] packet, int hlen) {
    return ((packet[hlen] & 0xff) << 8) | (packet[hlen + 1] & 0xff);
  }
}
