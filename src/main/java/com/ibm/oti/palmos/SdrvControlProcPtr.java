package com.ibm.oti.palmos;

/**
* Arguments of the driver control callback.
*/
public class SdrvControlProcPtr extends MemPtr {
  public final static int drvrDataP = 0;
  
  public final static int controlCode = 4;
  
  /**
   * controlCode takes only 2 bytes, so controlDataP starts at 6, not 8.
   */
  public final static int controlDataP = 6;
  
  public final static int controlDataLenP = 10;
  
    public SdrvControlProcPtr (int pointer) {
    super (pointer);
  }

  /** Private storage */
  public MemPtr getDrvrDataP () {
    return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
  }
  
  /** driver defined control code */
  public int getControlCode () {
    return OSBase.getUShort (pointer + controlCode);
  }
  
  /** driver defined control data */
  public MemPtr getControlDataP () {
    return new MemPtr (OSBase.getPointer (pointer + controlDataP));
  }
  
  /** length of control data */
  public Int16Ptr getControlDataLenP () {
    // Wraps the address stored at offset 10, not the field itself.
    return new Int16Ptr (OSBase.getPointer (pointer + controlDataLenP));
  }
}
