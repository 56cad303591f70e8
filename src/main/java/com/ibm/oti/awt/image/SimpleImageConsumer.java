/*
 * Consumer that keeps no pixels of its own; it only records that pixels arrived and, on
 * completion, copies the ImagePeer the producer still holds. It relies on AbstractImageProducer
 * calling imageComplete before disposeImage, because createImagePeer reads getPrimitiveImagePeer
 * at that point.
 */
package com.ibm.oti.awt.image;

import com.ibm.oti.awt.metal.image.ImagePeer;

import java.awt.image.ColorModel;

public class SimpleImageConsumer extends AbstractImageConsumer
{
	AbstractImageProducer fProducer;
	//flag to know if we received any data yet.
	boolean fPixelsReceived = false;
	
public SimpleImageConsumer(IImageImpl imageImpl, AbstractImageProducer producer){
	super(imageImpl);
	fProducer = producer;
}

/**
 * Implementation of the java.awt.image.ImageConsumer interface
 */

public void setPixels(int x, int y, int w, int h, ColorModel model, int[] ary, int off, int scansize){
	fPixelsReceived = true;
	super.setPixels(x, y, w, h, model, ary, off, scansize);
}

public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] ary, int off, int scansize){
	fPixelsReceived = true;
	super.setPixels(x, y, w, h, model, ary, off, scansize);
}

boolean dataReceived(){
	return fPixelsReceived;
}

/**
 * Reset after each completion, so a following production must deliver pixels again before it
 * counts as data.
 */
void flush(){
	fPixelsReceived = false;
}

ImagePeer createImagePeer(){
	ImagePeer sourcePeer = fProducer.getPrimitiveImagePeer();
	ImagePeer imagePeer = ImagePeer.createMutableCopy(sourcePeer);
	return imagePeer;
}
}
