package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Draws through an SWT GC supplied by a subclass; it keeps its own color, font, clip, origin and
 * stroke style so they can be pushed to the GC again.
 */
public class Graphics {

/**
 * Text properties
 */
public static final int HCENTER = 0x01;        // anchor point relative to text bounding box
public static final int VCENTER = 0x02;        
public static final int LEFT = 0x04;
public static final int RIGHT = 0x08;
public static final int TOP = 0x10;
public static final int BOTTOM = 0x20;
public static final int BASELINE = 0x40;
public static final int DOTTED = 0x01;        // also shapes
public static final int SOLID = 0x00;

private static org.eclipse.swt.widgets.Display   gDisplay = NativeLcdUIImpl.swtDisplay;
private static ResourceCache   gResourceCache = ResourceCache.getDefault();

// swt font matching fFont
org.eclipse.swt.graphics.Font fSwtFont; 
    
// color and dimensions
int fColorRed=0, fColorGreen=0, fColorBlue=0;
/**
 * Held in absolute GC coordinates (origin already added). It starts empty, so subclasses must call
 * setClip before drawing.
 */
Rectangle fClip = new Rectangle(0,0,0,0);
Font fFont = Font.getDefaultFont();
Point fOrigin = new Point(0,0);
int fStrokeStyle = SOLID;

Graphics() {
    
}
public  void        clipRect(int x, int y, int width, int height) {
    // Origin is added so the new rectangle is compared in the same absolute space as fClip; the
    // clip can only shrink here.
    fClip = fClip.intersection(new Rectangle(x+fOrigin.x,y+fOrigin.y,width,height));
    _getSwtGC().setClipping(fClip.x,fClip.y,fClip.width,fClip.height);
}
public  void        drawArc(int x, int y, int w, int h, int startAngle, int angle) {
    // zero width or height does nothing
    if ((w == 0) || (h == 0)) return;
    // A zero sweep still marks one pixel at the center, e.g. x=0,y=0,w=10,h=6 gives (5,3).
    if (angle == 0) {
        // draw a point in the center
        int x1 = x + fOrigin.x + w/2;
        int y1 = y + fOrigin.y + h/2;
        _getSwtGC().drawLine(x1,y1,x1,y1);
    } else {
        // Moves negative starts into range, e.g. -90 becomes 270. Starts below -360 stay negative:
        // -450 gives -90.
        _getSwtGC().drawArc(x + fOrigin.x,y + fOrigin.y,w,h,(startAngle+360) % 360,angle);
    }
}

public  void        drawChar(char character, int x, int y, int anchor) {
    drawChars(new char[]{character}, 0, 1, x, y, anchor);
}

public  void        drawChars(char[] charArray, int startIndex, int len, int x, int y, int anchor) {
    if (charArray == null) throw new NullPointerException();
    // Written as len <= length - startIndex rather than startIndex + len <= length, so a huge len
    // cannot overflow into a passing check. Length 5, start 3: len 2 passes, len 3 throws.
    if ((startIndex >= 0 ) && (len >= 0) && (len <= charArray.length - startIndex)) {
        String string = new String(charArray,startIndex,len);
        drawString(string,x,y,anchor);
    } else {    // indexes are outside the array
        throw new ArrayIndexOutOfBoundsException();
    }
}

/**
 * Draws the specified Image into a Graphics Context, using the position
 * (x, y) as the position of the Image anchor point.
 *
 * @param image the Image object to be drawn; if null a NullPointerException is thrown.
 * @param x The x coordinate of the anchor point
 * @param y The y coordinate of the anchor point
 * @param anchor The anchor point for positioning the image. If set to 0,
 * TOP|LEFT is used; if it has no horizontal or no vertical anchor point,
 * an IllegalArgumentException is thrown.
 *
 * @see javax.microedition.lcdui.Image
 */        
public  void        drawImage(Image image, int x, int y, int anchor) {
    // Holding the cache lock keeps the image's SWT resources in place between ensureImage and the
    // actual draw.
    synchronized (gResourceCache) {
        gResourceCache.ensureImage(image);
        _drawImage(image,x,y,anchor);
    }
}
/**
 * Draws a region of an image, transformed as a Sprite's frame is (Sprite.TRANS_*), with the
 * anchor point of the result at (x_dest, y_dest).
 */
public  void        drawRegion(Image src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
    drawImage(Image.createImage(src, x_src, y_src, width, height, transform), x_dest, y_dest, anchor);
}
private void _drawImage(Image image, int x, int y, int anchor) {
    if (image == null) throw new NullPointerException("Image is null");
    // 20 is TOP|LEFT (0x10|0x04). Images accept VCENTER but not BASELINE.
    if (anchor == 0) anchor = 20; // default TOP | LEFT
    else _checkValidity(anchor);
    
    int posX = x + fOrigin.x;
    int posY = y + fOrigin.y;
    org.eclipse.swt.graphics.Image anImage = image._getSwtImage();
    // recalculate anchor position
    if ((anchor & HCENTER) != 0) posX = posX - image.getWidth()/2;
    else if ((anchor & RIGHT) != 0) posX = posX - image.getWidth();
    
    // BOTTOM wins over VCENTER and HCENTER wins over RIGHT. A 40x20 image at (100,50) with
    // HCENTER|BOTTOM lands at (80,30).
    if ((anchor & BOTTOM) != 0) posY = posY - image.getHeight();
    else if ((anchor & VCENTER) != 0) posY = posY - image.getHeight()/2;
    _getSwtGC().drawImage(anImage,posX,posY);    
}

public  void        drawLine(int x1, int y1, int x2, int y2) {
    // The second call draws the single pixel at (x2,y2), so both endpoints are always painted.
    _getSwtGC().drawLine(x1+fOrigin.x, y1+fOrigin.y, x2+fOrigin.x, y2+fOrigin.y);
    // also draw the end point x2,y2
    _getSwtGC().drawLine(x2+fOrigin.x, y2+fOrigin.y, x2+fOrigin.x, y2+fOrigin.y);
}

public  void        drawRect(int x, int y, int w, int h) {
    _getSwtGC().drawRectangle(x + fOrigin.x, y + fOrigin.y, w, h);
}

public  void        drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
    _getSwtGC().drawRoundRectangle(x + fOrigin.x,y + fOrigin.y, w, h, arcW, arcH);
}

