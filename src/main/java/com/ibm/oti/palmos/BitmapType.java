package com.ibm.oti.palmos;

/**
 * 16-byte bitmap header. Signed width and height sit at offsets 0 and 2, and unsigned rowBytes at
 * 4. A 16-bit flag word at 6 holds six bit fields laid out as in BitmapFlagsType. Byte and short
 * fields follow, ending with reserved at offset 14.
 */
public class BitmapType extends MemPtr
{
	// sizeof(BitmapType)

	public static final int sizeof = 16;

	// offset of width

	public static final int width = 0;

	// offset of height

	public static final int height = 2;

	// offset of rowBytes

	public static final int rowBytes = 4;

	// offset of flagsCompressed

	public static final int flagsCompressed = 6;

	// offset of flagsHasColorTable

	public static final int flagsHasColorTable = 6;

	// offset of flagsHasTransparency

	public static final int flagsHasTransparency = 6;

	// offset of flagsIndirect

	public static final int flagsIndirect = 6;

	// offset of flagsForScreen

	public static final int flagsForScreen = 6;

	// offset of flagsReserved

	public static final int flagsReserved = 6;

	// offset of pixelSize

	public static final int pixelSize = 8;

	// offset of version

	public static final int version = 9;

	// offset of nextDepthOffset

	public static final int nextDepthOffset = 10;

	// offset of transparentIndex

	public static final int transparentIndex = 12;

	// offset of compressionType

	public static final int compressionType = 13;

	// offset of reserved

