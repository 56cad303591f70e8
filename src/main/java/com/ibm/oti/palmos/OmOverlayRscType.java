package com.ibm.oti.palmos;

/**
 * Sixteen bytes: overlayType 0-1, rscType 2-5, rscID 6-7, rscLength 8-11, rscChecksum 12-15. The
 * fields are packed back to back with no padding.
 */
public class OmOverlayRscType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 16;
	//Construct Structure Members Offsets 
	public static final int overlayType = 0;
	public static final int rscType = 2;
	public static final int rscID = 6;
	public static final int rscLength = 8;
	public static final int rscChecksum = 12;
	
	//Constuct NULL Object
	public static final OmOverlayRscType NULL = new OmOverlayRscType(0);	
	//Construct Constructors (Default and Copy) for this type
	public OmOverlayRscType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor so only the array block is allocated; four elements take 64
	 * bytes.
	 */
	public static OmOverlayRscType newArray(int nrElements)
	{
		OmOverlayRscType _obj = new OmOverlayRscType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public OmOverlayRscType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public OmOverlayRscType(int otherPointer)
	{
		super(otherPointer);
	}
	public OmOverlayRscType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public OmOverlayRscType getElementAt(int index)
	{
		// Element i sits at byte i * 16; callers must keep i below the count given to newArray.
		OmOverlayRscType _obj = new OmOverlayRscType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "overlayType"allocator methods for this type
	public void setOverlayType(int _arg)
	{
		OSBase.setUShort(pointer + overlayType , _arg);
	}
	
	public int getOverlayType()
	{
		return OSBase.getUShort(pointer + overlayType);
	}
	
	//Construct data member "rscType"allocator methods for this type
	public void setRscType(int _arg)
	{
		// The 32-bit fields come back as Java ints, so stored values of 0x80000000 and above read
		// as negative.
		OSBase.setULong(pointer + rscType , _arg);
	}
	
	public int getRscType()
	{
		return OSBase.getULong(pointer + rscType);
	}
	
	//Construct data member "rscID"allocator methods for this type
	public void setRscID(int _arg)
	{
		OSBase.setUShort(pointer + rscID , _arg);
	}
	
	public int getRscID()
	{
		return OSBase.getUShort(pointer + rscID);
	}
	
	//Construct data member "rscLength"allocator methods for this type
	public void setRscLength(int _arg)
	{
		OSBase.setULong(pointer + rscLength , _arg);
	}
	
	public int getRscLength()
	{
		return OSBase.getULong(pointer + rscLength);
	}
	
	//Construct data member "rscChecksum"allocator methods for this type
	public void setRscChecksum(int _arg)
	{
		OSBase.setULong(pointer + rscChecksum , _arg);
	}
	
	public int getRscChecksum()
	{
		return OSBase.getULong(pointer + rscChecksum);
	}
	
}
