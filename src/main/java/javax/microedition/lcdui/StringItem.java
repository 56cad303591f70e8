package javax.microedition.lcdui;

public class StringItem extends Item {
	
	private String text;

	/**
	 * The font of the text, or null for the default font.
	 */
	Font font;

	public StringItem ( String label, String text) {
		super(label);
		this.text = text;
		// The native peer is created after the text is stored.
		id = NativeStringItem.create(label, text);
	}

	/**
	 * Gets the text contents of the <code>StringItem</code>
	 */
    
	public String getText() {
		return text;
	}
	
	/**
	 * Sets the text of the <code>StringItem</code>

	 */
	
	public void setText(String text) {
		// Do nothing if no change in value
		if ( ( (this.text == null) && (text == null) ) || 
				((this.text != null) && this.text.equals(text)))
				return;
		
		this.text = text;
		NativeStringItem.setText(id, text);
		// Setting new text notifies the container, if any.
		if(container != null)
		    container.itemsChanged(true);
	}

	/**
	 * Sets the font of the text; null is the default font.
	 */
	public void setFont(Font font) {
		this.font = font;
		NativeStringItem.setFont(id, font);
		if(container != null)
		    container.itemsChanged(true);
	}

	void setLocation(int x, int y){
	    NativeStringItem.setLocation(id, x, y);
	}

	int getWidth(){
	    return NativeStringItem.getWidth(id);
	}
	int getHeight(){
	    return NativeStringItem.getHeight(id);
	}
	
	boolean isSelectable(){
	    // findItem skips string items, so they never get focus during traversal.
	    return false;
	}	
}
