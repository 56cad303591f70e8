package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Wraps an SWT image that can be frozen: its pixels are copied into fImageData and the SWT
 * resource is disposed, so fImage is null until _thaw rebuilds it. Exactly one of fImage and
 * fImageData is non-null outside those calls.
 */
public class Image {
	private static int gCounter = 0;
	private int fId;
	private int fThawCount;
	private static org.eclipse.swt.widgets.Display gDisplay = NativeLcdUIImpl.swtDisplay;
	private static ResourceCache gResourceCache = ResourceCache.getDefault();

	private org.eclipse.swt.graphics.Image fImage;
	private org.eclipse.swt.graphics.ImageData fImageData;
	private int fHeight;
	private int fWidth;
	private boolean fMutable = false;
	private boolean fLocked = false;
	private GC fGC;
	private Graphics fLastGraphics;
	private Color fGCColor;
	
	private Image(org.eclipse.swt.graphics.Image image, boolean isMutable) {
		Rectangle bounds = image.getBounds();
		fImage = image;
		fImageData = null;
		fWidth = bounds.width;
		fHeight = bounds.height;
		fMutable = isMutable;
		
		// Ids come from a shared counter, so the first image gets 1 and each later one the next
		// value.
		fId = ++gCounter;
		fThawCount = 0;
	}
	
	/**
	 * Creates a new Image from the image data in the specified array of bytes.
	 *
	 * @param data the encoded image data.
	 * @param startIndex the start of the encoded image data in the buffer.
	 * @param len the length of the encoded image data in the buffer.
	 * @exception NullPointerException if <code>data</code> is <code>null</code>.
	 * @exception IllegalArgumentException if the data cannot be decoded as an image.
	 * @exception ArrayIndexOutOfBoundsException if the offset and length lie outside the buffer
	 */
	public static Image createImage(byte[] data, int startIndex, int len) {
		if (data == null)
			throw new NullPointerException();
		// Rejects a negative offset or length, and any range that runs past the end of the buffer.
		if (startIndex < 0 || startIndex + len > data.length || len < 0)
			throw new ArrayIndexOutOfBoundsException();
		// A single byte at the very end of the buffer is rejected as undecodable before SWT is
		// asked to decode it.
		if ((len == 1) && (startIndex == data.length - 1))
			throw new IllegalArgumentException();
		
		ByteArrayInputStream baiStream; 
		baiStream = new ByteArrayInputStream(data, startIndex, len);		
		org.eclipse.swt.graphics.Image swtImage;
		try {
			swtImage = new org.eclipse.swt.graphics.Image(gDisplay, baiStream);
		} catch(SWTException e) {
			throw new IllegalArgumentException();
		}

		swtImage.getBounds();
		return new Image(swtImage, false);
	}
	

	/**
	 * Creates a new Image from the image resource found at the supplied name.
	 * If name does not begin with "/", a "/" is prepended before the resource is looked up.
	 * @param imageName name of image resource to search for
	 * @exception IOException if the resource is missing or can not be decoded
	 * @exception NullPointerException if <code>imageName</code> is <code>null</code>.
	 * @return a new immutable Image
	 */

	public static Image createImage(String imageName) throws IOException {
		if (imageName == null)
			throw new NullPointerException("image name is null");

		org.eclipse.swt.graphics.Image swtImage;

		// The leading "/" makes the lookup absolute from the resource root instead of relative to
		// the package of the class it is resolved against.
		if (!imageName.startsWith("/"))
			imageName = new StringBuffer("/").append(imageName).toString();
		InputStream is = Image.class.getResourceAsStream(imageName);
		if (is == null)
			throw new IOException();
		try {
			swtImage = new org.eclipse.swt.graphics.Image(gDisplay, is);
		} catch(SWTException e) {
			// SWT decode failures are reported as IOException, like a missing resource.
			throw new IOException();
		} finally {
			is.close();
		}
		swtImage.getBounds();
		
		return new Image(swtImage, false);
	}
	

	/**
	 * Creates a new Image which is an off-screen buffer. The Graphics object 
	 * of the Image may be obtained by calling {@link #getGraphics()}. 
	 * @param width width of Image to create
	 * @param height height of Image to create
	 * @return a mutable image
	 * @exception IllegalArgumentException if <code>width</code> or <code>height</code> 
	 * is zero or less
	 */
	public static Image createImage(int width, int height) {
		if (width <= 0 || height <= 0)
			throw new IllegalArgumentException();
		org.eclipse.swt.graphics.Image swtImage;
		
		swtImage = new org.eclipse.swt.graphics.Image(gDisplay, width, height);
		return new Image(swtImage, true);
	}

