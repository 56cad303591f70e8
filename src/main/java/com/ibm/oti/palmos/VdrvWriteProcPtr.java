/*
 * Read-only view of an argument block: addresses at 0 and 4 wrapped as MemPtr, size at 8 read as a
 * value through getULong, and the address at 12 wrapped as an Int16Ptr.
 */
package com.ibm.oti.palmos;

public class VdrvWriteProcPtr extends MemPtr
{
	public static final int drvrDataP = 0;
	public static final int bufP = 4;
	public static final int size = 8;
	public static final int errP = 12;
	
	public VdrvWriteProcPtr (int otherPointer)
	{
		super (otherPointer);
	}
	
	public MemPtr getDrvrDataP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
	}
	
	public MemPtr getBufP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + bufP));
	}
	
	public int getSize ()
	{
		return OSBase.getULong (pointer + size);
	}
	
	public Int16Ptr getErrP ()
	{
		return new Int16Ptr (OSBase.getPointer (pointer + errP));
	}
	
}
