/*
 * Passes downstream only the part of each delivered pixel block that lies inside a fixed crop
 * rectangle. Coordinates are shifted so the crop's top-left corner becomes (0, 0). The crop size
 * is reported as the image dimensions, whatever the source size is, and the crop rectangle is
 * recorded as an image property.
 */
package java.awt.image;

import java.awt.Rectangle;
import java.util.Hashtable;

public class CropImageFilter extends ImageFilter {
    /**
     * Source-space rectangle that is kept. Its width and height are the dimensions reported
     * downstream.
     */
    Rectangle cropRect;

    public CropImageFilter(int x, int y, int width, int height) {
        cropRect = new Rectangle(x, y, width, height);
    }

    public void setDimensions(int width, int height) {
        // The source size is ignored, because the consumer only ever receives the cropped region.
        super.setDimensions(cropRect.width, cropRect.height);
    }

    public void setPixels(int x, int y, int width, int height,
            ColorModel model, int[] pixels, int offset, int scanSize) {
        // Example: crop (10,10,20,20) and a block at (0,5) sized 50x10 intersect in (10,10,20,5).
        // That region goes out at (0,0), and the offset advances by 5*scanSize+10 to its first
        // pixel. Blocks entirely outside the crop are dropped.
        Rectangle inters = cropRect.intersection(new Rectangle(x, y, width,
                height));
        if (!inters.isEmpty())
            super.setPixels(inters.x - cropRect.x, inters.y - cropRect.y,
                    inters.width, inters.height, model, pixels, offset + (inters.y - y) * scanSize
                            + (inters.x - x), scanSize);
    }

    public void setPixels(int x, int y, int width, int height,
            ColorModel model, byte[] pixels, int offset, int scanSize) {
        // Same clipping and offset arithmetic as the int version, applied to byte pixels.
        Rectangle inters = cropRect.intersection(new Rectangle(x, y, width,
                height));
        if (!inters.isEmpty())
            super.setPixels(inters.x - cropRect.x, inters.y - cropRect.y,
                    inters.width, inters.height, model, pixels, offset + (inters.y - y) * scanSize
                            + (inters.x - x), scanSize);
    }

    public void setProperties(Hashtable props) {
        // Records the crop rectangle under "croprect" before the table is handed on to the parent
        // filter.
        setProperty(props, "croprect", cropRect); //$NON-NLS-1$
        super.setProperties(props);
    }

}
