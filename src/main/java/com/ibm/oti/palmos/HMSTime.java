/*
 * Views a 4-byte record of four unsigned bytes at offsets 0 to 3: hours, minutes, seconds and
 * reserved. Each accessor adds its field constant to pointer rather than a literal, so changing a
 * constant moves both its getter and its setter.
 */
package com.ibm.oti.palmos;

public class HMSTime extends MemPtr {
	
	public static final int sizeof = 4;
	
	public HMSTime() {
		alloc(sizeof);
	}

	public static HMSTime newArray(int nrElements) {
		HMSTime _obj = new HMSTime(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public HMSTime(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	
	public HMSTime(int otherPointer) {
		super(otherPointer);
	}
	
	public HMSTime(MemPtr otherObj) {
		super(otherObj);
	}
	
	public HMSTime getElementAt(int index) {
		HMSTime _obj = new HMSTime(0);
		_obj.baseOn(this, index * sizeof);
		// Element 5 starts 5 * 4 = 20 bytes past this object's address.
		return _obj;
	}

	public static final int hours = 0;
	/**
	 * @param hours uchar
	 */
	public void setHours(int _arg) {
		// Hours lives at pointer + 0, and the uchar setter writes a single byte there.
		OSBase.setUChar(pointer + hours, _arg);
	}

	public int getHours() {
		return OSBase.getUChar(pointer + hours);
	}
	
	public static final int minutes = 1;
	/**
	 * @param Minutes uchar
	 */
	public void setMinutes(int _arg) {
		OSBase.setUChar(pointer + minutes, _arg);
	}

	public int getMinutes() {
		return OSBase.getUChar(pointer + minutes);
	}
	
	public static final int seconds = 2;
	/**
	 * @param Seconds uchar
	 */
	public void setSeconds(int _arg) {
		OSBase.setUChar(pointer + seconds, _arg);
	}

	public int getSeconds() {
		return OSBase.getUChar(pointer + seconds);
	}
	
	public static final int reserved = 3;
	/**
	 * @param reserved uchar
	 */
	public void setReserved(int _arg) {
		OSBase.setUChar(pointer + reserved, _arg);
	}

	public int getReserved() {
		return OSBase.getUChar(pointer + reserved);
	}
	
	
	
	/**
	 * Wraps address 0.
	 */
	public static final HMSTime NULL = new HMSTime(0);
	
}
