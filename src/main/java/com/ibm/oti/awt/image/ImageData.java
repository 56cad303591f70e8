/*
 * Mutable pixel store that keeps one int per pixel in a row-major buffer of width*height entries,
 * sized at construction. The setPixels overloads copy a source rectangle into that buffer.
 * getLinearByteBuffer converts the buffer to bytes: it keeps the low 8 bits of each entry for
 * depth 8 or less, and otherwise goes through ImagePeer.expandRGB.
 */
package com.ibm.oti.awt.image;

import com.ibm.oti.awt.metal.image.ImagePeer;

public final class ImageData {
		public int width, height, depth, scanlinePad;
		public int bytesPerLine;
		public byte[] data, alphaData;
		public int alpha;
		public int type, x, y;

		protected int [] buffer;
		
ImageData(int w, int h, int d){
	buffer = new int[w * h];
	depth = d;
	height = h;
	width = w;
}
public void setPixels(int x, int y, int width, int height, int depth, int [] pixels, int offset, int scansize){
	for (int n = 0; n < height; n++){
		int pixelIndex = n * scansize + offset;
		// Source row n starts at n*scansize+offset and lands at buffer row y+n. For example, x=2
		// and y=1 in a 10-wide buffer write the first row starting at index 12. Rectangles
		// reaching outside either array throw ArrayIndexOutOfBoundsException.
		int bufferIndex = (y + n) * this.width + x;
		for (int m = 0; m < width; m++){
			int pixel = convertDepth(pixels [pixelIndex], depth);
			buffer[bufferIndex] = pixel;
			pixelIndex++;
			bufferIndex++;
		}
	}
}

public void setPixels(int x, int y, int width, int height, int depth, byte [] pixels, int offset, int scansize){
	for (int n = 0; n < height; n++){
		int pixelIndex = n * scansize + offset;
		int bufferIndex = (y + n) * this.width + x;
		for (int m = 0; m < width; m++){
			// Each byte widens with sign extension, so 0xFF is stored as -1. getLinearByteBuffer
			// masks with 0xFF, which restores 0xFF for depth 8 or less.
			int pixel = convertDepth(pixels [pixelIndex], depth);
			buffer[bufferIndex] = pixel;
			pixelIndex++;
			bufferIndex++;
		}
	}
}


/**
 * Pixels are returned unchanged; a depth mismatch only prints a message to System.err.
 */
private int convertDepth(int pixel, int depth){	
	if(depth != this.depth)
		System.err.println("Pixel conversion required from " + depth + " to " + this.depth);
	return pixel;
}

public byte[] getLinearByteBuffer(){
	byte[] byteData;
	if(depth <= 8){
		byteData = new byte[buffer.length];
		for(int index = 0; index < buffer.length; index++)
			byteData[index] = (byte)(buffer[index]&0xFF);
		return byteData;
	}
	else{
		byteData = ImagePeer.expandRGB(buffer,false);
		return byteData;
	}
}
}
