/*
 * Lays out a 34-byte parameter block: six single-byte fields, then seven 4-byte text addresses.
 * The sixth byte field, named padding, brings the addresses to offset 6. The byte fields are read
 * and written as unsigned values. The text fields store and return addresses wrapped in CharPtr,
 * so the strings themselves lie outside the block and are not copied into it.
 */
package com.ibm.oti.palmos;

public class MailAddRecordParamsType extends MemPtr
{
	/**
	 * 6 one-byte fields + 7*4 address bytes = 34; the last address, at 30, ends at 34.
	 */
	public static final int	sizeof = 0+1+1+1+1+1+1+ 4+ 4+ 4+ 4+ 4+ 4+ 4 ;
	public static final int	secret = 0;
	public static final int	signature = 1;
	public static final int	confirmRead = 2;
	public static final int	confirmDelivery = 3;
	public static final int	priority = 4;
	public static final int	padding = 5;
	public static final int	subject = 6;
	public static final int	from = 10;
	public static final int	to = 14;
	public static final int	cc = 18;
	public static final int	bcc = 22;
	public static final int	replyTo = 26;
	public static final int	body = 30;
	public static final MailAddRecordParamsType NULL = new MailAddRecordParamsType(0);
public MailAddRecordParamsType()
{
	super();
	alloc(sizeof);
}
public static MailAddRecordParamsType newArray(int nrElements)
{
	MailAddRecordParamsType _obj = new MailAddRecordParamsType(0);
	_obj.alloc(sizeof*nrElements);
	return _obj;
}
/**
 * Element n starts at n*34 bytes, so element 2 is at 68.
 */
public MailAddRecordParamsType getElementAt(int n)
{
	MailAddRecordParamsType _obj = new MailAddRecordParamsType(0);
	_obj.baseOn(this,n*sizeof);
	return _obj;
}
public MailAddRecordParamsType(MemPtr baseObj, int base /* UInt32 */){ super(baseObj,base); }
public MailAddRecordParamsType(int pointer)
{
	super(pointer);
}
public MailAddRecordParamsType(MemPtr baseObj){ super(baseObj); }
/**
 * The field is a single unsigned byte at offset 0, so only values 0 to 255 fit.
 */
public void setSecret(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+secret,arg0);
}
public int/* UInt8 */ getSecret()
{
	return OSBase.getUChar(pointer+0);
}
public void setSignature(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+signature,arg0);
}
public int/* UInt8 */ getSignature()
{
	return OSBase.getUChar(pointer+1);
}
public void setConfirmRead(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+confirmRead,arg0);
}
public int/* UInt8 */ getConfirmRead()
{
	return OSBase.getUChar(pointer+2);
}
public void setConfirmDelivery(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+confirmDelivery,arg0);
}
public int/* UInt8 */ getConfirmDelivery()
{
	return OSBase.getUChar(pointer+3);
}
public void setPriority(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+priority,arg0);
}
public int/* UInt8 */ getPriority()
{
	return OSBase.getUChar(pointer+4);
}
/**
 * This byte at offset 5 is what moves the first address to offset 6.
 */
public void setPadding(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+padding,arg0);
}
public int/* UInt8 */ getPadding()
{
	return OSBase.getUChar(pointer+5);
}
/**
 * Only arg0's address is written; the text must stay at that address for as long as this block
 * refers to it. A Java null argument throws NullPointerException.
 */
public void setSubject(CharPtr/* Char * */arg0 )
{
	OSBase.setPointer(pointer+subject,arg0.pointer);
}
/**
 * Reads the 4-byte address at offset 6 and wraps it; a stored address of 0 still yields a non-null
 * CharPtr object.
 */
public CharPtr/* Char * */ getSubject()
{
	return new CharPtr(OSBase.getPointer(pointer+6));
}
/**
 * Each address field follows the previous one 4 bytes later: 10, 14, 18, 22, 26, 30.
 */
public void setFrom(CharPtr/* Char * */arg0 )
{
	OSBase.setPointer(pointer+from,arg0.pointer);
}
public CharPtr/* Char * */ getFrom()
{
	return new CharPtr(OSBase.getPointer(pointer+10));
}
public void setTo(CharPtr/* Char * */arg0 )
{
	OSBase.setPointer(pointer+to,arg0.pointer);
}
public CharPtr/* Char * */ getTo()
{
	return new CharPtr(OSBase.getPointer(pointer+14));
}
public void setCc(CharPtr/* Char * */arg0 )
{
	OSBase.setPointer(pointer+cc,arg0.pointer);
}
public CharPtr/* Char * */ getCc()
{
	return new CharPtr(OSBase.getPointer(pointer+18));
}
public void setBcc(CharPtr/* Char * */arg0 )
{
	OSBase.setPointer(pointer+bcc,arg0.pointer);
}
public CharPtr/* Char * */ getBcc()
{
	return new CharPtr(OSBase.getPointer(pointer+22));
}
public void setReplyTo(CharPtr/* Char * */arg0 )
{
	OSBase.setPointer(pointer+replyTo,arg0.pointer);
}
public CharPtr/* Char * */ getReplyTo()
{
	return new CharPtr(OSBase.getPointer(pointer+26));
}
/**
 * The last field, at offset 30; like the other setters, this one stores only the address and not
 * the text.
 */
public void setBody(CharPtr/* Char * */arg0 )
{
	OSBase.setPointer(pointer+body,arg0.pointer);
}
public CharPtr/* Char * */ getBody()
{
	return new CharPtr(OSBase.getPointer(pointer+30));
}
}
