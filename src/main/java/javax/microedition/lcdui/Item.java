package javax.microedition.lcdui;

import java.util.Vector;

/**
 * Abstract base class for everything that can be put into a Form
 */
public abstract class Item {
	private String label;
	
	Form container;
	
	boolean needsUpdate = true;
	
	int id;			// pointer to native-code implementation
	int collapsedIndex;

	Vector commands = new Vector();

	ItemCommandListener commandListener;

	Item() {
		this(null);
	}

	Item(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		// An unchanged label, either equal or both null, skips the native call and the relayout.
		if ((this.label != null && this.label.equals(label)) ||
			(this.label == null && label == null))
			return;
		this.label = label;
		NativeItem.setLabel(id, label);
		// The relayout happens only while needsUpdate is set and the item belongs to a form.
		if (needsUpdate && container != null)
			container.itemsChanged(true);
	}
	
	abstract void setLocation(int x, int y);
	
	abstract int getWidth();
	
	abstract int getHeight();
	
	/**
	 * Adds a command to the item. It is shown among the commands of the form that holds the
	 * item, and goes to the item's listener while the item has the focus.
	 */
	public void addCommand(Command command) {
		if (command == null)
			throw new NullPointerException();
		if (!commands.contains(command))
			commands.addElement(command);
		if (container != null)
			container.addCommand(command);
	}

	public void setItemCommandListener(ItemCommandListener listener) {
		commandListener = listener;
	}

	void setContainer(Form container) {
		this.container = container;
		for (int i = 0; container != null && i < commands.size(); i++)
			container.addCommand((Command) commands.elementAt(i));
	}
	
	Form getContainer() {
		return container;
	}
	
	void dispose() {
		NativeItem.dispose(id);
	}
	
	void itemStateChanged() {
		if (container != null)
			container.callItemStateChanged(this);
	}

	boolean isSelectable() {
		return true;
	}

	boolean selectItem() {
		// The item is highlighted natively. The false return means it keeps no selection of its
		// own.
		NativeItem.highlight(id);
		return false;
	}

	void selectCurrent() {
	}

	void unselectItem() {
	}

	boolean selectNext() {
		return false;
	}
	
	boolean selectPrev() {
		return false;
	}
}
