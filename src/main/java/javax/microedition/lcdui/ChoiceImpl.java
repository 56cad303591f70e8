package javax.microedition.lcdui;

import com.ibm.ive.midp.FastVector;

/**
 * Provides the implementation for Choice interface.
 * Choice instances are just containers of elements, no rendering done here, 
 * only state storage and behavioural logic.
 */
class ChoiceImpl implements Choice {

	//Choice's list of elements
	FastVector fStrings;
	//Choice's list of snapshots for all the corresponding images associated with list elements.
	//Snapshots are created whenever new Images are set to Choice, in set(), append(), and insert().
	//Snapshots are immutable and can be used directly for image traversals or paintjobs later.
	FastVector fImageSnapshots;
	//Choice's list of images associated with list elements.
	//List may contain null instead of Image, if that happens, no image is associated with that element.
	FastVector fImages;
	
	//FastVector containing the boolean flags stating whether the source Image passed to the Choice 
	//is mutable or not. Only snapshots of mutable source Images are disposed when their elements
	//are removed.
	FastVector fIsSnapshotOfMutableImage;

	// Peer object, if null, choice isn't created yet.
	IChoicePeer fPeer;

	//Choice's fit policy
	int fFitPolicy;
	
	// Choice's Font list
	FastVector fFonts;
	
	//IMPLICIT, EXCLUSIVE, MULTIPLE, POPUP
	int fType;

	/**
	 * -1 means no element is selected. Only the IMPLICIT, EXCLUSIVE and POPUP types use this
	 * field; MULTIPLE keeps its state in fSelectionList.
	 */
	int fSelectedIndex = -1;
	/**
	 * Holds one Boolean per element and is used only for MULTIPLE. It is null while the choice has
	 * no elements, and append() allocates it again.
	 */
	private FastVector fSelectionList;

	/**
	 * Populates the fType member variable to indicate 
	 * Choice's type. Doesn't create the peer object.
	 * 
	 * @param type - Choice's type. can be IMPLICIT, EXCLUSIVE, MULTIPLE or POPUP
	 */
	public ChoiceImpl(int type) {
		fType = type;
	}

	/*===========================================================================
	 * FUNCTIONS
	 *===========================================================================*/

