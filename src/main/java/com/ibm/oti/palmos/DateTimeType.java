/*
 * Wraps a 14-byte native date-and-time record made of seven consecutive signed 16-bit fields,
 * second through weekDay. Each field is read and written through OSBase.getShort and setShort at
 * its offset from the wrapper's address.
 */
package com.ibm.oti.palmos;

/**
 * DateTimeType struct
 */
public class DateTimeType extends MemPtr {
	/**
	 * struct offsets
	 */
	public static final int second=0, minute=2, hour=4, day=6, month=8,  year=10, weekDay=12, sizeof = 14;
	/**
	 * Wraps address 0, as the int constructor does for any address it is given.
	 */
	public static final DateTimeType NULL = new DateTimeType(0);

	public DateTimeType() {this.alloc(sizeof);}
	/**
	 * Reserves sizeof * nrElements bytes in one block; for example, newArray(3) asks alloc for 42
	 * bytes, which getElementAt then steps through.
	 */
	public static DateTimeType newArray(int nrElements){
		DateTimeType obj = new DateTimeType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public DateTimeType(MemPtr base, int off) 	{super(base,off);}
	public DateTimeType(int ptr) 				{super(ptr);}
	public DateTimeType(MemPtr base) 			{super(base);}
	/**
	 * Element i begins 14 * i bytes in, so element 2 starts at byte 28 and its year field at byte
	 * 38.
	 */
	public DateTimeType getElementAt(int i){
		DateTimeType obj = new DateTimeType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	public void setSecond(int v) {
		OSBase.setShort(pointer + second, v);
	}
	public int getSecond() {
		return (OSBase.getShort(pointer + second));
	}
	public void setMinute(int v) {
		OSBase.setShort(pointer + minute, v);
	}
	public int getMinute() {
		return (OSBase.getShort(pointer + minute));
	}
	public void setHour(int v) {
		OSBase.setShort(pointer + hour, v);
	}
	public int getHour() {
		return (OSBase.getShort(pointer + hour));
	}
	public void setDay(int v) {
		OSBase.setShort(pointer + day, v);
	}
	public int getDay() {
		return (OSBase.getShort(pointer + day));
	}
	public void setMonth(int v) {
		OSBase.setShort(pointer + month, v);
	}
	public int getMonth() {
		return (OSBase.getShort(pointer + month));
	}
	public void setYear(int v) {
		OSBase.setShort(pointer + year, v);
	}
	public int getYear() {
		return (OSBase.getShort(pointer + year));
	}
	public void setWeekDay(int v) {
		OSBase.setShort(pointer + weekDay, v);
	}
	public int getWeekDay() {
		return (OSBase.getShort(pointer + weekDay));
	}

}
