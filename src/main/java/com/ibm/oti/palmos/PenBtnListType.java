package com.ibm.oti.palmos;

/**
 * A count at bytes 0-1 followed by one inline PenBtnInfoType entry: 2 + 14 = 16 bytes, matching
 * sizeof and buttonsLength 1.
 */
public class PenBtnListType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 16;
	//Construct Structure Members Offsets 
	public static final int numButtons = 0;
	public static final int buttons = 2;
	public static final int buttonsLength = 1;
	
	//Constuct NULL Object
	public static final PenBtnListType NULL = new PenBtnListType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PenBtnListType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor, so only nrElements * 16 bytes are allocated.
	 */
	public static PenBtnListType newArray(int nrElements)
	{
		PenBtnListType _obj = new PenBtnListType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PenBtnListType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PenBtnListType(int otherPointer)
	{
		super(otherPointer);
	}
	public PenBtnListType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PenBtnListType getElementAt(int index)
	{
		PenBtnListType _obj = new PenBtnListType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "numButtons"allocator methods for this type
	public void setNumButtons(int _arg)
	{
		OSBase.setUShort(pointer + numButtons , _arg);
	}
	
	public int getNumButtons()
	{
		return OSBase.getUShort(pointer + numButtons);
	}
	
	//Construct data member "buttons"allocator methods for this type
	public PenBtnInfoType getButtons()
	{
		PenBtnInfoType _obj = new PenBtnInfoType(this, buttons);
		return _obj;
	}
	
}
