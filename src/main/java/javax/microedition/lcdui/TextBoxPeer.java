package javax.microedition.lcdui;

/**
 * Peer for a TextBox. Its whole content area is one ItemComponent holding a TextField that edits
 * the TextBox's own TextImpl.
 */
class TextBoxPeer extends DisplayablePeer
{
    ItemComponent fItemComponent;

    public TextBoxPeer(Display display, TextBox displayable, int width, int height, int x, int y)
    {
        super(display, displayable, width, height, x, y);
    }
    
    /**
     * Create the contents of this TextBox
     */
    void createContents()
    {
        TextImpl     textImpl = ((TextBox)fDisplayable).fText;
        TextField    textField = new TextField(null, textImpl.getString(), 
                                                textImpl.getMaxSize(), textImpl.getConstraints());
        // Shares the TextBox's TextImpl with the field, so edits made through the native control
        // show up in the TextBox's contents.
        textField.fText = textImpl;
        textField.fScreen = (Screen)fDisplayable;
        TextPeer textPeer = new TextPeer(textField, textImpl, TextPeer.TEXTBOX_TYPE);

        fItemComponent = new ItemComponent(this, textField, textPeer);
    }

    void dispose()
    {
        super.dispose();
        if (fItemComponent != null)
        {
            fItemComponent.dispose();
            fItemComponent = null;
        }
    }

    void layoutContents()
    {
        // Sets the stored preferred height back to -1 so that the height used below is worked out
        // again for the current content width.
        fItemComponent.fPreferredHeight = -1;
        fItemComponent.setBounds(0, 0, fContentBounds.width, fItemComponent.getPreferredHeight());
        setInitialFocus();
    }
    
    /**
     * Paint the contents of this TextBox
     */
    void paintContents(boolean clearFirst, boolean flush)
    {
        if (fDisposed)
            return;

        if (flush)
            fGraphics.activate();

        if (clearFirst)
        {
            // The translation is set before the clip so the clip and fill use content-area
            // coordinates, where (0,0) is the top-left of the content bounds.
            fGraphics.fData.fTranslateX = fContentBounds.x;
            fGraphics.fData.fTranslateY = fContentBounds.y;
            fGraphics.setClip(0, 0, fContentBounds.width, fContentBounds.height);
            fGraphics.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
            fGraphics.fillRect(0, 0, fContentBounds.width, fContentBounds.height);
        }

        // This is repeated outside the clearing branch because the item must always paint relative
        // to the content area, even when nothing is cleared.
        fGraphics.fData.fTranslateX = fContentBounds.x;
        fGraphics.fData.fTranslateY = fContentBounds.y;
        fGraphics.setClip(0, 0, fContentBounds.width, fContentBounds.height);

        fItemComponent.paint(fGraphics);

        if (flush)
            fGraphics.flush(fContentBounds);
    }
    
    /**
     * Set the peer which has the initial input focus
     */
    void setInitialFocus()
    {
        // Set the initial focus (if there is one)
        if (fFocusComponent != null)
        {
            traverse(fFocusComponent, 0, true);
        }
        else
        {
            // With no earlier focus, focus enters the single item as if arriving from above.
            traverse(fItemComponent, Canvas.DOWN, false);
        }
    }

    /**
     * Whether the contents are scrolled down from the top
     */
    boolean canScrollUp()
    {
        if (fContentScrollY > 0)
            return true;
        else
            return false;
    }

    /**
     * Whether more contents lie below the visible area
     */
    boolean canScrollDown()
    {
        // Example: scroll 0, visible height 100, preferred height 150 gives 0 + 100 < 150, so more
        // content lies below.
        if (fContentScrollY + fContentBounds.height < fItemComponent.getPreferredHeight())
            return true;
        else
            return false;
    }
    
    /**
     * Get the preferred height of the contents
     */
    int getContentHeight()
    {
        return fItemComponent.getPreferredHeight();
    }

    /**
     * Get the peer which is last in the traversal this TextBox
     */
    DisplayableComponent getLastContentPeer()
    {
        return fItemComponent;
    }

    /**
     * Get the peer which is first in the traversal this TextBox
     */
    DisplayableComponent getFirstContentPeer()
    {
        return fItemComponent;
    }

    /**
     * Get the peer at existing at a given location
     */
    DisplayableComponent getPeer(int x, int y)
    {
        // Peers found by the superclass come first; any other point inside the content bounds
        // belongs to the single item.
        DisplayableComponent item = super.getPeer(x,y);

        if ( item != null )
            return item;
        else if ( fContentBounds.contains(x, y) )
        {
            return fItemComponent;
        }
        else
        {
            return null;
        }
    }


    boolean isScrollable()
    {
        if (fItemComponent.getPreferredHeight() > fContentBounds.height)
            return true;
        else
            return false;
    }
    
    void showContents()
    {
        fItemComponent.show();
    }

    void hideContents()
    {
        fItemComponent.hide();
    }
}
