/*
 * Wraps an existing address and returns the pointer stored at offset zero as a fresh MemPtr.
 */
package com.ibm.oti.palmos;

public class SerialMgrISPProcPtr extends MemPtr
{
	public static final int portP = 0;
	public SerialMgrISPProcPtr( int otherPointer )
	{
		super(otherPointer);
	}

	public MemPtr getPortP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + portP ) );
	}

}
