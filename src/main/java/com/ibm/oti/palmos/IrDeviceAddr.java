/*
 * Maps a 4-byte native record whose byte, 16-bit and 32-bit views all start at offset 0, so getU8,
 * getU16, getU32 and getIrDeviceAddr all reach the same bytes.
 */
package com.ibm.oti.palmos;

public class IrDeviceAddr extends MemPtr
{

	public static final int sizeof = 4;
	public static final int u8 = 0;
	public static final int u8Length = 4;
	public static final int u16 = 0;
	public static final int u16Length = 2;
	public static final int u32 = 0;

	public void setU32(int _arg) 
	{
		OSBase.setULong(pointer + 0, _arg);
	}
	public int getU32() 
	{
		return OSBase.getULong(pointer + 0);
	}
	/**
	 * Reads the same 4 bytes as getU32, but through getLong rather than getULong.
	 */
	public int getIrDeviceAddr() 
	{
		return OSBase.getLong(pointer + 0);
	}


	public static final IrDeviceAddr NULL = new IrDeviceAddr(0);

	public IrDeviceAddr()
	{
		super();
		alloc(4);
	}

	public static IrDeviceAddr newArray(int size)
	{
		IrDeviceAddr _obj = new IrDeviceAddr(0);
		_obj.alloc(4 * size);
		return _obj;
	}

	public IrDeviceAddr (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrDeviceAddr (int p)
	{
		super(p);
	}
	public IrDeviceAddr (MemPtr obj)
	{
		super(obj);
	}

	/**
	 * Views one element of an array made by newArray; index 3 gives byte offset 12.
	 */
	public IrDeviceAddr getElementAt(int index)
	{
		IrDeviceAddr _obj = new IrDeviceAddr(0);
		_obj.baseOn(this, index * 4);
		return _obj;
	}

	public Int8Ptr getU8()
	{
		Int8Ptr _obj = new Int8Ptr(this, 0);
		return _obj;
	}
	public Int16Ptr getU16()
	{
		Int16Ptr _obj = new Int16Ptr(this, 0);
		return _obj;
	}
}