public  void        drawString(String aString, int x, int y, int anchor) {
    // The anchor is checked before the null string, so a bad anchor throws
    // IllegalArgumentException even when aString is null.
    if (anchor == 0) anchor = 20;       // defaults to TOP|LEFT
    else anchor = _checkValidityForString(anchor);
                                                
    if (aString == null) throw new NullPointerException();
    int posX = x + fOrigin.x;
    int posY = y + fOrigin.y;
    
    Font currentFont = (getFont() == null)? Font.getDefaultFont() : getFont(); 
    
    int stringWidth=0, stringHeight=0;
    // An underlined font always needs width and height for the underline. Otherwise each is
    // measured only when the anchor uses it.
    if (currentFont.isUnderlined()) {
        stringWidth = currentFont.stringWidth(aString);
        stringHeight = currentFont.getHeight();
    }
    else {
        if ((anchor & HCENTER) !=0 || (anchor & RIGHT) !=0) {
            stringWidth = currentFont.stringWidth(aString);
        }
        
        if ((anchor & BOTTOM) !=0) {
            stringHeight = currentFont.getHeight();
        }
    }
    
    if ((anchor & HCENTER) !=0)  {
        posX = posX - (stringWidth)/2;
    }else if ((anchor & RIGHT) !=0) {
        posX = posX - stringWidth;
    }
    
    if ((anchor & BOTTOM) !=0)  {
        posY = posY - stringHeight;            
    }else if ((anchor & BASELINE) !=0) {
        posY = posY - currentFont.getBaselinePosition(); 
    }
    
    // Passing true draws the text without filling its background.
    _getSwtGC().drawString(aString, posX, posY,true);
    
    if (currentFont.isUnderlined()) {
        // The underline is always solid; the previous line style is restored so a DOTTED stroke
        // survives.
        int oldLineStyle = _getSwtGC().getLineStyle();
        _getSwtGC().setLineStyle(SWT.LINE_SOLID);
        _getSwtGC().drawLine(posX,posY + stringHeight, posX + stringWidth,posY + stringHeight);
        _getSwtGC().setLineStyle(oldLineStyle);                
    }    
}
public  void        drawSubstring(String aString, int startIndex, int len, int x, int y, int anchor) {
    if (aString == null) throw new NullPointerException();
    int length = aString.length();
    // Same overflow-free bounds test as drawChars, but throws StringIndexOutOfBoundsException.
    if ((startIndex >= 0 ) && (len >= 0) && (len <= length - startIndex)) {
        drawString(aString.substring(startIndex,startIndex+len),x,y,anchor);
    } else {    // indexes are outside the array
        throw new StringIndexOutOfBoundsException();
    }
}
/**
 * Fills a circular or elliptical arc. Works as drawArc except it uses the
 * color to fill the arc just like fillRect fills a rectangle. 
 */
