package javax.microedition.lcdui;

/**
 * A Displayable with a title and an optional ticker.
 */
public abstract class Screen extends Displayable {	
	
	private String title;
	private Ticker ticker = null;


    Screen() {}
	/**
	 * Construct a <code>Screen</code> object with the given title.
	 *
	 */
	Screen(String title) {
		setTitle(title);	
	}
	
	/**
	 * Returns the ticker
	 */
	public Ticker getTicker() {
	  return ticker;
	}
	
	/** 
	 * Returns the title of this Screen. 
	 */
	public String getTitle() {
		return title;
	}
	
	public void setTicker(Ticker newTicker) {
        // Setting the same ticker again, including null twice, does nothing.
        if(newTicker == ticker)
            return;
        if(ticker != null){
            // The old ticker is stopped before the native ticker is removed or replaced.
            ticker.stop();
        }
		if (newTicker == null){
			NativeScreen.removeTicker(id);
		}else{
			NativeScreen.setTicker(id);
		}
		ticker = newTicker;	
		// A ticker set on a shown screen starts at once; otherwise it starts when the screen is shown.
		if (ticker != null && isShown()) {
			ticker.setScreenId(id);
			ticker.registerToShow();
		}
    }
	
	/**
	 * Sets the title of the Screen
	 * to the specified string.

    * @param title  the new title */

	public void setTitle(String title) {
		this.title = title;
	    // The native title is updated at once, even when it is null.
	    NativeScreen.setTitle(id, title);
	}
	
	void registerToShow(){
		// A null title is shown as an empty one
		if(title != null)
		    NativeScreen.setTitle(id, title);
		else
            NativeScreen.setTitle(id, "");
	    super.registerToShow();
	    // The ticker gets the screen id before it registers, so it can find this screen's ticker
	    // label.
	    if(ticker != null){
	        ticker.setScreenId(id);
	        ticker.registerToShow();
	    }
	}
	
    void dismiss(){
		if( ticker != null ){
			// The ticker is hidden before the screen itself is dismissed.
			ticker.hide();
		}
		super.dismiss();
	}


}
