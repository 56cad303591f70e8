/*
 * Describes a 10-byte notification record: a 4-byte creator at 0, a 4-byte type at 4 and a 2-byte
 * result at 8. Each field has a getter and setter that access its offset through OSBase, while
 * newArray and getElementAt treat consecutive records as packed 10-byte slots.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SysAppLaunchCmdFailedAppNotifyType */
public class SysAppLaunchCmdFailedAppNotifyType extends MemPtr {
    public static final int sizeof = 10;
    public static final int creator = 0;
    public static final int type = 4;
    public static final int result = 8;
    public static final SysAppLaunchCmdFailedAppNotifyType NULL = new SysAppLaunchCmdFailedAppNotifyType((int) 0);

    public SysAppLaunchCmdFailedAppNotifyType() {
        alloc(10);
    }

    public static SysAppLaunchCmdFailedAppNotifyType newArray(int nrElements) {
        SysAppLaunchCmdFailedAppNotifyType obj = new SysAppLaunchCmdFailedAppNotifyType((int) 0);
        obj.alloc(10 * nrElements);
        return obj;
    }

    public SysAppLaunchCmdFailedAppNotifyType(MemPtr otherObj, int offset) {
        super(otherObj, offset);
    }

    public SysAppLaunchCmdFailedAppNotifyType(int otherPointer) {
        super(otherPointer);
    }

    public SysAppLaunchCmdFailedAppNotifyType(MemPtr otherObj) {
        super(otherObj);
    }

    /**
     * getElementAt(2) bases the new view 20 bytes past this pointer, where the third record
     * starts.
     */
    public SysAppLaunchCmdFailedAppNotifyType getElementAt(int index) {
        SysAppLaunchCmdFailedAppNotifyType obj = new SysAppLaunchCmdFailedAppNotifyType((int) 0);
        obj.baseOn(this, index * 10);
        return obj;
    }

    public void setCreator(int value) {
        OSBase.setULong(pointer + 0, value);
    }

    public int getCreator() {
        return OSBase.getULong(pointer + 0);
    }

    public void setType(int value) {
        OSBase.setULong(pointer + 4, value);
    }

    public int getType() {
        return OSBase.getULong(pointer + 4);
    }

    /**
     * result is the last 2 bytes, 8 and 9, and setUShort writes only those two bytes.
     */
    public void setResult(int value) {
        OSBase.setUShort(pointer + 8, value);
    }

    public int getResult() {
        return OSBase.getUShort(pointer + 8);
    }
}
