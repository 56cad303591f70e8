/*
 * Only wraps an address; it declares no fields or accessors.
 */
package com.ibm.oti.palmos;

public class HwrInitProcPtr extends MemPtr {
	
	public HwrInitProcPtr(int otherPointer) {
		super(otherPointer);
	}
	
}
