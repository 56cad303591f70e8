/*
 * Read-only view of an argument block: a driver-data address, a control code read through
 * getUShort, and addresses for control data and its length, each wrapped in a new object.
 */
package com.ibm.oti.palmos;

public class VdrvControlProcPtr extends MemPtr
{
	public static final int drvrDataP = 0;
	public static final int controlCode = 4;
	/**
	 * controlCode spans bytes 4 to 6, so controlDataP starts at 6 and controlDataLenP at 6 + 4 =
	 * 10.
	 */
	public static final int controlDataP = 6;
	public static final int controlDataLenP = 10;
	
	public VdrvControlProcPtr (int otherPointer)
	{
		super (otherPointer);
	}
	
	public MemPtr getDrvrDataP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
	}
	
	public int getControlCode ()
	{
		return OSBase.getUShort (pointer + controlCode);
	}
	
	public MemPtr getControlDataP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + controlDataP));
	}
	
	public Int16Ptr getControlDataLenP ()
	{
		return new Int16Ptr (OSBase.getPointer (pointer + controlDataLenP));
	}
	
}
