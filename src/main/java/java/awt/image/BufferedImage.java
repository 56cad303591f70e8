/*
 * Image whose pixels live in an SWT image that is produced lazily. Each constructor only picks an
 * ImageProducer. The first getSWTImage call starts production into an SWTImageConsumer. That
 * consumer holds a BBImage wrapper through which it can reach setSWTImage, notifyObservers and the
 * completion status. Size, pixel, type and color-model queries all go through getImageData, so any
 * of them can start production. setRGB edits a copy of the image data and then replaces the SWT
 * image. flush and _flush discard the SWT image and consumer so the next access produces it again.
 */
package java.awt.image;

import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.image.BufferedImageHandler;
import com.ibm.oti.awt.image.ByteArrayImageProducer;
import com.ibm.oti.awt.image.FileImageProducer;
import com.ibm.oti.awt.image.GraphicsHandler;
import com.ibm.oti.awt.image.IBBImage;
import com.ibm.oti.awt.image.ISharedGC;
import com.ibm.oti.awt.image.OffScreenImageProducer;
import com.ibm.oti.awt.image.SWTImageConsumer;
import com.ibm.oti.awt.image.SWTImageProducer;
import com.ibm.oti.awt.image.URLImageProducer;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.net.URL;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

public class BufferedImage extends Image {

    public static final int TYPE_CUSTOM = 0;

    public static final int TYPE_INT_RGB = 1;

    public static final int TYPE_INT_ARGB = 2;

    public static final int TYPE_INT_ARGB_PRE = 3;

    public static final int TYPE_INT_BGR = 4;

    public static final int TYPE_USHORT_565_RGB = 8;

    public static final int TYPE_USHORT_555_RGB = 9;

    public static final int TYPE_BYTE_BINARY = 12;

    public static final int TYPE_BYTE_INDEXED = 13;

    org.eclipse.swt.graphics.Image tSWTImage;

    ISharedGC fSharedGC;

    ColorModel fColorModel;

    Component fComponent;

    GraphicsConfiguration fGraphicsConfiguration;

    ImageProducer fProducer;

    ImageConsumer fConsumer;

    Vector fObservers = new Vector();

    static {
        // Registers the factory when this class is initialised, so BufferedImageHandler can build
        // images and BBImage wrappers through it.
        BufferedImageHandler.setImageFactory(new BufferedImageFactory());
    }

    /**
     * Every other constructor chains here, so each image starts with completion status 0.
     */
    BufferedImage() {
        setImageCompletionStatus(0);
    }

    BufferedImage(Component component, int w, int h) {
        this();
        this.fComponent = component;
        // The off-screen producer receives the wrapper so it can reach this image's
        // package-private state. A null color model is passed here, unlike the configuration-based
        // constructor.
        IBBImage bbImage = BufferedImageHandler.createBBImage(this);
        this.fProducer = new OffScreenImageProducer(bbImage, component, null,
                w, h);
    }

    BufferedImage(GraphicsConfiguration graphicsConfiguration, int w, int h) {
        this();
        this.fGraphicsConfiguration = graphicsConfiguration;
        IBBImage bbImage = BufferedImageHandler.createBBImage(this);
        // Takes the color model from the configuration rather than leaving it null.
        this.fProducer = new OffScreenImageProducer(bbImage, null,
                fGraphicsConfiguration.getColorModel(), w, h);
    }

    BufferedImage(byte[] buffer, int offset, int length) {
        this();
        this.fProducer = new ByteArrayImageProducer(buffer, offset, length);
    }

    BufferedImage(String filePath) {
        this();
        this.fProducer = new FileImageProducer(filePath);
    }

    BufferedImage(URL url) {
        this();
        this.fProducer = new URLImageProducer(url);
    }

    BufferedImage(ImageProducer producer) {
        this();
        this.fProducer = producer;
    }

