package com.ibm.oti.lcdui;

import java.lang.reflect.Method;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Event;

/**
 * Drives the emulated phone of the running program as a user would: clicks on the keys of its
 * skin, keys typed on the focused widget, and what its LCD shows.
 */
public class Phone {

	public static final long TIMEOUT = 10000;

	/** Something to wait for. */
	public interface Condition {
		boolean holds() throws Exception;
	}

	/**
	 * Starts the program on its own thread with the JAD, as "AppManager jad" would, once a JVM.
	 */
	public static synchronized void start(final String jad) throws Exception {
		if (NativeAppManager.appManager != null)
			return;
		final Method main = Class.forName("javax.microedition.midlet.AppManager").getMethod("main",
			new Class[] {String[].class});
		main.setAccessible(true);
		Thread program = new Thread("program") {
			public void run() {
				try {
					main.invoke(null, new Object[] {new String[] {jad}});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		program.setDaemon(true);
		program.start();
		waitFor(new Condition() {
			public boolean holds() {
				return NativeAppManager.appManager != null && shellVisible();
			}
		});
	}

	static boolean shellVisible() {
		final boolean[] visible = new boolean[1];
		NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
			public void run() {
				visible[0] = NativeLcdUIImpl.getShell().isVisible();
			}
		});
		return visible[0];
	}

	public static void waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/**
	 * Waits until the LCD shows the text, such as "[Title]".
	 */
	public static void waitForText(final String text) throws Exception {
		try {
			waitFor(new Condition() {
				public boolean holds() {
					return texts().indexOf(text) >= 0;
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError(text + " not in " + texts());
		}
	}

	/**
	 * Runs on the display thread and waits for it.
	 */
	public static void ui(Runnable runnable) {
		NativeLcdUIImpl.getSwtDisplay().syncExec(runnable);
	}

	/**
	 * Waits until the work queued for the display thread before now is done.
	 */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 3; i++) {
			ui(new Runnable() {
				public void run() {
				}
			});
			Thread.sleep(20);
		}
	}

	static void click(final Rectangle key) throws InterruptedException {
		ui(new Runnable() {
			public void run() {
				Event down = new Event();
				down.x = key.x + key.width / 2;
				down.y = key.y + key.height / 2;
				down.button = 1;
				NativeLcdUIImpl.getShell().notifyListeners(SWT.MouseDown, down);
				Event up = new Event();
				up.x = down.x;
				up.y = down.y;
				up.button = 1;
				NativeLcdUIImpl.getShell().notifyListeners(SWT.MouseUp, up);
			}
		});
		settle();
	}

	public static void softLeft() throws InterruptedException {
		click(EmulatedView.keyMenuLeft);
	}

	public static void softRight() throws InterruptedException {
		click(EmulatedView.keyMenuRight);
	}

	public static void up() throws InterruptedException {
		click(EmulatedView.keyUp);
	}

	public static void down() throws InterruptedException {
		click(EmulatedView.keyDown);
	}

	public static void left() throws InterruptedException {
		click(EmulatedView.keyLeft);
	}

	public static void right() throws InterruptedException {
		click(EmulatedView.keyRight);
	}

	public static void select() throws InterruptedException {
		click(EmulatedView.keyClear);
	}

	public static void off() throws InterruptedException {
		click(EmulatedView.keyOff);
	}

	/**
	 * Chooses the command of that label from the command menu, opened with the right soft key.
	 */
	public static void menu(String label) throws Exception {
		softRight();
		final String[][] items = new String[1][];
		ui(new Runnable() {
			public void run() {
				items[0] = menuItems(NativeLcdUIImpl.getShell());
			}
		});
		int index = java.util.Arrays.asList(items[0]).indexOf(label);
		if (index == -1)
			throw new AssertionError(label + " not in " + java.util.Arrays.asList(items[0]));
		for (int i = 0; i < index; i++)
			down();
		softRight();
	}

	static String[] menuItems(Control control) {
		if (control instanceof org.eclipse.swt.widgets.List && control.isVisible())
			return ((org.eclipse.swt.widgets.List) control).getItems();
		Control[] children = control instanceof Composite ? ((Composite) control).getChildren() : new Control[0];
		for (int i = 0; i < children.length; i++) {
			String[] items = menuItems(children[i]);
			if (items.length > 0)
				return items;
		}
		return new String[0];
	}

	/**
	 * A key of the keypad: '0' to '9', '*' or '#'.
	 */
	public static void key(char key) throws InterruptedException {
		Rectangle[] digits = {EmulatedView.key0, EmulatedView.key1, EmulatedView.key2, EmulatedView.key3,
			EmulatedView.key4, EmulatedView.key5, EmulatedView.key6, EmulatedView.key7, EmulatedView.key8,
			EmulatedView.key9};
		click(key == '*' ? EmulatedView.keyStar : key == '#' ? EmulatedView.keyPound : digits[key - '0']);
	}

	/**
	 * A key typed on the keyboard into the widget that has the focus.
	 */
	public static void type(final char character, final int keyCode) throws InterruptedException {
		ui(new Runnable() {
			public void run() {
				Control focus = NativeLcdUIImpl.getSwtDisplay().getFocusControl();
				for (int type = SWT.KeyDown; type <= SWT.KeyUp; type++) {
					Event e = new Event();
					e.character = character;
					e.keyCode = keyCode;
					focus.notifyListeners(type, e);
				}
			}
		});
		settle();
	}

	/**
	 * A key pressed and released on the computer's keyboard, into the widget that has the focus.
	 */
	public static void typeOnKeyboard(final char character) throws InterruptedException {
		ui(new Runnable() {
			public void run() {
				NativeLcdUIImpl.getShell().forceActive();
				NativeLcdUIImpl.getSwtDisplay().getFocusControl().forceFocus();
			}
		});
		for (int type = SWT.KeyDown; type <= SWT.KeyUp; type++) {
			Event e = new Event();
			e.type = type;
			e.character = character;
			NativeLcdUIImpl.getSwtDisplay().post(e);
		}
		settle();
	}

	/**
	 * The colors of the LCD as shown, in LCD coordinates.
	 */
	public static ImageData screen() {
		final ImageData[] data = new ImageData[1];
		ui(new Runnable() {
			public void run() {
				Rectangle lcd = View.lcdBounds;
				Point origin = NativeLcdUIImpl.getShell().toDisplay(lcd.x, lcd.y);
				Image image = new Image(NativeLcdUIImpl.getSwtDisplay(), lcd.width, lcd.height);
				GC gc = new GC(NativeLcdUIImpl.getSwtDisplay());
				gc.copyArea(image, origin.x, origin.y);
				gc.dispose();
				data[0] = image.getImageData();
				image.dispose();
			}
		});
		return data[0];
	}

	/**
	 * The color of the pixel at x, y of the LCD as 0xRRGGBB.
	 */
	public static int pixel(ImageData screen, int x, int y) {
		RGB rgb = screen.palette.getRGB(screen.getPixel(x, y));
		return (rgb.red << 16) | (rgb.green << 8) | rgb.blue;
	}

	/**
	 * The texts the LCD shows, in widget order: labels, buttons, choices and text fields.
	 */
	public static String texts() {
		final StringBuffer texts = new StringBuffer();
		ui(new Runnable() {
			public void run() {
				collect(View.current, texts);
			}
		});
		return texts.toString();
	}

	static void collect(Control control, StringBuffer texts) {
		if (control == null || control.isDisposed() || !control.isVisible())
			return;
		String text = null;
		if (control instanceof Label)
			text = ((Label) control).getText();
		else if (control instanceof CLabel)
			text = ((CLabel) control).getText();
		else if (control instanceof CButton)
			text = ((CButton) control).getText();
		else if (control instanceof Text)
			text = ((Text) control).getText();
		if (text != null && text.length() > 0)
			texts.append('[').append(text).append(']');
		if (control instanceof Composite && text == null) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++)
				collect(children[i], texts);
		}
	}
}
