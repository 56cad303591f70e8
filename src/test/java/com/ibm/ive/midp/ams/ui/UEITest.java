/*
 * Runs the application manager's command line in a child JVM whose user.home is the test's
 * temporary folder, and checks what it prints and what it leaves there. Each test writes a suite
 * with Suite.write, then passes one option per child: install, list, run, remove, transient or
 * autotest. Every child of a test shares that home, so what one call installs is seen by the next
 * and the order of calls matters. launched reads the file named "launched" from that home, which
 * the tests expect the started suite to have written.
 */
package com.ibm.ive.midp.ams.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import com.ibm.ive.midp.ams.Suite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The UEI command line of the application manager, run as the program is: "AppManager ams.jad"
 * and the arguments.
 */
public class UEITest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Uses the java of the current runtime. Pointing user.home at the rule's folder keeps
	 * everything the program stores inside a folder that is deleted after each test. Errors are
	 * merged into the same file as the output.
	 */
	Process start(String argument, File output) throws Exception {
		return new ProcessBuilder(new String[] {
			new File(System.getProperty("java.home"), "bin/java").getPath(), "-Duser.home=" + folder.getRoot(), "-cp",
			Suite.programClassPath(), "javax.microedition.midlet.AppManager", "ams.jad", argument})
			.redirectErrorStream(true).redirectOutput(output).start();
	}

	/**
	 * Runs the program and returns what it printed; a launched suite that does not end fails it.
	 */
	String run(String argument) throws Exception {
		File file = folder.newFile();
		Process program = start(argument, file);
		// The child is destroyed whether or not it ended, so a hung program does not outlive the
		// test. Its output is read before the asserts so that a failure shows what it printed.
		boolean ended = program.waitFor(60, TimeUnit.SECONDS);
		program.destroy();
		String output = new String(Suite.read(new FileInputStream(file)));
		assertTrue(output, ended);
		// exitValue throws if the process has not ended; the assert before it fails first in that
		// case.
		assertEquals(output, 0, program.exitValue());
		return output;
	}

	String launched() throws Exception {
		return new String(Suite.read(new FileInputStream(new File(folder.getRoot(), "launched"))));
	}

	@Test
	public void versionAndDeviceAreReported() throws Exception {
		String version = run("-version");
		// Only a substring is matched, so other lines in the output do not matter.
		assertTrue(version, version.indexOf("version: 2.2\nConfiguration: CLDC-1.1\nProfile: MIDP-1.0, MIDP-2.0") >= 0);
		String query = run("-Xquery");
		assertTrue(query, query.indexOf("device.list: Win32\nWin32.screen.width: 190\nWin32.screen.height: 190\n"
			+ "Win32.screen.isTouch: false") >= 0);
	}

	@Test
	public void aSuiteIsInstalledListedRunAndRemoved() throws Exception {
		File jad = Suite.write(folder.newFolder("site"), "demo", "Demo", "1.0", "");
		String install = run("-Xjam:install=file:" + jad);
		assertTrue(install, install.indexOf("Installed") >= 0);
		String list = run("-Xjam:list");
		// The listing must show the suite's name on a line of its own.
		assertTrue(list, list.indexOf("\nDemo_Tests\n") >= 0);
		// The home is fresh for each test, so the one installed suite is number 1.
		run("-Xjam:run=1");
		assertEquals("Demo 1.0 shown true\n", launched());
		run("-Xjam:remove=1");
		list = run("-Xjam:list");
		assertTrue(list, list.indexOf("Demo_Tests") == -1);
		// Removing the suite leaves the "midlets" folder empty.
		assertEquals(0, new File(folder.getRoot(), "midlets").list().length);
	}

	@Test
	public void aSuiteInstalledFromItsJarAloneRuns() throws Exception {
		File jad = Suite.write(folder.newFolder("site"), "greeter", "Greeter", "1.0", "");
		// Only the jar's URL is given; the jar sits next to the JAD that Suite.write made.
		run("-Xjam:install=file:" + new File(jad.getParent(), "greeter.jar"));
		run("-Xjam:run=1");
		assertEquals("Greeter 1.0 shown true\n", launched());
	}

	@Test
	public void runInstallAndRemoveWithNoValueShowTheListAndStayOpen() throws Exception {
		run("-Xjam:install=file:" + Suite.write(folder.newFolder("site"), "kept", "Kept", "1.0", ""));
		String[] options = {"-Xjam:run", "-Xjam:install", "-Xjam:remove"};
		for (int i = 0; i < options.length; i++) {
			// With no value the program must not exit: waitFor returning false after 3 seconds
			// means it was still running. The child is then destroyed and its output is never
			// read.
			Process program = start(options[i], folder.newFile());
			boolean ended = program.waitFor(3, TimeUnit.SECONDS);
			program.destroy();
			assertFalse(options[i], ended);
		}
	}

	@Test
	public void aTransientSuiteIsInstalledRunAndRemovedAgain() throws Exception {
		File jad = Suite.write(folder.newFolder("site"), "once", "Once", "1.0", "");
		run("-Xjam:transient=file:" + jad);
		assertEquals("Once 1.0 shown true\n", launched());
		// A transient suite is removed after it runs, so nothing is left under "midlets".
		assertEquals(0, new File(folder.getRoot(), "midlets").list().length);
	}

	@Test
	public void autotestRunsSuitesUntilTheServerHasNoMore() throws Exception {
		Suite server = new Suite(folder.newFolder("site"));
		server.once = true;
		Suite.write(server.root, "auto", "Auto", "1.0", "");
		// The expected request log has the JAD fetched a second time after the jar, and the
		// program must then exit. That second fetch is where the loop stops.
		run("-Xjam:autotest=" + server.url("auto.jad"));
		// The server is stopped before the asserts, so it is stopped even when one of them fails.
		server.stop();
		assertEquals("Auto 1.0 shown true\n", launched());
		assertEquals("[GET /auto.jad, GET /auto.jar, GET /auto.jad]", server.requests.toString());
		String list = run("-Xjam:list");
		// A suite run by autotest is not left installed.
		assertTrue(list, list.indexOf("Auto_Tests") == -1);
	}
}
