package com.ibm.oti.palmos;

/**
 * Fixed four-byte layout: language occupies bytes 0-1 and country bytes 2-3, both unsigned 16-bit.
 */
public class OmLocaleType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 4;
	//Construct Structure Members Offsets 
	public static final int language = 0;
	public static final int country = 2;
	
	//Constuct NULL Object
	public static final OmLocaleType NULL = new OmLocaleType(0);	
	//Construct Constructors (Default and Copy) for this type
	public OmLocaleType()
	{
		alloc(sizeof);
	}
	/**
	 * Starts from the int constructor so the single-element alloc does not run first; three
	 * elements reserve 3 * 4 = 12 bytes.
	 */
	public static OmLocaleType newArray(int nrElements)
	{
		OmLocaleType _obj = new OmLocaleType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public OmLocaleType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public OmLocaleType(int otherPointer)
	{
		super(otherPointer);
	}
	public OmLocaleType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public OmLocaleType getElementAt(int index)
	{
		// Element i starts at i * sizeof bytes, e.g. index 2 is at byte 8; the index is not
		// checked against the allocated count.
		OmLocaleType _obj = new OmLocaleType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "language"allocator methods for this type
	public void setLanguage(int _arg)
	{
		OSBase.setUShort(pointer + language , _arg);
	}
	
	public int getLanguage()
	{
		return OSBase.getUShort(pointer + language);
	}
	
	//Construct data member "country"allocator methods for this type
	public void setCountry(int _arg)
	{
		OSBase.setUShort(pointer + country , _arg);
	}
	
	public int getCountry()
	{
		return OSBase.getUShort(pointer + country);
	}
	
}
