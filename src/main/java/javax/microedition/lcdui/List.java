package javax.microedition.lcdui;

import java.util.Vector;

/**
 * Until registerToShow runs, contents are kept in Java in strings and selected, and a non-null
 * selected marks that state. Afterwards both fields are null and every query goes to NativeList.
 * images stays in Java in both states.
 */
public class List extends Screen implements Choice {

	/**
	 * Default command object to use for List "Select" command.
	 */
	public static final Command SELECT_COMMAND = new Command("", Command.SCREEN, 0); 

	private String title;
	private int type;
	private Vector strings;
	private Vector images;
	
	private boolean[] selected; //cache for pre-show purposes
	
	/**
	 * Initial capacity before any elements exist. insert reallocates the array to size()+1 anyway.
	 */
	private final int defaultSelectedSize = 10;
	
	/**
	 * Handle of the native list.
	 */
	int listId;
	
	void _setType(int type) {
		switch (type) {
			case Choice.IMPLICIT:
			case Choice.EXCLUSIVE:
			case Choice.MULTIPLE:
				this.type = type;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	public List(String title, int type) {
		super(title);
		this.title = title;
		_setType(type);
		strings = new Vector();
		if (selected == null)
			selected = new boolean[defaultSelectedSize];
		listId = NativeList.create(title, type);
	}

	public List(String title, int type, String[] strings, Image[] images) {
		this(title, type);
		if (strings == null)
			throw new NullPointerException();
		for (int i = 0; i < strings.length; i++)
			if (strings[i] == null)
				throw new NullPointerException();
		if (images != null && strings.length != images.length)
			throw new IllegalArgumentException();
		// copy string and image data into vectors
		int length = strings.length;
		// The flags array is sized to the initial element count exactly.
		selected = new boolean[length];
		for (int i = 0; i < length; i++)
			this.strings.addElement(strings[i]);
		if ((type == Choice.IMPLICIT || type == Choice.EXCLUSIVE)
			&& length != 0)
			selected[0] = true; // select first element
		if (images != null) {
			this.images = new Vector();
			for (int i = 0; i < length; i++) {
				Image currentImage = images[i];
				if (currentImage != null && currentImage.isMutable())
					throw new IllegalArgumentException();
				this.images.addElement(images[i]);
			}
		} // images == null
	}
	
	/**
	 * The command that selecting an element of an IMPLICIT list sends, or null for none.
	 */
	private Command selectCommand = SELECT_COMMAND;

	/**
	 * Sets the command that selecting an element of an IMPLICIT list sends, and adds it to the
	 * list; other types of list ignore it.
	 */
	public void setSelectCommand(Command command) {
		if (type != Choice.IMPLICIT)
			return;
		if (command != null && command != SELECT_COMMAND)
			addCommand(command);
		selectCommand = command;
	}

	void sendCommandAction(Command c) {
		if (c == SELECT_COMMAND)
			c = selectCommand;
		if (c != null)
			super.sendCommandAction(c);
	}

	/**
	 * Deletes every element.
	 */
	public void deleteAll() {
		for (int i = size() - 1; i >= 0; i--)
			delete(i);
	}

	public int append(String aString, Image anImage) {
		// Taking size() before the insert gives the index the new element will have.
		int index = size(); // NOTE: must be before insert
		insert(index, aString, anImage);
		return index;
	}

	public void delete(int position) {
		if (position < 0 || position > size() - 1)
			throw new IndexOutOfBoundsException();
		
		if (images != null)
			images.removeElementAt(position);
		
		if (selected != null) {					
		    // Shifts the flags after the deleted slot down by one. For example, with size 4,
		    // deleting 1 copies flags 2-3 into 1-2. The last slot is left stale.
		    if (position != size() - 1)
			    System.arraycopy(
				    selected,
				    position + 1,
				    selected,
				    position,
				    (size() - 1) - position);
		    strings.removeElementAt(position);
		} else {
			// After the list is shown, strings is null, so only the native list is updated.
			NativeList.remove(listId, position);
		}
		
		// Select the first element of an exclusive list if the deletion left none selected
		if (size() > 0 && type == Choice.EXCLUSIVE && getSelectedIndex() == -1)
			setSelectedIndex(0, true);
	}

	public Image getImage(int position) {
		if (position < 0 || position > size() - 1)
			throw new IndexOutOfBoundsException();
		if (images == null)
			return null;
		return (Image) images.elementAt(position);
	}

	public int getSelectedFlags(boolean[] result) {
		if (result == null)
			throw new NullPointerException();
		int size = size();
		if (result.length < size)
			throw new IllegalArgumentException();
		int selectedNum = 0;
		for (int i = 0; i < result.length; i++) {
			if (i >= size) {
				// Entries past the current size are cleared in the caller's array.
				result[i] = false;
			} else {
				result[i] = isSelected(i);
				if (result[i]) selectedNum++;
			}
		}
		return selectedNum;
	}

	public int getSelectedIndex() {
		int value = -1;
		// A multiple-choice list has no single selected index.
		if (type == Choice.MULTIPLE)
			return value;
		if (selected != null) {
			int size = size();
			for (int i = 0; i < size; i++) {
				if (isSelected(i)) {
					value = i;
					break;
				}
			}
			return value;
		}
		return NativeList.getSelectedItem(listId);
	}

	public int size() {
		if (selected != null) {
			return strings.size();
		}
		return NativeList.size(listId);
	}

	public String getString(int position) {
		if (position < 0 || position > size() - 1)
			throw new IndexOutOfBoundsException();
		if (selected != null) {
			return (String) strings.elementAt(position);
		}
		return NativeList.getString(listId, position);
	}

	public void insert(int position, String string, Image image) {
		if (string == null)
			throw new NullPointerException();
		if (image != null && image.isMutable()) {
			throw new IllegalArgumentException();
		}
		if (position < 0 || position > size()) throw new IndexOutOfBoundsException();

		// The images vector is created lazily and padded with nulls to the current size, so image
		// indexes line up with string indexes.
		if (images == null && image != null) {
			// delayed creation of images vector in case List has no images
			images = new Vector();
			images.setSize(size());
		}

		// add image to images data
		if (images != null)
			images.insertElementAt(image, position);

		if (selected != null) {
			
			// re-allocate space for new item and copy old data
			boolean[] oldSelected = selected;
			// Order matters: size() comes from strings, so it still reports the old count until
			// the string is inserted last. For example, with size 3 and an insert at 1, a new
			// array of 4 gets flags 0-2 copied in, then 1-2 move to 2-3.
			selected = new boolean[size() + 1];
			System.arraycopy(oldSelected, 0, selected, 0, size());

			/*
			 * make room for new item by shifting everything after 'index' up by one
			 */
			System.arraycopy(
				selected,
				position,
				selected,
				position + 1,
				size() - position);
			//Deal with a new item
			selected[position] = size() == 0 && type != Choice.MULTIPLE;
			
			strings.insertElementAt(string, position);			
		} else {
			NativeList.insert(listId, position, string, image);
		}	
	}

	public boolean isSelected(int position) {
		if (position < 0 || position > size() - 1)
			throw new IndexOutOfBoundsException();
		if (selected != null) {
			return selected[position];
		} 
		return NativeList.isSelected(listId, position);
	}

	public void set(int position, String string, Image image) {
		if (position < 0 || position > size() - 1)
			throw new IndexOutOfBoundsException();
		if (string == null)
			throw new NullPointerException();
		if (image != null && image.isMutable())
			throw new IllegalArgumentException();
		if (image != null && images == null) {
			// delayed creation of images vector in case List has no images
			images = new Vector();
			images.setSize(size());
		}
		if (images != null)
			images.setElementAt(image, position);
		
		if (selected != null) {
			strings.setElementAt(string, position);
		} else {
			NativeList.set(listId, position, string, image);
		}
	}

	public void setSelectedFlags(boolean[] arraySelected) {
		if (arraySelected == null)
			throw new NullPointerException();
		if (arraySelected.length < size())
			throw new IllegalArgumentException();

		int size = size();
		boolean firstSelected = false;
		// For single-choice lists only the first true entry is kept, and later entries are cleared
		// in the caller's array itself.
		if (type == Choice.EXCLUSIVE || type == Choice.IMPLICIT) {
			// only the first selected element stays selected
			for (int i = 0; i < size; i++) {
				if (firstSelected) {
					arraySelected[i] = false;
					continue;
				}
				firstSelected = arraySelected[i];
			}
		}

		if (selected != null) {
			// The caller's flags are copied into the cache. If nothing was selected,
			// index 0 is forced on.
			selected = new boolean[size];
			System.arraycopy(arraySelected, 0, selected, 0, size);
			// we only need to pick one for IMPLICIT and EXCLUSIVE lists
			if (!firstSelected
				&& (type == Choice.IMPLICIT || type == Choice.EXCLUSIVE)
				&& size > 0)
				selected[0] = true;			
		} else {
			NativeList.setSelectedFlags(listId, arraySelected);
		}
	}

	public void setSelectedIndex(int position, boolean value) {
		int deselected = -1;		
		if (position < 0 || position > size() - 1)
			throw new IndexOutOfBoundsException();
		
		if (type == Choice.MULTIPLE) {
			if (selected != null) {
				selected[position] = value;
			} else {
				if (value) {
					NativeList.select(listId, position);	
				} else {
					NativeList.deselect(listId, position);
				}
			}			
			return;
		}
		// For single-choice lists, deselecting is ignored, and selecting moves the one selection
		// to the new position.
		if (value) {
			deselected = getSelectedIndex();
			if (selected != null) {	
				if (deselected != -1)
					selected[deselected] = false;
				selected[position] = true;
			} else {
				if (deselected != -1)
					NativeList.deselect(listId, deselected);
				NativeList.select(listId, position);
			}
		}
	}

	void registerToShow() {
		
		// Hands the cached contents to the native list once. Nulling selected and strings switches
		// every later call to the native path.
		if (selected != null) {
				String[] stringArray = null;
				Image[] imageArray = null;
				int stringsSize = strings.size();
				int imagesSize = 0;				
				if (images != null){
					imagesSize = images.size();
				}
				stringArray = new String[stringsSize];
				if (stringsSize > 0)
					strings.copyInto(stringArray);
				
				imageArray = new Image[imagesSize];
				if (imagesSize > 0)
					images.copyInto(imageArray);
								
				boolean[] flags = new boolean[stringsSize];
				System.arraycopy(selected, 0, flags, 0, stringsSize);
				selected = null;
				strings = null;
				
				// Send objects across, with the selection made before showing
				NativeList.show(id, listId, type, stringArray, imageArray);
				NativeList.setSelectedFlags(listId, flags);
			}
		// The screen is registered after the native list has its contents.
		super.registerToShow();
		NativeList.bindListeners(listId);
		if (listener != null)
			NativeList.setCommandListener(listId, this);
	}
}
