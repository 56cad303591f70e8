/*
 * Gives read-only typed access to a native record at a given address. It holds plain fields (row,
 * column, editable) and addresses that are wrapped as pointer types.
 */
package com.ibm.oti.palmos;

public class TableLoadDataFuncType extends MemPtr {
	public static final int tableP = 0;
	public static final int row = 4;
	public static final int column = 6;
	public static final int editable = 8;
	public static final int dataH = 10;
	public static final int dataOffset = 14;
	public static final int dataSize = 18;
	public static final int fld = 22;


	public TableLoadDataFuncType(int otherPointer){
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
	public int getEditable(){
		return OSBase.getUChar(pointer+editable);
	}
	public PtrPtr getDataH(){
		// dataH, dataOffset and dataSize hold addresses, not values. Each getter wraps the address
		// so the caller can reach the location it points to.
		return new PtrPtr(OSBase.getPointer(pointer+dataH));
	}
	public Int16Ptr getDataOffset(){
		return new Int16Ptr(OSBase.getPointer(pointer+dataOffset));
	}
	public Int16Ptr getDataSize(){
		return new Int16Ptr(OSBase.getPointer(pointer+dataSize));
	}
	public FieldType getFld(){
		return new FieldType(OSBase.getPointer(pointer+fld));
	}
}
