/*
 * Creates and updates the SWT label behind a string item. create first reserves a handle holding a
 * null native. The label is built later, on the display thread, once the form composite is known,
 * and replaceNative stores it under that same handle. Text and font changes skip a missing label,
 * resize it each time, and show null text as empty.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Native implementation of items.
 */
class NativeStringItemImpl extends NativeItemImpl {
	/**
	 * The label and text arguments are not used; the handle exists before any widget does.
	 */
	static int create(String label, String text) {
		int stringItemId = NativeLcdUIImpl.storeNative(null);
		return stringItemId;
	}

	static public void create(final int id, final Composite form, final String s, final Font font){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run() {
					_create(id, form, s, font);
				}
			});
			return;
		}
		_create(id, form, s, font);
	}
	
	static void _create(final int id, final Composite form, final String s, Font font) {
		final Label label = new Label(form, SWT.WRAP);
		label.setVisible(false);
		label.setBackground(NativeLcdUIImpl.bgColor);
		label.setForeground(NativeLcdUIImpl.fgColor);
		label.setFont(getSwtFont(font));
		label.setText(s == null? "" : s);
		fixSize(label);
		NativeLcdUIImpl.replaceNative(id, label);
	}

	/**
	 * Text wraps at FORM_WIDTH, and one border width is added to the height for each side. With a
	 * border width of 2 and a text height of 15, the label becomes 19 high.
	 */
	static void fixSize(Label label) {
		int w = NativeLcdUIImpl.FORM_WIDTH;
		Point d = label.computeSize(w, -1);
		Rectangle r = label.getBounds();
		label.setBounds(r.x, r.y, d.x, d.y + (PlatformSupport.getBorderWidth()<<1));
	}
	
	
	/**
	 * Off the display thread, the whole method reruns itself through syncExec.
	 */
	static void setFont(final int id, final Font font) {
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run() {
					setFont(id, font);
				}
			});
			return;
		}
		Label label = (Label)NativeLcdUIImpl.getNative(id);
		if(label != null){
			label.setFont(getSwtFont(font));
			fixSize(label);
		}
	}

	/**
	 * The SWT font of a string item's font; null is the view's default font.
	 */
	static org.eclipse.swt.graphics.Font getSwtFont(Font font) {
		return font == null ? NativeLcdUIImpl.view.getDefaultFont() : NativeFontImpl.getSwtFont(font);
	}

	static void setText(final int id, final String s) {
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run() {
					_setText(id, s);
				}
			});
			return;
		}
		_setText(id, s);
	}
	
	static void _setText(int id, String s){
		if(id == -1) return;
		Label curLabel = (Label)NativeLcdUIImpl.getNative(id);		
		if(curLabel != null){
			curLabel.setText(s == null? "" : s);
			fixSize(curLabel);
		}
	}
}
