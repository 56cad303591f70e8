/*
 * Views a 2-byte record holding a single UShort at offset zero, read and written through OSBase.
 * Records in a newArray block lie back to back, so element n starts at byte 2n.
 */
package com.ibm.oti.palmos;

public class SlkPktFooterType extends MemPtr
{
	public static final int sizeof = 2;
	public static final int crc16 = 0;
	public static final SlkPktFooterType NULL = new SlkPktFooterType(0);


	public SlkPktFooterType( )
	{
		alloc( sizeof );
	}


	/**
	 * Four elements pass 8 to alloc, and a count of zero passes 0.
	 */
	public static SlkPktFooterType newArray( int nrElements )
	{
		SlkPktFooterType _obj = new SlkPktFooterType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SlkPktFooterType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SlkPktFooterType( int otherPointer )
	{
		super(otherPointer);
	}

  public SlkPktFooterType( MemPtr otherObj )
  {
    super( otherObj );
  }

	public SlkPktFooterType getElementAt( int index )
	{
		SlkPktFooterType _obj = new SlkPktFooterType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setCrc16( int _arg )
	{
		OSBase.setUShort( pointer + crc16, _arg ); 
	}

	public int getCrc16( )
	{
		return OSBase.getUShort( pointer + crc16 );
	}

}
