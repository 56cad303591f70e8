/*
 * Maps a 28-byte native record: a 4-byte IrDeviceAddr embedded at offset 0, an unsigned length
 * byte at 4 and a 23-byte xid buffer at 5, since 4 + 1 + 23 = 28.
 */
package com.ibm.oti.palmos;

public class IrDeviceInfo extends MemPtr
{

	public static final int sizeof = 28;
	public static final int hDevice = 0;
	public static final int len = 4;
	public static final int xid = 5;
	public static final int xidLength = 23;

	/**
	 * Returns a view into this record at offset 0, not an address read out of memory.
	 */
	public IrDeviceAddr getHDevice()
	{
		return new IrDeviceAddr(this, 0);
	}
	public void setLen(int _arg) 
	{
		OSBase.setUChar(pointer + 4, _arg);
	}
	public int getLen() 
	{
		return OSBase.getUChar(pointer + 4);
	}
	public Int8Ptr getXid()
	{
		Int8Ptr _obj = new Int8Ptr(this, 5);
		return _obj;
	}


	public static final IrDeviceInfo NULL = new IrDeviceInfo(0);

	public IrDeviceInfo()
	{
		super();
		alloc(28);
	}

	public static IrDeviceInfo newArray(int size)
	{
		IrDeviceInfo _obj = new IrDeviceInfo(0);
		_obj.alloc(28 * size);
		return _obj;
	}

	public IrDeviceInfo (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrDeviceInfo (int p)
	{
		super(p);
	}
	public IrDeviceInfo (MemPtr obj)
	{
		super(obj);
	}

	/**
	 * Steps by the 28-byte record size, so index 2 starts 56 bytes in.
	 */
	public IrDeviceInfo getElementAt(int index)
	{
		IrDeviceInfo _obj = new IrDeviceInfo(0);
		_obj.baseOn(this, index * 28);
		return _obj;
	}
}
