package com.ibm.oti.palmos;

/**
 * Java view of an 8-byte C structure made of four unsigned 16-bit fields at offsets 0, 2, 4 and 6.
 */
public class AlertTemplateType extends MemPtr
{
	// sizeof(AlertTemplateType)

	public static final int sizeof = 8;

	// offset of alertType

	public static final int alertType = 0;

	// offset of helpRscID

	public static final int helpRscID = 2;

	// offset of numButtons

	public static final int numButtons = 4;

	// offset of defaultButton

	public static final int defaultButton = 6;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of AlertTemplateType used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final AlertTemplateType NULL = new AlertTemplateType(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public AlertTemplateType()
	{
		// Reserves sizeof bytes, so all four fields lie inside the new block.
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

	public static AlertTemplateType newArray(int nrElements)
	{
		AlertTemplateType _obj = new AlertTemplateType(0);
		// The result owns sizeof times nrElements bytes. For example, 5 templates take 40 bytes.
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public AlertTemplateType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public AlertTemplateType(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public AlertTemplateType(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Return AlertTemplateType element at specified position.
	 * 
	 * @param index
	 *            the position
	 */
	// ============================================================

	public AlertTemplateType getElementAt(int index)
	{
		AlertTemplateType _obj = new AlertTemplateType(0);
		// Element index begins index times 8 bytes in, so index 3 starts at byte 24. The element
		// shares this block and does not own it.
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}

	// ============================================================
	/**
	 * Access the alertType field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setAlertType(int _arg)
	{
		OSBase.setUShort(pointer + alertType, _arg);
	}

	// ============================================================
	/**
	 * Access the alertType field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getAlertType()
	{
		// Read as unsigned 16 bits, so values run from 0 to 65535.
		return OSBase.getUShort(pointer + alertType);
	}

	// ============================================================
	/**
	 * Access the helpRscID field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setHelpRscID(int _arg)
	{
		OSBase.setUShort(pointer + helpRscID, _arg);
	}

	// ============================================================
	/**
	 * Access the helpRscID field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getHelpRscID()
	{
		return OSBase.getUShort(pointer + helpRscID);
	}

	// ============================================================
	/**
	 * Access the numButtons field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setNumButtons(int _arg)
	{
		// numButtons and defaultButton are independent fields. Nothing here keeps defaultButton
		// below numButtons.
		OSBase.setUShort(pointer + numButtons, _arg);
	}

	// ============================================================
	/**
	 * Access the numButtons field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getNumButtons()
	{
		return OSBase.getUShort(pointer + numButtons);
	}

	// ============================================================
	/**
	 * Access the defaultButton field of this structure.
	 * 
	 * @param _arg
	 *            the argument
	 */
	// ============================================================

	public void setDefaultButton(int _arg)
	{
		OSBase.setUShort(pointer + defaultButton, _arg);
	}

	// ============================================================
	/**
	 * Access the defaultButton field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getDefaultButton()
	{
		return OSBase.getUShort(pointer + defaultButton);
	}
}
