/*
 * Hands the hints and both pixel forms straight to the parent ReplicateScaleFilter unchanged, so
 * the scaled output for the requested width and height is whatever that parent filter produces.
 */
package java.awt.image;

public class AreaAveragingScaleFilter extends ReplicateScaleFilter {
    public AreaAveragingScaleFilter(int width, int height) {
        super(width, height);
    }

    public void setHints(int hints) {
        super.setHints(hints);
    }

    public void setPixels(int x, int y, int width, int height,
            ColorModel model, int[] pixels, int offset, int scanSize) {
        super.setPixels(x, y, width, height, model, pixels, offset, scanSize);
    }

    public void setPixels(int x, int y, int width, int height,
            ColorModel model, byte[] pixels, int offset, int scanSize) {
        super.setPixels(x, y, width, height, model, pixels, offset, scanSize);
    }
}
