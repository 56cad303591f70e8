package com.ibm.oti.palmos;

/**
 * A single 16-bit flag word. Every field sits at offset 0 and is selected by its own bit:
 * compressed is bit 15 (0x8000), hasColorTable bit 14, hasTransparency bit 13, indirect bit 12,
 * forScreen bit 11, and reserved the low 11 bits (0x07ff).
 */
public class BitmapFlagsType extends MemPtr
{
	// sizeof(BitmapFlagsType)

	public static final int sizeof = 2;

	// offset of compressed

	public static final int compressed = 0;

	// offset of hasColorTable

	public static final int hasColorTable = 0;

	// offset of hasTransparency

	public static final int hasTransparency = 0;

	// offset of indirect

	public static final int indirect = 0;

	// offset of forScreen

	public static final int forScreen = 0;

	// offset of reserved

	public static final int reserved = 0;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of BitmapFlagsType used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final BitmapFlagsType NULL = new BitmapFlagsType(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public BitmapFlagsType()
	{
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

	public static BitmapFlagsType newArray(int nrElements)
	{
		BitmapFlagsType _obj = new BitmapFlagsType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public BitmapFlagsType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public BitmapFlagsType(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public BitmapFlagsType(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Return BitmapFlagsType element at specified position.
	 * 
	 * @param index
	 *            the position
	 */
	// ============================================================

	public BitmapFlagsType getElementAt(int index)
	{
		BitmapFlagsType _obj = new BitmapFlagsType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the compressed field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setCompressed(int _arg)
	{
		// Read-modify-write: the current word is read, bit 15 is cleared with ~0x8000, and _arg
		// shifted to bit 15 is ORed in. Because & binds tighter than |, the other flags keep their
		// values. _arg must be 0 or 1, since it is ORed in without masking.
		OSBase.setShort(pointer + compressed, (short) (_arg << 15 | OSBase.getShort(pointer
				+ compressed)
				& ~0x8000));
	}

	// ============================================================
	/**
	 * Access the compressed field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getCompressed()
	{
		// Masks bit 15 and shifts it down, giving 0 or 1. For example, a word of 0xC000 gives 1
		// here and also 1 from getHasColorTable.
		return (OSBase.getShort(pointer + compressed) & 0x8000) >>> 15;
	}

	// ============================================================
	/**
	 * Access the hasColorTable field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setHasColorTable(int _arg)
	{
		// Same read-modify-write as setCompressed, applied to bit 14 (0x4000).
		OSBase.setInt(pointer + hasColorTable, _arg << 14 | OSBase.getInt(pointer
				+ hasColorTable)
				& ~0x4000);
	}

	// ============================================================
	/**
	 * Access the hasColorTable field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getHasColorTable()
	{
		return (OSBase.getInt(pointer + hasColorTable) & 0x4000) >>> 14;
	}

	// ============================================================
	/**
	 * Access the hasTransparency field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setHasTransparency(int _arg)
	{
		// Same read-modify-write as setCompressed, applied to bit 13 (0x2000).
		OSBase.setInt(pointer + hasTransparency, _arg << 13 | OSBase.getInt(pointer
				+ hasTransparency)
				& ~0x2000);
	}

	// ============================================================
	/**
	 * Access the hasTransparency field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getHasTransparency()
	{
		return (OSBase.getInt(pointer + hasTransparency) & 0x2000) >>> 13;
	}

	// ============================================================
	/**
	 * Access the indirect field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setIndirect(int _arg)
	{
		// Same read-modify-write as setCompressed, applied to bit 12 (0x1000).
		OSBase.setInt(pointer + indirect, _arg << 12 | OSBase.getInt(pointer
				+ indirect)
				& ~0x1000);
	}

	// ============================================================
	/**
	 * Access the indirect field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getIndirect()
	{
		return (OSBase.getInt(pointer + indirect) & 0x1000) >>> 12;
	}

	// ============================================================
	/**
	 * Access the forScreen field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setForScreen(int _arg)
	{
		// Same read-modify-write as setCompressed, applied to bit 11 (0x0800).
		OSBase.setInt(pointer + forScreen, _arg << 11 | OSBase.getInt(pointer
				+ forScreen)
				& ~0x0800);
	}

	// ============================================================
	/**
	 * Access the forScreen field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getForScreen()
	{
		return (OSBase.getInt(pointer + forScreen) & 0x0800) >>> 11;
	}

	// ============================================================
	/**
	 * Access the reserved field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setReserved(int _arg)
	{
		// reserved covers bits 0 to 10, so the shift is 0 and _arg is ORed in directly. _arg must
		// lie in 0 to 2047 (0x07ff) to leave the five flag bits untouched.
		OSBase.setInt(pointer + reserved, _arg << 0 | OSBase.getInt(pointer
				+ reserved)
				& ~0x07ff);
	}

	// ============================================================
	/**
	 * Access the reserved field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getReserved()
	{
		// Returns the low 11 bits, a value from 0 to 2047.
		return (OSBase.getInt(pointer + reserved) & 0x07ff) >>> 0;
	}
}
