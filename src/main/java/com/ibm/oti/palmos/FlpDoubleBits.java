/*
 * Views an 8-byte block as bit fields. A sign bit and an exponent are packed into the word at
 * offset 0, a 20-bit high mantissa lies under them, and a 4-byte low mantissa sits at offset 4.
 */
package com.ibm.oti.palmos;

public class FlpDoubleBits extends MemPtr {
	public static final int sizeof = 8;

	public static final int sign = 0;
	public static final int exp = 0;
	public static final int manH = 2;
	public static final int manL = 4;

	public FlpDoubleBits() {
		this.alloc(FlpDoubleBits.sizeof);
	}

	public static FlpDoubleBits newArray(int nrElements) {
		FlpDoubleBits _obj = new FlpDoubleBits(0);
		_obj.alloc(FlpDoubleBits.sizeof * nrElements);
		return _obj;
	}

	public FlpDoubleBits(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FlpDoubleBits(int otherPointer) {
		super(otherPointer);
	}

	public FlpDoubleBits(MemPtr otherObj) {
		super(otherObj);
	}

	public FlpDoubleBits getElementAt(int index) {
		FlpDoubleBits _obj = new FlpDoubleBits(0);
		_obj.baseOn(this, (index * FlpDoubleBits.sizeof));
		return _obj;
	}

	public void setSign(int _arg) {
		// The old word keeps every bit except bit 15, then _arg shifted to bit 15 is ORed in.
		// Because _arg is not masked, it must be 0 or 1.
		OSBase.setInt(pointer + sign, _arg << 15 | OSBase.getInt(pointer + sign) & ~32768);
	}
	
	public int getSign() {
		return (OSBase.getInt(pointer + sign) & 32768) >>> 15;
	}
	
	public void setExp(int _arg) {
		OSBase.setInt(pointer + exp, _arg << 4 | OSBase.getInt(pointer + exp) & ~32752);
	}
	
	public int getExp() {
		// Mask 32752 is 0x7FF0, bits 4 to 14, so a word of 0x4010 gives (0x4010 & 0x7FF0) >>> 4 =
		// 0x401 = 1025.
		return (OSBase.getInt(pointer + exp) & 32752) >>> 4;
	}
	
	/**
	 * manH is the low 20 bits of the 32-bit word at offset 0, below sign and exp.
	 */
	public void setManH(int _arg) {
		OSBase.setLong(pointer + sign, _arg & 0xFFFFF | OSBase.getLong(pointer + sign) & ~0xFFFFF);
	}
	
	public int getManH() {
		return OSBase.getLong(pointer + sign) & 0xFFFFF;
	}
	
	/**
	 * manL fills bytes 4 to 7, the rest of the 8-byte block.
	 */
	public void setManL(int _arg) {
		OSBase.setULong(pointer + manL, _arg);
	}
	
	public int getManL() {
		return OSBase.getULong(pointer + manL);
	}
	
	public static final FlpDoubleBits NULL = new FlpDoubleBits(0);
}
