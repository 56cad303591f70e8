/*
 * Read-only view over a raw address: a timer ID at offset 0 and a parameter at offset 4, both
 * 4-byte values read with getLong.
 */
package com.ibm.oti.palmos;

public class SysTimerProcPtr extends MemPtr {
    public final static int	timerID = 0; // 4 bytes
    public final static int	param = 4; // 4 bytes

    public SysTimerProcPtr(
        int otherPointer)
    {
        super(otherPointer);
    }

    public int getTimerID() { return OSBase.getLong(pointer + timerID); }

    public int getParam() { return OSBase.getLong(pointer + param); }

}
