/*
 * Wraps existing memory and returns the address stored at offset 0 as an EventType.
 */
package com.ibm.oti.palmos;

public class FormEventHandlerType extends MemPtr {
	public static final int eventP = 0;

	public FormEventHandlerType(int otherPointer) {
		super(otherPointer);
	}

	public EventType getEventP() {
		return new EventType(OSBase.getPointer(pointer + eventP));
	}
}
