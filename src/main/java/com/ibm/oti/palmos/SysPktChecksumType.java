package com.ibm.oti.palmos;

/**
 * A checksum packet body.
 */
public class SysPktChecksumType extends MemPtr {

	/* structure size */
	public static final int sizeof = 12;

	public static final int command = 0;
	/**
	 * The filler byte places firstAddr at offset 2. Without it, every later offset would shift by
	 * one.
	 */
	public static final int _filler = 1;
	public static final int firstAddr = 2;
	public static final int numBytes = 6;
	public static final int seed = 8;
	/**
	 * Layout: 1 + 1 + 4 (firstAddr) + 2 + 2 + 2 = 12 = sizeof.
	 */
	public static final int checksum = 10;

	/* Null pointer */
	public static final SysPktChecksumType NULL = new SysPktChecksumType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysPktChecksumType() {

	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysPktChecksumType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysPktChecksumType newArray(int nrElements) {

	SysPktChecksumType obj = new SysPktChecksumType(0);
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysPktChecksumType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysPktChecksumType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysPktChecksumType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysPktChecksumType pointing to the desired element in the array.
 */
public SysPktChecksumType getElementAt(int index) {

	SysPktChecksumType obj = new SysPktChecksumType(0);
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
 * Sets the filler field
 */
public void set_filler(int value) {
	OSBase.setUChar(pointer + _filler, value);
}
/**
 * Returns the filler field
 */
public int get_filler() {
	return OSBase.getUChar(pointer + _filler);
}
/**
 * Sets address of first byte to checksum.
 */
public void setFirstAddr(int value) {
	// firstAddr is 4 bytes at offsets 2 to 5, ending where numBytes begins.
	OSBase.setULong(pointer + firstAddr, value);
}
/**
 * Returns address of first byte to checksum.
 */
public int getFirstAddr() {
	return OSBase.getULong(pointer + firstAddr);
}
/**
 * Sets number of bytes to checksum.
 */
public void setNumBytes(int value) {
	// numBytes is 2 bytes wide, so counts above 65535 do not fit.
	OSBase.setUShort(pointer + numBytes, value);
}
/**
 * Returns number of bytes to checksum.
 */
public int getNumBytes() {
	return OSBase.getUShort(pointer + numBytes);
}
/**
 * Sets initial checksum value.
 */
public void setSeed(int value) {
	// seed at offset 8 and checksum at offset 10 are separate 2-byte fields.
	OSBase.setUShort(pointer + seed, value);
}
/**
 * Returns initial checksum value.
 */
public int getSeed() {
	return OSBase.getUShort(pointer + seed);
}
/**
 * Sets the checksum field.
 */
public void setChecksum(int value) {
	OSBase.setUShort(pointer + checksum, value);
}
/**
 * Returns the checksum field.
 */
public int getChecksum() {
	return OSBase.getUShort(pointer + checksum);
}
}
