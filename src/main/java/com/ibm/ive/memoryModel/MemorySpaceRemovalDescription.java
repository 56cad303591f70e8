package com.ibm.ive.memoryModel;

import java.util.Vector;

/**
 *	Describes the memory spaces to be removed by
 *	<code>MemorySpace.removeMemorySpaces</code>, the memory
 *	space that receives their remnants, and whether the
 *	removal is forced.
**/
public class MemorySpaceRemovalDescription {

	Vector memorySpaces = new Vector();
	MemorySpace remnantsMemorySpace;
	boolean forceOn;

	public MemorySpaceRemovalDescription(MemorySpace[] spaces, MemorySpace remnants, boolean force) {
		for (int i = 0; i < spaces.length; i++) {
			memorySpaces.addElement(spaces[i]);
		}
		remnantsMemorySpace = remnants;
		forceOn = force;
	}

	public MemorySpace[] getMemorySpaces() {
		MemorySpace[] result = new MemorySpace[memorySpaces.size()];
		memorySpaces.copyInto(result);
		return result;
	}

	public MemorySpace getRemnantsMemorySpace() {
		return remnantsMemorySpace;
	}

	public boolean isForceOn() {
		return forceOn;
	}

	void removeFromList(MemorySpace ms) {
		memorySpaces.removeElement(ms);
	}
}
