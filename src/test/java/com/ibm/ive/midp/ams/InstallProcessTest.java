/*
 * Runs InstallProcess with no screen. DummyStatus collects its result or failure, and the
 * manager's data lives in a temporary user.home. One test serves a suite whose JAR is one byte
 * longer than its descriptor says; the install must fail with the size-mismatch status and POST a
 * 904 report to the notify URL. The other test shows that the install history keeps 20 distinct
 * URLs, dropping the oldest.
 */
package com.ibm.ive.midp.ams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import com.ibm.oti.midlet.help.MidletLoader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The install process without a screen: the checks it makes and the history it keeps.
 */
public class InstallProcessTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startManager() {
		// user.home is set before init so the manager's stores live in the temporary folder.
		System.setProperty("user.home", folder.getRoot().getPath());
		MidletLoader.init("AMSMidlet", "MIDP runtime");
	}

	@Test
	public void aJarOfAnotherSizeThanTheDescriptorSaysIsRefusedAndReported() throws Exception {
		Suite server = new Suite(folder.newFolder("site"));
		File jad = Suite.write(server.root, "big", "big", "1.0", "MIDlet-Install-Notify: " + server.url("notify") + "\n");
		// Appended after the JAD recorded the size, so the JAR is one byte over MIDlet-Jar-Size.
		FileOutputStream jar = new FileOutputStream(new File(server.root, "big.jar"), true);
		jar.write(0);
		jar.close();
		DummyStatus status = new DummyStatus();
		new InstallProcess(server.url(jad.getName()), 17, status, MidletCatalog.getDefault()).run();
		// Stopped before the asserts, so a failing check does not leave the server running.
		server.stop();
		assertNull(status.getInstallMidlet());
		assertEquals(MidpConstants.RET_JAR_SIZE_MISMATCH, status.getFailureReason().getStatus());
		assertTrue(server.requests.toString(), server.requests.contains("POST /notify 904 JAR size mismatch"));
	}

	@Test
	public void theHistoryKeepsTheLastTwentyURLsOnceEach() throws Exception {
		// These URLs name files that do not exist. The installs fail, yet each URL enters the
		// history: 21 distinct ones, 0 to 20.
		for (int i = 0; i < 21; i++)
			new InstallProcess("file:/none/" + i + ".jad", 17, new DummyStatus(), MidletCatalog.getDefault()).run();
		new InstallProcess("file:/none/5.jad", 17, new DummyStatus(), MidletCatalog.getDefault()).run();
		// false: the store must already exist from the installs above.
		RecordStore history = RecordStore.openRecordStore("ams.history", false);
		Vector urls = new Vector();
		for (RecordEnumeration e = history.enumerateRecords(null, null, false); e.hasNextElement();)
			urls.addElement(new String(e.nextRecord()));
		history.closeRecordStore();
		assertEquals(20, urls.size());
		// The oldest went for the twenty-first; the second 5 was already there and dropped nothing.
		assertTrue(urls.toString(), !urls.contains("file:/none/0.jad") && urls.contains("file:/none/1.jad")
			&& urls.contains("file:/none/20.jad"));
	}
}
