package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

/**
 * A class that controls a cache of images which is used as a working
 * set for the images.  If in the cache then the image is considered to be not
 * frozen.  If not in the cache then the image is considered to be frozen (i.e.
 * not using memory).
 * 
 * This class is never instantiated.  It is interfaced through the class methods:
 * 
 *    1) lock - make sure that the Image is live
 *    2) unlock - unlock Image - ok to freeze later
 *    3) register - put Image in our list
 *    4) remove - take Image out of our list
 */
class ImageCache {

	/**
	 * The size of the image cache.  This size represents the number of live images
	 * that can be in the cache of images.
	 */
	private static int gCacheSize = Device.getImageCacheSize();

    /**
     * The least recently used Image.
     */
    private static Image gFirst;

    /**
     * The most recently used Image.
     */
    private static Image gLast;

	/**
	 * Number of Images in the ordered list.
	 */
	private static int gListSize = 0;
	
	/**
	 * Should I use this cache?
	 */
	static boolean gUseCache = true;
	
	static void setUseCache(boolean value) {
		gUseCache = value;
	}
	
	static void setCacheSize(int cacheSize) {
		gCacheSize = cacheSize;
	}
    
	/**
	 * Lock the specified Image and move it to the end of the ordered
	 * list of recently used Image objects.  After this call the Image is
	 * definitely in memory.  This methods rebuilds the image cache.
	 */
	static synchronized void lock(Image img) {
		// Images that cannot be cached are ignored by every entry point.
		if (!img.canCache()) return;
		img.thaw();
		img.setLocked(true);
		
		// move the image to the end of the list
		// and ensure that it's listed
		if (img != gLast) {
			listRemove(img);
			listAppend(img);
		}
		
		// Runs after the image is locked, so the image just used is never frozen here.
		cleanup();
	}
    
	/**
	 * Remove <code>image</code> from the recently used list.
	 */
	private static void listRemove(Image image) {
		// Membership is tracked by fIsCached. Removing a non-member is a no-op, which keeps
		// gListSize exact.
		if (!image.fIsCached) return;
		
		if (image.fPrev != null)
			image.fPrev.fNext = image.fNext;
		if (image.fNext != null)
			image.fNext.fPrev = image.fPrev;
		if (gFirst == image)
			gFirst = image.fNext;
		if (gLast == image)
			gLast = image.fPrev;
		image.fPrev = null;
		image.fNext = null;
		image.fIsCached = false;
		
		gListSize--;
	}
	
	/**
	 * Append <code>image</code> to the most recently used end of the list.
	 */
	private static void listAppend(Image image) {
		if (image == null) return;
		// Appending an image that is already listed does nothing, so it never appears twice.
		if (image.fIsCached) return;
		
		if (gFirst == null) {
			gFirst = image;
			gLast = image;
			image.fPrev = null;
			image.fNext = null;
		} else {
			gLast.fNext = image;
			image.fPrev = gLast;
			image.fNext = null;
			gLast = image;
		}
		
		image.fIsCached = true;
		gListSize++;
	}
    
	/**
	 * Remove the specified Image from the ordered list of
	 * recently used Image objects.
	 */
	static synchronized void remove(Image img) {
		if (!img.canCache()) return;
		
		listRemove(img);
	}
	
	/**
	 * Unlock the specified Image, which will allow this Image
	 * to be frozen if the Image limit is reached.
	 */
	static synchronized void unlock(Image img) {
		if (!img.canCache()) return;
		
		// Unlocking leaves the image's position in the list unchanged.
		img.setLocked(false);
		cleanup();
    }

	/**
	 * Register this newly constructed image.
	 */
	static synchronized void register(Image img) {
		if (!img.canCache()) return;
		
		ImageCache.listAppend(img); // most recently used image list
		cleanup();
	}

	private static void cleanup() {
		// trim excess, where to stop
		int len = gListSize;
		// With a cache size of 10 and 12 listed images, up to 2 of the least recently used
		// unlocked images are frozen. If every image is locked, the list stays over the limit.
		// When toDelete is zero or less, nothing is done.
		int toDelete = len - gCacheSize;
	
		// iterate the list and release any 
		// any Image that is not locked.
		
		for (int i = 0; i < toDelete; i++) {
			len = gListSize;
		
			// walk the list from the least recently used end to find the first unlocked image
			Image image = gFirst;
			while (image != null) {
				if (!image.isLocked()) {
					// Freezes first, then unlinks. Removal updates gListSize, which is what bounds
					// the list.
					image.freeze();
					listRemove(image);
					break;
				}
				image = image.fNext;
			}
		}
	}
}
