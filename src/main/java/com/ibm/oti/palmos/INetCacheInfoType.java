package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 * <BR>MemHandle recordH;
 * <BR>UInt8 contentType;
 * <BR>UInt8 encodingType;
 * <BR>UInt32 uncompressedDataSize;
 * <BR>UInt8 flags;
 * <BR>UInt8 reserved;
 * <BR>UInt16 dataOffset; // Offset into record where data begins.
 * <BR>UInt16 dataLength; // Length of data.
 * <BR>UInt16 urlOffset; // Offset into record where URL begins.
 * <BR>UInt32 viewTime;
 * <BR>UInt32 createTime;
 * <BR>UInt16 murlOffset; // Mobile URL Offset.
 */
public class INetCacheInfoType extends MemPtr {

	/** Empty, shared, immutable object. */
	public static final INetCacheInfoType NULL = new INetCacheInfoType(0);

	/** size of a pointed object. */
	public static final int sizeof = 28;
	/** Field index (in bytes). */
	public static final int recordH = 0;
	/** Field index (in bytes). */
	public static final int contentType = 4;
	/** Field index (in bytes). */
	public static final int encodingType = 5;
	/** Field index (in bytes). */
	public static final int uncompressedDataSize = 6;
	/** Field index (in bytes). */
	public static final int flags = 10;
	/** Field index (in bytes). */
	public static final int reserved = 11;
	/** Field index (in bytes). */
	public static final int dataOffset = 12;
	/** Field index (in bytes). */
	public static final int dataLength = 14;
	/** Field index (in bytes). */
	public static final int urlOffset = 16;
	/** Field index (in bytes). */
	public static final int viewTime = 18;
	/** Field index (in bytes). */
	public static final int createTime = 22;
	/** Field index (in bytes). */
	public static final int murlOffset = 26;

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public INetCacheInfoType() {
		super();
		// The 28 bytes are packed with no alignment padding: uncompressedDataSize starts at byte 6
		// and viewTime at byte 18, so changing the width of any field shifts every later offset.
		alloc(sizeof);
	}

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public static INetCacheInfoType newArray(int nrElements) {
		// Starts from address 0 instead of the no-argument constructor, which would first allocate
		// a single 28-byte element. Three elements take 3 * 28 = 84 bytes.
		INetCacheInfoType _obj = new INetCacheInfoType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	/**
	 * Constructs a new pointer obj, pointing to another object + offset.
	 * @param		otherObj	a blank MemPtr object
	 * @param		offset		an increment by the obj pointer, in bytes
	 */
	public INetCacheInfoType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public INetCacheInfoType(int otherPointer) {
		super(otherPointer);
	}

	/**
	 * Constructs a new pointer obj, pointing to exact address as another object i.e. offset = 0.
	 * @param		otherObj	a blank MemPtr object
	 */
	public INetCacheInfoType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new pointer, offset by that amount in [_sizeof] for a MemPtr obj.
	 */
	public INetCacheInfoType getElementAt(int index) {
		// Element i begins i * 28 bytes past this object, so index 2 lands at byte 56. The index
		// must stay below the count given to newArray.
		INetCacheInfoType _obj = new INetCacheInfoType(0);
		_obj.baseOn(this, index * INetCacheInfoType.sizeof);
		return _obj;
	}
	

	// Member access

	/**
	 * Sets the recordH member. 
	 * @param		_arg		recordH value
	 */
	public void setRecordH(MemHand _arg) {
		// Only the 4-byte address held by the handle is stored. A null handle throws
		// NullPointerException before anything is written.
		OSBase.setPointer(pointer + 0, _arg.pointer);
	}

	/**
	 * Returns the recordH member. 
	 */
	public MemHand getRecordH() {
		// Each call wraps the stored address in a fresh MemHand, so two calls give distinct
		// objects for the same handle.
		return new MemHand(OSBase.getPointer(pointer + 0));
	}

	/**
	 * Sets the contentType member. 
	 * @param		_arg		contentType value
	 */
	public void setContentType(int _arg) {
		// The accessors use literal offsets that must stay equal to the field index constants
		// above. Editing one without the other makes them disagree about the layout.
		OSBase.setUChar(pointer + 4, _arg);
	}

	/**
	 * Returns the contentType member. 
	 */
	public int getContentType() {
		return OSBase.getUChar(pointer + 4);
	}

	/**
	 * Sets the encodingType member. 
	 * @param		_arg		encodingType value
	 */
	public void setEncodingType(int _arg) {
		OSBase.setUChar(pointer + 5, _arg);
	}

	/**
	 * Returns the encodingType member. 
	 */
	public int getEncodingType() {
		return OSBase.getUChar(pointer + 5);
	}

	/**
	 * Sets the uncompressedDataSize member. 
	 * @param		_arg		uncompressedDataSize value
	 */
	public void setUncompressedDataSize(int _arg) {
		OSBase.setULong(pointer + 6, _arg);
	}

	/**
	 * Returns the uncompressedDataSize member. 
	 */
	public int getUncompressedDataSize() {
		// The 32-bit unsigned value comes back as a Java int, so values of 2^31 and above read
		// negative. For example, 3,000,000,000 reads as -1,294,967,296; mask with 0xFFFFFFFFL to
		// recover it.
		return OSBase.getULong(pointer + 6);
	}

	/**
	 * Sets the flags member. 
	 * @param		_arg		flags value
	 */
	public void setFlags(int _arg) {
		OSBase.setUChar(pointer + 10, _arg);
	}

	/**
	 * Returns the flags member. 
	 */
	public int getFlags() {
		return OSBase.getUChar(pointer + 10);
	}

	/**
	 * Sets the reserved member. 
	 * @param		_arg		reserved value
	 */
	public void setReserved(int _arg) {
		OSBase.setUChar(pointer + 11, _arg);
	}

	/**
	 * Returns the reserved member. 
	 */
	public int getReserved() {
		return OSBase.getUChar(pointer + 11);
	}

	/**
	 * Sets the dataOffset member. 
	 * @param		_arg		dataOffset value
	 */
	public void setDataOffset(int _arg) {
		OSBase.setUShort(pointer + 12, _arg);
	}

	/**
	 * Returns the dataOffset member. 
	 */
	public int getDataOffset() {
		// This is a two-byte unsigned field, so the result lies in 0 to 65535 and needs no
		// masking.
		return OSBase.getUShort(pointer + 12);
	}

	/**
	 * Sets the dataLength member. 
	 * @param		_arg		dataLength value
	 */
	public void setDataLength(int _arg) {
		OSBase.setUShort(pointer + 14, _arg);
	}

	/**
	 * Returns the dataLength member. 
	 */
	public int getDataLength() {
		return OSBase.getUShort(pointer + 14);
	}

	/**
	 * Sets the urlOffset member. 
	 * @param		_arg		urlOffset value
	 */
	public void setUrlOffset(int _arg) {
		OSBase.setUShort(pointer + 16, _arg);
	}

	/**
	 * Returns the urlOffset member. 
	 */
	public int getUrlOffset() {
		return OSBase.getUShort(pointer + 16);
	}

	/**
	 * Sets the viewTime member. 
	 * @param		_arg		viewTime value
	 */
	public void setViewTime(int _arg) {
		OSBase.setULong(pointer + 18, _arg);
	}

	/**
	 * Returns the viewTime member. 
	 */
	public int getViewTime() {
		// viewTime and createTime are read the same signed way as uncompressedDataSize.
		return OSBase.getULong(pointer + 18);
	}

	/**
	 * Sets the createTime member. 
	 * @param		_arg		createTime value
	 */
	public void setCreateTime(int _arg) {
		OSBase.setULong(pointer + 22, _arg);
	}

	/**
	 * Returns the createTime member. 
	 */
	public int getCreateTime() {
		return OSBase.getULong(pointer + 22);
	}

	/**
	 * Sets the murlOffset member. 
	 * @param		_arg		murlOffset value
	 */
	public void setMurlOffset(int _arg) {
		OSBase.setUShort(pointer + 26, _arg);
	}

	/**
	 * Returns the murlOffset member. 
	 */
	public int getMurlOffset() {
		return OSBase.getUShort(pointer + 26);
	}
}
