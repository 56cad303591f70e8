/*
 * Maps a 12-byte native undo record onto getters and setters that call OSBase at fixed offsets
 * from the inherited pointer. Two single-byte fields come first, then three 2-byte fields, then a
 * 4-byte buffer address, packed so that buffer ends exactly at sizeof. The buffer getter wraps the
 * stored address in a new CharPtr.
 */
package com.ibm.oti.palmos;

public class FieldUndoType extends MemPtr {
    public static final int sizeof = 12;
    public static final int mode = 0;//unsigned char
    public static final int reserved = 1;//unsigned char
    /**
     * start and end are separate 2-byte values; nothing here checks that start is at most end, or
     * ties bufferLen to what buffer points at.
     */
    public static final int start = 2;//short
    public static final int end = 4;//short
    public static final int bufferLen = 6;//short
    public static final int buffer = 8;//char *


    public static final FieldUndoType NULL = new FieldUndoType(0);

    public FieldUndoType() {
        alloc(sizeof);
    }

    /**
     * For example, newArray(3) allocates 3 × 12 = 36 bytes, and getElementAt(2) then addresses
     * offset 24.
     */
    public static FieldUndoType newArray(int nrElements) {
        FieldUndoType obj = new FieldUndoType(0);
        obj.alloc(sizeof * nrElements);
        return obj;
    }

    public FieldUndoType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    public FieldUndoType(int otherPointer) {
        super(otherPointer);
    }

    public FieldUndoType(MemPtr otherObj) {
        super(otherObj);
    }

    public FieldUndoType getElementAt(int index) {
        FieldUndoType obj = new FieldUndoType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setMode(int value) {
        OSBase.setUChar(pointer + mode,value);
    }

    public int getMode() {
        int returnVar = OSBase.getUChar(pointer + mode);
        return returnVar;
    }

    public void setReserved(int value) {
        OSBase.setUChar(pointer + reserved,value);
    }

    public int getReserved() {
        int returnVar = OSBase.getUChar(pointer + reserved);
        return returnVar;
    }

    public void setStart(int value) {
        OSBase.setUShort(pointer + start,value);
    }

    public int getStart() {
        int returnVar = OSBase.getUShort(pointer + start);
        return returnVar;
    }

    public void setEnd(int value) {
        OSBase.setUShort(pointer + end,value);
    }

    public int getEnd() {
        int returnVar = OSBase.getUShort(pointer + end);
        return returnVar;
    }

    public void setBufferLen(int value) {
        OSBase.setUShort(pointer + bufferLen,value);
    }

    public int getBufferLen() {
        int returnVar = OSBase.getUShort(pointer + bufferLen);
        return returnVar;
    }

    public void setBuffer(CharPtr value) {
        // Reads value.pointer, so a null argument throws NullPointerException.
        OSBase.setPointer(pointer + buffer, value.pointer);
    }

    public CharPtr getBuffer() {
        CharPtr returnVar = new CharPtr(OSBase.getPointer(pointer + buffer));
        return returnVar;
    }


}
