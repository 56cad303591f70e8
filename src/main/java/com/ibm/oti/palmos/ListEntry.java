/*
 * Views an 8-byte node of two addresses, forward at offset 0 and backward at offset 4; the setters
 * store only the other node's address, never its contents.
 */
package com.ibm.oti.palmos;

public class ListEntry extends MemPtr
{
	public static final int	sizeof = 0+ 4+ 4 ;
	public static final int	Flink = 0;
	public static final int	Blink = 4;
	public static final ListEntry NULL = new ListEntry(0);
public ListEntry()
{
	super();
	alloc(sizeof);
}
/**
 * Reserves nrElements*8 bytes as one block; reach each node with getElementAt.
 */
public static ListEntry newArray(int nrElements)
{
	ListEntry _obj = new ListEntry(0);
	_obj.alloc(sizeof*nrElements);
	return _obj;
}
/**
 * Returns a view at byte offset n*8 within this block, so n=2 starts at byte 16.
 */
public ListEntry getElementAt(int n)
{
	ListEntry _obj = new ListEntry(0);
	_obj.baseOn(this,n*sizeof);
	return _obj;
}
public ListEntry(MemPtr baseObj, int base /* UInt32 */){ super(baseObj,base); }
public ListEntry(int pointer)
{
	super(pointer);
}
public ListEntry(MemPtr baseObj){ super(baseObj); }
/**
 * A Java null argument throws NullPointerException on arg0.pointer; pass NULL instead.
 */
public void setFlink(ListEntry/* ListEntryPtr */arg0 )
{
	OSBase.setPointer(pointer+Flink,arg0.pointer);
}
public ListEntry/* ListEntryPtr */ getFlink()
{
	return new ListEntry(OSBase.getPointer(pointer+0));
}
public void setBlink(ListEntry/* ListEntryPtr */arg0 )
{
	OSBase.setPointer(pointer+Blink,arg0.pointer);
}
public ListEntry/* ListEntryPtr */ getBlink()
{
	return new ListEntry(OSBase.getPointer(pointer+4));
}
}
