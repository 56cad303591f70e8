/*
 * Maps a 34-byte pulldown menu record with window pointers, two inline rectangles, a title
 * pointer, a packed hidden/count word and a pointer to the item array. getBounds and
 * getTitleBounds return views into this record, so edits to them change it in place, while the
 * pointer getters wrap the stored address instead. The items pointer leads to MenuItemType
 * records, stepped 10 bytes at a time.
 */
package com.ibm.oti.palmos;

public class MenuPullDownType extends MemPtr {
	public MenuPullDownType() {
		super();
		alloc(sizeof);
	}
	public static MenuPullDownType newArray(int nrElements) {
		MenuPullDownType obj = new MenuPullDownType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public MenuPullDownType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public MenuPullDownType(int otherPointer) {
		super(otherPointer);
	}
	public MenuPullDownType(MemPtr otherObj) {
		super(otherObj);
	}
	public MenuPullDownType getElementAt(int index) {
		MenuPullDownType obj = new MenuPullDownType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	public static final int menuWin = 0;
	/**
	 * The offsets leave 8 bytes for each inline RectangleType: bounds spans bytes 4 to 11 and
	 * titleBounds bytes 16 to 23.
	 */
	public static final int bounds = 4;
	public static final int bitsBehind = 12;
	public static final int titleBounds = 16;
	public static final int title = 24;
	/**
	 * hidden is bit 15 and numItems is bits 0 to 14 of the same word, so a count can range from 0
	 * to 32767.
	 */
	public static final int hidden = 28;
	public static final int numItems = 28;
	public static final int items = 30;
	public void setMenuWin(WindowType value) {
		OSBase.setPointer(pointer + menuWin, value.pointer);
	}
	public WindowType getMenuWin() {
		return new WindowType(OSBase.getPointer(pointer + menuWin));
	}
	public RectangleType getBounds() {
		return new RectangleType(this, bounds);
	}
	public void setBitsBehind(WindowType value) {
		OSBase.setPointer(pointer + bitsBehind, value.pointer);
	}
	public WindowType getBitsBehind() {
		return new WindowType(OSBase.getPointer(pointer + bitsBehind));
	}
	public RectangleType getTitleBounds() {
		return new RectangleType(this, titleBounds);
	}
	public void setTitle(CharPtr value) {
		OSBase.setPointer(pointer + title, value.pointer);
	}
	public CharPtr getTitle() {
		return new CharPtr(OSBase.getPointer(pointer + title));
	}
	public void setHidden(int value) {
		OSBase.setInt(pointer + hidden, ((value << 15)) | (OSBase.getInt(pointer + hidden) & ~((0x1 << 15))));
	}
	public int getHidden() {
		return (OSBase.getInt(pointer + hidden) & (0x1 << 15)) >>> 15;
	}
	public void setNumItems(int value) {
		OSBase.setInt(pointer + numItems, ((value << 0)) | (OSBase.getInt(pointer + numItems) & ~((0x7FFF << 0))));
	}
	public int getNumItems() {
		// Example: a word of 0x8003 gives numItems 3, and getHidden reads the same word as 1.
		return (OSBase.getInt(pointer + numItems) & (0x7FFF << 0)) >>> 0;
	}
	public void setItems(MenuItemType value) {
		OSBase.setPointer(pointer + items, value.pointer);
	}
	public MenuItemType getItems() {
		return new MenuItemType(OSBase.getPointer(pointer + items));
	}
	/**
	 * The items offset (30) plus its 4-byte pointer.
	 */
	public static final int sizeof = 34;
	public static final MenuPullDownType NULL = new MenuPullDownType(0);
}
