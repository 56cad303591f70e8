package com.ibm.oti.palmos;

/**
 * 198 bytes: a 16-byte name, a count at 16-17, then commandLength 10 inline PluginCmdType entries
 * of 18 bytes each at 18: 18 + 10 * 18 = 198.
 */
public class PluginInfoType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 198;
	//Construct Structure Members Offsets 
	public static final int pluginName = 0;
	public static final int pluginNameLength = 16;
	public static final int numOfCommands = 16;
	public static final int command = 18;
	public static final int commandLength = 10;
	
	//Constuct NULL Object
	public static final PluginInfoType NULL = new PluginInfoType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PluginInfoType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor; two entries take 396 bytes.
	 */
	public static PluginInfoType newArray(int nrElements)
	{
		PluginInfoType _obj = new PluginInfoType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PluginInfoType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PluginInfoType(int otherPointer)
	{
		super(otherPointer);
	}
	public PluginInfoType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PluginInfoType getElementAt(int index)
	{
		PluginInfoType _obj = new PluginInfoType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "pluginName"allocator methods for this type
	public CharPtr getPluginName()
	{
		return new CharPtr(this, pluginName);
	}
	
	//Construct data member "numOfCommands"allocator methods for this type
	public void setNumOfCommands(int _arg)
	{
		OSBase.setUShort(pointer + numOfCommands , _arg);
	}
	
	public int getNumOfCommands()
	{
		return OSBase.getUShort(pointer + numOfCommands);
	}
	
	//Construct data member "command"allocator methods for this type
	public PluginCmdType getCommand()
	{
		PluginCmdType _obj = new PluginCmdType(this, command);
		return _obj;
	}
	
}
