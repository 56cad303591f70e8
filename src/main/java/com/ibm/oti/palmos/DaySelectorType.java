/*
 * Maps a 30-byte native day-selector record. Byte and short fields are read and written through
 * OSBase at fixed offsets, while the bounds rectangle and the selected date are returned as
 * RectangleType and DateTimeType wrappers built from this record and their offsets.
 */
package com.ibm.oti.palmos;

/**
 * DaySelectorType struct
 */
public class DaySelectorType extends MemPtr {
	/**
	 * struct offsets
	 */
	public static final int  bounds=0, visible=8, reserved1=9, visibleMonth=10, visibleYear=12, selected=14, 
		 selectDayBy=28, reserved2=29, sizeof = 30;
	public static final DaySelectorType NULL = new DaySelectorType(0);

	public DaySelectorType() {this.alloc(sizeof);}
	public static DaySelectorType newArray(int nrElements){
		DaySelectorType obj = new DaySelectorType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public DaySelectorType(MemPtr base, int off) 	{super(base,off);}
	public DaySelectorType(int ptr) {super(ptr);}
	public DaySelectorType(MemPtr base) {super(base);}
	public DaySelectorType getElementAt(int i){
		DaySelectorType obj = new DaySelectorType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	public RectangleType getBounds() {return new RectangleType(this, bounds);}
	public void setVisible(int v) {
		OSBase.setUChar(pointer + visible, v);
	}
	public int getVisible() {
		return (OSBase.getUChar(pointer + visible));
	}
	public void setReserved1(int v) {
		OSBase.setUChar(pointer + reserved1, v);
	}
	public int getReserved1() {
		return (OSBase.getUChar(pointer + reserved1));
	}
	/**
	 * Month and year are signed 16-bit values at offsets 10 and 12, unlike the single-byte fields
	 * around them.
	 */
	public void setVisibleMonth(int v) {
		OSBase.setShort(pointer + visibleMonth, v);
	}
	public int getVisibleMonth() {
		return (OSBase.getShort(pointer + visibleMonth));
	}
	public void setVisibleYear(int v) {
		OSBase.setShort(pointer + visibleYear, v);
	}
	public int getVisibleYear() {
		return (OSBase.getShort(pointer + visibleYear));
	}

	public DateTimeType getSelected() {return new DateTimeType(this, selected);}
	public void setSelectDayBy(int v) {
		OSBase.setUChar(pointer + selectDayBy, v);
	}
	public int getSelectDayBy() {
		return (OSBase.getUChar(pointer + selectDayBy));
	}
	public void setReserved2(int v) {
		OSBase.setUChar(pointer + reserved2, v);
	}
	public int getReserved2() {
		return (OSBase.getUChar(pointer + reserved2));
	}

}
