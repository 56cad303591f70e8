package javax.microedition.lcdui;

import com.ibm.oti.lcdui.Phone;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Runs the program on ui.jad, once a JVM, and ends the MIDlet of each test after it.
 */
public abstract class PhoneFixture {

	@BeforeClass
	public static void startProgram() throws Exception {
		Phone.start("ui.jad");
	}

	@After
	public void exitMidlet() throws Exception {
		TestMidlet.exit();
	}
}
