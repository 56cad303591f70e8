/*
 * Provides a read-only view over a block at a given address, giving a one-byte code at offset 0
 * and an address at offset 2, which getUartData wraps in a new MemPtr; offset 1 is not read.
 */
package com.ibm.oti.palmos;

public class DrvEntryPointProcPtr extends MemPtr {
    public static final int opCode                        = 0;
    public static final int uartData                      = 2;

    public DrvEntryPointProcPtr(final int otherPointer) {
        super(otherPointer);
    }

    public int getOpCode() {
        return OSBase.getUChar( pointer + opCode );
    }

    public MemPtr getUartData() {
         return new MemPtr( OSBase.getPointer( pointer + uartData ) );
    }

}
