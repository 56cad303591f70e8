/*
 * Wraps a 32-byte native block whose contents are reached only as raw 32-bit words. It can
 * allocate one block or a run of them, or wrap an existing address. getInfo exposes the contents
 * as an Int32Ptr view starting at the block's first byte.
 */
package com.ibm.oti.palmos;

public class DmSearchStateType extends MemPtr {
    /**
     * Eight 4-byte words (infoLength 8) make up exactly these 32 bytes.
     */
    public static final int sizeof                        = 32;
    public static final int info                          = 0;
    public static final int infoLength                    = 8;
    public static final DmSearchStateType NULL         = new DmSearchStateType(0);
    public DmSearchStateType() {
        super();
        this.alloc(sizeof);
    }

    public static DmSearchStateType newArray(int nrElements) {
        DmSearchStateType _obj = new DmSearchStateType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public DmSearchStateType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public DmSearchStateType(final int otherPointer) {
        super(otherPointer);
    }

    public DmSearchStateType(final MemPtr otherObj) {
        super(otherObj);
    }

    public DmSearchStateType getElementAt(final int index) {
        DmSearchStateType obj = new DmSearchStateType(0);
        // Index 3 gives the block starting at byte 96; the caller must stay within the count
        // passed to newArray.
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public Int32Ptr getInfo() {
        Int32Ptr obj = new Int32Ptr(this, info);
        return obj;
    }

}
