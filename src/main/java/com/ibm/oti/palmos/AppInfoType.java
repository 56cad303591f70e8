package com.ibm.oti.palmos;

/**
 * A 276-byte structure laid out as renamedCategories (2 bytes), categoryLabels (256),
 * categoryUniqIDs (16), lastUniqID (1) and padding (1). These add up as 2 + 256 + 16 + 1 + 1 =
 * 276.
 */
public class AppInfoType extends MemPtr
{
	// sizeof(AppInfoType)

	public static final int sizeof = 276;

	// offset of renamedCategories

	public static final int renamedCategories = 0;

	// offset of categoryLabels

	public static final int categoryLabels = 2;

	// length of categoryLabels

	public static final int categoryLabelsLength = 256;

	// offset of categoryUniqIDs

	public static final int categoryUniqIDs = 258;

	// length of categoryUniqIDs

	public static final int categoryUniqIDsLength = 16;

	// offset of lastUniqID

	public static final int lastUniqID = 274;

	// offset of padding

	public static final int padding = 275;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of AppInfoType used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final AppInfoType NULL = new AppInfoType(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public AppInfoType()
	{
		// Reserves all 276 bytes, so the padding byte at offset 275 lies inside the block.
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

	public static AppInfoType newArray(int nrElements)
	{
		AppInfoType _obj = new AppInfoType(0);
		// The result owns sizeof times nrElements bytes. For example, 2 entries take 552 bytes.
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public AppInfoType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public AppInfoType(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public AppInfoType(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Return AppInfoType element at specified position.
	 * 
	 * @param index
	 *            the position
	 */
	// ============================================================

	public AppInfoType getElementAt(int index)
	{
		AppInfoType _obj = new AppInfoType(0);
		// Element index begins index times 276 bytes in, so index 1 starts at byte 276. The
		// element borrows this block.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the renamedCategories field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setRenamedCategories(int _arg)
	{
		OSBase.setUShort(pointer + renamedCategories, _arg);
	}

	// ============================================================
	/**
	 * Access the renamedCategories field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getRenamedCategories()
	{
		// An unsigned 16-bit value at offset 0, read back as 0 to 65535.
		return OSBase.getUShort(pointer + renamedCategories);
	}

	// ============================================================
	/**
	 * Access an array field of CharPtr elements.
	 * 
	 * @return the result
	 */
	// ============================================================

	public CharPtr getCategoryLabels()
	{
		// Returns a view into the 256-byte label area at bytes 2 to 257, not a stored pointer, so
		// writes through it change this structure. categoryLabelsLength gives the total byte size
		// of the area.
		CharPtr _obj = new CharPtr(this, categoryLabels);
		return _obj;
	}

	// ============================================================
	/**
	 * Access an array field of Int8Ptr elements.
	 * 
	 * @return the result
	 */
	// ============================================================

	public Int8Ptr getCategoryUniqIDs()
	{
		// Returns a view into the 16 ID bytes at offsets 258 to 273. The area ends exactly where
		// lastUniqID begins at 274.
		Int8Ptr _obj = new Int8Ptr(this, categoryUniqIDs);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the lastUniqID field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setLastUniqID(int _arg)
	{
		// One unsigned byte at offset 274, read back as 0 to 255.
		OSBase.setUChar(pointer + lastUniqID, _arg);
	}

	// ============================================================
	/**
	 * Access the lastUniqID field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getLastUniqID()
	{
		return OSBase.getUChar(pointer + lastUniqID);
	}

	// ============================================================
	/**
	 * Access the padding field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setPadding(int _arg)
	{
		// The last byte of the structure, at offset 275. It brings the total to 276.
		OSBase.setUChar(pointer + padding, _arg);
	}

	// ============================================================
	/**
	 * Access the padding field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getPadding()
	{
		return OSBase.getUChar(pointer + padding);
	}
}
