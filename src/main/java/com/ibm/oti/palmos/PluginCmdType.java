package com.ibm.oti.palmos;

/**
 * Eighteen bytes: a 16-byte name buffer at 0-15, then one byte each for hasTxtStringArg (16) and
 * reserved (17).
 */
public class PluginCmdType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 18;
	//Construct Structure Members Offsets 
	public static final int commandName = 0;
	public static final int commandNameLength = 16;
	public static final int hasTxtStringArg = 16;
	public static final int reserved = 17;
	
	//Constuct NULL Object
	public static final PluginCmdType NULL = new PluginCmdType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PluginCmdType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor, so only nrElements * 18 bytes are allocated; ten commands
	 * take 180.
	 */
	public static PluginCmdType newArray(int nrElements)
	{
		PluginCmdType _obj = new PluginCmdType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PluginCmdType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PluginCmdType(int otherPointer)
	{
		super(otherPointer);
	}
	public PluginCmdType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PluginCmdType getElementAt(int index)
	{
		// Element i starts at byte i * 18, so elements are not 2-byte aligned.
		PluginCmdType _obj = new PluginCmdType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "commandName"allocator methods for this type
	public CharPtr getCommandName()
	{
		return new CharPtr(this, commandName);
	}
	
	//Construct data member "hasTxtStringArg"allocator methods for this type
	public void setHasTxtStringArg(int _arg)
	{
		// A single byte, so only the low 8 bits of the argument fit.
		OSBase.setUChar(pointer + hasTxtStringArg , _arg);
	}
	
	public int getHasTxtStringArg()
	{
		return OSBase.getUChar(pointer + hasTxtStringArg);
	}
	
	//Construct data member "reserved"allocator methods for this type
	public void setReserved(int _arg)
	{
		OSBase.setUChar(pointer + reserved , _arg);
	}
	
	public int getReserved()
	{
		return OSBase.getUChar(pointer + reserved);
	}
	
}
