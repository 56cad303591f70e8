package com.ibm.oti.palmos;

/**
 * A pointer to an array of 16-bit values in C memory.
 */
public class Int16Ptr extends MemPtr
{
	public static final int sizeof = 2;

	/**
	 * Allocate one element in C memory; dispose() frees it.
	 */
	public Int16Ptr()
	{
		alloc(sizeof);
	}

	public Int16Ptr(int otherPointer)
	{
		super(otherPointer);
	}

	public Int16Ptr(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	/**
	 * The signed 16-bit element at index.
	 */
	public int getShortAt(int index)
	{
		return OSBase.getShort(pointer + index * sizeof);
	}
}