public  void        fillArc(int x, int y, int w, int h, int startAngle, int angle) {
    // zero width or height does nothing
    if ((w == 0) || (h == 0)) return;
    
    // SWT fills with the background color, so the current color is set as background for this call
    // only and then restored. The temporary Color holds a platform resource and is disposed right
    // after.
    Color savedColor = _getSwtGC().getBackground();
    Color newColor = new Color(gDisplay,fColorRed,fColorGreen,fColorBlue);
    _getSwtGC().setBackground(newColor);
    
    // angle == 0 only draws the center point, as drawArc does
    if (angle == 0) drawArc(x,y,w,h,startAngle,angle);
    else {
        _getSwtGC().fillArc(x + fOrigin.x,y + fOrigin.y,w,h,(startAngle+360) % 360,angle);
    }
    _getSwtGC().setBackground(savedColor);
    newColor.dispose();
}
/**
 * Fills the specified rectangle with the current color.
 *
 * @param x The x-coordinate of the rectangle to be filled
 * @param y The y-coordinate of the rectangle to be filled
 * @param w The width of the rectangle to be filled
 * @param h The height of the rectangle to be filled
 */        
public  void        fillRect(int x, int y, int w, int h) {
    Color savedColor = _getSwtGC().getBackground();
    Color newColor = new Color(gDisplay,fColorRed,fColorGreen,fColorBlue);
    _getSwtGC().setBackground(newColor);
    _getSwtGC().fillRectangle(x + fOrigin.x, y + fOrigin.y, w,h);
    _getSwtGC().setBackground(savedColor);
    newColor.dispose();
}
public  void        fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
    Color savedColor = _getSwtGC().getBackground();
    Color newColor = new Color(gDisplay,fColorRed,fColorGreen,fColorBlue);
    _getSwtGC().setBackground(newColor);
    _getSwtGC().fillRoundRectangle(x + fOrigin.x, y + fOrigin.y, w, h, arcW, arcH);
    _getSwtGC().setBackground(savedColor);
    newColor.dispose();
}
public  int  getBlueComponent() {
    return fColorBlue;
}
public  int  getGreenComponent() {
    return fColorGreen;
}
public  int  getRedComponent() {
    return fColorRed;
}


/**
 * The height in pixels of the current clipping region inside this Graphics
 */
public  int         getClipHeight() {
    return fClip.height;
}
/**
 * The width in pixels of the current clipping region inside this Graphics.
 */
public  int         getClipWidth() {
    return fClip.width;
}
/**
 * The x-coordinate of the upper left corner of the current clipping region inside this Graphics.
 */
public  int         getClipX() {
    // fClip is absolute, so the origin is removed: setClip(10,0,..) then translate(5,0) gives 5.
    return fClip.x - fOrigin.x;
}
/**
 * The y-coordinate of the upper left corner of the current clipping region inside this Graphics.
 */
public  int         getClipY() {
    return fClip.y - fOrigin.y;
}
/**
 * Gets the current color.   
 * The returned value is packed as 0xRRGGBB
 */
