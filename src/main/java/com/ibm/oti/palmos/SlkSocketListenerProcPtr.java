/*
 * Wraps an existing address and reads two stored addresses at offsets 0 and 4. It returns the
 * first as a packet header view and the second as a plain MemPtr.
 */
package com.ibm.oti.palmos;

public class SlkSocketListenerProcPtr extends MemPtr
{
	public static final int headerP = 0;
	public static final int bodyP = 4;
	public SlkSocketListenerProcPtr( int otherPointer )
	{
		super(otherPointer);
	}

	public SlkPktHeaderType getHeaderP( )
	{
		return new SlkPktHeaderType( OSBase.getPointer( pointer + headerP ) );
	}

	public MemPtr getBodyP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + bodyP ) );
	}

}
