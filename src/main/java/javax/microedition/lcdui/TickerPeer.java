/*
 * Draws a scrolling ticker line and moves it one step each time the display's Animator calls run.
 * The scroll offset lives on the Ticker itself, so a new peer for the same Ticker continues from
 * the same place. The offset falls by fInc pixels each step. When the text has moved fully past
 * the left edge, the offset goes back to the right edge. computeThreshold must run again whenever
 * the text or the bounds change.
 */
package javax.microedition.lcdui;

class TickerPeer extends DisplayableComponent implements Runnable 
{
    static final int TICKER_TOTAL_V_PADDING = 4; 
    static final int TICKER_MIN_HEIGHT = Component.gFont.getHeight() + TICKER_TOTAL_V_PADDING;
    
    /**
     * Equals minus the text width: the offset at which the last pixel of the text has left the
     * view.
     */
    int fThreshold;
    
    // distance traveled before each iteration, in pixels.
    int fInc = 5;
    
    Ticker fTicker;
    Animator fAnimator;
    String fText;
    static final int STRING_Y = 1;

    public TickerPeer(DisplayablePeer displayablePeer, Ticker ticker)
    {
        super(displayablePeer);
        fText = ticker.getFormattedString();
        fTicker = ticker;
        
        fAnimator = Animator.getAnimator(fDisplayablePeer.fDisplay);

        ticker.fPeer = this;
        computeThreshold();
        fAnimator.add(this); 
    }

    /**
     * Scrolls the text by one step, wrapping around, and re-paints the ticker.
     */
    public void run()
    {
        // For a width of 100 and text 40 pixels wide, the offset goes 100, 95, … -40, and then
        // -45, which is below -40, resets it to 100.
        fTicker.fScrollOffset -= fInc;
        if(fTicker.fScrollOffset < fThreshold)
            fTicker.fScrollOffset = fWidth;
        repaint();	
    }

    private void computeThreshold()
    {
        fThreshold = -(getTextWidth());
        // A zero offset is taken as "not yet placed", so the text starts at the right edge. If
        // fWidth is still 0, setBounds places it later.
        if ( fTicker.fScrollOffset == 0 )
            fTicker.fScrollOffset = fWidth;
        
    }

    /**
     * Returns the width in pixels of the scrolling text.
     */
    int getTextWidth()
    {
        return Component.gFont.getStringWidth(fText);
    }

    void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
		computeThreshold();
    }

    void setString(String str)
    {    
    	if (!str.equals(fText)) 
    	{
			fText = str;
			computeThreshold();
		}
    }

    /**
     * Removing the peer from the animator stops run from being called; unlinking the Ticker ends
     * updates to this peer.
     */
    void dispose()
    {
        fTicker.fPeer = null;
        fAnimator.remove( this );
    }

    int getMinimumHeight()
    {
        return TICKER_MIN_HEIGHT;
    }

    int getMinimumWidth()
    {
        return 0;
    }

    void paint( Graphics g )
    {
        g.setColor(DisplayPeer.COLOR_TICKER_BACKGROUND);
        g.fillRect( 0, 0, fWidth, fHeight );
    
        g.setColor(DisplayPeer.COLOR_TICKER_FOREGROUND);
        g.setFont( Component.gFont );
        g.drawStringWithTabExpansion(fText, fTicker.fScrollOffset, STRING_Y, 0);
    }

    void update(Ticker ticker)
    {
        fTicker = ticker;
        fText = ticker.getFormattedString();
        computeThreshold();
    }
}
