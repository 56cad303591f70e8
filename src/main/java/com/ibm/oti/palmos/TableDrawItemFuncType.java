/*
 * Gives read-only typed access to a native record at a given address: a table address, row and
 * column shorts, and a bounds address.
 */
package com.ibm.oti.palmos;

public class TableDrawItemFuncType extends MemPtr {
	public static final int tableP = 0;
	public static final int row = 4;
	public static final int column = 6;
	public static final int bounds = 8;

	public TableDrawItemFuncType(int otherPointer){
		super(otherPointer);
	}
	
	public com.ibm.oti.palmos.MemPtr getTableP(){
		return new com.ibm.oti.palmos.MemPtr(OSBase.getPointer(pointer+tableP));
	}
	
	public int getRow(){
		return OSBase.getShort(pointer+row);
	}
	
	public int getColumn(){
		return OSBase.getShort(pointer+column);
	}
	
	public RectangleType getBounds(){
		// The four bytes at offset 8 are read as an address and then wrapped. The record does not
		// hold the rectangle inline.
		return new RectangleType(OSBase.getPointer(pointer+bounds));
	}

}
