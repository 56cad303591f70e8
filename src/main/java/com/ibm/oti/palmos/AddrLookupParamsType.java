package com.ibm.oti.palmos;

/**
 * Java view of a 36-byte C structure. Pointer and handle fields take 4 bytes, flag fields take 1
 * byte, and lookupString is an inline array. Every offset constant must match the C layout.
 */
public class AddrLookupParamsType extends MemPtr
{
	// sizeof(AddrLookupParamsType)

	public static final int sizeof = 36;

	// offset of title

	public static final int title = 0;

	// offset of pasteButtonText

	public static final int pasteButtonText = 4;

	// offset of lookupString

	public static final int lookupString = 8;

	// length of lookupString

	public static final int lookupStringLength = 12;

	// offset of field1

	public static final int field1 = 20;

	// offset of field2

	public static final int field2 = 21;

	// offset of field2Optional

	public static final int field2Optional = 22;

	// offset of userShouldInteract

	public static final int userShouldInteract = 23;

	// offset of formatStringP

	public static final int formatStringP = 24;

	// offset of resultStringH

	public static final int resultStringH = 28;

	// offset of uniqueID

	public static final int uniqueID = 32;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of AddrLookupParamsType used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final AddrLookupParamsType NULL = new AddrLookupParamsType(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public AddrLookupParamsType()
	{
		// Reserves the full 36 bytes, so every field up to uniqueID at offset 32 lies inside the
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

	public static AddrLookupParamsType newArray(int nrElements)
	{
		AddrLookupParamsType _obj = new AddrLookupParamsType(0);
		// The result owns sizeof times nrElements bytes. For example, 2 elements take 72 bytes.
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public AddrLookupParamsType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public AddrLookupParamsType(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public AddrLookupParamsType(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Return AddrLookupParamsType element at specified position.
	 * 
	 * @param index
	 *            the position
	 */
	// ============================================================

	public AddrLookupParamsType getElementAt(int index)
	{
		AddrLookupParamsType _obj = new AddrLookupParamsType(0);
		// Element index begins index times 36 bytes in, so index 1 starts at byte 36. The element
		// borrows this block and does not own it.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the title field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setTitle(CharPtr _arg)
	{
		// Stores only the address held by _arg and does not copy the characters. The string's
		// memory must stay allocated for as long as the structure is in use. CharPtr.NULL stores a
		// zero address, while a Java null throws NullPointerException.
		OSBase.setPointer(pointer + title, _arg.pointer);
	}

	// ============================================================
	/**
	 * Access the title field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public CharPtr getTitle()
	{
		// Wraps whatever address is stored. The returned CharPtr does not own that memory, and a
		// stored zero comes back as a CharPtr with pointer 0, not as Java null.
		return new CharPtr(OSBase.getPointer(pointer + title));
	}

	// ============================================================
	/**
	 * Access the pasteButtonText field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setPasteButtonText(CharPtr _arg)
	{
		OSBase.setPointer(pointer + pasteButtonText, _arg.pointer);
	}

	// ============================================================
	/**
	 * Access the pasteButtonText field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public CharPtr getPasteButtonText()
	{
		return new CharPtr(OSBase.getPointer(pointer + pasteButtonText));
	}

	// ============================================================
	/**
	 * Access an array field of CharPtr elements.
	 * 
	 * @return the result
	 */
	// ============================================================

	public CharPtr getLookupString()
	{
		// lookupString is a 12-byte array stored inside the structure at bytes 8 to 19, not a
		// pointer. This returns a view into this block, so writes through it change the structure
		// directly. Calling setString(s, lookupStringLength) on the view keeps writes inside those
		// 12 bytes.
		CharPtr _obj = new CharPtr(this, lookupString);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the field1 field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setField1(int _arg)
	{
		// field1, field2, field2Optional and userShouldInteract are single unsigned bytes at
		// offsets 20 to 23, so each reads back as 0 to 255.
		OSBase.setUChar(pointer + field1, _arg);
	}

	// ============================================================
	/**
	 * Access the field1 field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getField1()
	{
		return OSBase.getUChar(pointer + field1);
	}

	// ============================================================
	/**
	 * Access the field2 field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setField2(int _arg)
	{
		OSBase.setUChar(pointer + field2, _arg);
	}

	// ============================================================
	/**
	 * Access the field2 field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getField2()
	{
		return OSBase.getUChar(pointer + field2);
	}

	// ============================================================
	/**
	 * Access the field2Optional field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setField2Optional(int _arg)
	{
		OSBase.setUChar(pointer + field2Optional, _arg);
	}

	// ============================================================
	/**
	 * Access the field2Optional field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getField2Optional()
	{
		return OSBase.getUChar(pointer + field2Optional);
	}

	// ============================================================
	/**
	 * Access the userShouldInteract field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setUserShouldInteract(int _arg)
	{
		OSBase.setUChar(pointer + userShouldInteract, _arg);
	}

	// ============================================================
	/**
	 * Access the userShouldInteract field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getUserShouldInteract()
	{
		return OSBase.getUChar(pointer + userShouldInteract);
	}

	// ============================================================
	/**
	 * Access the formatStringP field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setFormatStringP(CharPtr _arg)
	{
		OSBase.setPointer(pointer + formatStringP, _arg.pointer);
	}

	// ============================================================
	/**
	 * Access the formatStringP field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public CharPtr getFormatStringP()
	{
		return new CharPtr(OSBase.getPointer(pointer + formatStringP));
	}

	// ============================================================
	/**
	 * Access the resultStringH field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setResultStringH(MemHand _arg)
	{
		// Stores the handle value only; the MemHand is neither copied nor owned by this structure.
		OSBase.setPointer(pointer + resultStringH, _arg.pointer);
	}

	// ============================================================
	/**
	 * Access the resultStringH field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public MemHand getResultStringH()
	{
		// The returned MemHand wraps the stored value and does not own it.
		return new MemHand(OSBase.getPointer(pointer + resultStringH));
	}

	// ============================================================
	/**
	 * Access the uniqueID field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setUniqueID(int _arg)
	{
		// A 4-byte field at offsets 32 to 35, the last bytes of the 36-byte structure.
		OSBase.setULong(pointer + uniqueID, _arg);
	}

	// ============================================================
	/**
	 * Access the uniqueID field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getUniqueID()
	{
		return OSBase.getULong(pointer + uniqueID);
	}
}
