/*
 * Wraps a platform certificate parsed by the standard X.509 CertificateFactory.
 * CertificateVerifier reads the wrapped certificate directly to check validity and signatures,
 * while getIssuer and getSubject give X509Principal values that compare by distinguished name.
 */
package com.ibm.oti.security.provider;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;

import javax.microedition.pki.CertificateException;

/**
 * An X.509 certificate read from its DER encoding.
 */
public class X509Certificate {

	/**
	 * Package-private so that CertificateVerifier can call checkValidity and verify on it without
	 * a copy.
	 */
	java.security.cert.X509Certificate fCertificate;

	X509Certificate(java.security.cert.X509Certificate certificate) {
		fCertificate = certificate;
	}

	/**
	 * Reads a certificate from its DER encoding.
	 */
	public static X509Certificate certificateFromASN1Object(byte[] encoded) throws CertificateException {
		try {
			return new X509Certificate((java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(encoded)));
		} catch (GeneralSecurityException e) {
			// Malformed or non-X.509 encodings surface as the MIDP CertificateException, carrying
			// the platform's message.
			throw new CertificateException(e.getMessage());
		}
	}

	/**
	 * The encoded public key of the subject.
	 */
	public byte[] getPublicKey() {
		// The X.509 SubjectPublicKeyInfo encoding, the form RSAPublicKey reads through
		// X509EncodedKeySpec.
		return fCertificate.getPublicKey().getEncoded();
	}

	/**
	 * Each call wraps a new principal, so callers must compare with equals, never with ==.
	 */
	public X509Principal getIssuer() {
		return new X509Principal(fCertificate.getIssuerX500Principal());
	}

	public X509Principal getSubject() {
		return new X509Principal(fCertificate.getSubjectX500Principal());
	}
}
