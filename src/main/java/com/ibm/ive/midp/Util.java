package com.ibm.ive.midp;

public class Util
{
	/**
	 * This call should be placed in the body of an unimplemented function
	 */
	public static Object bodyUnimplemented()
	{
		return null;
	}

	public static void fatalError(String message)
	{
		System.err.println(MidpMsg.getString("Util.fatalError.FatalError", message));
		try {
			// Thrown and caught only to print a stack trace of this call before the application is
			// killed.
			throw new Exception();
		} catch(Exception e) {
			e.printStackTrace();
			MIDletManager.getAppManager().killApplication();
		}
	}
	
}
