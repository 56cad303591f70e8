package com.ibm.oti.palmos;

/**
 * Four bytes, with x at 0-1 and y at 2-3.
 */
public class PointType extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 4;
	//Construct Structure Members Offsets 
	public static final int x = 0;
	public static final int y = 2;
	
	//Constuct NULL Object
	public static final PointType NULL = new PointType(0);	
	//Construct Constructors (Default and Copy) for this type
	public PointType()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor; five points take 20 bytes.
	 */
	public static PointType newArray(int nrElements)
	{
		PointType _obj = new PointType(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PointType(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PointType(int otherPointer)
	{
		super(otherPointer);
	}
	public PointType(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PointType getElementAt(int index)
	{
		PointType _obj = new PointType(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "x"allocator methods for this type
	public void setX(int _arg)
	{
		OSBase.setShort(pointer + x , _arg);
	}
	
	public int getX()
	{
		return OSBase.getShort(pointer + x);
	}
	
	//Construct data member "y"allocator methods for this type
	public void setY(int _arg)
	{
		OSBase.setShort(pointer + y , _arg);
	}
	
	public int getY()
	{
		return OSBase.getShort(pointer + y);
	}
	
}
