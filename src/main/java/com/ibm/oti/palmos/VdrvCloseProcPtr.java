/*
 * Read-only view of a block holding one address, drvrDataP at offset 0, returned wrapped in a new
 * MemPtr.
 */
package com.ibm.oti.palmos;

public class VdrvCloseProcPtr extends MemPtr
{
	public static final int drvrDataP = 0;

	public VdrvCloseProcPtr (int otherPointer)
	{
		super (otherPointer);
	}
	public MemPtr getDrvrDataP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
	}
	
}
