/*
 * Wraps a 74-byte table record in native memory, read and written through OSBase at the inherited
 * pointer plus fixed offsets. Scalar fields such as id and the row and column counters are
 * accessed directly. bounds, attr and currentField come back as objects built from this table and
 * their offset. columnAttrs, rowAttrs and items hold addresses, which are read and wrapped in new
 * objects on each call. newArray and getElementAt address consecutive records of sizeof bytes.
 */
package com.ibm.oti.palmos;

public class TableType extends MemPtr
{
	public static final int sizeof = 74;
	public static final int id = 0;
	/**
	 * bounds occupies bytes 2 to 10 and is followed by attr at 10; columnAttrs, rowAttrs and items
	 * are 4-byte address slots at 22, 26 and 30.
	 */
	public static final int bounds = 2;
	public static final int attr = 10;
	public static final int numColumns = 12;
	public static final int numRows = 14;
	public static final int currentRow = 16;
	public static final int currentColumn = 18; 
	public static final int topRow = 20;
	public static final int columnAttrs = 22;
	public static final int rowAttrs = 26;
	public static final int items = 30;
	public static final int currentField = 34;

	
	public static final TableType NULL = new TableType (0);

	public static TableType newArray (int nrElements)
	{
		TableType obj = new TableType (0);
		obj.alloc (sizeof * nrElements);
		return obj;
	}

	public TableType ()
	{
		super();
		alloc (sizeof);
	}

	public TableType (MemPtr otherObj, int offset)
	{
		super (otherObj, offset);
	}

	public TableType (int otherPointer)
	{
		super (otherPointer);
	}

	public TableType (MemPtr otherObj)
	{
		super(otherObj);
	}

	/**
	 * index * sizeof gives the record's start, e.g. index 1 begins at byte 74.
	 */
	public TableType getElementAt (int index)
	{
		TableType obj = new TableType (0);
		obj.baseOn (this, index * sizeof);
		return obj;
	}

	public void setId(int value)
	{
		OSBase.setUShort (pointer + id, value);
	}

	public int getId()
	{
		return OSBase.getUShort (pointer + id);
	}

	/**
	 * Built from this object and an offset rather than from a stored address, so the rectangle
	 * lies inside the table's own bytes.
	 */
	public RectangleType getBounds ()
	{
		return new RectangleType (this, bounds);
	}

	public TableAttrType getAttr()
	{
		return new TableAttrType (this, attr);
	}

	public void setNumColumns(int value)
	{
		OSBase.setShort (pointer + numColumns, value);
	}

	public int getNumColumns()
	{
		return OSBase.getShort (pointer + numColumns);
	}

	public void setNumRows(int value)
	{
		OSBase.setShort (pointer + numRows, value);
	}

	public int getNumRows()
	{
		return OSBase.getShort (pointer + numRows);
	}

	public void setCurrentRow(int value)
	{
		OSBase.setShort (pointer + currentRow, value);
	}

	public int getCurrentRow()
	{
		return OSBase.getShort (pointer + currentRow);
	}

	public void setCurrentColumn(int value)
	{
		OSBase.setShort (pointer + currentColumn, value);
	}

	public int getCurrentColumn()
	{
		return OSBase.getShort (pointer + currentColumn);
	}

	public void setTopRow(int value)
	{
		OSBase.setShort (pointer + topRow, value);
	}

	public int getTopRow()
	{
		return OSBase.getShort (pointer + topRow);
	}

	/**
	 * Stores only value.pointer, so a null argument throws NullPointerException; this method
	 * writes the address and nothing else.
	 */
	public void setColumnAttrs(TableColumnAttrType value)
	{
		OSBase.setPointer (pointer + columnAttrs, value.pointer);
	}

	/**
	 * Reads the stored address and wraps it in a new object on each call; a stored 0 yields an
	 * object over address 0.
	 */
	public TableColumnAttrType getColumnAttrs()
	{
		return new TableColumnAttrType (OSBase.getPointer (pointer + columnAttrs));
	}

	public void setRowAttrs(TableRowAttrType value)
	{
		OSBase.setPointer (pointer + rowAttrs, value.pointer);
	}

	public TableRowAttrType getRowAttrs()
	{
		return new TableRowAttrType (OSBase.getPointer (pointer + rowAttrs));
	}

	public void setItems(TableItemType value)
	{
		OSBase.setPointer (pointer + items, value.pointer);
	}

	public TableItemType getItems ()
	{
		return new TableItemType (OSBase.getPointer (pointer + items));
	}

	/**
	 * Unlike items, currentField is read in place at offset 34 instead of through a stored
	 * address.
	 */
	public FieldType getCurrentField ()
	{
		return new FieldType (this, currentField);
	}
}
