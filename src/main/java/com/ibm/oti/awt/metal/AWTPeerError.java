package com.ibm.oti.awt.metal;

/*
 * Indicates an error that is irrecoverable in the AWT.
 */

public class AWTPeerError extends Error {
	/**
	 * the error code
	 */
	public int code;
	
	/**
	 * a related error (may be null).
	 */
	public Throwable throwable;

/**
 * Without an explicit code, error code 1 is used.
 */
public AWTPeerError () {
	this (1);
}
public AWTPeerError (String message) {
	this (1, message);
}
public AWTPeerError (int code) {
	// With only a code, the message is looked up through AWTPeer.findErrorText, so code and text
	// stay paired.
	this (code, AWTPeer.findErrorText (code));

}
public AWTPeerError (int code, String message) {
	super (message);
	this.code = code;
}
/**
 * Returns the message.  If the message was not
 * explicitly set when the error is created, the
 * error code is translated into a human readable
 * string.  A related error, if any, is appended.
 */
public String getMessage () {
	String msg = super.getMessage();
	// The public field is read once into a local, so the null check and the append see the same
	// value.
	Throwable t = throwable;
	if (t == null) return msg;
	return msg + " (" + t.toString() + ")";
}
/**
 * Prints the error, its stack trace, and the stack trace of the related
 * error (if one exists) to the standard err stream.
 */
public synchronized void printStackTrace() {
	// This error's own trace prints first, then the contained one under a marker line.
	super.printStackTrace();
	Throwable error = throwable;
	if (error != null) {
		System.err.println("*** Stack trace of contained error ***");
		error.printStackTrace();
	}
}
}
