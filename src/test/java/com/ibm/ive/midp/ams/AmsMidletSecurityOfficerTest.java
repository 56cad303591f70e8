/*
 * Signs MIDlet suites with a key that the device key store also holds under "trusted". Once per
 * class, keytool makes an RSA key pair in a JKS store in the temporary folder. The store's key and
 * certificate are loaded, and the device key store and user.home are pointed at that folder.
 * signed writes a suite, signs its JAR bytes with SHA1withRSA and appends the certificate and the
 * signature to the JAD. The tests check that the security officer accepts the signed JAR and
 * refuses it after one byte is appended. They also check that an install lands in the "trusted"
 * domain unless the suite asks for a permission outside it.
 */
package com.ibm.ive.midp.ams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Base64;

import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.security.midp.KeyStore;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Suites signed with a key whose certificate is in the device's key store, under the domain
 * "trusted".
 */
public class AmsMidletSecurityOfficerTest {

	/**
	 * A class rule, so the store and the suites outlive each test and are removed after the class.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set by makeKeyStore before any test, and used by signed.
	 */
	static PrivateKey key;

	static Certificate certificate;

	@BeforeClass
	public static void makeKeyStore() throws Exception {
		// The store is made with this JRE's keytool, and a non-zero exit fails the whole class.
		// The JKS type matches the loader used below.
		File store = new File(folder.getRoot(), "keystore.ks");
		Process keytool = new ProcessBuilder(new String[] {
			new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "trusted",
			"-keyalg", "RSA", "-dname", "CN=Signer", "-keystore", store.getPath(), "-storetype", "JKS",
			"-storepass", "secret", "-keypass", "secret"}).inheritIO().start();
		assertEquals(0, keytool.waitFor());
		java.security.KeyStore keys = java.security.KeyStore.getInstance("JKS");
		keys.load(new FileInputStream(store), "secret".toCharArray());
		key = (PrivateKey) keys.getKey("trusted", "secret".toCharArray());
		certificate = keys.getCertificate("trusted");
		// The device key store reads the same file, so the certificate appended to each JAD is one
		// it holds under the alias "trusted".
		System.setProperty(KeyStore.KEYSTORE_PROPERTY, store.getPath());
		System.setProperty("user.home", folder.getRoot().getPath());
	}

	/**
	 * Writes a suite signed with the key; returns its JAD.
	 */
	static File signed(String name, String extra) throws Exception {
		// The JAD is written first with the JAR's size; the signature covers the JAR bytes exactly
		// as written.
		File jad = Suite.write(new File(folder.getRoot(), "site"), name, name, "1.0", extra);
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key);
		signature.update(Suite.read(new FileInputStream(new File(jad.getParent(), name + ".jar"))));
		// Append mode puts the certificate and signature after the extra lines. The JAR is
		// unchanged, so the size in the JAD still holds.
		FileOutputStream out = new FileOutputStream(jad, true);
		out.write(("MIDlet-Certificate-1-1: " + Base64.getEncoder().encodeToString(certificate.getEncoded())
			+ "\nMIDlet-Jar-RSA-SHA1: " + Base64.getEncoder().encodeToString(signature.sign()) + "\n").getBytes());
		out.close();
		return jad;
	}

	@Test
	public void aSignedJarIsAcceptedAndATamperedOneRefused() throws Exception {
		File jad = signed("app", "");
		String jar = new File(jad.getParent(), "app.jar").getPath();
		AmsMidletSecurityOfficer.main(new String[] {jad.getPath(), jar});
		// One byte appended after signing breaks the signature, so the second check must throw
		// SecurityException.
		FileOutputStream out = new FileOutputStream(jar, true);
		out.write(0);
		out.close();
		try {
			AmsMidletSecurityOfficer.main(new String[] {jad.getPath(), jar});
			fail();
		} catch (SecurityException e) {
		}
	}

	@Test
	public void aSignedSuiteIsInstalledInItsDomainUnlessItAsksForAPermissionTheDomainNeverGrants() throws Exception {
		// The manager is set up before InstallProcess runs.
		MidletLoader.init("AMSMidlet", "MIDP runtime");
		DummyStatus status = new DummyStatus();
		String permissions = "MIDlet-Permissions: javax.microedition.io.Connector.http, javax.microedition.io.Connector.file.read\n";
		new InstallProcess("file:" + signed("net", permissions), 17, status, MidletCatalog.getDefault()).run();
		assertNull(status.getFailureReason());
		assertEquals("trusted", status.getInstallMidlet().getSecurityDomain());
		// The domain is also kept in the suite's metadata under "AMS", looked up by name and
		// vendor.
		assertEquals("trusted", MidletLoader.getMetadataEntry(MidletLoader.getMidletSuiteId("net", "Tests"), "AMS", "domain"));

		status = new DummyStatus();
		permissions = "MIDlet-Permissions: javax.microedition.io.Connector.comm\n";
		// Asking for a permission that the domain never grants makes the install fail with
		// RET_INVALID_PERMISSION.
		new InstallProcess("file:" + signed("comm", permissions), 17, status, MidletCatalog.getDefault()).run();
		assertEquals(MidpConstants.RET_INVALID_PERMISSION, status.getFailureReason().getStatus());
	}
}
