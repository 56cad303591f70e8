package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;
import com.ibm.oti.lcdui.ScrollComposite;

import java.util.Hashtable;

import org.eclipse.swt.graphics.Rectangle;

/**
 * SWT implementation of Alert.
 * The alert content is an image above a wrapping text label inside a scrollable composite.
 */
class NativeAlertImpl extends NativeScreenImpl {

	/*************************************************
	 * One set of caches per Alert
	 **************************************************/
	// SWT Label which holds the string for the Alert
	private static Hashtable texts = new Hashtable();

	// ImageComponent which holds the image for the Alert
	private static Hashtable images = new Hashtable();

	/**
	 * Widgets per alert, keyed by the alert id. An entry in scrolls means the alert content has
	 * already been built.
	 */
	private static Hashtable scrolls = new Hashtable();

	/**
	 * Shows the alert, running on the SWT display thread.
	 * 
	 * @param id
	 *            platform specific value for resource control id's. Used for
	 *            linking to the created platform specific J2ME resources.
	 * @param text
	 *            String to show
	 * @param image
	 *            Image to show
	 * @param type
	 *            type of the alert
	 * @return the result of laying out the alert content
	 */

	public static boolean showAlert(final int id, final String text, final Image image, final AlertType type) {
		// A one-element array lets the runnable pass its result out. syncExec blocks until run
		// finishes, so result[0] is set when it is read.
		final boolean[] result = new boolean[1];
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _showAlert(id, text, image, type);
				}
			});
			return result[0];
		} else {
			return _showAlert(id, text, image, type);
		}
	}
	
	public static boolean _showAlert(int id, String text, Image image, AlertType type) {
		// On a repeat show the existing widgets are updated instead of being built again.
		ScrollComposite alertComposite = (ScrollComposite) scrolls.get(new Integer(id));
		if (alertComposite != null) {
			setString(id, text);
			setImage(id, image);
			setType(id, type);
			return alertComposite.computeBars();
		}

		org.eclipse.swt.widgets.Composite composite = (org.eclipse.swt.widgets.Composite) NativeLcdUIImpl.getNative(id);

		alertComposite = new ScrollComposite(composite);
		alertComposite.setBackground(NativeLcdUIImpl.bgColor);
		alertComposite.setForeground(NativeLcdUIImpl.fgColor);
		scrolls.put(new Integer(id), alertComposite);

		org.eclipse.swt.widgets.Composite inner = alertComposite.getInner();
		inner.setBackground(NativeLcdUIImpl.bgColor);
		inner.setForeground(NativeLcdUIImpl.fgColor);

		ImageComponent ic;
		
		// Image box
		if (image != null) {
			// Locking keeps the image from being frozen while the widget draws its SWT resource.
			// _getSwtImage thaws it if needed.
			image._lock();
			ic = new ImageComponent(inner, image._getSwtImage());		
		} else {
			ic = new ImageComponent(inner, null);			
		}
		
		images.put(new Integer(id), ic);

		// Label box
		org.eclipse.swt.widgets.Label label = new org.eclipse.swt.widgets.Label(inner, org.eclipse.swt.SWT.WRAP);
		
		// A null text is shown as an empty label.
		if (text != null)
			label.setText(text);
		else
			label.setText("");
		
		label.setForeground(NativeLcdUIImpl.fgColor);
		label.setBackground(NativeLcdUIImpl.bgColor);
		label.setFont(NativeLcdUIImpl.view.getDefaultFont());
		texts.put(new Integer(id), label);

		// Setup the keystrokes
		NativeLcdUIImpl.view.setViewKeyListener(alertComposite);

		// Now relayout the scrolled composite with the new info
		return relayout(id);
	}

	/**
	 * Method to call the implementation's swt method for setting the text String.
	 * 
	 * @param id platform specific value for resource control id's.  Used for 
	 * calling back to the created platform specific J2ME resources.
	 * @param text new String representation to set
	 */
	static void setString(final int id, final String text) {
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setString(id, text);
				}
			});
		} else {
			_setString(id, text);
		}
	}
	
	static void _setString(int id, String text) {
		// Get that label and set the text
		org.eclipse.swt.widgets.Label label = (org.eclipse.swt.widgets.Label) texts.get(new Integer(id));
		// The label is absent until the alert has been shown. relayout then returns false.
		if (label != null) {
			if (text == null) text = "";
			label.setText(text);
			// Make sure the text box can hold all of the text!
			label.pack();
		}
		// We can't just assume that everything fits, we must check
		relayout(id);
	}

	/**
	 * Method to call the implementation's swt method for setting the image.
	 * 
	 * @param id platform specific value for resource control id's.  Used for 
	 * calling back to the created platform specific J2ME resources.
	 * @param img new Image representation to set
	 */	
	static void setImage(final int id, final Image img) {
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setImage(id, img);
				}
			});
		} else {
			_setImage(id, img);
		}
	}

	static void _setImage(int id, Image img) {
		ImageComponent ic = (ImageComponent) images.get(new Integer(id));
		if (ic != null) {
			if (img != null) {
				img._lock();
				ic.setImage(img._getSwtImage());
			} else {
				ic.setImage(null);
			}
		}
		// We can't just assume that everything fits, we must check
		relayout(id);
	}
	
	static void setType(int id, AlertType type) {
		// the alert type does not change the SWT presentation
	}

	// After setting the new string or image, re-layout the appropriate 
	// elements in the dialog and return the scroll composite's bar computation.
	// Returns false if the dialog has not been created yet.
	private static boolean relayout(int id) {
		ScrollComposite alertComposite = (ScrollComposite) scrolls.get(new Integer(id));
		if (alertComposite == null)
			return false;

		int y = 0;
		ImageComponent ic = (ImageComponent) images.get(new Integer(id));
		// The image component already has its image size. A null image gives 0x0, so the label
		// starts at y = 0.
		Rectangle bounds = ic.getBounds();
		//Center it.
		ic.setBounds(NativeLcdUIImpl.FORM_WIDTH / 2 - bounds.width / 2, 0, bounds.width, bounds.height);
		y += bounds.height;
		
		org.eclipse.swt.widgets.Label label = (org.eclipse.swt.widgets.Label) texts.get(new Integer(id));
		org.eclipse.swt.graphics.Point size = label.computeSize(NativeLcdUIImpl.FORM_WIDTH, -1);
						
		// The label gets the full form width, and its height includes a border on both top and
		// bottom.
		label.setBounds(0, y, NativeLcdUIImpl.FORM_WIDTH, size.y + PlatformSupport.getBorderWidth() * 2);
		// Set the size of the entire panel
		alertComposite.getInner().setBounds(0, 0, NativeLcdUIImpl.FORM_WIDTH, y + size.y + 2 * PlatformSupport.getBorderWidth());
		// Set the bounds of the scrolls object
		alertComposite.setBounds(NativeScreenImpl.getInnerBounds(id));
		return alertComposite.computeBars();
	}	
	
	static void beep(final int n) {
		if (!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_beep(n);
				}
			});
		} else {
			_beep(n);
		}
	}
	
	static void _beep(final int n) {
		// Beeps n times, with no beep when n <= 0. A 300 ms pause follows every beep, including
		// the last. This blocks the display thread when run there, and interruptions are ignored.
		for (int k = 0; k < n; k++) {
			NativeLcdUIImpl.getSwtDisplay().beep();
			// sleep 300mS before next beep
			try { Thread.sleep(300); } catch (Exception e) {}
		}
	}

}
