package javax.microedition.lcdui;

import java.util.Vector;

/**
 * A group of selectable elements in a Form, exclusive (one selected) or multiple. The elements
 * are kept here and handed to the widget of the group while it is shown; the selection the user
 * makes there is read back from it.
 */
public class ChoiceGroup extends Item implements Choice {

	int type;
	Vector strings = new Vector();
	/**
	 * Created with the first image, and padded with nulls to the number of elements.
	 */
	Vector images;
	private Vector selected = new Vector();

	public ChoiceGroup(String label, int choiceType) {
		this(label, choiceType, new String[0], null);
	}

	/**
	 * @exception IllegalArgumentException if choiceType is not EXCLUSIVE or MULTIPLE, or the
	 *            arrays differ in length
	 * @exception NullPointerException if stringElements or one of its elements is null
	 */
	public ChoiceGroup(String label, int choiceType, String[] stringElements, Image[] imageElements) {
		super(label);
		if (choiceType != EXCLUSIVE && choiceType != MULTIPLE && choiceType != POPUP)
			throw new IllegalArgumentException();
		// A pop-up choice is shown and selected as an exclusive one.
		if (choiceType == POPUP)
			choiceType = EXCLUSIVE;
		if (imageElements != null && imageElements.length != stringElements.length)
			throw new IllegalArgumentException();
		type = choiceType;
		id = NativeChoiceGroup.create(label, choiceType);
		for (int i = 0; i < stringElements.length; i++)
			append(stringElements[i], imageElements == null ? null : imageElements[i]);
	}

	private void checkIndex(int elementNum, int limit) {
		if (elementNum < 0 || elementNum >= limit)
			throw new IndexOutOfBoundsException();
	}

	private static void checkElement(String string, Image image) {
		if (string == null)
			throw new NullPointerException();
		if (image != null && image.isMutable())
			throw new IllegalArgumentException();
	}

	/**
	 * Copies the selection made on the shown widget into the elements.
	 */
	private void readSelection() {
		if (NativeItem.isShown(id))
			for (int i = 0; i < size(); i++)
				selected.setElementAt(NativeChoiceGroup.isSelected(id, i) ? Boolean.TRUE : Boolean.FALSE, i);
	}

	private void setSelected(int elementNum, boolean value) {
		selected.setElementAt(value ? Boolean.TRUE : Boolean.FALSE, elementNum);
		if (value)
			NativeChoiceGroup.select(id, elementNum);
		else
			NativeChoiceGroup.deselect(id, elementNum);
	}

	public int append(String stringElement, Image imageElement) {
		int index = size();
		insert(index, stringElement, imageElement);
		return index;
	}

	public void insert(int elementNum, String stringElement, Image imageElement) {
		checkIndex(elementNum, size() + 1);
		checkElement(stringElement, imageElement);
		readSelection();
		if (images == null && imageElement != null) {
			images = new Vector();
			images.setSize(size());
		}
		if (images != null)
			images.insertElementAt(imageElement, elementNum);
		strings.insertElementAt(stringElement, elementNum);
		selected.insertElementAt(Boolean.FALSE, elementNum);
		NativeChoiceGroup.insert(id, elementNum, stringElement, imageElement);
		// The first element of an exclusive group is selected.
		if (type == EXCLUSIVE && size() == 1)
			setSelected(0, true);
	}

	public void delete(int elementNum) {
		checkIndex(elementNum, size());
		readSelection();
		boolean wasSelected = isSelected(elementNum);
		if (images != null)
			images.removeElementAt(elementNum);
		strings.removeElementAt(elementNum);
		selected.removeElementAt(elementNum);
		NativeChoiceGroup.remove(id, elementNum);
		if (type == EXCLUSIVE && wasSelected && size() > 0)
			setSelected(0, true);
	}

	public void set(int elementNum, String stringElement, Image imageElement) {
		checkIndex(elementNum, size());
		checkElement(stringElement, imageElement);
		if (images == null && imageElement != null) {
			images = new Vector();
			images.setSize(size());
		}
		if (images != null)
			images.setElementAt(imageElement, elementNum);
		strings.setElementAt(stringElement, elementNum);
		NativeChoiceGroup.set(id, elementNum, stringElement, imageElement);
	}

	public String getString(int elementNum) {
		checkIndex(elementNum, size());
		return (String) strings.elementAt(elementNum);
	}

	public Image getImage(int elementNum) {
		checkIndex(elementNum, size());
		return images == null ? null : (Image) images.elementAt(elementNum);
	}

	public int size() {
		return strings.size();
	}

	public boolean isSelected(int elementNum) {
		checkIndex(elementNum, size());
		if (NativeItem.isShown(id))
			return NativeChoiceGroup.isSelected(id, elementNum);
		return ((Boolean) selected.elementAt(elementNum)).booleanValue();
	}

	/**
	 * The selected element of an exclusive group, or -1; always -1 for a multiple group.
	 */
	public int getSelectedIndex() {
		if (type == EXCLUSIVE)
			for (int i = 0; i < size(); i++)
				if (isSelected(i))
					return i;
		return -1;
	}

	public int getSelectedFlags(boolean[] selectedArray) {
		if (selectedArray.length < size())
			throw new IllegalArgumentException();
		int count = 0;
		for (int i = 0; i < selectedArray.length; i++) {
			selectedArray[i] = i < size() && isSelected(i);
			if (selectedArray[i])
				count++;
		}
		return count;
	}

	/**
	 * In an exclusive group only selecting has an effect: it moves the selection.
	 */
	public void setSelectedIndex(int elementNum, boolean value) {
		checkIndex(elementNum, size());
		if (type == MULTIPLE) {
			setSelected(elementNum, value);
		} else if (value) {
			int old = getSelectedIndex();
			if (old != -1)
				setSelected(old, false);
			setSelected(elementNum, true);
		}
	}

	/**
	 * In an exclusive group the first selected flag wins, and the first element is selected when
	 * none is.
	 */
	public void setSelectedFlags(boolean[] selectedArray) {
		if (selectedArray.length < size())
			throw new IllegalArgumentException();
		if (type == MULTIPLE) {
			for (int i = 0; i < size(); i++)
				setSelected(i, selectedArray[i]);
			return;
		}
		int first = -1;
		for (int i = 0; i < size() && first == -1; i++)
			if (selectedArray[i])
				first = i;
		if (size() > 0)
			setSelectedIndex(first == -1 ? 0 : first, true);
	}

	void setLocation(int x, int y) {
		NativeChoiceGroup.setLocation(id, x, y);
	}

	int getWidth() {
		return NativeChoiceGroup.getWidth(id);
	}

	int getHeight() {
		return NativeChoiceGroup.getHeight(id);
	}

	/**
	 * Highlights the group; up and down then move within it until they pass its ends.
	 */
	boolean selectItem() {
		NativeChoiceGroup.highlight(id, true);
		return true;
	}

	void unselectItem() {
		NativeChoiceGroup.highlight(id, false);
	}

	boolean selectNext() {
		return NativeChoiceGroup.selectNext(id);
	}

	boolean selectPrev() {
		return NativeChoiceGroup.selectPrev(id);
	}

	void selectCurrent() {
		NativeChoiceGroup.selectHighlighted(id);
	}

	void dispose() {
		readSelection();
		super.dispose();
	}
}
