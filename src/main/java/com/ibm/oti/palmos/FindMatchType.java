/*
 * Maps a 24-byte native find-result record onto getters and setters that call OSBase at fixed
 * offsets from the inherited pointer. The layout holds two card and database pairs: one at offsets
 * 0 to 6 and one at 8 to 14, with two single-byte fields between them. Record number, match
 * position and field number follow, and a 4-byte matchCustom ends the record at sizeof. An
 * instance comes from an allocation, an array allocation, or an existing MemPtr or address, and
 * getElementAt steps through an array by sizeof.
 */
package com.ibm.oti.palmos;

public class FindMatchType extends MemPtr {
public static final int sizeof = 24;
public static final int appCardNo = 0;//short
/**
 * Takes the four bytes from 2 to 6, and foundInCaller and reserved then fill offsets 6 and 7, so
 * dbCardNo starts at 8.
 */
public static final int appDbID = 2;//unsigned long
    public static final int foundInCaller = 6;//unsigned char
    public static final int reserved = 7;//unsigned char
    public static final int dbCardNo = 8;//short
    /**
     * Takes the four bytes from 10 to 14, and three 2-byte fields follow at offsets 14, 16 and 18.
     */
    public static final int dbID = 10;//unsigned long
    public static final int recordNum = 14;//short
    public static final int matchPos = 16;//short
    public static final int matchFieldNum = 18;//short
    public static final int matchCustom = 20;//unsigned long


    public static final FindMatchType NULL = new FindMatchType(0);

    public FindMatchType() {
        alloc(sizeof);
    }

    /**
     * For example, newArray(5) allocates 5 × 24 = 120 bytes, and getElementAt(4), the last
     * element, starts at offset 96.
     */
    public static FindMatchType newArray(int nrElements) {
        FindMatchType obj = new FindMatchType(0);
        obj.alloc(sizeof * nrElements);
        return obj;
    }

    public FindMatchType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    public FindMatchType(int otherPointer) {
        super(otherPointer);
    }

    public FindMatchType(MemPtr otherObj) {
        super(otherObj);
    }

    public FindMatchType getElementAt(int index) {
        FindMatchType obj = new FindMatchType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

public void setAppCardNo(int value) {
OSBase.setUShort(pointer + appCardNo,value);
}

public int getAppCardNo() {
int returnVar = OSBase.getUShort(pointer + appCardNo);
return returnVar;
}

public void setAppDbID(int value) {
OSBase.setULong(pointer + appDbID,value);
}

public int getAppDbID() {
int returnVar = OSBase.getULong(pointer + appDbID);
return returnVar;
}

    public void setFoundInCaller(int value) {
        // Written with setUChar, so the flag is only the single byte at offset 6; reserved at
        // offset 7 is a separate field.
        OSBase.setUChar(pointer + foundInCaller,value);
    }

    public int getFoundInCaller() {
        int returnVar = OSBase.getUChar(pointer + foundInCaller);
        return returnVar;
    }

    public void setReserved(int value) {
        OSBase.setUChar(pointer + reserved,value);
    }

    public int getReserved() {
        int returnVar = OSBase.getUChar(pointer + reserved);
        return returnVar;
    }

    public void setDbCardNo(int value) {
        OSBase.setUShort(pointer + dbCardNo,value);
    }

    public int getDbCardNo() {
        int returnVar = OSBase.getUShort(pointer + dbCardNo);
        return returnVar;
    }

    public void setDbID(int value) {
        OSBase.setULong(pointer + dbID,value);
    }

    public int getDbID() {
        int returnVar = OSBase.getULong(pointer + dbID);
        return returnVar;
    }

    public void setRecordNum(int value) {
        OSBase.setUShort(pointer + recordNum,value);
    }

    public int getRecordNum() {
        int returnVar = OSBase.getUShort(pointer + recordNum);
        return returnVar;
    }

    public void setMatchPos(int value) {
        OSBase.setUShort(pointer + matchPos,value);
    }

    public int getMatchPos() {
        int returnVar = OSBase.getUShort(pointer + matchPos);
        return returnVar;
    }

    public void setMatchFieldNum(int value) {
        OSBase.setUShort(pointer + matchFieldNum,value);
    }

    public int getMatchFieldNum() {
        int returnVar = OSBase.getUShort(pointer + matchFieldNum);
        return returnVar;
    }

    public void setMatchCustom(int value) {
        // The last field, ending at 20 + 4 = 24, which is sizeof.
        OSBase.setULong(pointer + matchCustom,value);
    }

    public int getMatchCustom() {
        int returnVar = OSBase.getULong(pointer + matchCustom);
        return returnVar;
    }


}