	/**
	 * Creates a new Image from the supplied Image. 
	 * <ul>
	 * <li>If the source Image is mutable, this method returns a new immutable 
	 * Image containing a snapshot of the pixel data in the Image 
	 * in effect at the time of the call. 
	 * <li>If the source Image is immutable, this method returns a new reference 
	 * to the same Java ME-defined Image.
	 * </ul>
	 * @exception NullPointerException if <code>source</code> is <code>null</code>.
	 * @return an immutable image
	 */
	public static Image createImage(Image srcImage) {
		if (srcImage == null)
			throw new NullPointerException();

		if (!srcImage.isMutable())
			return srcImage;

		Image newImage;
		ImageData swtImageData;
		org.eclipse.swt.graphics.Image swtImage;

		// The cache lock is held across ensureImage and getImageData so both happen as one step
		// for any other code that locks the cache.
		synchronized (gResourceCache) {
			gResourceCache.ensureImage(srcImage);
			swtImage = srcImage.fImage;

			swtImageData = swtImage.getImageData();
		}
		// The new SWT image is built from copied pixel data, so later drawing on the mutable
		// source does not change this snapshot.
		swtImage = new org.eclipse.swt.graphics.Image(gDisplay, swtImageData);
		newImage = new Image(swtImage, false);
		return newImage;
	}


	/**
	 * Creates an immutable image from a region of another image, transformed as a Sprite's frame
	 * is (Sprite.TRANS_*): bit 4 swaps the axes, then bit 2 mirrors the x axis and bit 1 the y
	 * axis of the source.
	 * @exception IllegalArgumentException if the region is empty or not within the image, or the
	 * transform is not one of the eight
	 */
	public static Image createImage(Image image, int x, int y, int width, int height, int transform) {
		if (image == null)
			throw new NullPointerException();
		if (width <= 0 || height <= 0 || x < 0 || y < 0 || x + width > image.getWidth()
				|| y + height > image.getHeight() || transform < 0 || transform > 7)
			throw new IllegalArgumentException();
		ImageData source = image._getImageData();
		ImageData mask = source.getTransparencyType() == SWT.TRANSPARENCY_NONE ? null : source.getTransparencyMask();
		boolean swap = (transform & 4) != 0;
		int newWidth = swap ? height : width;
		int newHeight = swap ? width : height;
		ImageData data = new ImageData(newWidth, newHeight, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		data.alphaData = new byte[newWidth * newHeight];
		for (int dy = 0; dy < newHeight; dy++) {
			for (int dx = 0; dx < newWidth; dx++) {
				int a = swap ? dy : dx;
				int b = swap ? dx : dy;
				int sx = x + ((transform & 2) != 0 ? width - 1 - a : a);
				int sy = y + ((transform & 1) != 0 ? height - 1 - b : b);
				int argb = argb(source, mask, sx, sy);
				data.setPixel(dx, dy, argb & 0xFFFFFF);
				data.setAlpha(dx, dy, argb >>> 24);
			}
		}
		return new Image(new org.eclipse.swt.graphics.Image(gDisplay, data), false);
	}

	/**
	 * Copies the pixels of a region as 0xAARRGGBB values into rgbData: the pixel at (x + i,
	 * y + j) goes to rgbData[offset + i + j * scanlength]. A mutable image is fully opaque.
	 * @exception IllegalArgumentException if the region is not within the image
	 */
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		if (rgbData == null)
			throw new NullPointerException();
		if (x < 0 || y < 0 || x + width > getWidth() || y + height > getHeight())
			throw new IllegalArgumentException();
		ImageData source = _getImageData();
		ImageData mask = source.getTransparencyType() == SWT.TRANSPARENCY_NONE ? null : source.getTransparencyMask();
		for (int j = 0; j < height; j++)
			for (int i = 0; i < width; i++)
				rgbData[offset + i + j * scanlength] = argb(source, mask, x + i, y + j);
	}

	/**
	 * The image's pixels as they are now.
	 */
	private ImageData _getImageData() {
		synchronized (gResourceCache) {
			gResourceCache.ensureImage(this);
			return _getSwtImage().getImageData();
		}
	}

	/**
	 * The pixel as 0xAARRGGBB, with its alpha, or 0 or 255 from the transparency mask.
	 */
	private static int argb(ImageData data, ImageData mask, int x, int y) {
		RGB rgb = data.palette.getRGB(data.getPixel(x, y));
		int alpha = 255;
		if (data.getTransparencyType() == SWT.TRANSPARENCY_ALPHA)
			alpha = data.getAlpha(x, y);
		else if (mask != null && mask.getPixel(x, y) == 0)
			alpha = 0;
		return alpha << 24 | rgb.red << 16 | rgb.green << 8 | rgb.blue;
	}

