/*
 * Gives Java access to an 8-byte native record: one-byte itemType and fontID, a short intValue and
 * a four-byte string address. Getters and setters add their offset to pointer and call the OSBase
 * accessor of matching width. Instances are allocated, wrapped or sliced in 8-byte steps by
 * newArray and getElementAt.
 */
package com.ibm.oti.palmos;

public class TableItemType extends MemPtr {
	/**
	 * Layout: itemType at 0, fontID at 1, intValue at 2 to 3, and ptr at 4 to 7, which gives the
	 * size of 8.
	 */
	public static final int sizeof = 8;
	public static final int itemType = 0;
	public static final int fontID = 1;
	public static final int intValue = 2;
	public static final int ptr = 4;
	
	// Some extra constants 
	public static final TableItemType NULL = new TableItemType(0);

	///////////////////////////////////////////////////////////////////////////
	//
	// TableItemType()
	//
	///////////////////////////////////////////////////////////////////////////
	public TableItemType(){
		alloc(sizeof);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableItemType newArray(int nrElements)
	//
	///////////////////////////////////////////////////////////////////////////
	public static TableItemType newArray(int nrElements){
		TableItemType _obj = new TableItemType(0);
		_obj.alloc(sizeof*nrElements);
		return _obj;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableItemType(MemPtr otherObj,int offset)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableItemType(MemPtr otherObj,int offset){
		super(otherObj,offset);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableItemType(int otherPointer)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableItemType(int otherPointer){
		super(otherPointer);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableItemType(MemPtr otherObj)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableItemType(MemPtr otherObj){
		super(otherObj);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableItemType getElementAt(int index)
    //
    ///////////////////////////////////////////////////////////////////////////
	public TableItemType getElementAt(int index){
		TableItemType _obj = new TableItemType(0);
		_obj.baseOn(this,index*sizeof);
		return _obj;
	}

	// itemType
	public void setItemType( int _arg){
		OSBase.setUChar(pointer+itemType,_arg);
	}

	public int getItemType(){
		return OSBase.getUChar(pointer+itemType);
	}

	// fontID
	public void setFontID( int _arg){
		OSBase.setUChar(pointer+fontID,_arg);
	}

	public int getFontID(){
		return OSBase.getUChar(pointer+fontID);
	}

	// intValue
	public void setIntValue( int _arg){
		OSBase.setShort(pointer+intValue,_arg);
	}

	public int getIntValue(){
		return OSBase.getShort(pointer+intValue);
	}

	// ptr
	public void setPtr( com.ibm.oti.palmos.CharPtr _arg){
		// Only the CharPtr's address is copied into the record. The text it points to stays where
		// it is, and a null argument throws NullPointerException.
		OSBase.setPointer(pointer+ptr,_arg.pointer);
	}

	public com.ibm.oti.palmos.CharPtr getPtr(){
		// Each call wraps the stored address in a new CharPtr, so separate calls return separate
		// objects for the same address.
		return new com.ibm.oti.palmos.CharPtr(OSBase.getPointer(pointer+ptr));
	}

}
