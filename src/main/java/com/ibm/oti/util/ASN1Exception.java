package com.ibm.oti.util;

/**
 * Data that is not the ASN.1 encoding it should be, such as a malformed key.
 */
public class ASN1Exception extends Exception {

	public ASN1Exception(String message) {
		super(message);
	}
}
