package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.OS;
import com.ibm.ive.midp.Rectangle;

/**
 * Displayable implementation
 */
abstract class DisplayablePeer {
    
    boolean fShown;
	
    //Coordinates relative to the Display
    int fX, fY;
	DisplayableLayout fLayout;
	
	/** Display container of this displayable */
	Display fDisplay;
	
	/** The Displayable of which this is the implementation */
	Displayable fDisplayable;
		
	/** indicates if this implementation has been disposed */
	boolean fDisposed;

	//Coordinates relative to this peer
	int fWidth, fHeight;

	//Decorations
	TitleComponent fTitleComponent;
	TickerPeer fTickerComponent;
	CommandManager fCommandManager;
	ScrollBarComponent fScrollBarComponent;
	
	Graphics fGraphics;
	
	/**
	 * The components below this region (the command buttons and decorations)
	 */
	Rectangle fContentBounds;
	boolean fInvalidated = true;

	DisplayableComponent fFocusComponent;
	/* This flag is set when the contents of the screen have been
	 * directly scrolled.  This flag is immediately reset.
	 */
	boolean fScrolled = false;
	int fContentScrollY;
	int fContentScrollX;
	
	/**
	 * Get the displayable height
	 * 
	 * @return
	 */
	static int getDisplayableHeight(){
		return Device.getDisplayHeight();
	}
	
	/**
	 * Get the displayable width
	 * 
	 * @return
	 */
	static int getDisplayableWidth(){
		return Device.getDisplayWidth();
	}
	/**
	 * This initializer runs before the constructor body and before any subclass field is set, so
	 * an override of getRepaintRunnable must not read subclass state.
	 */
	Runnable fRepaintRunnable = getRepaintRunnable();
	/**
	 * Create a runnable that paints this peer
	 * 
	 * @return
	 */
	Runnable getRepaintRunnable() {
		return new Runnable() {
			public void run() {
				paint();
			}
		};
	}
	/**
	 * Construct a DisplayablePeer of given position, size and contents
	 * 
	 * @param display
	 * @param displayable
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public DisplayablePeer(Display display, Displayable displayable, int x, int y, int width, int height){
		fDisplay = display;
		fDisplayable = displayable;
		fX = x;
		fY = y;
		fWidth = width;
		fHeight = height;
		fLayout = new DisplayableLayout();
	}
	/**
	 * Create CommandManager
	 */
	void createCommandManager(){
		fCommandManager = new CommandManager(fDisplayable, this);
	}
	/**
	 * Create a platform specific peer
	 */
	void create(){
		// fInvalidated stays true from construction until the end of this method, so paint() and
		// layoutChanged() do nothing while the decorations and contents are still being built.
		fShown = false;
		fDisposed = false;
	
		createTicker();
		createTitle();
		createContents();
		createCommandManager();
		if(ScrollBarComponent.isAlwaysVisible())
			createScrollBar();
		
		//Decorations
		fLayout.layoutDecorations(this);
		// Decorations must be laid out before the components, because the content bounds are
		// whatever space the decorations leave.
		layout(true);

		setInitialFocus();
		// The graphics object is created only after layout; paint() cannot reach it before then
		// because fInvalidated is still true.
		createGraphics();
		fInvalidated = false;
	}
	/**
	 * If the screen has focus, set the initial focus
	 *
	 */
	void setInitialFocus(){
	}
	/**
	 * 
	 * Paint all the components and content
	 */
	void paint(){
		// Does nothing during create(), after dispose(), or before the graphics exist.
		if(fDisposed || fInvalidated) return;
		fGraphics.activate();
		
		// The origin is the peer's position on the display, and the whole peer is cleared to the
		// background before the components are drawn.
		fGraphics.fData.fTranslateX = fX;
		fGraphics.fData.fTranslateY = fY;
		fGraphics.setClip(0, 0, fWidth, fHeight);
		fGraphics.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
		fGraphics.fillRect(0, 0, fWidth, fHeight);
		paintComponents();
		fGraphics.flush();
	}
	/**
	 * Queue a repaint of all components
	 */
	void repaint(){
		Device.asyncExec(fRepaintRunnable);
	}
	/**
	 * Paint all the various components
	 */
	void paintComponents(){
		if(fTitleComponent != null){
			fTitleComponent.setOriginAndClip(fGraphics);
			fTitleComponent.paint(fGraphics);
		}
		if(fTickerComponent != null){
			fTickerComponent.setOriginAndClip(fGraphics);
			fTickerComponent.paint(fGraphics);
		}
		if(fScrollBarComponent != null){
			fScrollBarComponent.setOriginAndClip(fGraphics);
			fScrollBarComponent.paint(fGraphics);
		}
		fCommandManager.paintComponents(fGraphics);
		
		paintContents(false, false);
	}
	
