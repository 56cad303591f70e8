/*
 * With no memory-space support in the running VM, no spaces are listed, the base space is not
 * found, and creating one throws with a fixed message.
 */
package com.ibm.ive.memoryModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MemorySpaceTest {

	@Test
	public void withoutItsVmMemorySpacesAreNotSupported() {
		assertEquals(0, MemorySpace.getCurrentMemorySpaces().length);
		assertNull(MemorySpace.getMemorySpace(MemorySpace.BASE_MS_NAME));
		try {
			MemorySpace.createMemorySpace(new MemorySpaceDescription("Extra"));
			fail();
		} catch (MemorySpaceException e) {
			assertEquals("MemorySpaces are not supported", e.getMessage());
		}
	}
}
