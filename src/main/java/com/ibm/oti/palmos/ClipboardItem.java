package com.ibm.oti.palmos;

/**
 * 6-byte structure holding a 4-byte handle at offset 0 and an unsigned 16-bit length at offset 4.
 * Array elements are packed 6 bytes apart.
 */
public class ClipboardItem extends MemPtr
{
	// sizeof(ClipboardItem)

	public static final int sizeof = 6;

	// offset of item

	public static final int item = 0;

	// offset of length

	public static final int length = 4;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of ClipboardItem used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final ClipboardItem NULL = new ClipboardItem(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public ClipboardItem()
	{
		// Reserves sizeof bytes, covering both item and length.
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

	public static ClipboardItem newArray(int nrElements)
	{
		ClipboardItem _obj = new ClipboardItem(0);
		// The result owns sizeof times nrElements bytes. For example, 4 items take 24 bytes.
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public ClipboardItem(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public ClipboardItem(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public ClipboardItem(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Return ClipboardItem element at specified position.
	 * 
	 * @param index
	 *            the position
	 */
	// ============================================================

	public ClipboardItem getElementAt(int index)
	{
		ClipboardItem _obj = new ClipboardItem(0);
		// Element index begins index times 6 bytes in, so index 1 starts at byte 6. The element
		// shares this block.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the item field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setItem(MemHand _arg)
	{
		// Stores the handle value only. The MemHand is neither copied nor owned.
		OSBase.setPointer(pointer + item, _arg.pointer);
	}

	// ============================================================
	/**
	 * Access the item field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public MemHand getItem()
	{
		return new MemHand(OSBase.getPointer(pointer + item));
	}

	// ============================================================
	/**
	 * Access the length field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setLength(int _arg)
	{
		OSBase.setUShort(pointer + length, _arg);
	}

	// ============================================================
	/**
	 * Access the length field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getLength()
	{
		// Read as unsigned 16 bits, so lengths run from 0 to 65535.
		return OSBase.getUShort(pointer + length);
	}
}
