/*
 * Native PNG decoder: tests whether data is handled and decodes it.
 */
package javax.microedition.lcdui;

class PngDecoder extends ImageDecoder {

	native boolean handles(byte[] data, int mode, int numberData);
	native int decodeImage(byte data[], int mode, int numberData);
}
