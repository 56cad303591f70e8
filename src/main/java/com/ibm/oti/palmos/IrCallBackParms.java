package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 * <BR>UInt8 event; // off 0, 1 bytes
 * <BR>UInt8 reserved1; // off 1, 1 bytes
 * <BR>Int8P rxBuff; // off 2, 4 bytes
 * <BR>UInt16 rxLen; // off 6, 2 bytes
 * <BR>IrPacketP packet; // off 8, 4 bytes
 * <BR>IrDeviceList* deviceList; // off 12, 4 bytes
 * <BR>UInt8 status; // off 16, 1 bytes
 * <BR>UInt8 reserved2; // off 17, 1 bytes
 */
public class IrCallBackParms extends MemPtr {

	/** Empty, shared, immutable object. */
	public static final IrCallBackParms NULL = new IrCallBackParms(0);

	/** size of a pointed object. */
	public static final int sizeof = 18;
	/** Field index (in bytes). */
	public static final int event = 0;
	/** Field index (in bytes). */
	public static final int reserved1 = 1;
	/** Field index (in bytes). */
	public static final int rxBuff = 2;
	/** Field index (in bytes). */
	public static final int rxLen = 6;
	/** Field index (in bytes). */
	public static final int packet = 8;
	/** Field index (in bytes). */
	public static final int deviceList = 12;
	/** Field index (in bytes). */
	public static final int status = 16;
	/** Field index (in bytes). */
	public static final int reserved2 = 17;

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public IrCallBackParms() {
		super();
		// The 18 bytes are packed without padding, so the rxBuff address sits at the unaligned
		// offset 2 and the later fields follow at 6, 8, 12, 16 and 17.
		alloc(sizeof);
	}

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public static IrCallBackParms newArray(int nrElements) {
		IrCallBackParms _obj = new IrCallBackParms(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	/**
	 * Constructs a new pointer obj, pointing to another object + offset.
	 * @param		otherObj	a blank MemPtr object
	 * @param		offset		an increment by the obj pointer, in bytes
	 */
	public IrCallBackParms(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public IrCallBackParms(int otherPointer) {
		super(otherPointer);
	}

	/**
	 * Constructs a new pointer obj, pointing to exact address as another object i.e. offset = 0.
	 * @param		otherObj	a blank MemPtr object
	 */
	public IrCallBackParms(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new pointer, offset by that amount in [_sizeof] for a MemPtr obj.
	 */
	public IrCallBackParms getElementAt(int index) {
		IrCallBackParms _obj = new IrCallBackParms(0);
		_obj.baseOn(this, index * IrCallBackParms.sizeof);
		return _obj;
	}
	

	// Member access

	/**
	 * Sets the event member. 
	 * @param		_arg		event value
	 */
	public void setEvent(int _arg) {
		OSBase.setUChar(pointer + 0, _arg);
	}

	/**
	 * Returns the event member. 
	 */
	public int getEvent() {
		return OSBase.getUChar(pointer + 0);
	}

	/**
	 * Sets the reserved1 member. 
	 * @param		_arg		reserved1 value
	 */
	public void setReserved1(int _arg) {
		OSBase.setUChar(pointer + 1, _arg);
	}

	/**
	 * Returns the reserved1 member. 
	 */
	public int getReserved1() {
		return OSBase.getUChar(pointer + 1);
	}

	/**
	 * Sets the rxBuff member. 
	 * @param		_arg		rxBuff value
	 */
	public void setRxBuff(Int8Ptr _arg) {
		// Only the buffer address is stored; the buffer itself lives outside this struct. rxLen at
		// offset 6 is a separate field that this call does not update.
		OSBase.setPointer(pointer + 2, _arg.pointer);
	}

	/**
	 * Returns the rxBuff member. 
	 */
	public Int8Ptr getRxBuff() {
		return new Int8Ptr(OSBase.getPointer(pointer + 2));
	}

	/**
	 * Sets the rxLen member. 
	 * @param		_arg		rxLen value
	 */
	public void setRxLen(int _arg) {
		OSBase.setUShort(pointer + 6, _arg);
	}

	/**
	 * Returns the rxLen member. 
	 */
	public int getRxLen() {
		return OSBase.getUShort(pointer + 6);
	}

	/**
	 * Sets the packet member. 
	 * @param		_arg		packet value
	 */
	public void setPacket(IrPacket _arg) {
		// A null packet throws NullPointerException before anything is written.
		OSBase.setPointer(pointer + 8, _arg.pointer);
	}

	/**
	 * Returns the packet member. 
	 */
	public IrPacket getPacket() {
		// packet is held as an address and dereferenced, unlike IrConnect, which embeds its
		// packet. Each call returns a new wrapper.
		return new IrPacket(OSBase.getPointer(pointer + 8));
	}

	/**
	 * Sets the deviceList member. 
	 * @param		_arg		deviceList value
	 */
	public void setDeviceList(IrDeviceList _arg) {
		OSBase.setPointer(pointer + 12, _arg.pointer);
	}

	/**
	 * Returns the deviceList member. 
	 */
	public IrDeviceList getDeviceList() {
		// A stored 0 comes back as a wrapper around address 0, not as null.
		return new IrDeviceList(OSBase.getPointer(pointer + 12));
	}

	/**
	 * Sets the status member. 
	 * @param		_arg		status value
	 */
	public void setStatus(int _arg) {
		OSBase.setUChar(pointer + 16, _arg);
	}

	/**
	 * Returns the status member. 
	 */
	public int getStatus() {
		// status is a single unsigned byte, from 0 to 255.
		return OSBase.getUChar(pointer + 16);
	}

	/**
	 * Sets the reserved2 member. 
	 * @param		_arg		reserved2 value
	 */
	public void setReserved2(int _arg) {
		OSBase.setUChar(pointer + 17, _arg);
	}

	/**
	 * Returns the reserved2 member. 
	 */
	public int getReserved2() {
		return OSBase.getUChar(pointer + 17);
	}
}
