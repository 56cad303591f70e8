/*
 * Wraps a two-byte block of native memory that holds four one-bit menu bar flags, all read and
 * written through OSBase at the same address. Each setter reads the current word, clears only its
 * own bit and ORs in the shifted value, so the other three flags survive. Each getter masks its
 * bit and shifts it down to 0 or 1. Instances come from the allocating constructor, newArray or
 * getElementAt, or by wrapping an existing address.
 */
package com.ibm.oti.palmos;

public class MenuBarAttrType extends MemPtr {
	public MenuBarAttrType() {
		super();
		alloc(sizeof);
	}
	public static MenuBarAttrType newArray(int nrElements) {
		MenuBarAttrType obj = new MenuBarAttrType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public MenuBarAttrType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public MenuBarAttrType(int otherPointer) {
		super(otherPointer);
	}
	public MenuBarAttrType(MemPtr otherObj) {
		super(otherObj);
	}
	public MenuBarAttrType getElementAt(int index) {
		MenuBarAttrType obj = new MenuBarAttrType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	/**
	 * All four offsets are 0 because the flags share one word; only the bit position (15, 14, 13,
	 * 12) tells them apart.
	 */
	public static final int visible = 0;
	public static final int commandPending = 0;
	public static final int insPtEnabled = 0;
	public static final int needsRecalc = 0;
	public void setVisible(int value) {
		// Example: with the word at 0x1000 (needsRecalc set), setVisible(1) writes 0x8000 | 0x1000
		// = 0x9000, and getVisible then returns (0x9000 & 0x8000) >>> 15 = 1.
		OSBase.setInt(pointer + visible, ((value << 15)) | (OSBase.getInt(pointer + visible) & ~((0x1 << 15))));
	}
	public int getVisible() {
		return (OSBase.getInt(pointer + visible) & (0x1 << 15)) >>> 15;
	}
	public void setCommandPending(int value) {
		OSBase.setInt(pointer + commandPending, ((value << 14)) | (OSBase.getInt(pointer + commandPending) & ~((0x1 << 14))));
	}
	public int getCommandPending() {
		return (OSBase.getInt(pointer + commandPending) & (0x1 << 14)) >>> 14;
	}
	public void setInsPtEnabled(int value) {
		OSBase.setInt(pointer + insPtEnabled, ((value << 13)) | (OSBase.getInt(pointer + insPtEnabled) & ~((0x1 << 13))));
	}
	public int getInsPtEnabled() {
		return (OSBase.getInt(pointer + insPtEnabled) & (0x1 << 13)) >>> 13;
	}
	public void setNeedsRecalc(int value) {
		OSBase.setInt(pointer + needsRecalc, ((value << 12)) | (OSBase.getInt(pointer + needsRecalc) & ~((0x1 << 12))));
	}
	public int getNeedsRecalc() {
		return (OSBase.getInt(pointer + needsRecalc) & (0x1 << 12)) >>> 12;
	}
	public static final int sizeof = 2;
	public static final MenuBarAttrType NULL = new MenuBarAttrType(0);
}
