package com.ibm.oti.palmos;

/**
 * This class only reads fields from the argument block at pointer. It has no setters and no
 * sizeof.
 */
public class ScriptPluginSelectorProcPtr extends MemPtr {
	
	/**
	 * Constructs an instance for the given pointer.
	 */
	public ScriptPluginSelectorProcPtr(int pointer) {
		super(pointer);
	}
	
  public MemPtr getHandle () {
    return new MemPtr (OSBase.getPointer (pointer + handle));
  }

/** Command to specify the action */
  public int getCommand () {
    return OSBase.getUShort (pointer + command);
  }

/** Pointer to buffer with writable data */
  public MemPtr getDataBufferP () {
    return new MemPtr (OSBase.getPointer (pointer + dataBufferP));
  }

/** Pointer to the size of dataBuffer */
  public Int16Ptr getSizeP () {
    // Returns a wrapper on the address stored at offset 10, not on the field itself.
    return new Int16Ptr (OSBase.getPointer (pointer + sizeP));
  }

/** Pointer to the data timeout */
  public Int16Ptr getDataTimeoutP () {
    return new Int16Ptr (OSBase.getPointer (pointer + dataTimeoutP));
  }

/** Pointer to fill in the procedure address */
  public MemPtr getProcAddrP () {
    return new MemPtr (OSBase.getPointer (pointer + procAddrP));
  }

  /**
   * The handle takes 4 bytes and the command takes 2 bytes at 4. Then come 4-byte addresses at 6,
   * 10, 14 and 18.
   */
  public final static int handle = 0;

  public final static int command = 4;

  public final static int dataBufferP = 6;

  public final static int sizeP = 10;

  public final static int dataTimeoutP = 14;

  public final static int procAddrP = 18;
}
