package com.ibm.oti.palmos;

/**
* Arguments of the driver close callback.
*/
public class SdrvCloseProcPtr extends MemPtr {
  /**
   * The driver data address sits at offset 0 of the argument block.
   */
  public final static int drvrDataP = 0;
  
  public SdrvCloseProcPtr (int pointer) {
    super (pointer);
  }

  /** Private storage */
  public MemPtr getDrvrDataP () {
    return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
  }
}