	/**
	 * Replaces the elements and images of this Choice.
	 */
	public void setContents(String[] elements, Image[] images) {
		if (elements == null) {
			throw new NullPointerException();
		}
		
		fStrings = new FastVector(elements.length);
		for (int i = 0; i < elements.length; i++) {
			if (elements[i] == null) {
				throw new NullPointerException();
			}
			fStrings.addElement(elements[i]);
		}
		if (images != null && images.length != elements.length) {
			throw new IllegalArgumentException();
		}
		fImages = new FastVector(elements.length);
		fImageSnapshots = new FastVector(elements.length);
		fIsSnapshotOfMutableImage = new FastVector(elements.length);
		if (images != null) {
			for (int i = 0; i < images.length; i++) {
				fImages.addElement(images[i]);
				Image snapshot = createSnapshot(images[i]);
				fImageSnapshots.addElement(snapshot);
				// The flag is true only for a non-null mutable source. delete() and deleteAll()
				// dispose a snapshot only when its flag is true.
				fIsSnapshotOfMutableImage.addElement(new Boolean(images[i] != null && images[i].isMutable()));
			}
		} else {
			// setSize pads each list with nulls, so every list still has one slot per element. The
			// flag slots stay null, which works because disposal tests the snapshot for null
			// before reading the flag.
			fImages.setSize(elements.length);
			fImageSnapshots.setSize(elements.length);
			fIsSnapshotOfMutableImage.setSize(elements.length);
		}
		
		if (fType == Choice.MULTIPLE) {
			fSelectionList = new FastVector(elements.length);
			for (int i = 0; i < elements.length; i++) {
        		fSelectionList.addElement(new Boolean(false));
        	}
		} else {
			// A single-selection choice that has elements starts with the first element selected.
			if (elements.length != 0) {
				updateSelectionIndex(0);		
			}
		}		
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#append(String, Image)
	 */
	public int append(String stringPart, Image imagePart) {
		if (stringPart == null) {
			throw new NullPointerException();
		}
		if (fStrings == null) {
			//Alloc all the cache structures. Will be de-allocated in delete() in case all elements are deleted
			//out of the Choice.
			fStrings = new FastVector();
			fImages = new FastVector();
			fImageSnapshots = new FastVector();
			fIsSnapshotOfMutableImage = new FastVector();
		}
	
		//The first element of a single selection Choice becomes selected
		if (fType != Choice.MULTIPLE && fStrings.size() == 0) {
			updateSelectionIndex(0);
		}
		
		fStrings.addElement(stringPart);
		fImages.addElement(imagePart);
		Image snapshot = createSnapshot(imagePart);
		fImageSnapshots.addElement(snapshot);
		fIsSnapshotOfMutableImage.addElement(new Boolean(imagePart != null && imagePart.isMutable()));
		
		
		if (fType == Choice.MULTIPLE) {
			if (fSelectionList == null) {
				fSelectionList = new FastVector();
			} 
			fSelectionList.addElement(new Boolean(false));
		}
		
		int index = fStrings.size() - 1;
		if (fPeer != null) {
			fPeer.insert(index, stringPart, snapshot);
		}
		
		return index;
	}

	/** 
	 * Will only want to dispose() the image passed as a param to a Choice, if it is mutable
	 */
	protected Image createSnapshot(Image image) {
		// Image.createImage(Image) returns an immutable copy. Later drawing into a mutable source
		// therefore does not change what the list shows.
		if (image == null) {
			return null;
		}
		return Image.createImage(image);
	}
	
	/**
	 * 
	 * 
	 * @see javax.microedition.lcdui.Choice#delete(int)
	 */
	public void delete(int elementNum) {
		checkIndex(elementNum);

		fStrings.removeElementAt(elementNum);
		fImages.removeElementAt(elementNum);
		// The snapshot is read before removal so that it can still be disposed after the peer has
		// let go of it.
		Image snapshot = (Image) fImageSnapshots.elementAt(elementNum);
		fImageSnapshots.removeElementAt(elementNum);
		Boolean isSnapshotOfMutableImage = (Boolean) fIsSnapshotOfMutableImage.elementAt(elementNum);
		fIsSnapshotOfMutableImage.removeElementAt(elementNum);
		
		// An empty choice keeps all its lists null. size() and checkIndex() rely on that, and
		// append() allocates the lists again.
		if(fStrings.size() == 0) {
			fStrings = null;
        	fImages = null;
        	fImageSnapshots = null;
        	fIsSnapshotOfMutableImage = null;
        }
        
		if (fType == Choice.MULTIPLE) {
			fSelectionList.removeElementAt(elementNum);
			if (fSelectionList.size() == 0) {
				fSelectionList = null;
			} 
		}
		else {
			// Deleting the selected element moves the selection to the previous element, or to 0
			// when the first was deleted. Example: selected 3, delete 3, new selection 2. An
			// emptied choice goes back to -1.
			if (elementNum == fSelectedIndex) {
				updateSelectionIndex(
					fStrings == null 
								? -1 
								: Math.max(0, fSelectedIndex - 1));
			} else if (elementNum < fSelectedIndex) {
				// Deleting an element before the selection keeps the same element selected.
				// Example: selected 3, delete 1, new selection 2.
				updateSelectionIndex(fSelectedIndex - 1);
			}
		}
			        
        // fFonts may be shorter than the element list. Only an entry that exists is removed, and
        // missing entries mean the default font.
        if (fFonts != null && elementNum < fFonts.size()) {
            fFonts.removeElementAt(elementNum);
            if(fFonts.size() == 0) {
	           fFonts = null;
            }
        }
        
		if (fPeer != null) {
			fPeer.delete(elementNum);
		}	
		
		//must happen at the end, since the snapshot elem can be drawed to at the time of
		//peer's deletion
		if(snapshot != null && isSnapshotOfMutableImage.booleanValue()) {
            snapshot.dispose();
		}
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#deleteAll()
	 */
	public void deleteAll() {
		if (fStrings == null) {
			return;
		}
		
		fStrings 	= null;
		
		fImages 	= null;
		
		if(fType == Choice.MULTIPLE) {
			fSelectionList = null;
		}
		else {
			updateSelectionIndex(-1);	
		}
		
		if (fFonts != null) {
			fFonts = null;
		}
		
		if (fPeer != null) {
			fPeer.deleteAll();
		}
		
		if (fImageSnapshots != null) {
			for(int i = 0, size = fImageSnapshots.size(); i < size; i++) {
				Image snapshot = (Image)fImageSnapshots.elementAt(i);
				Boolean isSnapshotOfMutableImage = (Boolean)fIsSnapshotOfMutableImage.elementAt(i);
				//must happen at the end, since the snapshot elem can be drawed to at the time of
				//peer's deletion. Can't dispose of a snapshot of an immutable Image.
				if(snapshot != null && isSnapshotOfMutableImage.booleanValue()) {
		            snapshot.dispose();
				}
			}
			fIsSnapshotOfMutableImage = null;
			fImageSnapshots = null;
		}
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#getFitPolicy()
	 */
	public int getFitPolicy() {
		return fFitPolicy;
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#getFont(int)
	 */
	public Font getFont(int elementNum) {
		checkIndex(elementNum);
		
        if (fFonts != null && elementNum < fFonts.size()) {
            Font font = (Font) fFonts.elementAt(elementNum);
            if (font != null) {
                return font;
            }
        }
		
		// Any element without its own font gets the font for specifier 0.
		return Font.getFont(0);	
	}
	
	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#getImage(int)
	 */
	public Image getImage(int elementNum) {
		checkIndex(elementNum);

		return (Image) fImages.elementAt(elementNum);
	}
	

	/**
	 * 
	 * 
	 * @see javax.microedition.lcdui.Choice#getSelectedFlags(boolean[])
	 */
	public int getSelectedFlags(boolean[] vals) {
		if (vals == null) {
			throw new NullPointerException();
		}
	
		// The array must have one slot per element. An empty choice accepts an array of any
		// length.
		if (fStrings != null && vals.length < fStrings.size()) {
			throw new IllegalArgumentException();
		}
		
		return fType == Choice.MULTIPLE ? 
					getSelectedFlagsMultiple(vals) : 
					getSelectedFlagsSingle(vals);
		
	}

	private int getSelectedFlagsMultiple(boolean[] vals) {
		// Counts the slots that were copied, so the remaining slots of a longer array are cleared.
		int lastSet = 0;
        int trueCount = 0;

		if (fSelectionList != null) {
			for (int i = 0; i < fSelectionList.size(); i++) {
				vals[i] = ((Boolean)fSelectionList.elementAt(i)).booleanValue();
				if (vals[i]) { 
				    trueCount = trueCount + 1;
				}
				lastSet++;
			}
		}

		for (int i = lastSet; i < vals.length; i++) {
			vals[i] = false;
		}
		
		return trueCount;
	}

	private int getSelectedFlagsSingle(boolean[] vals) {
		for (int i=0; i<vals.length; i++) {
			vals[i] = (i == fSelectedIndex);
		}
		// A single-selection choice reports either 0 or 1 selected elements.
		return (fSelectedIndex == -1 ? 0 : 1);
	}
	
	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#getSelectedIndex()
	 */
	public int getSelectedIndex() {
	    // Only allow this to work on single selection lists
	    return fType == Choice.MULTIPLE ? -1 : fSelectedIndex;
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#getString(int)
	 */
	public String getString(int elementNum) {
		checkIndex(elementNum);
		return (String) fStrings.elementAt(elementNum);
	}

	/** 
	 * @see javax.microedition.lcdui.Choice#insert(int, String, Image)
	 */
	public void insert(int elementNum, String stringPart, Image imagePart) {
		if (stringPart == null) {
			throw new NullPointerException();
		}
		// On an empty choice only index 0 is valid. Inserting at index size() is the same as
		// appending, so both cases go through append().
		if (fStrings == null && elementNum != 0) {
			throw new IndexOutOfBoundsException();
		} else if (fStrings == null || elementNum == fStrings.size()) {
			append(stringPart, imagePart);
			return;
		}
		checkIndex(elementNum);

		fStrings.insertElementAt(stringPart, elementNum);
		fImages.insertElementAt(imagePart, elementNum);
		Image snapshot = createSnapshot(imagePart);
		fImageSnapshots.insertElementAt(snapshot, elementNum);
		fIsSnapshotOfMutableImage.insertElementAt(new Boolean(imagePart != null && imagePart.isMutable()), elementNum);
		
		if (fType == Choice.MULTIPLE) {
			fSelectionList.insertElementAt(new Boolean(false), elementNum);
		} else if (elementNum <= fSelectedIndex) {
			updateSelectionIndex(fSelectedIndex + 1);
		}
        
        // A null placeholder keeps the fonts aligned with the elements. Positions past the end of
        // fFonts need nothing, because missing entries already mean the default font.
        if (fFonts != null && elementNum < fFonts.size()) {
            fFonts.insertElementAt(null, elementNum);
        }

		if (fPeer != null) {
			fPeer.insert(elementNum, stringPart, snapshot);
		}
	}

	/** 
	 * 
	 * 
	 * @see javax.microedition.lcdui.Choice#isSelected(int)
	 */
	public boolean isSelected(int elementNum) {
		checkIndex(elementNum);

		return isSelectedImpl(elementNum);
	}
	
	//NOTE: this method has package visibility for overrides to be used internally
	//inside this package.
	boolean isSelectedImpl(int elementNum) {
		if (fType == Choice.MULTIPLE) {
			return ((Boolean)fSelectionList.elementAt(elementNum)).booleanValue();
		} else {
			if (elementNum == fSelectedIndex) {
				return true;
			}
		}

		return false;
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#set(int, String, Image)
	 */
	public void set(int elementNum, String stringPart, Image imagePart) {
		if (stringPart == null) {
			throw new NullPointerException();
		}

		checkIndex(elementNum);

		fStrings.setElementAt(stringPart, elementNum);

		fImages.setElementAt(imagePart, elementNum);
		Image oldSnapshot = (Image) fImageSnapshots.elementAt(elementNum);
		Boolean oldIsSnapshotOfMutableImage = (Boolean) fIsSnapshotOfMutableImage.elementAt(elementNum);
		Image snapshot = createSnapshot(imagePart);
		fImageSnapshots.setElementAt(snapshot, elementNum);
		fIsSnapshotOfMutableImage.setElementAt(new Boolean(imagePart != null && imagePart.isMutable()), elementNum);
		
		if (fPeer != null) {
			fPeer.set(elementNum, stringPart, snapshot);
		}	
		//must happen at the end, since the old snapshot can be drawed to until the peer replaces it
		if(oldSnapshot != null && oldIsSnapshotOfMutableImage.booleanValue()) {
            oldSnapshot.dispose();
		}
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#setFitPolicy(int)
	 */
	public void setFitPolicy(int fitPolicy) {
		if (fitPolicy == Choice.TEXT_WRAP_DEFAULT ||
		    fitPolicy == Choice.TEXT_WRAP_OFF ||
		    fitPolicy == Choice.TEXT_WRAP_ON) {
			fFitPolicy = fitPolicy;
		} else {
			throw new IllegalArgumentException();
		}
	}
        
	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#setFont(int, Font)
	 */
	public void setFont(int elementNum, Font font) {
		checkIndex(elementNum);

        if (fFonts == null) {
            if (font != null) {
                // The list is allocated only once a real font is set, and only up to this index.
                // Example: setFont(4, f) on an empty list gives size 5, with entries 0 to 3 null.
                fFonts = new FastVector(elementNum + 1);
                fFonts.setSize(elementNum + 1);
                fFonts.setElementAt(font, elementNum);
            }
        } else {
            if (elementNum < fFonts.size()) {
                fFonts.setElementAt(font, elementNum);
            } else if (font != null) {
                // A null font past the end of the list changes nothing, since missing entries
                // already mean the default.
                fFonts.setSize(elementNum + 1);
                fFonts.setElementAt(font, elementNum);
            }
        }
        if (fPeer != null) {
        	fPeer.setFont(elementNum, font);
        }
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#setSelectedFlags(boolean[])
	 */
	public void setSelectedFlags(boolean[] vals) {
		if (vals == null) {
			throw new NullPointerException();
		}
		int size = size();
		// An empty choice returns before the length check, so any array is accepted.
		if (size == 0) 
		    return;
		if (vals.length < size) {
			throw new IllegalArgumentException();
		}

		if (fType == Choice.MULTIPLE) {
			for (int i=0; i<size; i++) {
				setSelectedIndex(i, vals[i]);
			}
		} else {
			// A single-selection choice takes the first true entry. When no entry is true, element
			// 0 is selected.
			int lastTrue = 0;
			for (int i=0; i<size; i++) {
				if (vals[i]) {
					lastTrue = i;
					break;
				}
			}
			setSelectedIndex(lastTrue, true);
		}
	}

	/** 
	 * 
	 * 
	 * @see javax.microedition.lcdui.Choice#setSelectedIndex(int, boolean)
	 */
	public void setSelectedIndex(int elementNum, boolean value) {
		checkIndex(elementNum);

		switch (fType) {
			case Choice.EXCLUSIVE:
			case Choice.IMPLICIT:
			case Choice.POPUP:
				// A single-selection type cannot be deselected directly, so a false value is
				// ignored.
				if (!value) {
					return;
				}
		
				// The local index is written here only when there is no peer. Otherwise the call
				// goes to the peer.
				if (fPeer != null) {
					fPeer.setSelectedIndex(elementNum, true);
				} else {
					updateSelectionIndex(elementNum);
				}
				break;
			case Choice.MULTIPLE:
				if (fPeer != null) {
					fPeer.setSelectedIndex(elementNum, value);
				} else {
					updateSelectionList(elementNum, value);
				}
				break;
		}
	}
				
	// Return the snapshot at the index passed
	Image getImageSnapshot(int index) {
		return fImageSnapshots == null ? null : ((Image)fImageSnapshots.elementAt(index));
	}

	/** 
	 * 
	 * @see javax.microedition.lcdui.Choice#size()
	 */
	public int size() {		
		return fStrings == null ? 0 : fStrings.size();
	}

	/**
	 * Checks if the given index is valid
	 */
	private void checkIndex(int elementNum) {
		// A null fStrings means the choice is empty, so every index is out of range.
		if (fStrings == null) { 
			throw new IndexOutOfBoundsException();
		}
		if (elementNum >= 0 && elementNum <= (size() - 1)) {
			return;
		}
		throw new IndexOutOfBoundsException();
	}
    

	/**
	 * Stores the selected index.
	 * 
	 * @param elementNum
	 */
	void updateSelectionIndex(int elementNum) {
	    fSelectedIndex = elementNum;
	}
	
	void updateSelectionList(int elementNum, boolean val) {
		fSelectionList.setElementAt(new Boolean(val), elementNum);
	}
}
