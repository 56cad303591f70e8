package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * Runs alone: shows a form, then ends itself.
 */
public class QuitMidlet extends MIDlet {

	protected void startApp() {
		Display.getDisplay(this).setCurrent(new Form("Only"));
		System.out.println("started " + getAppProperty("MIDlet-Name"));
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
