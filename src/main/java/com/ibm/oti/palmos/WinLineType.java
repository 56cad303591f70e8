/*
 * Wraps an 8-byte line record of four coordinates, x1, y1, x2 and y2 at 2-byte steps, each read
 * and written through OSBase.setShort and getShort at the inherited pointer plus its offset.
 * Records can be allocated singly, as arrays with newArray, or laid over existing memory and
 * reached by getElementAt.
 */
package com.ibm.oti.palmos;

public class WinLineType extends MemPtr
{
	/*
2 bytes: short `Coord' 2 bytes: short `Coord' 2 bytes: short `Coord' 2 bytes: short `Coord'*/

	public static final int sizeof = 8;
	public static final int x1 = 0;
	public static final int y1 = 2;
	public static final int x2 = 4;
	public static final int y2 = 6;

	public static final WinLineType NULL = new WinLineType (0);

	public static WinLineType newArray (int nrElements)
	{
		WinLineType obj = new WinLineType (0);
		obj.alloc (sizeof * nrElements);
		return obj;
	}

	public WinLineType ()
	{
		super();
		alloc (sizeof);
	}

	public WinLineType (MemPtr otherObj, int offset)
	{
		super (otherObj, offset);
	}

	public WinLineType (int otherPointer)
	{
		super (otherPointer);
	}

	public WinLineType (MemPtr otherObj)
	{
		super(otherObj);
	}

	/**
	 * Element index n begins n * 8 bytes in, e.g. index 4 at byte 32; nothing is allocated.
	 */
	public WinLineType getElementAt (int index)
	{
		WinLineType obj = new WinLineType (0);
		obj.baseOn (this, index * sizeof);
		return obj;
	}

	public void setX1(int value)
	{
		OSBase.setShort (pointer + x1, value);
	}

	public int getX1()
	{
		return OSBase.getShort (pointer + x1);
	}

	public void setY1(int value)
	{
		OSBase.setShort (pointer + y1, value);
	}

	public int getY1()
	{
		return OSBase.getShort (pointer + y1);
	}

	public void setX2(int value)
	{
		OSBase.setShort (pointer + x2, value);
	}

	public int getX2()
	{
		return OSBase.getShort (pointer + x2);
	}

	public void setY2(int value)
	{
		OSBase.setShort (pointer + y2, value);
	}

	public int getY2()
	{
		return OSBase.getShort (pointer + y2);
	}
}
