package com.ibm.ive.midp.ext;

/**
 * The platform the runtime runs on. This runtime runs on the SWT desktop, which is neither a
 * Pocket PC, a Smartphone nor Win32.
 */
public class OS {

	public static boolean isPocketPC() {
		return false;
	}

	public static boolean isSmartPhone() {
		return false;
	}

	public static boolean isWin32() {
		return false;
	}
}
