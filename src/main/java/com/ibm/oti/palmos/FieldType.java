/*
 * Maps a 40-byte native record onto getters and setters that call OSBase at fixed offsets from the
 * inherited pointer. Scalar fields go through OSBase's getUShort/setUShort or getUChar/setUChar.
 * Pointer fields store raw addresses and return them wrapped in a CharPtr, MemHand or
 * LineInfoType. The embedded rect and attr records are handed out as RectangleType and
 * FieldAttrType objects built from this object and their offsets. An instance comes from an
 * allocation, an array allocation, or an existing MemPtr or address, and getElementAt steps
 * through an array by sizeof.
 */
package com.ibm.oti.palmos;

public class FieldType extends MemPtr {
public static final int sizeof = 40;
public static final int id = 0;//short
/**
 * Occupies the 8 bytes from offset 2 up to attr at offset 10.
 */
public static final int rect = 2;//struct RectangleType
    /**
     * Takes two bytes, matching FieldAttrType.sizeof. This class has no setter for it, so its
     * flags are changed through the object that getAttr returns.
     */
    public static final int attr = 10;//struct FieldAttrType
    public static final int text = 12;//char *
    public static final int textHandle = 16;//void *
    /**
     * The pointer fields text, textHandle and lines take 4 bytes each, covering offsets 12 to 24.
     */
    public static final int lines = 20;//struct LineInfoType *
    public static final int textLen = 24;//short
    public static final int textBlockSize = 26;//short
    public static final int maxChars = 28;//short
    public static final int selFirstPos = 30;//short
    public static final int selLastPos = 32;//short
    public static final int insPtXPos = 34;//short
    public static final int insPtYPos = 36;//short
    /**
     * fontID and reserved are single bytes at offsets 38 and 39, so the record ends at sizeof 40.
     */
    public static final int fontID = 38;//unsigned char
    public static final int reserved = 39;//unsigned char


    public static final FieldType NULL = new FieldType(0);

    public FieldType() {
        alloc(sizeof);
    }

    public static FieldType newArray(int nrElements) {
        FieldType obj = new FieldType(0);
        obj.alloc(sizeof * nrElements);
        return obj;
    }

    public FieldType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    public FieldType(int otherPointer) {
        super(otherPointer);
    }

    public FieldType(MemPtr otherObj) {
        super(otherObj);
    }

    public FieldType getElementAt(int index) {
        FieldType obj = new FieldType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

public void setId(int value) {
OSBase.setUShort(pointer + id,value);
}

public int getId() {
int returnVar = OSBase.getUShort(pointer + id);
return returnVar;
}

    public RectangleType getRect() {
        RectangleType returnVar = new RectangleType(this,rect);
        return returnVar;
    }

    public FieldAttrType getAttr() {
        // Each call builds a new FieldAttrType from this object and offset 10.
        FieldAttrType returnVar = new FieldAttrType(this,attr);
        return returnVar;
    }

    public void setText(CharPtr value) {
        OSBase.setPointer(pointer + text, value.pointer);
    }

    public CharPtr getText() {
        CharPtr returnVar = new CharPtr(OSBase.getPointer(pointer + text));
        return returnVar;
    }
    public void setTextHandle(MemHand value) {
        // Stores value.pointer, so a null MemHand argument throws NullPointerException; the getter
        // wraps the stored address in a new MemHand.
        OSBase.setPointer(pointer + textHandle, value.pointer);
    }

    public MemHand getTextHandle() {
        MemHand returnVar = new MemHand(OSBase.getPointer(pointer + textHandle));
        return returnVar;
    }
    public void setLines(LineInfoType value) {
        OSBase.setPointer(pointer + lines, value.pointer);
    }

    public LineInfoType getLines() {
        // The stored address is not checked for zero, so an unset lines field still yields a
        // LineInfoType, built from 0.
        LineInfoType returnVar = new LineInfoType(OSBase.getPointer(pointer + lines));
        return returnVar;
    }

    public void setTextLen(int value) {
        OSBase.setUShort(pointer + textLen,value);
    }

    public int getTextLen() {
        int returnVar = OSBase.getUShort(pointer + textLen);
        return returnVar;
    }

    public void setTextBlockSize(int value) {
        OSBase.setUShort(pointer + textBlockSize,value);
    }

    public int getTextBlockSize() {
        int returnVar = OSBase.getUShort(pointer + textBlockSize);
        return returnVar;
    }

    public void setMaxChars(int value) {
        OSBase.setUShort(pointer + maxChars,value);
    }

    public int getMaxChars() {
        int returnVar = OSBase.getUShort(pointer + maxChars);
        return returnVar;
    }

    public void setSelFirstPos(int value) {
        // The two selection bounds are stored independently; nothing here keeps selFirstPos at or
        // below selLastPos.
        OSBase.setUShort(pointer + selFirstPos,value);
    }

    public int getSelFirstPos() {
        int returnVar = OSBase.getUShort(pointer + selFirstPos);
        return returnVar;
    }

    public void setSelLastPos(int value) {
        OSBase.setUShort(pointer + selLastPos,value);
    }

    public int getSelLastPos() {
        int returnVar = OSBase.getUShort(pointer + selLastPos);
        return returnVar;
    }

    public void setInsPtXPos(int value) {
        OSBase.setUShort(pointer + insPtXPos,value);
    }

    public int getInsPtXPos() {
        int returnVar = OSBase.getUShort(pointer + insPtXPos);
        return returnVar;
    }

    public void setInsPtYPos(int value) {
        OSBase.setUShort(pointer + insPtYPos,value);
    }

    public int getInsPtYPos() {
        int returnVar = OSBase.getUShort(pointer + insPtYPos);
        return returnVar;
    }

    public void setFontID(int value) {
        OSBase.setUChar(pointer + fontID,value);
    }

    public int getFontID() {
        int returnVar = OSBase.getUChar(pointer + fontID);
        return returnVar;
    }

    public void setReserved(int value) {
        OSBase.setUChar(pointer + reserved,value);
    }

    public int getReserved() {
        int returnVar = OSBase.getUChar(pointer + reserved);
        return returnVar;
    }


}
