package com.ibm.oti.util;

import java.util.Base64;

/**
 * Decodes base64 text; white space and line breaks in the input are skipped.
 */
public class BASE64Decoder {

	public static byte[] decode(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}

	public static byte[] decode(String data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
