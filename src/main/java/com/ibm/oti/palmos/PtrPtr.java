package com.ibm.oti.palmos;

/**
 * A pointer to an array of pointer values in C memory.
 */
public class PtrPtr extends MemPtr
{
	public static final int sizeof = 4;

	public PtrPtr(int otherPointer)
	{
		super(otherPointer);
	}

	public PtrPtr(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
}
