package com.ibm.oti.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes text as base64, on one line, one byte for each char (ISO-8859-1), as
 * VProperty decodes a binary value.
 */
public class BASE64Encoder {

	public static String encode(String data) {
		return Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.ISO_8859_1));
	}
}
