/*
 * Packs form flags into the word at offset 0 and keeps a separate 2-byte field at offset 2. Every
 * flag shares offset 0, so each setter reads the whole word, clears only its own bits with the
 * inverted mask, ORs in the shifted argument and writes the word back. Because each call rewrites
 * the whole word, flag updates on one record must not interleave. Bits 15 down to 7 are single
 * flags, and bits 6 to 0 form the 7-bit reserved field.
 */
package com.ibm.oti.palmos;

public class FormAttrType extends MemPtr {
	public static final int sizeof = 4;

	/**
	 * Each flag constant is 0 because it names the shared word; the bit position exists only in
	 * each accessor's shift and mask.
	 */
	public static final int usable = 0;
	public static final int enabled = 0;
	public static final int visible = 0;
	public static final int dirty = 0;
	public static final int saveBehind = 0;
	public static final int graffitiShift = 0;
	public static final int globalsAvailable = 0;
	public static final int doingDialog = 0;
	public static final int exitDialog = 0;
	public static final int reserved = 0;
	public static final int reserved2 = 2;

	public FormAttrType() {
		this.alloc(FormAttrType.sizeof);
	}

	public static FormAttrType newArray(int nrElements) {
		FormAttrType _obj = new FormAttrType(0);
		_obj.alloc(FormAttrType.sizeof * nrElements);
		return _obj;
	}

	public FormAttrType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FormAttrType(int otherPointer) {
		super(otherPointer);
	}

	public FormAttrType(MemPtr otherObj) {
		super(otherObj);
	}

	public FormAttrType getElementAt(int index) {
		FormAttrType _obj = new FormAttrType(0);
		_obj.baseOn(this, (index * FormAttrType.sizeof));
		return _obj;
	}

	public void setUsable(int _arg) {
		// Mask 32768 is bit 15. setUsable(1) on a word of 0x4000 writes (0x4000 & ~0x8000) |
		// 0x8000 = 0xC000, so the enabled bit stays set.
		OSBase.setInt(pointer + usable, _arg << 15 | OSBase.getInt(pointer + usable) & ~32768);
	}
	
	public int getUsable() {
		return (OSBase.getInt(pointer + usable) & 32768) >>> 15;
	}
	
	public void setEnabled(int _arg) {
		OSBase.setInt(pointer + enabled, _arg << 14 | OSBase.getInt(pointer + enabled) & ~16384);
	}
	
	public int getEnabled() {
		return (OSBase.getInt(pointer + enabled) & 16384) >>> 14;
	}
	
	public void setVisible(int _arg) {
		OSBase.setInt(pointer + visible, _arg << 13 | OSBase.getInt(pointer + visible) & ~8192);
	}
	
	public int getVisible() {
		return (OSBase.getInt(pointer + visible) & 8192) >>> 13;
	}
	
	public void setDirty(int _arg) {
		OSBase.setInt(pointer + dirty, _arg << 12 | OSBase.getInt(pointer + dirty) & ~4096);
	}
	
	public int getDirty() {
		return (OSBase.getInt(pointer + dirty) & 4096) >>> 12;
	}
	
	public void setSaveBehind(int _arg) {
		OSBase.setInt(pointer + saveBehind, _arg << 11 | OSBase.getInt(pointer + saveBehind) & ~2048);
	}
	
	public int getSaveBehind() {
		return (OSBase.getInt(pointer + saveBehind) & 2048) >>> 11;
	}
	
	public void setGraffitiShift(int _arg) {
		OSBase.setInt(pointer + graffitiShift, _arg << 10 | OSBase.getInt(pointer + graffitiShift) & ~1024);
	}
	
	public int getGraffitiShift() {
		return (OSBase.getInt(pointer + graffitiShift) & 1024) >>> 10;
	}
	
	public void setGlobalsAvailable(int _arg) {
		OSBase.setInt(pointer + globalsAvailable, _arg << 9 | OSBase.getInt(pointer + globalsAvailable) & ~512);
	}
	
	public int getGlobalsAvailable() {
		return (OSBase.getInt(pointer + globalsAvailable) & 512) >>> 9;
	}
	
	public void setDoingDialog(int _arg) {
		OSBase.setInt(pointer + doingDialog, _arg << 8 | OSBase.getInt(pointer + doingDialog) & ~256);
	}
	
	public int getDoingDialog() {
		return (OSBase.getInt(pointer + doingDialog) & 256) >>> 8;
	}
	
	public void setExitDialog(int _arg) {
		OSBase.setInt(pointer + exitDialog, _arg << 7 | OSBase.getInt(pointer + exitDialog) & ~128);
	}
	
	public int getExitDialog() {
		return (OSBase.getInt(pointer + exitDialog) & 128) >>> 7;
	}
	
	public void setReserved(int _arg) {
		// Mask 127 covers bits 0 to 6. The argument must fit in 7 bits, because higher bits are
		// not masked before the OR and would set flag bits.
		OSBase.setInt(pointer + reserved, _arg << 0 | OSBase.getInt(pointer + reserved) & ~127);
	}
	
	public int getReserved() {
		return (OSBase.getInt(pointer + reserved) & 127) >>> 0;
	}
	
	/**
	 * reserved2 is its own 2-byte field at offset 2 and is read and written whole, not as bits.
	 */
	public void setReserved2(int _arg) {
		OSBase.setUShort(pointer + reserved2, _arg);
	}
	
	public int getReserved2() {
		return OSBase.getUShort(pointer + reserved2);
	}
	
	public static final FormAttrType NULL = new FormAttrType(0);
}
