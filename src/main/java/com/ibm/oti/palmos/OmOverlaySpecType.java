package com.ibm.oti.palmos;

/**
 * Layout: version 0-1, flags 2-5, baseChecksum 6-9, targetLocale 10-13, baseDBType 14-17,
 * baseDBCreator 18-21, create date 22-25, mod date 26-29, numOverlays 30-31, ending exactly at
 * sizeof 32.
 */
public class OmOverlaySpecType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 32;
	//Construct Structure Members Offsets 
	public static final int version = 0;
	public static final int flags = 2;
	public static final int baseChecksum = 6;
	public static final int targetLocale = 10;
	public static final int baseDBType = 14;
	public static final int baseDBCreator = 18;
	public static final int baseDBCreateDate = 22;
	public static final int baseDBModDate = 26;
	public static final int numOverlays = 30;
	public static final int overlays = 32;
	public static final int overlaysLength = 0;
		
	//Constuct NULL Object
	public static final OmOverlaySpecType NULL = new OmOverlaySpecType(0);	
	//Construct Constructors (Default and Copy) for this type
	public OmOverlaySpecType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor so only the array block is allocated; two elements take 64
	 * bytes.
	 */
	public static OmOverlaySpecType newArray(int nrElements)
	{
		OmOverlaySpecType _obj = new OmOverlaySpecType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public OmOverlaySpecType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public OmOverlaySpecType(int otherPointer)
	{
		super(otherPointer);
	}
	public OmOverlaySpecType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public OmOverlaySpecType getElementAt(int index)
	{
		// Element i starts at byte i * 32; the index is not range-checked.
		OmOverlaySpecType _obj = new OmOverlaySpecType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "version"allocator methods for this type
	public void setVersion(int _arg)
	{
		OSBase.setUShort(pointer + version , _arg);
	}
	
	public int getVersion()
	{
		return OSBase.getUShort(pointer + version);
	}
	
	//Construct data member "flags"allocator methods for this type
	public void setFlags(int _arg)
	{
		// Stored as unsigned 32-bit but handled as a Java int, so the high bit shows up as a
		// negative value.
		OSBase.setULong(pointer + flags , _arg);
	}
	
	public int getFlags()
	{
		return OSBase.getULong(pointer + flags);
	}
	
	//Construct data member "baseChecksum"allocator methods for this type
	public void setBaseChecksum(int _arg)
	{
		OSBase.setULong(pointer + baseChecksum , _arg);
	}
	
	public int getBaseChecksum()
	{
		return OSBase.getULong(pointer + baseChecksum);
	}
	
	//Construct data member "targetLocale"allocator methods for this type
	public OmLocaleType getTargetLocale()
	{
		return new OmLocaleType(this, targetLocale);
	}
	
	
	//Construct data member "baseDBType"allocator methods for this type
	public void setBaseDBType(int _arg)
	{
		OSBase.setULong(pointer + baseDBType , _arg);
	}
	
	public int getBaseDBType()
	{
		return OSBase.getULong(pointer + baseDBType);
	}
	
	//Construct data member "baseDBCreator"allocator methods for this type
	public void setBaseDBCreator(int _arg)
	{
		OSBase.setULong(pointer + baseDBCreator , _arg);
	}
	
	public int getBaseDBCreator()
	{
		return OSBase.getULong(pointer + baseDBCreator);
	}
	
	//Construct data member "baseDBCreateDate"allocator methods for this type
	public void setBaseDBCreateDate(int _arg)
	{
		OSBase.setULong(pointer + baseDBCreateDate , _arg);
	}
	
	public int getBaseDBCreateDate()
	{
		return OSBase.getULong(pointer + baseDBCreateDate);
	}
	
	//Construct data member "baseDBModDate"allocator methods for this type
	public void setBaseDBModDate(int _arg)
	{
		OSBase.setULong(pointer + baseDBModDate , _arg);
	}
	
	public int getBaseDBModDate()
	{
		return OSBase.getULong(pointer + baseDBModDate);
	}
	
	//Construct data member "numOverlays"allocator methods for this type
	public void setNumOverlays(int _arg)
	{
		// Only the low 16 bits fit in this field; numOverlays is the last member and ends at byte
		// 31.
		OSBase.setUShort(pointer + numOverlays , _arg);
	}
	
	public int getNumOverlays()
	{
		return OSBase.getUShort(pointer + numOverlays);
	}
	
	//Construct data member "overlays"allocator methods for this type
	public OmOverlayRscType getOverlays()
	{
		OmOverlayRscType _obj = new OmOverlayRscType(this, overlays);
		return _obj;
	}
	
}
