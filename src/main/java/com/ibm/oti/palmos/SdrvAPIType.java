/*
 * Describes a 24-byte native table of six driver entry points, each a 4-byte code address. Setters
 * store the address held by a Callback, and getters wrap the stored address in a new Callback. The
 * slots sit at offsets 0, 4, 8, 12, 16 and 20, so 6 × 4 = 24 matches sizeof.
 */
package com.ibm.oti.palmos;

/**
* Device Driver Routine Prototypes
*/
public class SdrvAPIType extends MemPtr {
	public final static int sizeof = 24;

	public final static SdrvAPIType NULL = new SdrvAPIType(0);
	
	public SdrvAPIType () {
	  // Allocates sizeof bytes for a new table, whereas the other constructors point at existing
	  // memory.
	  alloc (sizeof);
	}
	
	/**
	 * Constructs an instance at <code>offset</code> within another object.
	 */
	public SdrvAPIType(MemPtr other, int offset) {
		super(other, offset);
	}
	
	/**
	 * Constructs an instance for the given pointer.
	 */
	public SdrvAPIType(int pointer) {
		super(pointer);
	}
	
	/**
	 * Constructs an instance referring to the same memory as another object.
	 */
	public SdrvAPIType(MemPtr other) {
	  super(other);
	}
	
  
	public void setDrvOpen (Callback open) {
	  // Stores only the callback's address; a Java null argument throws NullPointerException.
	  OSBase.setPointer (pointer + drvOpen, open.pointer);
	}
	public Callback getDrvOpen () {
	  // Returns a new Callback on every call, even when the stored address is unchanged.
	  return new Callback (OSBase.getPointer (pointer + drvOpen));
	}
  
	public void setDrvClose (Callback close) {
	  OSBase.setPointer (pointer + drvClose, close.pointer);
	}
	public Callback getDrvClose () {
	  return new Callback (OSBase.getPointer (pointer + drvClose));
	}
  
	public void setDrvControl (Callback control) {
	  OSBase.setPointer (pointer + drvControl, control.pointer);
	}
	public Callback getDrvControl () {
	  return new Callback (OSBase.getPointer (pointer + drvControl));
	}
  
	public void setDrvStatus (Callback status) {
	  OSBase.setPointer (pointer + drvStatus, status.pointer);
	}
	public Callback getDrvStatus () {
	  return new Callback (OSBase.getPointer (pointer + drvStatus));
	}
  
	public void setDrvReadChar (Callback readChar) {
	  OSBase.setPointer (pointer + drvReadChar, readChar.pointer);
	}
	public Callback getDrvReadChar () {
	  return new Callback (OSBase.getPointer (pointer + drvReadChar));
	}
  
	public void setDrvWriteChar (Callback writeChar) {
	  OSBase.setPointer (pointer + drvWriteChar, writeChar.pointer);
	}
	public Callback getDrvWriteChar () {
	  return new Callback (OSBase.getPointer (pointer + drvWriteChar));
	}
  
	/**
	 * The offsets step by 4 because each slot holds one pointer.
	 */
	public final static int drvOpen = (0);
  
	public final static int drvClose = (4);
  
	public final static int drvControl = (8);
  
	public final static int drvStatus = (12);
  
	public final static int drvReadChar = (16);
  
	public final static int drvWriteChar = (20);
}
