package com.ibm.oti.util;

import java.util.Base64;

/**
 * Encodes text as base64, on one line, from the bytes of the platform charset.
 */
public class BASE64Encoder {

	public static String encode(String data) {
		return Base64.getEncoder().encodeToString(data.getBytes());
	}
}
