package com.ibm.oti.security.provider;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Signature;

/**
 * RSA signatures as PKCS #1 defines them, over a digest of the named algorithm.
 */
public class PKCS1 {

	protected String fDigest;

	/**
	 * @param digest the digest algorithm, such as "SHA1"
	 */
	public PKCS1(String digest) {
		fDigest = digest;
	}

	/**
	 * Whether the signature (RSASSA-PKCS1-v1_5) of the data read to its end is the one given.
	 */
	public boolean verifySSA_PKCS1_v15(RSAPublicKey key, InputStream data, byte[] signature) throws IOException {
		try {
			Signature verifier = Signature.getInstance(fDigest + "withRSA");
			verifier.initVerify(key.fKey);
			byte[] buffer = new byte[2048];
			int count;
			while ((count = data.read(buffer)) != -1)
				verifier.update(buffer, 0, count);
			return verifier.verify(signature);
		} catch (GeneralSecurityException e) {
			return false;
		}
	}
}
