/*
 * Consumer that copies delivered pixels into an ImageData and, on completion, builds a mutable
 * ImagePeer from that copy. setDimensions and setColorModel record the width, height, depth and
 * color model that the first setPixels uses to size the ImageData, so they must come before it.
 * Each override still forwards to the base class so observers are notified.
 */
package com.ibm.oti.awt.image;

import com.ibm.oti.awt.metal.image.ImagePeer;

import java.awt.image.ColorModel;

public class NativeImageConsumer extends AbstractImageConsumer
{
	/**
	 * A value of -1 marks data not yet received. An ImageData created before setDimensions would
	 * get (-1)*(-1) = 1 buffer entry.
	 */
	int width = -1;
	int height = -1;
	int depth = -1;
	ColorModel colorModel;
	int hints;
	ImageData imageData;
	
public NativeImageConsumer(IImageImpl imageImpl){
	super(imageImpl);
}

/**
 * Implementation of the java.awt.image.ImageConsumer interface
 */

public void setColorModel(ColorModel model){
	colorModel = model;
	depth = colorModel.getPixelSize();
	super.setColorModel(model);
}

public void setDimensions(int width, int height){
	this.width = width;
	this.height = height;
	super.setDimensions(width, height);
}

public void setHints(int hintflags){
	hints = hintflags;
	super.setHints(hintflags);
}

public void setPixels(int x, int y, int w, int h, ColorModel model, int[] ary, int off, int scansize){
	// The buffer is created lazily on the first pixel delivery and reused for later rectangles of
	// the same image.
	if(imageData == null)
		imageData = new ImageData(width, height, depth);
	// Each call passes its own model's depth, so ImageData can report when it differs from the
	// depth taken from setColorModel.
	int pixelDepth = model.getPixelSize();
	imageData.setPixels(x, y, w, h, pixelDepth, ary, off, scansize);
	super.setPixels(x, y, w, h, model, ary, off, scansize);
}

public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] ary, int off, int scansize){
	if(imageData == null)
		imageData = new ImageData(width, height, depth);
	int pixelDepth = model.getPixelSize();
	imageData.setPixels(x, y, w, h, pixelDepth, ary, off, scansize);
	super.setPixels(x, y, w, h, model, ary, off, scansize);
}

/**
 * Any setPixels call counts as data. flush drops the ImageData so that a later production starts
 * with a fresh buffer.
 */
boolean dataReceived(){
	if(imageData != null)
		return true;
	return false;
}

void flush(){
	imageData = null;
}

ImagePeer createImagePeer(){
	ImagePeer imagePeer = ImagePeer.createMutableCopy(imageData, colorModel, width, height);
	return imagePeer;
}
}
