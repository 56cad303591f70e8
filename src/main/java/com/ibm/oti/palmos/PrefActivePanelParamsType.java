package com.ibm.oti.palmos;

/**
 * A single unsigned 32-bit field at offset 0, so sizeof 4 covers the whole structure.
 */
public class PrefActivePanelParamsType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 4;
	//Construct Structure Members Offsets 
	public static final int activePanel = 0;
	
	//Constuct NULL Object
	public static final PrefActivePanelParamsType NULL = new PrefActivePanelParamsType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PrefActivePanelParamsType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor, so only nrElements * 4 bytes are allocated.
	 */
	public static PrefActivePanelParamsType newArray(int nrElements)
	{
		PrefActivePanelParamsType _obj = new PrefActivePanelParamsType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PrefActivePanelParamsType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PrefActivePanelParamsType(int otherPointer)
	{
		super(otherPointer);
	}
	public PrefActivePanelParamsType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PrefActivePanelParamsType getElementAt(int index)
	{
		PrefActivePanelParamsType _obj = new PrefActivePanelParamsType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "activePanel"allocator methods for this type
	public void setActivePanel(int _arg)
	{
		OSBase.setULong(pointer + activePanel , _arg);
	}
	
	/**
	 * Returned as a Java int, so a stored value with the high bit set reads as negative.
	 */
	public int getActivePanel()
	{
		return OSBase.getULong(pointer + activePanel);
	}
	
}
