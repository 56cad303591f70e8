/*
 * Runs the launcher on ui.jad in this JVM and checks that it lists the suite, starts the chosen
 * MIDlet and comes back when the MIDlet ends. A MIDlet can end through notifyDestroyed, through
 * the off key, or already in startApp. run starts AppManager in a child JVM on another JAD and
 * returns what it printed, for suites whose only MIDlet ends the whole program. The tests share
 * one launcher and TestMidlet's static fields.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import com.ibm.oti.lcdui.Phone;

import org.junit.BeforeClass;
import org.junit.Test;

public class LauncherTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		Phone.start("ui.jad");
	}

	@Test
	public void launcherListsTheSuiteAndLaunchesTheChosenMidlet() throws Exception {
		assertEquals("[First][Second][Launch]", Phone.texts());
		// launch moves down once from the first entry, so it starts the second MIDlet.
		TestMidlet midlet = TestMidlet.launch(1);
		assertTrue(midlet instanceof SecondMidlet);
		// launch returns as soon as startApp has run, but the form it set may not be on screen
		// yet, so this waits for it.
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return Phone.texts().equals("[Second]");
			}
		});
		assertEquals("hello", midlet.getAppProperty("Test-Greeting"));
		// A key that the JAD lacks is expected to give null, not an exception.
		assertNull(midlet.getAppProperty("No-Such-Key"));

		midlet.notifyDestroyed();
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return Phone.texts().startsWith("[First]");
			}
		});
		// notifyDestroyed does not call destroyApp, so the only recorded event is the start.
		assertEquals("[start]", TestMidlet.events.toString());
	}

	@Test
	public void theOffKeyEndsAMidletThroughDestroyApp() throws Exception {
		TestMidlet midlet = TestMidlet.launch(0);
		assertFalse(midlet instanceof SecondMidlet);
		TestMidlet.show(new Form("Running"));
		assertTrue(Phone.texts().indexOf("[Running]") >= 0);
		// Unlike notifyDestroyed, the off key makes the program call destroyApp with true, which
		// is recorded as "destroy true".
		Phone.off();
		TestMidlet.waitForEvent("destroy true");
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return Phone.texts().startsWith("[First]");
			}
		});
	}

	@Test
	public void aMidletThatEndsBeforeShowingAScreenGivesBackTheLauncher() throws Exception {
		TestMidlet.endsAtStart = true;
		try {
			TestMidlet.launch(0);
		} finally {
			// endsAtStart is static and read by every later startApp, so finally resets it even
			// when launch fails.
			TestMidlet.endsAtStart = false;
		}
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return Phone.texts().equals("[First][Second][Launch]");
			}
		});
		// The launcher must still work after that MIDlet ended: a new launch at place 0 gives the
		// first MIDlet.
		assertFalse(TestMidlet.launch(0) instanceof SecondMidlet);
		TestMidlet.exit();
	}

	/** Runs the program on the JAD in a process of its own, and returns what it printed. */
	static String run(String jad) throws Exception {
		// Uses the running JVM's own java binary and class path, so the child sees the same
		// classes as this test.
		Process program = new ProcessBuilder(new String[] {
			new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), "javax.microedition.midlet.AppManager", jad})
			.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(program.getInputStream()));
		String line;
		StringBuffer all = new StringBuffer();
		// Reads to the end of the stream before waitFor, because a child blocked on a full pipe
		// would never exit.
		while ((line = out.readLine()) != null)
			all.append(line).append('\n');
		// The output serves as the failure message, so a nonzero exit shows what the program
		// printed.
		assertEquals(all.toString(), 0, program.waitFor());
		return all.toString();
	}

	@Test
	public void aSingleMidletRunsAloneAndItsEndEndsTheProgram() throws Exception {
		String printed = run("single.jad");
		assertTrue(printed, printed.indexOf("started Single") >= 0);
		// Ended in startApp, it ends the program quietly.
		printed = run("quick.jad");
		// The run must exit with 0 and print no "Exception" anywhere.
		assertTrue(printed, printed.indexOf("started Quick") >= 0 && printed.indexOf("Exception") < 0);
	}
}
