package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Label;

class NativeTickerImpl extends NativeLcdUIImpl{
	/**
	 * One shared setter. Its label and text are filled in just before each syncExec, so every call
	 * overwrites them.
	 */
	static TextSetter textSetter = new TextSetter();

	/**
	 * Change the ticker's text - returns false if text was not changed
	 */
	static boolean showText(int id, String newTickerString) {
		textSetter.label = NativeScreenImpl.getTickerLabel(id);

		// Set the ticker text if the screen is active
		if (textSetter.label == null || textSetter.label.isDisposed())
			return false;

		textSetter.text = newTickerString;

		getSwtDisplay().syncExec(textSetter);
		
		return true;
	}
	
	/**
	 * Checks if the ticker label of the screen specified by id is missing
	 * or disposed.
	 */
	static boolean isDisposed(int id){
		// This also overwrites the shared setter's label.
		textSetter.label = NativeScreenImpl.getTickerLabel(id);

		// Return that the component is disposed if the label has been disposed/null 
		return textSetter.label == null || textSetter.label.isDisposed();
	}

	/**
	 * Extends the passed string with blank space, to the display width.
	 */
	public static String getExtendedString(final String aString) {
		if (!isDisplayThread()) {
			final String[] result = new String[1];
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = getExtendedString(aString);
				}
			});
			return result[0];
		}
		// The GC must be disposed after use. Widths are measured with its font.
		GC gc = new GC(getSwtDisplay());
		String result = aString;
		int stringWidth = gc.stringExtent(aString).x;
		if (stringWidth < WIDTH) {
			StringBuffer buffer = new StringBuffer(aString);

			int fillageWidth = gc.stringExtent(" ").x;
			// Integer division keeps the padded width at or below WIDTH. For example, WIDTH 176,
			// text 100 px and space 4 px gives 76 / 4 = 19 spaces.
			int max = (WIDTH - stringWidth) / fillageWidth;
			for (int i = 0; i < max; ++i)
				buffer.append(' ');
			result = buffer.toString();
		}
		gc.dispose();
		return result;
	}
	
	static class TextSetter implements Runnable {
		Label label;
		String text;

		public void run() {
			// The label can be disposed between the check in showText and this run on the display
			// thread.
			if (!label.isDisposed())
				label.setText(text);
		}
	}
}
