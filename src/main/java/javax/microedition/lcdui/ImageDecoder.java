package javax.microedition.lcdui;

import com.ibm.ive.midp.FastVector;

/**
 * Decoders are tried in order, and the first one whose handles() returns true decodes the bytes.
 */
abstract class ImageDecoder {	
	static String[] DEFAULT_DECODERS = { "javax.microedition.lcdui.PngDecoder",
										 "javax.microedition.lcdui.WinCeDecoder"};
	static String[] gDecoders;
	static {
        // The property is a comma-separated list of class names added after the defaults, so the
        // defaults are always tried first. "a,b" gives PngDecoder, WinCeDecoder, a, b. An empty
        // entry from "a,,b" fails to load and is skipped at decode time.
        String o = System.getProperty("LcduiImageDecoders");
        if (o != null) {
            // Tear up the list of decoders to try
        	FastVector decoders = new FastVector();
        	while (true) {
        		int index = o.indexOf(',');
        		if (index == -1) {
        			decoders.addElement(o);
        			break;
        		} else {
        			String decoder = o.substring(0, index);
        			o = o.substring(index + 1);
        			decoders.addElement(decoder);
        		}
			}
        	gDecoders = new String[DEFAULT_DECODERS.length + decoders.size()];
        	for (int i=0; i < DEFAULT_DECODERS.length; ++i) {
        		gDecoders[i] = DEFAULT_DECODERS[i];        		
        	}
        	for (int i=0; i < decoders.size(); ++i) {
        		gDecoders[i + DEFAULT_DECODERS.length] = (String) decoders.elementAt(i);        		
        	}
        } else {
        	gDecoders = DEFAULT_DECODERS;
        }
    }
	
	/**
	 * 
	 * @param data byte array with image data
	 * @param offset offset of image data in byte array
	 * @param length length of image data in byte array
	 * @return handle to native image or 0 if the the decoder does not understand
	 *         the format of the byte array
	 */
	abstract int decodeImage(byte[] data, int offset, int length);
	
	abstract boolean handles(byte[] data, int offset, int length);
	
	static int createImageFromBytes(byte[] data, int offset, int length) {
		// A new decoder instance is made on every call, so each class needs a public no-argument
		// constructor.
		for (int i=0; i < gDecoders.length; ++i) {
			try {
				Class decoderClass = Class.forName(gDecoders[i]);
				ImageDecoder decoder = (ImageDecoder) decoderClass.newInstance();
				// The first decoder that accepts the data is final: its result is returned even if
				// it is 0, and later decoders are not tried.
				if (decoder.handles(data, offset, length))
					return decoder.decodeImage(data, offset, length); 
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			} 
		}
		
		return 0;
	}
	
}
