/*
 * Provides a read-only typed view over a block of values at a given address: addresses at offsets
 * 0, 4, 10 and 14, a 2-byte value at 8 and a handle at 18. Each getter reads at pointer plus its
 * offset and wraps stored addresses in a new object, so repeated calls give distinct wrappers over
 * the same memory.
 */
package com.ibm.oti.palmos;

public class DmComparF extends MemPtr {
    public static final int a0                            = 0;
    public static final int a1                            = 4;
    public static final int other                         = 8;
    public static final int a3                            = 10;
    public static final int a4                            = 14;
    public static final int appInfoH                      = 18;

    public DmComparF(final int otherPointer) {
        super(otherPointer);
    }

    public MemPtr getA0() {
         return new MemPtr( OSBase.getPointer( pointer + a0 ) );
    }

    public MemPtr getA1() {
         return new MemPtr( OSBase.getPointer( pointer + a1 ) );
    }

    public int getOther() {
        // This field is read with getShort rather than an unsigned form, and its 2 bytes from 8 to
        // 10 are why a3 starts at 10.
        return OSBase.getShort( pointer + other );
    }

    public SortRecordInfoType getA3() {
         return new SortRecordInfoType( OSBase.getPointer( pointer + a3 ) );
    }

    public SortRecordInfoType getA4() {
         return new SortRecordInfoType( OSBase.getPointer( pointer + a4 ) );
    }

    public MemHand getAppInfoH() {
         return new MemHand( OSBase.getPointer( pointer + appInfoH ) );
    }

}
