/*
 * Reads the write-character callback's arguments at pointer: the driver-data address at offset 0
 * and a one-byte character at offset 4.
 */
package com.ibm.oti.palmos;

/**
* Arguments of the driver write-char callback.
*/
public class SdrvWriteCharProcPtr extends MemPtr {
  public final static int drvrDataP = 0;
  
  public final static int aChar = 4;
  
  public SdrvWriteCharProcPtr (int pointer) {
    super (pointer);
  }

  /** Private storage */
  public MemPtr getDrvrDataP () {
    return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
  }
  
  public int getAChar () {
    // Reads one unsigned byte, so the result runs from 0 to 255.
    return OSBase.getUChar (pointer + aChar);
  }
}
