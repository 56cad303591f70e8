package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

/**
 * Palm Alert Peer class 
 */
class PalmAlertPeer extends AlertPeer {
	
	//
	// Constants
	//
	
	static final int BORDER_PADDING = 6;
	static final int BORDER_WIDTH = 2;

	static final int PALM_ALERT_ICON_X_PADDING = 4;
	static final int PALM_ALERT_ICON_Y_PADDING = 1;

	static final int PALM_INFORMATION_ICON_RESOURCE_ID = 10004;
	static final int PALM_CONFIRMATION_ICON_RESOURCE_ID = 10005;
	static final int PALM_WARNING_ICON_RESOURCE_ID = 10006;
	static final int PALM_ERROR_ICON_RESOURCE_ID = 10007;
	/**
	 * Alarms have no icon of their own and reuse the information icon.
	 */
	static final int PALM_ALARM_ICON_RESOURCE_ID = PALM_INFORMATION_ICON_RESOURCE_ID;
	/**
	 * Marks "no icon"; paintComponents skips the icon while the ID holds this value.
	 */
	static final int NO_PALM_ICON_DEFINED = -1;

	static final int PALM_ALERT_PADDING = 25;
	/**
	 * Computed once when the class loads, from the display height at that time, so later
	 * setDisplaySize calls do not change it. A 160 pixel tall display gives 40.
	 */
	static final int MINIMUM_CONTENT_HEIGHT = Device.getDisplayHeight()/4;

	//
	// Variables
	//

	int fCurrentPalmIconID = NO_PALM_ICON_DEFINED;
	boolean fSizeInitialized = false;
	int fOriginalDisplayWidth;
	int fOriginalDisplayHeight;
	boolean fOriginalInputAreaStateIsOpen;


	/**
	 * Constructor sets the location and size values of the peer.
	 */
	public PalmAlertPeer(Display display, Alert alert, int x, int y, int width, int height) {
		super(display, alert, x, y, width, height);
	}

	TitleComponent generateTitleType() {
		return new AlertTitleComponent(this);
	}

	void setTitle(String title) {
		// A null or empty title does not reach the superclass; it clears any existing title and
		// lays out again.
		if (title != null && title.length() != 0) {
			super.setTitle(title);
		}
		else {
			if (fTitleComponent != null) {
				fTitleComponent.setTitle(null);
				layout(true);
				repaint();
			}
		}
	}

	/**
	 * Creates only the displayable peer, without the display size and
	 * input area changes done in create.
	 */
	void createDisplayablePeerOnly() {
		super.create();
	}
	
	void create() {
		// These colors are shared statics, so every peer painted while the alert is up uses the
		// alert colors until dispose sets the form colors back.
		DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB = DisplayPeer.COLOR_DISPLAYABLE_ALERT_BACKGROUND_RGB;
		DisplayPeer.COLOR_DISPLAYABLE_BORDER_RGB = DisplayPeer.COLOR_DISPLAYABLE_ALERT_BORDER_RGB;

		// Make the height and width values equal, using the shorter side of the display.
		if (Device.gHasHawkeye) {
			fOriginalDisplayWidth = Device.getDisplayWidth();
			fOriginalDisplayHeight = Device.getDisplayHeight();
			if (Device.isPortraitOrientation()) {
				// Squares the display on its shorter side, so portrait 160x220 becomes 160x160.
				Device.setDisplaySize(fOriginalDisplayWidth, fOriginalDisplayWidth);
			}
			else {
				Device.setDisplaySize(fOriginalDisplayHeight, fOriginalDisplayHeight);				
			}

			// Save the Input Area and Trigger state before changing it.
			fOriginalInputAreaStateIsOpen = Device.getInputAreaShown();
			boolean fOriginalInputTriggerEnabled = Device.getTriggerEnabled();
			Device.setInputAreaState(true, false);
			
			// When the input area was closed and its trigger enabled, this returns before the base
			// create runs.
			if ((fOriginalInputAreaStateIsOpen == false) && (fOriginalInputTriggerEnabled == true)) return;
		}
		super.create();
	}

	void disposeDisplayablePeerOnly() {
		super.dispose();
	}

	void dispose() {
		DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB = DisplayPeer.COLOR_DISPLAYABLE_FORM_BACKGROUND_RGB;
		DisplayPeer.COLOR_DISPLAYABLE_BORDER_RGB = DisplayPeer.COLOR_DISPLAYABLE_FORM_BORDER_RGB;
		
		if (Device.gHasHawkeye) {
			// Restore original height and width.
			Device.setDisplaySize(fOriginalDisplayWidth, fOriginalDisplayHeight);
			Device.setInputAreaState(fOriginalInputAreaStateIsOpen, true);
		}			
		super.dispose();
	}

	/**
	 * Paints the peer and its components onto the screen.
	 * @see javax.microedition.lcdui.ScreenPeer#paintComponents paintComponents
	 */
	void paintComponents() {

	    int originalColor = fGraphics.getColor();
	    fGraphics.fTranslateX = fX;
	    fGraphics.fTranslateY = fY;
	    
		fGraphics.setClip(0, 0, fWidth, fHeight);
		fGraphics.setColor(DisplayPeer.COLOR_DISPLAYABLE_BORDER_RGB);
		fGraphics.fillPlatformRoundRect(0, 0, fWidth, fHeight, 8, 8);
		
		// Background
		fGraphics.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
		// The background is inset by BORDER_WIDTH on each side, so a 160 wide peer gets a 156 wide
		// fill and the outer fill shows as a 2 pixel border.
		fGraphics.fillPlatformRoundRect(BORDER_WIDTH, BORDER_WIDTH, (fWidth - 2*BORDER_WIDTH), (fHeight - 2*BORDER_WIDTH), 8, 8);
	
		fGraphics.setColor(originalColor);

		if (fCurrentPalmIconID != NO_PALM_ICON_DEFINED) {
			// The icon sits 10 pixels right of the peer's left edge (6 + 4) and 7 pixels below the
			// content top (6 + 1).
			NativePainter.paintPalmIcon(fCurrentPalmIconID, fGraphics.fTranslateX + BORDER_PADDING + PALM_ALERT_ICON_X_PADDING, fContentBounds.y + BORDER_PADDING + PALM_ALERT_ICON_Y_PADDING);
		}

		super.paintComponents();
	}
	
