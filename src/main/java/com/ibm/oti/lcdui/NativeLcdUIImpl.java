package com.ibm.oti.lcdui;

import com.ibm.oti.vm.VM;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class NativeLcdUIImpl implements Listener {

	public static Display swtDisplay;

	public static Thread displayThread;

	public static Shell shell;

	public static ViewImpl view;

	public static Color fgColor;

	public static Color bgColor;

	public static Color fgSelectColor;

	public static Color bgSelectColor;

	private static Vector natives;

	private static boolean eventLoopRunning;

	public static IApplicationManager appManager;

	/**
	 * The exit runs on its own thread, so the close or dispose handler that called this returns at
	 * once.
	 */
	static void shutdown() {
		VM.allowMidpExit();
		// exit from a separate thread
		Thread t = new Thread() {
			public void run() {
				System.exit(0);
			}
		};
		t.start();
	}
	
	static {
		// The display and shell are created here, and the thread running this class initializer
		// becomes the display thread.
		Listener listener = new NativeLcdUIImpl();
		swtDisplay = new Display();
		displayThread = Thread.currentThread();

		shell = new Shell(swtDisplay, PlatformSupport.getShellStyle());

		shell.addListener(SWT.Close, listener);
		
		shell.addListener(SWT.Dispose, listener);

		/* UI initializations */
		view = PlatformSupport.getView();
		fgColor = view.getFgColor();
		bgColor = view.getBgColor();
		fgSelectColor = view.getFgSelectColor();
		bgSelectColor = view.getBgSelectColor();

		/* native widget management */
		natives = new Vector();
		eventLoopRunning = false;

		/* device constants */
		ORIGINX = view.getX();
		ORIGINY = view.getY();
		WIDTH = view.getWidth();
		HEIGHT = view.getHeight();
		FORM_WIDTH = PlatformSupport.getFormWidth();
		HEIGHT_COMMAND = view.getHeightCommand();

	}

	public static Object getNative(int id) {
		return natives.elementAt(id);
	}

	/*
	 * The following mechanism stores any Java-Object you pass to it in an
	 * internal junk yard & returns a token you can use to retrieve the stored
	 * object later.
	 */
	protected static int storeNative(Object obj) {
		// The token is the Vector index. Entries are never removed, so a token stays valid;
		// replaceNative swaps the object behind it.
		natives.addElement(obj);
		return natives.size() - 1;
	}

	protected static void replaceNative(int id, Object obj) {
		natives.setElementAt(obj, id);
	}

	/** move the element with id to the given location */
	public static void setLocation(int id, int x, int y) {
		// An id of -1 or a null entry means no widget: location calls do nothing, size calls
		// return 0.
		if (id == -1) {
			return;
		}

		Control c = (Control) getNative(id);
		if (c == null) {
			return;
		}

		Rectangle bounds = c.getBounds();
		// setBounds is called only when the position actually changes.
		if (x != bounds.x || y != bounds.y) {
			c.setBounds(x, y, bounds.width, bounds.height);
		}
	}

	public static int getWidth(int id) {
		if (id == -1) {
			return 0;
		}

		Control c = (Control) getNative(id);
		if (c == null) {
			return 0;
		}

		return c.getBounds().width;
	}

	public static int getHeight(int id) {
		if (id == -1) {
			return 0;
		}

		Control c = (Control) getNative(id);
		if (c == null) {
			return 0;
		}

		return c.getBounds().height;
	}

	public static void runEventLoop() {
	}

	protected static Image getImage(String imageName) {
		InputStream is = null;
		try {
			is = NativeLcdUIImpl.class.getResourceAsStream(
					imageName);
			return new Image(getSwtDisplay(), is);
		} catch (Exception e) {
			System.err.println("Error in image\n" + e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	protected static boolean isDisplayThread() {
		// With noThreadCheck set, every thread counts as the display thread.
		if (PlatformSupport.noThreadCheck) {
			return true;
		}

		return Thread.currentThread().equals(displayThread);
	}

	public static Display getSwtDisplay() {
		return swtDisplay;
	}

	public static Shell getShell() {
		return shell;
	}

	public NativeLcdUIImpl() {
		super();
	}

	/*
	 * Auxiliary function to shorten a text when it does not fit in a given
	 * width.
	 */
	public static String shortenText(Font font, String text, int width) {
		// Drops characters from the end until the text plus ".." fits the width. For "Hello" the
		// first try is "Hel..", so at least two characters go when there are that many. The GC is
		// disposed because it holds an OS resource.
		GC gc = new GC(NativeLcdUIImpl.getSwtDisplay());
		gc.setFont(font);

		int index, elipsisWidth;
		String elipsis = ".."; //$NON-NLS-1$
		elipsisWidth = gc.stringExtent(elipsis).x;

		index = text.length() - 1;
		int totalSize;
		do {
			index = Math.max(index - 1, 0);
			totalSize = gc.stringExtent(text.substring(0, index)).x
					+ elipsisWidth;
		} while (totalSize > width && index > 0);
		gc.dispose();
		return text.substring(0, index) + elipsis;
	}

	/**
	 * constant device constant - offset of form in x-direction
	 */
	protected static final int ORIGINX;

	/**
	 * constant device constant - offset of form in y-direction
	 */
	protected static final int ORIGINY;

	/**
	 * constant device constant - width of form
	 */
	public static final int WIDTH;

	/**
	 * constant device constant - height of form
	 */
	public static final int HEIGHT;

	/**
	 * constant device constant - width of displayable area within the form
	 */
	protected static final int FORM_WIDTH;

	/**
	 * constant device constant - command heigth
	 */
	public static final int HEIGHT_COMMAND;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event e) {
		// Closing a shell normally also disposes it, so shutdown can run twice.
		if (e.type == SWT.Dispose) {
			shutdown();
		}

		if (e.type == SWT.Close) {
			shutdown();
		}
	}
}
