package com.ibm.oti.palmos;

/**
 * Wraps an existing address only; there is no constructor that allocates.
 */
public class ProcPtr extends MemPtr
{
	//Construct Base On Constructors for this type 
	public ProcPtr(int otherPointer)
	{
		super(otherPointer);
	}
}
