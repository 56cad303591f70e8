/*
 * Maps a 170-byte native record: an unsigned item count at 0, a reserved byte at 1, then room for
 * six IrDeviceInfo entries from offset 2, since 2 + 6 * 28 = 170.
 */
package com.ibm.oti.palmos;

public class IrDeviceList extends MemPtr
{

	public static final int sizeof = 170;
	public static final int nItems = 0;
	public static final int reserved = 1;
	public static final int dev = 2;
	public static final int devLength = 6;

	public void setNItems(int _arg) 
	{
		OSBase.setUChar(pointer + 0, _arg);
	}
	public int getNItems() 
	{
		return OSBase.getUChar(pointer + 0);
	}
	public void setReserved(int _arg) 
	{
		OSBase.setUChar(pointer + 1, _arg);
	}
	public int getReserved() 
	{
		return OSBase.getUChar(pointer + 1);
	}
	/**
	 * Gives a view of the first entry; calling getElementAt(i) on it reaches entry i at offset 2 +
	 * 28 * i, so entry 5 starts at 142.
	 */
	public IrDeviceInfo getDev()
	{
		IrDeviceInfo _obj = new IrDeviceInfo(this, 2);
		return _obj;
	}


	public static final IrDeviceList NULL = new IrDeviceList(0);

	public IrDeviceList()
	{
		super();
		alloc(170);
	}

	public static IrDeviceList newArray(int size)
	{
		IrDeviceList _obj = new IrDeviceList(0);
		_obj.alloc(170 * size);
		return _obj;
	}

	public IrDeviceList (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrDeviceList (int p)
	{
		super(p);
	}
	public IrDeviceList (MemPtr obj)
	{
		super(obj);
	}

	public IrDeviceList getElementAt(int index)
	{
		IrDeviceList _obj = new IrDeviceList(0);
		_obj.baseOn(this, index * 170);
		return _obj;
	}
}
