/*
 * Wraps an existing address and reads a stored pointer at offset 0 and a ULong at offset 4.
 * Nothing is written.
 */
package com.ibm.oti.palmos;

public class SndComplFuncType extends MemPtr
{
	public static final int chanP = 0;
	public static final int dwUserData = 4;
	public SndComplFuncType( int otherPointer )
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

}
