/*
 * Describes a 10-byte alarm parameter record: a 4-byte ref at 0, a 4-byte alarmSeconds at 4, and
 * single-byte purgeAlarm and padding at 8 and 9. The getters and setters access these offsets
 * through OSBase, and newArray and getElementAt treat consecutive records as 10-byte slots.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SysAlarmTriggeredParamType */
public class SysAlarmTriggeredParamType extends MemPtr {
	public static final int sizeof = 10;
	public static final int ref = 0;
	/**
	 * alarmSeconds takes bytes 4 to 7, so purgeAlarm and padding fill the last two bytes up to
	 * sizeof 10.
	 */
	public static final int alarmSeconds = 4;
	public static final int purgeAlarm = 8;
	public static final int padding = 9;
	public static final SysAlarmTriggeredParamType NULL = new SysAlarmTriggeredParamType((int) 0);

	public SysAlarmTriggeredParamType() {
		alloc(10);
	}

	public static SysAlarmTriggeredParamType newArray(int nrElements) {
		SysAlarmTriggeredParamType obj = new SysAlarmTriggeredParamType((int) 0);
		obj.alloc(10*nrElements);
		return obj;
	}

	public SysAlarmTriggeredParamType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SysAlarmTriggeredParamType(int otherPointer) {
		super(otherPointer);
	}

	public SysAlarmTriggeredParamType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * With 10-byte strides, element 3 begins at byte 30, so the record's 4-byte fields do not all
	 * fall on 4-byte boundaries in an array.
	 */
	public SysAlarmTriggeredParamType getElementAt(int index) {
		SysAlarmTriggeredParamType obj = new SysAlarmTriggeredParamType((int) 0);
		obj.baseOn(this, index * 10);
		return obj;
	}

	public void setRef(int value) {
		OSBase.setULong(pointer+0, value);
	}

	public int getRef() {
		return OSBase.getULong(pointer+0);
	}

	public void setAlarmSeconds(int value) {
		OSBase.setULong(pointer+4, value);
	}

	public int getAlarmSeconds() {
		return OSBase.getULong(pointer+4);
	}

	/**
	 * setUChar stores only one byte, the one at offset 8.
	 */
	public void setPurgeAlarm(int value) {
		OSBase.setUChar(pointer+8, value);
	}

	public int getPurgeAlarm() {
		return OSBase.getUChar(pointer+8);
	}

	public void setPadding(int value) {
		OSBase.setUChar(pointer+9, value);
	}

	public int getPadding() {
		return OSBase.getUChar(pointer+9);
	}


}