    void disposeImage() {
        // With no SWT image there is nothing to release, so the accounting call and the UI-thread
        // work are skipped.
        if (tSWTImage == null)
            return;
        Util.imageDisposed(tSWTImage);
        // Runs synchronously on the SWT display thread. The shared GC created for this image is
        // released before the image itself, and the cached color model is cleared so it is rebuilt
        // from the next image data.
        Runnable runnable = new Runnable() {
            public void run() {
                if (fSharedGC != null) {
                    fSharedGC.dispose();
                    fSharedGC = null;
                }
                fColorModel = null;
                tSWTImage.dispose();
                tSWTImage = null;
            }
        };
        Util.syncExec(runnable);
    }

    protected void finalize() throws Throwable {
        // flush alone keeps off-screen images, so _flush(false) is also queued to release those as
        // well.
        Runnable runnable = new Runnable() {
            public void run() {
                flush();
                _flush(false);
            }
        };
        EventQueue.invokeLater(runnable);
    }

    /**
     * Created at most once per SWT image; disposeImage clears the field, so a later call creates a
     * fresh GC.
     */
    synchronized ISharedGC getSharedGC() {
        if (fSharedGC == null) {
            fSharedGC = GraphicsHandler.createSharedGC(fComponent, this);
        }
        return fSharedGC;
    }

    ImageData getImageData(ImageObserver observer) {
        org.eclipse.swt.graphics.Image image = getSWTImage(observer);
        // Null means no SWT image exists yet, because production has not finished or produced
        // nothing.
        if (image == null)
            return null;
        return image.getImageData();
    }

    org.eclipse.swt.graphics.Image getSWTImage() {
        return getSWTImage(null);
    }

    org.eclipse.swt.graphics.Image getSWTImage(ImageObserver observer) {
        // Only when no SWT image exists are the observer registered and production started. The
        // consumer is built once and reused until _flush clears it. The result can still be null
        // if production does not set the image before returning.
        if (tSWTImage == null) {
            if (observer != null)
                fObservers.addElement(observer);
            if (fConsumer == null) {
                IBBImage bbImage = BufferedImageHandler.createBBImage(this);
                fConsumer = new SWTImageConsumer(bbImage);
            }
            fProducer.startProduction(fConsumer);
        }
        return tSWTImage;
    }

    void setSWTImage(org.eclipse.swt.graphics.Image image, int memory) {
        // Releases the previous image and its accounting first, so only the new image's memory
        // figure stays recorded.
        disposeImage();
        Util.imageAllocated(image, memory);
        tSWTImage = image;
    }

    void notifyObservers(int imageChangeFlags, int x, int y, int width,
            int height) {
        // Walks backwards so removing the current observer does not shift an unvisited one into
        // its slot. An observer that returns false is dropped.
        for (int i = fObservers.size() - 1; i >= 0; i--) {
            ImageObserver observer = (ImageObserver) fObservers.elementAt(i);
            boolean keepNotifing = observer.imageUpdate(this, imageChangeFlags,
                    x, y, width, height);
            if (!keepNotifing)
                fObservers.removeElement(observer);
        }
    }

    public Graphics2D createGraphics() {
        return (Graphics2D) primCreateGraphics();
    }

