/*
 * Weakly refers to an Image while keeping its native handle and an estimated size in bytes in
 * ordinary fields.
 */
package javax.microedition.lcdui;

import java.lang.ref.WeakReference;

class ImageReference extends WeakReference {
	int fHandle;
	int fMemoryEstimate;
	
	ImageReference(Image image, int handle) {
		super(image);
		fHandle = handle;
		// Width times height times bits per pixel, divided by 8; 10x10 at depth 16 gives 200
		// bytes.
		fMemoryEstimate = image.fData.fWidth * image.fData.fHeight * image.fData.fDepth / 8;
	}
}
