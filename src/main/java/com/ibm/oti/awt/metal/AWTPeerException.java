package com.ibm.oti.awt.metal;

/*
 * An unchecked exception raised by the AWT peers, carrying an error code.
 */

public class AWTPeerException extends RuntimeException {
	/**
	 * the error code
	 */
	public int code;
	
	/**
	 * a related error (may be null).
	 */
	public Throwable throwable;

public AWTPeerException () {
	// Without an explicit code, code 1 is used.
	this (1);
}
public AWTPeerException (String message) {
	this (1, message);
}
public AWTPeerException (int code) {
	// With only a code, the message is looked up through AWTPeer.findErrorText.
	this (code, AWTPeer.findErrorText (code));
}
public AWTPeerException (int code, String message) {
	super (message);
	this.code = code;
}
/**
 * Returns the message.  If the message was not
 * explicitly set when the error is created, the
 * error code is translated into a human readable
 * string.  A related error, if any, is appended.
 */
public String getMessage() {
	String msg = super.getMessage();
	// Read the public field once so the null test and the append use the same reference.
	Throwable t = throwable;
	if (t == null) return msg;
	return msg + " (" + t.toString() + ")";
}
/**
 * Prints the error, its stack trace, and the stack trace of the related
 * error (if one exists) to the standard err stream.
 */
public void printStackTrace() {
	// This exception's trace prints first, then the contained one under a marker line.
	super.printStackTrace();
	Throwable error = throwable;
	if (error != null) {
		System.err.println("*** Stack trace of contained exception ***");
		error.printStackTrace();
	}
}
}
