package com.ibm.oti.palmos;

/**
 * Holds a single 4-byte procedure pointer at offset 0. There is no array support, unlike the other
 * structures.
 */
public class PluginCallbackProcType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 4;
	//Construct Structure Members Offsets 
	public static final int selectorProcP = 0;
	
	//Constuct NULL Object
	public static final PluginCallbackProcType NULL = new PluginCallbackProcType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PluginCallbackProcType()
	{
		alloc(sizeof);
	}
	
	//Construct Base On Constructors for this type 
	public PluginCallbackProcType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PluginCallbackProcType(int otherPointer)
	{
		super(otherPointer);
	}
	public PluginCallbackProcType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	
	//Construct data member "selectorProcP"allocator methods for this type
	public void setSelectorProcP(Callback _arg)
	{
		OSBase.setPointer(pointer + selectorProcP , _arg.pointer);
	}
	
	/**
	 * Each call wraps the stored address in a new Callback.
	 */
	public Callback getSelectorProcP()
	{
		return new Callback(OSBase.getPointer(pointer + selectorProcP));
	}
	
}
