package com.ibm.oti.palmos;

/**
 * A library table entry.
 */
public class SysLibTblEntryType extends MemPtr {

	/* structure size */
	public static final int sizeof = 16;

	/** the library dispatch table */
	public static final int dispatchTblP = 0;
	/** library globals */
	public static final int globalsP = 4;
	/** database ID */
	public static final int dbID = 8;
	/** code resource handle */
	public static final int codeRscH = 12;

	/* Null pointer */
	public static final SysLibTblEntryType NULL = new SysLibTblEntryType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysLibTblEntryType() {

	// Allocates one 16-byte entry holding four 4-byte fields at offsets 0, 4, 8 and 12.
	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysLibTblEntryType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysLibTblEntryType newArray(int nrElements) {

	// Built with address 0 rather than the no-argument constructor, which would allocate a single
	// entry before the array allocation.
	SysLibTblEntryType obj = new SysLibTblEntryType(0);
	// The entries are contiguous. For example, 3 entries take 3 * 16 = 48 bytes.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysLibTblEntryType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysLibTblEntryType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysLibTblEntryType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysLibTblEntryType pointing to the desired element in the array.
 */
public SysLibTblEntryType getElementAt(int index) {

	SysLibTblEntryType obj = new SysLibTblEntryType(0);
	// Element i starts i * 16 bytes past this address. The index must be below the count passed to
	// newArray.
	obj.baseOn(this, index * sizeof);
	return obj;
}
/**
 * Sets the library dispatch table.
 */
public void setDispatchTblP(PtrPtr value) {
	// Stores the address held by value, not the table's contents. A Java null throws
	// NullPointerException.
	OSBase.setPointer(pointer + dispatchTblP, value.pointer);
}
/**
 * Returns the library dispatch table.
 */
public PtrPtr getDispatchTblP() {
	// Each call returns a new wrapper around the address read from offset 0.
	return new PtrPtr(OSBase.getPointer(pointer + dispatchTblP));
}
/**
 * Sets library globals.
 */
public void setGlobalsP(MemPtr value) {
	OSBase.setPointer(pointer + globalsP, value.pointer);
}
/**
 * Returns library globals.
 */
public MemPtr getGlobalsP() {
	return new MemPtr(OSBase.getPointer(pointer + globalsP));
}
/**
 * Sets database ID.
 */
public void setDbID(int value) {
	OSBase.setULong(pointer + dbID, value);
}
/**
 * Returns database ID.
 */
public int getDbID() {
	// getULong returns a Java int, so an ID above 0x7FFFFFFF reads as negative.
	return OSBase.getULong(pointer + dbID);
}
/**
 * Sets the code resource handle.
 */
public void setCodeRscH(MemPtr value) {
	OSBase.setPointer(pointer + codeRscH, value.pointer);
}
/**
 * Returns the code resource handle.
 */
public MemPtr getCodeRscH() {
	return new MemPtr(OSBase.getPointer(pointer + codeRscH));
}
}
