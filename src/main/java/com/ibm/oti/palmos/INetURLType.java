package com.ibm.oti.palmos;

/**
 * Encapsulates a blank MemHandle.
 * <BR>UInt16 version;
 * <BR>Int8P schemeP;
 * <BR>UInt16 schemeLen;
 * <BR>UInt16 schemeEnum;
 * <BR>Int8P usernameP;
 * <BR>UInt16 usernameLen;
 * <BR>Int8P passwordP;
 * <BR>UInt16 passwordLen;
 * <BR>Int8P hostnameP;
 * <BR>UInt16 hostnameLen;
 * <BR>UInt16 port;
 * <BR>Int8P pathP;
 * <BR>UInt16 pathLen;
 * <BR>Int8P paramP;
 * <BR>UInt16 paramLen;
 * <BR>Int8P queryP;
 * <BR>UInt16 queryLen;
 * <BR>Int8P fragP;
 * <BR>UInt16 fragLen;
 */
public class INetURLType extends MemPtr {

	/** Empty, shared, immutable object. */
	public static final INetURLType NULL = new INetURLType(0);

	/** size of a pointed object. */
	public static final int sizeof = 54;
	/** Field index (in bytes). */
	public static final int version = 0;
	/** Field index (in bytes). */
	public static final int schemeP = 2;
	/** Field index (in bytes). */
	public static final int schemeLen = 6;
	/** Field index (in bytes). */
	public static final int schemeEnum = 8;
	/** Field index (in bytes). */
	public static final int usernameP = 10;
	/** Field index (in bytes). */
	public static final int usernameLen = 14;
	/** Field index (in bytes). */
	public static final int passwordP = 16;
	/** Field index (in bytes). */
	public static final int passwordLen = 20;
	/** Field index (in bytes). */
	public static final int hostnameP = 22;
	/** Field index (in bytes). */
	public static final int hostnameLen = 26;
	/** Field index (in bytes). */
	public static final int port = 28;
	/** Field index (in bytes). */
	public static final int pathP = 30;
	/** Field index (in bytes). */
	public static final int pathLen = 34;
	/** Field index (in bytes). */
	public static final int paramP = 36;
	/** Field index (in bytes). */
	public static final int paramLen = 40;
	/** Field index (in bytes). */
	public static final int queryP = 42;
	/** Field index (in bytes). */
	public static final int queryLen = 46;
	/** Field index (in bytes). */
	public static final int fragP = 48;
	/** Field index (in bytes). */
	public static final int fragLen = 52;

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public INetURLType() {
		super();
		// Each of the eight string parts takes a 4-byte address followed by a 2-byte length,
		// packed without padding, e.g. schemeP at 2, usernameP at 10, hostnameP at 22. Total: 2
		// (version) + 8 * 6 + 2 (schemeEnum) + 2 (port) = 54.
		alloc(sizeof);
	}

	/**
	 * Allocates a new object in PalmOS memory, sets the pointer to the allocated object.
	 */
	public static INetURLType newArray(int nrElements) {
		INetURLType _obj = new INetURLType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	/**
	 * Constructs a new pointer obj, pointing to another object + offset.
	 * @param		otherObj	a blank MemPtr object
	 * @param		offset		an increment by the obj pointer, in bytes
	 */
	public INetURLType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	/**
	 * Constructs a new pointer object, given an absolute pointer.
	 * @param		otherPointer		an absolute pointer
	 */
	public INetURLType(int otherPointer) {
		super(otherPointer);
	}

	/**
	 * Constructs a new pointer obj, pointing to exact address as another object i.e. offset = 0.
	 * @param		otherObj	a blank MemPtr object
	 */
	public INetURLType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new pointer, offset by that amount in [_sizeof] for a MemPtr obj.
	 */
	public INetURLType getElementAt(int index) {
		INetURLType _obj = new INetURLType(0);
		_obj.baseOn(this, index * INetURLType.sizeof);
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
	 * Sets the schemeP member. 
	 * @param		_arg		schemeP value
	 */
	public void setSchemeP(Int8Ptr _arg) {
		// Only the address is stored, so the pointed bytes live outside these 54 bytes and must
		// stay valid while the struct is in use. Address and length are written by separate calls,
		// so the pair is inconsistent between them. A null wrapper throws NullPointerException; to
		// clear the field, pass one whose address is 0.
		OSBase.setPointer(pointer + 2, _arg.pointer);
	}

	/**
	 * Returns the schemeP member. 
	 */
	public Int8Ptr getSchemeP() {
		// Each call returns a fresh wrapper around the stored address, and a stored 0 comes back
		// as a wrapper around address 0, not as null. Reads through it must stay within schemeLen
		// bytes.
		return new Int8Ptr(OSBase.getPointer(pointer + 2));
	}

	/**
	 * Sets the schemeLen member. 
	 * @param		_arg		schemeLen value
	 */
	public void setSchemeLen(int _arg) {
		// Lengths are unsigned 16-bit, so one part can describe at most 65535 bytes.
		OSBase.setUShort(pointer + 6, _arg);
	}

	/**
	 * Returns the schemeLen member. 
	 */
	public int getSchemeLen() {
		return OSBase.getUShort(pointer + 6);
	}

	/**
	 * Sets the schemeEnum member. 
	 * @param		_arg		schemeEnum value
	 */
	public void setSchemeEnum(int _arg) {
		OSBase.setUShort(pointer + 8, _arg);
	}

	/**
	 * Returns the schemeEnum member. 
	 */
	public int getSchemeEnum() {
		return OSBase.getUShort(pointer + 8);
	}

	/**
	 * Sets the usernameP member. 
	 * @param		_arg		usernameP value
	 */
	public void setUsernameP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 10, _arg.pointer);
	}

