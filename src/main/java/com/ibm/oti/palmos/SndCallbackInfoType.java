/*
 * Views an 8-byte record with a pointer at offset 0 and a ULong at offset 4. It can be allocated
 * singly or as an array, or laid over memory given by address or by another MemPtr and an offset.
 */
package com.ibm.oti.palmos;

public class SndCallbackInfoType extends MemPtr
{
	public static final int sizeof = 8;
	public static final int funcP = 0;
	public static final int dwUserData = 4;
	public static final SndCallbackInfoType NULL = new SndCallbackInfoType(0);


	public SndCallbackInfoType( )
	{
		alloc( sizeof );
	}


	public static SndCallbackInfoType newArray( int nrElements )
	{
		SndCallbackInfoType _obj = new SndCallbackInfoType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SndCallbackInfoType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SndCallbackInfoType( int otherPointer )
	{
		super(otherPointer);
	}

  public SndCallbackInfoType( MemPtr otherObj )
  {
    super( otherObj );
  }

	public SndCallbackInfoType getElementAt( int index )
	{
		SndCallbackInfoType _obj = new SndCallbackInfoType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setFuncP( MemPtr _arg )
	{
		OSBase.setPointer( pointer + funcP, _arg.pointer );
	}

	/**
	 * Each call wraps the stored address in a new MemPtr, so comparing two results by identity
	 * says nothing about the address they hold.
	 */
	public MemPtr getFuncP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + funcP ) );
	}

	public void setDwUserData( int _arg )
	{
		OSBase.setULong( pointer + dwUserData, _arg ); 
	}

	public int getDwUserData( )
	{
		return OSBase.getULong( pointer + dwUserData );
	}

}
