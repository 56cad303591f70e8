package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 * <BR>UInt8 name[32];
 */
public class INetConfigNameType extends MemPtr {

	/** Empty, shared, immutable object. */
	public static final INetConfigNameType NULL = new INetConfigNameType(0);

	/** size of a pointed object. */
	public static final int sizeof = 32;
	/** Field index (in bytes). */
	public static final int name = 0;
	/** Field index (in bytes). */
	public static final int nameLength = 32;

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public INetConfigNameType() {
		super();
		// The whole object is the 32-byte name array, so sizeof and nameLength are both 32.
		alloc(sizeof);
	}

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public static INetConfigNameType newArray(int nrElements) {
		INetConfigNameType _obj = new INetConfigNameType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	/**
	 * Constructs a new pointer obj, pointing to another object + offset.
	 * @param		otherObj	a blank MemPtr object
	 * @param		offset		an increment by the obj pointer, in bytes
	 */
	public INetConfigNameType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public INetConfigNameType(int otherPointer) {
		super(otherPointer);
	}

	/**
	 * Constructs a new pointer obj, pointing to exact address as another object i.e. offset = 0.
	 * @param		otherObj	a blank MemPtr object
	 */
	public INetConfigNameType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new pointer, offset by that amount in [_sizeof] for a MemPtr obj.
	 */
	public INetConfigNameType getElementAt(int index) {
		INetConfigNameType _obj = new INetConfigNameType(0);
		_obj.baseOn(this, index * INetConfigNameType.sizeof);
		return _obj;
	}
	

	// Member access

	/**
	 * Returns the name member. 
	 */
	public CharPtr getName() {
		// The name is stored inline, so the returned CharPtr is this object's own address at
		// offset 0, not a pointer read from memory. Writes through it must stay within nameLength
		// (32) bytes.
		CharPtr _obj = new CharPtr(this, 0);
		return _obj;
	}
}
