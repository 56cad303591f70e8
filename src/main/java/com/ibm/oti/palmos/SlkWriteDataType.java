/*
 * Views a 6-byte record of a UShort size at offset 0, followed directly by a pointer at offset 2
 * with no padding between them. Setters and getters reach memory through OSBase at pointer plus
 * offset.
 */
package com.ibm.oti.palmos;

public class SlkWriteDataType extends MemPtr
{
	public static final int sizeof = 6;
	public static final int size = 0;
	public static final int dataP = 2;
	public static final SlkWriteDataType NULL = new SlkWriteDataType(0);


	public SlkWriteDataType( )
	{
		alloc( sizeof );
	}


	public static SlkWriteDataType newArray( int nrElements )
	{
		SlkWriteDataType _obj = new SlkWriteDataType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SlkWriteDataType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SlkWriteDataType( int otherPointer )
	{
		super(otherPointer);
	}

  public SlkWriteDataType( MemPtr otherObj )
  {
    super( otherObj );
  }

	/**
	 * Records are 6 bytes apart, so element 3 starts at byte 18 and its dataP slot at byte 20.
	 */
	public SlkWriteDataType getElementAt( int index )
	{
		SlkWriteDataType _obj = new SlkWriteDataType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setSize( int _arg )
	{
		OSBase.setUShort( pointer + size, _arg ); 
	}

	public int getSize( )
	{
		return OSBase.getUShort( pointer + size );
	}

	public void setDataP( MemPtr _arg )
	{
		OSBase.setPointer( pointer + dataP, _arg.pointer );
	}

	public MemPtr getDataP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + dataP ) );
	}

}
