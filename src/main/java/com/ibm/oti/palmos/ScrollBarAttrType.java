package com.ibm.oti.palmos;

/**
* Transient state bits
*/
public class ScrollBarAttrType extends MemPtr {
	/**
	 * One 16-bit word holds all the attribute bits, so every field offset is 0.
	 */
	public final static int sizeof = 2;

	public final static ScrollBarAttrType NULL = new ScrollBarAttrType(0);
	
	public ScrollBarAttrType () {
	  alloc (sizeof);
	}
	
	/**
	 * Constructs an instance of ScrollBarAttrType which refers to an array of 
	 * elements of the type. <code>nrElements</code> is the number of
	 * elements in the array. ScrollBarAttrType.newArray(...).getElementAt(index) 
	 * gets the element at the index in the array.
	 */
	public static ScrollBarAttrType newArray(int nrElements) {
		ScrollBarAttrType instance = new ScrollBarAttrType(0);
		instance.alloc(sizeof * nrElements);
		return instance;
	}
	
	/**
	 * Constructs an instance at <code>offset</code> within another object.
	 */
	public ScrollBarAttrType(MemPtr other, int offset) {
		super(other, offset);
	}
	
	/**
	 * Constructs an instance for the given pointer.
	 */
	public ScrollBarAttrType(int pointer) {
		super(pointer);
	}
	
	/**
	 * Constructs an instance referring to the same memory as another object.
	 */
	public ScrollBarAttrType(MemPtr other) {
	  super(other);
	}
	
	/**
	 * Constructs an instance which refers to the element of the array at the 
	 * position <code>index</code> 
	 */
	public ScrollBarAttrType getElementAt(int index) {
		ScrollBarAttrType p = new ScrollBarAttrType(0);
		p.baseOn(this, index * ScrollBarAttrType.sizeof);
		return p;
	}
  
	/**
	* Is scroll bar usable by user?
	*
	*/
	public void setUsable (int set) {
	  // set must be 0 or 1. It lands in bit 15 and the rest of the word is kept, so word 0x0300
	  // with set 1 gives 0x8300.
	  OSBase.setShort (pointer + usable, (short) (set << 15 | OSBase.getShort (pointer + usable) & ~0x8000));
	}
	public int getUsable () {
	  return (OSBase.getShort (pointer + usable) & 0x8000) >>> 15;
	}
  
	/**
	* Is scroll bar visible?
	*
	*/
	public void setVisible (int set) {
	  // Same scheme at bit 14; set must be 0 or 1.
	  OSBase.setShort (pointer + visible, (short) (set << 14 | OSBase.getShort (pointer + visible) & ~0x4000));
	}
	public int getVisible () {
	  return (OSBase.getShort (pointer + visible) & 0x4000) >>> 14;
	}
  
	public void setHilighted (int set) {
	  // Same scheme at bit 13.
	  OSBase.setShort (pointer + hilighted, (short) (set << 13 | OSBase.getShort (pointer + hilighted) & ~0x2000));
	}
	public int getHilighted () {
	  return (OSBase.getShort (pointer + hilighted) & 0x2000) >>> 13;
	}
  
	public void setShown (int set) {
	  // Same scheme at bit 12, directly above the activeRegion bits.
	  OSBase.setShort (pointer + shown, (short) (set << 12 | OSBase.getShort (pointer + shown) & ~0x1000));
	}
	public int getShown () {
	  return (OSBase.getShort (pointer + shown) & 0x1000) >>> 12;
	}
  
	/**
	* defines the active region when hittest is called.  Used by the movable scrollbar to
	*  determine if the thumb, the page up, or the page down part of the scroll bar was
	*  clicked.
	* 
	*/
	public void setActiveRegion (int active) {
	  // active must be 0 to 15, since it fills bits 8 to 11; 16 would set the shown bit instead. A
	  // value of 5 becomes 0x0500, and the other bits are kept.
	  OSBase.setShort (pointer + activeRegion, (short) (active << 8 | OSBase.getShort (pointer + activeRegion) & ~0xf00));
	}
	public int getActiveRegion () {
	  // Returns 0 to 15 from bits 8 to 11.
	  return (OSBase.getShort (pointer + activeRegion) & 0xf00) >>> 8;
	}
  
	/**
	 * All five fields share offset 0 and differ only by their masks: 0x8000, 0x4000, 0x2000,
	 * 0x1000 and 0xf00.
	 */
	public final static int usable = (0);
  
	public final static int visible = (0);
  
	public final static int hilighted = (0);
  
	public final static int shown = (0);
  
	public final static int activeRegion = (0);
}
