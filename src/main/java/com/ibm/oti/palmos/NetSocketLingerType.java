package com.ibm.oti.palmos;

/**
 * 4-byte layout of two signed 16-bit fields: onOff at 0 and time at 2.
 */
public class NetSocketLingerType extends MemPtr {
	public static final int sizeof = 4;

	public static final int onOff = 0;
	public static final int time = 2;

	public static final NetSocketLingerType NULL = new NetSocketLingerType(0);
	/**
	 * Default constructor - alloc increment * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public NetSocketLingerType() {
		alloc(sizeof);
	}
	/**
	 * Allocate an array and return an reference to the first element alloc increment * nrElements * sizeof bytes on heap Should be released with free() or by setting reference to null
	 */
	public static NetSocketLingerType newArray(int nrElements) {
		NetSocketLingerType obj = new NetSocketLingerType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	/**
	 * Constructor if object is struct member or array element Should NOT be released with free()
	 */
	public NetSocketLingerType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public NetSocketLingerType(int otherPointer) {
		super(otherPointer);
	}

	public NetSocketLingerType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * There is no bounds check. Index 5 starts 20 bytes past this element, so index must stay
	 * below the newArray count.
	 */
	public NetSocketLingerType getElementAt(int index) {
		NetSocketLingerType obj = new NetSocketLingerType(0);
		obj.baseOn(this, (index * sizeof));
		return obj;
	}

	/**
	 * Stored as a signed short, so values outside -32768..32767 do not fit the field.
	 */
	public void setOnOff(int value) {
		OSBase.setShort(pointer + onOff, value);
	}

	public int getOnOff() {
		return OSBase.getShort(pointer + onOff);
	}

	public void setTime(int value) {
		OSBase.setShort(pointer + time, value);
	}

	public int getTime() {
		return OSBase.getShort(pointer + time);
	}
}
