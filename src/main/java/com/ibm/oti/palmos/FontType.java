/*
 * Maps a 26-byte font header of thirteen consecutive 2-byte fields, from fontType at 0 to rowWords
 * at 24. Each field is read and written with OSBase getShort/setShort at its offset. Like the
 * other records, a header can be allocated alone, allocated as an array or wrapped around existing
 * memory.
 */
package com.ibm.oti.palmos;

public class FontType extends MemPtr {
	/**
	 * 13 fields at 2 bytes each make 26, so rowWords at 24 ends exactly at sizeof.
	 */
	public static final int sizeof = 26;

	public static final int fontType = 0;
	public static final int firstChar = 2;
	public static final int lastChar = 4;
	public static final int maxWidth = 6;
	public static final int kernMax = 8;
	public static final int nDescent = 10;
	public static final int fRectWidth = 12;
	public static final int fRectHeight = 14;
	public static final int owTLoc = 16;
	public static final int ascent = 18;
	public static final int descent = 20;
	public static final int leading = 22;
	public static final int rowWords = 24;

	public FontType() {
		this.alloc(FontType.sizeof);
	}

	/**
	 * Header n of the block lives at n * 26, and newArray(4) allocates 104 bytes.
	 */
	public static FontType newArray(int nrElements) {
		FontType _obj = new FontType(0);
		_obj.alloc(FontType.sizeof * nrElements);
		return _obj;
	}

	public FontType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FontType(int otherPointer) {
		super(otherPointer);
	}

	public FontType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * No bound is checked, so index must be below the number of headers in the underlying memory.
	 */
	public FontType getElementAt(int index) {
		FontType _obj = new FontType(0);
		_obj.baseOn(this, (index * FontType.sizeof));
		return _obj;
	}

	/**
	 * Each setter and getter pair must keep the same OSBase call and offset. If one changes
	 * without the other, a read no longer returns what was written.
	 */
	public void setFontType(int _arg) {
		OSBase.setShort(pointer + fontType, _arg);
	}
	
	public int getFontType() {
		return OSBase.getShort(pointer + fontType);
	}
	
	public void setFirstChar(int _arg) {
		OSBase.setShort(pointer + firstChar, _arg);
	}
	
	public int getFirstChar() {
		return OSBase.getShort(pointer + firstChar);
	}
	
	public void setLastChar(int _arg) {
		OSBase.setShort(pointer + lastChar, _arg);
	}
	
	public int getLastChar() {
		return OSBase.getShort(pointer + lastChar);
	}
	
	public void setMaxWidth(int _arg) {
		OSBase.setShort(pointer + maxWidth, _arg);
	}
	
	public int getMaxWidth() {
		return OSBase.getShort(pointer + maxWidth);
	}
	
	public void setKernMax(int _arg) {
		OSBase.setShort(pointer + kernMax, _arg);
	}
	
	public int getKernMax() {
		return OSBase.getShort(pointer + kernMax);
	}
	
	public void setNDescent(int _arg) {
		OSBase.setShort(pointer + nDescent, _arg);
	}
	
	public int getNDescent() {
		return OSBase.getShort(pointer + nDescent);
	}
	
	public void setFRectWidth(int _arg) {
		OSBase.setShort(pointer + fRectWidth, _arg);
	}
	
	public int getFRectWidth() {
		return OSBase.getShort(pointer + fRectWidth);
	}
	
	public void setFRectHeight(int _arg) {
		OSBase.setShort(pointer + fRectHeight, _arg);
	}
	
	public int getFRectHeight() {
		return OSBase.getShort(pointer + fRectHeight);
	}
	
	public void setOwTLoc(int _arg) {
		OSBase.setShort(pointer + owTLoc, _arg);
	}
	
	public int getOwTLoc() {
		return OSBase.getShort(pointer + owTLoc);
	}
	
	public void setAscent(int _arg) {
		OSBase.setShort(pointer + ascent, _arg);
	}
	
	public int getAscent() {
		return OSBase.getShort(pointer + ascent);
	}
	
	public void setDescent(int _arg) {
		OSBase.setShort(pointer + descent, _arg);
	}
	
	public int getDescent() {
		return OSBase.getShort(pointer + descent);
	}
	
	public void setLeading(int _arg) {
		OSBase.setShort(pointer + leading, _arg);
	}
	
	public int getLeading() {
		return OSBase.getShort(pointer + leading);
	}
	
	public void setRowWords(int _arg) {
		OSBase.setShort(pointer + rowWords, _arg);
	}
	
	public int getRowWords() {
		return OSBase.getShort(pointer + rowWords);
	}
	
	/**
	 * Static final shared instance wrapping pointer 0, made through the int constructor, so every
	 * caller sees the same object.
	 */
	public static final FontType NULL = new FontType(0);
}
