/*
 * Views a 4-byte record of two UShort fields: reason at offset 0 and deferSleep at offset 2. It
 * can allocate its own record or an array of them, or wrap memory given by address or by another
 * MemPtr with an offset.
 */
package com.ibm.oti.palmos;

public class SleepEventParamType extends MemPtr
{
	public static final int sizeof = 4;
	public static final int reason = 0;
	public static final int deferSleep = 2;
	public static final SleepEventParamType NULL = new SleepEventParamType(0);


	public SleepEventParamType( )
	{
		alloc( sizeof );
	}


	public static SleepEventParamType newArray( int nrElements )
	{
		SleepEventParamType _obj = new SleepEventParamType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SleepEventParamType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SleepEventParamType( int otherPointer )
	{
		super(otherPointer);
	}

  public SleepEventParamType( MemPtr otherObj )
  {
    super( otherObj );
  }

	/**
	 * Offsets by index times 4, so element 3 starts at byte 12 of this view.
	 */
	public SleepEventParamType getElementAt( int index )
	{
		SleepEventParamType _obj = new SleepEventParamType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setReason( int _arg )
	{
		OSBase.setUShort( pointer + reason, _arg ); 
	}

	public int getReason( )
	{
		return OSBase.getUShort( pointer + reason );
	}

	public void setDeferSleep( int _arg )
	{
		OSBase.setUShort( pointer + deferSleep, _arg ); 
	}

	public int getDeferSleep( )
	{
		return OSBase.getUShort( pointer + deferSleep );
	}

}
