package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 * <BR>UInt16 eType; // off 0, 2 bytes
 * <BR>UInt8 penDown; // off 2, 1 bytes
 * <BR>UInt8 reserved; // off 3, 1 bytes
 * <BR>Int16 screenX; // off 4, 2 bytes
 * <BR>Int16 screenY; // off 6, 2 bytes
 * <BR>union { // off 8
 * <BR>	UInt16 dataGenericDatum[4]; // off 8, 8 bytes
 * <BR>	struct { // off 8
 * <BR>		MemHandle sockH; // off 8, 4 bytes
 * <BR>		UInt32 context; // off 12, 4 bytes
 * <BR>		UInt8 inputReady; // off 16, 1 bytes
 * <BR>		UInt8 outputReady; // off 17, 1 bytes
 * <BR>	} dataInetSockReady;
 * <BR>	struct { // off 8
 * <BR>		MemHandle sockH; // off 8, 4 bytes
 * <BR>		UInt32 context; // off 12, 4 bytes
 * <BR>		UInt16 status; // off 16, 2 bytes
 * <BR>		UInt16 sockErr; // off 18, 2 bytes
 * <BR>	} dataInetSockStatusChange;
 * <BR>};
 */
public class INetEventType extends MemPtr {

	/** Empty, shared, immutable object. */
	public static final INetEventType NULL = new INetEventType(0);

