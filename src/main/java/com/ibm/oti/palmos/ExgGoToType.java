/*
 * Wraps a 16-byte native record as a MemPtr and reads or writes its five fields through OSBase at
 * fixed byte offsets from the inherited pointer. The offsets are packed with no gaps, so each
 * field starts where the previous one ends and matchCustom fills the last four bytes up to sizeof.
 * An instance comes from a fresh allocation, an array allocation, or an existing MemPtr or
 * address, and getElementAt steps through an array by sizeof.
 */
package com.ibm.oti.palmos;

public class ExgGoToType extends MemPtr {
/**
 * Equals the end of matchCustom (12 + 4), and is the stride that newArray and getElementAt use.
 */
public static final int sizeof = 16;
public static final int dbCardNo = 0;//short
public static final int dbID = 2;//unsigned long
    public static final int recordNum = 6;//short
    public static final int uniqueID = 8;//unsigned long
    public static final int matchCustom = 12;//unsigned long


    public static final ExgGoToType NULL = new ExgGoToType(0);

    public ExgGoToType() {
        alloc(sizeof);
    }

    public static ExgGoToType newArray(int nrElements) {
        ExgGoToType obj = new ExgGoToType(0);
        obj.alloc(sizeof * nrElements);
        return obj;
    }

    public ExgGoToType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    public ExgGoToType(int otherPointer) {
        super(otherPointer);
    }

    public ExgGoToType(MemPtr otherObj) {
        super(otherObj);
    }

    /**
     * The index is not checked: index 2 gives offset 32, so the caller must keep it below the
     * count passed to newArray.
     */
    public ExgGoToType getElementAt(int index) {
        ExgGoToType obj = new ExgGoToType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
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

    public void setUniqueID(int value) {
        OSBase.setULong(pointer + uniqueID,value);
    }

    public int getUniqueID() {
        int returnVar = OSBase.getULong(pointer + uniqueID);
        return returnVar;
    }

    public void setMatchCustom(int value) {
        OSBase.setULong(pointer + matchCustom,value);
    }

    public int getMatchCustom() {
        int returnVar = OSBase.getULong(pointer + matchCustom);
        return returnVar;
    }


}
