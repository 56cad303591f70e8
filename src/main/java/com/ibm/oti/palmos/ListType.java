/*
 * Maps a 32-byte list record: an id, an embedded rectangle, an attribute block, an item-text
 * address, three signed 16-bit item counters, a font byte, a reserved byte, a window address and a
 * callback address. Scalar fields are read and written through OSBase at pointer plus a fixed
 * offset. The rectangle and attribute getters return views based on this object at their offsets,
 * while the address fields are read as 4-byte values and wrapped in new views. Each getter repeats
 * its offset as a literal, so a layout change must update both the constant and the getter.
 */
package com.ibm.oti.palmos;

public class ListType extends MemPtr
{
	/**
	 * Sum of field sizes 2+8+2+4+2+2+2+1+1+4+4 = 32, which matches the callback field at offset 28
	 * plus its 4 bytes.
	 */
	public static final int	sizeof = 0+2+8+ 2+4+2+2+2+1+1+ 4+ 4 ;
	public static final int	id = 0;
	public static final int	bounds = 2;
	public static final int	attr = 10;
	public static final int	itemsText = 12;
	public static final int	numItems = 16;
	public static final int	currentItem = 18;
	public static final int	topItem = 20;
	public static final int	font = 22;
	public static final int	reserved = 23;
	public static final int	popupWin = 24;
	public static final int	drawItemsCallback = 28;
	public static final ListType NULL = new ListType(0);
public ListType()
{
	super();
	alloc(sizeof);
}
/**
 * newArray(3) reserves 96 bytes as one block.
 */
public static ListType newArray(int nrElements)
{
	ListType _obj = new ListType(0);
	_obj.alloc(sizeof*nrElements);
	return _obj;
}
/**
 * Element n starts at n*32 bytes, so element 3 is at byte 96.
 */
public ListType getElementAt(int n)
{
	ListType _obj = new ListType(0);
	_obj.baseOn(this,n*sizeof);
	return _obj;
}
public ListType(MemPtr baseObj, int base /* UInt32 */){ super(baseObj,base); }
public ListType(int pointer)
{
	super(pointer);
}
public ListType(MemPtr baseObj){ super(baseObj); }
public void setId(int/* UInt16 */arg0 )
{
	OSBase.setUShort(pointer+id,arg0);
}
public int/* UInt16 */ getId()
{
	return OSBase.getUShort(pointer+0);
}
/**
 * No address is read here: the 8-byte rectangle lies inside this record, from offset 2 up to 9,
 * which is why the attribute block starts at 10.
 */
public RectangleType/* RectangleType */ getBounds()
{
	return new RectangleType(this,2);
}
public ListAttrType/* ListAttrType */ getAttr()
{
	return new ListAttrType(this,10);
}
public void setItemsText(PtrPtr/* Char** */arg0 )
{
	OSBase.setPointer(pointer+itemsText,arg0.pointer);
}
/**
 * Reads the 4-byte address at offset 12 and wraps it; an address of 0 still gives a non-null
 * PtrPtr object.
 */
public PtrPtr/* Char** */ getItemsText()
{
	return new PtrPtr(OSBase.getPointer(pointer+12));
}
/**
 * The count is written as a signed 16-bit field at offset 16.
 */
public void setNumItems(int/* Int16 */arg0 )
{
	OSBase.setShort(pointer+numItems,arg0);
}
public int/* Int16 */ getNumItems()
{
	return OSBase.getShort(pointer+16);
}
public void setCurrentItem(int/* Int16 */arg0 )
{
	OSBase.setShort(pointer+currentItem,arg0);
}
public int/* Int16 */ getCurrentItem()
{
	return OSBase.getShort(pointer+18);
}
public void setTopItem(int/* Int16 */arg0 )
{
	OSBase.setShort(pointer+topItem,arg0);
}
public int/* Int16 */ getTopItem()
{
	return OSBase.getShort(pointer+20);
}
/**
 * The font is one unsigned byte at offset 22, so only values 0 to 255 fit the field.
 */
public void setFont(int/* FontID */arg0 )
{
	OSBase.setUChar(pointer+font,arg0);
}
public int/* FontID */ getFont()
{
	return OSBase.getUChar(pointer+22);
}
public void setReserved(int/* UInt8 */arg0 )
{
	OSBase.setUChar(pointer+reserved,arg0);
}
public int/* UInt8 */ getReserved()
{
	return OSBase.getUChar(pointer+23);
}
/**
 * Only the window's address is stored; a Java null argument throws NullPointerException on
 * arg0.pointer.
 */
public void setPopupWin(WindowType/* WinHandle */arg0 )
{
	OSBase.setPointer(pointer+popupWin,arg0.pointer);
}
public WindowType/* WinHandle */ getPopupWin()
{
	return new WindowType(OSBase.getPointer(pointer+24));
}
/**
 * Only the callback's address is written at offset 28, the last 4 bytes of the record.
 */
public void setDrawItemsCallback(Callback/* ListDrawItemsFuncPtr */arg0 )
{
	OSBase.setPointer(pointer+drawItemsCallback,arg0.pointer);
}
public Callback/* ListDrawItemsFuncPtr */ getDrawItemsCallback()
{
	return new Callback(OSBase.getPointer(pointer+28));
}
}
