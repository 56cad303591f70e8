package javax.microedition.lcdui;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

/**
 * GraphicsCanvas class. This Graphics class is used to
 * access the LCDUI Canvas GC.
 */
class GraphicsCanvas extends Graphics {
    Canvas fCanvas;
/**
 * Graphics drawing on the canvas's GC; the clip covers the whole canvas before the state is
 * pushed.
 */
GraphicsCanvas(Canvas canvasObj) {
    fCanvas = canvasObj;
    setClip(0,0,canvasObj.getWidth(),canvasObj.getHeight());
    _init();
}

GC   _getSwtGC() {
    return fCanvas._getGC();
}

Color    _getSwtGCColor() {
    return fCanvas._getGCColor();
}

void     _setSwtGCColor(Color aValue) {
    fCanvas._setGCColor(aValue);
}
} // end of GraphicsCanvas implementation