public  int         getColor() {
    // Red 255, green 128, blue 0 packs to 0xFF8000.
    return (getRedComponent() << 16) | (getGreenComponent() << 8) | getBlueComponent();
}
/**
 * Gets the current font used for rendering text.
 */
public  Font        getFont() {
    return fFont;
}
/**
 * Gets the current gray value for drawing in black and white without color.
 */
public  int         getGrayScale() {
    // average of the color components
    return (fColorRed + fColorGreen + fColorBlue)/3;
}
/**
 * Gets the current stroke style used for drawing operations.
 */
public  int         getStrokeStyle() {
    return fStrokeStyle;
}

/**
 * Gets the translated X coordinate of this graphics context.
 */
public  int         getTranslateX() {
    return fOrigin.x;
}
/**
 * Gets the translated Y coordinate of this graphics context.
 */
public  int         getTranslateY() {
    return fOrigin.y;
}
/**
 * Sets the current clip to the rectangle given by the specified coordinates.
 * Rendering operations have no effect outside of the clipping area. 
 * The clip coordinates are relative to the current translation.
 */        
public  void        setClip(int x, int y, int width, int height) {
    // add fOrigin.x/y to x,y in order to get the absolute coordinates as fClip
    // contains absolute coordinates.
    fClip.x = x + fOrigin.x;
    fClip.y = y + fOrigin.y;
    fClip.width = width;
    fClip.height = height;
    _getSwtGC().setClipping(fClip.x,fClip.y,fClip.width,fClip.height);        
}
/**
 * 
 * @param RGB color in form of 0x00RRGGBB.
 */
public  void        setColor(int RGB) {
    // Bits above 0xFFFFFF are dropped; 0xFF336699 gives 51, 102, 153.
    setColor((RGB>>16) & 0xFF, (RGB>>8) & 0xFF, RGB & 0xFF);
}
/** Sets the current color to the specified RGB values.
 * The values must be between 0 and 255 inclusive, otherwise an
 * IllegalArgumentException is thrown.
 * @param redValue The red component of the color being set in range 0..255<br>
 * @param greenValue The green component of the color being set in range 0..255<br>
 * @param blueValue The blue component of the color being set in range 0..255<br>
 * <br>RGB values form a 24-bit color word,
 * stored as (0xRRGGBB). The lower 8-bit of Color value
 * represents blue component. The blue component's bits can be achieved<br>
 * by following sequence: (0xRRGGBB & 0xFF). The Next 8-bit of RGB word
 * represents green component. Integer expression (RGB >> 8 & 0xFF)
 * presents the green component of value. The red component is 
 * (RGB >> 16 & 0xFF).<br>
 * The default color value is (0x00000000)
 * that corresponds to a black color (RGB value is zero).
 */  
public  void        setColor(int redValue, int greenValue, int blueValue) {
    // Validated before any field changes, so a rejected call leaves the color as it was.
    if (!_inRange(redValue) || !_inRange(greenValue) || !_inRange(blueValue)) throw new IllegalArgumentException();
    fColorRed = redValue;
    fColorGreen = greenValue;
    fColorBlue = blueValue;       
    
    // The owner keeps one Color for the GC foreground; the previous one is disposed before it is
    // replaced.
    Color color = _getSwtGCColor();
    if (color != null) {
        color.dispose();
    }
    color = new Color(gDisplay,redValue,greenValue,blueValue);
    _setSwtGCColor(color);
    _getSwtGC().setForeground(color);
    
}
/**
 * Sets the font for all subsequent text rendering operations. If font is null,
 * it is equivalent to setFont(Font.getDefaultFont());
 */        
public  void        setFont(Font font) {
    // A null font means the default font, so fFont is never null after this.
    if (font == null) fFont = Font.getDefaultFont();
    else              fFont = font; 
    fSwtFont = NativeFontImpl.getSwtFont(fFont);
    _getSwtGC().setFont(fSwtFont);
    
    
}
/**
 * Sets the current grayscale to be used for all subsequent rendering operations.
 * A gray value of zero is black and a value of 255 is white.
 * The gray values must be between 0 and 255 inclusive, otherwise an
 * IllegalArgumentException is thrown.
 * @param aColor value of the gray component being set in range 0..255<br>
 * <p>
 * This method is equivalent to: setColor(value, value, value).<br>
 */        
