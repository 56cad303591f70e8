/*
 * Read-only view of an argument block: the address at 0 comes back as a PtrPtr, baudRate at 4 is
 * read through getULong, and the address at 8 comes back as a DrvrRcvQType.
 */
package com.ibm.oti.palmos;

public class VdrvOpenProcPtr extends MemPtr
{
	public static final int drvrDataP = 0;
	public static final int baudRate = 4;
	public static final int rcvQP = 8;
	
	public VdrvOpenProcPtr (int otherPointer)
	{
		super (otherPointer);
	}

	public PtrPtr getDrvrDataP ()
	{
		return new PtrPtr (OSBase.getPointer (pointer + drvrDataP));
	}
	
	public int getBaudRate ()
	{
		return OSBase.getULong (pointer + baudRate);
	}
	
	public DrvrRcvQType getRcvQP ()
	{
		return new DrvrRcvQType (OSBase.getPointer (pointer + rcvQP));
	}
}
