package com.ibm.ive.midp.ams;

/**
 * An install, update or removal that failed, with its status (one of the RET_ codes of
 * MidpConstants) and the URL that wants to hear of the failure, if any.
 */
public class AmsException extends Exception {

	protected int fStatus;

	protected String fNotifyURL;

	public AmsException(int status, String message) {
		this(status, message, null);
	}

	public AmsException(int status, String message, String notifyURL) {
		super(message);
		fStatus = status;
		fNotifyURL = notifyURL;
	}

	/**
	 * The RET_ code of the failure.
	 */
	public int getStatus() {
		return fStatus;
	}

	/**
	 * The MIDlet-Install-Notify URL of the suite, or null.
	 */
	public String getNotifyURL() {
		return fNotifyURL;
	}
}
