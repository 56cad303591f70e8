package com.ibm.ive.midp.ext;

/**
 * Hands a platform request (a URL) to a native application of the platform.
 */
public interface IPlatformRequestHandler {

	/**
	 * Whether a native application handles the URL.
	 */
	public boolean handlesURL(String url);

	/**
	 * Starts the native application for the URL.
	 */
	public void handleRequest(String url);
}
