/*
 * Reads a block at a given address: a signed 16-bit item number at offset 0, then two 4-byte
 * addresses at offsets 2 and 6.
 */
package com.ibm.oti.palmos;

public class ListDrawDataFuncType extends MemPtr
{
	public static final int	itemNum = 0;
	public static final int	bounds = 2;
	public static final int	itemsText = 6;
 
public ListDrawDataFuncType(int pointer)
{
	super(pointer);
}
public int /* Int16 */ getItemNum()
{
	return OSBase.getShort(pointer+0);
}
public RectangleType /* RectangleType */ getBounds()
{
	// The rectangle is not inside this block: the address stored at offset 2 is read and wrapped
	// in a new view.
	return new RectangleType(OSBase.getPointer(pointer+2));
}
public PtrPtr /* PtrPtr */ getItemsText()
{
	return new PtrPtr(OSBase.getPointer(pointer+6));
}
}
