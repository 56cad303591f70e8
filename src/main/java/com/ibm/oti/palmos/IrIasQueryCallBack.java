/*
 * Wraps an existing native address and reads its first byte as unsigned.
 */
package com.ibm.oti.palmos;

public class IrIasQueryCallBack extends MemPtr
{

	public static final int a0 = 0;

	public int getA0() 
	{
		return OSBase.getUChar(pointer + 0);
	}


	public IrIasQueryCallBack (int p)
	{
		super(p);
	}
}
