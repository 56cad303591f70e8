/*
 * Views a 10-byte packet header whose fields are packed with no padding. It holds a UShort at 0,
 * single bytes at 2 through 5, a UShort bodySize at 6, and then single bytes transId at 8 and
 * checksum at 9. Each accessor reads or writes the field at pointer plus its offset through
 * OSBase, using the UChar or UShort accessor that matches the field width.
 */
package com.ibm.oti.palmos;

public class SlkPktHeaderType extends MemPtr
{
	public static final int sizeof = 10;
	public static final int signature1 = 0;
	public static final int signature2 = 2;
	public static final int dest = 3;
	public static final int src = 4;
	public static final int type = 5;
	/**
	 * bodySize sits at offset 6 because the five preceding fields take 2 bytes plus four single
	 * bytes.
	 */
	public static final int bodySize = 6;
	public static final int transId = 8;
	public static final int checksum = 9;
	public static final SlkPktHeaderType NULL = new SlkPktHeaderType(0);


	public SlkPktHeaderType( )
	{
		alloc( sizeof );
	}


	public static SlkPktHeaderType newArray( int nrElements )
	{
		SlkPktHeaderType _obj = new SlkPktHeaderType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SlkPktHeaderType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SlkPktHeaderType( int otherPointer )
	{
		super(otherPointer);
	}

  public SlkPktHeaderType( MemPtr otherObj )
  {
    super( otherObj );
  }

	/**
	 * Headers are 10 bytes apart, so index 4 begins at byte 40.
	 */
	public SlkPktHeaderType getElementAt( int index )
	{
		SlkPktHeaderType _obj = new SlkPktHeaderType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setSignature1( int _arg )
	{
		OSBase.setUShort( pointer + signature1, _arg ); 
	}

	public int getSignature1( )
	{
		return OSBase.getUShort( pointer + signature1 );
	}

	public void setSignature2( int _arg )
	{
		OSBase.setUChar( pointer + signature2, _arg ); 
	}

	public int getSignature2( )
	{
		return OSBase.getUChar( pointer + signature2 );
	}

	public void setDest( int _arg )
	{
		OSBase.setUChar( pointer + dest, _arg ); 
	}

	public int getDest( )
	{
		return OSBase.getUChar( pointer + dest );
	}

	public void setSrc( int _arg )
	{
		OSBase.setUChar( pointer + src, _arg ); 
	}

	public int getSrc( )
	{
		return OSBase.getUChar( pointer + src );
	}

	public void setType( int _arg )
	{
		OSBase.setUChar( pointer + type, _arg ); 
	}

	public int getType( )
	{
		return OSBase.getUChar( pointer + type );
	}

	/**
	 * The UShort accessor limits the size to two bytes, matching the gap before transId at offset
	 * 8.
	 */
	public void setBodySize( int _arg )
	{
		OSBase.setUShort( pointer + bodySize, _arg ); 
	}

	public int getBodySize( )
	{
		return OSBase.getUShort( pointer + bodySize );
	}

	public void setTransId( int _arg )
	{
		OSBase.setUChar( pointer + transId, _arg ); 
	}

	public int getTransId( )
	{
		return OSBase.getUChar( pointer + transId );
	}

	public void setChecksum( int _arg )
	{
		OSBase.setUChar( pointer + checksum, _arg ); 
	}

	public int getChecksum( )
	{
		return OSBase.getUChar( pointer + checksum );
	}

}