public  void        setGrayScale(int aColor) {
    if (!_inRange(aColor)) throw new IllegalArgumentException();
    setColor(aColor,aColor,aColor);
}
public  void        setStrokeStyle(int aStyle) {
    if ((aStyle != SOLID) && (aStyle != DOTTED)) throw new IllegalArgumentException();
    fStrokeStyle = aStyle;
    
    int swtLineStyle;
    // Windows CE draws DOTTED as a dashed line; other platforms use a dotted line.
    if (PlatformSupport.getPlatform() == PlatformSupport.WINDOWS_CE) {
        swtLineStyle = (aStyle == SOLID) ? SWT.LINE_SOLID : SWT.LINE_DASH;
    } else {
        swtLineStyle = (aStyle == SOLID) ? SWT.LINE_SOLID : SWT.LINE_DOT;
    }
    _getSwtGC().setLineStyle(swtLineStyle);
    
}
/**
 * Translations add up. The clip is absolute and does not move, so getClipX/getClipY change.
 */
public  void        translate(int x, int y) {
    fOrigin.x += x;
    fOrigin.y += y;
}
/** Checks parameters for range 0..255
 * @aParam int - parameter to be checked
 */
boolean       _inRange(int aParam)
    {
    return (aParam <= 255 & aParam >= 0);
    }
/**
 * Utility function for MIDLet usage errors
 * Check an image anchor position for validity
 */
void  _checkValidity(int anAnchorPoint) {
    // at least one vertical (TOP, BOTTOM, VCENTER) and one horizontal
    // (LEFT, RIGHT, HCENTER) anchor point must be set
    boolean vertical = (anAnchorPoint & (TOP | BOTTOM | VCENTER)) != 0;
    boolean horizontal = (anAnchorPoint & (LEFT | RIGHT | HCENTER)) != 0;
    if (vertical && horizontal)  return;
    throw new IllegalArgumentException("" + anAnchorPoint);
}

int  _checkValidityForString(int anchor) {
    if (anchor == 0) return 20; // default being TOP | LEFT
    // Text accepts BASELINE instead of VCENTER as the vertical choice.
    boolean vertical = (anchor & (TOP | BOTTOM | BASELINE)) != 0;
    boolean horizontal = (anchor & (LEFT | RIGHT | HCENTER)) != 0;
    if (vertical && horizontal)  return anchor;
    throw new IllegalArgumentException("" + anchor);
}
/**
 * Convert x or y to a point that can be used with SWT to write things on the screen at the proper place.
 * Method does not consider translation
 * @aParam int - x coordinate of the point
 * @aParam int - y coordinate of the point
 */
int  _calculateX(int x, int w, int anchor) {
    // HCENTER is checked first, so it wins if RIGHT is also set.
    if ((anchor & HCENTER) != 0) return x-w/2;
    if ((anchor & RIGHT) != 0) return x-w;
    return x;
}

int  _calculateY(int y, int h, int anchor) {
    if ((anchor & BASELINE) != 0) return y-h/2;
    if ((anchor & BOTTOM) != 0) return y-h;
    return y;
}

/**
 * Overridden by GraphicsCanvas and GraphicsImage to supply the GC being drawn on.
 */
GC   _getSwtGC() {
    return null;
}


Color    _getSwtGCColor() {
    return null;
}

void     _setSwtGCColor(Color aValue) {
    
}
void     _dispose() {
                        // Drops only the font reference; the color belongs to the owner of the GC.
                        fSwtFont = null;   
}

/**
 * Pushes the stored state to the GC; subclasses call it after setting the clip and once the GC can
 * be reached.
 */
void            _init() {
    // apply the current state to the GC
    setClip(fClip.x, fClip.y, fClip.width, fClip.height);
    setColor(fColorRed, fColorGreen, fColorBlue);
    setFont(fFont);
    setStrokeStyle(fStrokeStyle);
}
} // end of Graphics implementation
