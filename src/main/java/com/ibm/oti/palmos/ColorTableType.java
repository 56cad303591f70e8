/*
 * Gives Java access to a two-byte native record whose only field is an unsigned 16-bit count at
 * offset 0, read and written through OSBase at the wrapper's address.
 */
package com.ibm.oti.palmos;

/** ColorTableType
	Palm OS structure 
*/
public class ColorTableType extends MemPtr {
	/**
	 * struct offsets
	 */
	public static final int numEntries=0, sizeof = 2;

	public static final ColorTableType NULL = new ColorTableType(0);

	public ColorTableType() {this.alloc(sizeof);}
	public static ColorTableType newArray(int nrElements){
		ColorTableType obj = new ColorTableType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public ColorTableType(MemPtr base, int off) 	{super(base,off);}
	public ColorTableType(int ptr) 			{super(ptr);}
	public ColorTableType(MemPtr base) 			{super(base);}
	/**
	 * Element i starts i * sizeof bytes past this one, so element 3 sits at byte 6.
	 */
	public ColorTableType getElementAt(int i){
		ColorTableType obj = new ColorTableType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	public void setNumEntries(int v) 	{OSBase.setUShort(pointer + numEntries, v);}
	public int getNumEntries() 			{return OSBase.getUShort(pointer + numEntries);}

}
