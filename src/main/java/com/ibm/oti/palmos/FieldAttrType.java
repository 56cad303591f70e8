/*
 * Wraps a 2-byte native attribute word as a MemPtr and exposes its bit fields as int getters and
 * setters. Every offset constant is 0, because all the fields live in the same word, and the
 * trailing comment on each gives the lowest bit that field occupies. Each setter reads the word
 * through OSBase, clears its own mask, ORs in the shifted value and writes the word back. Each
 * getter masks the word and shifts the field down, so the one word is state shared by all the
 * accessors.
 */
package com.ibm.oti.palmos;

public class FieldAttrType extends MemPtr {
public static final int sizeof = 2;
public static final int usable = 0;//15
public static final int visible = 0;//14
public static final int editable = 0;//13
public static final int singleLine = 0;//12
public static final int hasFocus = 0;//11
public static final int dynamicSize = 0;//10
public static final int insPtVisible = 0;//9
public static final int dirty = 0;//8
/**
 * underlined and justification are two-bit fields, at bits 6-7 and 4-5. The other fields are
 * single bits, and no accessor uses bit 0.
 */
public static final int underlined = 0;//6
public static final int justification = 0;//4
public static final int autoShift = 0;//3
public static final int hasScrollBar = 0;//2
public static final int numeric = 0;//1



    public static final FieldAttrType NULL = new FieldAttrType(0);

    public FieldAttrType() {
        alloc(sizeof);
    }

    public static FieldAttrType newArray(int nrElements) {
        FieldAttrType obj = new FieldAttrType(0);
        obj.alloc(sizeof * nrElements);
        return obj;
    }

    public FieldAttrType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    public FieldAttrType(int otherPointer) {
        super(otherPointer);
    }

    public FieldAttrType(MemPtr otherObj) {
        super(otherObj);
    }

    public FieldAttrType getElementAt(int index) {
        FieldAttrType obj = new FieldAttrType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setUsable(int value) {
        // value is not masked, so callers must pass 0 or 1. Because & binds tighter than |, only
        // the old word is masked before the new bit is ORed in.
        OSBase.setInt(pointer + usable, value<<15 | OSBase.getInt(pointer + usable)&~ 0x8000);
    }

    public int getUsable() {
        // For example, a word of 0xC000 gives (0xC000 & 0x8000) >>> 15 = 1.
        int result = (OSBase.getInt(pointer + usable) & 0x8000)>>>15;
        return result;
    }

    public void setVisible(int value) {
        OSBase.setInt(pointer + visible, value<<14 | OSBase.getInt(pointer + visible)&~ 0x4000);
    }

    public int getVisible() {
        int result = (OSBase.getInt(pointer + visible) & 0x4000)>>>14;
        return result;
    }

    public void setEditable(int value) {
        OSBase.setInt(pointer + editable, value<<13 | OSBase.getInt(pointer + editable)&~ 0x2000);
    }

    public int getEditable() {
        int result = (OSBase.getInt(pointer + editable) & 0x2000)>>>13;
        return result;
    }

    public void setSingleLine(int value) {
        OSBase.setInt(pointer + singleLine, value<<12 | OSBase.getInt(pointer + singleLine)&~ 0x1000);
    }

    public int getSingleLine() {
        int result = (OSBase.getInt(pointer + singleLine) & 0x1000)>>>12;
        return result;
    }

    public void setHasFocus(int value) {
        // The shift and the mask must stay paired: bit 11 goes with 0x800, and a mismatch would
        // read or clear another field's bit.
        OSBase.setInt(pointer + hasFocus, value<<11 | OSBase.getInt(pointer + hasFocus)&~ 0x800);
    }

    public int getHasFocus() {
        int result = (OSBase.getInt(pointer + hasFocus) & 0x800)>>>11;
        return result;
    }

    public void setDynamicSize(int value) {
        OSBase.setInt(pointer + dynamicSize, value<<10 | OSBase.getInt(pointer + dynamicSize)&~ 0x400);
    }

    public int getDynamicSize() {
        int result = (OSBase.getInt(pointer + dynamicSize) & 0x400)>>>10;
        return result;
    }

    public void setInsPtVisible(int value) {
        OSBase.setInt(pointer + insPtVisible, value<<9 | OSBase.getInt(pointer + insPtVisible)&~ 0x200);
    }

    public int getInsPtVisible() {
        int result = (OSBase.getInt(pointer + insPtVisible) & 0x200)>>>9;
        return result;
    }

    public void setDirty(int value) {
        OSBase.setInt(pointer + dirty, value<<8 | OSBase.getInt(pointer + dirty)&~ 0x100);
    }

    public int getDirty() {
        int result = (OSBase.getInt(pointer + dirty) & 0x100)>>>8;
        return result;
    }

    public void setUnderlined(int value) {
        // This two-bit field accepts 0 to 3. For example, setUnderlined(2) clears 0xC0 and ORs in
        // 2 << 6 = 0x80, and getUnderlined then returns (0x80 & 0xC0) >>> 6 = 2.
        OSBase.setInt(pointer + underlined, value<<6 | OSBase.getInt(pointer + underlined)&~ 0xC0);
    }

    public int getUnderlined() {
        int result = (OSBase.getInt(pointer + underlined) & 0xC0)>>>6;
        return result;
    }

    public void setJustification(int value) {
        // Values above 3 spill into underlined: setJustification(4) ORs in 0x40, which is
        // underlined's low bit, and clearing the mask 0x30 does not remove it.
        OSBase.setInt(pointer + justification, value<<4 | OSBase.getInt(pointer + justification)&~ 0x30);
    }

    public int getJustification() {
        int result = (OSBase.getInt(pointer + justification) & 0x30)>>>4;
        return result;
    }

    public void setAutoShift(int value) {
        OSBase.setInt(pointer + autoShift, value<<3 | OSBase.getInt(pointer + autoShift)&~ 0x8);
    }

    public int getAutoShift() {
        int result = (OSBase.getInt(pointer + autoShift) & 0x8)>>>3;
        return result;
    }

    public void setHasScrollBar(int value) {
        OSBase.setInt(pointer + hasScrollBar, value<<2 | OSBase.getInt(pointer + hasScrollBar)&~ 0x4);
    }

    public int getHasScrollBar() {
        int result = (OSBase.getInt(pointer + hasScrollBar) & 0x4)>>>2;
        return result;
    }

    public void setNumeric(int value) {
        // Uses bit 1 with mask 0x2, so none of the setters here changes bit 0 of the word.
        OSBase.setInt(pointer + numeric, value<<1 | OSBase.getInt(pointer + numeric)&~ 0x2);
    }

    public int getNumeric() {
        int result = (OSBase.getInt(pointer + numeric) & 0x2)>>>1;
        return result;
    }


}
