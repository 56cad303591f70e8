package com.ibm.oti.palmos;

/**
 * A communication settings response packet.
 */
public class SysPktCommRspType extends MemPtr {

	/* structure size */
	public static final int sizeof = 10;

	public static final int command = 0;
	public static final int _filler = 1;
	/**
	 * Unlike the command packet, this has no set or padding byte, so baudRate sits at offset 2 and
	 * flags at 6.
	 */
	public static final int baudRate = 2;
	/**
	 * Layout: 1 + 1 + 4 + 4 = 10 = sizeof.
	 */
	public static final int flags = 6;

	/* Null pointer */
	public static final SysPktCommRspType NULL = new SysPktCommRspType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysPktCommRspType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysPktCommRspType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysPktCommRspType newArray(int nrElements) {

	SysPktCommRspType obj = new SysPktCommRspType(0);
	// For example, 4 responses take 4 * 10 = 40 bytes, and element 1's baudRate is at offset 12.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysPktCommRspType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysPktCommRspType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysPktCommRspType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysPktCommRspType pointing to the desired element in the array.
 */
public SysPktCommRspType getElementAt(int index) {

	SysPktCommRspType obj = new SysPktCommRspType(0);
	// Element i starts i * 10 bytes past this address. The index must be below the allocated
	// count.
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
 * Sets the baudRate field.
 */
public void setBaudRate(int value) {
	OSBase.setULong(pointer + baudRate, value);
}
/**
 * Returns the baudRate field.
 */
public int getBaudRate() {
	// The 4-byte field is returned as a signed Java int.
	return OSBase.getULong(pointer + baudRate);
}
/**
 * Sets the flags field.
 */
public void setFlags(int value) {
	OSBase.setULong(pointer + flags, value);
}
/**
 * Returns the flags field.
 */
public int getFlags() {
	return OSBase.getULong(pointer + flags);
}
}
