package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

/**
 * The device's one display: the SWT display of NativeLcdUIImpl, and the Displayable shown on it.
 */
abstract class NativeDisplay extends NativeLcdUI {

	private static Displayable current;

	/**
	 * The device has a single display, number 0.
	 */
	static int getDisplay() {
		return 0;
	}

	static boolean isColor() {
		return getDepth() > 1;
	}

	/**
	 * 2 to the power of the display's bits per pixel.
	 */
	static int numColors() {
		int depth = getDepth();
		return depth >= 31 ? Integer.MAX_VALUE : 1 << depth;
	}

	private static int getDepth() {
		final int[] depth = new int[1];
		// syncExec runs the runnable at once when called on the display thread.
		NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
			public void run() {
				depth[0] = NativeLcdUIImpl.getSwtDisplay().getDepth();
			}
		});
		return depth[0];
	}

	static void setCurrent(Displayable displayable) {
		current = displayable;
	}

	static Displayable getCurrent() {
		return current;
	}
}