	/**
	 * Update the scrollbar to reflect our true offset
	 */
	void updateScrollBar(){
		if(fScrollBarComponent == null) return;
		fScrollBarComponent.setValues(getContentHeight(), fContentScrollY, fContentBounds.height);
	}
	/**
	 * Layout all of the components
	 * @param sizeChanged whether the displayable should be notified of its content size
	 */
	void layout(boolean sizeChanged){
		fLayout.layoutComponents(this);
		initializeContentBounds();
		layoutContents();
		
		// type 0 is a canvas
		if(fDisplayable.getDisplayableType() != 0 && !ScrollBarComponent.isAlwaysVisible()){
			boolean scrollable = isScrollable();
			if(scrollable){
				if(fScrollBarComponent == null){
					createScrollBar();
					fLayout.layoutScrollBar(this);
					initializeContentBounds();
					// The displayable has just been told its new content size, so sizeChanged is
					// cleared to avoid a second notification below.
					fDisplayable.sizeChanged(fContentBounds.width, fContentBounds.height);
					sizeChanged = false;
				}
				updateScrollBar();
			}
			else if(!scrollable && fScrollBarComponent != null){
				fScrollBarComponent.dispose();
				fScrollBarComponent = null;
				fLayout.layoutScrollBar(this);
				initializeContentBounds();
				// Same as above: removing the scroll bar widens the content, and the size has
				// already been reported.
				fDisplayable.sizeChanged(fContentBounds.width, fContentBounds.height);
				sizeChanged = false;
			}
		}
		if(sizeChanged){
			int width = fContentBounds.width; 
			int height = fContentBounds.height;
			try{ 
				fDisplayable.sizeChanged(width, height); 
			}catch(Exception e){e.printStackTrace();}
		}
	}
	/**
	 * Layout content
	 */
	abstract void layoutContents();
	/**
	 * Paint the contents of the peer
	 */
	abstract void paintContents(boolean p0, boolean p1);
	/**
	 * An item component changed it's layout
	 * 
	 * @param peer
	 */
	void layoutChanged(ItemComponent peer){
		// Ignored while invalidated, that is, during create() or after dispose().
		if(fInvalidated) return;
		layout(false);
		repaintContents();
		updateScrollBar();
	}
	/**
	 * Answer true if the canvas can scroll up
	 * 
	 * @return
	 */
	boolean canScrollUp(){
		return false;
	}
	/**
	 * Answer true if the canvas can scroll down
	 * 
	 * @return
	 */
	boolean canScrollDown(){
		return false;
	}
	/**
	 * Create the content components
	 */
	void createContents(){}
	/**
	 * Create a title component
	 */
	void createTitle(){
		if(fDisplayable.fTitle != null && fDisplayable.fTitle.length() > 0)
			fTitleComponent = generateTitleType();
	}
	/**
	 * Create the graphics component
	 */
	void createGraphics(){
		fGraphics = new Graphics(this);
	}
	/**
	 * Create the ticker component
	 */
	void createTicker(){
		if(fDisplayable.fTicker != null)
			fTickerComponent = new TickerPeer(this, fDisplayable.fTicker);
	}
	/**
	 * Create a scrollbar component
	 */
	void createScrollBar(){
		fScrollBarComponent = new ScrollBarComponent(this);
	}
	/**
	 * Answer true if this type of displayable can be scrolled
	 * 
	 * @return
	 */
	boolean isScrollable(){
		return false;
	}
	/**
	 * Dispose peer specific resources
	 */
	void dispose(){
		//Can't draw anymore
		fInvalidated = true;
		fDisposed = true;
		fShown = false;
		// The displayable is told it is closing before its decorations and graphics are released.
		fDisplayable.isClosing(fDisplay);
		
		if (fTitleComponent != null) {
			fTitleComponent.dispose();
			fTitleComponent = null;
		}
		if (fTickerComponent != null) {
			fTickerComponent.dispose();
			fTickerComponent = null;
		}
		if (fScrollBarComponent != null) {
			fScrollBarComponent.dispose();
			fScrollBarComponent = null;
		}
		if (fGraphics != null) {
			fGraphics.dispose();
			fGraphics = null;
		}
		if (fCommandManager != null) {
			fCommandManager.dispose();
			// addCommand and removeCommand check for null, so they become no-ops after dispose.
			fCommandManager = null;
		}
	}
	/**
	 * Answer the width of this peer
	 * 
	 * @return
	 */
	int getWidth(){
		return fWidth;
	}
	/**
	 * Answer the height of this peer
	 * 
	 * @return
	 */
	int getHeight(){
		return fHeight;
	}
	/**
	 * Initialize the contents bound. Layout needs to have already setup
	 *	position/size of all the components
	 *
	 */
	void initializeContentBounds(){
	    fContentBounds = fLayout.getContentBounds(this);
	}
	/**
	 * Answer our parents display
	 * 
	 * @return
	 */
	Display getDisplay(){
		return fDisplay;
	}
	/**
	 * Answer true if this peer is a fullscreen canvas
	 * 
	 * @return
	 */
	boolean isFullScreenCanvasPeer(){
        if(this instanceof CanvasPeer && ((CanvasPeer)this).fFullScreen)
        	return true;
        return false;
    }
	/**
	 * Answer true if this peer is currently displayed
	 * 
	 * @return
	 */
	boolean isShown(){
	    // Being shown requires a completed show(), a valid peer, and a display that is not
	    // obscured.
	    if(fShown && !fInvalidated && !fDisplay.fPeer.isObscured())
			return true;
		return false;
	}
	/**
	 * Set a ticker on the displayable
	 * 
	 * @param ticker
	 */
	void setTicker(Ticker ticker){
		boolean fullscreen = isFullScreenCanvasPeer();
		if(ticker != null && !fullscreen){
			if(fTickerComponent == null){
				createTicker();
				// Assigned after createTicker() because createTicker reads fDisplayable.fTicker,
				// which may not hold this ticker.
				fTickerComponent.fTicker = ticker;
				layout(true);
				repaint();
			}
			else{
				if(fTitleComponent != null)
					fTitleComponent.repaint();
				fTickerComponent.update(ticker);
				fTickerComponent.repaint();
			}
		}
		else{
			if(fTickerComponent != null){
				fTickerComponent.dispose();
				fTickerComponent = null;
				// A full-screen canvas is not notified of a size change when the ticker is
				// removed.
				layout(!fullscreen);
				repaint();
			}
		}
	}
	/**
	 * Create a title component for our subclass
	 * 
	 * @return
	 */
	TitleComponent generateTitleType(){
		return new TitleComponent(this);
	}
	/**
	 * Set the title of the displayable
	 * 
	 * @param title
	 */
	void setTitle(String title){
		boolean fullscreen = isFullScreenCanvasPeer();
		if(title != null && title.length() != 0 && !fullscreen){
			if(fTitleComponent == null){
				fTitleComponent = generateTitleType();
				layout(true);
				repaint();
			}
			else {
				fTitleComponent.setTitle(title);
				fTitleComponent.repaint();
				if(fTickerComponent != null)
					fTickerComponent.repaint();
			}
		}
		else if(fTitleComponent != null){
			fTitleComponent.dispose();
			fTitleComponent = null;
			layout(!fullscreen);
			repaint();
		}
	}
	/**
	 * Add a command to the command handler
	 * 
	 * @param cmd
	 * @param priority
	 */
	public void addCommand(Command cmd, int priority) {
		if (fCommandManager != null)
			fCommandManager.addCommand(cmd, priority);
	}
	/**
	 * Remove a command from the command handler
	 * 
	 * @param cmd
	 * @param priority
	 */
	public void removeCommand(Command cmd, int priority) {
		if (fCommandManager != null)
			fCommandManager.removeCommand(cmd, priority);
	}
	/**
	 * Request that the shell be closed; does nothing by default
	 */
	void requestShellClose() {
	}
	/**
	 * Dispatch a command
	 * 
	 * @param cmd
	 */
	void dispatchCommand(Command cmd){
		fDisplayable.sendCommand(cmd);
	}
	/**
	 * Dispatch a command
	 * 
	 * @param index
	 */
	void dispatchCommand(int index){
		// The index counts from the start of the displayable's command vector.
		Command cmd = (Command) fDisplayable.fCommands.elementAt(index);
		dispatchCommand(cmd);
	}
	/**
	 * Dispatch an event that occured on this displayable
	 * 
	 * @param event
	 * @return
	 */
	boolean dispatchEvent(Event event){
		
		switch(event.fType){
		case -11: // hide
			if(fGraphics != null)
				fGraphics.reset();
			if(fFocusComponent != null)
				fFocusComponent.traverseOut();
			break;
		case -10: // show
			if(fGraphics != null)
				fGraphics.reset();
			setInitialFocus();
			if(isShown()){
				// Painted synchronously on show. A canvas also gets its own repaint request, since
				// its content is drawn by the application.
				Device.syncExec(fRepaintRunnable);
				if(fDisplayable.getDisplayableType() == 0)
					((Canvas)fDisplayable).repaint();
			}
			break;
		case -9:
		case -8:
		case -7:
			// Events -7 to -9 always go to the command manager.
			fCommandManager.dispatchEvent(event);
			break;
		case -3:
		case -2:
		case -1: // key events
			// Key events are ignored unless the peer is shown.
			if(isShown())
				return dispatchKeyEvent(event);
			break;
		}
		return false;
	}
	/**
	 * Answer a valid component peer to traverse to
	 * 
	 * @param peer leave context
	 * @param direction traverse direction
	 * @return
	 */
	DisplayableComponent getItem(Component peer, int direction){
		return null;
	}
	/**
	 * Answer the peer for the last content item
	 * 
	 * @return
	 */
	DisplayableComponent getLastContentPeer(){
		return null;
	}
	/**
	 * Answer the peer for the first content item
	 * 
	 * @return
	 */
	DisplayableComponent getFirstContentPeer(){
		return null;
	}
	/**
	 * Return the height of this component's contents
	 * 
	 * @return
	 */
	int getContentHeight(){
		return 0;
	}
	/**
	 * Scroll this displayable to the top
	 *
	 */
	boolean scrollToTop(){
		if(fContentScrollY == 0) return false;
		fContentScrollY = 0;
		repaintContents();
		if(fScrollBarComponent != null) fScrollBarComponent.repaint();
		return true;
	}
   /**
	 * Scroll this displayable by a certain amount
	 * 
	 * @param direction
	 * @param amount
	 * @return
	 */
	boolean scroll(int direction, int amount){
		// The direction argument is not read; the sign of amount gives the direction. Returns true
		// only if the offset changed.
		int old = fContentScrollY;
		int contentHeight = getContentHeight();
		if(contentHeight < fContentBounds.height)
			fContentScrollY = 0;
		else{
			fContentScrollY += amount;
			fContentScrollY = Math.max(0, fContentScrollY);
			// The offset is clamped to [0, contentHeight - viewHeight]. For example, content 500,
			// view 200, offset 250 and amount 100 gives min(300, 350) = 300.
			fContentScrollY = Math.min(contentHeight - fContentBounds.height, fContentScrollY);
		}
		if(old != fContentScrollY){
			scrollContents();
			if(isShown())
				repaintContents();
			if(fScrollBarComponent != null)
				fScrollBarComponent.setValues(contentHeight, fContentScrollY, fContentBounds.height);
			return true;
		}
		return false;
	}
	/**
	 * Scroll our contents
	 */
	void scrollContents(){}
	/**
	 * Get the visible rectangle of a component
	 * 
	 * @param peer
	 * @return
	 */
	int [] getVisibleRect(Component peer){
		//Handle scrolling
		int x = peer.fX - fContentScrollX + fContentBounds.x;
		// The peer's position in display coordinates: content origin plus peer offset minus
		// scroll.
		int y = peer.fY - fContentScrollY + fContentBounds.y;
		Rectangle bounds = new Rectangle(x, y, peer.fWidth, peer.fHeight);
		Rectangle intersection = fContentBounds.intersection(bounds);
		int [] visibleBounds = new int[4];
		//X
		visibleBounds[0] = peer.fX >= fContentScrollX ? 0 : fContentScrollX - peer.fX;
		//Y
		visibleBounds[1] = peer.fY >= fContentScrollY ? 0 : fContentScrollY - peer.fY;
		//Width
		visibleBounds[2] = intersection.width;
		//Height
		visibleBounds[3] = intersection.height;
		// When nothing of the peer is visible, all four values are zero.
		if(intersection.width == 0 || intersection.height == 0){
		    visibleBounds[0] = visibleBounds[1] = visibleBounds[2] = visibleBounds[3] = 0;
		}
		return visibleBounds;
	}
	/**
	 * Traverse to the next available component
	 * 
	 * @param peer
	 * @param direction
	 * @param handleScroll
	 */
	void traverse(final DisplayableComponent peer, final int direction,
            final boolean handleScroll){
	    traverse(peer, direction, handleScroll, -1, -1);
	}
	/**
	 * Do traversal
	 * 
	 * @param peer
	 * @param direction
	 * @param handleScroll
	 * @param x
	 * @param y
	 */
	void traverse(final DisplayableComponent peer, int direction, boolean handleScroll, int x, int y){
	    // A direction of 0 comes from a pointer press: only the given peer is tried, and the
	    // method stops if it refuses focus.
	    DisplayableComponent componentPeer = peer;
	    //Null means to break from the displayable
	    while(componentPeer != null){
	    	int[] visibleBounds = getVisibleRect(componentPeer);
			int width = Math.min(componentPeer.fWidth, fContentBounds.width);
			int height = Math.min(componentPeer.fHeight, fContentBounds.height);

			int delta = 0;
			// Scrolling is handled here only when the peer is partly hidden. Clearing handleScroll
			// stops ensureVisible from scrolling a second time below.
			if(handleScroll && visibleBounds[3] < height){
				switch (direction) {
				case 1:
				case 2:
					int bottom = componentPeer.fY + componentPeer.fHeight - fContentScrollY;
					if(bottom > fContentBounds.height >> 1){
						if(!componentPeer.hasFocus())
							handleScroll = false;
					}
					else{
						handleScroll = false;
						// The peer's bottom lies in the upper half of the view, so delta is
						// negative and moves the view back. For example, view 200 and bottom 80
						// give -120.
						delta = bottom - fContentBounds.height;
					}
					break;
				case 5:
				case 6:
					// The peer's top is visible, so its top is aligned with the top of the view.
					if(visibleBounds[1] == 0){
					    handleScroll = false;
						delta = componentPeer.fY - fContentScrollY;
						if(componentPeer == getLastContentPeer())
							delta = Math.max(0, componentPeer.fY + componentPeer.fHeight - fContentBounds.height - fContentScrollY);
					}
					break;
				}
			}
			if(delta != 0){
				scroll(0, delta);
				visibleBounds = getVisibleRect(componentPeer);
			}
			// The component gets the clipped size and the visible rectangle measured after any
			// scroll above.
			if(componentPeer.traverse(direction, width, height, visibleBounds, x, y)){
			    Component oldPeer = fFocusComponent;
				fFocusComponent = componentPeer;
				// type 2 is a form
				if(fDisplayable.getDisplayableType() == 2 && componentPeer instanceof ItemComponent)
					((Form)fDisplayable).fCurrentItem = ((ItemComponent)fFocusComponent).fItem;
				if(handleScroll && !fScrolled)
					ensureVisible(componentPeer, visibleBounds);
				if(oldPeer != componentPeer){
					if (oldPeer != null)
						oldPeer.traverseOut();
					fCommandManager.focusChanged(fFocusComponent, oldPeer);
					if(!fScrolled && fFocusComponent.getShowsFocus())
						fFocusComponent.repaint();
				}
				// fScrolled is a one-shot flag and is cleared whenever focus is accepted.
				fScrolled = false;
				return;
			}
	        if(direction == 0)
	        	return;
	        componentPeer = getItem(componentPeer, direction);
	        // After the first move, direction 1 continues as 2 and 6 continues as 5 for the
	        // following items.
	        if(direction == 1) direction = 2;
	        if(direction == 6) direction = 5;
	    }
	    //Commands next
		fCommandManager.traverse(direction, this);
	}
	/**
	 * Scroll to another component with a key press
	 * 
	 * @param direction
	 */
	void traverse(int direction) {
		if(fCommandManager.contains(fFocusComponent)){
			if(!fCommandManager.traverse(direction, this)){
				DisplayableComponent target;
				// When the commands cannot move any further, focus re-enters the content: the
				// first item from the menu bar, otherwise the last item.
				if(fCommandManager.isMenuBar(fFocusComponent))
					target = getFirstContentPeer();
				else
					target = getLastContentPeer();
				traverse(target, direction, true);
			}
		}
		else if(fFocusComponent != null)
			traverse(fFocusComponent, direction, true);
		else{
			DisplayableComponent peer = getItem(null, direction);
			traverse(peer, direction, true);
		}
	}
	/**
	 * Dispatch a key event
	 * 
	 * @param event
	 * @return
	 */
	boolean dispatchKeyEvent(Event event){
		// -1 key down, -2 key up, -3 key repeat
		if(event.fType == -1 || event.fType == -3){
			DisplayableComponent current = fFocusComponent;
			switch(event.fKeyCode){
				case -3:
					traverse(2);
					if(current != fFocusComponent) return true;
					return false;
				case -4:
					traverse(5);
					if(current != fFocusComponent) return true;
					return false;
				case -1:
					traverse(1);
					if(current != fFocusComponent) return true;
					return false;
				case -2:
					traverse(6);
					if(current != fFocusComponent) return true;
					return false;
			}
		}
		
		if(fFocusComponent != null){
			switch(event.fType){
				case -1:
					return fFocusComponent.keyPressed(event.fKeyCode);
				case -2:
					return fFocusComponent.keyReleased(event.fKeyCode);
				case -3:
					return fFocusComponent.keyRepeated(event.fKeyCode);
			}
		}
		return false;
	}
	/**
	 * Get the peer at the given display coordinates
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	DisplayableComponent getPeer(int x, int y){
		if(fTitleComponent != null && fTitleComponent.contains(x, y))
			return fTitleComponent;
		if(fTickerComponent != null && fTickerComponent.contains(x, y))
			return fTickerComponent;
		if(fScrollBarComponent != null && fScrollBarComponent.contains(x,y))
			return fScrollBarComponent;
		if(fCommandManager.contains(x,y))
			return fCommandManager.getComponent(x,y);
		return null;
	}
	/**
	 * Answer the maximum width available to a component
	 * 
	 * @param peer
	 * @return
	 */
	int getMaxWidth(DisplayableComponent peer){
		// Before the first layout there are no content bounds, so the full display width is used.
		return fContentBounds == null ? Device.getDisplayWidth() : fContentBounds.width;
	}
	/**
	 * Ensure the peer is visible on the screen
	 * 
	 * @param peer
	 * @param bounds
	 */
	void ensureVisible(Component peer, int [] bounds){
	    
		// Decorations and commands sit outside the scrolled content area, so they are never
		// scrolled into view.
		if(peer == fScrollBarComponent || peer == fTitleComponent ||
	        peer == fTickerComponent || fCommandManager.contains(peer))
	    	return;
	    
		int y = peer.fY + bounds[1];
		int height = Math.min(fContentBounds.height, Math.max(0, bounds[3]));
		int delta = 0;
		if(y < fContentScrollY)
			delta =  y - fContentScrollY;
		else{
            if(y + height > fContentScrollY + fContentBounds.height)
				delta = (y + height) - (fContentScrollY + fContentBounds.height);
		}
		
		if(delta != 0){
			// Each call scrolls by at most half the view height. For example, view 200 and a
			// needed 250 scrolls by 100.
			if(delta > 0)
				delta = Math.min(delta, fContentBounds.height >> 1);
			else delta = Math.max(delta, -(fContentBounds.height >> 1));
			scroll(0, delta);
				
		}
	}
	/**
	 * Repaint the contents of the peer
	 */
	void repaintContents(){
		Device.asyncExec(new Runnable() {
			public void run() {
				// Checked when the runnable runs, not when it is queued, since the peer may have
				// been hidden or disposed in between.
				if (isShown()) {
					paintContents(true, true);
				}
			}
		});
	}
	/**
	 * Return the x of the component, relative to it's origin
	 * 
	 * @param peer
	 * @param x
	 * @return
	 */
	int getComponentX(Component peer, int x){
		if(peer == fScrollBarComponent || peer == fTitleComponent || peer == fTickerComponent)
			return x - peer.fX;
		if(fCommandManager.contains(peer))
			return x - peer.fX;
		// Content peers are offset by the content origin and by the scroll. For example, y 150,
		// bounds.y 30, scroll 100 and peer.fY 200 give 20.
		return x - fContentBounds.x + fContentScrollX - peer.fX;
	}
	/**
	 * Return the y of the component, relative to it's origin
	 * 
	 * @param peer
	 * @param y
	 * @return
	 */
	int getComponentY(Component peer, int y){
		if(peer == fScrollBarComponent || peer == fTitleComponent || peer == fTickerComponent)
			return y - peer.fY;
		if(fCommandManager.contains(peer))
			return y - peer.fY;
		return y - fContentBounds.y + fContentScrollY - peer.fY;
	}
	/**
	 * dispatch pointer event
	 * 
	 * @param event
	 * @return
	 */
	boolean dispatchPointerEvent(Event event){
		// -5 pointer up
		if (event.fType == -5){
			if (fFocusComponent != null)
				return fFocusComponent.pointerReleased(getComponentX(fFocusComponent, event.fX), getComponentY(fFocusComponent, event.fY));
			return false;
		 } 
		// -6 pointer drag
		if(event.fType == -6){
			if (fFocusComponent != null) {
				return fFocusComponent.pointerDragged(getComponentX(fFocusComponent, event.fX), getComponentY(fFocusComponent, event.fY));
			}
		} else {
			DisplayableComponent peer = getPeer(event.fX, event.fY);
			// A press on a different peer moves focus there with direction 0, passing the press
			// point, before pointerPressed below.
			if (fFocusComponent != peer && peer != null)
				traverse(peer, 0, true, getComponentX(peer, event.fX), getComponentY(peer, event.fY));
		}
		if (fFocusComponent != null) {
			return fFocusComponent.pointerPressed(getComponentX(fFocusComponent, event.fX), getComponentY(fFocusComponent, event.fY));
		}
		return false;
	}
	/**
	 * Answer the graphics object for this peer.
	 */
	public Graphics getGraphics() {
		return fGraphics;
	}
	/**
	 * Resize the peer
	 * 
	 * @param width
	 * @param height
	 */
	public void resize(int width, int height){
		if(fDisposed || width <= 0 || height <= 0) return;
		//Nothing to do
		if(width == fWidth && height == fHeight)
			return;
        
		int oldHeight = fHeight;
		fWidth = width;
		fHeight = height;
		// The new bounds are stored even while hidden. Layout and scroll adjustment happen only
		// when shown.
		initializeContentBounds();
		if(!isShown()) return;
		// The content height is read after layout(true) has updated it.
		layout(true);
		int contentHeight = getContentHeight();
		int delta = height - oldHeight;
		if(delta > 0){
			int maxScrollDelta = contentHeight - fContentBounds.height - fContentScrollY;
			// Growing the view pulls the offset back so no blank space is left below the content.
			// For example, delta 100, content 600, view 350 and scroll 200 give maxScrollDelta 50,
			// so scroll becomes 150.
			if(fContentScrollY > 0 && maxScrollDelta < delta)
				fContentScrollY = Math.max(0, fContentScrollY - (delta - maxScrollDelta));
		}
		if(fGraphics != null)
			fGraphics.resetClipRestriction();
		
		if(fScrollBarComponent != null)
			fScrollBarComponent.setValues(contentHeight, fContentScrollY, fContentBounds.height);
        repaint();
	}
	void displayCommandMenu(boolean show){
		fCommandManager.displayCommandMenu(show);
	}
	/**
	 * Show all the components and contents asynchronously
	 */	
	void show(){
		Device.postRunnable(new Runnable() {
				public void run() {
					// The peer may be disposed before this posted runnable runs.
					if(fDisposed) return;
					if (fTitleComponent != null) {
						fTitleComponent.show();
					}
					if (fTickerComponent != null) {
						fTickerComponent.show();
					}
					
					if (fCommandManager != null) {
						fCommandManager.show();
					}
					if (fScrollBarComponent != null) {
						fScrollBarComponent.show();
					}
					fDisplayable.isOpening(fDisplay);
					// fShown becomes true only after the decorations are shown and the displayable
					// is told it is opening, so isShown() is false until then.
					fShown = true;
					showContents();
					OS.InvalidateRect(fDisplay.fPeer.fHandle, false);
				}
		});
	}
	void hide(){
		//We can immediately hide these
		if (fTitleComponent != null) 
			fTitleComponent.hide();
		if (fTickerComponent != null) 
			fTickerComponent.hide();
		if (fCommandManager != null)
			fCommandManager.hide();
		if (fScrollBarComponent != null)
			fScrollBarComponent.hide();
		hideContents();
	}
	void showContents(){}
	void hideContents(){}
	/**
	 * Answer this peers graphics object
	 */
	public Graphics getContentGraphics(){
		return fGraphics;
	}
	/**
	 * Answer the window handle of this peer's display.
	 */
	public int getWindowHandle() {
		return fDisplay.fPeer.fHandle;
	}
	/**
	 * Answer a thread safe graphics object for this peer.
	 */
	public GraphicsThreadsafe getDisplayGraphics() {
		return new GraphicsThreadsafe(this);
	}
}
