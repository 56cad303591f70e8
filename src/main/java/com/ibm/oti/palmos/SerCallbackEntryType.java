/*
 * Views an 8-byte record with a pointer at offset 0 and a ULong at offset 4. The record is either
 * allocated here or laid over existing memory. Each accessor adds a field offset to pointer and
 * goes through OSBase, so instances hold no copies of field values.
 */
package com.ibm.oti.palmos;

public class SerCallbackEntryType extends MemPtr
{
	public static final int sizeof = 8;
	public static final int funcP = 0;
	public static final int userRef = 4;
	public static final SerCallbackEntryType NULL = new SerCallbackEntryType(0);


	public SerCallbackEntryType( )
	{
		alloc( sizeof );
	}


	/**
	 * Passes sizeof times the count to alloc, so three elements request 24 bytes. Use getElementAt
	 * to reach each record in the block.
	 */
	public static SerCallbackEntryType newArray( int nrElements )
	{
		SerCallbackEntryType _obj = new SerCallbackEntryType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SerCallbackEntryType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SerCallbackEntryType( int otherPointer )
	{
		super(otherPointer);
	}

  public SerCallbackEntryType( MemPtr otherObj )
  {
    super( otherObj );
  }

	public SerCallbackEntryType getElementAt( int index )
	{
		SerCallbackEntryType _obj = new SerCallbackEntryType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setFuncP( MemPtr _arg )
	{
		OSBase.setPointer( pointer + funcP, _arg.pointer );
	}

	public MemPtr getFuncP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + funcP ) );
	}

	public void setUserRef( int _arg )
	{
		OSBase.setULong( pointer + userRef, _arg );
	}

	public int getUserRef( )
	{
		return OSBase.getULong( pointer + userRef );
	}

}
