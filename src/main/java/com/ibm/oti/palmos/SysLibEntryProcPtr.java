/*
 * Reads a 2-byte unsigned reference number at offset 0 and a pointer stored at offset 2, which it
 * wraps as a SysLibTblEntryType; this class has no setters.
 */
package com.ibm.oti.palmos;

public class SysLibEntryProcPtr extends MemPtr {

	public static final int refNum = 0;
	public static final int entryP = 2;
	
	public SysLibEntryProcPtr(int otherPointer) {
		super(otherPointer);
	}
	
	public int getRefNum() {
		return OSBase.getUShort(pointer + refNum);
	}
	
	public SysLibTblEntryType getEntryP() {
		return new SysLibTblEntryType(OSBase.getPointer(pointer + entryP));
	}

}
