/*
 * Draws onto an Image through the SWT GC that the image owns, so several GraphicsImage objects on
 * one image share one GC and one color. Each overridden drawing and state method locks the shared
 * resource cache and calls ensureGraphics(this) before running the inherited Graphics code. Clip,
 * color, font and stroke settings are kept in this object's fields. _retarget copies them back
 * into the shared GC when another graphics on the same image drew on it last.
 */
package javax.microedition.lcdui;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

class GraphicsImage extends Graphics {
    /**
     * The monitor of this cache is the lock that every override below takes, so the cache's
     * bookkeeping and the drawing run one thread at a time.
     */
    private static ResourceCache   gResourceCache = ResourceCache.getDefault();
    /**
     * Only used to number instances for toString; the first GraphicsImage gets id 1.
     */
    private static int   gCounter = 0;
    
    private int          fId;
    private Image        fImage;
    /**
     * Creates a Graphics that draws on the GC of the given Image.
     */

GraphicsImage(Image anImage) {

    fId = ++gCounter;
    fImage = (Image) anImage;
    synchronized (gResourceCache) {
        gResourceCache.ensureImage(fImage);
        fImage._getSwtImage();  // force swt image creation
        // create a graphics on the swt image
        gResourceCache.ensureGraphics(this);
        // The clip starts as the whole image; for a 40x30 image that is 0,0,40,30. This is the
        // overriding setClip, which locks gResourceCache again; Java monitors are reentrant, so
        // the nested lock does not block.
        setClip(0,0,anImage.getWidth(),anImage.getHeight());
        // _init pushes the field defaults (black, default font, SOLID) into the image's GC through
        // the overriding setters.
        _init();
    }
}
/**
 * Each override below follows this pattern: lock the cache, call ensureGraphics(this), then
 * delegate to Graphics, which reaches the GC through _getSwtGC.
 */
public  void        clipRect(int x, int y, int width, int height) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.clipRect(x,y,width,height);
    }
}
public  void        drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawArc(x,y,width,height,startAngle,arcAngle);
    }
}
public  void        drawChar(char c, int x, int y, int anchor) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawChar(c,x,y,anchor);
    }
}
public  void        drawChars(char[] c, int offset, int length, int x, int y, int anchor) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawChars(c, offset, length,x,y,anchor);
    }
}
public  void        drawImage(Image image, int x, int y, int anchor) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawImage(image,x,y,anchor);
    }
}
public  void        drawLine(int x1, int y1, int x2, int y2) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawLine(x1,y1,x2,y2);
    }
}
public  void        drawRect(int x, int y, int width, int height) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawRect(x,y,width,height);
    }
}
public  void        drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawRoundRect(x,y,width,height,arcWidth,arcHeight);
    }
}
public  void        drawString(String string, int x, int y, int anchor) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawString(string,x,y,anchor);
    }
}
public  void        drawSubstring(String string, int offset, int length, int x, int y, int anchor) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.drawSubstring(string,offset,length,x,y,anchor);
    }
}
public  void        fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.fillArc(x,y,width,height,startAngle,arcAngle);
    }
}
public  void        fillRect(int x, int y, int width, int height) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.fillRect(x,y,width,height);
    }
}
public  void        fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.fillRoundRect(x,y,width,height,arcWidth,arcHeight);        
    }
}
public  void        setClip(int x, int y, int width, int height) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.setClip(x,y,width,height);
    }
}
public  void        setColor(int RGB) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.setColor(RGB);
    }
}
public  void        setColor(int r, int g, int b) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.setColor(r,g,b);
    }
}
public  void        setFont(Font font) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.setFont(font);
    }
}
public  void        setGrayScale(int value) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.setGrayScale(value);
    }
}
public  void        setStrokeStyle(int style) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.setStrokeStyle(style);
    }
}
/**
 * translate only changes the origin kept in Java, yet it still calls ensureGraphics like the
 * drawing methods.
 */
public  void        translate(int x, int y) {
    synchronized (gResourceCache) {
        gResourceCache.ensureGraphics(this);
        super.translate(x,y);
    }
}

/**
 * GraphicsImage package utilities
 */
Image   _getImage() {
    return fImage;
}
/**
 * The GC belongs to the image, not to this object, so its settings may have been left by another
 * graphics on the same image.
 */
GC   _getSwtGC() {
    return fImage._getSwtGC();
}
Color    _getSwtGCColor() {
    return fImage._getGCColor();
}
void     _setSwtGCColor(Color aValue) {
    fImage._setGCColor(aValue);
}

/**
 * Locks this object rather than the cache. setFont, setStrokeStyle and setColor below are the
 * overriding versions, so each also locks the cache and calls ensureGraphics. Marking this object
 * as the last graphics first makes any nested _retarget call return at once.
 */
synchronized void   _retarget() {
    if (this == fImage._getLastGraphics()) return; // already pointing to the GraphicsImage
    // the GC of the image was last used by another graphics; point to this one again
    fImage._setLastGraphics(this);
    // now set all other settings of the graphics context of the swt platform
    // with the settings kept by this graphics; the clip is absolute and the origin stays in Java
    _getSwtGC().setClipping(fClip.x, fClip.y, fClip.width, fClip.height);
    setFont(fFont);
    setStrokeStyle(fStrokeStyle);
    // setColor disposes the color stored on the image and installs a new one as the GC foreground.
    setColor(fColorRed,fColorGreen,fColorBlue);
}

/**
 * For debugging purpose.
 */
public String  toString() {
    // For example, the third instance gives javax.microedition.lcdui.GraphicsImage{3}.
    return getClass().getName() + "{" + fId + "}";   //$NON-NLS-1$ //$NON-NLS-2$
}
} // end of GraphicsImage implementation
