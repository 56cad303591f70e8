/*
 * Lays out a 256-byte table of 64 four-byte slots. Sixteen single slots occupy offsets 0 to 63, an
 * 8-entry reserved array follows, then eight more single slots, then two 16-entry arrays that fill
 * the table to its end. Every single slot is read and written as a 32-bit value at pointer plus
 * its offset through OSBase. Each array is returned as an Int32Ptr view based on this object at
 * the array's start offset; no values are read by those getters. The getters repeat the offsets as
 * literals, so both forms must change together.
 */
package com.ibm.oti.palmos;

public class M68KExcTableType extends MemPtr
{
	/**
	 * 16 single slots + 8 reserved + 8 more single slots + 16 + 16 = 64 slots; 64*4 = 256 bytes.
	 */
	public static final int	sizeof = 256 ;
	public static final int	initStack = 0;
	public static final int	initPC = 4;
	public static final int	busErr = 8;
	public static final int	addressErr = 12;
	public static final int	illegalInstr = 16;
	public static final int	divideByZero = 20;
	public static final int	chk = 24;
	public static final int	trap = 28;
	public static final int	privilege = 32;
	public static final int	trace = 36;
	public static final int	aTrap = 40;
	public static final int	fTrap = 44;
	public static final int	reserved12 = 48;
	public static final int	coproc = 52;
	public static final int	formatErr = 56;
	public static final int	unitializedInt = 60;
	/**
	 * The reserved entries start at 64, and 8 entries of 4 bytes run to 95, so spuriousInt follows
	 * at 96.
	 */
	public static final int	reserved = 64;
	/**
	 * The Length constants count 4-byte entries, not bytes.
	 */
	public static final int	reservedLength = 8;
	public static final int	spuriousInt = 96;
	public static final int	autoVec1 = 100;
	public static final int	autoVec2 = 104;
	public static final int	autoVec3 = 108;
	public static final int	autoVec4 = 112;
	public static final int	autoVec5 = 116;
	public static final int	autoVec6 = 120;
	public static final int	autoVec7 = 124;
	/**
	 * Entry k of this array is at 128+4k, so entry 15 is at 188 and the array ends at 191.
	 */
	public static final int	trapN = 128;
	public static final int	trapNLength = 16;
	/**
	 * The last array runs from 192 to 255 and ends exactly at sizeof.
	 */
	public static final int	unassigned = 192;
	public static final int	unassignedLength = 16;
	public static final M68KExcTableType NULL = new M68KExcTableType(0);
/**
 * Reserves one 256-byte table through alloc.
 */
public M68KExcTableType()
{
	super();
	alloc(sizeof);
}
/**
 * newArray(2) reserves 512 bytes; element 1 then starts at byte 256.
 */
public static M68KExcTableType newArray(int nrElements)
{
	M68KExcTableType _obj = new M68KExcTableType(0);
	_obj.alloc(sizeof*nrElements);
	return _obj;
}
/**
 * Element n starts at n*256 bytes within this block.
 */
public M68KExcTableType getElementAt(int n)
{
	M68KExcTableType _obj = new M68KExcTableType(0);
	_obj.baseOn(this,n*sizeof);
	return _obj;
}
public M68KExcTableType(MemPtr baseObj, int base /* UInt32 */){ super(baseObj,base); }
/**
 * Wraps an existing address without reserving memory.
 */
public M68KExcTableType(int pointer)
{
	super(pointer);
}
public M68KExcTableType(MemPtr baseObj){ super(baseObj); }
/**
 * Each UInt32 slot is passed in a Java int, so values of 0x80000000 or more are passed as negative
 * ints.
 */
public void setInitStack(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+initStack,arg0);
}
/**
 * Unsigned slots come back as Java int, so a stored 0xFFFFFFFF reads as -1; mask with 0xFFFFFFFFL
 * to get the unsigned value as a long.
 */
