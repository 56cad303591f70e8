package com.ibm.oti.awt.metal.image;

import com.ibm.oti.awt.image.ImageData;
import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.Drawable;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.net.URL;

/**
 * Base class of the native image peers. Immutable images are
 * backed by a QPixmap, mutable images by a QImage.
 *
 */
public abstract class ImagePeer implements Drawable {
	
    public int handle;
    
    Device device;
    
    /**
     * Creates an empty immutable image.
     *
     * @return a new empty immutable image
     */	
    public static ImagePeer createImmutableCopy() {
    	// This is a zero-width, zero-height pixmap peer.
    	return new QPixmapPeer(0, 0, -1);
    }
    
    public static ImagePeer createImmutableCopy(ImagePeer image){
    	// Returns null when the image is neither a QImage nor a QPixmap peer.
    	if(image.isQImage())
    		return QPixmapPeer.fromQImagePeer((QImagePeer)image);
    	else if(image.isQPixmap())
    		return QPixmapPeer.fromQPixmapPeer((QPixmapPeer)image);
    	return null;
    };    
    
    public static ImagePeer createImmutableCopy(int width, int height){
    	ImagePeer image = new QPixmapPeer(width, height, -1);
    	// A peer that reports isNull is disposed and null is returned, so callers must test for
    	// null. The other factory methods follow the same rule.
    	if(image.isNull()){
    		image.dispose();
    		image = null;
    	}
    	return image;
    };
    
    public static ImagePeer createMutableCopy(ImagePeer image){
    	if(image.isQImage())
    		return QImagePeer.fromQImagePeer((QImagePeer)image);
    	else if(image.isQPixmap())
    		return QImagePeer.fromQPixmapPeer((QPixmapPeer)image);
    	return null;
    }
    
    public static ImagePeer createMutableCopy(String fileName) {
    	ImagePeer image = new QImagePeer(fileName);
    	if(image.isNull()){
    		image.dispose();
    		image = null;
    	}
	    return image;    	
    }

    public static ImagePeer createMutableCopy(URL url){
    	ImagePeer image = new QImagePeer(url);
    	if(image.isNull()){
    		image.dispose();
    		image = null;
    	}
	    return image;    	
    }
    
    public static ImagePeer createMutableCopy(byte[] data){
    	ImagePeer image = new QImagePeer(data);
    	if(image.isNull()){
    		image.dispose();
    		image = null;
    	}
	    return image;    	
    }
    
    /**
     * Constructs and returns an empty mutable Image with the given width, height and depth.
     *
     * @param width the width of the new image
     * @param height the height of the new image
     * @param depth the depth of the new image
     * 
     * @return an empty Image with the given width, height and depth
     */
    public static ImagePeer createMutableCopy(int width, int height, int depth){
    	ImagePeer image = new QImagePeer(width, height, depth);
    	if(image.isNull()){
    		image.dispose();
    		image = null;
    	}
	    return image;   		    	
    };
    
    
    /**
     * Constructs and returns an  mutable image with the given raw data and color model.
     *
     * @param rawData the RGB data of the new image
     * @param colorModel the color model of the new image
     * @param width the width of the new image
     * @param height the height of the new image
     * 
     * @return a mutable Image with the given width and height
     */
    public static ImagePeer createMutableCopy(ImageData rawData, ColorModel colorModel, int width, int height){
    	ImagePeer image = new QImagePeer(rawData.getLinearByteBuffer(), colorModel, width, height);
    	if(image.isNull()){
    		image.dispose();
    		image = null;
    	}
	    return image;      	
    }
    
    ImagePeer(){};
    ImagePeer(int handle){
       	OS.lock(device.qApp);
    	try{
    		_setHandle(handle);
    	}finally{
    		OS.unlock(device.qApp, true);     
    	}
    }
    
    GraphicsPeer graphicsPeer;
    
    public GraphicsPeer newGraphicsPeer() {
        // One graphics peer is cached per image, and a new one is made only when there is none or
        // the cached one is disposed.
        if (graphicsPeer == null || graphicsPeer.isDisposed()) {
            graphicsPeer = new GraphicsPeer(this);
        }
        return graphicsPeer;
    }
    
    /**
     * Prepares the given graphics peer for drawing; not supported by default.
     * @param peer the graphics peer
     * @return the size of the image if the raw data were copied
     */
    public int initGraphicsPeer(GraphicsPeer peer){
    	// The base implementation always raises error 40 and never returns normally past it.
    	AWTPeer.error(40);
    	return 0;
    }
    
