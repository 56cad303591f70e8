package com.ibm.ive.memoryModel;

/**
 *	A segment of memory that belongs to a memory space,
 *	as the VM reports it.
**/
public class MemorySegment {
}