	/**
	 * Returns the usernameP member. 
	 */
	public Int8Ptr getUsernameP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 10));
	}

	/**
	 * Sets the usernameLen member. 
	 * @param		_arg		usernameLen value
	 */
	public void setUsernameLen(int _arg) {
		OSBase.setUShort(pointer + 14, _arg);
	}

	/**
	 * Returns the usernameLen member. 
	 */
	public int getUsernameLen() {
		return OSBase.getUShort(pointer + 14);
	}

	/**
	 * Sets the passwordP member. 
	 * @param		_arg		passwordP value
	 */
	public void setPasswordP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 16, _arg.pointer);
	}

	/**
	 * Returns the passwordP member. 
	 */
	public Int8Ptr getPasswordP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 16));
	}

	/**
	 * Sets the passwordLen member. 
	 * @param		_arg		passwordLen value
	 */
	public void setPasswordLen(int _arg) {
		OSBase.setUShort(pointer + 20, _arg);
	}

	/**
	 * Returns the passwordLen member. 
	 */
	public int getPasswordLen() {
		return OSBase.getUShort(pointer + 20);
	}

	/**
	 * Sets the hostnameP member. 
	 * @param		_arg		hostnameP value
	 */
	public void setHostnameP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 22, _arg.pointer);
	}

	/**
	 * Returns the hostnameP member. 
	 */
	public Int8Ptr getHostnameP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 22));
	}

	/**
	 * Sets the hostnameLen member. 
	 * @param		_arg		hostnameLen value
	 */
	public void setHostnameLen(int _arg) {
		OSBase.setUShort(pointer + 26, _arg);
	}

	/**
	 * Returns the hostnameLen member. 
	 */
	public int getHostnameLen() {
		return OSBase.getUShort(pointer + 26);
	}

	/**
	 * Sets the port member. 
	 * @param		_arg		port value
	 */
	public void setPort(int _arg) {
		// port sits between hostnameLen and pathP, at bytes 28 and 29, and reads 0 to 65535.
		OSBase.setUShort(pointer + 28, _arg);
	}

	/**
	 * Returns the port member. 
	 */
	public int getPort() {
		return OSBase.getUShort(pointer + 28);
	}

	/**
	 * Sets the pathP member. 
	 * @param		_arg		pathP value
	 */
	public void setPathP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 30, _arg.pointer);
	}

	/**
	 * Returns the pathP member. 
	 */
	public Int8Ptr getPathP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 30));
	}

	/**
	 * Sets the pathLen member. 
	 * @param		_arg		pathLen value
	 */
	public void setPathLen(int _arg) {
		OSBase.setUShort(pointer + 34, _arg);
	}

	/**
	 * Returns the pathLen member. 
	 */
	public int getPathLen() {
		return OSBase.getUShort(pointer + 34);
	}

	/**
	 * Sets the paramP member. 
	 * @param		_arg		paramP value
	 */
	public void setParamP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 36, _arg.pointer);
	}

	/**
	 * Returns the paramP member. 
	 */
	public Int8Ptr getParamP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 36));
	}

	/**
	 * Sets the paramLen member. 
	 * @param		_arg		paramLen value
	 */
	public void setParamLen(int _arg) {
		OSBase.setUShort(pointer + 40, _arg);
	}

	/**
	 * Returns the paramLen member. 
	 */
	public int getParamLen() {
		return OSBase.getUShort(pointer + 40);
	}

	/**
	 * Sets the queryP member. 
	 * @param		_arg		queryP value
	 */
	public void setQueryP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 42, _arg.pointer);
	}

	/**
	 * Returns the queryP member. 
	 */
	public Int8Ptr getQueryP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 42));
	}

	/**
	 * Sets the queryLen member. 
	 * @param		_arg		queryLen value
	 */
	public void setQueryLen(int _arg) {
		OSBase.setUShort(pointer + 46, _arg);
	}

	/**
	 * Returns the queryLen member. 
	 */
	public int getQueryLen() {
		return OSBase.getUShort(pointer + 46);
	}

	/**
	 * Sets the fragP member. 
	 * @param		_arg		fragP value
	 */
	public void setFragP(Int8Ptr _arg) {
		OSBase.setPointer(pointer + 48, _arg.pointer);
	}

	/**
	 * Returns the fragP member. 
	 */
	public Int8Ptr getFragP() {
		return new Int8Ptr(OSBase.getPointer(pointer + 48));
	}

	/**
	 * Sets the fragLen member. 
	 * @param		_arg		fragLen value
	 */
	public void setFragLen(int _arg) {
		OSBase.setUShort(pointer + 52, _arg);
	}

	/**
	 * Returns the fragLen member. 
	 */
	public int getFragLen() {
		// fragLen occupies bytes 52 and 53, the last two of the 54.
		return OSBase.getUShort(pointer + 52);
	}
}
