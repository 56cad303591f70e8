/*
 * Wraps existing memory, reading a 2-byte button value at offset 0 and wrapping the address stored
 * at offset 2 as a CharPtr.
 */
package com.ibm.oti.palmos;

public class FormCheckResponseFuncType extends MemPtr {
	public static final int button = 0;
	public static final int attempt = 2;

	public FormCheckResponseFuncType(int otherPointer) {
		super(otherPointer);
	}

	public int getButton() {
		return OSBase.getShort(pointer + button);
	}
	
	public CharPtr getAttempt() {
		return new CharPtr(OSBase.getPointer(pointer + attempt));
	}
}
