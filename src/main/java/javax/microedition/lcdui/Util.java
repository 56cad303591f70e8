package javax.microedition.lcdui;

import com.ibm.ive.midp.MidpMsg;

/**
 * Package private class containing misc utility methods
 *
 */
class Util {

	/**
	 * Utility method to use in place of bodies of methods
	 * that are not implemented.
	 * 
	 * @return null
	 */
	public static Object bodyUnimplemented() {
		// Always returns null.
		return null;
	}
	
	/**
	 * Utility method to print out a fatal error message.
	 * 
	 * @param message the fatal error message.
	 */
	public static void fatalError(String message) {
		System.err.println(MidpMsg.getString("Util.fatalError.FatalError", message)); //$NON-NLS-1$

		try {
			// Thrown and caught only to print the current stack trace before the application is
			// killed.
			throw new Exception();
		} catch (Exception e) {
			e.printStackTrace();
			// Kill the application
			AppManager.gAppManager.killApplication();
			return;
		}
	}
}
