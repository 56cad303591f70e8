/*
 * Read-only view of an argument block of three 4-byte addresses at 0, 4 and 8, wrapped as MemPtr,
 * PtrPtr and Int32Ptr; getSizeP wraps the address stored at 8.
 */
package com.ibm.oti.palmos;

public class VdrvReadProcPtr extends MemPtr
{
	public static final int drvrDataP = 0;
	public static final int bufP = 4;
	public static final int sizeP = 8;
	
	public VdrvReadProcPtr (int otherPointer)
	{
		super (otherPointer);
	}
	
	public MemPtr getDrvrDataP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
	}
	
	public PtrPtr getBufP ()
	{
		return new PtrPtr (OSBase.getPointer (pointer + bufP));
	}
	
	public Int32Ptr getSizeP ()
	{
		return new Int32Ptr (OSBase.getPointer (pointer + sizeP));
	}
	
}
