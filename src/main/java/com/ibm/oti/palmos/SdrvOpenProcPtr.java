/*
 * Reads the open callback's argument block at pointer: a driver-data address at 0, a 4-byte baud
 * rate at 4, and two more addresses at 8 and 12.
 */
package com.ibm.oti.palmos;

/**
* Arguments of the driver open callback.
*/
public class SdrvOpenProcPtr extends MemPtr {
  public final static int drvrDataP = 0;
  
  public final static int baudRate = 4;
  
  public final static int portP = 8;
  
  public final static int saveDataProc = 12;
  
    public SdrvOpenProcPtr (int pointer) {
    super (pointer);
  }

  /** Private storage */
  public PtrPtr getDrvrDataP () {
    // Wraps the address stored at offset 0 as a PtrPtr rather than as a plain MemPtr.
    return new PtrPtr (OSBase.getPointer (pointer + drvrDataP));
  }
  
  /** Baud rate the driver was opened with */
  public int getBaudRate () {
    return OSBase.getULong (pointer + baudRate);
  }
  
  public MemPtr getPortP () {
    return new MemPtr (OSBase.getPointer (pointer + portP));
  }
  
  public MemPtr getSaveDataProc () {
    return new MemPtr (OSBase.getPointer (pointer + saveDataProc));
  }
}