	/*
	 * @see DisplayablePeer.paintContents(boolean clearBackground)
	 * 
	 * Gets the current rows and paints the entire form.
	 */
	void paintContents(boolean onlyRepaintChanges, boolean paintImmediately) {
		
		if (fDisposed)
			return;
		final Row[] rows = fRows;
		final int rowsLength = fRowsLength;
		if (rows == null)
			return;
		fGraphics.activate();
		fGraphics.fTranslateX = 0;
		// Translation is reset so the content bounds below are taken as absolute screen
		// coordinates.
		fGraphics.fTranslateY = 0;
		fGraphics.setClip(fContentBounds.x, fContentBounds.y, fContentBounds.width,
				fContentBounds.height);
		
		if (onlyRepaintChanges) {
			fGraphics.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
			fGraphics.fillRect(fContentBounds.x, fContentBounds.y, fContentBounds.width,
					fContentBounds.height);
		}
		for (int i = 0; i < rowsLength; i++) {
			/* call paintPeers on all visible rows */
			Row row = rows[i];
			if (row.isVisible(fContentScrollX, fContentScrollY, fContentBounds.width,
					fContentBounds.height))
				row.paintPeers(fGraphics);
		}

		/* now tell the canvas to flush */
		if (paintImmediately)
			fGraphics.flush(fContentBounds);
		
	}
	
	/**
	 * Layout components of the screen.
	 * 
	 * @param callSizeChanged indicates whether the application will be notified
	 *                that the form's size has changed.
	 * @see javax.microedition.lcdui.DisplayablePeer#layout(boolean) layout(callSizeChanged)
	 * 
	 * Basically allows us to control the size of the Palm_Confirmation pane (which is
	 * a modified form) to fit the content and not occupy the full screen size of
	 * the form.
	 */
	void layout(boolean callSizeChanged) {
		// Runs first so the icon ID matches the alert's current type before anything is measured
		// or painted.
		setTypeID();
		
		initializeContentBounds();
		layoutContents();
		
		// Only the first layout sets the height; later layouts keep it even if the content grows.
		if (!fSizeInitialized) { 
				// Re-size the form to what we really want.  We do this by changing offsets and heights.
				int heightOffset = Math.max(fLayoutHeight, MINIMUM_CONTENT_HEIGHT);
				
				// With a layout height of 30 and a minimum of 40, the offset starts at 40 before
				// the title, ticker and command heights are added.
				if (fTitleComponent != null) heightOffset += NativePainter.TITLE_MIN_HEIGHT;
				if (fTickerComponent != null) heightOffset += NativePainter.TICKER_MIN_HEIGHT;
				if ((fCommandComponent != null) || (fScrollBarComponent != null)) heightOffset += CommandComponent.MIN_HEIGHT;
				
				// Need to account for the borders around the alert.				
				heightOffset += BORDER_PADDING;
	
				if (heightOffset != fHeight) {
					// Anchors the alert to the bottom of the display. With a 160 high display, an
					// offset of 100 gives fY 60 and height 100, and an offset of 200 gives fY 0
					// and height 160.
					fY = Math.max(0, Device.getDisplayHeight() - heightOffset);
					fHeight = Math.min(heightOffset, Device.getDisplayHeight());
					initializeContentBounds();
				}
				fSizeInitialized = true;
		}
			
		// Need to layout the components again with the new sizes.
		fLayout.layoutComponents(this);

		if (callSizeChanged) {		
			// Notify the app that the available area for the displayable
			// has changed.
			fDisplayable.sizeChanged(fContentBounds.width, fContentBounds.height);
		}
	}
	
	/**
	 * Updates the indication icon of the peer from the alert's type and
	 * repaints the peer.
	 * 
	 * @see javax.microedition.lcdui.DisplayablePeer#incomingTypeChanged DisplayablePeer.incomingTypeChanged
	 */
	void changeType() {
		setTypeID();
		repaint();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.DisplayablePeer#incomingIndicatorChanged(boolean)
	 */
	void changeIndicator() {
		layout(true);
		repaint();
	}
	
	void createTitle() {
		fTitleComponent = generateTitleType();
	}
	
	void setTypeID() {

		AlertType type = ((Alert) fDisplayable).fType;

		if (type == AlertType.ALARM) 
			fCurrentPalmIconID = PALM_ALARM_ICON_RESOURCE_ID;
		else if (type == AlertType.INFO)
			fCurrentPalmIconID = PALM_INFORMATION_ICON_RESOURCE_ID;
		else if (type == AlertType.CONFIRMATION)
			fCurrentPalmIconID = PALM_CONFIRMATION_ICON_RESOURCE_ID;
		else if (type == AlertType.WARNING) 
			fCurrentPalmIconID = PALM_WARNING_ICON_RESOURCE_ID;
		else if (type == AlertType.ERROR)
			fCurrentPalmIconID = PALM_ERROR_ICON_RESOURCE_ID;
		else
			fCurrentPalmIconID = NO_PALM_ICON_DEFINED;
	}

}
