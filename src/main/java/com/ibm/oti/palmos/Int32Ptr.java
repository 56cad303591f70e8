package com.ibm.oti.palmos;

/**
 * A pointer to an array of 32-bit values in C memory.
 */
public class Int32Ptr extends MemPtr
{
	public static final int sizeof = 4;

	/**
	 * Allocate one element in C memory; dispose() frees it.
	 */
	public Int32Ptr()
	{
		alloc(sizeof);
	}

	public Int32Ptr(int otherPointer)
	{
		super(otherPointer);
	}

	public Int32Ptr(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	/**
	 * The 32-bit element at index.
	 */
	public int getLongAt(int index)
	{
		return OSBase.getLong(pointer + index * sizeof);
	}
}
