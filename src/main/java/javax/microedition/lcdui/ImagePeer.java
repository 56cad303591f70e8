/*
 * Holds the native bitmap handles behind an lcdui image and builds them through static factories
 * that pass bytes, streams, resources, other peers or RGB arrays to native creators.
 * createImage(byte[]) turns a native IOException into IllegalArgumentException, the stream and
 * resource forms report failures as IOException, and the mutable, copy and RGB forms return null.
 * A lazily created memory device context, with the drawable bitmap selected into it, lets Graphics
 * objects draw onto the image, and fLock guards handle changes. freeze tears that context down
 * before NativeFreeze, thaw rebuilds it after NativeThaw, and dispose releases everything for an
 * image that is not frozen.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.Util;
import com.ibm.ive.midp.win.OS;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ImagePeer {

    private static final int BUFFER_SIZE = 2048;

    long imageID = 0;
    long cbHandle = 0;				// cancelable DIB section
    long bmHandle = 0;				// non-cancelable DIB section
    long maskHandle = 0;			// mask bitmap
    byte[] fFrozenImage = null; 	// the bits of a Frozen Image
    int fTransparentColor = -1; 	// -1 indicates there's no Transparent Color

    private int fHeight = 0;
    private int fWidth = 0; 
    private boolean fTransparency = false;
    private boolean fMutable = false;
    /**
     * Guards handle and frozen-state changes and the native pixel read against each other.
     */
    Object fLock = new Object();
    GraphicsPeer fLastGraphics;
    Image fImage; // cached image in GraphicsPeer also has reference to us 
    /**
     * Memory device context created lazily by getMemDC; zero means none exists, which isSelected,
     * selectIntoDC and selectOutOfDC test before touching it.
     */
    int fMemDC = 0;
    /**
     * Holds what SelectObject returned when bmHandle was selected into fMemDC; selectOutOfDC puts
     * it back and resets this to zero so the swap is undone only once.
     */
    int fNullBitmap = 0;

    private ImagePeer() {
    }

    /**
     * Transparency only counts when positive; otherwise fTransparentColor keeps its -1 default
     * meaning no transparent color.
     */
    private ImagePeer(long id,
                      long cbh,
                      long bmh,
                      long maskh,
                      int  height,
                      int  width,
                      int transparency,
                      int transparentColor) {
        imageID = id;
        cbHandle = cbh;
        bmHandle = bmh;
        maskHandle = maskh;		
        fHeight = height;
        fWidth = width;
        if (transparency > 0) {
            fTransparency = true;
            fTransparentColor = transparentColor;
        }
    }

    public static ImagePeer createImage(
                              byte[] data,
                              int offset,
                              int length) throws IllegalArgumentException {
        // A null array fails fast with NullPointerException before reaching native code.
        if (data == null) {
            throw new NullPointerException();
        }
        try {	
            ImagePeer imagePeer = null;
            {
                imagePeer =
                    NativeCreateImageFromBytes(data, offset, length);
            }
            return imagePeer;
        }
        catch (IOException e) {
        }
        // Reached only when the native call threw IOException, which is reported to the caller as
        // an invalid argument.
        throw new IllegalArgumentException();
    }

    public static ImagePeer createImage(int width, int height) {
        ImagePeer newPeer = null;
        try {
            // fMutable is set only after the native call succeeds; on IOException the method falls
            // through and returns null.
            newPeer = NativeCreateMutableImage(width, height);
            newPeer.fMutable = true;
            return newPeer;
        }
        catch (IOException e) {
        }
        return (null);
    }

	public static ImagePeer createImage(InputStream is) throws IOException {
		ByteArrayOutputStream os = null;
		int len = 0;
		byte[] buf = new byte[BUFFER_SIZE];
		os = new ByteArrayOutputStream();
		// Copies the stream in 2048-byte chunks until read returns -1; the stream itself is left
		// open for the caller.
		while ((len = is.read(buf,0,BUFFER_SIZE)) >= 0) {
			os.write(buf,0,len);			
		}
		os.close();
		byte[] b = os.toByteArray();
		// An empty stream is rejected here rather than handed to native code as a zero-length
		// array.
		if (b.length == 0) {
			throw new IOException();
		}
		try {
			return createImage(b, 0, b.length);
		}
		catch (IllegalArgumentException e) {
			// An IllegalArgumentException from the byte-array path is reported as IOException, the
			// only checked failure this method declares.
			throw new IOException();
		}
	}

	public static ImagePeer createImage(String resource) throws IOException {
		ImagePeer imagePeer = null;
		{
			// Makes the name absolute so getResourceAsStream resolves it from the resource root,
			// e.g. "icon.png" becomes "/icon.png".
			if (!resource.startsWith("/")) {
				resource = new StringBuffer("/").append(resource).toString();
			}
			InputStream is = resource.getClass().getResourceAsStream(resource);
			if (is == null) {
				// The message ends with the path that was not found.
				throw new IOException(new StringBuffer(String.valueOf(MidpMsg.getString("ImagePeer.createImage.IOException"))).append(resource).toString());
			}
			try {
				imagePeer = createImage(is);
			} finally {
				is.close();
			}
		}
		
		return imagePeer;
	}

	public static ImagePeer createImage(ImagePeer sourceImagePeer) {
		if (sourceImagePeer == null) {
			throw new NullPointerException();
		}
		ImagePeer newPeer = null;
		try {
			// Copies the whole source area with transform 0 from its cancelable handle; fMutable
			// is left false, so the copy is immutable.
			newPeer = NativeCreateImage(sourceImagePeer.cbHandle, 0, 0, sourceImagePeer.getWidth(), sourceImagePeer.getHeight(), 0);
			return newPeer;		
		} catch (IOException e) {
		}
		return (null);		
	}

    public static ImagePeer createImage(ImagePeer sourceImagePeer,
                      int x,
                      int y,
                      int width,
                      int height,
                      int transform) {

        if (sourceImagePeer == null) {
            throw new NullPointerException();
        }
        ImagePeer newPeer = null;
        try {	
            newPeer = NativeCreateImage(	sourceImagePeer.cbHandle,
                                            x, y, width, height, transform);
            // Unlike the whole-image copy, a region copy is marked mutable.
            newPeer.fMutable = true;			
            return newPeer;
        }
        catch (IOException e) {
        }
        return (null);
    }
			

    public static ImagePeer createRGBImage(int[] rgb, 
                                           int width,
                                           int height,
                                           boolean processAlpha) {
        ImagePeer newPeer = null;
        try {
            // Returns null when native creation throws IOException.
            newPeer = NativeCreateRGBImage(rgb, width, height, processAlpha);
            return newPeer;
        }
        catch (IOException e) {
        }
        return (null);
    }

    public Graphics getGraphics(boolean cached) {
        // Only mutable images can be drawn on; immutable ones throw IllegalStateException.
        if (!isMutable()) {
            throw new IllegalStateException();
        }

        if (cached) {
            // cached chooses a GraphicsPeerForImage bound to this peer; otherwise a plain
            // GraphicsPeer draws on the memory context, which getMemDC creates on first use.
            return new GraphicsPeerForImage(this).getGraphics();
        }
        else {
            return new GraphicsPeer(getMemDC(), 0).getGraphics();
        }
    }

    public int getHeight() {
        return fHeight;
    }

    public void getRGB(int[] rgb,
                       int offset,
                       int scanLength,
                       int x,
                       int y,
                       int width,
                       int height) {
        if (rgb == null) {
            throw new NullPointerException();
        }

        // A zero or negative width or height makes this a no-op after the null check.
        if (width > 0 && height > 0) {		    
            try {
                int res = 0;
                // Holding fLock, plus the image cache lock when caching is on, keeps cbHandle
                // steady during the native read; the finally releases the cache lock even if the
                // native call throws.
                synchronized (fLock) {
                    if (ImageCache.gUseCache) {
                        ImageCache.lock(fImage);
                    }                    
                    try {
                        // Passes the room left after offset, e.g. a 100-element array with offset
                        // 20 gives 80.
                        res = NativeGetRGB(	cbHandle,
                                            rgb, rgb.length - offset, offset, scanLength,
                                            x, y, width, height);
                    } finally {
                        if (ImageCache.gUseCache) {
                            ImageCache.unlock(fImage);
                        }
                    }                    
                }
                // A native result of 1 means the requested pixels do not fit the array.
                if (res == 1) {
                    throw new ArrayIndexOutOfBoundsException();				
                }	
            } catch (IOException e) {
			    // A native IOException is printed and rethrown as NullPointerException.
			    e.printStackTrace();
                throw new NullPointerException();
            }
        }
    }

    public int getWidth() {
        return fWidth;
    }

    public boolean isMutable() {
        return fMutable;
    }
	
    boolean isSelected(){
        // A memory context exists only after getMemDC; dispose and freeze reset it to zero.
        if (fMemDC != 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Gets the screen device context, treating failure as fatal; callers release it with
     * disposeDeviceDC.
     */
    int newDeviceDC() {
        int hDC = OS.GetDC(0);
        if (hDC == 0) Util.fatalError(MidpMsg.getString("ImagePeer.newDeviceDC.fatalError"));
        return hDC;
    }

    /**
     * Selects the drawable bitmap into the memory context, and does nothing before getMemDC has
     * created one.
     */
    void selectIntoDC() {
        if (fMemDC != 0) {
            int hOldBitmap = OS.SelectObject(fMemDC, (int)bmHandle);
            fNullBitmap =  hOldBitmap;       
        }
    }

    void selectOutOfDC() {
        // Skips the restore when no bitmap swap is recorded, so a second call does nothing.
        if ((fMemDC != 0) && (fNullBitmap != 0)) { 
            OS.SelectObject(fMemDC, fNullBitmap);
            fNullBitmap = 0;
        }
    }

    /**
     * On first call creates a DC compatible with the screen DC, releases the screen DC straight
     * away and selects bmHandle in; later calls return the stored handle.
     */
    int getMemDC() {
        if (fMemDC == 0) {
            int hdc = newDeviceDC();
            fMemDC = OS.CreateCompatibleDC(hdc);
            if (fMemDC == 0) Util.fatalError(MidpMsg.getString("ImagePeer.getMemDC.fatalError"));
            disposeDeviceDC(hdc);
            selectIntoDC();
        }
        return fMemDC;
    }

    void disposeDeviceDC(int hDC) {
        OS.ReleaseDC(0, hDC);
    }
	
    boolean hasTransparency() {
          return fTransparency;
    }

    boolean isFrozen() {
        if (fFrozenImage != null) {
            return true;
        }
        return false;
    }
	
    /**
     * Clearing both handles while storing the bytes makes isFrozen true, all under fLock.
     */
    private void setFrozen(byte[] b) {
        synchronized (fLock) {
            cbHandle = 0;
            bmHandle = 0;
            fFrozenImage = b;
        }
    }
	
    void dispose() {
        // A frozen image skips cleanup, since freeze already tore down its context.
        if (fFrozenImage == null) {
            synchronized (fLock) {	
                // clean up dc handlers for library 
                selectOutOfDC();			
                // Swaps stock null pen and brush into the context so the previously selected pen
                // and brush can be deleted before the context itself.
                int nullPen = OS.GetStockObject(OS.NULL_PEN);
                int oldPen = OS.SelectObject(fMemDC, nullPen);
                OS.DeleteObject(oldPen);
                int nullBrush = OS.GetStockObject(OS.NULL_BRUSH);
                int oldBrush = OS.SelectObject(fMemDC, nullBrush);
                OS.DeleteObject(oldBrush);
                OS.DeleteDC(fMemDC);
                fMemDC = 0;
                // The native release runs after the context is gone; its failure is only printed
                // and the handles are zeroed anyway.
                try {
                    NativeDispose();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cbHandle = 0;
                bmHandle = 0;
                maskHandle = 0;
            }
        }	
    }
	
    /**
     * Installs new handles and drops the frozen bytes, which makes isFrozen false again.
     */
    private void setThawed(long cbh, long bmh, long maskh) {
        synchronized (fLock) {
            cbHandle = cbh;
            bmHandle = bmh;
            maskHandle = maskh;
            fFrozenImage = null;	
        }
    }	


    byte[] freeze() {
        // An already frozen image returns its stored bytes without repeating the teardown.
        if (fFrozenImage == null) {
            synchronized (fLock) {	
                // clean up dc handlers for library 
                selectOutOfDC();			
                int nullPen = OS.GetStockObject(OS.NULL_PEN);
                int oldPen = OS.SelectObject(fMemDC, nullPen);
                OS.DeleteObject(oldPen);
                int nullBrush = OS.GetStockObject(OS.NULL_BRUSH);
                int oldBrush = OS.SelectObject(fMemDC, nullBrush);
                OS.DeleteObject(oldBrush);
                OS.DeleteDC(fMemDC);
                fMemDC = 0;
                try {
                    NativeFreeze();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On native failure the result is null instead of frozen bytes.
                    return null;
                }
            }
        }
        return fFrozenImage;
    }


    void thaw() {
        // Restores from fFrozenImage natively, then builds a fresh memory context with the
        // restored bitmap selected; a native failure is printed and the context is still rebuilt.
        if (isFrozen()) {
            synchronized (fLock) {
                try {
                    NativeThaw(fFrozenImage);	
                } 
                catch (IOException e) {
                    e.printStackTrace();
                }	
                // Zeroing first makes getMemDC create a new context instead of returning the old
                // value.
                fMemDC = 0;
                getMemDC();
            }
        }		
    }

    boolean hasSameDestination(GraphicsPeer graphicsPeer) {
        // True when the graphics peer draws on this image's memory context; two zero handles also
        // compare equal.
        if ( fMemDC == graphicsPeer.fDC) {
            return true;
        }
        return false;
    }

    
	/**
	 * Native creators return a built peer or throw IOException; being static synchronized, they
	 * run one at a time.
	 */
	private native static synchronized ImagePeer NativeCreateImage(long sourceCBHandle, 
																	int x, int y, int width, int height, 
																	int transform) throws IOException;

    private native static synchronized ImagePeer NativeCreateImageFromBytes(byte[] data,
																	int offset,
																	int length) throws IOException;

    private native static synchronized ImagePeer NativeCreateMutableImage(int width,
                                int height) throws IOException;

    private native static synchronized ImagePeer NativeCreateRGBImage(int[] rgb, 
                                int width, int height,
                                boolean processAlpha) throws IOException;

    /**
     * These instance natives synchronize on the peer object itself, a lock separate from fLock.
     */
    private native synchronized int NativeGetRGB(long sourceCBHandle, int[] rgb,
                                int rgbRemaining,
                                int offset,
                                int scanLength,
                                int x,
                                int y,
                                int width,
                                int height) throws IOException;

    private native synchronized int NativeFreeze() throws IOException;
	
    private native synchronized int NativeThaw(byte[] frozen) throws IOException;

    private native synchronized int NativeDispose() throws IOException;	
	
}
