package javax.microedition.lcdui;

import com.ibm.oti.vm.VM;

import java.util.Vector;

/**
 * LRU cache of thawed images. Index 0 is the oldest, the end is the most recent, and the vector's
 * capacity is the limit.
 */
class ResourceCache {

    private static ResourceCache gSingleton = 
        new ResourceCache();
    
    private static final int gDefaultCacheSizeImages = 20;
    
    private Vector fCachedImages;
    private Vector fLockedImages;

    static ResourceCache getDefault() {
        return gSingleton;
    }
    
    /**
     * A missing, non-numeric, zero or negative property falls back to the default. For example,
     * "abc" or "-3" yields 20.
     */
    private static int getCacheSize(String propertyName,
                                           int defaultSize) {
        String property = System.getProperty(propertyName);
        if (property == null) return defaultSize;
        int size;
        try {
            size = Integer.parseInt(property);
        } catch (NumberFormatException nfe) {
          size = 0;
        }
        if (size <= 0) size = defaultSize;
        return size;
    }            
    
    private ResourceCache() {
        // The initial capacity set here is the limit that ensureImage compares size against.
        fCachedImages  = new Vector(getCacheSize("com.ibm.oti.lcdui.CacheSizeImages", gDefaultCacheSizeImages ));  
        fLockedImages  = new Vector(); // size grows if it is full
        
        // All cached and locked images are disposed when the VM shuts down.
        VM.addShutdownHook(new Thread() {
           public void run() {
              shutdown();
           } 
        });
    }
    
    final void shutdown() {
       for (int j = 0; j < fCachedImages.size(); j++) {
          Image resource = (Image) fCachedImages.elementAt(j);
          resource._dispose();
       }
       for (int j = 0; j < fLockedImages.size(); j++) {
          Image resource = (Image) fLockedImages.elementAt(j);
          resource._dispose();
       }
    } 
    
    /**
     * Only image-backed graphics need their image in the cache. Retargeting follows ensureImage,
     * which may thaw the image.
     */
    void ensureGraphics(Graphics graphics) {
        if (graphics == null) return;
        if (!(graphics instanceof GraphicsImage)) return;
        GraphicsImage graphicsImage = (GraphicsImage) graphics;
        ensureImage(graphicsImage._getImage());
        graphicsImage._retarget();   
    }
    
    /**
     * Locked images are left out of the LRU order and are never frozen by eviction.
     */
    void ensureImage(Image image) {
        if (image == null) return;
        if (image._isLocked()) return;
        int index = fCachedImages.indexOf(image);
        if (-1 != index) { // Present
           fCachedImages.removeElementAt(index);
           fCachedImages.addElement(image); // Move to the most recent end
        } else { // Not present      
           image._thaw(); // Need to do this first
           addNewest(image);
        }  
    }

    // Adds the image at the most recent end, evicting the oldest one first when there is no space.
    // The evicted image is frozen only after it has left the cache.
    private void addNewest(Image image) {
        if (fCachedImages.size() >= fCachedImages.capacity()) { // No space
           Image removed = (Image) fCachedImages.elementAt(0);
           fCachedImages.removeElementAt(0); // Remove oldest
           removed._freeze(); // Shrink resources on oldest image
        }
        fCachedImages.addElement(image); // Add to the most recent end
    }
    
    // Moves the image from the cache to the locked images; it is not thawed here.
    synchronized void lockImage(Image image) {
        if (image == null) return;
        fLockedImages.addElement(image); // Add to end
        fCachedImages.removeElement(image);
    }
        
    // Moves the image from the locked images back to the cache.
    synchronized void unlockImage(Image image) {
        if (image == null) return;  
        fLockedImages.removeElement(image);
        // It goes to the most recent end, so it is the last to be evicted.
        addNewest(image);
    }

}