    Graphics primCreateGraphics() {
        // Component-based images take precedence. Images built from bytes, files, URLs or
        // producers have neither component nor configuration and get an IllegalAccessError, which
        // is not caught here. SWT failures and IllegalArgumentException yield null.
        try {
            if (fComponent != null)
                return GraphicsHandler.createGraphics(fComponent, this);
            if (fGraphicsConfiguration != null)
                return GraphicsHandler.createGraphics(fGraphicsConfiguration,
                        this);
            throw new IllegalAccessError(
                    "getGraphics() only valid for images created with createImage(w, h)");
        } catch (SWTException e) {
            return null;
        } catch (SWTError e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void flush() {
        _flush(true);
    }

    /**
     * flag is true only for the public flush, which keeps off-screen images so their drawn content
     * survives. Otherwise the image is released, the status reset to 0, the consumer detached and
     * observers forgotten, so the next access reproduces everything.
     */
    synchronized void _flush(boolean flag) {
        if (flag && fProducer instanceof OffScreenImageProducer) {
            // off-screen images are kept when flushing is checked
            return;
        }
        disposeImage();
        setImageCompletionStatus(0);
        if (fProducer != null && fConsumer != null)
            fProducer.removeConsumer(fConsumer);
        fConsumer = null;
        fObservers = new Vector();
    }

    public ColorModel getColorModel() {
        // Cached until disposeImage clears it, and derived from the current SWT image data, so
        // calling this can start production.
        if (fColorModel == null)
            fColorModel = SWTImageProducer.createColorModel(getImageData(null));
        return fColorModel;
    }

    public Graphics getGraphics() {
        return primCreateGraphics();
    }

    public int getHeight() {
        return getHeight(null);
    }

    public int getHeight(ImageObserver observer) {
        ImageData imageData = getImageData(observer);
        // -1 signals that the image is not available yet.
        if (imageData == null)
            return -1;
        return imageData.height;
    }

    public Object getProperty(String name) {
        return getProperty(name, null);
    }

    public Object getProperty(String name, ImageObserver observer) {
        // Properties exist only once a consumer has been created. With no consumer, or an unknown
        // name, UndefinedProperty is returned.
        if (fConsumer != null) {
            Hashtable hashtable = ((SWTImageConsumer) fConsumer)
                    .getProperties();
            if (hashtable != null && hashtable.containsKey(name)) {
                Object value = hashtable.get(name);
                if (value == null && observer != null)
                    fObservers.addElement(observer);
                return value;
            }
        }
        return Image.UndefinedProperty;
    }

    public String[] getPropertyNames() {
        // Returns null rather than an empty array when there is no consumer, no table or no keys.
        if (fConsumer != null) {
            Hashtable hashtable = ((SWTImageConsumer) fConsumer)
                    .getProperties();
            if (hashtable != null) {
                Set keySet = hashtable.keySet();
                if (keySet.size() > 0)
                    return (String[]) keySet.toArray(new String[keySet.size()]);
            }
        }
        return null;
    }

    public int getRGB(int x, int y) {
        ImageData imageData = getImageData(null);
        return getDefaultModelPixelValue(imageData, x, y);
    }

    public int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray,
            int offset, int scansize) {
        ImageData imageData = getImageData(null);
        // A caller-supplied array is used as given. Otherwise the new array fits every written
        // index. For example, w=4, h=3, scansize=5, offset=2 gives 17 slots, while the largest
        // index written is 2+2*5+3=15.
        int[] result = (rgbArray == null) ? new int[h * Math.max(w, scansize) + offset] : rgbArray;
        for (int y = startY; y < startY + h; y++) {
            for (int x = startX; x < startX + w; x++) {
                int pixel = getDefaultModelPixelValue(imageData, x, y);
                // Row-major placement. The pixel at (startX+dx, startY+dy) goes to
                // offset+dy*scansize+dx.
                result[offset + (y - startY) * scansize + (x - startX)] = pixel;
            }
        }
        return result;
    }

    /*
     * Given an SWT ImageData fetch the specified pixel and return the pixel
     * value in the default ColorModel
     */
    int getDefaultModelPixelValue(ImageData imageData, int x, int y) {
        // Reads the raw SWT pixel, then maps it through this image's color model to a default ARGB
        // value.
        int pixel = imageData.getPixel(x, y);
        return getColorModel().getRGB(pixel);
    }

    public ImageProducer getSource() {
        return fProducer;
    }

    public BufferedImage getSubimage(int x, int y, int w, int h) {
        // If the image is not produced yet, getWidth and getHeight return -1, so any valid
        // rectangle fails the bounds check. For an image 100 wide, x=90 with w=20 gives 110 > 100
        // and throws.
        if (x < 0 || y < 0 || w < 0 || h < 0)
            throw new RasterFormatException("");
        if (x + w > getWidth() || y + h > getHeight())
            throw new RasterFormatException("");
        return new SharedSubimage(this, x, y, w, h);
    }

    public int getType() {
        ImageData imageData = getImageData(null);
        PaletteData paletteData = imageData.palette;
        // Direct palettes are classified by their channel masks, and indexed palettes by depth.
        if (paletteData.isDirect) {
            // Eight bits per channel with red highest. Alpha and premultiplication come from the
            // cached color model, which must be a DirectColorModel for the cast to succeed.
            if (paletteData.redMask == 0xff0000 && paletteData.greenMask == 0x00ff00
                    && paletteData.blueMask == 0x0000ff) {
                DirectColorModel dcm = (DirectColorModel) getColorModel();
                if (dcm.hasAlpha()) {
                    if (dcm.isAlphaPremultiplied()) {
                        return TYPE_INT_ARGB_PRE;
                    }
                    return TYPE_INT_ARGB;
                }
                return TYPE_INT_RGB;
            } else if (paletteData.blueMask == 0xff0000
                    && paletteData.greenMask == 0x00ff00
                    && paletteData.redMask == 0x0000ff) {
                return TYPE_INT_BGR;
            } else if (paletteData.redMask == 0xf800 && paletteData.greenMask == 0x07e0
                    && paletteData.blueMask == 0x001f) {
                return TYPE_USHORT_565_RGB;
            } else if (paletteData.redMask == 0x7c00 && paletteData.greenMask == 0x03e0
                    && paletteData.blueMask == 0x001f) {
                return TYPE_USHORT_555_RGB;
            }
            return TYPE_CUSTOM;
        }
        // A 1-bit indexed image is binary; any other indexed depth counts as byte-indexed.
        if (imageData.depth == 1)
            return TYPE_BYTE_BINARY;
        return TYPE_BYTE_INDEXED;
    }

    public int getWidth() {
        return getWidth(null);
    }

    public int getWidth(ImageObserver observer) {
        ImageData imageData = getImageData(observer);
        if (imageData == null)
            return -1;
        return imageData.width;
    }

    public void setRGB(int x, int y, int rgb) {
        ColorModel defaultColorModel = ColorModel.getRGBdefault();
        ImageData imageData = getImageData(null);
        // Alpha in rgb is dropped, because only red, green and blue are matched against the
        // palette.
        int pixelValue = getPalettePixelValue(defaultColorModel, imageData.palette, rgb);
        imageData.setPixel(x, y, pixelValue);
        // getImageData returns a copy, so the edit only takes effect once a new SWT image is built
        // from it. The data length is recorded as its memory.
        setSWTImage(new org.eclipse.swt.graphics.Image(Util.getDisplay(), imageData), imageData.data.length);
    }

    public void setRGB(int startX, int startY, int w, int h, int[] rgbArray,
            int offset, int scansize) {
        ColorModel defaultColorModel = ColorModel.getRGBdefault();
        ImageData imageData = getImageData(null);
        // With w or h of 0 nothing is converted or written, and the division by w in the loop is
        // never reached.
        int dataLength = h * w;
        int[] convertedArray = new int[dataLength];
        for (int i = 0; i < dataLength; i++) {
            // Maps a flat index back to rows and columns of the source. For w=3, i=4 is row 1,
            // column 1, read from offset+scansize+1.
            convertedArray[i] = getPalettePixelValue(defaultColorModel,
                    imageData.palette, rgbArray[offset + (i / w) * scansize + (i % w)]);
        }
        // Writes one row at a time, because the source rows are packed w apart in convertedArray
        // but land at different y positions.
        for (int i = 0; i < h; i++) {
            imageData.setPixels(startX, startY + i, w, convertedArray, i * w);
        }
        setSWTImage(new org.eclipse.swt.graphics.Image(Util.getDisplay(), imageData), imageData.data.length);
    }

    /*
     * Given a pixel value in the default RGB color model, find the palette pixel value 
     * in the current image data palette that represents this RGB.
     */
    int getPalettePixelValue(ColorModel colorModel, PaletteData palette, int rgb) {
        // Builds an SWT RGB from the default model's channels and lets the palette choose the
        // pixel value; alpha is not used.
        RGB swtRGB = new RGB(colorModel.getRed(rgb), colorModel.getGreen(rgb), colorModel.getBlue(rgb));
        return palette.getPixel(swtRGB);
    }

    public String toString() {
        return super.toString();
    }

    void setImageCompletionStatus(int completionStatus) {
        fImageCompletionStatus = completionStatus;
    }

    int getImageCompletionStatus() {
        return fImageCompletionStatus;
    }

    private int fImageCompletionStatus;

}
