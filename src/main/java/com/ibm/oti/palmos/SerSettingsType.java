/*
 * Views a 12-byte settings record: a ULong baudRate at 0, a ULong flags at 4 and a signed Long
 * ctsTimeout at 8. Getters and setters read and write memory through OSBase at pointer plus the
 * field offset, so no field value is cached in the Java object.
 */
package com.ibm.oti.palmos;

public class SerSettingsType extends MemPtr
{
	public static final int sizeof = 12;
	public static final int baudRate = 0;
	public static final int flags = 4;
	public static final int ctsTimeout = 8;
	public static final SerSettingsType NULL = new SerSettingsType(0);


	public SerSettingsType( )
	{
		alloc( sizeof );
	}


	public static SerSettingsType newArray( int nrElements )
	{
		SerSettingsType _obj = new SerSettingsType(0);
		_obj.alloc(sizeof * nrElements );
		return _obj;
	}

	public SerSettingsType( MemPtr otherObj, int offset )
	{
		super( otherObj, offset );
	}

	public SerSettingsType( int otherPointer )
	{
		super(otherPointer);
	}

  public SerSettingsType( MemPtr otherObj )
  {
    super( otherObj );
  }

	/**
	 * Bases the new view on this object at index times 12 bytes, so index 2 lands at byte 24. The
	 * index is not checked against the number of elements allocated.
	 */
	public SerSettingsType getElementAt( int index )
	{
		SerSettingsType _obj = new SerSettingsType( 0 );
		_obj.baseOn( this, index*sizeof );
		return _obj;
	}

	public void setBaudRate( int _arg )
	{
		OSBase.setULong( pointer + baudRate, _arg );
	}

	public int getBaudRate( )
	{
		return OSBase.getULong( pointer + baudRate );
	}

	public void setFlags( int _arg )
	{
		OSBase.setULong( pointer + flags, _arg );
	}

	public int getFlags( )
	{
		return OSBase.getULong( pointer + flags );
	}

	public void setCtsTimeout( int _arg )
	{
		OSBase.setLong( pointer + ctsTimeout, _arg );
	}

	public int getCtsTimeout( )
	{
		return OSBase.getLong( pointer + ctsTimeout );
	}

}
