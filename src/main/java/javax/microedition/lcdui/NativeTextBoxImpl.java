/*
 * Builds and drives the SWT Text that holds a text box's content; text fields use it too. Each
 * public method runs its underscore twin on the display thread, through a blocking syncExec when
 * called from elsewhere, and results come back in a one-element array. VerifyAdapter checks each
 * edit against the TextBox. One static TextListener, made by show or by a switch to password mode,
 * turns the view's keys into input in the mode getMode picks. A constraint change can swap in a
 * new Text under the same handle.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Native Implementation for Textboxes.
 */
class NativeTextBoxImpl extends NativeScreenImpl {

	public static int create(final int scr, final String content, final int maxSize, final int constraints, final TextBox textBox) {
		final int[] result = new int[1];
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _create(scr, content, maxSize, constraints,
							textBox);
				}
			});
			return result[0];
		}
		return _create(scr, content, maxSize, constraints, textBox);
	}

	/**
	 * PASSWORD gives a single-line Text that echoes '*'; any other constraint gives a wrapping
	 * multi-line Text with a vertical scroll bar. The verify listener is added after the first
	 * setText, so the starting content is not checked.
	 */
	static int _create(int scr, String content, int maxSize, int constraints, TextBox textBox) {
		Composite main = (Composite) NativeLcdUIImpl.getNative(scr);
		Text textBoxText;
		if((constraints & TextField.PASSWORD) != 0){
			textBoxText = new Text(main, SWT.WRAP | SWT.BORDER);
			textBoxText.setEchoChar('*');
		}
		else{
			textBoxText = new Text(main, SWT.WRAP | SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		}
		textBoxText.setBackground(NativeLcdUIImpl.bgColor);
		textBoxText.setForeground(NativeLcdUIImpl.fgColor);
		textBoxText.setFont(NativeLcdUIImpl.view.getDefaultFont());
		textBoxText.setTextLimit(maxSize);
		textBoxText.setText(content);
		textBoxText.addListener(SWT.Verify, new VerifyAdapter(textBox));

		Rectangle bounds = getInnerBounds(scr);
		textBoxText.setBounds(bounds.x, bounds.y, bounds.width, bounds.height
				- NativeLcdUIImpl.HEIGHT_COMMAND);
		return NativeLcdUIImpl.storeNative(textBoxText);
	}

	/**
	 * Rebuilds the text as it would read after the edit and lets TextBox.verify decide; false
	 * cancels the edit.
	 */
	static class VerifyAdapter implements Listener{
		TextBox box;
		public VerifyAdapter(TextBox box) {
			this.box = box;
		}
		
		public void handleEvent(Event e) {
			StringBuffer b = new StringBuffer(((Text)e.widget).getText());
			// Example: in "abc", typing "X" at start = end = 1 gives "aXbc", and replacing start 0
			// to end 2 with "Z" gives "Zc".
			b.delete(e.start, e.end);
			b.insert(e.start, e.text);
			e.doit = box.verify(b.toString());			
		}		
	}

	static void insert(final int textBox, final int pos, final String str){
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_insert(textBox, pos, str);
				}
			});

			return;
		}
		_insert(textBox, pos, str);
	}
	
	/**
	 * Collapsing the selection to pos makes insert add text at that offset instead of replacing
	 * selected text.
	 */
	static void _insert(int textBox, int pos, String str){
		Text text = (Text)NativeLcdUIImpl.getNative(textBox);
		if (text != null) {
			text.setSelection(pos, pos);
			text.insert(str);
		}
	}
	
	static void setContent(final int textBox, final String text){
			if (!NativeLcdUIImpl.isDisplayThread()) {
				NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
					public void run() {
						_setContent(textBox, text);
					}
				});

				return;
			}
		_setContent(textBox, text);
	}
	
	static void _setContent(int textBox, String text){
			Text textBoxText = (Text)NativeLcdUIImpl.getNative(textBox);
			if (textBoxText != null) {
				textBoxText.setText(text);
				// The caret follows the new text, as it does a typed one.
				textBoxText.setSelection(text.length());
			}		
	}

	public static String getContent(final int textBox) {
		final String[] result = new String[1];
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _getContent(textBox);
				}
			});
			return result[0];
		}
		return _getContent(textBox);
	}

	static String _getContent(int textBox) {
		Text textBoxText = (Text) NativeLcdUIImpl.getNative(textBox);
		if (textBoxText != null) {
			return textBoxText.getText();
		}
		return null;
	}

	public static int getCaretPosition(final int textBox) {
		final int[] result = new int[1];
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _getCaretPosition(textBox);
				}
			});
			return result[0];
		}
		return _getCaretPosition(textBox);
	}
	
	static int _getCaretPosition(int textBox) {
		Text text = (Text)NativeLcdUIImpl.getNative(textBox);
		if (text != null) {
			return text.getCaretPosition();
		}
		return 0;
	}
	
	/**
	 * One listener is shared by all text boxes and fields; the latest show or password switch
	 * replaces it.
	 */
	static TextListener listener;
	/**
	 * Runs on the calling thread, not through syncExec, and needs a Text stored under textBox. The
	 * same listener takes both raw and ordinary key events.
	 */
	public static void show(int id, int textBox, int constraints) {
		Text text = (Text)NativeLcdUIImpl.getNative(textBox);
		listener = new TextListener(text, null, getMode(constraints));
		NativeLcdUIImpl.view.setViewRawKeyListener(listener);
		NativeLcdUIImpl.view.setViewKeyListener(listener);
	}

	public static void hide(int id, int textBox) {
		// Expects an earlier show to have set listener. The keypad goes to the next screen.
		listener.stop();
		NativeLcdUIImpl.view.setViewRawKeyListener(null);
	}

	public static void setMaxSize(final int textBox, final int maxSize){
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setMaxSize(textBox, maxSize);
				}
			});
			return;
		}
		_setMaxSize(textBox, maxSize);

	}
	
	static void _setMaxSize(int textBox, int maxSize){
		Text text = (Text)NativeLcdUIImpl.getNative(textBox);
		if (text != null) {
			text.setTextLimit(maxSize);
		}		
	}

	public static void setConstraints(final int textField, final int constraints, final TextBox textBox){
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setConstraints(textField, constraints, textBox);
				}
			});
			return;
		}
		_setConstraints(textField, constraints, textBox);
	}
	
	/**
	 * SWT ignores an echo character on a multi-line Text, so turning on PASSWORD rebuilds the
	 * widget as a single-line one. A Text that already echoes '*' is left as it is.
	 */
	static void _setConstraints(int textField, int constraints, TextBox textBox){
		Text text = (Text)NativeLcdUIImpl.getNative(textField);
		if (text != null) {
			if ((constraints & TextField.PASSWORD) != 0) {
				if (text.getEchoChar() != '*') { // keine *-Anzeige
					Text newText = new Text(text.getParent(), SWT.WRAP
							| SWT.BORDER);
					newText.setEchoChar('*');
					newText.setBackground(NativeLcdUIImpl.bgColor);
					newText.setForeground(NativeLcdUIImpl.fgColor);
					newText.setFont(NativeLcdUIImpl.view.getDefaultFont());
					// Limit, text, caret and bounds are copied across before the old widget is
					// disposed at the end.
					newText.setTextLimit(text.getTextLimit());
					newText.setText(text.getText());
					int pos = text.getCaretPosition();
					newText.setSelection(pos, pos++);
					Rectangle bounds = text.getBounds();
					newText.setBounds(bounds.x, bounds.y, bounds.width,
							bounds.height);
					// The old listener stops, and the new one is given the view's keys only if the
					// old Text was visible.
					if(listener != null) listener.stop();
					listener = new TextListener(newText, null, getMode(constraints));
					if (text.isVisible()) {
						NativeLcdUIImpl.view.setViewRawKeyListener(listener);
						NativeLcdUIImpl.view.setViewKeyListener(listener);
					}
					newText.addListener(SWT.Verify, new VerifyAdapter(textBox));
					// replaceNative keeps the handle, so callers holding it now reach the new
					// Text.
					NativeLcdUIImpl.replaceNative(textField, newText);
					newText.setFocus();
					text.dispose();
				}
			} else {
				text.setEchoChar((char) 0);
			}
		}
		if(listener != null) listener.setMode(getMode(constraints));
	}
	
	// maps the input constraint to the mode used by TextListener
	static int getMode(int constraints){
		// Only the low 16 bits, the constraint type, are compared, so modifier flags such as
		// PASSWORD leave the mode unchanged. NUMERIC | PASSWORD gives 2, PHONENUMBER gives 4, and
		// any other type gives 1.
		int mode = 1;
		
		if((constraints & 0xFFFF) == TextField.NUMERIC) mode = 2;
		else if((constraints & 0xFFFF) == TextField.PHONENUMBER) mode = 4;
		
		return mode;
	}
}
