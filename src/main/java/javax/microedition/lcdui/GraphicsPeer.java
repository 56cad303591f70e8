/*
 * Draws MIDP graphics onto a Windows GDI device context: it keeps the pen, brush, text color and
 * clip region of that context in step with the Graphics object it hands out, then issues GDI calls
 * for shapes, text, scrolling and bitmaps. Drawing methods read the clip rectangle, stroke style
 * and color from fGraphics.fData. Clipping is lazy: setClipRect only marks the clip dirty, and
 * each drawing method rebuilds the native region before it draws. On Windows CE, arcs and pies
 * become polylines and polygons built with the table-based sin and cos. Drawing into images goes
 * to native routines that take the clip rectangle as arguments.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.Rectangle;
import com.ibm.ive.midp.Util;
import com.ibm.ive.midp.win.LOGPEN;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.RECT;

class GraphicsPeer {

    /**
     * Device context handle; zero marks the peer as disposed, and every guarded method then
     * reports a fatal error instead of drawing.
     */
    int fDC;
    /**
     * Window handle; when it is zero, copyArea copies with BitBlt instead of scrolling a window.
     */
    private int fHwnd;
    boolean fHasDisplayDest;
    /**
     * Graphics most recently returned by getGraphics; its fData supplies clip, stroke style and
     * color, so it must be set before the first drawing call.
     */
    Graphics fGraphics;

    /**
     * Current color in the 0x00BBGGRR layout built by setColor; it starts at -1, which no packed
     * color can equal, so the first setColor(int) always creates a pen and brush.
     */
    private int fNativeColor = -1;

    /**
     * Set once transparent background mode has been applied to the current DC; init clears it
     * because a newly bound DC has the default mode.
     */
    private boolean fBkModeSet;

    /**
     * True after setClipRect until updateNativeClipRect applies fGraphics.fData.fClipRect to the
     * DC.
     */
    private boolean fClipDirty = false;

    // Raster op for MaskBlt: PATINVERT (0x5A0049) in the foreground, SRCCOPY in the background
    private static final int gTransRop = OS.MAKEROP4(5898313, OS.SRCCOPY);

    // Sine of 0..90 degrees in 16.16 fixed point
    static int[] fSineTable = {
        0,
        1143, 2287, 3429, 4571, 5711, 6850, 7986, 9120, 10252, 11380, 12504,
        13625, 14742, 15854, 16961, 18064, 19160, 20251, 21336, 22414, 23486,
        24550, 25606, 26655, 27696, 28729, 29752, 30767, 31772, 32767, 33753,
        34728, 35693, 36647, 37589, 38521, 39440, 40347, 41243, 42125, 42995,
        43852, 44695, 45525, 46340, 47142, 47929, 48702, 49460, 50203, 50931,
        51643, 52339, 53019, 53683, 54331, 54963, 55577, 56175, 56755, 57319,
        57864, 58393, 58903, 59395, 59870, 60326, 60763, 61183, 61583, 61965,
        62328, 62672, 62997, 63302, 63589, 63856, 64103, 64331, 64540, 64729,
        64898, 65047, 65176, 65286, 65376, 65446, 65496, 65526, 65536};

    /**
     * Binds the peer to a DC; it may rebind an existing peer, so the background-mode flag is reset
     * here rather than in a constructor.
     */
    void init(int dc, int hwnd, boolean hasDisplayDest) {
        fDC = dc;
        fHwnd = hwnd;
        fHasDisplayDest = hasDisplayDest;
        fBkModeSet = false;
    }

    /**
     * Leaves fDC at zero, so the peer counts as disposed until init is called.
     */
    GraphicsPeer() {}

    GraphicsPeer(int dc, int hwnd) {
        init(dc, hwnd, true);
    }

    /**
     * Frees the pen and brush this peer selected, then deletes the DC; afterwards fDC is zero, so
     * later calls take the fatal-error path.
     */
    synchronized void dispose() {
        disposeCommonObjects();
        OS.DeleteDC(fDC);
        fDC = 0;
    }

    /**
     * Variant for window DCs, which are released to their window rather than deleted.
     */
    private void disposeDisplayGraphics(){
        disposeCommonObjects();
        OS.ReleaseDC(fHwnd, fDC);
        fDC = 0;
    }

    /**
     * Selecting the stock null pen and brush pushes out the pen and brush created by
     * setForeground, setBackground and setStrokeStyle, which are then deleted.
     */
    private void disposeCommonObjects(){
        int nullPen = OS.GetStockObject(OS.NULL_PEN);
        int oldPen = OS.SelectObject(fDC, nullPen);
        OS.DeleteObject(oldPen);

        int nullBrush = OS.GetStockObject(OS.NULL_BRUSH);
        int oldBrush = OS.SelectObject(fDC, nullBrush);
        OS.DeleteObject(oldBrush);
    }

    /**
     * Each call replaces fGraphics, so only the newest Graphics' data drives clipping and drawing.
     */
    Graphics getGraphics() {
        Graphics graphics = new Graphics(this);
        fGraphics = graphics;
        return graphics;
    }

    boolean isDisposed() {
        if (fDC == 0)
            return true;
        else
            return false;
    }

    /**
     * Uses cos(a) = sin(90 - a); for example cos(0, 100) becomes sin(90, 100), which reads
     * fSineTable[90] = 65536 and returns 100.
     */
    static int cos(int degrees, int n) {
        return sin(90 - degrees, n);
    }

    /**
     * Returns n times the sine of a whole-degree angle, with the fraction dropped by an arithmetic
     * shift. The limit on n keeps i * n within int range, since |i| is at most 65536. Example:
     * sin(210, 100) takes -fSineTable[30] = -32767, and (-32767 * 100) >> 16 gives -50, because
     * the shift rounds toward negative infinity.
     */
    static int sin(int degrees, int n) {
        if (n < - 32767 || n > 32767) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.sin.fatalError"));
            return 0;
        }
        // Brings any angle into 0..359; for example -30 % 360 is -30, and adding 360 gives 330.
        if (degrees < 0 || degrees >= 360) {
            degrees = degrees % 360;
            if (degrees < 0)
                degrees += 360;
        }
        int i;
        // Each quadrant is mapped onto 0..90 by symmetry, so the table index never goes past 90.
        if (degrees >= 0 && degrees < 90)
            i = fSineTable[degrees];
        else if (degrees >= 90 && degrees < 180)
            i = fSineTable[180 - degrees];
        else if (degrees >= 180 && degrees < 270)
            i = 0 - fSineTable[degrees - 180];
        else
            i = 0 - fSineTable[360 - degrees];
        return (i * n) >> 16;
    }

    /**
     * Asks native code what the display will really show for the given RGB value.
     */
    int getDisplayColor(int rgb){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.getDisplayColor.fatalError"));
            return 0;
        }
        return nativeGetDisplayColor(rgb);
    }

    private static native int nativeGetDisplayColor(int rgb);

    /**
     * A null font or a font with no native handle leaves the DC's current font selected.
     */
    void setFont(Font font) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.setFont.fatalError"));
            return;
        }
        if (font == null) return;
        int fontHandle = font.fPeer.getHandle();
        if (fontHandle != 0)
            OS.SelectObject(fDC, fontHandle);
    }

    /**
     * Packs the channels as 0x00BBGGRR, so r=0x12, g=0x34, b=0x56 gives 0x563412. Unlike
     * setColor(int), it recreates the pen and brush even when the color has not changed.
     */
    void setColor(int r, int g, int b){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.setColor_III.fatalError"));
            return;
        }
        fNativeColor = ((b & 0xFF) << 16) | ((g & 0xFF) << 8) | (r & 0xFF);
        setForeground(fNativeColor);
        setBackground(fNativeColor);
    }

    /**
     * Swaps the red and blue bytes and drops the top byte, so 0xAA123456 becomes 0x563412. An
     * unchanged color returns early, which avoids creating new GDI objects.
     */
    void setColor(int rgb){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.setColor_I.fatalError"));
            return;
        }
        int color = ((rgb & 0x00FF0000) >> 16) | (rgb & 0x0000FF00) | ((rgb & 0x000000FF) << 16);
        if (color == fNativeColor)
            return;
        fNativeColor = color;
        setForeground(color);
        setBackground(color);
    }

    /**
     * Sets the text color and a new style 0, width 0 pen. The pen it pushes out is deleted,
     * because this peer owns the pens in the DC.
     */
    private void setForeground(int color){
        OS.SetTextColor(fDC, color);

        int hPen = OS.CreatePen(0, 0, color);
        int oldPen = OS.SelectObject(fDC, hPen);
        OS.DeleteObject(oldPen);
    }

    /**
     * The brush made here is what PatBlt with PATCOPY, Pie, Polygon and RoundRect fill with; the
     * brush it pushes out is deleted.
     */
    private void setBackground(int color){
        OS.SetBkColor(fDC, color);
        int hBrush = OS.CreateSolidBrush(color);
        int oldBrush = OS.SelectObject(fDC, hBrush);
        OS.DeleteObject(oldBrush);
    }

    /**
     * A disposed peer reports true after the fatal error.
     */
    boolean hasDisplayDestination() {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.hasDisplayDestination.fatalError"));
            return true;
        }
        return fHasDisplayDest;
    }

    /**
     * Reports the DC's device resolution, not the clip or the Graphics size.
     */
    int getWidth(){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.getWidth.fatalError"));
            return 0;
        }
        return OS.GetDeviceCaps(fDC, OS.HORZRES);
    }

    int getHeight(){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.getHeight.fatalError"));
            return 0;
        }
        return OS.GetDeviceCaps(fDC, OS.VERTRES);
    }

    /**
     * The arguments are not used here: the clip comes later from fGraphics.fData.fClipRect. The
     * native clip is removed only on the first call after a draw, so repeated calls cost a flag
     * check.
     */
    void setClipRect(int x, int y, int width, int height){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.setClipRect.fatalError"));
            return;
        }
        if(!fClipDirty){
            fClipDirty = true;
            OS.SelectClipRgn(fDC, 0);
        }
    }

    /**
     * Right and bottom are x+width and y+height because GDI regions exclude those edges.
     * SelectClipRgn takes a copy of the region, so the handle can be deleted right away.
     */
    void updateNativeClipRect(){
        fClipDirty = false;
        int clipRgn = OS.CreateRectRgn((int)fGraphics.fData.fClipRect.x,
                                       (int)fGraphics.fData.fClipRect.y,
                                       (int)(fGraphics.fData.fClipRect.x + fGraphics.fData.fClipRect.width),
                                       (int)(fGraphics.fData.fClipRect.y + fGraphics.fData.fClipRect.height));
        OS.SelectClipRgn(fDC, clipRgn);
        OS.DeleteObject(clipRgn);
    }

    /**
     * Reads the DC's clip box rather than fGraphics data, so while the clip is dirty it reports
     * the area with no clip region applied.
     */
    Rectangle getClipRect(){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.getClipRect.fatalError"));
            return null;
        }

        RECT rect = new RECT();
        OS.GetClipBox(fDC, rect);
        return new Rectangle(rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
    }

    /**
     * PatBlt fills with the current brush and draws no outline, covering exactly width by height
     * pixels.
     */
    void fillRectangle(int x, int y, int width, int height) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.fillRectangle.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();
        OS.PatBlt(fDC, x, y, width, height, OS.PATCOPY);
    }

    /**
     * endAngle is the sweep measured from startAngle. On the desktop path GDI draws
     * counterclockwise from the first radial point to the second, so a negative sweep has its ends
     * swapped to keep that direction.
     */
    void drawArc(int x, int y, int width, int height, int startAngle, int endAngle) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawArc.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();

        if (OS.IsWinCE) {
            // No Arc on Windows CE: approximate with a polyline, one point per degree
            if (endAngle < 0) {
                // Turns a clockwise sweep into the same arc drawn counterclockwise; start 30 with
                // sweep -60 becomes start -30 with sweep 60.
                startAngle += endAngle;
                endAngle = - endAngle;
            }
            // A sweep above 360 would only retrace the ellipse, so the polyline is capped at 361
            // points.
            if (endAngle > 360) endAngle = 360;
            int[] points = new int[(endAngle + 1) * 2];

            // These are twice the center, so adding width*cos and shifting right by one gives
            // center plus radius*cos. Example: x=10, width=40 at 0 degrees gives (40 + 60) >> 1 =
            // 50, the right edge.
            int cteX = 2 * x + width;
            int cteY = 2 * y + height;
            int index = 0;
            for (int i = 0; i <= endAngle; i++) {
                points[index++] = (cos(startAngle + i, width) + cteX) >> 1;
                // Sine is subtracted because screen y grows downward.
                points[index++] = (cteY - sin(startAngle + i, height)) >> 1;
            }
            if (!fBkModeSet) {
                OS.SetBkMode(fDC, OS.TRANSPARENT);
                fBkModeSet = true;
            }
            OS.Polyline(fDC, points, points.length / 2);

        } else {
            int x2, x1, y2, y1;
            // For a full turn both radial points are the rightmost point, and GDI then draws the
            // whole ellipse.
            if (endAngle < 360 && endAngle > -360) {
                // Example: start 90 with sweep -45 gives end 45; the swap yields 45 to 90, drawn
                // counterclockwise.
                boolean isNegative = (endAngle < 0);
                endAngle = endAngle + startAngle;
                if (isNegative) {
                    int tmp = startAngle;
                    startAngle = endAngle;
                    endAngle = tmp;
                }
                // The points need only lie on the radial lines from the center, so scaling by the
                // full width rather than the radius is harmless.
                x1 = cos(startAngle, width) + x + width/2;
                y1 = - 1 * sin(startAngle, height) + y + height/2;
                x2 = cos(endAngle, width) + x + width/2;
                y2 = - 1 * sin(endAngle, height) + y + height/2;
            } else {
                x1 = x2 = x + width;
                y1 = y2 = y + height/2;
            }
            // The fill brush is swapped for the stock null brush during the call and restored
            // afterward, so it is neither used nor lost.
            int nullBrush = OS.GetStockObject(OS.NULL_BRUSH);
            int oldBrush = OS.SelectObject(fDC, nullBrush);

            if (!fBkModeSet) {
                OS.SetBkMode(fDC, OS.TRANSPARENT);
                fBkModeSet = true;
            }
            // The +1 makes the bounding box include column x+width and row y+height, since GDI
            // excludes the right and bottom edges.
            OS.Arc(fDC, x, y, x + width + 1, y + height + 1, x1, y1, x2, y2);

            OS.SelectObject(fDC, oldBrush);
        }
    }

    /**
     * Solid horizontal and vertical lines are drawn as one-pixel PatBlt strips that include both
     * endpoints: (5,2) to (5,8) fills a 1 by 7 strip at (5,2). The brush has the same color as the
     * pen. Every other line goes to native gdiDrawLine with fNativeColor.
     */
    void drawLine(int x1, int y1, int x2, int y2){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawLine.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();
        boolean drawn = false;
        if (fGraphics.fData.fStrokeStyle == Graphics.SOLID) {
            if (x1 == x2) {
                OS.PatBlt(fDC, x1, Math.min(y1, y2), 1, Math.abs(y2 - y1) + 1, OS.PATCOPY);
                drawn = true;
            } else if (y1 == y2){
                OS.PatBlt(fDC, Math.min(x1, x2), y1, Math.abs(x2 - x1) + 1, 1, OS.PATCOPY);
                drawn = true;
            }
        }
        if (!drawn) {
            if (!fBkModeSet) {
                OS.SetBkMode(fDC, OS.TRANSPARENT);
                fBkModeSet = true;
            }
            gdiDrawLine(fDC, x1, y1, x2, y2, fNativeColor);
        }
    }

    private native void gdiDrawLine(int dc, int x1, int y1, int x2, int y2, int color);

    /**
     * Draws straight into an image buffer through native code, passing the Graphics clip rectangle
     * explicitly; the pattern is 0 for SOLID and 3 for any other style.
     */
    void drawLineOnImage(int pImageInfo, int x1, int y1, int x2, int y2){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawLineOnImage.fatalError"));
            return;
        }
        int pattern = fGraphics.fData.fStrokeStyle == Graphics.SOLID ? 0 : 3;
        bmgDrawLine(pImageInfo, x1, y1, x2, y2,
                    (int)fGraphics.fData.fClipRect.x, (int)fGraphics.fData.fClipRect.y,
                    (int)fGraphics.fData.fClipRect.width, (int)fGraphics.fData.fClipRect.height,
                    fNativeColor, pattern);
    }

    private native void bmgDrawLine(int pImageInfo, int x1, int y1, int x2, int y2,
                                    int clipX, int clipY, int clipWidth, int clipHeight,
                                    int color, int pattern);

    /**
     * The null brush keeps the interior unfilled. The +1 makes the outline span width+1 by
     * height+1 pixels.
     */
    void drawRectangle(int x, int y, int width, int height) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawRectangle.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();

        int hOld = OS.SelectObject(fDC, OS.GetStockObject(OS.NULL_BRUSH));
        if (!fBkModeSet) {
            OS.SetBkMode(fDC, OS.TRANSPARENT);
            fBkModeSet = true;
        }
        OS.Rectangle(fDC, x, y, x + width + 1, y + height + 1);
        OS.SelectObject(fDC, hOld);
    }

    /**
     * On Windows CE the shape is built from drawLine and drawArc calls, each of which checks the
     * clip and disposal state again.
     */
    void drawRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawRoundRectangle.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();

        if (OS.IsWinCE) {
            // Build the rounded rectangle from straight edges and four quarter arcs
            if (width == 0 || height == 0) return;
            // With no arc the shape is an ordinary rectangle.
            if (arcWidth == 0 || arcHeight == 0) {
                drawRectangle(x, y, width, height);
                return;
            }
            // Negative extents are flipped to start from the smaller corner, and arcs are capped
            // at the side length.
            if (width < 0)
                { x = x + width; width = -width; }
            if (height < 0)
                { y = y + height; height = -height; }
            if (arcWidth < 0) arcWidth = - arcWidth;
            if (arcHeight < 0) arcHeight = - arcHeight;
            if (arcWidth > width) arcWidth = width;
            if (arcHeight > height) arcHeight = height;

            // Straight edges run between the arc ends; with width 20 and arcWidth 6, the top edge
            // goes from x+3 to x+17.
            if (arcWidth < width) {
                drawLine(x + arcWidth / 2, y,
                         x + width - arcWidth/ 2, y);
                drawLine(x + arcWidth / 2, y + height - 1,
                         x + width - arcWidth/ 2, y + height - 1);
            }

            if (arcHeight < height) {
                drawLine(x, y + arcHeight / 2,
                         x, y + height - arcHeight / 2);
                drawLine(x + width - 1, y + arcHeight / 2,
                         x + width - 1, y + height - arcHeight / 2);
            }

            if (arcWidth != 0 && arcHeight != 0) {
                // Corners sweep 90..180 for top left, 0..90 for top right, 0 back to -90 for
                // bottom right, and 180..270 for bottom left. The -1 offsets line their boxes up
                // with the edges drawn at x+width-1 and y+height-1.
                drawArc(x, y, arcWidth, arcHeight, 90, 90);
                drawArc(x + width - arcWidth - 1, y,
                        arcWidth, arcHeight, 0, 90);
                drawArc(x + width - arcWidth - 1, y + height - arcHeight - 1,
                        arcWidth, arcHeight, 0, -90);
                drawArc(x, y + height - arcHeight - 1,
                        arcWidth, arcHeight, 180, 90);
            }

        } else {

            // The null brush makes RoundRect draw only the outline; the fill brush is restored
            // after.
            int nullBrush = OS.GetStockObject(OS.NULL_BRUSH);
            int oldBrush = OS.SelectObject(fDC, nullBrush);
            if (!fBkModeSet) {
                OS.SetBkMode(fDC, OS.TRANSPARENT);
                fBkModeSet = true;
            }
            OS.RoundRect(fDC, x, y, x + width, y + height, arcWidth, arcHeight);
            OS.SelectObject(fDC, oldBrush);

        }
    }

    /**
     * On Windows CE a partial sweep gets the center as its first and last vertex, so the polygon
     * is a wedge; a sweep of 360 or more is filled as a plain ellipse outline polygon.
     */
    void fillArc(int x, int y, int width, int height, int startAngle, int endAngle){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.fillArc.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();

        if (OS.IsWinCE) {
            // No Pie on Windows CE: approximate with a polygon, closed through the center unless it is a full ellipse
            if (endAngle < 0) {
                startAngle += endAngle;
                endAngle = - endAngle;
            }
            boolean drawSegments = true;
            if (endAngle >= 360) {
                endAngle = 360;
                drawSegments = false;
            }
            // For a 90-degree sweep this is 91 points plus two center points, so 186 ints.
            int[] points = new int[(endAngle + 1) * 2 + (drawSegments ? 4 : 0)];

            int cteX = 2 * x + width;
            int cteY = 2 * y + height;
            // The first two slots are left for the center vertex, written after the loop.
            int index = (drawSegments ? 2 : 0);
            for (int i = 0; i <= endAngle; i++) {
                points[index++] = (cos(startAngle + i, width) + cteX) >> 1;
                points[index++] = (cteY - sin(startAngle + i, height)) >> 1;
            }
            if (drawSegments) {
                points[0] = points[points.length - 2] = cteX >> 1;
                points[1] = points[points.length - 1] = cteY >> 1;
            }

            // The null pen stops Polygon from drawing an outline in the pen's color and style, so
            // only the brush fill shows.
            int nullPen = OS.GetStockObject(OS.NULL_PEN);
            int oldPen = OS.SelectObject(fDC, nullPen);
            OS.Polygon(fDC, points, points.length / 2);
            OS.SelectObject(fDC, oldPen);

        } else {

            // Radial points are worked out as in drawArc; Pie fills the wedge between them.
            int x2, x1, y2, y1;
            if (endAngle < 360 && endAngle > -360) {
                boolean isNegative = (endAngle < 0);
                endAngle = endAngle + startAngle;
                if (isNegative) {
                    int tmp = startAngle;
                    startAngle = endAngle;
                    endAngle = tmp;
                }
                x1 = cos(startAngle, width) + x + width/2;
                y1 = - 1 * sin(startAngle, height) + y + height/2;
                x2 = cos(endAngle, width) + x + width/2;
                y2 = - 1 * sin(endAngle, height) + y + height/2;
            } else {
                x1 = x2 = x + width;
                y1 = y2 = y + height/2;
            }
            int nullPen = OS.GetStockObject(OS.NULL_PEN);
            int oldPen = OS.SelectObject(fDC, nullPen);
            OS.Pie(fDC, x, y, x + width + 1, y + height + 1, x1, y1, x2, y2);
            OS.SelectObject(fDC, oldPen);
        }
    }

    /**
     * The null pen leaves only the brush fill; unlike the arc methods, no +1 is added to the
     * extent.
     */
    void fillRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.fillRoundRectangle.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();

        int nullPen = OS.GetStockObject(OS.NULL_PEN);
        int oldPen = OS.SelectObject(fDC, nullPen);

        OS.RoundRect(fDC, x, y, x + width, y + height, arcWidth, arcHeight);
        OS.SelectObject(fDC, oldPen);
    }

    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.fillTriangle.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();
        // Polygon closes the shape back to the first vertex by itself.
        int[] pointArray = {x1, y1, x2, y2, x3, y3};

        int nullPen = OS.GetStockObject(OS.NULL_PEN);
        int oldPen = OS.SelectObject(fDC, nullPen);
        OS.Polygon(fDC, pointArray, pointArray.length / 2);
        OS.SelectObject(fDC, oldPen);
    }

    /**
     * A non-solid style maps to PS_DASH on Windows CE and PS_DOT elsewhere. The new pen keeps the
     * current pen's width and color, read through LOGPEN. setForeground later creates its pen with
     * style 0, so the style set here lasts until the next color change.
     */
    void setStrokeStyle(int style){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.setStrokeStyle.fatalError"));
            return;
        }
        int penStyle = Graphics.SOLID;
        if (style ==  Graphics.SOLID) {
            penStyle = Graphics.SOLID;
        } else {
            if (OS.IsWinCE)
                penStyle = OS.PS_DASH;
            else penStyle = OS.PS_DOT;
        }
        int hPen = OS.GetCurrentObject(fDC, OS.OBJ_PEN);

        LOGPEN logPen = new LOGPEN();
        OS.GetObjectW(hPen, LOGPEN.sizeof, logPen);
        // If the style already matches, the pen is kept, and no GDI object is created or deleted.
        if (logPen.lopnStyle == penStyle) return;

        int newPen = OS.CreatePen(penStyle, logPen.x, logPen.lopnColor);
        int oldPen = OS.SelectObject(fDC, newPen);
        OS.DeleteObject(oldPen);

    }

    void drawString(String string, int x, int y) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawString.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();

        // A null string throws NullPointerException here; the characters are copied into an array
        // for ExtTextOutW.
        int length = string.length();
        char[] buffer = new char[length];
        string.getChars(0, length, buffer, 0);

        // Transparent mode draws only the glyphs and leaves the pixels between them untouched.
        if (!fBkModeSet) {
            OS.SetBkMode(fDC, OS.TRANSPARENT);
            fBkModeSet = true;
        }
        OS.ExtTextOutW(fDC, x, y, 0, null, buffer, length, null);
    }

    /**
     * A DC with no window copies its own bits with BitBlt. A window DC instead scrolls the window,
     * limited to the box of the current clip region.
     */
    void copyArea (int srcX, int srcY, int width, int height, int destX, int destY){
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.copyArea.fatalError"));
            return;
        }
        if (fClipDirty) updateNativeClipRect();

        int hwnd = fHwnd;
        if (hwnd == 0){
            OS.BitBlt (fDC, destX, destY, width, height, fDC, srcX, srcY, OS.SRCCOPY);
        } else {
            RECT lprcClip = null;
            int hrgn = OS.CreateRectRgn(0, 0, 0, 0);
            // GetClipRgn returns 1 only when a clip region exists; otherwise lprcClip stays null
            // and the scroll is not clipped.
            if (OS.GetClipRgn(fDC, hrgn) == 1) {
                lprcClip = new RECT();
                OS.GetRgnBox(hrgn, lprcClip);
            }
            OS.DeleteObject(hrgn);

            RECT lprcScroll = new RECT();
            OS.SetRect(lprcScroll,
                       srcX,
                       srcY,
                       srcX + width,
                       srcY + height);

            // 6 = SW_INVALIDATE | SW_ERASE
            int res = OS.ScrollWindowEx(hwnd, destX - srcX, destY - srcY, lprcScroll, lprcClip,
                0, null, 6);
            // Only on Windows CE is a failed scroll replaced by a direct copy; the source area the
            // copy leaves behind is then invalidated so it gets repainted.
            if (res == OS.ERROR && OS.IsWinCE) {
                // Scrolling failed: copy the bits directly and invalidate the uncovered area
                OS.BitBlt (fDC, destX, destY, width, height, fDC, srcX, srcY, OS.SRCCOPY);
                int deltaX = destX - srcX;
                int deltaY = destY - srcY;

                // When the source and destination rectangles do not touch, the whole source
                // rectangle is invalidated.
                boolean disjoint = (destX + width < srcX) || (srcX + width < destX) || (destY + height < srcY) || (srcY + height < destY);
                if (disjoint) {
                    OS.InvalidateRect (hwnd, lprcScroll, true);
                } else {
                    // Invalidates the strip the move uncovered. With srcX=10, destX=15 and
                    // width=20 the strip is 10..15; with destX=5 it is 25..30.
                    if (deltaX != 0){
                        int newX = destX - deltaX;
                        if (deltaX < 0) newX = destX + width;
                        OS.SetRect(lprcScroll, newX, srcY, newX + Math.abs(deltaX), srcY + height);
                        OS.InvalidateRect(hwnd, lprcScroll, true);
                    }
                    if (deltaY != 0){
                        int newY = destY - deltaY;
                        if (deltaY < 0) newY = destY + height;
                        OS.SetRect(lprcScroll, srcX, newY, srcX + width, newY + Math.abs(deltaY));
                        OS.InvalidateRect(hwnd, lprcScroll, true);
                    }
                }
            }
        }
    }

    /**
     * Copies one image into another in native code, clipped by the Graphics clip rectangle passed
     * as arguments.
     */
    void drawImageOnImage(int pImageInfoSrc, int pImageInfoDest, int x, int y) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawImageOnImage.fatalError"));
            return;
        }
        bmgDrawImage(pImageInfoSrc, pImageInfoDest, x, y,
                     (int)fGraphics.fData.fClipRect.x, (int)fGraphics.fData.fClipRect.y,
                     (int)fGraphics.fData.fClipRect.width, (int)fGraphics.fData.fClipRect.height);

    }

    private native void bmgDrawImage(int pImageInfoSrc, int pImageInfoDest, int x, int y,
                                     int clipX, int clipY, int clipWidth, int clipHeight);

    /**
     * Only the transparent path refreshes the native clip, since MaskBlt is clipped by the DC;
     * drawBitmap clips in Java against fGraphics data.
     */
    void drawImage(ImagePeer srcImage, int x, int y) {
        if (isDisposed()) {
            Util.fatalError(MidpMsg.getString("GraphicsPeer.drawImage.fatalError"));
            return;
        }
        int imgWidth = srcImage.getWidth();
        int imgHeight = srcImage.getHeight();
        if (srcImage.hasTransparency()) {
            if (fClipDirty) updateNativeClipRect();
            drawBitmapTransparent(srcImage, x, y, imgWidth, imgHeight);
        } else {
            drawBitmap(srcImage, x, y, imgWidth, imgHeight);
        }
    }

    void drawBitmapTransparent(ImagePeer srcImage,
                               int destX, int destY,
                               int destWidth, int destHeight) {
        int srcHdc = srcImage.getMemDC();
        // With a black brush, the PATINVERT foreground operation XORs the destination with zero,
        // so masked-out pixels stay unchanged while the rest are copied from the source.
        setBackground(0x000000);
        OS.MaskBlt(fDC, destX, destY, destWidth, destHeight, srcHdc, 0, 0,
            (int)(srcImage.maskHandle), 0, 0, gTransRop);
        // Puts back a brush in the Graphics' current color, because the black brush replaced it.
        setBackground(fGraphics.fData.fColor);
    }

    /**
     * Clips the blit against fGraphics.fData.fClipRect by hand, moving the source offset in step
     * with the destination.
     */
    void drawBitmap(ImagePeer srcImage, int destX, int destY,
                    int destWidth, int destHeight) {
        int srcHdc = srcImage.getMemDC();

        // Clip the blit against the current clip rectangle
        int clipX = (int) fGraphics.fData.fClipRect.x;
        int clipY = (int) fGraphics.fData.fClipRect.y;
        int srcX = 0, srcY = 0;

        // Example: clipX 10, destX 4, width 20 gives srcX 6, destX 10, width 14; a clip width of
        // 10 then trims the width to 10.
        if (destX < clipX) {
            srcX += clipX - destX;
            destWidth -= (clipX - destX);
            destX = clipX;
        }
        if (destY < clipY) {
            srcY += clipY - destY;
            destHeight -= (clipY - destY);
            destY = clipY;
        }
        if (destX + destWidth > clipX + fGraphics.fData.fClipRect.width) {
            destWidth -= (destX + destWidth -
                          (clipX + fGraphics.fData.fClipRect.width));
        }
        if (destY + destHeight > clipY + fGraphics.fData.fClipRect.height) {
            destHeight -= (destY + destHeight -
                           (clipY + fGraphics.fData.fClipRect.height));
        }

        OS.BitBlt(fDC, destX, destY, destWidth, destHeight, srcHdc, srcX, srcY, OS.SRCCOPY);
    }

}
