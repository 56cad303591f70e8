package com.ibm.oti.palmos;

/**
 * Eighty-eight bytes: a 16-byte name, a 64-byte argument buffer at 16-79, then procP at 80-83 and
 * handle at 84-87.
 */
public class PluginExecCmdType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 88;
	//Construct Structure Members Offsets 
	public static final int commandName = 0;
	public static final int commandNameLength = 16;
	public static final int txtStringArg = 16;
	public static final int txtStringArgLength = 64;
	public static final int procP = 80;
	public static final int handle = 84;
	
	//Constuct NULL Object
	public static final PluginExecCmdType NULL = new PluginExecCmdType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PluginExecCmdType()
	{
		alloc(sizeof);
	}
	public static PluginExecCmdType newArray(int nrElements)
	{
		PluginExecCmdType _obj = new PluginExecCmdType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PluginExecCmdType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PluginExecCmdType(int otherPointer)
	{
		super(otherPointer);
	}
	public PluginExecCmdType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PluginExecCmdType getElementAt(int index)
	{
		PluginExecCmdType _obj = new PluginExecCmdType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "commandName"allocator methods for this type
	public CharPtr getCommandName()
	{
		return new CharPtr(this, commandName);
	}
	
	//Construct data member "txtStringArg"allocator methods for this type
	public CharPtr getTxtStringArg()
	{
		return new CharPtr(this, txtStringArg);
	}
	
	//Construct data member "procP"allocator methods for this type
	public void setProcP(PluginCallbackProcType _arg)
	{
		OSBase.setPointer(pointer + procP , _arg.pointer);
	}
	
	/**
	 * Reads a stored address rather than a view into this structure, so the result is a separate
	 * block.
	 */
	public PluginCallbackProcType getProcP()
	{
		return new PluginCallbackProcType(OSBase.getPointer(pointer + procP));
	}
	
	//Construct data member "handle"allocator methods for this type
	public void setHandle(MemPtr _arg)
	{
		OSBase.setPointer(pointer + handle , _arg.pointer);
	}
	
	public MemPtr getHandle()
	{
		return new MemPtr(OSBase.getPointer(pointer + handle));
	}
	
}
