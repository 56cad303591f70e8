/*
 * Maps a 10-byte native record: a name pointer at 0, an unsigned length byte at 4, an unsigned
 * attribute count at 5 and a pointer to IrIasAttribute records at 6.
 */
package com.ibm.oti.palmos;

public class IrIasObject extends MemPtr
{

	public static final int sizeof = 10;
	public static final int name = 0;
	public static final int len = 4;
	public static final int nAttribs = 5;
	public static final int attribs = 6;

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
	public void setNAttribs(int _arg) 
	{
		OSBase.setUChar(pointer + 5, _arg);
	}
	public int getNAttribs() 
	{
		return OSBase.getUChar(pointer + 5);
	}
	/**
	 * Writes the address held by _arg; the attribute records themselves are not copied into this
	 * object.
	 */
	public void setAttribs(IrIasAttribute _arg) 
	{
		OSBase.setPointer(pointer + 6, _arg.pointer);
	}
	/**
	 * Wraps the stored address; getElementAt(i) on the result steps 12 bytes per attribute, and
	 * the index is not compared with getNAttribs here, so callers keep it in range.
	 */
	public IrIasAttribute getAttribs() 
	{
		return new IrIasAttribute(OSBase.getPointer(pointer + 6));
	}


	public static final IrIasObject NULL = new IrIasObject(0);

	public IrIasObject()
	{
		super();
		alloc(10);
	}

	public static IrIasObject newArray(int size)
	{
		IrIasObject _obj = new IrIasObject(0);
		_obj.alloc(10 * size);
		return _obj;
	}

	public IrIasObject (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrIasObject (int p)
	{
		super(p);
	}
	public IrIasObject (MemPtr obj)
	{
		super(obj);
	}

	public IrIasObject getElementAt(int index)
	{
		IrIasObject _obj = new IrIasObject(0);
		_obj.baseOn(this, index * 10);
		return _obj;
	}
}
