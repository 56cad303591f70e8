/*
 * Lays out a 196-byte block of settings and buffers. It holds a 16-bit port value, two 32-bit
 * values, three signed 16-bit values, four single bytes, a callback address, a 32-bit reference,
 * two inline 81-character buffers, another 32-bit value and two final bytes. Numeric fields are
 * read and written through OSBase at pointer plus a fixed offset. The callback is stored only as
 * an address. The two buffers are returned as CharPtr views based on this object at their offsets,
 * so no address is read for them.
 */
package com.ibm.oti.palmos;

public class MdmInfoType extends MemPtr
{
	/**
	 * 20 bytes of scalars, 4+4 for the callback and reference (to 28), 81+81 for the buffers (to
	 * 190), then 4+1+1 = 196.
	 */
	public static final int	sizeof = 0+2+4+ 4+2+2+2+1+1+1+1+ 4+ 4+81+81+ 4+1+1 ;
	public static final int	portID = 0;
	public static final int	initialBaud = 2;
	public static final int	cmdTimeOut = 6;
	public static final int	dtWaitSec = 10;
	public static final int	dcdWaitSec = 12;
	public static final int	volume = 14;
	public static final int	pulse = 16;
	public static final int	hwHShake = 17;
	public static final int	autoBaud = 18;
	public static final int	reserved1 = 19;
	public static final int	canProcP = 20;
	public static final int	userRef = 24;
	/**
	 * The command buffer runs from 28 to 108, so the response buffer starts at 28+81 = 109.
	 */
	public static final int	cmdBuf = 28;
	public static final int	cmdBufLength = 81;
	/**
	 * The response buffer runs from 109 to 189, so the next 32-bit field falls at the odd offset
	 * 190.
	 */
	public static final int	respBuf = 109;
	public static final int	respBufLength = 81;
	public static final int	connectBaud = 190;
	public static final int	curStage = 194;
	public static final int	reserved2 = 195;
	public static final MdmInfoType NULL = new MdmInfoType(0);
public MdmInfoType()
{
	super();
	alloc(sizeof);
}
/**
 * newArray(2) reserves 392 bytes; element 1 starts at 196.
 */
public static MdmInfoType newArray(int nrElements)
{
	MdmInfoType _obj = new MdmInfoType(0);
	_obj.alloc(sizeof*nrElements);
	return _obj;
}
/**
 * Element n starts at n*196 bytes within this block.
 */
public MdmInfoType getElementAt(int n)
{
	MdmInfoType _obj = new MdmInfoType(0);
	_obj.baseOn(this,n*sizeof);
	return _obj;
}
public MdmInfoType(MemPtr baseObj, int base /* UInt32 */){ super(baseObj,base); }
public MdmInfoType(int pointer)
{
	super(pointer);
}
public MdmInfoType(MemPtr baseObj){ super(baseObj); }
public void setPortID(int /* UInt16 */arg0 )
{
	OSBase.setUShort(pointer+portID,arg0);
}
public int/* UInt16 */ getPortID()
{
	return OSBase.getUShort(pointer+0);
}
/**
 * UInt32 values travel in a Java int, so anything of 0x80000000 or more appears negative when read
 * back.
 */
public void setInitialBaud(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+initialBaud,arg0);
}
public int/* UInt32 */ getInitialBaud()
{
	return OSBase.getULong(pointer+2);
}
public void setCmdTimeOut(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+cmdTimeOut,arg0);
}
public int/* UInt32 */ getCmdTimeOut()
{
	return OSBase.getULong(pointer+6);
}
/**
 * Written as a signed 16-bit field, so it holds values from -32768 to 32767.
 */
public void setDtWaitSec(int/* Int16 */arg0 )
{
	OSBase.setShort(pointer+dtWaitSec,arg0);
}
public int/* Int16 */ getDtWaitSec()
{
	return OSBase.getShort(pointer+10);
}
public void setDcdWaitSec(int/* Int16 */arg0 )
{
	OSBase.setShort(pointer+dcdWaitSec,arg0);
}
public int/* Int16 */ getDcdWaitSec()
{
	return OSBase.getShort(pointer+12);
}
public void setVolume(int/* Int16 */arg0 )
{
	OSBase.setShort(pointer+volume,arg0);
}
public int/* Int16 */ getVolume()
{
	return OSBase.getShort(pointer+14);
}
/**
 * A single unsigned byte at offset 16; the next three byte fields follow at 17, 18 and 19.
 */
public void setPulse(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+pulse,arg0);
}
public int/* UInt8 */ getPulse()
{
	return OSBase.getUChar(pointer+16);
}
public void setHwHShake(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+hwHShake,arg0);
}
public int/* UInt8 */ getHwHShake()
{
	return OSBase.getUChar(pointer+17);
}
public void setAutoBaud(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+autoBaud,arg0);
}
public int/* UInt8 */ getAutoBaud()
{
	return OSBase.getUChar(pointer+18);
}
public void setReserved1(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+reserved1,arg0);
}
public int/* UInt8 */ getReserved1()
{
	return OSBase.getUChar(pointer+19);
}
/**
 * Only the callback's address is stored at offset 20; a Java null argument throws
 * NullPointerException on arg0.pointer.
 */
public void setCanProcP(Callback/* MdmUserCanProcPtr */arg0 )
{
	OSBase.setPointer(pointer+canProcP,arg0.pointer);
}
public Callback/* MdmUserCanProcPtr */ getCanProcP()
{
	return new Callback(OSBase.getPointer(pointer+20));
}
public void setUserRef(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+userRef,arg0);
}
public int/* UInt32 */ getUserRef()
{
	return OSBase.getULong(pointer+24);
}
/**
 * No address is read: the view starts at offset 28 inside this block, and the buffer holds
 * cmdBufLength (81) characters, ending at 108.
 */
public CharPtr/* Char[] */ getCmdBuf()
{
	CharPtr _obj = new CharPtr(this,28);
	return _obj;
}
/**
 * The view starts at offset 109 inside this block and covers respBufLength (81) characters, ending
 * at 189.
 */
public CharPtr/* Char[] */ getRespBuf()
{
	CharPtr _obj = new CharPtr(this,109);
	return _obj;
}
public void setConnectBaud(int/* UInt32 */arg0 )
{
	OSBase.setULong(pointer+connectBaud,arg0);
}
/**
 * Reads 32 bits at offset 190, just past the response buffer.
 */
public int/* UInt32 */ getConnectBaud()
{
	return OSBase.getULong(pointer+190);
}
public void setCurStage(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+curStage,arg0);
}
public int/* UInt8 */ getCurStage()
{
	return OSBase.getUChar(pointer+194);
}
public void setReserved2(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+reserved2,arg0);
}
/**
 * Offset 195 is the final byte of the 196-byte block.
 */
public int/* UInt8 */ getReserved2()
{
	return OSBase.getUChar(pointer+195);
}
}
