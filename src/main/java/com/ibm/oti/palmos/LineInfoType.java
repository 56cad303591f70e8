/*
 * Maps a 4-byte native record of two unsigned 16-bit values, start at 0 and length at 2, with
 * accessors and the shared allocate, wrap and index helpers.
 */
package com.ibm.oti.palmos;

public class LineInfoType extends MemPtr
{

	public static final int sizeof = 4;
	public static final int start = 0;
	public static final int length = 2;

	public void setStart(int _arg) 
	{
		OSBase.setUShort(pointer + 0, _arg);
	}
	public int getStart() 
	{
		return OSBase.getUShort(pointer + 0);
	}
	public void setLength(int _arg) 
	{
		OSBase.setUShort(pointer + 2, _arg);
	}
	public int getLength() 
	{
		return OSBase.getUShort(pointer + 2);
	}


	public static final LineInfoType NULL = new LineInfoType(0);

	public LineInfoType()
	{
		super();
		alloc(4);
	}

	public static LineInfoType newArray(int size)
	{
		LineInfoType _obj = new LineInfoType(0);
		_obj.alloc(4 * size);
		return _obj;
	}

	public LineInfoType (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public LineInfoType (int p)
	{
		super(p);
	}
	public LineInfoType (MemPtr obj)
	{
		super(obj);
	}

	/**
	 * Steps 4 bytes per record, so index i covers offsets 4 * i to 4 * i + 3; index 5 starts at
	 * 20.
	 */
	public LineInfoType getElementAt(int index)
	{
		LineInfoType _obj = new LineInfoType(0);
		_obj.baseOn(this, index * 4);
		return _obj;
	}
}
