/*
 * Implements the image factory that BufferedImage registers in its static initialiser. Each
 * createImage maps one-to-one onto a package-private BufferedImage constructor, letting code
 * outside this package build images. createBBImage supplies the IBBImage wrapper that producers
 * and consumers use to reach an image's internals.
 */
package java.awt.image;

import com.ibm.oti.awt.image.IBBImage;
import com.ibm.oti.awt.image.IImageFactory;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.net.URL;

class BufferedImageFactory implements IImageFactory {

    public BufferedImage createImage(byte[] buffer, int offset, int length) {
        return new BufferedImage(buffer, offset, length);
    }

    public BufferedImage createImage(GraphicsConfiguration configuration,
            int width, int height) {
        return new BufferedImage(configuration, width, height);
    }

    public BufferedImage createImage(Component component, int width, int height) {
        return new BufferedImage(component, width, height);
    }

    public BufferedImage createImage(ImageProducer producer) {
        return new BufferedImage(producer);
    }

    public BufferedImage createImage(String filePath) {
        return new BufferedImage(filePath);
    }

    public BufferedImage createImage(URL url) {
        return new BufferedImage(url);
    }

    public IBBImage createBBImage(BufferedImage bufferedImage) {
        return new BBImage(bufferedImage);
    }
}
