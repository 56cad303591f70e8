/*
 * Read-only view of a block at a given address: tableP at 0 is returned wrapped in a new MemPtr,
 * and row and column are read through OSBase.getShort at offsets 4 and 6.
 */
package com.ibm.oti.palmos;

public class TableSaveDataFuncType extends MemPtr
{
	public static final int tableP = 0;
	public static final int row = 4;
	public static final int column = 6;

	public TableSaveDataFuncType (int otherPointer)
	{
		super (otherPointer);
	}

	public MemPtr getTableP ()
	{
		return new MemPtr (OSBase.getPointer (pointer + tableP));
	}

	public int getRow ()
	{
		return OSBase.getShort (pointer + row);
	}

	public int getColumn ()
	{
		return OSBase.getShort (pointer + column);
	}
}
