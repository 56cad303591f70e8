/*
 * Backs a TextField with a single-line SWT Text widget stored under a native id, building it on
 * the display thread from the TextField's text, size limit and constraints. Each public method
 * runs its underscore twin at once on the display thread, or through a blocking syncExec from
 * other threads. Edits go through a verify listener that lets the TextField accept or reject the
 * resulting string. Highlighting installs a key listener in the shared static field, which
 * setConstraints retunes and un-highlighting stops.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class NativeTextFieldImpl extends NativeItemImpl {

	/**
	 * Key listener of the most recently highlighted field, shared by all fields and replaced on
	 * each highlight.
	 */
	static TextListener listener;

	// Horizontal gap
	private static final int HGAP = 5;

	static int create(String title, String content, int maxSize, int constraints) {
		// The arguments are unused here; _create reads the same values from the TextField itself.
		return NativeLcdUIImpl.storeNative(null); // replaced later by
													// replaceNative()
	}

	public static void create(final int id, final Composite parent,
			final TextField textField) {
		// Widgets may only be touched on the display thread, so other threads hand the work over
		// with syncExec, which blocks until it has run.
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					NativeTextFieldImpl._create(id, parent, textField);
				}
			});
			return;
		}
		_create(id, parent, textField);
	}

	static void _create(final int id, final Composite parent,
			final TextField textField) {
		// Hidden at creation, and sized from FORM_WIDTH less HGAP so it has usable bounds before
		// any layout.
		final Text text = new Text(parent, SWT.BORDER + SWT.SINGLE);
		text.setVisible(false);
		text.setBackground(NativeLcdUIImpl.bgColor);
		text.setForeground(NativeLcdUIImpl.fgColor);
		text.setFont(NativeLcdUIImpl.view.getDefaultFont()); // use the custom
																// font of the
																// view
		text.setText(textField.getString());
		text.setTextLimit(textField.getMaxSize());

		int constraints = textField.getConstraints();

		if ((constraints & TextField.PASSWORD) != 0)
			text.setEchoChar('*');

		// Compute preferred size, layout method may not work if view width is
		// not known
		Point preferredSize = text.computeSize(NativeLcdUIImpl.FORM_WIDTH
				- HGAP, SWT.DEFAULT);

		// Set the size of the text field.
		text.setBounds(0, 0, NativeLcdUIImpl.FORM_WIDTH - HGAP,
				preferredSize.y);

		text.addListener(SWT.Verify, new Listener() {
			boolean reportPending;

			public void handleEvent(Event e) {
				StringBuffer b = new StringBuffer(text.getText());
				// Rebuilds the text as it would be after the edit, e.g. "abc" with "x" inserted at
				// start = end = 1 becomes "axbc", and vetoes the edit if the TextField rejects it.
				b.delete(e.start, e.end);
				b.insert(e.start, e.text);
				e.doit = textField.verify(b.toString());
				// A key typed on the keyboard is reported as keypad entry is: once, when it is in.
				if (e.doit && e.character != 0 && !reportPending) {
					// reportPending folds a burst of typed keys into one itemStateChanged, posted
					// to run after the current event.
					reportPending = true;
					text.getDisplay().asyncExec(new Runnable() {
						public void run() {
							reportPending = false;
							textField.itemStateChanged();
						}
					});
				}
			}
		});

		NativeLcdUIImpl.replaceNative(id, text);
	}

	public static void highlight(final int id, final Item item,
			final boolean value, final int inputConstraints) {
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					NativeTextFieldImpl._highlight(id, item, value,
							inputConstraints);
				}
			});
			return;
		}
		_highlight(id, item, value, inputConstraints);
	}

	static void _highlight(final int id, final Item item, boolean value,
			int inputConstraints) {

		// Duck return if there is no native component
		Text text = (Text) NativeLcdUIImpl.getNative(id);
		if (text == null)
			return;

		if (value) {
			// On Windows CE the field keeps its normal colours while highlighted.
			if (PlatformSupport.getPlatform() != PlatformSupport.WINDOWS_CE) {
				text.setBackground(NativeLcdUIImpl.bgSelectColor);
				text.setForeground(NativeLcdUIImpl.fgSelectColor);
			}

			// Determine the input mode of the key listener
			int mode = 1;
			// Only the constraint type bits are compared, so NUMERIC | PASSWORD still gives mode
			// 2; any type other than NUMERIC or PHONENUMBER keeps mode 1.
			if ((inputConstraints & TextField.CONSTRAINT_MASK) == TextField.NUMERIC)
				mode = 2;
			if ((inputConstraints & TextField.CONSTRAINT_MASK) == TextField.PHONENUMBER)
				mode = 4;

			// Listen for keys
			listener = new TextListener(text, item, mode);
			// The view routes raw keys to this listener until the field is un-highlighted.
			NativeLcdUIImpl.view.setViewRawKeyListener(listener);

		} else {
			text.setBackground(NativeLcdUIImpl.bgColor);
			text.setForeground(NativeLcdUIImpl.fgColor);
			if (listener != null)
				listener.stop();
			NativeLcdUIImpl.view.setViewRawKeyListener(null);
		}
	}

	public static void setConstraints(final int id, final int constraints,
			final Item item) {
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					NativeTextFieldImpl._setConstraints(id, constraints, item);
				}
			});
			return;
		}
		_setConstraints(id, constraints, item);
	}

	static void _setConstraints(final int id, final int constraints,
			final Item item) {

		// Set the password constraint flag
		Text text = (Text) NativeLcdUIImpl.getNative(id);
		// Without a widget the echo change is skipped, but the active listener's mode is still
		// updated.
		if (text != null) {
			// An echo char of '\0' turns masking off again.
			if ((constraints & TextField.PASSWORD) != 0)
				text.setEchoChar('*');
			else
				text.setEchoChar('\0');
		}

		// Update the TextListener's mode if there is an active TextListener
		if (listener != null)
			listener.setMode(NativeTextBoxImpl.getMode(constraints));

	}
}