	/**
	 * Gets a Graphics object which can be used to draw on this image
	 * @return the graphics context
	 */
	public Graphics getGraphics() {
		if (!isMutable())
			throw new IllegalStateException("Image must be mutable.");
		Graphics g;
		synchronized (gResourceCache) {
			gResourceCache.ensureImage(this);
			// One GC per image, shared by every Graphics obtained from it, and disposed in
			// _dispose.
			if(fGC == null)
				fGC = new GC(fImage);
			g = new GraphicsImage(this);
		}
		return g;
	}

	/**
	 * Get the <code>height</code> of this image.
	 * @return the height of the image
	 */
	public int getHeight() {
		return fHeight;
	}

	/**
	 * Gets the <code>width</code> of this image.
	 * @return the width of the image
	 */
	public int getWidth() {
		return fWidth;
	}

	/**
	 * Return <code>true</code> if this image is mutable
	 * @return flag is this image is mutable
	 */
	public boolean isMutable() {
		return fMutable;
	}

	/**
	 * Returns the SWT Image backing this JavaME Image, recreating it if it was frozen
	 * @return SWT image representing this
	 */	
	org.eclipse.swt.graphics.Image _getSwtImage() {
		// fImage is null while frozen, so the image must be thawed before it is handed out.
		_thaw();
		return fImage;	
	}
	
	/**
	 * Put this image into a frozen state. A copy of the ImageData for this image
	 * is obtained and the actual resource is disposed; the copy is used to
	 * recreate the resource at a later time if necessary 
	 */
	synchronized void _freeze() {
		// Already frozen. Locked images are never frozen.
		if (fImageData != null)
			return;
		if (_isLocked())
			return;
		// The pixels must be copied before _dispose nulls fImage, because _thaw rebuilds from this
		// copy.
		fImageData = fImage.getImageData();
		_dispose();
	}
	
	/**
	 * Put this image into a live state. The actual resource is recreated from the ImageData
	 * copy obtained during freezing.
	 */
	synchronized void _thaw() {
		if (fImage != null)
			return;
		fImage = new org.eclipse.swt.graphics.Image(gDisplay, fImageData);
		fImageData = null;
		fThawCount++;		
	}
	
	/**
	 * Dispose this image, clears all the state freeing up any memory it consumes
	 */
	synchronized void _dispose() {
		// The GC is disposed before the image it draws on.
		if (fGC != null)
			fGC.dispose();
		if (fImage != null)
			fImage.dispose();
		if (fGCColor !=null)
			fGCColor.dispose();
		fGC = null;
		fImage = null;
		fGCColor = null;
	}
	
	boolean _isLocked() {
		return fLocked;
	}
	
	/**
	 * Locks this image so it cannot be freed
	 */
	void _lock() {
		if (_isLocked())
			return;
		// The flag is set before thawing so a _freeze call that comes afterwards sees the image as
		// locked.
		fLocked = true;
		_thaw();
		gResourceCache.lockImage(this);
	}
		
	/**
	 * Unlocks the image so that it can be freed
	 */
	void _unlock() {
		if (!_isLocked())
			return;
		fLocked = false;
		gResourceCache.unlockImage(this);
	}
	
	/**
	 * @return the SWT GC drawing on this image, created on first use
	 */
	GC _getSwtGC() {
		// Fast path without the cache lock. The null check is repeated under the lock before the
		// GC is created.
		if (fGC != null)
			return fGC;
		synchronized (gResourceCache) {
			gResourceCache.ensureImage(this);
			if(fGC == null)
				fGC = new GC(fImage);
		} 
		return fGC;
	}
	
	void _setLastGraphics(Graphics g) {
		fLastGraphics = g;
	}
	
	Graphics _getLastGraphics() {
		return fLastGraphics;
	}

	Color _getGCColor() {
		if (fGCColor != null) {
			return fGCColor;
		} 
		
		// Default black color, created on first use. It is owned by this image and disposed in
		// _dispose.
		fGCColor = new Color(gDisplay, 0x0, 0x0, 0x0);
		return fGCColor;
	}
	
	void _setGCColor(Color color) {
		// The previous color is disposed, and the image takes ownership of the one passed in.
		if (fGCColor != null && !fGCColor.isDisposed())
			fGCColor.dispose();
		fGCColor = color;
	}
	
}
