package com.ibm.ive.midp.ams;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet of the suites that the tests install: once its form is shown it notes that in the
 * file "launched" of user.home and ends. It is one class, which the suite's JAR holds.
 */
public class SuiteMidlet extends MIDlet implements Runnable {

	Form form;

	protected void startApp() {
		form = new Form(getAppProperty("MIDlet-Name"));
		Display display = Display.getDisplay(this);
		display.setCurrent(form);
		display.callSerially(this);
	}

	public void run() {
		try {
			FileWriter out = new FileWriter(new File(System.getProperty("user.home"), "launched"), true);
			out.write(getAppProperty("MIDlet-Name") + " " + getAppProperty("MIDlet-Version") + " shown "
				+ form.isShown() + "\n");
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		notifyDestroyed();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
