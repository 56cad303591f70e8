package com.ibm.oti.palmos;

/**
 * Find packet.
 */
public class SysPktFindCmdType extends MemPtr {

	/* structure size */
	public static final int sizeof = 14;

	public static final int command = 0;
	public static final int _filler = 1;
	public static final int firstAddr = 2;
	/**
	 * firstAddr and lastAddr are the 4-byte bounds of the search range, at offsets 2 and 6.
	 */
	public static final int lastAddr = 6;
	/**
	 * numBytes is 2 bytes at offset 10, followed by caseInsensitive at 12 and one padding byte at
	 * 13.
	 */
	public static final int numBytes = 10;
	public static final int caseInsensitive = 12;
	/**
	 * Layout: 1 + 1 + 4 + 4 + 2 + 1 + 1 = 14 = sizeof.
	 */
	public static final int padding = 13;

	/* Null pointer */
	public static final SysPktFindCmdType NULL = new SysPktFindCmdType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysPktFindCmdType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysPktFindCmdType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysPktFindCmdType newArray(int nrElements) {

	SysPktFindCmdType obj = new SysPktFindCmdType(0);
	// For example, 3 find packets take 3 * 14 = 42 bytes.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysPktFindCmdType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysPktFindCmdType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysPktFindCmdType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysPktFindCmdType pointing to the desired element in the array.
 */
public SysPktFindCmdType getElementAt(int index) {

	SysPktFindCmdType obj = new SysPktFindCmdType(0);
	// Element i starts i * 14 bytes past this address. The index must be below the allocated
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
 * Sets the start address of range to search.
 */
public void setFirstAddr(int value) {
	// Addresses are 4-byte values held in a Java int, so addresses at or above 0x80000000 read as
	// negative.
	OSBase.setULong(pointer + firstAddr, value);
}
/**
 * Returns the start address of range to search.
 */
public int getFirstAddr() {
	return OSBase.getULong(pointer + firstAddr);
}
/**
 * Sets the end address of range to search.
 */
public void setLastAddr(int value) {
	OSBase.setULong(pointer + lastAddr, value);
}
/**
 * Returns the end address of range to search.
 */
public int getLastAddr() {
	return OSBase.getULong(pointer + lastAddr);
}
/**
 * Sets the number of bytes field.
 */
public void setNumBytes(int value) {
	// numBytes is 2 bytes wide, so values above 65535 do not fit.
	OSBase.setUShort(pointer + numBytes, value);
}
/**
 * Returns the number of bytes field.
 */
public int getNumBytes() {
	return OSBase.getUShort(pointer + numBytes);
}
/**
 * Sets the case insensitive flag.
 */
public void setCaseInsensitive(int value) {
	// The flag is a single byte at offset 12, so values must fit in 0 to 255.
	OSBase.setUChar(pointer + caseInsensitive, value);
}
/**
 * Returns the case insensitive flag.
 */
public int getCaseInsensitive() {
	return OSBase.getUChar(pointer + caseInsensitive);
}
/**
 * Sets the padding flag.
 */
public void setPadding(int value) {
	OSBase.setUChar(pointer + padding, value);
}
/**
 * Returns the padding flag.
 */
public int getPadding() {
	return OSBase.getUChar(pointer + padding);
}
}
