package com.ibm.oti.security.provider;

import com.ibm.oti.security.midp.KeyStore;
import com.ibm.oti.util.Msg;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.util.Date;

import javax.microedition.pki.CertificateException;

/**
 * Verifies a certificate chain up to a root of the device's key store.
 */
public class CertificateVerifier {

	/**
	 * Each certificate of the chain must be valid at the date and be signed by the next one; the
	 * last one must be signed by a root of the system key store that is its issuer.
	 *
	 * @param chain the chain, the signer's certificate first
	 * @param date the date the certificates must be valid at
	 * @param usage what the chain is used for; suites are signed with usage 1
	 */
	public static void verifyCertificateChain(X509Certificate[] chain, Date date, int usage) throws CertificateException {
		try {
			for (int i = 0; i < chain.length; i++) {
				java.security.cert.X509Certificate certificate = chain[i].fCertificate;
				certificate.checkValidity(date);
				PublicKey issuerKey;
				if (i + 1 < chain.length) {
					if (!chain[i].getIssuer().equals(chain[i + 1].getSubject()))
						throw new CertificateException(Msg.getString("CertificateVerifier.broken_chain", certificate.getIssuerX500Principal().getName()));
					java.security.cert.X509Certificate issuer = chain[i + 1].fCertificate;
					boolean[] keyUsage = issuer.getKeyUsage();
					if (issuer.getBasicConstraints() < 0 || (keyUsage != null && (keyUsage.length < 6 || !keyUsage[5])))
						throw new CertificateException(Msg.getString("CertificateVerifier.broken_chain", certificate.getIssuerX500Principal().getName()));
					issuerKey = issuer.getPublicKey();
				} else {
					KeyStore.Entry root = KeyStore.getSystemKeyStore().getEntry(chain[i].getIssuer());
					if (root == null)
						throw new CertificateException(Msg.getString("CertificateVerifier.untrusted_root", certificate.getIssuerX500Principal().getName()));
					issuerKey = root.getPublicKey();
				}
				certificate.verify(issuerKey);
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e.getMessage());
		}
	}
}
