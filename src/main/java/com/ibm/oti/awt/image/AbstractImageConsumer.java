/*
 * Base ImageConsumer that reports a producer's progress to an IImageImpl's observers and builds an
 * ImagePeer when the image completes. Subclasses supply dataReceived, flush and createImagePeer.
 * imageComplete calls dataReceived to decide between failure and success, calls createImagePeer on
 * success, and calls flush after notifying. Properties are kept in fProperties, while the color
 * model and hints are ignored at this level.
 */
package com.ibm.oti.awt.image;

import com.ibm.oti.awt.metal.image.ImagePeer;

import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageObserver;
import java.util.Hashtable;

public abstract class AbstractImageConsumer implements ImageConsumer
{
	IImageImpl fImageImpl;
	Hashtable fProperties;

public AbstractImageConsumer(IImageImpl imageImpl){
	fImageImpl = imageImpl;
}

/**
 * Implementation of the java.awt.image.ImageConsumer interface
 */

public void imageComplete(int status) {
	// When no pixels have arrived, the image is marked as failed and flush is not called. For
	// example, IMAGEABORTED is above IMAGEERROR, so it yields completion status 4|2 = 6 and
	// observer flags ERROR + ABORT, whereas IMAGEERROR itself yields 4 with ERROR alone.
	if (!dataReceived()) {
		int ics = 4;
		int observerStatus = ImageObserver.ERROR;
		if (status > IMAGEERROR) {
			ics |= 2;
			observerStatus += ImageObserver.ABORT;
		}
		fImageImpl.setImageCompletionStatus(ics);
		fImageImpl.notifyObservers(observerStatus, 0, 0, 0,0);		
	} else {
		fImageImpl.setImageCompletionStatus(1);
		ImagePeer imagePeer = createImagePeer();
		// A null peer is handled like an aborted failure, with status 0x06 and ERROR|ABORT. flush
		// still runs before the early return.
		if(imagePeer == null){
			fImageImpl.setImageCompletionStatus(0x06);
			fImageImpl.notifyObservers(ImageObserver.ERROR | ImageObserver.ABORT, 0, 0, 0, 0);
			flush();
			return;
		}
		Rectangle bounds = imagePeer.getBounds();
		// The peer is installed before status 8 and ALLBITS are published, so it is already set
		// when observers receive the peer's width and height.
		fImageImpl.setImagePeer(imagePeer, imagePeer.getSize());
		fImageImpl.setImageCompletionStatus(8);
		fImageImpl.notifyObservers(ImageObserver.ALLBITS, 0, 0, bounds.width, bounds.height);
		flush();
	}
}

public Hashtable getProperties(){
	return fProperties;
}

public void setProperties(Hashtable props){
	fProperties = props;
	fImageImpl.notifyObservers(ImageObserver.PROPERTIES, 0, 0, 0,0);
}

public void setColorModel(ColorModel model){
	//the color model is ignored.
	
}

public void setDimensions(int width, int height){
	
	fImageImpl.notifyObservers(ImageObserver.WIDTH | ImageObserver.HEIGHT, 0, 0, width, height);
}

public void setHints(int hintflags){
	;
}

/**
 * This only forwards SOMEBITS for the updated rectangle. Subclasses override it to record pixels
 * and then call this.
 */
public void setPixels(int x, int y, int w, int h, ColorModel model, int[] ary, int off, int scansize){
	fImageImpl.notifyObservers(ImageObserver.SOMEBITS, x, y, w, h);
}

public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] ary, int off, int scansize){
	fImageImpl.notifyObservers(ImageObserver.SOMEBITS, x, y, w, h);
}


abstract boolean dataReceived();
abstract void flush();
abstract ImagePeer createImagePeer();
}
