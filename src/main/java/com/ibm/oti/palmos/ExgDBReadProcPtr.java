/*
 * Provides a read-only view over three consecutive 4-byte addresses at a given address. getSizeP
 * returns an Int32Ptr around the stored size address, so reaching the size value itself takes a
 * second read through that wrapper.
 */
package com.ibm.oti.palmos;

public class ExgDBReadProcPtr extends MemPtr {
    public static final int dataP                         = 0;    
    public static final int sizeP                         = 4;
    public static final int userDataP                     = 8;

    public ExgDBReadProcPtr(final int otherPointer) {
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
