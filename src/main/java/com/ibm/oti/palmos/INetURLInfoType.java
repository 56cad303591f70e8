package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 * <BR>UInt16 version;
 * <BR>UInt16 flags;
 * <BR>UInt32 undefined;
 */
public class INetURLInfoType extends MemPtr {

	/** Empty, shared, immutable object. */
	public static final INetURLInfoType NULL = new INetURLInfoType(0);

	/** size of a pointed object. */
	public static final int sizeof = 8;
	/** Field index (in bytes). */
	public static final int version = 0;
	/** Field index (in bytes). */
	public static final int flags = 2;
	/** Field index (in bytes). */
	public static final int undefined = 4;

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public INetURLInfoType() {
		super();
		// Eight bytes: two 2-byte fields, then one 4-byte field at offset 4.
		alloc(sizeof);
	}

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public static INetURLInfoType newArray(int nrElements) {
		INetURLInfoType _obj = new INetURLInfoType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	/**
	 * Constructs a new pointer obj, pointing to another object + offset.
	 * @param		otherObj	a blank MemPtr object
	 * @param		offset		an increment by the obj pointer, in bytes
	 */
	public INetURLInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public INetURLInfoType(int otherPointer) {
		super(otherPointer);
	}

	/**
	 * Constructs a new pointer obj, pointing to exact address as another object i.e. offset = 0.
	 * @param		otherObj	a blank MemPtr object
	 */
	public INetURLInfoType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new pointer, offset by that amount in [_sizeof] for a MemPtr obj.
	 */
	public INetURLInfoType getElementAt(int index) {
		INetURLInfoType _obj = new INetURLInfoType(0);
		_obj.baseOn(this, index * INetURLInfoType.sizeof);
		return _obj;
	}
	

	// Member access

	/**
	 * Sets the version member. 
	 * @param		_arg		version value
	 */
	public void setVersion(int _arg) {
		OSBase.setUShort(pointer + 0, _arg);
	}

	/**
	 * Returns the version member. 
	 */
	public int getVersion() {
		return OSBase.getUShort(pointer + 0);
	}

	/**
	 * Sets the flags member. 
	 * @param		_arg		flags value
	 */
	public void setFlags(int _arg) {
		// flags is two bytes here, unlike the one-byte flags of INetCacheInfoType, so only 16 bits
		// of flags fit.
		OSBase.setUShort(pointer + 2, _arg);
	}

	/**
	 * Returns the flags member. 
	 */
	public int getFlags() {
		return OSBase.getUShort(pointer + 2);
	}

	/**
	 * Sets the undefined member. 
	 * @param		_arg		undefined value
	 */
	public void setUndefined(int _arg) {
		OSBase.setULong(pointer + 4, _arg);
	}

	/**
	 * Returns the undefined member. 
	 */
	public int getUndefined() {
		// The 4-byte value comes back as a signed int, so values of 2^31 and above read negative.
		// Mask with 0xFFFFFFFFL to get the unsigned value.
		return OSBase.getULong(pointer + 4);
	}
}
