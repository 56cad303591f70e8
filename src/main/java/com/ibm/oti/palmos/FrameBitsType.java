/*
 * Wraps a 2-byte record at pointer and packs five bit fields into its first word. Each setter
 * rewrites one field by reading the word with OSBase.getInt, masking that field out and ORing in
 * the shifted argument, and each getter masks the field and shifts it back down. getWord and
 * setWord expose the whole word as an unsigned short. Records come from the no-arg constructor,
 * which allocates one, from newArray, or from wrapping an existing address.
 */
package com.ibm.oti.palmos;

public class FrameBitsType extends MemPtr {
	
	public static final int sizeof = 2;
	
	public FrameBitsType() {
		alloc(sizeof);
	}
	
	public static FrameBitsType newArray(int nrElements) {
		// Starts at address 0, so the record exists only once alloc has reserved sizeof *
		// nrElements bytes.
		FrameBitsType _obj = new FrameBitsType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	public FrameBitsType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
			
	public FrameBitsType(int otherPointer) {
		super(otherPointer);
	}
	
	public FrameBitsType(MemPtr otherObj) {
		super(otherObj);
	}
	
	public FrameBitsType getElementAt(int index) {
		FrameBitsType _obj = new FrameBitsType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	public static final int bitsCornerDiam = 0;
	/**
	 * @param bitsCornerDiam uint:8
	 */
	public void setBitsCornerDiam(int _arg) {
		// Clears bits 8-15 with 0xffff00ff and ORs in the shifted argument, which is not masked,
		// so values must fit 0-255. For example, old word 0x0012 and argument 3 give 0x0300 |
		// 0x0012 = 0x0312, and the getter then returns (0x0312 & 0xff00) >>> 8 = 3.
		OSBase.setInt(pointer + 0, (_arg << 8) | (OSBase.getInt(pointer + 0) & 0xffff00ff));
	}

	public int getBitsCornerDiam() {
		return (OSBase.getInt(pointer + 0) & 0xff00) >>> 8;
	}
	
	public static final int bitsReserved_3 = 0;
	/**
	 * @param bitsReserved_3 uint:3
	 */
	public void setBitsReserved_3(int _arg) {
		// Occupies bits 5-7; the low 0x1f in the mask keeps the threeD, shadow width and width
		// bits below it.
		OSBase.setInt(pointer + 0, (_arg << 5) | (OSBase.getInt(pointer + 0) & 0xffffff1f));
	}

	public int getBitsReserved_3() {
		return (OSBase.getInt(pointer + 0) & 0xe0) >>> 5;
	}
	
	public static final int bitsThreeD = 0;
	/**
	 * @param bitsThreeD uint:1
	 */
	public void setBitsThreeD(int _arg) {
		OSBase.setInt(pointer + 0, (_arg << 4) | (OSBase.getInt(pointer + 0) & 0xffffffef));
	}

	public int getBitsThreeD() {
		return (OSBase.getInt(pointer + 0) & 0x10) >>> 4;
	}
	
	public static final int bitsShadowWidth = 0;
	/**
	 * @param bitsShadowWidth uint:2
	 */
	public void setBitsShadowWidth(int _arg) {
		OSBase.setInt(pointer + 0, (_arg << 2) | (OSBase.getInt(pointer + 0) & 0xfffffff3));
	}

	public int getBitsShadowWidth() {
		return (OSBase.getInt(pointer + 0) & 0xc) >>> 2;
	}
	
	public static final int bitsWidth = 0;
	/**
	 * @param bitsWidth uint:2
	 */
	public void setBitsWidth(int _arg) {
		OSBase.setInt(pointer + 0, (_arg << 0) | (OSBase.getInt(pointer + 0) & 0xfffffffc));
	}

	public int getBitsWidth() {
		return (OSBase.getInt(pointer + 0) & 0x3) >>> 0;
	}
	
	public static final int word = 0;
	/**
	 * @param word ushort
	 */
	public void setWord(int _arg) {
		OSBase.setUShort(pointer + 0, _arg);
	}

	public int getWord() {
		return OSBase.getUShort(pointer + 0);
	}
	
	
	public static final FrameBitsType NULL = new FrameBitsType(0);
	
}
