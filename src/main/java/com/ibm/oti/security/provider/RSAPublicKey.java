package com.ibm.oti.security.provider;

import com.ibm.oti.util.ASN1Exception;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * An RSA public key read from its encoding as a certificate holds it.
 */
public class RSAPublicKey {

	PublicKey fKey;

	public RSAPublicKey(byte[] encoded) throws ASN1Exception {
		try {
			fKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
		} catch (GeneralSecurityException e) {
			throw new ASN1Exception(e.getMessage());
		}
	}
}