    public void graphicsPeerDisposed() {
    	// The cache is cleared only when the cached peer is already disposed, so a live peer is
    	// kept.
    	if (graphicsPeer != null && graphicsPeer.isDisposed()) {
    		graphicsPeer = null;
    	}
    }
    
    final void _setHandle (int handle) {
        this.handle = handle;
        // _init runs only for a non-zero handle.
        if (!isDisposed()) _init();
    }
    
    /**
     * Fills the specified rectangle in the receiver.
     */

    public abstract void fill(int arg1, int arg2, int arg3, int arg4);

	public void getPixels(int x, int y, int getWidth, byte[] pixels, int startIndex){
		AWTPeer.error(40);
	}
	
	public void getPixels(int x, int y, int getWidth, int[] pixels, int startIndex){
		AWTPeer.error(40);		
	}	
	
	public ColorModel getColorModel() {
		AWTPeer.error(40);
		return null;
	};
    /**
     * Returns rectangle describing the receiver's size.
     *
     * @return a rectangle containing the receiver's bounds
     * 
     * @exception Exception if the receiver has been disposed
     */
    public Rectangle getBounds() {
        if (isDisposed()) AWTPeer.error(44);
        // The origin is always 0,0, whatever x and y hold.
        return new Rectangle(0, 0, width, height);
    }
    public int x, y, width, height, depth;
    
    /**
     * Return the size of the Image in bytes in memory.
     */	
	public int getSize(){
		// Depth is rounded up to whole bytes, so 10x10 at depth 24 gives 300, depth 1 gives 100,
		// and depth -1 gives 0. The int product wraps past Integer.MAX_VALUE.
		return  width * height * (int) Math.ceil(depth / 8.0); 
	}    
	
	boolean isQImage(){return false;} 
	boolean isQPixmap(){return false;} 
	
	abstract void _init();
	
	/**
	 * Release all resources used by the image.
	 */
    public final void dispose() {
        // Calling dispose on an already disposed image does nothing.
        if (isDisposed()) return;
        Device device = this.device;
        OS.lock(device.qApp);
        try{
            // The graphics peer is disposed before _dispose frees the image, so no cached peer
            // outlives the handle.
            if (graphicsPeer != null) {
            	graphicsPeer.dispose();
            	graphicsPeer = null;
            }
        	_dispose();
        	handle = 0;
          	this.device = null;        	
        }finally{
        	OS.unlock(device.qApp, true);     
        }
    }
    
    abstract void _dispose();

    public boolean isDisposed() {
        if (handle == 0) return true;
        return false;
    }

    final boolean isNull() {
    	// A disposed image counts as null without taking the lock or calling native code.
    	if(isDisposed())
    		return true;
    	OS.lock(device.qApp);
    	try{
    		return _isNull();
    	}finally{
    		OS.unlock(device.qApp, true);
    	}
    }
    
    abstract boolean _isNull();
    
    public ImagePeer asPaintableImagePeer(){
    	// Returns null when the image is neither a QImage nor a QPixmap peer.
    	return ImagePeer.createImmutableCopy(this);
    }  
    

    public abstract void drawImage(GraphicsPeer peer, int x, int y, int width, int height, int mode, int options);
    public abstract ImagePeer scaledTo(int newWidth, int newHeight);
    public abstract ImagePeer scaledTo(int startX, int startY, int startWidth, int startHeight, int endWidth, int endHeight);
    public abstract void setRGB(int x, int y, int rgb);
    public abstract ImagePeer flip(boolean x, boolean y, int w, int h, int offset, int stride);
   

	public String toString() {
		String string = super.toString() + "\t";
		string += "(" + x + ", " + y + ") Width: " + width +
			" Height: " + height + " Depth: " + depth + "\t";
		string += "Handle: " + handle;
	    return string;
	}
	
	public static byte[] expandRGB(int[] argb, boolean hasAlpha){
		byte[] bytes;
		// The result holds 4 bytes per pixel, least significant first, so with alpha 0x80FF0010
		// becomes 0x10, 0x00, 0xFF, 0x80; without alpha the last byte is 0xFF.
		bytes = new byte[argb.length * 4];
		for(int i = 0; i < argb.length; i++){
			int rgb = argb[i];

			int j = i * 4;
			bytes[j + 0] = (byte)(rgb & 0xFF);
			bytes[j + 1] = (byte)((rgb >> 8) & 0xFF);
			bytes[j + 2] = (byte)((rgb >> 16) & 0xFF);
			if(hasAlpha)
				bytes[j + 3] = (byte)((rgb >> 24) & 0xFF);
			else
				bytes[j + 3] = (byte)0xFF;
		}
		return bytes;
	};
	
}
