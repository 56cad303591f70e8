package com.ibm.oti.palmos;

/**
* Parameter block for a custom print routine.
*/
public class PutStringF extends MemPtr {
  /**
   * Both fields are 4-byte addresses read from the block at pointer.
   */
  public final static int a0 = 0;
  public final static int stringP = 4;

  public PutStringF (int pointer) {
    super (pointer);
  }

  public MemPtr getA0 () {
    return new MemPtr (OSBase.getPointer (pointer + a0));
  }

  /**
  * The formatted string.
  */
  public CharPtr getStringP () {
    return new CharPtr (OSBase.getPointer (pointer + stringP));
  }
}
