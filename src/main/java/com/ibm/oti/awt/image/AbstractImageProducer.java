/*
 * Base ImageProducer that takes a pixel snapshot from a subclass-supplied ImagePeer and pushes it
 * in one pass to every registered ImageConsumer. startProduction registers the caller and reads
 * all pixels into a byte array for depth up to 8, or an int array otherwise. It then sends each
 * consumer the dimensions, properties, color model, hints, pixels and STATICIMAGEDONE, disposes
 * the peer and clears the consumer list. tImagePeer holds the peer only during that run, and
 * getPrimitiveImagePeer exposes it to consumers while they are being called back.
 */
package com.ibm.oti.awt.image;

import com.ibm.oti.awt.metal.image.ImagePeer;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.util.Hashtable;
import java.util.Vector;

public abstract class AbstractImageProducer implements ImageProducer
{
	Vector fConsumers  = new Vector();
	transient ImagePeer tImagePeer;
	
public synchronized void addConsumer(ImageConsumer ic) {
	// Duplicates are ignored, so each consumer receives each callback only once per run.
	if(isConsumer(ic)) {
		return;
	}
	fConsumers.addElement(ic);
}
/**
 * Test whether a specific ImageConsumer is listening to this image producer.
 */
public synchronized boolean isConsumer(ImageConsumer ic) {
	return fConsumers.contains(ic);
}
public synchronized void removeConsumer(ImageConsumer ic) {
	fConsumers.removeElement(ic);
}
public void requestTopDownLeftRightResend(ImageConsumer ic) {
}
public synchronized void startProduction(ImageConsumer ic) {
addConsumer(ic);
	
	tImagePeer = getImagePeer();
	// With no peer, every registered consumer, including the caller, gets IMAGEERROR and stays
	// registered, and nothing is disposed.
	if(tImagePeer == null){
		for (int i = 0; i < fConsumers.size(); i++) {
			ImageConsumer consumer = (ImageConsumer)fConsumers.elementAt(i);
			consumer.imageComplete(ImageConsumer.IMAGEERROR);
		}		
		return;
	}
	
	ColorModel colorModel = getColorModel(tImagePeer);
	Hashtable table = new Hashtable();
	Object pixels;
	// A single buffer is filled once and shared by all consumers. Its length is width*height, so a
	// 10x4 peer gives 40 entries.
	if(tImagePeer.depth <= 8){
		byte[] bpixels = new byte[tImagePeer.width*tImagePeer.height];
		tImagePeer.getPixels(0,0, bpixels.length, bpixels, 0);
		pixels = bpixels;
	}
	else{
		int[] ipixels = new int[tImagePeer.width*tImagePeer.height];
		tImagePeer.getPixels(tImagePeer.x,tImagePeer.y, ipixels.length, ipixels, 0);
		pixels = ipixels;
	}

	for (int i = 0; i < fConsumers.size(); i++) {
		ImageConsumer consumer = (ImageConsumer)fConsumers.elementAt(i);
		
		consumer.setDimensions(tImagePeer.width, tImagePeer.height);
		consumer.setProperties(table);
		consumer.setColorModel(colorModel);
		consumer.setHints(ImageConsumer.SINGLEPASS | ImageConsumer.SINGLEFRAME);
	
		// The array type chosen above decides which setPixels overload runs. scansize equals
		// width, so rows are packed with no padding.
		if(tImagePeer.depth <= 8)		
			consumer.setPixels(tImagePeer.x, tImagePeer.y, tImagePeer.width, tImagePeer.height, colorModel, (byte[])pixels, 0, tImagePeer.width);	
		else
			consumer.setPixels(tImagePeer.x, tImagePeer.y, tImagePeer.width, tImagePeer.height, colorModel, (int[])pixels, 0, tImagePeer.width);		
			
		consumer.imageComplete(ImageConsumer.STATICIMAGEDONE);
	}
	
	// Disposal and clearing wait until every consumer has finished imageComplete, so
	// SimpleImageConsumer.createImagePeer can still read tImagePeer. Consumers must register again
	// for a later run.
	disposeImage();
	fConsumers.removeAllElements();
}

abstract ImagePeer getImagePeer();

ColorModel getColorModel(ImagePeer imagePeer){
	return imagePeer.getColorModel();
 }
 
void disposeImage(){
	tImagePeer.dispose();
	tImagePeer = null;
}

ImagePeer getPrimitiveImagePeer(){
	return tImagePeer;
}

}
