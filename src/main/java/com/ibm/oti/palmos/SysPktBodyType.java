package com.ibm.oti.palmos;

/**
 * Actual packet body
 */
public class SysPktBodyType extends MemPtr {

	/* structure size */
	public static final int sizeof = 272;

	/**
	 * One command byte and one filler byte come before data, so data starts at offset 2.
	 */
	public static final int command = 0;
	public static final int _filler = 1;
	public static final int data = 2;
	/**
	 * This is the byte count of data: 2 + 270 = 272 = sizeof, so data runs to the end of the
	 * structure.
	 */
	public static final int dataLength = 270;

	/* Null pointer */
	public static final SysPktBodyType NULL = new SysPktBodyType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysPktBodyType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysPktBodyType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysPktBodyType newArray(int nrElements) {

	SysPktBodyType obj = new SysPktBodyType(0);
	// For example, 2 bodies take 2 * 272 = 544 bytes. Element 1's data starts at 274.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysPktBodyType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysPktBodyType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysPktBodyType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysPktBodyType pointing to the desired element in the array.
 */
public SysPktBodyType getElementAt(int index) {

	SysPktBodyType obj = new SysPktBodyType(0);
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
 * Returns a pointer to a data buffer.
 */
public Int8Ptr getData() {
	// A byte view at offset 2 of this packet. Only indexes 0 to 269 stay inside the structure.
	Int8Ptr obj = new Int8Ptr(this, data);
	return obj;
}
}
