/*
 * Views a 30-byte slider record whose fields are packed at the offsets below, ending with a 4-byte
 * pointer at 26. Scalars are read and written through OSBase at pointer plus offset, with an
 * accessor sized to each field. The bounds rectangle and the attribute block are embedded, so
 * their getters return sub-views instead of reading a stored address.
 */
package com.ibm.oti.palmos;

public class SliderControlType extends MemPtr
{
	public static final int sizeof = 30;
	public static final int id = 0;
	/**
	 * Bounds spans bytes 2 to 9, which is why thumbID starts at 10.
	 */
	public static final int bounds = 2;
	public static final int thumbID = 10;
	public static final int backgroundID = 12;
	/**
	 * The attribute block takes two bytes, 14 and 15, before the one-byte style at 16.
	 */
	public static final int attr = 14;
	public static final int style = 16;
	public static final int reserved = 17;
	public static final int minValue = 18;
	public static final int maxValue = 20;
	public static final int pageSize = 22;
	public static final int value = 24;
	public static final int activeSliderP = 26;
	public static final SliderControlType NULL = new SliderControlType(0);


	public SliderControlType( )
	{
		alloc( sizeof );
	}


	public static SliderControlType newArray( int nrElements )
	{
		SliderControlType _obj = new SliderControlType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SliderControlType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SliderControlType( int otherPointer )
	{
		super(otherPointer);
	}

  public SliderControlType( MemPtr otherObj )
  {
    super( otherObj );
  }

	/**
	 * Element 2 starts at byte 60, because each record is 30 bytes.
	 */
	public SliderControlType getElementAt( int index )
	{
		SliderControlType _obj = new SliderControlType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setId( int _arg )
	{
		OSBase.setUShort( pointer + id, _arg ); 
	}

	public int getId( )
	{
		return OSBase.getUShort( pointer + id );
	}

	public RectangleType getBounds( )
	{
		return new RectangleType( this, bounds );
	}

	public void setThumbID( int _arg )
	{
		OSBase.setUShort( pointer + thumbID, _arg ); 
	}

	public int getThumbID( )
	{
		return OSBase.getUShort( pointer + thumbID );
	}

	public void setBackgroundID( int _arg )
	{
		OSBase.setUShort( pointer + backgroundID, _arg ); 
	}

	public int getBackgroundID( )
	{
		return OSBase.getUShort( pointer + backgroundID );
	}

	/**
	 * Like getBounds, this is built from this object and the attr offset rather than from an
	 * address stored in the record.
	 */
	public ControlAttrType getAttr( )
	{
		return new ControlAttrType( this, attr );
	}

	public void setStyle( int _arg )
	{
		OSBase.setUChar( pointer + style, _arg ); 
	}

	public int getStyle( )
	{
		return OSBase.getUChar( pointer + style );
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
	 * The range, page size and value fields use the signed Short accessors, unlike the UShort ones
	 * used for the IDs.
	 */
	public void setMinValue( int _arg )
	{
		OSBase.setShort( pointer + minValue, _arg ); 
	}

	public int getMinValue( )
	{
		return OSBase.getShort( pointer + minValue );
	}

	public void setMaxValue( int _arg )
	{
		OSBase.setShort( pointer + maxValue, _arg ); 
	}

	public int getMaxValue( )
	{
		return OSBase.getShort( pointer + maxValue );
	}

	public void setPageSize( int _arg )
	{
		OSBase.setShort( pointer + pageSize, _arg ); 
	}

	public int getPageSize( )
	{
		return OSBase.getShort( pointer + pageSize );
	}

	public void setValue( int _arg )
	{
		OSBase.setShort( pointer + value, _arg ); 
	}

	public int getValue( )
	{
		return OSBase.getShort( pointer + value );
	}

	/**
	 * Stores only the address held by the argument. A null argument throws NullPointerException
	 * when its pointer field is read.
	 */
	public void setActiveSliderP( MemPtr _arg )
	{
		OSBase.setPointer( pointer + activeSliderP, _arg.pointer );
	}

	public MemPtr getActiveSliderP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + activeSliderP ) );
	}

}
