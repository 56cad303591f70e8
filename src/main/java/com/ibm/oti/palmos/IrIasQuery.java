/*
 * Maps a 24-byte native record describing a query: a query buffer pointer at 2 with its unsigned
 * byte length at 0, 16-bit fields at 6, 8, 10 and 12, return-code and overflow bytes at 14 and 15,
 * a result pointer at 16 and a Callback pointer at 20. The offsets pack with no gaps: 2 + 4 = 6,
 * four 2-byte fields reach 14, two single bytes reach 16, and two 4-byte pointers reach 24.
 */
package com.ibm.oti.palmos;

public class IrIasQuery extends MemPtr
{

	public static final int sizeof = 24;
	public static final int queryLen = 0;
	public static final int reserved = 1;
	public static final int queryBuf = 2;
	public static final int resultBufSize = 6;
	public static final int resultLen = 8;
	public static final int listLen = 10;
	/**
	 * Inside the (MemPtr, int) constructor this constant is shadowed by the parameter of the same
	 * name.
	 */
	public static final int offset = 12;
	public static final int retCode = 14;
	public static final int overFlow = 15;
	public static final int result = 16;
	public static final int callBack = 20;

	public void setQueryLen(int _arg) 
	{
		OSBase.setUChar(pointer + 0, _arg);
	}
	public int getQueryLen() 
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
	public void setQueryBuf(Int8Ptr _arg) 
	{
		OSBase.setPointer(pointer + 2, _arg.pointer);
	}
	public Int8Ptr getQueryBuf() 
	{
		return new Int8Ptr(OSBase.getPointer(pointer + 2));
	}
	public void setResultBufSize(int _arg) 
	{
		OSBase.setUShort(pointer + 6, _arg);
	}
	public int getResultBufSize() 
	{
		return OSBase.getUShort(pointer + 6);
	}
	public void setResultLen(int _arg) 
	{
		OSBase.setUShort(pointer + 8, _arg);
	}
	public int getResultLen() 
	{
		return OSBase.getUShort(pointer + 8);
	}
	public void setListLen(int _arg) 
	{
		OSBase.setUShort(pointer + 10, _arg);
	}
	public int getListLen() 
	{
		return OSBase.getUShort(pointer + 10);
	}
	public void setOffset(int _arg) 
	{
		OSBase.setUShort(pointer + 12, _arg);
	}
	public int getOffset() 
	{
		return OSBase.getUShort(pointer + 12);
	}
	public void setRetCode(int _arg) 
	{
		OSBase.setUChar(pointer + 14, _arg);
	}
	public int getRetCode() 
	{
		return OSBase.getUChar(pointer + 14);
	}
	public void setOverFlow(int _arg) 
	{
		OSBase.setUChar(pointer + 15, _arg);
	}
	public int getOverFlow() 
	{
		return OSBase.getUChar(pointer + 15);
	}
	public void setResult(Int8Ptr _arg) 
	{
		OSBase.setPointer(pointer + 16, _arg.pointer);
	}
	public Int8Ptr getResult() 
	{
		return new Int8Ptr(OSBase.getPointer(pointer + 16));
	}
	/**
	 * Stores the address held by the Callback wrapper; a Java null throws NullPointerException
	 * when .pointer is read.
	 */
	public void setCallBack(Callback _arg) 
	{
		OSBase.setPointer(pointer + 20, _arg.pointer);
	}
	public Callback getCallBack() 
	{
		return new Callback(OSBase.getPointer(pointer + 20));
	}


	public static final IrIasQuery NULL = new IrIasQuery(0);

	public IrIasQuery()
	{
		super();
		alloc(24);
	}

	public static IrIasQuery newArray(int size)
	{
		IrIasQuery _obj = new IrIasQuery(0);
		_obj.alloc(24 * size);
		return _obj;
	}

	/**
	 * Here offset is the constructor parameter, not the static constant 12.
	 */
	public IrIasQuery (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrIasQuery (int p)
	{
		super(p);
	}
	public IrIasQuery (MemPtr obj)
	{
		super(obj);
	}

	/**
	 * Steps 24 bytes per element, so index 2 starts at 48.
	 */
	public IrIasQuery getElementAt(int index)
	{
		IrIasQuery _obj = new IrIasQuery(0);
		_obj.baseOn(this, index * 24);
		return _obj;
	}
}
