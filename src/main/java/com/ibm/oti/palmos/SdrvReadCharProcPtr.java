package com.ibm.oti.palmos;

/**
* Arguments of the driver read-char callback.
*/
public class SdrvReadCharProcPtr extends MemPtr {
  /**
   * The driver data address is at offset 0, as in the other driver argument blocks.
   */
  public final static int drvrDataP = 0;
  
  public SdrvReadCharProcPtr (int pointer) {
    super (pointer);
  }

  /** Private storage */
  public MemPtr getDrvrDataP () {
    return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
  }
}
