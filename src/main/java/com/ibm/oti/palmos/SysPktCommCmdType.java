package com.ibm.oti.palmos;

/**
 * A communication settings command packet body.
 */
public class SysPktCommCmdType extends MemPtr {

	/* structure size */
	public static final int sizeof = 12;

	public static final int command = 0;
	public static final int _filler = 1;
	/**
	 * set and padding are single bytes at 2 and 3, which bring baudRate to offset 4.
	 */
	public static final int set = 2;
	public static final int padding = 3;
	public static final int baudRate = 4;
	/**
	 * Layout: four single bytes + 4 (baudRate) + 4 (flags) = 12 = sizeof.
	 */
	public static final int flags = 8;

	/* Null pointer */
	public static final SysPktCommCmdType NULL = new SysPktCommCmdType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysPktCommCmdType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysPktCommCmdType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysPktCommCmdType newArray(int nrElements) {

	SysPktCommCmdType obj = new SysPktCommCmdType(0);
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysPktCommCmdType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysPktCommCmdType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysPktCommCmdType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysPktCommCmdType pointing to the desired element in the array.
 */
public SysPktCommCmdType getElementAt(int index) {

	SysPktCommCmdType obj = new SysPktCommCmdType(0);
	// Element i starts i * 12 bytes past this address. The index must be below the allocated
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
 * Sets which items are applied.
 */
public void setSet(int value) {
	// set is one byte wide, so values must fit in 0 to 255.
	OSBase.setUChar(pointer + set, value);
}
/**
 * Returns which items are applied.
 */
public int getSet() {
	return OSBase.getUChar(pointer + set);
}
/**
 * Sets the padding field.
 */
public void setPadding(int value) {
	OSBase.setUChar(pointer + padding, value);
}
/**
 * Returns the padding field.
 */
public int getPadding() {
	return OSBase.getUChar(pointer + padding);
}
/**
 * Sets the baudRate field.
 */
public void setBaudRate(int value) {
	// baudRate is a 4-byte value held in a Java int, so values at or above 0x80000000 read as
	// negative.
	OSBase.setULong(pointer + baudRate, value);
}
/**
 * Returns the baudRate field.
 */
public int getBaudRate() {
	return OSBase.getULong(pointer + baudRate);
}
/**
 * Sets the flags field.
 */
public void setFlags(int value) {
	// flags occupies the last 4 bytes, offsets 8 to 11.
	OSBase.setULong(pointer + flags, value);
}
/**
 * Returns the flags field.
 */
public int getFlags() {
	return OSBase.getULong(pointer + flags);
}
}
