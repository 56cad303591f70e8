/*
 * Views a 16-byte record of four 4-byte slots: a callback address, a header buffer address, a body
 * buffer address and a ULong buffer size. Each pointer getter wraps the stored address in a new
 * typed object, so the header buffer comes back as a SlkPktHeaderType whose accessors use the
 * 10-byte header layout. Setters copy only the argument's address into the slot, so the referenced
 * buffers lie outside this record.
 */
package com.ibm.oti.palmos;

public class SlkSocketListenType extends MemPtr
{
	public static final int sizeof = 16;
	public static final int listenerP = 0;
	public static final int headerBufferP = 4;
	public static final int bodyBufferP = 8;
	public static final int bodyBufferSize = 12;
	public static final SlkSocketListenType NULL = new SlkSocketListenType(0);


	public SlkSocketListenType( )
	{
		alloc( sizeof );
	}


	public static SlkSocketListenType newArray( int nrElements )
	{
		SlkSocketListenType _obj = new SlkSocketListenType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SlkSocketListenType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SlkSocketListenType( int otherPointer )
	{
		super(otherPointer);
	}

  public SlkSocketListenType( MemPtr otherObj )
  {
    super( otherObj );
  }

	public SlkSocketListenType getElementAt( int index )
	{
		SlkSocketListenType _obj = new SlkSocketListenType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	/**
	 * A null argument throws NullPointerException when its pointer field is read.
	 */
	public void setListenerP( Callback _arg )
	{
		OSBase.setPointer( pointer + listenerP, _arg.pointer );
	}

	public Callback getListenerP( )
	{
		return new Callback( OSBase.getPointer( pointer + listenerP ) );
	}

	public void setHeaderBufferP( SlkPktHeaderType _arg )
	{
		OSBase.setPointer( pointer + headerBufferP, _arg.pointer );
	}

	public SlkPktHeaderType getHeaderBufferP( )
	{
		return new SlkPktHeaderType( OSBase.getPointer( pointer + headerBufferP ) );
	}

	public void setBodyBufferP( MemPtr _arg )
	{
		OSBase.setPointer( pointer + bodyBufferP, _arg.pointer );
	}

	public MemPtr getBodyBufferP( )
	{
		return new MemPtr( OSBase.getPointer( pointer + bodyBufferP ) );
	}

	public void setBodyBufferSize( int _arg )
	{
		OSBase.setULong( pointer + bodyBufferSize, _arg ); 
	}

	public int getBodyBufferSize( )
	{
		return OSBase.getULong( pointer + bodyBufferSize );
	}

}
