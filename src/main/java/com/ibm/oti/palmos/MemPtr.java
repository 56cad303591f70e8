package com.ibm.oti.palmos;

/**
 * A pointer into C memory on the device. The wrappers of C structures and arrays extend it and
 * read and write their fields at <code>pointer</code> plus an offset.
 */
public class MemPtr
{
	// -----------------------------------------------------------------------------
	/**
	 * The C address; 0 is the null pointer.
	 */
	// -----------------------------------------------------------------------------

	public int pointer;

	public MemPtr()
	{
	}

	public MemPtr(int otherPointer)
	{
		pointer = otherPointer;
	}

	public MemPtr(MemPtr otherObj)
	{
		pointer = otherObj.pointer;
	}

	public MemPtr(MemPtr otherObj, int offset)
	{
		pointer = otherObj.pointer + offset;
	}

	// ============================================================
	/**
	 * Allocate size bytes of C memory, cleared to zero, and point at them.
	 */
	// ============================================================

	public void alloc(int size)
	{
		pointer = OSPrim.MemPtrNew(size);
		OSPrim.MemSet(pointer, size, 0);
	}

	// ============================================================
	/**
	 * Point at offset bytes past the pointer of another MemPtr.
	 */
	// ============================================================

	public void baseOn(MemPtr otherObj, int offset)
	{
		pointer = otherObj.pointer + offset;
	}

	// ============================================================
	/**
	 * Free the C memory block this points at.
	 */
	// ============================================================

	public void dispose()
	{
		OSPrim.MemPtrFree(pointer);
		pointer = 0;
	}
}
