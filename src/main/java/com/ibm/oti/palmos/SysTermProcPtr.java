/*
 * Read-only view over a raw address: the task ID comes from the 4-byte slot at 0 via getULong, and
 * the reason from the slot at 4 via getLong.
 */
package com.ibm.oti.palmos;

public class SysTermProcPtr extends MemPtr {
    public final static int	taskID = 0; // 4 bytes
    public final static int	reason = 4; // 4 bytes

    public SysTermProcPtr(
        int otherPointer)
    {
        super(otherPointer);
    }

    public int getTaskID() { return OSBase.getULong(pointer + taskID); }

    public int getReason() { return OSBase.getLong(pointer + reason); }

}
