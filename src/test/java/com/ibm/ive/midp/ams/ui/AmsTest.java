/*
 * Drives the application manager on the phone through key presses against a suite served on
 * 127.0.0.1. The a_ to h_ prefixes and NAME_ASCENDING run the tests in order, and each one depends
 * on the state the one before left, above all the one installed suite "web". Setup points
 * user.home at a temporary folder and drops the test classes from the class path. It serves
 * web.jad behind a login and starts the phone on the manager. Most steps end on the suite list,
 * which shows "web" with its version. type and enabled touch SWT widgets only through Phone.ui.
 */
package com.ibm.ive.midp.ams.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import com.ibm.ive.midp.ams.Suite;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.Phone;
import com.ibm.oti.midlet.help.MidletLoader;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * The application manager on the phone, driven by its keys: a suite served on 127.0.0.1 is
 * installed, updated, shown, given permissions, launched and deleted, in that order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AmsTest {

	/**
	 * Holds user.home, the served site, the "launched" file and the installed suites.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	static Suite server;

	/**
	 * Kept so that d_ can rewrite the suite with the same notify URLs.
	 */
	static String notify;

	@BeforeClass
	public static void startProgram() throws Exception {
		System.setProperty("user.home", folder.getRoot().getPath());
		// Set before the phone starts, so SuiteMidlet is found only in the suite's JAR.
		System.setProperty("java.class.path", Suite.programClassPath());
		server = new Suite(folder.newFolder("site"));
		// Only the JAD asks for the login; the JAR is served without one.
		server.protectedFile = "web.jad";
		notify = "MIDlet-Install-Notify: " + server.url("installed") + "\nMIDlet-Delete-Notify: " + server.url("deleted") + "\n";
		Suite.write(server.root, "web", "web", "1.0", notify);
		Phone.start("ams.jad");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Types into the text field that has the focus, as the desktop keyboard does.
	 */
	static void type(final String text) throws Exception {
		// SWT widgets may be touched only on the UI thread, so the insert runs through Phone.ui;
		// settle then waits for the phone to catch up.
		Phone.ui(new Runnable() {
			public void run() {
				((Text) NativeLcdUIImpl.getSwtDisplay().getFocusControl()).insert(text);
			}
		});
		Phone.settle();
	}

	/**
	 * Answers the login prompt and the questions before the download and about the untrusted
	 * suite with yes.
	 */
	static void logInAndAgree() throws Exception {
		// The prompts come in this order: login, download confirmation, then the question for a
		// suite with no signature.
		Phone.waitForText("[Log in to suites]");
		type("user");
		// Moves the focus from the user field to the password field.
		Phone.down();
		type("secret");
		Phone.softLeft();
		Phone.waitForText("[Download web");
		Phone.softLeft();
		Phone.waitForText("[The suite is not signed by a trusted source. Install it anyway?]");
		Phone.softLeft();
	}

	@Test
	public void a_theListIsEmptyAtFirst() throws Exception {
		Phone.waitForText("[MIDlet suites]");
		assertEquals("[MIDlet suites][No MIDlet suites yet: choose Install to add one  ][Install][Exit]", Phone.texts());
	}

	@Test
	public void b_aSuiteIsInstalledFromAURLBehindALogin() throws Exception {
		Phone.softLeft();
		Phone.waitForText("[Install a MIDlet suite]");
		// From the URL field to the completions, whose second one goes into the URL field.
		Phone.down();
		Phone.down();
		Phone.select();
		Phone.waitForText("[URL:][http://]");
		type(server.url("web.jad").substring("http://".length()));
		Phone.softLeft();
		logInAndAgree();
		Phone.waitForText("[web is installed]");
		Phone.softLeft();
		Phone.waitForText("[web - 1.0]");
		// The manager's install report is a POST with status 900.
		assertTrue(server.requests.toString(), server.requests.contains("POST /installed 900 Success"));
	}

	@Test
	public void c_theHistoryHoldsTheURL() throws Exception {
		Phone.menu("Install");
		Phone.waitForText("[Install a MIDlet suite]");
		Phone.menu("History");
		// The URL installed in b_ is the only history entry; choosing it fills the URL field.
		Phone.waitForText("[History][OK][Menu][" + server.url("web.jad") + "]");
		Phone.softLeft();
		Phone.waitForText("[URL:][" + server.url("web.jad") + "]");
		Phone.menu("Cancel");
		Phone.waitForText("[web - 1.0]");
	}

	@Test
	public void d_aNewerVersionUpdatesTheSuite() throws Exception {
		// Version 1.1 overwrites the served JAR and JAD under the same name, so Update finds a
		// newer suite.
		Suite.write(server.root, "web", "web", "1.1", notify);
		Phone.menu("Update");
		logInAndAgree();
		Phone.waitForText("[web is updated]");
		Phone.softLeft();
		Phone.waitForText("[web - 1.1]");
	}

	@Test
	public void e_theDetailsShowTheSuite() throws Exception {
		Phone.menu("Details");
		// The JAD gives no description or info URL, so both show None; with no signature the
		// domain is Untrusted.
		Phone.waitForText("[Details][Name][web][Description][None][Version][1.1][Info URL][None][Vendor][Tests][Security domain][Untrusted]");
		Phone.menu("Back");
		Phone.waitForText("[web - 1.1]");
	}

	@Test
	public void f_aPermissionIsChosenAndSaved() throws Exception {
		Phone.menu("Permissions");
		Phone.waitForText("[Internet (HTTP)][Network sockets][Read files][Write files]");
		Phone.select();
		Phone.waitForText("[May web use the Internet?][Never][Ask every time][Ask once while it runs]");
		// Two steps down reach the third choice, index 2, which is saved as "2" in the suite's
		// permission metadata.
		Phone.down();
		Phone.down();
		Phone.select();
		Phone.softLeft();
		Phone.waitForText("[Internet (HTTP)]");
		// The suite id is looked up by name and the vendor "Tests" that Suite.write puts in every
		// suite.
		String suite = MidletLoader.getMidletSuiteId("web", "Tests");
		assertEquals("2", MidletLoader.getMetadataEntry(suite, "com.ibm.ive.midp.IMIDletPermissions",
			"javax.microedition.io.Connector.http"));
		Phone.select();
		Phone.waitForText("[May web use the Internet?]");
		// Reopening the page must show the saved index 2 as the selected choice.
		Form page = (Form) Display.getDisplay(AmsMidlet.gAmsMidlet).getCurrent();
		assertEquals(2, ((ChoiceGroup) page.get(1)).getSelectedIndex());
		Phone.softRight();
		Phone.softLeft();
		Phone.waitForText("[web - 1.1]");
	}

	@Test
	public void g_aLaunchedSuiteIsShownByANewProcess() throws Exception {
		final File launched = new File(folder.getRoot(), "launched");
		Phone.menu("Launch");
		// Waits until the launched MIDlet has written its file and the manager's shell is enabled
		// again.
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return launched.exists() && enabled();
			}
		});
		// SuiteMidlet writes its name, version and whether its form was shown.
		assertEquals("web 1.1 shown true\n", new String(Suite.read(new FileInputStream(launched))));
	}

	static boolean enabled() {
		// A one-element array lets the Runnable pass its result out; it is read after Phone.ui
		// returns.
		final boolean[] enabled = new boolean[1];
		Phone.ui(new Runnable() {
			public void run() {
				enabled[0] = NativeLcdUIImpl.getShell().isEnabled();
			}
		});
		return enabled[0];
	}

	@Test
	public void h_aDeletedSuiteLeavesTheList() throws Exception {
		Phone.menu("Delete");
		Phone.waitForText("[Delete web?]");
		Phone.softLeft();
		// With the only suite deleted, the empty-list text comes back.
		Phone.waitForText("[No MIDlet suites yet: choose Install to add one  ]");
		assertTrue(server.requests.toString(), server.requests.contains("POST /deleted 912 Deletion Notification"));
		// Deleting the suite also leaves the manager's "midlets" folder under user.home empty.
		assertEquals(0, new File(folder.getRoot(), "midlets").list().length);
	}
}
