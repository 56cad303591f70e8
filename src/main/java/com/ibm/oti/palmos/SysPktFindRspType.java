package com.ibm.oti.palmos;

/**
 * Find response packet.
 */
public class SysPktFindRspType extends MemPtr {

	/* structure size */
	public static final int sizeof = 8;

	public static final int command = 0;
	public static final int _filler = 1;
	/**
	 * addr is 4 bytes at offsets 2 to 5, followed by the found byte at offset 6.
	 */
	public static final int addr = 2;
	public static final int found = 6;
	/**
	 * Layout: 1 + 1 + 4 + 1 + 1 = 8 = sizeof.
	 */
	public static final int padding = 7;

	/* Null pointer */
	public static final SysPktFindRspType NULL = new SysPktFindRspType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysPktFindRspType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysPktFindRspType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysPktFindRspType newArray(int nrElements) {

	SysPktFindRspType obj = new SysPktFindRspType(0);
	// For example, 5 responses take 5 * 8 = 40 bytes.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysPktFindRspType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysPktFindRspType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysPktFindRspType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysPktFindRspType pointing to the desired element in the array.
 */
public SysPktFindRspType getElementAt(int index) {

	SysPktFindRspType obj = new SysPktFindRspType(0);
	// Element i starts i * 8 bytes past this address. The index must be below the allocated count.
	obj.baseOn(this, index * sizeof);
	return obj;
}
/**
 * Sets the command field.
 */
public void setCommand(int value) {
	OSBase.setUChar(pointer + command, value);
}
/**
 * Returns the command field.
 */
public int getCommand() {
	return OSBase.getUChar(pointer + command);
}
/**
 * Sets the filler field.
 */
public void set_filler(int value) {
	OSBase.setUChar(pointer + _filler, value);
}
/**
 * Returns the filler field.
 */
public int get_filler() {
	return OSBase.getUChar(pointer + _filler);
}
/**
 * Sets the address the string was found.
 */
public void setAddr(int value) {
	OSBase.setULong(pointer + addr, value);
}
/**
 * Returns the address the string was found.
 */
public int getAddr() {
	// The address is read as a signed Java int, so addresses at or above 0x80000000 appear
	// negative.
	return OSBase.getULong(pointer + addr);
}
/**
 * Sets whether the string was found.
 */
public void setFound(int value) {
	// found is a single byte, so only 0 to 255 fits.
	OSBase.setUChar(pointer + found, value);
}
/**
 * Returns whether the string was found.
 */
public int getFound() {
	return OSBase.getUChar(pointer + found);
}
/**
 * Sets the padding flag
 */
public void setPadding(int value) {
	OSBase.setUChar(pointer + padding, value);
}
/**
 * Returns the padding flag
 */
public int getPadding() {
	return OSBase.getUChar(pointer + padding);
}
}
