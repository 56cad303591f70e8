package com.ibm.ive.midp;

import java.io.OutputStream;
import java.io.PrintStream;

/*
 * Collects printed strings in a StringBuffer instead of writing them out
 */
public class StringPrintStream extends PrintStream {

	StringBuffer fStringBuffer;

	public StringPrintStream(OutputStream out) {
		super(out);
		fStringBuffer = new StringBuffer();
	}

	/**
	 * Only this overload is overridden; output written through methods that do not call it still
	 * goes to the wrapped stream.
	 */
	public void print(String s) {
		fStringBuffer.append(s);
	}

	public String getString() {
		return fStringBuffer.toString();
	}
}
