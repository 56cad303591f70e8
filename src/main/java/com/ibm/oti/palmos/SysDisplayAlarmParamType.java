/*
 * Views a 10-byte native structure holding two 4-byte values and two single bytes, each accessed
 * through OSBase at a fixed offset from the wrapped pointer. The constructors and newArray follow
 * the same scheme as the sibling wrappers: they either allocate a block or view memory that
 * already exists.
 */
package com.ibm.oti.palmos;

public class SysDisplayAlarmParamType extends MemPtr {

	/**
	 * Two ulongs at offsets 0 and 4 take 8 bytes, and the soundAlarm and padding bytes bring the
	 * total to 10.
	 */
	public static final int sizeof = 10;

	public static final int ref = 0;
	public static final int alarmSeconds = 4;
	/**
	 * Only one byte wide, so the value is written with setUChar rather than a wider call.
	 */
	public static final int soundAlarm = 8;
	public static final int padding = 9;
		
	public static final SysDisplayAlarmParamType NULL = new SysDisplayAlarmParamType(0);

	public SysDisplayAlarmParamType() { 
		alloc(sizeof); 
	}

	public static SysDisplayAlarmParamType newArray(int nrElements) {
		SysDisplayAlarmParamType _obj;
		_obj = new SysDisplayAlarmParamType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public SysDisplayAlarmParamType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SysDisplayAlarmParamType(int otherPointer) {
		super(otherPointer);
	}

	public SysDisplayAlarmParamType(MemPtr otherObj) {
		super(otherObj);
	}
	
	/**
	 * Index 2 views bytes 20 to 29 of this block, and changes made through it land in this block.
	 */
	public SysDisplayAlarmParamType getElementAt(int index) {
		SysDisplayAlarmParamType _obj;
		_obj = new SysDisplayAlarmParamType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}

	public void setRef(int _arg) {
		OSBase.setULong(pointer + ref, _arg);
	}
	
	public int getRef() {
		return OSBase.getULong(pointer + ref);
	}

	public void setAlarmSeconds(int _arg) {
		OSBase.setULong(pointer + alarmSeconds, _arg);
	}

	public int getAlarmSeconds() {
		return OSBase.getULong(pointer + alarmSeconds);
	}

	public void setSoundAlarm(int _arg) {
		OSBase.setUChar(pointer + soundAlarm, _arg);
	}

	public int getSoundAlarm() {
		return OSBase.getUChar(pointer + soundAlarm);
	}
	

	public void setPadding(int _arg) {
		OSBase.setUChar(pointer + padding, _arg);
	}

	public int getPadding() {
		return OSBase.getUChar(pointer + padding);
	}
}
