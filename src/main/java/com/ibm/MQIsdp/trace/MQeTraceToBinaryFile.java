package com.ibm.MQIsdp.trace;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.ibm.MQIsdp.MQeTraceHandler;

/**
 * Appends the trace points of the WMQtt client, in binary, to the file MQIsdpTrace.trc in the
 * working folder. A record is the time in milliseconds (long), the trace point number (short),
 * its type bits (long) and its insert as a UTF string (empty when there is none), all big-endian
 * as DataOutputStream writes them; each record is on the file when traceMessage returns.
 */
public class MQeTraceToBinaryFile implements MQeTraceHandler {

  public static final String FILE_NAME = "MQIsdpTrace.trc";

  public synchronized void traceMessage(Object source, short number, long type, Object insert) {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream record = new DataOutputStream(bytes);
      record.writeLong(System.currentTimeMillis());
      record.writeShort(number);
      record.writeLong(type);
      record.writeUTF(insert == null ? "" : insert.toString());
      FileOutputStream file = new FileOutputStream(FILE_NAME, true);
      try {
        bytes.writeTo(file);
      } finally {
        file.close();
      }
    } catch (IOException e) {
      // A record that cannot be written is lost; the client goes on.
    }
  }
}
