package com.ibm.MQIsdp;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The CONNECT packet, which only a client sends: the protocol name
 * "MQIsdp" and version 3, the connect flags (clean session 0x02, will 0x04,
 * will QoS in bits 3 and 4, will retain 0x20), the keepalive in seconds, the
 * client id, and the will topic and message when there is a will.
 */
public class MQIpdpConnect extends MQIpdpPacket {

  public static final String PROTOCOL_NAME = "MQIsdp";

  public static final int PROTOCOL_VERSION = 3;

  public String ClientId;

  public boolean CleanSession;

  public short KeepAlive;

  public String WillTopic;

  public int WillQoS;

  public String WillMessage;

  public boolean WillRetain;

  public MQIpdpConnect(String clientId, boolean cleanSession, short keepAlive,
      String willTopic, int willQoS, String willMessage, boolean willRetain) {
    ClientId = clientId;
    CleanSession = cleanSession;
    KeepAlive = keepAlive;
    WillTopic = willTopic;
    WillQoS = willQoS;
    WillMessage = willMessage;
    WillRetain = willRetain;
  }

  public byte[] toBytes() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeUTF(PROTOCOL_NAME);
    out.writeByte(PROTOCOL_VERSION);
    boolean will = WillTopic != null;
    int flags = CleanSession ? 0x02 : 0;
    if (will)
      flags |= 0x04 | (WillQoS << 3) | (WillRetain ? 0x20 : 0);
    out.writeByte(flags);
    out.writeShort(KeepAlive);
    out.writeUTF(ClientId);
    if (will) {
      out.writeUTF(WillTopic);
      out.writeUTF(WillMessage == null ? "" : WillMessage);
    }
    return toBytes(MQIpdp.CONNECT, bytes.toByteArray());
  }

  public void process(MQIpdp engine) {
  }
}
