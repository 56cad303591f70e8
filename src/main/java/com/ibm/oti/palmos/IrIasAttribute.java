/*
 * Maps a 12-byte native record holding two 4-byte pointers, a name at 0 and a value at 6, each
 * followed by an unsigned length byte (at 4 and 10) and a reserved byte (at 5 and 11). Pointer
 * getters wrap the stored address in a new Int8Ptr, while pointer setters store the address held
 * by the given Int8Ptr.
 */
package com.ibm.oti.palmos;

public class IrIasAttribute extends MemPtr
{

	public static final int sizeof = 12;
	public static final int name = 0;
	public static final int len = 4;
	public static final int reserved1 = 5;
	public static final int value = 6;
	public static final int valLen = 10;
	public static final int reserved2 = 11;

	/**
	 * _arg.pointer is dereferenced, so a Java null throws NullPointerException; pass a wrapper
	 * such as NULL instead.
	 */
	public void setName(Int8Ptr _arg) 
	{
		OSBase.setPointer(pointer + 0, _arg.pointer);
	}
	public Int8Ptr getName() 
	{
		return new Int8Ptr(OSBase.getPointer(pointer + 0));
	}
	public void setLen(int _arg) 
	{
		OSBase.setUChar(pointer + 4, _arg);
	}
	public int getLen() 
	{
		return OSBase.getUChar(pointer + 4);
	}
	public void setReserved1(int _arg) 
	{
		OSBase.setUChar(pointer + 5, _arg);
	}
	public int getReserved1() 
	{
		return OSBase.getUChar(pointer + 5);
	}
	public void setValue(Int8Ptr _arg) 
	{
		OSBase.setPointer(pointer + 6, _arg.pointer);
	}
	public Int8Ptr getValue() 
	{
		return new Int8Ptr(OSBase.getPointer(pointer + 6));
	}
	public void setValLen(int _arg) 
	{
		OSBase.setUChar(pointer + 10, _arg);
	}
	public int getValLen() 
	{
		return OSBase.getUChar(pointer + 10);
	}
	public void setReserved2(int _arg) 
	{
		OSBase.setUChar(pointer + 11, _arg);
	}
	public int getReserved2() 
	{
		return OSBase.getUChar(pointer + 11);
	}


	public static final IrIasAttribute NULL = new IrIasAttribute(0);

	public IrIasAttribute()
	{
		super();
		alloc(12);
	}

	public static IrIasAttribute newArray(int size)
	{
		IrIasAttribute _obj = new IrIasAttribute(0);
		_obj.alloc(12 * size);
		return _obj;
	}

	public IrIasAttribute (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrIasAttribute (int p)
	{
		super(p);
	}
	public IrIasAttribute (MemPtr obj)
	{
		super(obj);
	}

	/**
	 * Steps by 12 bytes, the size of one record, so index 4 starts at 48.
	 */
	public IrIasAttribute getElementAt(int index)
	{
		IrIasAttribute _obj = new IrIasAttribute(0);
		_obj.baseOn(this, index * 12);
		return _obj;
	}
}
