/*
 * Views a 10-byte command record: a byte command at 0, a reserved byte at 1, a signed Long param1
 * at 2, and UShort param2 and param3 at 6 and 8. Accessors go through OSBase at pointer plus
 * offset, with widths matching these gaps. As a result the 4-byte param1 starts at offset 2, not
 * on a 4-byte boundary.
 */
package com.ibm.oti.palmos;

public class SndCommandType extends MemPtr
{
	public static final int sizeof = 10;
	public static final int cmd = 0;
	public static final int reserved = 1;
	public static final int param1 = 2;
	public static final int param2 = 6;
	public static final int param3 = 8;
	public static final SndCommandType NULL = new SndCommandType(0);


	public SndCommandType( )
	{
		alloc( sizeof );
	}


	public static SndCommandType newArray( int nrElements )
	{
		SndCommandType _obj = new SndCommandType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SndCommandType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SndCommandType( int otherPointer )
	{
		super(otherPointer);
	}

  public SndCommandType( MemPtr otherObj )
  {
    super( otherObj );
  }

	/**
	 * Commands are 10 bytes apart, so index 2 begins at byte 20 and its param1 at byte 22.
	 */
	public SndCommandType getElementAt( int index )
	{
		SndCommandType _obj = new SndCommandType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setCmd( int _arg )
	{
		OSBase.setUChar( pointer + cmd, _arg ); 
	}

	public int getCmd( )
	{
		return OSBase.getUChar( pointer + cmd );
	}

	public void setReserved( int _arg )
	{
		OSBase.setUChar( pointer + reserved, _arg ); 
	}

	public int getReserved( )
	{
		return OSBase.getUChar( pointer + reserved );
	}

	/**
	 * Uses the signed Long accessor, unlike the unsigned accessors used for the other fields.
	 */
	public void setParam1( int _arg )
	{
		OSBase.setLong( pointer + param1, _arg ); 
	}

	public int getParam1( )
	{
		return OSBase.getLong( pointer + param1 );
	}

	public void setParam2( int _arg )
	{
		OSBase.setUShort( pointer + param2, _arg ); 
	}

	public int getParam2( )
	{
		return OSBase.getUShort( pointer + param2 );
	}

	public void setParam3( int _arg )
	{
		OSBase.setUShort( pointer + param3, _arg ); 
	}

	public int getParam3( )
	{
		return OSBase.getUShort( pointer + param3 );
	}

}
