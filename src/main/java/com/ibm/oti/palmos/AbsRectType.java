package com.ibm.oti.palmos;

/**
 * Java view of an 8-byte C structure holding four 16-bit coordinates. Each accessor reads or
 * writes at pointer plus one of the offset constants below, so those constants must match the C
 * layout exactly.
 */
public class AbsRectType extends MemPtr
{
	// sizeof(AbsRectType)

	public static final int sizeof = 8;

	// offset of left

	public static final int left = 0;

	// offset of top

	public static final int top = 2;

	// offset of right

	public static final int right = 4;

	// offset of bottom

	public static final int bottom = 6;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of AbsRectType used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final AbsRectType NULL = new AbsRectType(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public AbsRectType()
	{
		// Reserves sizeof bytes, so the fields at offsets 0, 2, 4 and 6 all lie inside the new
		// block.
		alloc(sizeof);
	}

	// ============================================================
	/**
	 * Allocate an array of element in C memory. NOTE: The allocated C memory is
	 * not freed automatically, so be sure to call dispose() on the new
	 * instance.
	 * 
	 * @param nrElements
	 *            the number of elements
	 */
	// ============================================================

	public static AbsRectType newArray(int nrElements)
	{
		// Starts from a zero pointer and then allocates, so the result owns one block of sizeof
		// times nrElements bytes. For example, 3 rectangles take 24 bytes.
		AbsRectType _obj = new AbsRectType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public AbsRectType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public AbsRectType(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public AbsRectType(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Return AbsRectType element at specified position.
	 * 
	 * @param index
	 *            the position
	 */
	// ============================================================

	public AbsRectType getElementAt(int index)
	{
		AbsRectType _obj = new AbsRectType(0);
		// Element index begins index times sizeof bytes past this pointer, so index 2 starts 16
		// bytes in. The element shares this block rather than owning memory. Callers must keep
		// index below the element count, because nothing here checks it.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the left field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setLeft(int _arg)
	{
		OSBase.setShort(pointer + left, _arg);
	}

	// ============================================================
	/**
	 * Access the left field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getLeft()
	{
		// Read with getShort rather than the getUShort used for unsigned fields elsewhere, so
		// coordinates come back as signed 16-bit values.
		return OSBase.getShort(pointer + left);
	}

	// ============================================================
	/**
	 * Access the top field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setTop(int _arg)
	{
		OSBase.setShort(pointer + top, _arg);
	}

	// ============================================================
	/**
	 * Access the top field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getTop()
	{
		return OSBase.getShort(pointer + top);
	}

	// ============================================================
	/**
	 * Access the right field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setRight(int _arg)
	{
		OSBase.setShort(pointer + right, _arg);
	}

	// ============================================================
	/**
	 * Access the right field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getRight()
	{
		return OSBase.getShort(pointer + right);
	}

	// ============================================================
	/**
	 * Access the bottom field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setBottom(int _arg)
	{
		OSBase.setShort(pointer + bottom, _arg);
	}

	// ============================================================
	/**
	 * Access the bottom field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getBottom()
	{
		return OSBase.getShort(pointer + bottom);
	}
}
