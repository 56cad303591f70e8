package javax.microedition.lcdui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.win.LOGFONT;
import com.ibm.ive.midp.win.OS;

/** A convenience class to allow a StringItem or ImageItem
 * to look like a hyperlink.
 */
class HyperlinkItem extends CustomItem {
	protected Item fItem;
	protected Display fDisplay;

	/**
	 * Only type 0 (string) and type 1 (image) items are accepted. Any other type throws
	 * IllegalArgumentException.
	 */
	public HyperlinkItem(Item linkedItem, Display display){
		super(linkedItem.getLabel());
		fDisplay = display;

		// only string (0) and image (1) items can be linked
		if (linkedItem.getType() != 0 &&
			linkedItem.getType() != 1){
			throw new IllegalArgumentException(MidpMsg.getString("HyperlinkItem.constructor.IllegalArgumentException")); //$NON-NLS-1$
		} else{
			fItem = linkedItem;
		}
	}

	/** return a FontPeer the same font but with an underline style attribute
   * Should only be called for a STRING type
   */
	protected FontPeer getUnderlineFont(StringItem stringItem) {
		// Returns a newly created GDI font on every call. The caller owns it and must dispose()
		// it.
		Font myFont = stringItem.getFont();
		myFont.fPeer.getHandle();
		
		// get the LOGFONT for this item font
		// change it to be underlined.
		// create a new FontPeer
		// return it
		LOGFONT lf = new LOGFONT();
    // Copies the LOGFONT of the item's font, so only the underline attribute differs.
    OS.GetObjectW(myFont.fPeer.getHandle(), LOGFONT.sizeof, lf);
		lf.lfUnderline = 1;
    int newFontHandle = OS.CreateFontIndirectW(lf);
    // Font creation failure throws instead of drawing without the underline.
    if (newFontHandle == 0){
      throw new RuntimeException(MidpMsg.getString("HyperlinkItem.getUnderlineFont.RuntimeException")); //$NON-NLS-1$
    }
    return new FontPeer(newFontHandle);
	}
	
	protected int getMinContentHeight() {
		if (fItem.getType() == 0) {
			FontPeer f = getUnderlineFont((StringItem) fItem);
			
			// min height is 1 character height plus 1 pixel for underline
			int height = f.getHeight() + 1;
			f.dispose();
			return height;
		} else {
			// ImageItem
			return 3;
		}
	}

	protected int getMinContentWidth() {
		if (fItem.getType() == 0) {
			FontPeer f = getUnderlineFont((StringItem) fItem);
			
			// if it is a String then min width is the width of the minimum sample text
			int width = f.getStringWidth(MidpMsg.getString("HyperlinkItem.getMinContentWidth")); //$NON-NLS-1$
			f.dispose();
			return width;
		} else {
			// ImageItem
			return 3;
		}
	}

	protected int getPrefContentHeight(int width) {
		if (fItem.getType() == 0) {
			StringItem strItem = (StringItem) fItem;
			FontPeer f = getUnderlineFont(strItem);
		
			int height = 0;
			if (width == -1) {
				// +1 pixel for underline
				height = f.getHeight() + 1;
			} else {
				// Rounded-up division: 250 px of text in a width of 100 gives 3 lines.
				int lines = (f.getStringWidth(strItem.getText()) + width - 1) / width;
				height = lines * f.getHeight();
			}
			f.dispose();
			return height;
		} else {
			// 2 extra pixels below the image for the underline
			return ((ImageItem) fItem).getImage().getHeight() + 2;
		}
	}

	protected int getPrefContentWidth(int height) {
		//  Ignore height, since the width is independent

		if (fItem.getType() == 0) {
			StringItem strItem = (StringItem) fItem;

			FontPeer f = getUnderlineFont(strItem);
			int width = f.getStringWidth(strItem.getText());
			f.dispose();
			return width;
		} else {
			// For Image item, width is just that of the image
			return ((ImageItem) fItem).getImage().getWidth();
		}
	}

	protected void paint(Graphics g, int w, int h){
		g.setColor(fDisplay.getColor(Display.COLOR_BACKGROUND));
		g.fillRect(0, 0, w, h);
		if (fItem.getType() == 0){
			paintString((StringItem) fItem, g, w, h);
		} else {
			// ImageItem
			paintImage((ImageItem) fItem, g, w, h);
		}
	}

	/**
	 * @param g The graphics context into which the item is to be painted
	 * @param h The Height of the area into which the item is to be painted
	 * @param w The Width of the area into which the item is to be painted
	 */
	protected void paintString(StringItem itemString, Graphics g,
		int w, int h){

		// The font is disposed after drawing, so the Font built from it refers to a deleted handle
		// afterwards.
		FontPeer f = getUnderlineFont(itemString);
		g.setFont(new Font(f));
		g.setColor(0, 0, 0);
		g.drawString(itemString.getText(), 0, 0, Graphics.TOP|Graphics.LEFT);
		f.dispose();
		
	}
	protected void paintImage(ImageItem itemImage, Graphics g,
	  int w, int h){

		// The image is clipped to all but the bottom 2 rows. The underline is then drawn on the
		// last row, h - 1.
		g.setClip(0, 0, w, h - 2);
		g.drawImage(itemImage.getImage(), 0, 0, Graphics.TOP|Graphics.LEFT);
		g.setClip(0, h - 2, w, h);
		g.drawLine(0, h - 1, w, h - 1);
  }
	
	Item getSelectedItem(){
		return fItem;
	}

  public int getLayout() {
      // LAYOUT_2 and LAYOUT_SHRINK are always added to the linked item's layout.
      return fItem.getLayout() | LAYOUT_2 | LAYOUT_SHRINK;
  }


}
