/*
 * Read-only view of a block whose only field, the address at offset 0, is returned wrapped in a
 * new MemPtr.
 */
package com.ibm.oti.palmos;

public class VdrvStatusProcPtr extends MemPtr
{
	public static final int drvrDataP = 0;
	
	public VdrvStatusProcPtr (int otherPointer)
	{
		super (otherPointer);
	}
	
	public MemPtr getDrvrDataP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + drvrDataP));
	}
	

}
