/*
 * Maps a 4-byte native record of two unsigned 16-bit counters, line errors at 0 and CRC errors at
 * 2, with accessors and the shared allocate, wrap and index helpers.
 */
package com.ibm.oti.palmos;

public class IrStatsType extends MemPtr
{

	public static final int sizeof = 4;
	public static final int recLineErrors = 0;
	public static final int crcErrors = 2;

	public void setRecLineErrors(int _arg) 
	{
		OSBase.setUShort(pointer + 0, _arg);
	}
	public int getRecLineErrors() 
	{
		return OSBase.getUShort(pointer + 0);
	}
	public void setCrcErrors(int _arg) 
	{
		OSBase.setUShort(pointer + 2, _arg);
	}
	public int getCrcErrors() 
	{
		return OSBase.getUShort(pointer + 2);
	}


	public static final IrStatsType NULL = new IrStatsType(0);

	public IrStatsType()
	{
		super();
		alloc(4);
	}

	/**
	 * Requests 4 * size bytes as one block, so size 10 gives 40.
	 */
	public static IrStatsType newArray(int size)
	{
		IrStatsType _obj = new IrStatsType(0);
		_obj.alloc(4 * size);
		return _obj;
	}

	public IrStatsType (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrStatsType (int p)
	{
		super(p);
	}
	public IrStatsType (MemPtr obj)
	{
		super(obj);
	}

	/**
	 * Steps 4 bytes per record, so index 3 starts at offset 12.
	 */
	public IrStatsType getElementAt(int index)
	{
		IrStatsType _obj = new IrStatsType(0);
		_obj.baseOn(this, index * 4);
		return _obj;
	}
}
