/*
 * Peer for a List screen whose only content is one ItemComponent wrapping a ChoiceComponent built
 * from the List's choice data. Layout, painting, hit testing, focus and scrolling all delegate to
 * that one component. Scrolling is judged by comparing the scroll offset and visible content
 * height with the component's preferred height.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

class ListPeer extends DisplayablePeer {
	ItemComponent fItemComponent;

    public ListPeer(Display d, List list, int x, int y, int width, int height) {
		super(d, list, x, y, width, height);
	}

	// did we scroll back
	boolean canScrollUp(){
		if (fContentScrollY > 0)
			return true;
		return false;
	}
	
	// are there more elements to scroll thru
	boolean canScrollDown(){
		// E.g. scroll offset 0, visible height 100 and preferred height 150 gives 100 < 150, so
		// more rows lie below.
		if (fContentScrollY + fContentBounds.height < fItemComponent.getPreferredHeight())
			return true;
		return false;
	}
	


	void createContents() {
		// The choice is laid out 6 pixels narrower than the device display. The wrapping
		// ChoiceGroup is a new unlabelled exclusive one, while the entries come from the List's
		// own choice.
		ChoiceComponent cc = new ChoiceComponent(null, ((List)fDisplayable).fChoice, Device.getDisplayWidth() - 6 );
		fItemComponent = new ItemComponent(this, new ChoiceGroup(null, Choice.EXCLUSIVE), cc);
	}
	
	void dispose(){
		super.dispose();
		if (fItemComponent != null) {
			fItemComponent.dispose();
			fItemComponent = null;
		}
	}

	int getContentHeight(){
		return fItemComponent.getPreferredHeight();
	}

	DisplayableComponent getLastContentPeer() {
		return fItemComponent;
	}

	DisplayableComponent getFirstContentPeer() {
		return fItemComponent;
	}

	DisplayableComponent getPeer(int x, int y){
		DisplayableComponent cc = super.getPeer(x, y);
		// Components claimed by the base class take precedence; any other point inside the content
		// area belongs to the list.
		if (cc != null) return cc;
		if (fContentBounds.contains(x, y))
			return fItemComponent;
		return null;
	}
	
	boolean isScrollable(){
		if (fItemComponent.getPreferredHeight() > fContentBounds.height)
			return true;
		return false;
	}
	


	void layoutContents() {
		fItemComponent.setBounds(0, 0, fContentBounds.width , fItemComponent.getPreferredHeight());
		setInitialFocus();
	}

	void paintContents(boolean drawBackground, boolean paintNow) {
		if (fDisposed) 
			return;
		if (paintNow)
			fGraphics.activate();

		if (drawBackground) {
					fGraphics.fData.fTranslateX = fContentBounds.x;
					fGraphics.fData.fTranslateY =  fContentBounds.y;
					fGraphics.setClip(0, 0, fContentBounds.width, fContentBounds.height);
					fGraphics.setColor( DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB );
					fGraphics.fillRect(0, 0, fContentBounds.width, fContentBounds.height);
		}
		
		// Translation and clip are set again so the item is painted relative to the content area
		// whether or not the background was drawn.
		fGraphics.fData.fTranslateX = fContentBounds.x;
		fGraphics.fData.fTranslateY =  fContentBounds.y;
		fGraphics.setClip(0, 0, fContentBounds.width, fContentBounds.height);
		fItemComponent.paint(fGraphics);

		if (paintNow)
			fGraphics.flush(fContentBounds);
	}
	
	void setInitialFocus() {
		if (fFocusComponent != null) {
			// An existing focus component is focused again; only devices that require initial
			// focus get the list focused from scratch, entering downward.
			traverse(fFocusComponent, 0, true);
		} else if (Device.getRequiresInitialFocus()) {
			traverse(fItemComponent, Canvas.DOWN, false);
		}	
	}
	
	DisplayableComponent getItem(Component current, int start) {
			// With a single focusable component, traversal starts on it and ends after it.
			return (current == null) ? fItemComponent : null;
	}
	

	void showContents() {
		fItemComponent.show();
	}
	
	void hideContents() {
		fItemComponent.hide();
	}
}
