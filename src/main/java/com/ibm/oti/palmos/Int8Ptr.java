package com.ibm.oti.palmos;

/**
 * A pointer to an array of 8-bit values in C memory.
 */
public class Int8Ptr extends MemPtr
{
	public static final int sizeof = 1;

	public Int8Ptr(int otherPointer)
	{
		super(otherPointer);
	}

	public Int8Ptr(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
}
