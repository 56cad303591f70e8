package com.ibm.oti.palmos;

/**
 * Fourteen bytes: the bounds rectangle fills bytes 0-7, because asciiCode starts at 8, followed by
 * three unsigned 16-bit fields at 8, 10 and 12.
 */
public class PenBtnInfoType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 14;
	//Construct Structure Members Offsets 
	public static final int boundsR = 0;
	public static final int asciiCode = 8;
	public static final int keyCode = 10;
	public static final int modifiers = 12;
	
	//Constuct NULL Object
	public static final PenBtnInfoType NULL = new PenBtnInfoType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PenBtnInfoType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor so only the array block is allocated; three buttons take 42
	 * bytes.
	 */
	public static PenBtnInfoType newArray(int nrElements)
	{
		PenBtnInfoType _obj = new PenBtnInfoType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PenBtnInfoType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PenBtnInfoType(int otherPointer)
	{
		super(otherPointer);
	}
	public PenBtnInfoType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PenBtnInfoType getElementAt(int index)
	{
		// Element i starts at byte i * 14, so elements are not aligned to 4 bytes.
		PenBtnInfoType _obj = new PenBtnInfoType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "boundsR"allocator methods for this type
	public RectangleType getBoundsR()
	{
		return new RectangleType(this, boundsR);
	}
	
	
	//Construct data member "asciiCode"allocator methods for this type
	public void setAsciiCode(int _arg)
	{
		OSBase.setUShort(pointer + asciiCode , _arg);
	}
	
	public int getAsciiCode()
	{
		return OSBase.getUShort(pointer + asciiCode);
	}
	
	//Construct data member "keyCode"allocator methods for this type
	public void setKeyCode(int _arg)
	{
		OSBase.setUShort(pointer + keyCode , _arg);
	}
	
	public int getKeyCode()
	{
		return OSBase.getUShort(pointer + keyCode);
	}
	
	//Construct data member "modifiers"allocator methods for this type
	public void setModifiers(int _arg)
	{
		OSBase.setUShort(pointer + modifiers , _arg);
	}
	
	public int getModifiers()
	{
		return OSBase.getUShort(pointer + modifiers);
	}
	
}
