package com.ibm.ive.memoryModel;

/**
 *	Thrown when a memory space that is no longer valid is used.
**/
public class IllegalMemorySpaceStateException extends IllegalStateException {

	public IllegalMemorySpaceStateException(String message) {
		super(message);
	}
}
