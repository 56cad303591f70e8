/*
 * Maps a 10-byte menu item: a 16-bit id, a command character, a shared word with packed flags, and
 * a pointer to the item's text. The two bit fields are updated by read-modify-write, so each one
 * leaves the other's bits alone.
 */
package com.ibm.oti.palmos;

public class MenuItemType extends MemPtr {
	public MenuItemType() {
		super();
		alloc(sizeof);
	}
	public static MenuItemType newArray(int nrElements) {
		MenuItemType obj = new MenuItemType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public MenuItemType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public MenuItemType(int otherPointer) {
		super(otherPointer);
	}
	public MenuItemType(MemPtr otherObj) {
		super(otherObj);
	}
	public MenuItemType getElementAt(int index) {
		MenuItemType obj = new MenuItemType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	public static final int id = 0;
	public static final int command = 2;
	/**
	 * hidden and reserved share the word at offset 4: hidden is bit 15, reserved occupies bits 8
	 * to 14, and neither accessor touches bits 0 to 7.
	 */
	public static final int hidden = 4;
	public static final int reserved = 4;
	public static final int itemStr = 6;
	public void setId(int value) {
		OSBase.setUShort(pointer + id, value);
	}
	public int getId() {
		return OSBase.getUShort(pointer + id);
	}
	public void setCommand(int value) {
		OSBase.setChar(pointer + command, value);
	}
	public int getCommand() {
		return OSBase.getChar(pointer + command);
	}
	public void setHidden(int value) {
		OSBase.setInt(pointer + hidden, ((value << 15)) | (OSBase.getInt(pointer + hidden) & ~((0x1 << 15))));
	}
	public int getHidden() {
		return (OSBase.getInt(pointer + hidden) & (0x1 << 15)) >>> 15;
	}
	public void setReserved(int value) {
		// Example: with the word at 0x8000, setReserved(5) writes (5 << 8) | 0x8000 = 0x8500;
		// getReserved then returns (0x8500 & 0x7F00) >>> 8 = 5, and getHidden still returns 1.
		OSBase.setInt(pointer + reserved, ((value << 8)) | (OSBase.getInt(pointer + reserved) & ~((0x7F << 8))));
	}
	public int getReserved() {
		return (OSBase.getInt(pointer + reserved) & (0x7F << 8)) >>> 8;
	}
	public void setItemStr(CharPtr value) {
		OSBase.setPointer(pointer + itemStr, value.pointer);
	}
	public CharPtr getItemStr() {
		return new CharPtr(OSBase.getPointer(pointer + itemStr));
	}
	/**
	 * The itemStr offset (6) plus its 4-byte pointer.
	 */
	public static final int sizeof = 10;
	public static final MenuItemType NULL = new MenuItemType(0);
}
