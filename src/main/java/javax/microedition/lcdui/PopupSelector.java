/*
 * Shows a native popup list for a choice component and applies the user's pick. The static
 * selectChoice wraps the component in an instance and calls the instance selectChoice. That method
 * works out the popup's origin, width and height, and hands the current on-screen form to the
 * native popupList. It then adopts whatever form the native call leaves behind before updating the
 * selection and repainting. drawPopupList gathers one entry's formatted text, image handle and
 * font for the native drawPopupItem.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

class PopupSelector {

	static final int MAX_VISIBLE_ITEMS = 8;
	
	private native int popupList(int formArray[], int x, int y, int w, int h,
				final int fontID, int numVisibleItems, int numItems, int initialSelection);

	private static native void drawPopupItem(String itemString, final int bounds, int imageHandle, int fontID, boolean hasFocus);

	ChoiceComponent fChoiceComponent;
	
	private PopupSelector(ChoiceComponent c){
		fChoiceComponent = c;
	}

	void drawPopupList(int index, int itemBounds, int listWidth){
		
		String text = fChoiceComponent.fChoice.getString(index);
		Image image = fChoiceComponent.fChoice.getImage(index);
		// Items without an image are passed to native code as handle 0.
		int imageHandle = (image == null) ? 0 : image.fHandle;	
		Font font = fChoiceComponent.fChoice.getFont(index);
		drawPopupItem(Component.format(text, listWidth, font), itemBounds, imageHandle, font.fHandle, false);
		
	}

	
	static void selectChoice(ChoiceComponent choice){		
		PopupSelector pop = new PopupSelector(choice);
		pop.selectChoice();
	}
	
	void selectChoice(){
		DisplayPeer dPeer = fChoiceComponent.fItemComponent.fItem.fScreen.fPeer.fDisplay.fPeer;
		Graphics graphics = fChoiceComponent.fItemComponent.fItem.fScreen.fPeer.fGraphics;

		int fontID = fChoiceComponent.fChoice.getFont(0).fHandle;	
		int numItems = fChoiceComponent.fChoice.size();
		// Caps the visible rows at MAX_VISIBLE_ITEMS: 3 items give 3 rows, 20 items give 8.
		int visibleItems = (MAX_VISIBLE_ITEMS > numItems) ? numItems : MAX_VISIBLE_ITEMS;
		int x = fChoiceComponent.fItemComponent.getOriginX(fChoiceComponent);
		int y = fChoiceComponent.fItemComponent.getOriginY(fChoiceComponent);
		
		int w = fChoiceComponent.fWidth;
		// Widens the popup to the widest entry. Each entry adds 9 pixels of padding, plus the
		// image width and 8 more when it has an image; e.g. a 50-pixel string with no image needs
		// 59.
		for(int i=0 ; i<numItems ; i++){
			int iWidth = fChoiceComponent.fChoice.getFont(i).getStringWidth(fChoiceComponent.fChoice.getString(i));
			if(fChoiceComponent.fChoice.getImage(i) != null)
				iWidth += 4 + 5 + ChoiceElement.IMAGE_WIDTH + 4;
			else
				iWidth += 4 + 5;
			w = Math.max(w, iWidth);
		}
		w = Math.min(w, Device.getDisplayWidth() - 4);
		
		// The height covers every item, not just the visible rows, and uses the popup element's
		// font for all of them.
		int h =  numItems * fChoiceComponent.fPopupElement.fFont.getHeightImpl();

		// pass the form pointer in an array so the native can replace it
		int[] imageCreatePtr = new int[1];
		imageCreatePtr[0] = dPeer.fOnScreenForm;
	
		int newSelection = popupList(imageCreatePtr, x, y, w, h, fontID, visibleItems, numItems, fChoiceComponent.fHighlightIndex);
	
		// Adopts the form the native call may have replaced and retargets the graphics at its
		// window, so later drawing does not go to the old form.
		dPeer.fOnScreenForm = imageCreatePtr[0];
		graphics.setPalmDrawWindow(DisplayPeer.getFormWindow(dPeer.fOnScreenForm));


		// A result of -1 or the already highlighted index leaves the selection unchanged.
		if(newSelection != -1 && newSelection != fChoiceComponent.fHighlightIndex){
			fChoiceComponent.toggleSelection(newSelection);
		}
		fChoiceComponent.repaint();
		
	}	

}
