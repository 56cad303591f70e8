/*
 * Read-only view of a block holding one value, refCon at offset 0, read through OSBase.getULong.
 */
package com.ibm.oti.palmos;

public class WakeupHandlerProcPtr extends MemPtr
{
	public static final int refCon = 0;
	
	public WakeupHandlerProcPtr (int otherPointer)
	{
		super (otherPointer);
	}
	
	public int getRefCon ()
	{
		return OSBase.getULong (pointer + refCon);
	}
}
