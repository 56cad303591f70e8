/*
 * Wraps an existing address and reads three values from it: a pointer at 0, a ULong at 4 and a
 * signed Long at 8. It has no setters and never allocates.
 */
package com.ibm.oti.palmos;

public class SndBlockingFuncType extends MemPtr
{
	public static final int chanP = 0;
	public static final int dwUserData = 4;
	public static final int sysTicksAvailable = 8;
	public SndBlockingFuncType( int otherPointer )
	{
		super(otherPointer);
	}

	public MemPtr getChanP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + chanP ) );
	}

	public int getDwUserData( )
	{
		return OSBase.getULong( pointer + dwUserData );
	}

	public int getSysTicksAvailable( )
	{
		return OSBase.getLong( pointer + sysTicksAvailable );
	}

}
