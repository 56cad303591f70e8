/*
 * Views a 14-byte record: an embedded rectangle in bytes 0 to 7, a ULong area type at 8 and a
 * UShort index at 12. Scalar fields go through OSBase at pointer plus offset, while the rectangle
 * is reached as a sub-view built on this object.
 */
package com.ibm.oti.palmos;

public class SilkscreenAreaType extends MemPtr
{
	public static final int sizeof = 14;
	public static final int bounds = 0;
	public static final int areaType = 8;
	public static final int index = 12;
	public static final SilkscreenAreaType NULL = new SilkscreenAreaType(0);


	public SilkscreenAreaType( )
	{
		alloc( sizeof );
	}


	public static SilkscreenAreaType newArray( int nrElements )
	{
		SilkscreenAreaType _obj = new SilkscreenAreaType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SilkscreenAreaType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SilkscreenAreaType( int otherPointer )
	{
		super(otherPointer);
	}

  public SilkscreenAreaType( MemPtr otherObj )
  {
    super( otherObj );
  }

	public SilkscreenAreaType getElementAt( int index )
	{
		SilkscreenAreaType _obj = new SilkscreenAreaType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	/**
	 * Builds the rectangle from this object and offset 0 instead of reading a stored address. The
	 * 8-byte gap before areaType shows that the rectangle bytes sit inline.
	 */
	public RectangleType getBounds( )
	{
		return new RectangleType( this, bounds );
	}

	public void setAreaType( int _arg )
	{
		OSBase.setULong( pointer + areaType, _arg ); 
	}

	public int getAreaType( )
	{
		return OSBase.getULong( pointer + areaType );
	}

	public void setIndex( int _arg )
	{
		OSBase.setUShort( pointer + index, _arg ); 
	}

	public int getIndex( )
	{
		return OSBase.getUShort( pointer + index );
	}

}
