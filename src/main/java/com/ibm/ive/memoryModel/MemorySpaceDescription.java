package com.ibm.ive.memoryModel;

/**
 *	Describes a memory space to be created by
 *	<code>MemorySpace.createMemorySpace</code>.
**/
public class MemorySpaceDescription {

	String name;

	public MemorySpaceDescription(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