public int/* UInt32 */ getInitStack()
{
	return OSBase.getULong(pointer+0);
}
public void setInitPC(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+initPC,arg0);
}
public int/* UInt32 */ getInitPC()
{
	return OSBase.getULong(pointer+4);
}
public void setBusErr(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+busErr,arg0);
}
public int/* UInt32 */ getBusErr()
{
	return OSBase.getULong(pointer+8);
}
public void setAddressErr(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+addressErr,arg0);
}
public int/* UInt32 */ getAddressErr()
{
	return OSBase.getULong(pointer+12);
}
public void setIllegalInstr(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+illegalInstr,arg0);
}
public int/* UInt32 */ getIllegalInstr()
{
	return OSBase.getULong(pointer+16);
}
public void setDivideByZero(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+divideByZero,arg0);
}
public int/* UInt32 */ getDivideByZero()
{
	return OSBase.getULong(pointer+20);
}
public void setChk(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+chk,arg0);
}
public int/* UInt32 */ getChk()
{
	return OSBase.getULong(pointer+24);
}
public void setTrap(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+trap,arg0);
}
public int/* UInt32 */ getTrap()
{
	return OSBase.getULong(pointer+28);
}
public void setPrivilege(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+privilege,arg0);
}
public int/* UInt32 */ getPrivilege()
{
	return OSBase.getULong(pointer+32);
}
public void setTrace(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+trace,arg0);
}
public int/* UInt32 */ getTrace()
{
	return OSBase.getULong(pointer+36);
}
public void setATrap(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+aTrap,arg0);
}
public int/* UInt32 */ getATrap()
{
	return OSBase.getULong(pointer+40);
}
public void setFTrap(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+fTrap,arg0);
}
public int/* UInt32 */ getFTrap()
{
	return OSBase.getULong(pointer+44);
}
public void setReserved12(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+reserved12,arg0);
}
public int/* UInt32 */ getReserved12()
{
	return OSBase.getULong(pointer+48);
}
public void setCoproc(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+coproc,arg0);
}
public int/* UInt32 */ getCoproc()
{
	return OSBase.getULong(pointer+52);
}
public void setFormatErr(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+formatErr,arg0);
}
public int/* UInt32 */ getFormatErr()
{
	return OSBase.getULong(pointer+56);
}
public void setUnitializedInt(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+unitializedInt,arg0);
}
public int/* UInt32 */ getUnitializedInt()
{
	return OSBase.getULong(pointer+60);
}
/**
 * Returns a view starting at offset 64; reservedLength gives its 8 entries, ending at 95.
 */
public Int32Ptr/* UInt32[] */ getReserved()
{
	Int32Ptr _obj = new Int32Ptr(this,64);
	return _obj;
}
public void setSpuriousInt(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+spuriousInt,arg0);
}
/**
 * Offset 96 is the first slot after the reserved array.
 */
public int/* UInt32 */ getSpuriousInt()
{
	return OSBase.getULong(pointer+96);
}
public void setAutoVec1(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+autoVec1,arg0);
}
public int/* UInt32 */ getAutoVec1()
{
	return OSBase.getULong(pointer+100);
}
public void setAutoVec2(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+autoVec2,arg0);
}
public int/* UInt32 */ getAutoVec2()
{
	return OSBase.getULong(pointer+104);
}
public void setAutoVec3(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+autoVec3,arg0);
}
public int/* UInt32 */ getAutoVec3()
{
	return OSBase.getULong(pointer+108);
}
public void setAutoVec4(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+autoVec4,arg0);
}
public int/* UInt32 */ getAutoVec4()
{
	return OSBase.getULong(pointer+112);
}
public void setAutoVec5(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+autoVec5,arg0);
}
public int/* UInt32 */ getAutoVec5()
{
	return OSBase.getULong(pointer+116);
}
public void setAutoVec6(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+autoVec6,arg0);
}
public int/* UInt32 */ getAutoVec6()
{
	return OSBase.getULong(pointer+120);
}
public void setAutoVec7(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+autoVec7,arg0);
}
public int/* UInt32 */ getAutoVec7()
{
	return OSBase.getULong(pointer+124);
}
/**
 * Returns a view starting at offset 128; trapNLength gives its 16 entries.
 */
public Int32Ptr/* UInt32[] */ getTrapN()
{
	Int32Ptr _obj = new Int32Ptr(this,128);
	return _obj;
}
/**
 * Returns a view starting at offset 192; unassignedLength gives its 16 entries, the last at 252.
 */
public Int32Ptr/* UInt32[] */ getUnassigned()
{
	Int32Ptr _obj = new Int32Ptr(this,192);
	return _obj;
}
}
