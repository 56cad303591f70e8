/*
 * Lays out a 74-byte block: an array of eight 32-bit words, an array of seven 32-bit words, three
 * further 32-bit words and a final 16-bit word. The two arrays are returned as Int32Ptr views
 * based on this object at their start offsets. The other fields are read and written through
 * OSBase at pointer plus a fixed offset.
 */
package com.ibm.oti.palmos;

public class M68KRegsType extends MemPtr
{
	/**
	 * 8*4 + 7*4 + 4+4+4 + 2 = 32+28+12+2 = 74 bytes.
	 */
	public static final int	sizeof = 0+8*4+7*4+ 4+ 4+ 4+ 2 ;
	public static final int	d = 0;
	public static final int	dLength = 8;
	/**
	 * The 7-entry array starts right after the 8 entries of 4 bytes each (8*4 = 32) and runs to
	 * byte 59.
	 */
	public static final int	a = 32;
	public static final int	aLength = 7;
	public static final int	usp = 60;
	public static final int	ssp = 64;
	public static final int	pc = 68;
	public static final int	sr = 72;
	public static final M68KRegsType NULL = new M68KRegsType(0);
public M68KRegsType()
{
	super();
	alloc(sizeof);
}
public static M68KRegsType newArray(int nrElements)
{
	M68KRegsType _obj = new M68KRegsType(0);
	_obj.alloc(sizeof*nrElements);
	return _obj;
}
/**
 * Element n starts at n*74 bytes, so element 1 is at 74 and element 2 is at 148.
 */
public M68KRegsType getElementAt(int n)
{
	M68KRegsType _obj = new M68KRegsType(0);
	_obj.baseOn(this,n*sizeof);
	return _obj;
}
public M68KRegsType(MemPtr baseObj, int base /* UInt32 */){ super(baseObj,base); }
public M68KRegsType(int pointer)
{
	super(pointer);
}
public M68KRegsType(MemPtr baseObj){ super(baseObj); }
public Int32Ptr/* UInt32[] */ getD()
{
	Int32Ptr _obj = new Int32Ptr(this,0);
	return _obj;
}
public Int32Ptr/* UInt32[] */ getA()
{
	Int32Ptr _obj = new Int32Ptr(this,32);
	return _obj;
}
public void setUsp(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+usp,arg0);
}
public int/* UInt32 */ getUsp()
{
	return OSBase.getULong(pointer+60);
}
public void setSsp(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+ssp,arg0);
}
public int/* UInt32 */ getSsp()
{
	return OSBase.getULong(pointer+64);
}
public void setPc(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+pc,arg0);
}
public int/* UInt32 */ getPc()
{
	return OSBase.getULong(pointer+68);
}
/**
 * Only 16 bits are written, at offset 72, the final two bytes of the block.
 */
public void setSr(int/* UInt16 */arg0 )
{
	OSBase.setUShort(pointer+sr,arg0);
}
public int/* UInt16 */ getSr()
{
	return OSBase.getUShort(pointer+72);
}
}
