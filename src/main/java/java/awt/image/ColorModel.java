/*
 * Abstract base that holds a pixel layout's size, per-component bit counts, color space, alpha
 * flags, transparency and transfer type. Both constructors funnel through init, which validates
 * the values before storing any of them. Subclasses supply per-channel extraction, and getRGB
 * packs those channels into one default ARGB int. Equality and hashing look only at the pixel
 * size.
 */
package java.awt.image;

import java.awt.Transparency;
import java.awt.color.ColorSpace;

public abstract class ColorModel implements Transparency {

    boolean hasAlpha = false;

    boolean isAlphaPremultiplied = false;

    int[] bits;

    protected int pixel_bits;

    ColorSpace colorSpace;

    int transparency;

    int transferType;

    /**
     * -0x1000000 is 0xFF000000 as an int, so this is 32-bit ARGB with alpha in the top byte.
     */
    static ColorModel RgbDefault = new DirectColorModel(32, 0x00FF0000,
            0x0000FF00, 0x000000FF, -0x1000000);

    public static ColorModel getRGBdefault() {
        return RgbDefault;
    }

    public ColorModel(int pixel_bits) {
        // Picks the smallest transfer type that holds the pixel: 8 bits gives BYTE, 12 gives
        // USHORT, 24 gives INT and 33 gives UNDEFINED. It also defaults to sRGB with
        // non-premultiplied alpha, TRANSLUCENT and no per-component bits.
        ColorSpace colorSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
        int transferType;
        if (pixel_bits > 32) {
            transferType = DataBuffer.TYPE_UNDEFINED;
        } else if (pixel_bits > 16) {
            transferType = DataBuffer.TYPE_INT;
        } else if (pixel_bits > 8) {
            transferType = DataBuffer.TYPE_USHORT;
        } else {
            transferType = DataBuffer.TYPE_BYTE;
        }
        init(pixel_bits, null, colorSpace, true, false, Transparency.TRANSLUCENT,
                transferType);
    }

    protected ColorModel(int pixel_bits, int[] bits, ColorSpace colorSpace,
            boolean hasAlpha, boolean isAlphaPremultiplied, int transparency,
            int transferType) {
        init(pixel_bits, bits, colorSpace, hasAlpha, isAlphaPremultiplied,
                transparency, transferType);
    }

    public void finalize() {
        colorSpace = null;
    }

    void init(int pixel_bits, int[] bits, ColorSpace colorSpace,
            boolean hasAlpha, boolean isAlphaPremultiplied, int transparency,
            int transferType) {

        // Checks run before any field is set, so a rejected call leaves nothing half-initialised.
        if (pixel_bits < 1)
            throw new IllegalArgumentException();
        if (bits != null) {
            // Needs one bit count per color component plus one for alpha. sRGB with alpha
            // therefore needs at least 4 entries.
            if (bits.length < colorSpace.getNumComponents()
                    + (hasAlpha ? 1 : 0)) {
                throw new IllegalArgumentException();
            }
        }
        if (transparency != Transparency.OPAQUE
                && transparency != Transparency.BITMASK
                && transparency != Transparency.TRANSLUCENT)
            throw new IllegalArgumentException();
        this.pixel_bits = pixel_bits;
        this.bits = bits;
        this.colorSpace = colorSpace;
        this.hasAlpha = hasAlpha;
        this.isAlphaPremultiplied = isAlphaPremultiplied;
        this.transparency = transparency;
        this.transferType = transferType;
    }

    public abstract int getAlpha(int i);

    public abstract int getBlue(int i);

    public abstract int getGreen(int i);

    public int getPixelSize() {
        return pixel_bits;
    }

    public abstract int getRed(int i);

    public int getRGB(int i) {
        // Example: alpha 255, red 0x10, green 0x20, blue 0x30 packs to 0xFF102030, which is
        // negative as an int.
        return getAlpha(i) << 24 | getRed(i) << 16 | getGreen(i) << 8
                | getBlue(i);
    }

    public final boolean hasAlpha() {
        return hasAlpha;
    }

    public final boolean isAlphaPremultiplied() {
        return isAlphaPremultiplied;
    }

    public final ColorSpace getColorSpace() {
        // finalize clears colorSpace, so this falls back to sRGB rather than returning null.
        if (colorSpace != null)
            return colorSpace;
        return ColorSpace.getInstance(ColorSpace.CS_sRGB);
    }

    public int getTransparency() {
        return transparency;
    }

    public final int getTransferType() {
        return transferType;
    }

    public int getComponentSize(int i) {
        // The one-argument constructor leaves bits null, so this throws NullPointerException there
        // unless setComponentSize has supplied an array.
        return getComponentSize()[i];
    }

    public int[] getComponentSize() {
        return bits;
    }

    void setComponentSize(int[] bits) {
        this.bits = bits;
    }

    public int getNumComponents() {
        // sRGB with alpha gives 3 + 1 = 4 components.
        return getNumColorComponents() + (hasAlpha() ? 1 : 0);
    }

    public int getNumColorComponents() {
        return getColorSpace().getNumComponents();
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ColorModel))
            return false;
        ColorModel colorModel = (ColorModel) obj;
        // Any two color models with the same pixel size compare equal, whatever their subclass.
        // hashCode uses the same value, so the two stay consistent.
        if (getPixelSize() == colorModel.getPixelSize()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return getPixelSize();
    }

    public String toString() {
        return super.toString();
    }

}
