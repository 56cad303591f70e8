/*
 * Maps a 60-byte native record onto getters and setters that call OSBase at fixed offsets from the
 * inherited pointer. Plain fields are read and written whole. The four one-bit flags and the
 * 12-bit reserved field all share the word at offset 46, and each setter does a read-modify-write
 * so that setting one field leaves the others as they were. goToParams is returned as an
 * ExgGoToType built from this object and its offset, and each of the three string fields is
 * returned as a new CharPtr around the address stored there.
 */
package com.ibm.oti.palmos;

public class ExgSocketType extends MemPtr {
public static final int sizeof = 60;
public static final int libraryRef = 0;//short
public static final int socketRef = 2;//unsigned long
    public static final int target = 6;//unsigned long
    public static final int count = 10;//unsigned long
    public static final int length = 14;//unsigned long
    public static final int time = 18;//unsigned long
    public static final int appData = 22;//unsigned long
    public static final int goToCreator = 26;//unsigned long
    /**
     * Spans 16 bytes, ExgGoToType.sizeof, and ends at 46, where the flag word starts.
     */
    public static final int goToParams = 30;//struct ExgGoToType
    /**
     * These five constants share offset 46 and are told apart only by the masks in their
     * accessors: bit 15, 14, 13 and 12, then bits 0 to 11 for reserved.
     */
    public static final int localMode = 46;
    public static final int packetMode = 46;
    public static final int noGoTo = 46;
    public static final int noStatus = 46;
    public static final int reserved = 46;
    public static final int description = 48;//char *
    public static final int type = 52;//char *
    public static final int name = 56;//char *


    public static final ExgSocketType NULL = new ExgSocketType(0);

    public ExgSocketType() {
        alloc(sizeof);
    }

    public static ExgSocketType newArray(int nrElements) {
        ExgSocketType obj = new ExgSocketType(0);
        obj.alloc(sizeof * nrElements);
        return obj;
    }

    public ExgSocketType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    public ExgSocketType(int otherPointer) {
        super(otherPointer);
    }

    public ExgSocketType(MemPtr otherObj) {
        super(otherObj);
    }

    public ExgSocketType getElementAt(int index) {
        ExgSocketType obj = new ExgSocketType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

public void setLibraryRef(int value) {
OSBase.setUShort(pointer + libraryRef,value);
}

public int getLibraryRef() {
int returnVar = OSBase.getUShort(pointer + libraryRef);
return returnVar;
}

public void setSocketRef(int value) {
OSBase.setULong(pointer + socketRef,value);
}

public int getSocketRef() {
int returnVar = OSBase.getULong(pointer + socketRef);
return returnVar;
}

    public void setTarget(int value) {
        OSBase.setULong(pointer + target,value);
    }

    public int getTarget() {
        int returnVar = OSBase.getULong(pointer + target);
        return returnVar;
    }

    public void setCount(int value) {
        OSBase.setULong(pointer + count,value);
    }

    public int getCount() {
        int returnVar = OSBase.getULong(pointer + count);
        return returnVar;
    }

    public void setLength(int value) {
        OSBase.setULong(pointer + length,value);
    }

    public int getLength() {
        int returnVar = OSBase.getULong(pointer + length);
        return returnVar;
    }

    public void setTime(int value) {
        OSBase.setULong(pointer + time,value);
    }

    public int getTime() {
        int returnVar = OSBase.getULong(pointer + time);
        return returnVar;
    }

    public void setAppData(int value) {
        OSBase.setULong(pointer + appData,value);
    }

    public int getAppData() {
        int returnVar = OSBase.getULong(pointer + appData);
        return returnVar;
    }

    public void setGoToCreator(int value) {
        OSBase.setULong(pointer + goToCreator,value);
    }

    public int getGoToCreator() {
        int returnVar = OSBase.getULong(pointer + goToCreator);
        return returnVar;
    }

    /**
     * Each call builds a new ExgGoToType from this object and offset 30, and that object's getters
     * address the embedded record.
     */
    public ExgGoToType getGoToParams() {
        ExgGoToType returnVar = new ExgGoToType(this,goToParams);
        return returnVar;
    }

    public void setLocalMode(int value) {
        // Clears bit 15 of the current word and ORs in value shifted left by 15. Because & binds
        // tighter than |, the mask applies only to the old word. value is not masked, so it must
        // be 0 or 1; a value of 2 would land in bit 16.
        OSBase.setInt(pointer + localMode, value<<15 | OSBase.getInt(pointer + localMode)&~ 0x8000);
    }

    public int getLocalMode() {
        // Isolates bit 15 and shifts it down: a word of 0x8000 gives 1, and 0x7FFF gives 0.
        int result = (OSBase.getInt(pointer + localMode) &0x8000)>>>15;
        return result;
    }

    public void setPacketMode(int value) {
        OSBase.setInt(pointer + packetMode, value<<14 | OSBase.getInt(pointer + packetMode)&~ 0x4000);
    }

    public int getPacketMode() {
        int result = (OSBase.getInt(pointer + packetMode) &0x4000)>>>14;
        return result;
    }

    public void setNoGoTo(int value) {
        OSBase.setInt(pointer + noGoTo, value<<13 | OSBase.getInt(pointer + noGoTo)&~ 0x2000);
    }

    public int getNoGoTo() {
        int result = (OSBase.getInt(pointer + noGoTo) &0x2000)>>>13;
        return result;
    }

    public void setNoStatus(int value) {
        OSBase.setInt(pointer + noStatus, value<<12 | OSBase.getInt(pointer + noStatus)&~ 0x1000);
    }

    public int getNoStatus() {
        int result = (OSBase.getInt(pointer + noStatus) &0x1000)>>>12;
        return result;
    }

    public void setReserved(int value) {
        // The shift of 0 keeps the same read-modify-write shape as the flags. value must fit in 0
        // to 0xFFF, or it would overwrite the flag bits above.
        OSBase.setInt(pointer + reserved, value<<0 | OSBase.getInt(pointer + reserved)&~ 0xFFF);
    }

    public int getReserved() {
        int result = (OSBase.getInt(pointer + reserved) &0xFFF)>>>0;
        return result;
    }

    public void setDescription(CharPtr value) {
        // Stores only the address held by value; a null argument throws NullPointerException at
        // value.pointer.
        OSBase.setPointer(pointer + description, value.pointer);
    }

    public CharPtr getDescription() {
        // Wraps the stored address in a new CharPtr on each call.
        CharPtr returnVar = new CharPtr(OSBase.getPointer(pointer + description));
        return returnVar;
    }
    public void setType(CharPtr value) {
        OSBase.setPointer(pointer + type, value.pointer);
    }

    public CharPtr getType() {
        CharPtr returnVar = new CharPtr(OSBase.getPointer(pointer + type));
        return returnVar;
    }
    public void setName(CharPtr value) {
        OSBase.setPointer(pointer + name, value.pointer);
    }

    public CharPtr getName() {
        CharPtr returnVar = new CharPtr(OSBase.getPointer(pointer + name));
        return returnVar;
    }


}
