/*
 * Wraps an 18-byte status record in native memory: a refnum, an address for inlineText, and six
 * length and position counters, each accessed through OSBase at the inherited pointer plus a fixed
 * offset. inlineText is held as an address, so getInlineText wraps the stored value in a new
 * CharPtr instead of reading characters, and setInlineText records only value.pointer. The
 * constructors, newArray and getElementAt give single records, arrays and views over existing
 * memory.
 */
package com.ibm.oti.palmos;

public class TsmFepStatusType extends MemPtr
{
	/*
2 bytes: unsigned short `UInt16'*/
	public static final int sizeof = 18;

	public static final int refnum = 0;
	/**
	 * inlineText takes 4 bytes (2 to 6), so the six 2-byte counters run from 6 to 18, which is
	 * sizeof.
	 */
	public static final int inlineText = 2;
	public static final int convertedLen = 6;
	public static final int pendingLen = 8;
	public static final int selectStart = 10;
	public static final int selectEnd = 12;
	public static final int convertStart = 14;
	public static final int convertEnd = 16;

	public static final TsmFepStatusType NULL = new TsmFepStatusType (0);

	public static TsmFepStatusType newArray (int nrElements)
	{
		TsmFepStatusType obj = new TsmFepStatusType (0);
		obj.alloc (sizeof * nrElements);
		return obj;
	}

	public TsmFepStatusType ()
	{
		super();
		alloc (sizeof);
	}

	public TsmFepStatusType (MemPtr otherObj, int offset)
	{
		super (otherObj, offset);
	}

	public TsmFepStatusType (int otherPointer)
	{
		super (otherPointer);
	}

	public TsmFepStatusType (MemPtr otherObj)
	{
		super(otherObj);
	}

	/**
	 * Element n starts n * 18 bytes in, e.g. index 3 at byte 54.
	 */
	public TsmFepStatusType getElementAt (int index)
	{
		TsmFepStatusType obj = new TsmFepStatusType (0);
		obj.baseOn (this, index * sizeof);
		return obj;
	}

	public void setRefnum(int value)
	{
		OSBase.setUShort (pointer + refnum, value);
	}

	public int getRefnum()
	{
		return OSBase.getUShort (pointer + refnum);
	}

	public void setInlineText(CharPtr value)
	{
		// Only the address is stored; a null argument throws NullPointerException.
		OSBase.setPointer (pointer + inlineText, value.pointer);
	}

	public CharPtr getInlineText()
	{
		return new CharPtr (OSBase.getPointer (pointer + inlineText));
	}

	public void setConvertedLen(int value)
	{
		OSBase.setUShort (pointer + convertedLen, value);
	}

	public int getConvertedLen()
	{
		return OSBase.getUShort (pointer + convertedLen);
	}

	public void setPendingLen(int value)
	{
		OSBase.setUShort (pointer + pendingLen, value);
	}

	public int getPendingLen()
	{
		return OSBase.getUShort (pointer + pendingLen);
	}

	public void setSelectStart(int value)
	{
		OSBase.setUShort (pointer + selectStart, value);
	}

	public int getSelectStart()
	{
		return OSBase.getUShort (pointer + selectStart);
	}

	public void setSelectEnd(int value)
	{
		OSBase.setUShort (pointer + selectEnd, value);
	}

	public int getSelectEnd()
	{
		return OSBase.getUShort (pointer + selectEnd);
	}

	public void setConvertStart(int value)
	{
		OSBase.setUShort (pointer + convertStart, value);
	}

	public int getConvertStart()
	{
		return OSBase.getUShort (pointer + convertStart);
	}

	public void setConvertEnd(int value)
	{
		OSBase.setUShort (pointer + convertEnd, value);
	}

	public int getConvertEnd()
	{
		return OSBase.getUShort (pointer + convertEnd);
	}
}
