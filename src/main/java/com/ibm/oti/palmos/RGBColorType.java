package com.ibm.oti.palmos;

/**
* Specification of an RGB color.
*/
public class RGBColorType extends MemPtr {
	/**
	 * Four one-byte fields, index, r, g and b, at offsets 0 to 3.
	 */
	public final static int sizeof = 4;

	public final static RGBColorType NULL = new RGBColorType(0);
	
	public RGBColorType () {
	  alloc (sizeof);
	}
	
	/**
	 * Constructs an instance of RGBColorType which refers to an array of 
	 * elements of the type. <code>nrElements</code> is the number of
	 * elements in the array. RGBColorType.newArray(...).getElementAt(index) 
	 * gets the element at the index in the array.
	 */
	public static RGBColorType newArray(int nrElements) {
		RGBColorType instance = new RGBColorType(0);
		// The block holds nrElements * 4 bytes.
		instance.alloc(sizeof * nrElements);
		return instance;
	}
	
	/**
	 * Constructs an instance at <code>offset</code> within another object.
	 */
	public RGBColorType(MemPtr other, int offset) {
		super(other, offset);
	}
	
	/**
	 * Constructs an instance for the given pointer.
	 */
	public RGBColorType(int pointer) {
		super(pointer);
	}
	
	/**
	 * Constructs an instance referring to the same memory as another object.
	 */
	public RGBColorType(MemPtr other) {
	  super(other);
	}
	
	/**
	 * Constructs an instance which refers to the element of the array at the 
	 * position <code>index</code> 
	 */
	public RGBColorType getElementAt(int index) {
		RGBColorType p = new RGBColorType(0);
		// Index 5 starts at byte 20.
		p.baseOn(this, index * RGBColorType.sizeof);
		return p;
	}
  
	/**
	* Index to the color table entry
	*
	*/
	public void setIndex (int i) {
	  OSBase.setUChar (pointer + index, i);
	}
	public int getIndex () {
	  return OSBase.getUChar (pointer + index);
	}
  
	/** Amount of red */
	public void setR (int r) {
	  // The class name is needed because the parameter r hides the offset constant of the same
	  // name.
	  OSBase.setUChar (pointer + RGBColorType.r, r);
	}
	public int getR () {
	  // There is no parameter here, so r names the offset constant.
	  return OSBase.getUChar (pointer + r);
	}
  
	/** Amount of green */
	public void setG (int g) {
	  OSBase.setUChar (pointer + RGBColorType.g, g);
	}
	public int getG () {
	  return OSBase.getUChar (pointer + g);
	}
  
	/** Amount of blue */
	public void setB (int b) {
	  OSBase.setUChar (pointer + RGBColorType.b, b);
	}
	public int getB () {
	  return OSBase.getUChar (pointer + b);
	}
  
	/**
	 * The offsets follow one another a byte apart, 0, 1, 2 and 3, which fills sizeof 4.
	 */
	public final static int index = (0);
  
	public final static int r = (index + 1);
  
	public final static int g = (r + 1);
  
	public final static int b = (g + 1);
}
