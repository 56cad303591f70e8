package com.ibm.oti.palmos;

/**
 * A 24-byte scroll bar record: an 8-byte rectangle followed by eight 2-byte fields.
 */
public class ScrollBarType extends MemPtr {
	public final static int sizeof = 24;

	public final static ScrollBarType NULL = new ScrollBarType(0);
	
	public ScrollBarType () {
	  alloc (sizeof);
	}
	
	/**
	 * Constructs an instance of ScrollBarType which refers to an array of 
	 * elements of the type. <code>nrElements</code> is the number of
	 * elements in the array. ScrollBarType.newArray(...).getElementAt(index) 
	 * gets the element at the index in the array.
	 */
	public static ScrollBarType newArray(int nrElements) {
		ScrollBarType instance = new ScrollBarType(0);
		instance.alloc(sizeof * nrElements);
		return instance;
	}
	
	/**
	 * Constructs an instance at <code>offset</code> within another object.
	 */
	public ScrollBarType(MemPtr other, int offset) {
		super(other, offset);
	}
	
	/**
	 * Constructs an instance for the given pointer.
	 */
	public ScrollBarType(int pointer) {
		super(pointer);
	}
	
	/**
	 * Constructs an instance referring to the same memory as another object.
	 */
	public ScrollBarType(MemPtr other) {
	  super(other);
	}
	
	/**
	 * Constructs an instance which refers to the element of the array at the 
	 * position <code>index</code> 
	 */
	public ScrollBarType getElementAt(int index) {
		ScrollBarType p = new ScrollBarType(0);
		// Index 2 starts at byte 48.
		p.baseOn(this, index * ScrollBarType.sizeof);
		return p;
	}
  
	/**
	* The bounding rectangle of the scroll bar
	*
	*/
	public RectangleType getBounds () {
	  // Returns a view into this record at offset 0, so changes made through it alter the scroll
	  // bar itself.
	  return new RectangleType (this, bounds);
	}
  
	/** The id of the scroll bar. */
	public void setId (int id) {
	  // The class name is needed because the parameter id hides the offset constant.
	  OSBase.setUShort (pointer + ScrollBarType.id, id);
	}
	public int getId () {
	  return OSBase.getUShort (pointer + id);
	}
  
	/** The attribute bits of the scroll bar. */
	public ScrollBarAttrType getAttr () {
	  // Returns a view of the 2-byte attribute word at offset 10, not a copy.
	  return new ScrollBarAttrType (this, attr);
	}
  
	/**
	* The value that the scroll bar represents.  For instance, a value of
	*  zero might indicate that the scrollable text is at the top.
	*
	*/
	public void setValue (int value) {
	  // Stored as a signed 16-bit value, as are the minimum, maximum, page size and position
	  // fields.
	  OSBase.setShort (pointer + ScrollBarType.value, value);
	}
	public int getValue () {
	  return OSBase.getShort (pointer + value);
	}
  
	/** The smallest value allowed. */
	public void setMinValue (int minValue) {
	  OSBase.setShort (pointer + ScrollBarType.minValue, minValue);
	}
	public int getMinValue () {
	  return OSBase.getShort (pointer + minValue);
	}
  
	/** The largest value allowed. */
	public void setMaxValue (int maxValue) {
	  OSBase.setShort (pointer + ScrollBarType.maxValue, maxValue);
	}
	public int getMaxValue () {
	  return OSBase.getShort (pointer + maxValue);
	}
  
	/** Number of items that fit per page. */
	public void setPageSize (int pageSize) {
	  OSBase.setShort (pointer + ScrollBarType.pageSize, pageSize);
	}
	public int getPageSize () {
	  return OSBase.getShort (pointer + pageSize);
	}
  
	/** Position of the pen in the car */
	public void setPenPosInCar (int s) {
	  OSBase.setShort (pointer + penPosInCar, s);
	}
	public int getPenPosInCar () {
	  return OSBase.getShort (pointer + penPosInCar);
	}
  
	public void setSavePos (int s) {
	  OSBase.setShort (pointer + savePos, s);
	}
	public int getSavePos () {
	  return OSBase.getShort (pointer + savePos);
	}
  
	public final static int bounds = (0);
  
	public final static int id = (bounds + RectangleType.sizeof);
  
	public final static int attr = (id + 2);
  
	public final static int value = (attr + 2);
  
	public final static int minValue = (value + 2);
  
	public final static int maxValue = (minValue + 2);
  
	public final static int pageSize = (maxValue + 2);
  
	public final static int penPosInCar = (pageSize + 2);
  
	/**
	 * The offsets chain as bounds 0, id 8, attr 10, value 12, minValue 14, maxValue 16, pageSize
	 * 18, penPosInCar 20 and savePos 22, ending at 24, which is sizeof.
	 */
	public final static int savePos = (penPosInCar + 2);
}
