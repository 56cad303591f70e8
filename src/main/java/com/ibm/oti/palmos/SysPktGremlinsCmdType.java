package com.ibm.oti.palmos;

/**
 * Defines the structure of a Gremlins command packet.
 */
public class SysPktGremlinsCmdType extends MemPtr {

	/* structure size */
	public static final int sizeof = 36;

	public static final int command = 0;
	public static final int _filler = 1;
	/**
	 * action is 2 bytes at offset 2, so data starts at 4.
	 */
	public static final int action = 2;
	public static final int data = 4;
	/**
	 * This is the byte count of data: 4 + 32 = 36 = sizeof, so data fills the rest of the packet.
	 */
	public static final int dataLength = 32;

	/* Null pointer */
	public static final SysPktGremlinsCmdType NULL = new SysPktGremlinsCmdType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysPktGremlinsCmdType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysPktGremlinsCmdType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysPktGremlinsCmdType newArray(int nrElements) {

	SysPktGremlinsCmdType obj = new SysPktGremlinsCmdType(0);
	// For example, 2 packets take 2 * 36 = 72 bytes, and element 1's data starts at offset 40.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysPktGremlinsCmdType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysPktGremlinsCmdType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysPktGremlinsCmdType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysPktGremlinsCmdType pointing to the desired element in the array.
 */
public SysPktGremlinsCmdType getElementAt(int index) {

	SysPktGremlinsCmdType obj = new SysPktGremlinsCmdType(0);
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
 * Sets the _filler field.
 */
public void set_filler(int value) {
	OSBase.setUChar(pointer + _filler, value);
}
/**
 * Returns the _filler field.
 */
public int get_filler() {
	return OSBase.getUChar(pointer + _filler);
}
/**
 * Sets the action to perform.
 */
public void setAction(int value) {
	// action is 2 bytes wide, so values above 65535 do not fit.
	OSBase.setUShort(pointer + action, value);
}
/**
 * Returns the action to perform.
 */
public int getAction() {
	return OSBase.getUShort(pointer + action);
}
/**
 * Returns a pointer to a data buffer.
 */
public Int8Ptr getData() {
	// A byte view at offset 4 of this packet. Only indexes 0 to 31 stay inside the structure.
	Int8Ptr obj = new Int8Ptr(this, data);
	return obj;
}
}
