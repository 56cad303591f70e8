package com.ibm.ive.memoryModel;

/**
 *	Thrown when a memory space cannot be created or removed,
 *	or when memory spaces are not supported by the VM.
**/
public class MemorySpaceException extends Exception {

	public MemorySpaceException(String message) {
		super(message);
	}
}
