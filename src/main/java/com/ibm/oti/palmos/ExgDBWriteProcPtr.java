/*
 * Reads three 4-byte addresses at offsets 0, 4 and 8 of a given block, wrapping each in a new
 * object per call. The size field is an address wrapped as an Int32Ptr, not the size itself.
 */
package com.ibm.oti.palmos;

public class ExgDBWriteProcPtr extends MemPtr {
    public static final int dataP                         = 0;
    public static final int sizeP                         = 4;
    public static final int userDataP                     = 8;

    public ExgDBWriteProcPtr(final int otherPointer) {
        super(otherPointer);
    }

    public MemPtr getDataP() {
         return new MemPtr( OSBase.getPointer( pointer + dataP ) );
    }

    public Int32Ptr getSizeP() {
         return new Int32Ptr( OSBase.getPointer( pointer + sizeP ) );
    }

    public MemPtr getUserDataP() {
         return new MemPtr( OSBase.getPointer( pointer + userDataP ) );
    }

}
