/*
 * Wraps an existing address and reads its ULong user reference at offset zero. Nothing here
 * allocates or writes.
 */
package com.ibm.oti.palmos;

public class SerBlockingHookHandler extends MemPtr
{
	public static final int userRef = 0;
	public SerBlockingHookHandler( int otherPointer )
	{
		super(otherPointer);
	}

	public int getUserRef( )
	{
		return OSBase.getULong( pointer + userRef );
	}

}
