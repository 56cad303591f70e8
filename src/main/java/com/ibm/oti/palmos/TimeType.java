/*
 * Wraps a 2-byte time record, hours at byte 0 and minutes at byte 1, each read and written through
 * OSBase's UChar accessors at the inherited pointer plus its offset. Records can be allocated
 * singly, as arrays through newArray, or laid over existing memory.
 */
package com.ibm.oti.palmos;

public class TimeType extends MemPtr
{
	/*
	1 bytes: unsigned char hours 1 bytes: unsigned char minutes*/

	public static final int sizeof = 2;
	public static final int hours = 0;
	public static final int minutes = 1;

	public static final TimeType NULL = new TimeType (0);

	public static TimeType newArray (int nrElements)
	{
		TimeType obj = new TimeType (0);
		obj.alloc (sizeof * nrElements);
		return obj;
	}

	public TimeType ()
	{
		super();
		alloc (sizeof);
	}

	public TimeType (MemPtr otherObj, int offset)
	{
		super (otherObj, offset);
	}

	public TimeType (int otherPointer)
	{
		super (otherPointer);
	}

	public TimeType (MemPtr otherObj)
	{
		super(otherObj);
	}

	public TimeType getElementAt (int index)
	{
		TimeType obj = new TimeType (0);
		obj.baseOn (this, index * sizeof);
		return obj;
	}

	/**
	 * No range check is made here; the value goes to setUChar as given, so 25 is passed through
	 * unchanged.
	 */
	public void setHours(int value)
	{
		OSBase.setUChar (pointer + hours, value);
	}

	public int getHours()
	{
		return OSBase.getUChar (pointer + hours);
	}

	public void setMinutes(int value)
	{
		OSBase.setUChar (pointer + minutes, value);
	}

	public int getMinutes()
	{
		return OSBase.getUChar (pointer + minutes);
	}
}
