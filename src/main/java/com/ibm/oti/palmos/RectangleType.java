package com.ibm.oti.palmos;

/**
 * An 8-byte rectangle of four signed 16-bit fields: top-left x, top-left y, width and height.
 */
public class RectangleType extends MemPtr {
	public final static int sizeof = 8;

	public final static RectangleType NULL = new RectangleType(0);
	
	public RectangleType () {
	  alloc (sizeof);
	}
	
	/**
	 * Constructs an instance of RectangleType which refers to an array of 
	 * elements of the type. <code>nrElements</code> is the number of
	 * elements in the array. RectangleType.newArray(...).getElementAt(index) 
	 * gets the element at the index in the array.
	 */
	public static RectangleType newArray(int nrElements) {
		RectangleType instance = new RectangleType(0);
		instance.alloc(sizeof * nrElements);
		return instance;
	}
	
	/**
	 * Constructs an instance at <code>offset</code> within another object.
	 */
	public RectangleType(MemPtr other, int offset) {
		super(other, offset);
	}
	
	/**
	 * Constructs an instance for the given pointer.
	 */
	public RectangleType(int pointer) {
		super(pointer);
	}
	
	/**
	 * Constructs an instance referring to the same memory as another object.
	 */
	public RectangleType(MemPtr other) {
	  super(other);
	}
	
	/**
	 * Constructs an instance which refers to the element of the array at the 
	 * position <code>index</code> 
	 */
	public RectangleType getElementAt(int index) {
		RectangleType p = new RectangleType(0);
		// Index 3 starts at byte 24.
		p.baseOn(this, index * RectangleType.sizeof);
		return p;
	}
  
	/** top-left X coordinate */
	public void setTopLeftX (int x) {
	  // Stored as a signed 16-bit value.
	  OSBase.setShort (pointer + topLeftX, x);
	}
	public int getTopLeftX () {
	  return OSBase.getShort (pointer + topLeftX);
	}
  
	/** top-left Y coordinate */
	public void setTopLeftY (int y) {
	  OSBase.setShort (pointer + topLeftY, y);
	}
	public int getTopLeftY () {
	  return OSBase.getShort (pointer + topLeftY);
	}
  
	/** x-extent, width */
	public void setExtentX (int x) {
	  OSBase.setShort (pointer + extentX, x);
	}
	public int getExtentX () {
	  return OSBase.getShort (pointer + extentX);
	}
  
	/** y-extent, height */
	public void setExtentY (int y) {
	  OSBase.setShort (pointer + extentY, y);
	}
	public int getExtentY () {
	  return OSBase.getShort (pointer + extentY);
	}
  
	/**
	 * The offsets are 0, 2, 4 and 6, each 2 bytes after the last, for a total of 8 bytes, which is
	 * sizeof. ScrollBarType embeds this record at its offset 0.
	 */
	public final static int topLeftX = (0);
  
	public final static int topLeftY = (topLeftX + 2);
  
	public final static int extentX = (topLeftY + 2);
  
	public final static int extentY = (extentX + 2);
}
