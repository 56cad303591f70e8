/*
 * Wraps an address and reads the unsigned 32-bit value stored at its offset 0.
 */
package com.ibm.oti.palmos;

public class MdmUserCanProcPtr extends MemPtr
{
	public static final int	userRef = 0;
 
public MdmUserCanProcPtr(int pointer)
{
	super(pointer);
}
public int/* UInt32 */ getUserRef()
{
	return OSBase.getULong(pointer+0);
}
}