	/** size of a pointed object. */
	public static final int sizeof = 24;
	/** Field index (in bytes). */
	public static final int eType = 0;
	/** Field index (in bytes). */
	public static final int penDown = 2;
	/** Field index (in bytes). */
	public static final int reserved = 3;
	/** Field index (in bytes). */
	public static final int screenX = 4;
	/** Field index (in bytes). */
	public static final int screenY = 6;
	/** Field index (in bytes). */
	public static final int dataGenericDatum = 8;
	/** Field index (in bytes). */
	public static final int dataGenericDatumLength = 8;
	/** Field index (in bytes). */
	public static final int dataInetSockReadySockH = 8;
	/** Field index (in bytes). */
	public static final int dataInetSockReadyContext = 12;
	/** Field index (in bytes). */
	public static final int dataInetSockReadyInputReady = 16;
	/** Field index (in bytes). */
	public static final int dataInetSockReadyOutputReady = 17;
	/** Field index (in bytes). */
	public static final int dataInetSockStatusChangeSockH = 8;
	/** Field index (in bytes). */
	public static final int dataInetSockStatusChangeContext = 12;
	/** Field index (in bytes). */
	public static final int dataInetSockStatusChangeStatus = 16;
	/** Field index (in bytes). */
	public static final int dataInetSockStatusChangeSockErr = 18;

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public INetEventType() {
		super();
		// Bytes 8 to 19 are a union in which the generic datum, the socket-ready view and the
		// status-change view overlap. No accessor here touches bytes 20 to 23 of the 24.
		alloc(sizeof);
	}

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public static INetEventType newArray(int nrElements) {
		INetEventType _obj = new INetEventType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	/**
	 * Constructs a new pointer obj, pointing to another object + offset.
	 * @param		otherObj	a blank MemPtr object
	 * @param		offset		an increment by the obj pointer, in bytes
	 */
	public INetEventType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public INetEventType(int otherPointer) {
		super(otherPointer);
	}

	/**
	 * Constructs a new pointer obj, pointing to exact address as another object i.e. offset = 0.
	 * @param		otherObj	a blank MemPtr object
	 */
	public INetEventType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new pointer, offset by that amount in [_sizeof] for a MemPtr obj.
	 */
	public INetEventType getElementAt(int index) {
		INetEventType _obj = new INetEventType(0);
		_obj.baseOn(this, index * INetEventType.sizeof);
		return _obj;
	}
	

	// Member access

	/**
	 * Sets the eType member. 
	 * @param		_arg		eType value
	 */
	public void setEType(int _arg) {
		OSBase.setUShort(pointer + 0, _arg);
	}

	/**
	 * Returns the eType member. 
	 */
	public int getEType() {
		// eType is read as unsigned 16-bit, from 0 to 65535.
		return OSBase.getUShort(pointer + 0);
	}

	/**
	 * Sets the penDown member. 
	 * @param		_arg		penDown value
	 */
	public void setPenDown(int _arg) {
		OSBase.setUChar(pointer + 2, _arg);
	}

	/**
	 * Returns the penDown member. 
	 */
	public int getPenDown() {
		return OSBase.getUChar(pointer + 2);
	}

	/**
	 * Sets the reserved member. 
	 * @param		_arg		reserved value
	 */
	public void setReserved(int _arg) {
		OSBase.setUChar(pointer + 3, _arg);
	}

	/**
	 * Returns the reserved member. 
	 */
	public int getReserved() {
		return OSBase.getUChar(pointer + 3);
	}

	/**
	 * Sets the screenX member. 
	 * @param		_arg		screenX value
	 */
	public void setScreenX(int _arg) {
		OSBase.setShort(pointer + 4, _arg);
	}

	/**
	 * Returns the screenX member. 
	 */
	public int getScreenX() {
		// Screen coordinates are signed 16-bit, so -5 reads back as -5, unlike the unsigned
		// fields, which read 0 to 65535.
		return OSBase.getShort(pointer + 4);
	}

	/**
	 * Sets the screenY member. 
	 * @param		_arg		screenY value
	 */
	public void setScreenY(int _arg) {
		OSBase.setShort(pointer + 6, _arg);
	}

	/**
	 * Returns the screenY member. 
	 */
	public int getScreenY() {
		return OSBase.getShort(pointer + 6);
	}

	/**
	 * Returns the dataGenericDatum member. 
	 */
	public Int16Ptr getDataGenericDatum() {
		// The four 2-byte datum slots (dataGenericDatumLength, 8 bytes) are returned in place at
		// offset 8. They share their bytes with sockH and context.
		Int16Ptr _obj = new Int16Ptr(this, 8);
		return _obj;
	}

	/**
	 * Sets the dataInetSockReadySockH member. 
	 * @param		_arg		dataInetSockReadySockH value
	 */
	public void setDataInetSockReadySockH(MemHand _arg) {
		// This writes the same bytes as setDataInetSockStatusChangeSockH. Nothing records which
		// union view is current, so callers must pick the accessors that match the event. A null
		// handle throws NullPointerException.
		OSBase.setPointer(pointer + 8, _arg.pointer);
	}

	/**
	 * Returns the dataInetSockReadySockH member. 
	 */
	public MemHand getDataInetSockReadySockH() {
		return new MemHand(OSBase.getPointer(pointer + 8));
	}

	/**
	 * Sets the dataInetSockReadyContext member. 
	 * @param		_arg		dataInetSockReadyContext value
	 */
	public void setDataInetSockReadyContext(int _arg) {
		OSBase.setULong(pointer + 12, _arg);
	}

	/**
	 * Returns the dataInetSockReadyContext member. 
	 */
	public int getDataInetSockReadyContext() {
		return OSBase.getULong(pointer + 12);
	}

	/**
	 * Sets the dataInetSockReadyInputReady member. 
	 * @param		_arg		dataInetSockReadyInputReady value
	 */
	public void setDataInetSockReadyInputReady(int _arg) {
		// inputReady and outputReady, at bytes 16 and 17, overlap the 2-byte status field of the
		// status-change view, so setting either one alters status.
		OSBase.setUChar(pointer + 16, _arg);
	}

	/**
	 * Returns the dataInetSockReadyInputReady member. 
	 */
	public int getDataInetSockReadyInputReady() {
		return OSBase.getUChar(pointer + 16);
	}

	/**
	 * Sets the dataInetSockReadyOutputReady member. 
	 * @param		_arg		dataInetSockReadyOutputReady value
	 */
	public void setDataInetSockReadyOutputReady(int _arg) {
		OSBase.setUChar(pointer + 17, _arg);
	}

	/**
	 * Returns the dataInetSockReadyOutputReady member. 
	 */
	public int getDataInetSockReadyOutputReady() {
		return OSBase.getUChar(pointer + 17);
	}

	/**
	 * Sets the dataInetSockStatusChangeSockH member. 
	 * @param		_arg		dataInetSockStatusChangeSockH value
	 */
	public void setDataInetSockStatusChangeSockH(MemHand _arg) {
		OSBase.setPointer(pointer + 8, _arg.pointer);
	}

	/**
	 * Returns the dataInetSockStatusChangeSockH member. 
	 */
	public MemHand getDataInetSockStatusChangeSockH() {
		return new MemHand(OSBase.getPointer(pointer + 8));
	}

	/**
	 * Sets the dataInetSockStatusChangeContext member. 
	 * @param		_arg		dataInetSockStatusChangeContext value
	 */
	public void setDataInetSockStatusChangeContext(int _arg) {
		OSBase.setULong(pointer + 12, _arg);
	}

	/**
	 * Returns the dataInetSockStatusChangeContext member. 
	 */
	public int getDataInetSockStatusChangeContext() {
		return OSBase.getULong(pointer + 12);
	}

	/**
	 * Sets the dataInetSockStatusChangeStatus member. 
	 * @param		_arg		dataInetSockStatusChangeStatus value
	 */
	public void setDataInetSockStatusChangeStatus(int _arg) {
		// Writing status overwrites both inputReady and outputReady of the socket-ready view.
		OSBase.setUShort(pointer + 16, _arg);
	}

	/**
	 * Returns the dataInetSockStatusChangeStatus member. 
	 */
	public int getDataInetSockStatusChangeStatus() {
		return OSBase.getUShort(pointer + 16);
	}

	/**
	 * Sets the dataInetSockStatusChangeSockErr member. 
	 * @param		_arg		dataInetSockStatusChangeSockErr value
	 */
	public void setDataInetSockStatusChangeSockErr(int _arg) {
		// sockErr, at bytes 18 and 19, lies outside the socket-ready view, which leaves it
		// untouched.
		OSBase.setUShort(pointer + 18, _arg);
	}

	/**
	 * Returns the dataInetSockStatusChangeSockErr member. 
	 */
	public int getDataInetSockStatusChangeSockErr() {
		return OSBase.getUShort(pointer + 18);
	}
}
