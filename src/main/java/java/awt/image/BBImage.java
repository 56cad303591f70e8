/*
 * Wraps a BufferedImage behind the IBBImage interface so other packages can reach its
 * package-private state. Most methods forward to the matching BufferedImage method. The two
 * primitive getters instead read the fields directly. getPrimitiveSWTImage may therefore return
 * null without starting image production, unlike getSWTImage. getPrimitiveSharedGC may return null
 * without creating a GC, unlike getSharedGC.
 */
package java.awt.image;

import com.ibm.oti.awt.image.IBBImage;
import com.ibm.oti.awt.image.ISharedGC;

import java.awt.Graphics;

import org.eclipse.swt.graphics.Image;

class BBImage implements IBBImage {
    BufferedImage fBufferedImage;

    BBImage(BufferedImage bufferedImage) {
        this.fBufferedImage = bufferedImage;
    }

    public Image getSWTImage() {
        return fBufferedImage.getSWTImage();
    }

    public Image getSWTImage(ImageObserver observer) {
        return fBufferedImage.getSWTImage(observer);
    }

    public Image getPrimitiveSWTImage() {
        return fBufferedImage.tSWTImage;
    }

    public void setSWTImage(Image image, int size) {
        fBufferedImage.setSWTImage(image, size);
    }

    public Graphics getGraphics() {
        return fBufferedImage.getGraphics();
    }

    public ISharedGC getSharedGC() {
        return fBufferedImage.getSharedGC();
    }

    public ISharedGC getPrimitiveSharedGC() {
        return fBufferedImage.fSharedGC;
    }

    public int getImageCompletionStatus() {
        return fBufferedImage.getImageCompletionStatus();
    }

    public void setImageCompletionStatus(int status) {
        fBufferedImage.setImageCompletionStatus(status);
    }

    public void disposeImage() {
        fBufferedImage.disposeImage();
    }

    public void notifyObservers(int imageChangeFlags, int x, int y, int width,
            int height) {
        fBufferedImage.notifyObservers(imageChangeFlags, x, y, width, height);
    }
}
