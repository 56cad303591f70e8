package com.ibm.oti.palmos;

/**
 * Has no sizeof and no allocating constructor; it only wraps an existing address.
 */
public class PrgCallbackFunc extends MemPtr
{
	//Construct Structure Members Offsets 
	public static final int cbP = 0;
	
	
	//Construct Base On Constructors for this type 
	public PrgCallbackFunc(int otherPointer)
	{
		super(otherPointer);
	}
	
	//Construct data member "cbP"allocator methods for this type
	public PrgCallbackData getCbP()
	{
		return new PrgCallbackData(OSBase.getPointer(pointer + cbP));
	}
	
}
