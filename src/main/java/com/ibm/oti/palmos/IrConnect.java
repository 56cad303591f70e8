package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 * <BR>UInt8 lLsap;
 * <BR>UInt8 rLsap;
 * <BR>UInt8 flags;
 * <BR>UInt8 reserved;
 * <BR>Int8 (*callBack)();
 * <BR>IrPacket packet;
 * <BR>ListEntry(IrPacket) packets;
 * <BR>UInt16 sendCredit;
 * <BR>UInt8 availCredit;
 * <BR>UInt8 dataOff;
 */
public class IrConnect extends MemPtr {

	/** Empty, shared, immutable object. */
	public static final IrConnect NULL = new IrConnect(0);

	/** size of a pointed object. */
	public static final int sizeof = 54;
	/** Field index (in bytes). */
	public static final int lLsap = 0;
	/** Field index (in bytes). */
	public static final int rLsap = 1;
	/** Field index (in bytes). */
	public static final int flags = 2;
	/** Field index (in bytes). */
	public static final int reserved = 3;
	/** Field index (in bytes). */
	public static final int callBack = 4;
	/** Field index (in bytes). */
	public static final int packet = 8;
	/** Field index (in bytes). */
	public static final int packets = 42;
	/** Field index (in bytes). */
	public static final int sendCredit = 50;
	/** Field index (in bytes). */
	public static final int availCredit = 52;
	/** Field index (in bytes). */
	public static final int dataOff = 53;

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public IrConnect() {
		super();
		// 54 bytes: four 1-byte fields, a 4-byte callBack address at 4, the packet embedded in
		// bytes 8 to 41, the packets list entry in bytes 42 to 49, then sendCredit, availCredit
		// and dataOff.
		alloc(sizeof);
	}

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public static IrConnect newArray(int nrElements) {
		IrConnect _obj = new IrConnect(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	/**
	 * Constructs a new pointer obj, pointing to another object + offset.
	 * @param		otherObj	a blank MemPtr object
	 * @param		offset		an increment by the obj pointer, in bytes
	 */
	public IrConnect(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public IrConnect(int otherPointer) {
		super(otherPointer);
	}

	/**
	 * Constructs a new pointer obj, pointing to exact address as another object i.e. offset = 0.
	 * @param		otherObj	a blank MemPtr object
	 */
	public IrConnect(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new pointer, offset by that amount in [_sizeof] for a MemPtr obj.
	 */
	public IrConnect getElementAt(int index) {
		IrConnect _obj = new IrConnect(0);
		_obj.baseOn(this, index * IrConnect.sizeof);
		return _obj;
	}
	

	// Member access

	/**
	 * Sets the lLsap member. 
	 * @param		_arg		lLsap value
	 */
	public void setLLsap(int _arg) {
		OSBase.setUChar(pointer + 0, _arg);
	}

	/**
	 * Returns the lLsap member. 
	 */
	public int getLLsap() {
		return OSBase.getUChar(pointer + 0);
	}

	/**
	 * Sets the rLsap member. 
	 * @param		_arg		rLsap value
	 */
	public void setRLsap(int _arg) {
		OSBase.setUChar(pointer + 1, _arg);
	}

	/**
	 * Returns the rLsap member. 
	 */
	public int getRLsap() {
		return OSBase.getUChar(pointer + 1);
	}

	/**
	 * Sets the flags member. 
	 * @param		_arg		flags value
	 */
	public void setFlags(int _arg) {
		OSBase.setUChar(pointer + 2, _arg);
	}

	/**
	 * Returns the flags member. 
	 */
	public int getFlags() {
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
	 * Sets the callBack member. 
	 * @param		_arg		callBack value
	 */
	public void setCallBack(Callback _arg) {
		// Only the callback's address is stored. A null Callback throws NullPointerException.
		OSBase.setPointer(pointer + 4, _arg.pointer);
	}

	/**
	 * Returns the callBack member. 
	 */
	public Callback getCallBack() {
		return new Callback(OSBase.getPointer(pointer + 4));
	}

	/**
	 * Returns the packet member. 
	 */
	public IrPacket getPacket() {
		// The packet is embedded, so this returns a view at offset 8 of this object rather than
		// dereferencing an address. There is no setter; changes go through the view.
		return new IrPacket(this, 8);
	}

	/**
	 * Returns the packets member. 
	 */
	public ListEntry getPackets() {
		// The 8-byte packets entry at offset 42 is likewise a view over this object's own bytes,
		// not a copy of a stored address.
		return new ListEntry(this, 42);
	}

	/**
	 * Sets the sendCredit member. 
	 * @param		_arg		sendCredit value
	 */
	public void setSendCredit(int _arg) {
		// sendCredit is 2 bytes while availCredit is 1, so availCredit reads only 0 to 255.
		OSBase.setUShort(pointer + 50, _arg);
	}

	/**
	 * Returns the sendCredit member. 
	 */
	public int getSendCredit() {
		return OSBase.getUShort(pointer + 50);
	}

	/**
	 * Sets the availCredit member. 
	 * @param		_arg		availCredit value
	 */
	public void setAvailCredit(int _arg) {
		OSBase.setUChar(pointer + 52, _arg);
	}

	/**
	 * Returns the availCredit member. 
	 */
	public int getAvailCredit() {
		return OSBase.getUChar(pointer + 52);
	}

	/**
	 * Sets the dataOff member. 
	 * @param		_arg		dataOff value
	 */
	public void setDataOff(int _arg) {
		OSBase.setUChar(pointer + 53, _arg);
	}

	/**
	 * Returns the dataOff member. 
	 */
	public int getDataOff() {
		return OSBase.getUChar(pointer + 53);
	}
}
