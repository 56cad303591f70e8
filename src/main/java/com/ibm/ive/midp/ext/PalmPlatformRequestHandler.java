package com.ibm.ive.midp.ext;

/**
 * Implementation of the IPlatformRequestHandler interface that hands
 * platform requests to native Palm applications, chosen by the URL's
 * scheme or, for file URLs, by the file extension.
 */
public class PalmPlatformRequestHandler
	implements IPlatformRequestHandler
{

	public static final String FILE_SCHEME = "file";
	public static final char SCHEME_DELIMITER = ':';
	public static final char EXTENSION_DELIMITER = '.';
	
	protected native boolean handlesScheme(String scheme);
	
	protected native boolean handlesExtension(String extension);
	
	protected native boolean startApplication(String url);
	
	public void handleRequest(String url) {
		// The boolean from the native start is discarded.
		startApplication(url);
	}
	
	public boolean handlesURL(String url) {
		// A URL without ':' has no scheme and is not handled.
		int schemeEnd = url.indexOf(SCHEME_DELIMITER);
		if (schemeEnd == -1) {
			return false;
		}
		String scheme = url.substring(0, schemeEnd);
		if (scheme.equals(FILE_SCHEME)) {
			// With no '.', lastIndexOf gives -1 and the whole URL becomes the extension; "file" is
			// matched case-sensitively.
			String extension = url.substring(url.lastIndexOf(EXTENSION_DELIMITER)+ 1);
			return handlesExtension(extension);
		} else {
			return handlesScheme(scheme);
		}
	}
}
