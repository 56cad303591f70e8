package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * Runs alone: shows a form, then ends itself; or, when its JAD says Quit-In-StartApp, ends in
 * startApp.
 */
public class QuitMidlet extends MIDlet {

	protected void startApp() {
		System.out.println("started " + getAppProperty("MIDlet-Name"));
		if (getAppProperty("Quit-In-StartApp") != null) {
			notifyDestroyed();
			return;
		}
		Display.getDisplay(this).setCurrent(new Form("Only"));
		new Thread() {
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				notifyDestroyed();
			}
		}.start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
