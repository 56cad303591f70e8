/*
 * Gives typed access to a 32-byte menu bar record in native memory, reading or writing each field
 * at a fixed byte offset from pointer through OSBase. For window and menu fields the record holds
 * addresses, and their getters wrap the stored address in a new object. getAttr instead returns a
 * view over the record's own bytes, so flag changes land in place. Callers step through the
 * pulldown list reached by getMenus with MenuPullDownType.getElementAt.
 */
package com.ibm.oti.palmos;

public class MenuBarType extends MemPtr {
	public MenuBarType() {
		super();
		alloc(sizeof);
	}
	public static MenuBarType newArray(int nrElements) {
		// Starts with pointer 0 and then allocates nrElements consecutive records in one block;
		// for example, 3 menu bars take 96 bytes.
		MenuBarType obj = new MenuBarType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public MenuBarType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public MenuBarType(int otherPointer) {
		super(otherPointer);
	}
	public MenuBarType(MemPtr otherObj) {
		super(otherObj);
	}
	public MenuBarType getElementAt(int index) {
		MenuBarType obj = new MenuBarType(0);
		// The view shares this block's memory, so index 2 starts at byte 64; no range check is
		// made here.
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	/**
	 * The pointer fields sit 4 bytes apart (0 to 12), attr takes the 2 bytes at 16, and
	 * commandTick takes the 4 bytes from 22 to 25.
	 */
	public static final int barWin = 0;
	public static final int bitsBehind = 4;
	public static final int savedActiveWin = 8;
	public static final int bitsBehindStatus = 12;
	public static final int attr = 16;
	public static final int curMenu = 18;
	public static final int curItem = 20;
	public static final int commandTick = 22;
	public static final int numMenus = 26;
	public static final int menus = 28;
	public void setBarWin(WindowType value) {
		// Only the address in value.pointer is stored; a null value throws NullPointerException,
		// so pass WindowType.NULL to store 0.
		OSBase.setPointer(pointer + barWin, value.pointer);
	}
	public WindowType getBarWin() {
		return new WindowType(OSBase.getPointer(pointer + barWin));
	}
	public void setBitsBehind(WindowType value) {
		OSBase.setPointer(pointer + bitsBehind, value.pointer);
	}
	public WindowType getBitsBehind() {
		return new WindowType(OSBase.getPointer(pointer + bitsBehind));
	}
	public void setSavedActiveWin(WindowType value) {
		OSBase.setPointer(pointer + savedActiveWin, value.pointer);
	}
	public WindowType getSavedActiveWin() {
		return new WindowType(OSBase.getPointer(pointer + savedActiveWin));
	}
	public void setBitsBehindStatus(WindowType value) {
		OSBase.setPointer(pointer + bitsBehindStatus, value.pointer);
	}
	public WindowType getBitsBehindStatus() {
		return new WindowType(OSBase.getPointer(pointer + bitsBehindStatus));
	}
	public MenuBarAttrType getAttr() {
		return new MenuBarAttrType(this, attr);
	}
	public void setCurMenu(int value) {
		OSBase.setShort(pointer + curMenu, value);
	}
	public int getCurMenu() {
		return OSBase.getShort(pointer + curMenu);
	}
	public void setCurItem(int value) {
		OSBase.setShort(pointer + curItem, value);
	}
	public int getCurItem() {
		return OSBase.getShort(pointer + curItem);
	}
	public void setCommandTick(int value) {
		OSBase.setLong(pointer + commandTick, value);
	}
	public int getCommandTick() {
		return OSBase.getLong(pointer + commandTick);
	}
	public void setNumMenus(int value) {
		OSBase.setShort(pointer + numMenus, value);
	}
	public int getNumMenus() {
		return OSBase.getShort(pointer + numMenus);
	}
	public void setMenus(MenuPullDownType value) {
		OSBase.setPointer(pointer + menus, value.pointer);
	}
	public MenuPullDownType getMenus() {
		return new MenuPullDownType(OSBase.getPointer(pointer + menus));
	}
	/**
	 * Equals the menus offset (28) plus its 4-byte pointer.
	 */
	public static final int sizeof = 32;
	public static final MenuBarType NULL = new MenuBarType(0);
}
