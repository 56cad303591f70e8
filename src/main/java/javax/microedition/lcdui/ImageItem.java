package javax.microedition.lcdui;

/**
 * 
 * Implements Item interface.  Contains images.
 * 
 * ImageItem is a layout directive (accepts LayoutStrings).
 */
public class ImageItem extends Item {
	
    /** The default layout LayoutString */
	public static final int  LAYOUT_DEFAULT = 0;
    /** The left layout LayoutString */
    public static final int  LAYOUT_LEFT = 1;
    /** The right layout LayoutString */
    public static final int  LAYOUT_RIGHT = 2;
    /** The center layout LayoutString */
    public static final int  LAYOUT_CENTER = 3;
    /** The newline before LayoutString */
    public static final int  LAYOUT_NEWLINE_BEFORE = 0x100;
    /** The newline after LayoutString */
    public static final int  LAYOUT_NEWLINE_AFTER = 0x200;

    
	private Image image;

	int layoutNumber;
	
	private String alternativeText;
	
	/**
	 * Constructor, creates ImageItem
	 */
	public ImageItem(String label, Image image,
			int layoutNumber, String alternativeText) {
		super(label);
		// Only immutable images or null are accepted, here and in setImage.
		if (image != null && image.isMutable())
			throw new IllegalArgumentException();
		checkValidity(layoutNumber);
		// The native peer is created first, and its handle is kept in Item.id for every later
		// native call.
		id = NativeImageItem.create(label, image);
		this.image = image;
		this.layoutNumber = layoutNumber;
		this.alternativeText = alternativeText;
	}

	public String getAltText() {
		return alternativeText;
	}
	
	public Image getImage() {
		return image;
	}

	public int getLayout() {
		return layoutNumber;
	}

	public void setAltText(String altText) {
		alternativeText = altText;
	}

	public void setLayout(int aLayout) {
		checkValidity(aLayout);
		layoutNumber = aLayout;
		// A layout change asks the form for a relayout with true. An image change passes false.
		if (container != null)
			container.itemsChanged(true);
	}
	
	public void setImage(Image anImage) {
		if (anImage != null && anImage.isMutable())
			throw new IllegalArgumentException();
		// The same reference skips the native update and the relayout.
		if (image == anImage) // no need to fuss
			return;
		image = anImage;
		NativeImageItem.setImage(id, anImage);
		if (container != null)
			container.itemsChanged(false);
	}
	
	/**
	 * Sets the on screen location
	 */
	void setLocation(int x, int y) {
		NativeImageItem.setLocation(id, x, y);
	}
	
	int getHeight() {
		return NativeImageItem.getHeight(id);
	}
	
	int getWidth() {
		return NativeImageItem.getWidth(id);
	}
		
	/**
	 * Checks that the layout is a valid combination of layout values
	 * @param aLayout mask of the possible layouts
	 * @exception IllegalArgumentException if the layout is not valid
	 */
	private void checkValidity(int aLayout) {
		// Bits 0x00-0xff must hold DEFAULT, LEFT, RIGHT or CENTER. Bits 0xf00 may hold only the
		// two newline flags, in any combination. For example, 0x301 is accepted and 0x401 is
		// rejected. Bits above 0xfff are not examined.
		if (aLayout == LAYOUT_DEFAULT)
			return;
		
		int horizontal = aLayout & 0xff;
		switch (horizontal)
		{
			case LAYOUT_DEFAULT :
			case LAYOUT_LEFT :
			case LAYOUT_RIGHT :
			case LAYOUT_CENTER :
				{
					int vertical = aLayout & 0xf00;
					if (vertical != LAYOUT_DEFAULT &&
						vertical != LAYOUT_NEWLINE_AFTER &&
						vertical != LAYOUT_NEWLINE_BEFORE && 
						vertical != (LAYOUT_NEWLINE_BEFORE | LAYOUT_NEWLINE_AFTER))
						
						throw new IllegalArgumentException();
					
					return;
				}
			default :
				throw new IllegalArgumentException();
		}
	}

	boolean isSelectable() {
		// Image items cannot receive selection.
		return false;
	}
}