	public static final int reserved = 14;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of BitmapType used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final BitmapType NULL = new BitmapType(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public BitmapType()
	{
		// Reserves all 16 bytes, so reserved at offsets 14 to 15 lies inside the block.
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

	public static BitmapType newArray(int nrElements)
	{
		BitmapType _obj = new BitmapType(0);
		// The result owns sizeof times nrElements bytes. For example, 3 headers take 48 bytes.
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public BitmapType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public BitmapType(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public BitmapType(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Return BitmapType element at specified position.
	 * 
	 * @param index
	 *            the position
	 */
	// ============================================================

	public BitmapType getElementAt(int index)
	{
		BitmapType _obj = new BitmapType(0);
		// Element index begins index times 16 bytes in, so index 2 starts at byte 32. The element
		// shares this block.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the width field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setWidth(int _arg)
	{
		OSBase.setShort(pointer + width, _arg);
	}

	// ============================================================
	/**
	 * Access the width field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getWidth()
	{
		// width and height are read with getShort, so they come back signed, unlike rowBytes,
		// which uses getUShort.
		return OSBase.getShort(pointer + width);
	}

	// ============================================================
	/**
	 * Access the height field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setHeight(int _arg)
	{
		OSBase.setShort(pointer + height, _arg);
	}

	// ============================================================
	/**
	 * Access the height field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getHeight()
	{
		return OSBase.getShort(pointer + height);
	}

	// ============================================================
	/**
	 * Access the rowBytes field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setRowBytes(int _arg)
	{
		OSBase.setUShort(pointer + rowBytes, _arg);
	}

	// ============================================================
	/**
	 * Access the rowBytes field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getRowBytes()
	{
		// rowBytes is an unsigned 16-bit value at offset 4, read back as 0 to 65535.
		return OSBase.getUShort(pointer + rowBytes);
	}

	// ============================================================
	/**
	 * Access the flagsCompressed field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setFlagsCompressed(int _arg)
	{
		// All six flag accessors use offset 6 and differ only in their bit; compressed is bit 15
		// (0x8000). The word is read, this bit cleared, and _arg shifted in. Because & binds
		// tighter than |, the other five flags are kept. _arg must be 0 or 1, since it is not
		// masked.
		OSBase.setInt(pointer + flagsCompressed, _arg << 15 | OSBase.getInt(pointer
				+ flagsCompressed)
				& ~0x8000);
	}

	// ============================================================
	/**
	 * Access the flagsCompressed field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getFlagsCompressed()
	{
		// Masks bit 15 and shifts it down, giving 0 or 1.
		return (OSBase.getInt(pointer + flagsCompressed) & 0x8000) >>> 15;
	}

	// ============================================================
	/**
	 * Access the flagsHasColorTable field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setFlagsHasColorTable(int _arg)
	{
		// Same read-modify-write on bit 14 (0x4000) of the word at offset 6.
		OSBase.setInt(pointer + flagsHasColorTable, _arg << 14 | OSBase.getInt(pointer
				+ flagsHasColorTable)
				& ~0x4000);
	}

	// ============================================================
	/**
	 * Access the flagsHasColorTable field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getFlagsHasColorTable()
	{
		return (OSBase.getInt(pointer + flagsHasColorTable) & 0x4000) >>> 14;
	}

	// ============================================================
	/**
	 * Access the flagsHasTransparency field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setFlagsHasTransparency(int _arg)
	{
		// Same read-modify-write on bit 13 (0x2000) of the word at offset 6.
		OSBase.setInt(pointer + flagsHasTransparency, _arg << 13 | OSBase.getInt(pointer
				+ flagsHasTransparency)
				& ~0x2000);
	}

	// ============================================================
	/**
	 * Access the flagsHasTransparency field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getFlagsHasTransparency()
	{
		return (OSBase.getInt(pointer + flagsHasTransparency) & 0x2000) >>> 13;
	}

	// ============================================================
	/**
	 * Access the flagsIndirect field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setFlagsIndirect(int _arg)
	{
		// Same read-modify-write on bit 12 (0x1000) of the word at offset 6.
		OSBase.setInt(pointer + flagsIndirect, _arg << 12 | OSBase.getInt(pointer
				+ flagsIndirect)
				& ~0x1000);
	}

	// ============================================================
	/**
	 * Access the flagsIndirect field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getFlagsIndirect()
	{
		return (OSBase.getInt(pointer + flagsIndirect) & 0x1000) >>> 12;
	}

	// ============================================================
	/**
	 * Access the flagsForScreen field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setFlagsForScreen(int _arg)
	{
		// Same read-modify-write on bit 11 (0x0800) of the word at offset 6.
		OSBase.setInt(pointer + flagsForScreen, _arg << 11 | OSBase.getInt(pointer
				+ flagsForScreen)
				& ~0x0800);
	}

	// ============================================================
	/**
	 * Access the flagsForScreen field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getFlagsForScreen()
	{
		return (OSBase.getInt(pointer + flagsForScreen) & 0x0800) >>> 11;
	}

	// ============================================================
	/**
	 * Access the flagsReserved field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setFlagsReserved(int _arg)
	{
		// flagsReserved covers bits 0 to 10 of the word at offset 6. _arg must lie in 0 to 2047 so
		// that the flag bits 11 to 15 stay unchanged.
		OSBase.setInt(pointer + flagsReserved, _arg << 0 | OSBase.getInt(pointer
				+ flagsReserved)
				& ~0x07ff);
	}

	// ============================================================
	/**
	 * Access the flagsReserved field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getFlagsReserved()
	{
		// Returns the low 11 bits of the flag word, a value from 0 to 2047.
		return (OSBase.getInt(pointer + flagsReserved) & 0x07ff) >>> 0;
	}

	// ============================================================
	/**
	 * Access the pixelSize field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setPixelSize(int _arg)
	{
		// pixelSize is one unsigned byte at offset 8. version takes the next byte at 9.
		OSBase.setUChar(pointer + pixelSize, _arg);
	}

	// ============================================================
	/**
	 * Access the pixelSize field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getPixelSize()
	{
		return OSBase.getUChar(pointer + pixelSize);
	}

	// ============================================================
	/**
	 * Access the version field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setVersion(int _arg)
	{
		OSBase.setUChar(pointer + version, _arg);
	}

	// ============================================================
	/**
	 * Access the version field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getVersion()
	{
		return OSBase.getUChar(pointer + version);
	}

	// ============================================================
	/**
	 * Access the nextDepthOffset field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setNextDepthOffset(int _arg)
	{
		// nextDepthOffset is an unsigned 16-bit value at offset 10. This class only stores it and
		// never follows it to another header.
		OSBase.setUShort(pointer + nextDepthOffset, _arg);
	}

	// ============================================================
	/**
	 * Access the nextDepthOffset field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getNextDepthOffset()
	{
		return OSBase.getUShort(pointer + nextDepthOffset);
	}

	// ============================================================
	/**
	 * Access the transparentIndex field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setTransparentIndex(int _arg)
	{
		// transparentIndex and compressionType are single unsigned bytes at offsets 12 and 13.
		OSBase.setUChar(pointer + transparentIndex, _arg);
	}

	// ============================================================
	/**
	 * Access the transparentIndex field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getTransparentIndex()
	{
		return OSBase.getUChar(pointer + transparentIndex);
	}

	// ============================================================
	/**
	 * Access the compressionType field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setCompressionType(int _arg)
	{
		OSBase.setUChar(pointer + compressionType, _arg);
	}

	// ============================================================
	/**
	 * Access the compressionType field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getCompressionType()
	{
		return OSBase.getUChar(pointer + compressionType);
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
		// A 16-bit field at offset 14 that ends the structure at sizeof 16. It is separate from
		// the flagsReserved bit field at offset 6.
		OSBase.setUShort(pointer + reserved, _arg);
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
		return OSBase.getUShort(pointer + reserved);
	}
}
