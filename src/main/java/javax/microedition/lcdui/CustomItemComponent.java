/*
 * Positions a Graphics origin and clip over a custom item inside a scrolled content area, and
 * repaints part of that item on screen. repaintItemPeer drives the sequence. It sets the
 * whole-item origin for the border and resets the clip restriction. It then sets an origin inset
 * by 2 pixels, with the caller's clip, for the content, and finally flushes the item's screen
 * rectangle. Both setOriginAndClip overloads zero the existing translation first, so all positions
 * are computed absolutely from the content bounds.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Rectangle;

class CustomItemComponent extends ItemComponent {

      //-----------------------------------------------------------------
   // Constructors
   //-----------------------------------------------------------------
   
   CustomItemComponent(DisplayablePeer displayablePeer, Item item, ItemPeer peer) {
      super(displayablePeer, item, peer);
	}


      //-----------------------------------------------------------------
   // Methods
   //-----------------------------------------------------------------

   void setOriginAndClip(Graphics g, Component c, int x, int y, int w, int h) {
      Rectangle cb = fDisplayablePeer.fContentBounds;

      g.fData.fTranslateX = 0;
      g.fData.fTranslateY = 0;
      int x1 = cb.x + fX + c.fX - fDisplayablePeer.fContentScrollX + 2;
      int y1 = cb.y + fY + c.fY - fDisplayablePeer.fContentScrollY + 2;
      int x2 = Math.min(x1 + c.fWidth, cb.x + cb.width);
      int y2 = Math.min(y1 + c.fHeight, cb.y + cb.height);

      int cx = x1 + x;
      int cy = y1 + y;
      int cw = Math.max(0, Math.min(x2 - cx, x2 - cb.x)) - 4;
      int ch = Math.max(0, Math.min(y2 - cy, y2 - cb.y)) - 4;
        
        
      // The clip width is 4 less than the width of the component,
      // unless the item content is less than that, in which case
      // it is 2 less than the width of the item content.
      if ( ch < fItemPeer.fHeight - 4 )
         ch = ch + 2;
      if ( cw < fItemPeer.fWidth - 4 )
         cw = cw + 2;

      g.restrictClip(Math.max(cx, cb.x), Math.max(cy, cb.y), cw, ch);

      g.translate(x1, y1);
      g.setClip(x, y, w, h);
   }

   /**
    * Same positioning without the border inset, clipping to the whole component so the border can
    * be drawn from 0,0.
    */
   void setOriginAndClip(Graphics g, Component c) {
      Rectangle cb = fDisplayablePeer.fContentBounds;

      g.fData.fTranslateX = 0;
      g.fData.fTranslateY = 0;
      int x1 = cb.x + fX + c.fX - fDisplayablePeer.fContentScrollX;
      int y1 = cb.y + fY + c.fY - fDisplayablePeer.fContentScrollY;
      int x2 = Math.min(x1 + c.fWidth, cb.x + cb.width);
      int y2 = Math.min(y1 + c.fHeight, cb.y + cb.height);

      int cx = x1;
      int cy = y1;
      int cw = Math.max(0, Math.min(x2 - cx, x2 - cb.x));
      int ch = Math.max(0, Math.min(y2 - cy, y2 - cb.y));

      g.restrictClip(Math.max(cx, cb.x), Math.max(cy, cb.y), cw, ch);

      g.translate(x1, y1);
      g.setClip(0, 0, c.fWidth, c.fHeight);
   }

    void repaintItemPeer(int x, int y, int w, int h) {
	
        // Nothing is drawn or flushed while the displayable is hidden.
        if ( !fDisplayablePeer.isShown() )
        	return;

        Rectangle cb = fDisplayablePeer.fContentBounds;

        Graphics g = fDisplayablePeer.getContentGraphics();
        g.activate();

        setOriginAndClip(g, fItemPeer);

        ((CustomItemPeer)fItemPeer).paintBorder(g);

        // The restriction is reset after each pass so the next setOriginAndClip starts from the
        // unrestricted content graphics.
        g.resetClipRestriction();

        setOriginAndClip(g, fItemPeer, x, y, w, h);

		((CustomItemPeer)fItemPeer).paintContent(g);

        g.resetClipRestriction();

        // The flushed rectangle is the item's full screen area without the inset, so both the
        // border and the content updates reach the display.
        g.flush(cb.x + fX + fItemPeer.fX - fDisplayablePeer.fContentScrollX, cb.y + fY + fItemPeer.fY - fDisplayablePeer.fContentScrollY,
                fItemPeer.fWidth, fItemPeer.fHeight);		
    }

  
}
