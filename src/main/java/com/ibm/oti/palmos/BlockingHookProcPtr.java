package com.ibm.oti.palmos;

/**
 * Read-only wrapper over existing memory whose only field is a 4-byte value at offset 0. It has no
 * sizeof and no allocating constructor.
 */
public class BlockingHookProcPtr extends MemPtr
{
	// offset of userRef

	public static final int userRef = 0;

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public BlockingHookProcPtr(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Access the userRef field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getUserRef()
	{
		return OSBase.getULong(pointer + userRef);
	}
}
