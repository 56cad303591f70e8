/*
 * Wraps an existing address and reads the ULong at offset zero. It neither allocates nor writes.
 */
package com.ibm.oti.palmos;

public class SerWakeupHandler extends MemPtr
{
	public static final int refCon = 0;
	public SerWakeupHandler( int otherPointer )
	{
		super(otherPointer);
	}

	public int getRefCon( )
	{
		return OSBase.getULong( pointer + refCon );
	}

}
