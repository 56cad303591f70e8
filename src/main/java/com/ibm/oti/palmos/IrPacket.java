/*
 * Maps a 34-byte native record: an embedded ListEntry filling offsets 0 to 7, a buffer pointer at
 * 8, an unsigned 16-bit length at 12, an IrConnect pointer at 14, a header length byte at 18, a
 * 14-byte header buffer at 19 and a reserved byte at 33. Embedded parts are returned as views into
 * this record; pointer fields are read as stored addresses.
 */
package com.ibm.oti.palmos;

public class IrPacket extends MemPtr
{

	public static final int sizeof = 34;
	public static final int node = 0;
	public static final int buff = 8;
	public static final int len = 12;
	public static final int origin = 14;
	public static final int headerLen = 18;
	public static final int header = 19;
	public static final int headerLength = 14;
	public static final int reserved = 33;

	/**
	 * Built on this packet at offset 0 rather than from an address read out of memory.
	 */
	public ListEntry getNode()
	{
		return new ListEntry(this, 0);
	}
	public void setBuff(Int8Ptr _arg) 
	{
		OSBase.setPointer(pointer + 8, _arg.pointer);
	}
	public Int8Ptr getBuff() 
	{
		return new Int8Ptr(OSBase.getPointer(pointer + 8));
	}
	public void setLen(int _arg) 
	{
		OSBase.setUShort(pointer + 12, _arg);
	}
	public int getLen() 
	{
		return OSBase.getUShort(pointer + 12);
	}
	public void setOrigin(IrConnect _arg) 
	{
		OSBase.setPointer(pointer + 14, _arg.pointer);
	}
	public IrConnect getOrigin() 
	{
		return new IrConnect(OSBase.getPointer(pointer + 14));
	}
	public void setHeaderLen(int _arg) 
	{
		OSBase.setUChar(pointer + 18, _arg);
	}
	public int getHeaderLen() 
	{
		return OSBase.getUChar(pointer + 18);
	}
	/**
	 * The header buffer spans offsets 19 to 32; the byte at 18 holding headerLen is separate and
	 * is not checked against headerLength here.
	 */
	public Int8Ptr getHeader()
	{
		Int8Ptr _obj = new Int8Ptr(this, 19);
		return _obj;
	}
	public void setReserved(int _arg) 
	{
		OSBase.setUChar(pointer + 33, _arg);
	}
	public int getReserved() 
	{
		return OSBase.getUChar(pointer + 33);
	}


	public static final IrPacket NULL = new IrPacket(0);

	public IrPacket()
	{
		super();
		alloc(34);
	}

	public static IrPacket newArray(int size)
	{
		IrPacket _obj = new IrPacket(0);
		_obj.alloc(34 * size);
		return _obj;
	}

	public IrPacket (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public IrPacket (int p)
	{
		super(p);
	}
	public IrPacket (MemPtr obj)
	{
		super(obj);
	}

	public IrPacket getElementAt(int index)
	{
		IrPacket _obj = new IrPacket(0);
		_obj.baseOn(this, index * 34);
		return _obj;
	}
}
