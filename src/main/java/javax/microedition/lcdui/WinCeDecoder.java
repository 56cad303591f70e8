/*
 * Image decoder whose byte-range check and decode both run in native code.
 */
package javax.microedition.lcdui;

/**
 * @see ImageDecoder
 */
class WinCeDecoder extends ImageDecoder {

native boolean handles(byte[] data, int offset, int length);

native int decodeImage(byte[] data, int offset, int length);

}
