package javax.microedition.lcdui;

/**
 * Choice is a set of elements that can be selected or deselected.
 */
public interface Choice  {
	/**
	 * Selection type constant that corresponds to a "radio button" selection 
	 * mode in which one element of a <code>Choice</code> is selected at any
	 * particular time.
	 */
	public final static int EXCLUSIVE = 1;
	/**
	 * Selection type constant that corresponds to a "check box" selection mode
	 * in which any number of elements of a <code>Choice</code> may be selected. 
	 */
	public final static int MULTIPLE = 2;
	/**
	 * Selection type constant that corresponds to an "implicit" list selection mode
	 * in which the currently selected element of a <code>Choice</code> is
	 * indicated in some application-defined way, and "select" operations cause
	 * commands to be executed.  This mode is only available for <code>List</code>
	 * objects.
	 */
	public final static int IMPLICIT = 3;
	/**
	 * Selection type constant of a pop-up choice: one element is selected at a time, as in
	 * EXCLUSIVE. This mode is only available for <code>ChoiceGroup</code> objects.
	 */
	public final static int POPUP = 4;

	/**
	 * Appends an element to the <code>Choice</code>
	 * @param string The string of the element
	 * @param image The image to be associated with the element
	 * @return The index assigned to the element
	 * @throws NullPointerException If <code>string</code> is <code>null</code>
	 */
	public int append(String string, Image image);

	/**
	 * Deletes an element in the Choice
	 * @param elementNum The number of the element to be deleted
	 * @exception IndexOutOfBoundsException If <code>elementNumber</code> is not
	 * a valid element number in the <code>Choice</code>
	 */
	public void delete(int elementNum);

	/**
	 * Gets the Image of an element.
	 * @param elementNum The number of the element
	 * @return The image of the element, or <code>null</code> if none
	 * @exception IndexOutOfBoundsException If <code>elementNumber</code> is not
	 * a valid element number in the <code>Choice</code>
	 */
	public Image getImage(int elementNum);

	/**
	 * Gets the selection state of all elements of this <code>Choice</code>,
	 * and places the information in the array <code>selectedArray</code>,
	 * which must be long enough to hold all elements of the <code>Choice</code>.
	 * @param selectedArray The array to get the selection states
	 * @return Number of true elements contained in the resulting selectedArray
	 * @exception IllegalArgumentException If size of <code>selectedArray</code>
	 * is smaller than the size of the <code>Choice</code>
	 * @exception NullPointerException If <code>selectedArray</code> is <code>null</code>
	 */
	public int getSelectedFlags(boolean[] selectedArray);

	/**
	 * Returns the index number of an element in the 
	 * <code>Choice</code> that is selected.  <code>getSelectedIndex</code>
	 * is valid only for <code>List</code> objects of type <code>IMPLICIT</code>
	 * or <code>EXCLUSIVE</code>.  Use <code>getSelectedFlags</code> 
	 * to determine which element(s) are selected.
	 * @return index of selected element, or <code>-1</code> if none
	 */
	public int getSelectedIndex();

	/**
	 * Gets the String of an element.
	 * @param elementNum The number of the element
	 * @return The String of the specified element of this <code>Choice</code> 
	 * @exception IndexOutOfBoundsException If <code>elementNum</code> is 
	 * invalid
	 */
	public String getString(int elementNum);

	/**
	 * Inserts an element into a <code>Choice</code>. The element that was 
	 * previously at <code>elementNum</code> and all subsequent elements are
	 * shifted upward; their element numbers all increase by one and the
	 * number of elements in the <code>Choice</code> increases by one. 
	 * @param elementNum The number of the element will be inserted at
	 * @param stringElement The String of the element
	 * @param image The image of the element
	 * @exception IndexOutOfBoundsException If <code>elementNum</code> is more
	 * than the number of elements in the <code>Choice</code>
	 * @exception NullPointerException If <code>stringElement</code> is <code>null</code>
	 */
	public void insert(int elementNum, String stringElement, Image image);

	/**
	 * Returns an indicator of whether the specified element of this 
	 * <code>Choice</code> is selected.
	 * @param elementNum The number of the element 
	 * @return The result of selection of the specified element
	 * @exception IndexOutOfBoundsException If <code>elementNumber</code> is
	 * invalid
	 */
	public boolean isSelected(int elementNum);

	/**
	 * Sets the String and Image element at the specified index.
	 * @param elementNum The index of the element
	 * @param stringPart The String of the element
	 * @param imagePart The Image of the element
	 * @exception IndexOutOfBoundsException If <code>elementNumber</code> is not
	 * a valid element number of the <code>Choice</code>
	 * @exception NullPointerException If <code>stringPart</code> is <code>null</code>
	 */
	public void set(int elementNum, String stringPart, Image imagePart);

	/**
	 * Sets the selection state of all elements of this <code>Choice</code>
	 * from the array <code>selectedArray</code>.
	 * @param selectedArray The selection states to be set
	 */
	public void setSelectedFlags(boolean[] selectedArray);

	/**
	 * Sets the selected state of a particular element.
	 *
	 * @param elementNum The number of the element 
	 * @param selected The state of selection to be set
	 * @exception IndexOutOfBoundsException If <code>elementNumber</code> is not
	 * a valid element number
	 */
	public void setSelectedIndex(int elementNum, boolean selected); // selected={true,false} for MULTIPLE, and = {true} for IMPLICIT/EXCLUSIVE

	/**
	 * Gets the number of elements in this <code>Choice</code>.
	 * @return The number of elements in this <code>Choice</code>
	 */
	public int size();
}
