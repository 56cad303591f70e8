package com.ibm.oti.security.midp;

import com.ibm.oti.security.provider.X509Principal;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;

/**
 * The certificates of the roots that the device trusts, each with the protection domain that it
 * grants to the suites it signs. They are read from a JKS key store: the one shipped with the
 * runtime, or the file that the system property com.ibm.oti.security.midp.keystore names. The
 * alias of each certificate is the name of its protection domain.
 */
public class KeyStore {

	public static final String KEYSTORE_PROPERTY = "com.ibm.oti.security.midp.keystore";

	private static KeyStore gSystemKeyStore;

	protected Vector fEntries = new Vector();

	/**
	 * A trusted certificate and its protection domain.
	 */
	public static class Entry {

		protected X509Certificate fCertificate;

		protected String fDomain;

		Entry(X509Certificate certificate, String domain) {
			fCertificate = certificate;
			fDomain = domain;
		}

		public String getProtectionDomain() {
			return fDomain;
		}

		public PublicKey getPublicKey() {
			return fCertificate.getPublicKey();
		}
	}

	/**
	 * The device's key store, read once.
	 */
	public static synchronized KeyStore getSystemKeyStore() {
		if (gSystemKeyStore == null) {
			gSystemKeyStore = new KeyStore();
			String file = System.getProperty(KEYSTORE_PROPERTY);
			try {
				InputStream in = file == null ? KeyStore.class.getResourceAsStream("keystore.ks") : new FileInputStream(file);
				try {
					gSystemKeyStore.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
		}
		return gSystemKeyStore;
	}

	protected void load(InputStream in) throws IOException, GeneralSecurityException {
		java.security.KeyStore store = java.security.KeyStore.getInstance("JKS");
		store.load(in, null);
		for (Enumeration aliases = store.aliases(); aliases.hasMoreElements();) {
			String alias = (String) aliases.nextElement();
			fEntries.addElement(new Entry((X509Certificate) store.getCertificate(alias), alias));
		}
	}

	/**
	 * The entry whose certificate's subject is the principal, or null.
	 */
	public Entry getEntry(X509Principal subject) {
		for (int i = 0; i < fEntries.size(); i++) {
			Entry entry = (Entry) fEntries.elementAt(i);
			if (subject.getName() != null && new X500Principal(subject.getName()).equals(entry.fCertificate.getSubjectX500Principal()))
				return entry;
		}
		return null;
	}
}
