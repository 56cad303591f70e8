/*
 * Checks that suite ids, metadata and permission modes outlive the process. The test stores them
 * in this JVM, then runs this class's main in a child JVM with the same user.home and class path.
 * It compares the one line the child prints, then deletes one suite and checks that its data is
 * gone.
 */
package com.ibm.oti.midlet.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;

public class MidletLoaderTest {

	/** In a fresh process: prints the suite's id and its metadata entry. */
	public static void main(String[] args) throws Exception {
		// Same name and vendor as the test, so the child resolves to the same suite.
		MidletLoader.init("LoaderTest", "Tests");
		System.out.println(MidletLoader.getMidletSuiteId() + " " + MidletLoader.getMidletSuiteId("Other", "Tests") + " "
			+ MidletLoader.getMetadataClass(null, "AMS").getEntry("domain"));
	}

	@Test
	public void suiteIdsAndMetadataStayAcrossRuns() throws Exception {
		MidletLoader.init("LoaderTest", "Tests");
		int id = MidletLoader.getMidletSuiteId();
		String other = MidletLoader.getMidletSuiteId("Other", "Tests");
		assertEquals(id, MidletLoader.getMidletSuiteId());
		// A different name gets a different id.
		assertFalse(other.equals(Integer.toString(id)));
		// The store path ends with a separator, the id and another separator.
		assertTrue(MidletLoader.getStorePath().endsWith(File.separator + id + File.separator));

		MidletLoader.Metadata md = MidletLoader.getMetadataClass(Integer.toString(id), "AMS");
		md.setEntry("domain", "trusted");
		md.save();
		MidletLoader.setPermissionMode(other, "javax.microedition.io.Connector.http", 5);
		assertEquals(5, MidletLoader.getPermissionMode(other, "javax.microedition.io.Connector.http"));

		Process child = new ProcessBuilder(new String[] {
			new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Duser.home=" + System.getProperty("user.home"),
			"-cp", System.getProperty("java.class.path"), MidletLoaderTest.class.getName()})
			.redirectErrorStream(true).start();
		// Errors are merged into this stream, so a failing child yields a stack trace line here
		// instead of the expected one.
		String line = new BufferedReader(new InputStreamReader(child.getInputStream())).readLine();
		assertEquals(0, child.waitFor());
		assertEquals(id + " " + other + " trusted", line);

		MidletLoader.deleteMidletSuiteMetadata("Other", "Tests");
		// Deleting the suite's metadata resets its permission mode to 0 and drops its "domain"
		// entry.
		assertEquals(0, MidletLoader.getPermissionMode(other, "javax.microedition.io.Connector.http"));
		assertNull(MidletLoader.getMetadataEntry(other, "AMS", "domain"));
	}
}
