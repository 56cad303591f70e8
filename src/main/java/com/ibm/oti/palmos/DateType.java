/*
 * Packs a date into one 16-bit word: day in bits 0 to 4, month in bits 5 to 8 and year in bits 9
 * to 15. Each setter clears only its own bits before ORing in the shifted value.
 */
package com.ibm.oti.palmos;

/** DateType */
public class DateType extends MemPtr {
	public static final int sizeof = 2, year = 0 , month =0, day =0;

	public int getDate(){return OSBase.getInt(pointer);}
	
	public static final DateType NULL = new DateType(0);

	public DateType() {this.alloc(sizeof);}
	public static DateType newArray(int nrElements){
		DateType obj = new DateType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public DateType(MemPtr base, int off) 	{super(base,off);}
	public DateType(int ptr) {super(ptr);}
	public DateType(MemPtr base) {super(base);}
	public DateType getElementAt(int i){
		DateType obj = new DateType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	/**
	 * For year 25, month 3 and day 14, the word becomes (25 << 9) | (3 << 5) | 14 = 12910. Year
	 * fits 0 to 127, month 0 to 15 and day 0 to 31, since values are not masked before shifting.
	 */
	public void setYear(int value) {
		OSBase.setInt(pointer + 0, (value << 9) | (OSBase.getInt(pointer + 0) & (0xFE00 ^ 0xffffffff)));
	}
	public int getYear() {
		return (OSBase.getInt(pointer + 0) & 0x0000fe00) >>> 9;
	}
	public void setMonth(int value) {
		OSBase.setInt(pointer + 0, (value << 5) | (OSBase.getInt(pointer + 0) & (0x01E0 ^ 0xffffffff)));
	}
	public int getMonth() {
		return (OSBase.getInt(pointer + 0) & 0x000001e0) >>> 5;
	}
	public void setDay(int value) {
		OSBase.setInt(pointer + 0, (value << 0) | (OSBase.getInt(pointer + 0) & (0x001F ^ 0xffffffff)));
	}
	public int getDay() {
		return (OSBase.getInt(pointer + 0) & 0x0000001f) >>> 0;
	}
}
