/*
 * Maps a 32-byte native record: a FormType pointer at 0, four 16-bit fields at 4, 6, 8 and 10 read
 * through getShort, a selection byte at 12 read through getChar, a reserved byte at 13, a MemHand
 * pointer at 14, a time-format byte at 18, a 9-byte time string buffer at 19 and a second FormType
 * pointer at 28. Each read of a pointer field wraps its address in a new object, while the time
 * string is returned as a view into this record.
 */
package com.ibm.oti.palmos;

public class LauncherType extends MemPtr
{

	public static final int sizeof = 32;
	public static final int form = 0;
	public static final int numItems = 4;
	public static final int columns = 6;
	public static final int rows = 8;
	public static final int topItem = 10;
	public static final int selection = 12;
	public static final int reserved = 13;
	public static final int appInfoH = 14;
	public static final int timeFormat = 18;
	public static final int timeString = 19;
	public static final int timeStringLength = 9;
	public static final int savedForm = 28;

	/**
	 * Stores the address held by _arg; a Java null throws NullPointerException, so pass a wrapper
	 * instead.
	 */
	public void setForm(FormType _arg) 
	{
		OSBase.setPointer(pointer + 0, _arg.pointer);
	}
	public FormType getForm() 
	{
		return new FormType(OSBase.getPointer(pointer + 0));
	}
	public void setNumItems(int _arg) 
	{
		OSBase.setShort(pointer + 4, _arg);
	}
	public int getNumItems() 
	{
		return OSBase.getShort(pointer + 4);
	}
	public void setColumns(int _arg) 
	{
		OSBase.setShort(pointer + 6, _arg);
	}
	public int getColumns() 
	{
		return OSBase.getShort(pointer + 6);
	}
	public void setRows(int _arg) 
	{
		OSBase.setShort(pointer + 8, _arg);
	}
	public int getRows() 
	{
		return OSBase.getShort(pointer + 8);
	}
	public void setTopItem(int _arg) 
	{
		OSBase.setShort(pointer + 10, _arg);
	}
	public int getTopItem() 
	{
		return OSBase.getShort(pointer + 10);
	}
	/**
	 * Uses setChar, a different accessor from the setUChar used for the reserved byte next to it.
	 */
	public void setSelection(int _arg) 
	{
		OSBase.setChar(pointer + 12, _arg);
	}
	public int getSelection() 
	{
		return OSBase.getChar(pointer + 12);
	}
	public void setReserved(int _arg) 
	{
		OSBase.setUChar(pointer + 13, _arg);
	}
	public int getReserved() 
	{
		return OSBase.getUChar(pointer + 13);
	}
	public void setAppInfoH(MemHand _arg) 
	{
		OSBase.setPointer(pointer + 14, _arg.pointer);
	}
	public MemHand getAppInfoH() 
	{
		return new MemHand(OSBase.getPointer(pointer + 14));
	}
	public void setTimeFormat(int _arg) 
	{
		OSBase.setUChar(pointer + 18, _arg);
	}
	public int getTimeFormat() 
	{
		return OSBase.getUChar(pointer + 18);
	}
	/**
	 * Returns a CharPtr at offset 19; the buffer ends at 27, and savedForm begins right after it
	 * at 28 (19 + 9).
	 */
	public CharPtr getTimeString()
	{
		CharPtr _obj = new CharPtr(this, 19);
		return _obj;
	}
	public void setSavedForm(FormType _arg) 
	{
		OSBase.setPointer(pointer + 28, _arg.pointer);
	}
	public FormType getSavedForm() 
	{
		return new FormType(OSBase.getPointer(pointer + 28));
	}


	public static final LauncherType NULL = new LauncherType(0);

	public LauncherType()
	{
		super();
		alloc(32);
	}

	public static LauncherType newArray(int size)
	{
		LauncherType _obj = new LauncherType(0);
		_obj.alloc(32 * size);
		return _obj;
	}

	public LauncherType (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public LauncherType (int p)
	{
		super(p);
	}
	public LauncherType (MemPtr obj)
	{
		super(obj);
	}

	/**
	 * Steps 32 bytes per record, so index 2 starts at 64.
	 */
	public LauncherType getElementAt(int index)
	{
		LauncherType _obj = new LauncherType(0);
		_obj.baseOn(this, index * 32);
		return _obj;
	}
}
