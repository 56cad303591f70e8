package com.ibm.oti.palmos;

/**
 * Database information embedded within notifications.
 */
public class SysNotifyDBInfoType extends MemPtr {

	/* structure size */
	public static final int sizeof = 14;

	/** Creator ID of the database of interest */
	public static final int creatorID = 0;
	/** Type of the database of interest */
	public static final int typeID = 4;
	/** Database ID of the database of interest */
	public static final int dbID = 8;
	/** Card number of the database of interest */
	public static final int cardNo = 12;

	/* Null pointer */
	public static final SysNotifyDBInfoType NULL = new SysNotifyDBInfoType(0);

/**
 * Allocates a new structure in native memory.
 */
public SysNotifyDBInfoType() {

	// Allocates 14 bytes: three 4-byte fields at 0, 4 and 8, then a 2-byte card number at 12.
	alloc(sizeof);
}
/**
 * Constructor used to allocate an array.
 * @return SysNotifyDBInfoType object backed by native memory.
 * @param nrElements int number of elements in the array.
 */
public static SysNotifyDBInfoType newArray(int nrElements) {

	SysNotifyDBInfoType obj = new SysNotifyDBInfoType(0);
	// Elements use a 14-byte stride. For example, element 1 starts at 14 and its cardNo is at 26.
	obj.alloc(sizeof * nrElements);
	return obj;	  
}
/**
 * Constructs an object that points to an offset within another object.
 */
public SysNotifyDBInfoType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}
/**
 * Constructs an object that points to a specific address in native memory.
 */
public SysNotifyDBInfoType(int pointer) {
	super(pointer);
}
/**
 * Constructs an object that points to the same address as obj.
 */
public SysNotifyDBInfoType(MemPtr obj) {
	super(obj);
}
/**
 * Delivers an object that points to an element in an array.
 * @param index int index of desired element.
 * @return A SysNotifyDBInfoType pointing to the desired element in the array.
 */
public SysNotifyDBInfoType getElementAt(int index) {

	SysNotifyDBInfoType obj = new SysNotifyDBInfoType(0);
	// Element i starts at i * 14. The index must be below the count passed to newArray.
	obj.baseOn(this, index * sizeof);
	return obj;
}
/**
 * Sets creator ID of the database of interest.
 */
public void setCreatorID(int value) {
	OSBase.setULong(pointer + creatorID, value);
}
/**
 * Returns creator ID of the database of interest.
 */
public int getCreatorID() {
	// Creator and type IDs are 4-byte values read into a Java int, so values with the top bit set
	// read as negative.
	return OSBase.getULong(pointer + creatorID);
}
/**
 * Sets type of the database of interest
 */
public void setTypeID(int value) {
	OSBase.setULong(pointer + typeID, value);
}
/**
 * Returns type of the database of interest
 */
public int getTypeID() {
	return OSBase.getULong(pointer + typeID);
}
/**
 * Sets database ID of the database of interest
 */
public void setDbID(int value) {
	OSBase.setULong(pointer + dbID, value);
}
/**
 * Returns database ID of the database of interest
 */
public int getDbID() {
	return OSBase.getULong(pointer + dbID);
}
/**
 * Sets card number of the database of interest
 */
public void setCardNo(int value) {
	// cardNo is only 2 bytes wide, so values above 65535 do not fit. The write stays within
	// offsets 12 and 13.
	OSBase.setUShort(pointer + cardNo, value);
}
/**
 * Returns card number of the database of interest
 */
public int getCardNo() {
	return OSBase.getUShort(pointer + cardNo);
}
}
