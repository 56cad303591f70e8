package com.ibm.oti.palmos;

/**
 * Mailbox message
 */
public class SysMailboxMsgType extends MemPtr {

	/* structure size */
	public static final int sizeof = 12;

	/**
	 * data is three 4-byte elements filling the whole structure: 3 * 4 = 12 = sizeof.
	 */
	public static final int data = 0;
	/**
	 * This is the element count of data, not its byte count.
	 */
	public static final int dataLength = 3;

	/* Null pointer */
	public static final SysMailboxMsgType NULL = new SysMailboxMsgType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysMailboxMsgType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysMailboxMsgType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysMailboxMsgType newArray(int nrElements) {

	SysMailboxMsgType obj = new SysMailboxMsgType(0);
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysMailboxMsgType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysMailboxMsgType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysMailboxMsgType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysMailboxMsgType pointing to the desired element in the array.
 */
public SysMailboxMsgType getElementAt(int index) {

	SysMailboxMsgType obj = new SysMailboxMsgType(0);
	obj.baseOn(this, index * sizeof);
	return obj;
}
/**
 * Returns a pointer to a data buffer.
 */
public Int32Ptr getData() {
	// A view at offset 0 of this message, so writes through it change this structure in place.
	Int32Ptr obj = new Int32Ptr(this, data);
	return obj;
}
}
