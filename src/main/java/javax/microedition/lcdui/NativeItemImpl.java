/*
 * Manages the SWT widgets behind form items, where an item with a label is two controls: a
 * wrapping Label placed above the item's own control. The labels table links each item handle to
 * its label handle, and the geometry methods combine both controls: location stacks them, height
 * adds them, width takes the larger one, and bounds takes their union. addItem chooses the widget
 * factory from the item's type, and _dispose destroys both controls and rebinds the handle to null
 * so that isShown reports false.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

class NativeItemImpl extends NativeLcdUIImpl {
	/**
	 * Keys are Integer item handles and values are Integer label handles; entries are added in
	 * createLabel and removed in _dispose.
	 */
	static Hashtable labels = new Hashtable();

	static void createLabel(int id, Composite parent, String labelString) {
		int flags = SWT.WRAP;		
		Label label = new Label (parent, flags);
		label.setVisible(false);
		label.setFont(view.getLabelFont());
		label.setText(labelString);

		label.setBackground(bgColor);
		label.setForeground(fgColor);

		// Wrapping at FORM_WIDTH gives the label's height for its text at the form's width.
		Point preferredSize = label.computeSize(FORM_WIDTH, SWT.DEFAULT);
		label.setBounds(0, 0, preferredSize.x, preferredSize.y);		


		int labelId = storeNative(label);
		Integer labelRef = new Integer(labelId);
		labels.put(new Integer(id), labelRef);
	}

	static boolean hasLabel(int id) {
		return labels.containsKey(new Integer(id));
	}

	static int getLabel(int id) {
		Object obj = labels.get(new Integer(id));
		if (obj == null) return -1;

		Integer labelRef = (Integer)obj;
		return labelRef.intValue();
	}

	/**
	 * Only items that received a label at creation are updated; an item created with a null label
	 * gets no Label here.
	 */
	static void setLabel(int id, final String labelString) {
		int labelId = getLabel(id);
		if (labelId != -1) {
			final Label label = (Label)getNative(labelId);
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					label.setText(labelString);
					// The label wraps at FORM_WIDTH, as in createLabel.
					Point preferredSize = label.computeSize(FORM_WIDTH, SWT.DEFAULT);
					label.setSize(preferredSize.x, preferredSize.y);
				}
			});
		}
	}

	public static void setLocation(final int id, final int x, final int y) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setLocation(id, x, y);
				}
			});
			return;
		}
		_setLocation(id, x, y);
	}

	/**
	 * The label goes at y and the control directly below it; for example, y=60 with a label 15
	 * high puts the control at 75.
	 */
	static void _setLocation(int id, int x, int y) {
		int labelId = getLabel(id);
		if (labelId == -1) {
			NativeLcdUIImpl.setLocation(id, x, y);
		} else {
			NativeLcdUIImpl.setLocation(labelId, x, y);
			int height = getHeight(labelId);
			NativeLcdUIImpl.setLocation(id, x, y + height);
		}
	}

	/**
	 * Rectangle.add produces the union; a label at (0,60,100,15) and a control at (0,75,80,20)
	 * give (0,60,100,35).
	 */
	static Rectangle _getBounds(int id) {
		int labelId = getLabel(id);
		Control ctrl = (Control)getNative(id);
		Rectangle controlBounds = ctrl.getBounds();
		
		if(labelId == -1)
			return controlBounds;
		else {
			ctrl = (Control)getNative(labelId);
			Rectangle labelBounds = ctrl.getBounds();
			labelBounds.add(controlBounds);
			return labelBounds;			
		}
	}
	
	public static Rectangle getBounds(final int id) {
		final Rectangle result[] = new Rectangle[1];
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _getBounds(id);
				}
			});
			return result[0];
		}
		return _getBounds(id);
	}

	public static int getWidth(final int id) {
		final int result[] = new int[1];
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _getWidth(id);
				}
			});
			return result[0];
		}
		return _getWidth(id);
	}

	static int _getWidth(int id) {
		int labelId = getLabel(id);
		if (labelId == -1) return NativeLcdUIImpl.getWidth(id);
		// For example, a label 120 wide over a control 80 wide reports 120.
		return Math.max(NativeLcdUIImpl.getWidth(labelId), NativeLcdUIImpl.getWidth(id));
	}

	public static void setVisible(final int id, final boolean visible) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_setVisible(id, visible);
				}
			});
			return;
		}
		_setVisible(id, visible);
	}

	static void _setVisible(int id, boolean visible) {
		int labelId = getLabel(id);
		if(labelId != -1)
			((Control)getNative(labelId)).setVisible(visible);

		((Control)getNative(id)).setVisible(visible);
	}

	public static int getHeight(final int id) {
		final int result[] = new int[1];
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _getHeight(id);
				}
			});
			return result[0];
		}
		return _getHeight(id);
	}

	static int _getHeight(int id) {
		int labelId = getLabel(id);
		if (labelId == -1) return NativeLcdUIImpl.getHeight(id);
		// For example, a label 15 high over a control 20 high reports 35.
		return NativeLcdUIImpl.getHeight(labelId) + NativeLcdUIImpl.getHeight(id);
	}

	static void addItem(Composite parent, Item item, Listener parentListener) {
		// Returns early if a widget is already bound to the handle, so addItem runs at most once
		// per live item.
		if (getNative(item.id) != null) return;

		String labelString = item.getLabel();
		if (labelString != null) {
			createLabel(item.id, parent, labelString);
		}

		// Item types not tested below get no control, and their handle stays bound to null.
		if(item instanceof ChoiceGroup) {
			ChoiceGroup choiceGroup = (ChoiceGroup)item;
			NativeChoiceGroupImpl.create(choiceGroup.id, parent, choiceGroup, parentListener);
		} else
			if(item instanceof Gauge) {
				Gauge gauge = (Gauge)item;
				NativeGaugeImpl.create(gauge.id, parent, gauge);
			} else
				if(item instanceof ImageItem) {
					ImageItem imageItem = (ImageItem)item;
					NativeImageItemImpl.create(imageItem.id, parent, imageItem.getImage());
				} else
					if(item instanceof StringItem) {
						StringItem stringItem = (StringItem)item;
						NativeStringItemImpl.create(stringItem.id, parent, stringItem.getText(), stringItem.font);
					} else
						if(item instanceof TextField) {
							TextField textField = (TextField)item;
							NativeTextFieldImpl.create(textField.id, parent, textField);
						} else
							if (item instanceof DateField) {
								NativeDateFieldImpl.create(item.id, parent, (DateField)item);
							}
	}

	static boolean isShown(int id) {
		if (id == -1) return false;
		return (getNative(id) != null);
	}

	static void dispose(final int id) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_dispose(id);
				}
			});
		}
		_dispose(id);
	}

	/**
	 * isShown is false for -1 or a null binding, so repeated disposal does nothing.
	 */
	static void _dispose(int id) {
		if (isShown(id)) {
			if (hasLabel(id)) {
				Label label = (Label)getNative(getLabel(id));
				if (label != null)	label.dispose();
				labels.remove(new Integer(id));
			}
			Widget widget = (Widget)getNative(id);
			if (widget != null)	widget.dispose();
			// The handle is kept but rebound to null, so later gauge and image setters ignore it
			// and isShown returns false.
			replaceNative(id, null);
		}
	
	}

	static void highlight(final int id) {
		if (!isDisplayThread()) {
			getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					_highlight(id);
				}
			});
			return;
		}
		_highlight(id);
	}

	/**
	 * Highlighting gives the control keyboard focus and does not change its colors.
	 */
	static void _highlight(int id) {
		Control control = (Control)getNative(id);
		if (control != null) control.setFocus();
	}
}
