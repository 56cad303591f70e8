package com.ibm.mqe.trace;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Description : Binary trace recorder for MIDP which collects the trace data
 * either in an RMS record store or in a byte array and can post it to a URL.
 */

public class MQeTraceToBinaryMidp extends MQeTraceToBinary {

  public static short[] version = { 2, 0, 1, 1 };

  /** Trace file footer due to closing of tracing */
  public static final short FOOTER_BECAUSE_OF_CLOSE = -24001;

  /** Default URL or the destination trace servlet */
  public static final String DEFAULT_URL = "http://localhost:1981/examples/servlet/examples.trace.MQeTraceServlet";

  private static final String DEFAULT_STORE = "Trace_Store";

  private RecordStore store;

  private byte[] data;

  /** true - trace to RMS; false - trace to byte array. */
  private boolean traceToRMS;

  /**
   * Create a new instance.
   * 
   * @param traceToRMS true - trace to RMS; false - trace to byte array
   */
  public MQeTraceToBinaryMidp(boolean traceToRMS) {
    // This must be set before writeHeader, because writeRecord branches on it.
    this.traceToRMS = traceToRMS;
    if (traceToRMS) {
	  try {
	    // Any earlier store is discarded so each RMS trace starts empty. If deletion fails, for
	    // example because no store exists, the failure is ignored.
	    RecordStore.deleteRecordStore(DEFAULT_STORE);
	  } catch (Exception e) {}
    }

    writeHeader();
  }

  /**
   * Append the record to either the RMS store or the byte array
   * 
   * @return boolean true if sucess ful in writing the dat a otherwise false
   */
  boolean writeRecord(byte[] rawData) {
    if (traceToRMS) {
      RecordStore s = getRecordStore();
      if (s == null)
        return false;

      try {
        // All trace data is kept in a single record, which getData reads as record 1. Each write
        // copies the whole record plus the new bytes, so a 100-byte record followed by a 20-byte
        // write is rewritten as 120 bytes.
        if (s.getNumRecords() == 0)
          s.addRecord(rawData, 0, rawData.length);
        else {
          byte[] newData = new byte[s.getRecord(s.getNumRecords()).length + rawData.length];
          System.arraycopy(s.getRecord(s.getNumRecords()), 0, newData, 0, s.getRecord(s.getNumRecords()).length);
          System.arraycopy(rawData, 0, newData, s.getRecord(s.getNumRecords()).length, rawData.length);
          s.setRecord(s.getNumRecords(), newData, 0, newData.length);
        }
      } catch (RecordStoreException e) {
        return false;
      }

    } else {
      // The first write keeps the caller's array itself. Later writes allocate a new combined
      // array.
      if (data == null)
        data = rawData;
      else {
        byte[] newData = new byte[data.length + rawData.length];
        System.arraycopy(data, 0, newData, 0, data.length);
        System.arraycopy(rawData, 0, newData, data.length, rawData.length);
        data = newData;
      }
    }

    return true;
  }

  /**
   * Stack traces are not available, always returns null.
   */

  String throwableStackTrace(Throwable throwable) {
    return null;
  }

  private RecordStore getRecordStore() {
    if (store == null) {
      try {
        // The store is created if missing. On failure null is returned, and the next call tries
        // again.
        store = RecordStore.openRecordStore(DEFAULT_STORE, true);
      } catch (RecordStoreException e) {
        return null;
      }
    }
    return store;
  }

  /**
   * Stop the trace recorder. This is to close any connections or streams being
   * used.
   */
  public void stop() {
    // No footer is written here. Only sendDataToURL appends one.
    if (traceToRMS) {
	  closeRecordStore();
    }
  }

  private boolean closeRecordStore() {
    if (store != null) {
      try {
		store.closeRecordStore();
      } catch (RecordStoreException e) {
    	return false;
      }
      // Clearing the reference makes a later write reopen the store.
      store = null;
    }
    return true;
  }

  /**
   * Write a Header
   */
  protected void writeHeader() {
    writeRecord(getHeader());
  }

  /**
   * Write a footer
   */
  protected void writeFooter() {
    writeRecord(getFooter(FOOTER_BECAUSE_OF_CLOSE));
  }

  /**
   * @return Returns the data.
   */
  public byte[] getData() {
    if (traceToRMS) {
      RecordStore s = getRecordStore();
      if (s != null) {
        try {
          return s.getRecord(1);
        } catch (RecordStoreException e) {
          return null;
        }
      } else
        return null;
    } else
      return data;
  }

  /**
   * Send current trace data to the desired URL.
   * 
   * Default URL is "http://localhost:1981/examples/servlet/examples.trace.MQeTraceServlet".
   */
  public boolean sendDataToURL() {
    return sendDataToURL(DEFAULT_URL);
  }

  /**
   * Send current trace data to the desired URL.
   */
  public boolean sendDataToURL(String url) {
    // A footer is appended on every call, so sending twice leaves two footers in the data.
    writeFooter();
    return sendData(getData(), url);
  }

  /**
   * Send the contents of the RMS trace data store to the desired URL.
   * 
   * Default URL is
   * "http://localhost:1981/examples/servlet/examples.trace.MQeTraceServlet".
   */
  public static boolean sendRMSDataToURL() {
    return sendRMSDataToURL(DEFAULT_URL);
  }

  /**
   * Send the contents of the RMS trace data store to the desired URL.
   */
  public static boolean sendRMSDataToURL(String url) {
    try {
      // The store is not created here. A missing store throws, and false is returned. This works
      // without an instance.
      RecordStore s = RecordStore.openRecordStore(DEFAULT_STORE, false);
      byte[] data;
      try {
        data = s.getRecord(1);
      } finally {
        s.closeRecordStore();
      }

      return sendData(data, url);
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Connect to specified URL and send the given byte array. 
   */
  protected static boolean sendData(byte[] data, String url) {
    try {
      HttpConnection c = (HttpConnection)Connector.open(url);
      try {
        c.setRequestMethod(HttpConnection.POST);
        c.setRequestProperty("Content-Type", "application/octet-stream");
        c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
        // A null array is sent as an empty body with Content-Length 0.
        c.setRequestProperty("Content-Length", Integer.toString(data != null ? data.length : 0));

        OutputStream os=((OutputConnection)c).openOutputStream();
        try {
          if (data!=null) {
            os.write(data);
          }
        } finally {
          os.close();
        }
      } finally {
        ((Connection)c).close();
      }

      // The response is never read. true only means the writes raised no IOException, and any
      // other exception propagates.
      return true;
    } catch(IOException e) {
	  return false;
    }
	
  }
}
