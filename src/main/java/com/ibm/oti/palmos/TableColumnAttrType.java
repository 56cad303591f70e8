/*
 * Gives Java access to an 18-byte native record made of a short width, a bit-packed word, a short
 * spacing and three callback addresses. Bit fields use a read-mask-OR-write on the word at offset
 * 2, so setting one keeps its neighbours. The callback accessors store or rebuild Callback
 * wrappers from raw addresses. Instances are allocated, wrapped or sliced as in the other record
 * classes, with a stride of 18.
 */
package com.ibm.oti.palmos;

public class TableColumnAttrType extends MemPtr {
	/**
	 * Layout: width at 0 to 1, the flag word at 2 to 3, spacing at 4 to 5, then three four-byte
	 * addresses at 6, 10 and 14. The last address ends at 18.
	 */
	public static final int sizeof = 18;
	public static final int width = 0;
	public static final int reserved1 = 2;	// reserved
	/**
	 * These five constants all point at the same word at offset 2. They differ only in the mask
	 * and shift each accessor applies: bits 11 to 15, bit 10, bit 9, bit 8, and bits 0 to 7.
	 */
	public static final int masked = 2;
	public static final int editIndicator = 2;
	public static final int usable = 2;
	public static final int reserved2 = 2;	// reserved
	public static final int spacing = 4;
	public static final int drawCallback = 6;
	public static final int loadDataCallback = 10;
	public static final int saveDataCallback = 14;
	
	// Some extra constants 
	public static final TableColumnAttrType NULL = new TableColumnAttrType(0);

	///////////////////////////////////////////////////////////////////////////
	//
	// TableColumnAttrType()
	//
	///////////////////////////////////////////////////////////////////////////
	public TableColumnAttrType(){
		alloc(sizeof);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableColumnAttrType newArray(int nrElements)
	//
	///////////////////////////////////////////////////////////////////////////
	public static TableColumnAttrType newArray(int nrElements){
		TableColumnAttrType _obj = new TableColumnAttrType(0);
		_obj.alloc(sizeof*nrElements);
		return _obj;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableColumnAttrType(MemPtr otherObj,int offset)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableColumnAttrType(MemPtr otherObj,int offset){
		super(otherObj,offset);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableColumnAttrType(int otherPointer)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableColumnAttrType(int otherPointer){
		super(otherPointer);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableColumnAttrType(MemPtr otherObj)
	//
	///////////////////////////////////////////////////////////////////////////
	public TableColumnAttrType(MemPtr otherObj){
		super(otherObj);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// TableColumnAttrType getElementAt(int index)
    //
    ///////////////////////////////////////////////////////////////////////////
	public TableColumnAttrType getElementAt(int index){
		TableColumnAttrType _obj = new TableColumnAttrType(0);
		_obj.baseOn(this,index*sizeof);
		return _obj;
	}

	// width
	public void setWidth( int _arg){
		OSBase.setShort(pointer+width,_arg);
	}

	public int getWidth(){
		return OSBase.getShort(pointer+width);
	}

	// reserved1
	public void setReserved1( int _arg){
		// reserved1 takes the top five bits, mask 0xF800. For example, setReserved1(0x1F) ORs in
		// 0x1F<<11 = 0xF800 after clearing those bits, so values from 0 to 31 fit.
		OSBase.setInt(pointer+reserved1,_arg<<11 | (OSBase.getInt(pointer+reserved1)&~0xF800));
	}

	public int getReserved1(){
		return (OSBase.getInt(pointer+reserved1)&0xF800) >>> 11;
	}

	// masked
	public void setMasked( int _arg){
		OSBase.setInt(pointer+masked,_arg<<10 | (OSBase.getInt(pointer+masked)&~0x400));
	}

	public int getMasked(){
		return (OSBase.getInt(pointer+masked)&0x400) >>> 10;
	}

	// editIndicator
	public void setEditIndicator( int _arg){
		OSBase.setInt(pointer+editIndicator,_arg<<9 | (OSBase.getInt(pointer+editIndicator)&~0x200));
	}

	public int getEditIndicator(){
		return (OSBase.getInt(pointer+editIndicator)&0x200) >>> 9;
	}

	// usable
	public void setUsable( int _arg){
		OSBase.setInt(pointer+usable,_arg<<8 | (OSBase.getInt(pointer+usable)&~0x100));
	}

	public int getUsable(){
		return (OSBase.getInt(pointer+usable)&0x100) >>> 8;
	}

	// reserved2
	public void setReserved2( int _arg){
		// The low byte, mask 0xFF, holds values from 0 to 255 with no shift.
		OSBase.setInt(pointer+reserved2,_arg<<0 | (OSBase.getInt(pointer+reserved2)&~0xFF));
	}

	public int getReserved2(){
		return (OSBase.getInt(pointer+reserved2)&0xFF) >>> 0;
	}

	// spacing
	public void setSpacing( int _arg){
		OSBase.setShort(pointer+spacing,_arg);
	}

	public int getSpacing(){
		return OSBase.getShort(pointer+spacing);
	}

	// drawCallback
	public void setDrawCallback( com.ibm.oti.palmos.Callback _arg){
		// Stores only the address held in the Callback's pointer field. A null argument throws
		// NullPointerException before anything is written.
		OSBase.setPointer(pointer+drawCallback,_arg.pointer);
	}

	public com.ibm.oti.palmos.Callback getDrawCallback(){
		// Each call builds a new Callback around the stored address. To compare results, compare
		// their pointer values, not the object references.
		return new com.ibm.oti.palmos.Callback(OSBase.getPointer(pointer+drawCallback));
	}

	// loadDataCallback
	public void setLoadDataCallback( com.ibm.oti.palmos.Callback _arg){
		OSBase.setPointer(pointer+loadDataCallback,_arg.pointer);
	}

	public com.ibm.oti.palmos.Callback getLoadDataCallback(){
		return new com.ibm.oti.palmos.Callback(OSBase.getPointer(pointer+loadDataCallback));
	}

	// saveDataCallback
	public void setSaveDataCallback( com.ibm.oti.palmos.Callback _arg){
		OSBase.setPointer(pointer+saveDataCallback,_arg.pointer);
	}

	public com.ibm.oti.palmos.Callback getSaveDataCallback(){
		return new com.ibm.oti.palmos.Callback(OSBase.getPointer(pointer+saveDataCallback));
	}


}
