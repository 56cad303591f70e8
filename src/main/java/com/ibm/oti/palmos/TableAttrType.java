/*
 * Gives Java access to a two-byte native record whose named fields are all bit ranges packed into
 * one word at offset 0. Each getter masks that word and shifts the bits down. Each setter reads
 * the word, clears its own bits, ORs in the shifted argument and writes the word back, so the
 * other fields keep their values. The constructors, newArray and getElementAt follow the same
 * allocate, wrap or slice scheme with a stride of 2.
 */
package com.ibm.oti.palmos;

public class TableAttrType extends MemPtr {
	/**
	 * Every field offset is 0 because the fields are bit positions inside one word, not separate
	 * bytes. Bit 15 is visible, then editable, editing, selected, hasScrollBar, and bits 0 to 10
	 * are reserved.
	 */
	public static final int sizeof = 2;
	public static final int visible = 0;
	public static final int editable = 0;
	public static final int editing = 0;
	public static final int selected = 0;
	public static final int hasScrollBar = 0;
	public static final int reserved = 0;	// reserved
	
	// Some extra constants 
	public static final TableAttrType NULL = new TableAttrType(0);

	///////////////////////////////////////////////////////////////////////////
	//
	// TableAttrType()
	//
	///////////////////////////////////////////////////////////////////////////
	public TableAttrType(){
		alloc(sizeof);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableAttrType newArray(int nrElements)
	//
	///////////////////////////////////////////////////////////////////////////
	public static TableAttrType newArray(int nrElements){
		TableAttrType _obj = new TableAttrType(0);
		_obj.alloc(sizeof*nrElements);
		return _obj;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableAttrType(MemPtr otherObj,int offset)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableAttrType(MemPtr otherObj,int offset){
		super(otherObj,offset);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableAttrType(int otherPointer)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableAttrType(int otherPointer){
		super(otherPointer);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableAttrType(MemPtr otherObj)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableAttrType(MemPtr otherObj){
		super(otherObj);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableAttrType getElementAt(int index)
    //
    ///////////////////////////////////////////////////////////////////////////
	public TableAttrType getElementAt(int index){
		TableAttrType _obj = new TableAttrType(0);
		_obj.baseOn(this,index*sizeof);
		return _obj;
	}

	// visible
	public void setVisible( int _arg){
		// For example, setVisible(1) on a word of 0x1000 computes 0x8000 | (0x1000 & ~0x8000),
		// giving 0x9000. The argument is not masked, so callers pass 0 or 1; setVisible(3) would
		// also set bit 16.
		OSBase.setInt(pointer+visible,_arg<<15 | (OSBase.getInt(pointer+visible)&~0x8000));
	}

	public int getVisible(){
		// The unsigned shift moves the masked bit down to bit 0. For a word of 0x9000 this returns
		// 1, getSelected returns 1 and getEditable returns 0.
		return (OSBase.getInt(pointer+visible)&0x8000) >>> 15;
	}

	// editable
	public void setEditable( int _arg){
		OSBase.setInt(pointer+editable,_arg<<14 | (OSBase.getInt(pointer+editable)&~0x4000));
	}

	public int getEditable(){
		return (OSBase.getInt(pointer+editable)&0x4000) >>> 14;
	}

	// editing
	public void setEditing( int _arg){
		OSBase.setInt(pointer+editing,_arg<<13 | (OSBase.getInt(pointer+editing)&~0x2000));
	}

	public int getEditing(){
		return (OSBase.getInt(pointer+editing)&0x2000) >>> 13;
	}

	// selected
	public void setSelected( int _arg){
		OSBase.setInt(pointer+selected,_arg<<12 | (OSBase.getInt(pointer+selected)&~0x1000));
	}

	public int getSelected(){
		return (OSBase.getInt(pointer+selected)&0x1000) >>> 12;
	}

	// hasScrollBar
	public void setHasScrollBar( int _arg){
		OSBase.setInt(pointer+hasScrollBar,_arg<<11 | (OSBase.getInt(pointer+hasScrollBar)&~0x800));
	}

	public int getHasScrollBar(){
		return (OSBase.getInt(pointer+hasScrollBar)&0x800) >>> 11;
	}

	// reserved
	public void setReserved( int _arg){
		// With a shift of 0, the low 11 bits (mask 0x7FF) take the argument directly, so values
		// from 0 to 2047 fit.
		OSBase.setInt(pointer+reserved,_arg<<0 | (OSBase.getInt(pointer+reserved)&~0x7FF));
	}

	public int getReserved(){
		return (OSBase.getInt(pointer+reserved)&0x7FF) >>> 0;
	}


}
