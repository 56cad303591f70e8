package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.MidletProperties;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.oti.security.midp.KeyStore;
import com.ibm.oti.security.provider.CertificateVerifier;
import com.ibm.oti.security.provider.PKCS1;
import com.ibm.oti.security.provider.RSAPublicKey;
import com.ibm.oti.security.provider.X509Certificate;
import com.ibm.oti.security.provider.X509Principal;
import com.ibm.oti.util.ASN1Exception;
import com.ibm.oti.util.BASE64Decoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.pki.CertificateException;

/**
 * Verifies a MIDlet JAR against the certificate chains and the RSA-SHA1 signature carried in its
 * descriptor attributes.
 */
class AmsMidletSecurityOfficer {
    
    /**
     * Command line entry point: verifies the signature of the JAR file
     * named by args[1] using the properties of the descriptor named by args[0].
     */
    public static void main(String[] args) throws Exception {
       InputConnection c = (InputConnection) Connector.open("file:" + args[0]);
       MidletProperties props = new MidletProperties(args[0], null);

       InputConnection jarConn = (InputConnection) Connector.open("file:" + args[1]);
       InputStream jarIn = null;
       try {
         jarIn = jarConn.openInputStream();
         verify(props, jarIn);
       } finally {
         if (jarIn != null)
           jarIn.close();
         c.close();
         jarConn.close();
       }
    }

    public static X509Principal verify(Hashtable attrs, InputStream jarInStream)
          throws SecurityException, CertificateException, IOException 
    {
      // Try each numbered certificate chain in turn
      X509Certificate[] certs = null;
      // Only the first failure is kept, so the error reported belongs to the lowest-numbered chain
      // that failed.
      Exception e = null;
      int i = 1;
      // Chains are numbered from 1 and tried in order. The loop ends at the first chain that
      // verifies, or at the first index with no "MIDlet-Certificate-i-1" attribute.
      do {
        try {
          // Pull the certificates out of the descriptor file.
          int numCerts = 0;
          // Certificates in a chain must be numbered from 1 without gaps; counting stops at the
          // first missing number.
          while (attrs.get("MIDlet-Certificate-" + i + "-" + (numCerts + 1)) 
                != null)
            numCerts++;
          
          // There are no certs left
          if (numCerts == 0) {
            certs = null;
            break;
          }
          
          // Try to discover a certificate chain to a root that we trust.
          certs = new X509Certificate[numCerts]; 
          for (int j = 0; j < numCerts; j++) {
            certs[j] = X509Certificate.certificateFromASN1Object(
                          BASE64Decoder.decode(((String)(attrs.get(
                              "MIDlet-Certificate-" + i + "-" + (j + 1)))).getBytes()));
          }
          
          // Throws if chain fails
          CertificateVerifier.verifyCertificateChain(certs, new Date(), 1);
          // Reaching here means chain i verified, and certs keeps it for the signature check.
          break;
        } catch (CertificateException ce) {
          // nothing verified
          if (e == null)
            e = ce;
          certs = null;
        } catch (SecurityException se) {
          if (e == null)
            e = se;
          certs = null;
        }
        
        i++;
      } while(true);
      
      // If no chain verified, throw the first exception encountered
      if (certs == null) { 
        if (e instanceof CertificateException)
          throw (CertificateException) e;
        else if (e instanceof SecurityException)
          throw (SecurityException) e;
        
        // Reached only when attribute 1-1 is absent, so no chain was tried at all.
        throw new SecurityException(
          MidpMsg.getString("AmsMidletSecurityOfficer.verify.error.no_certificate_chain"));
      }
      
      String encodedHashBuffer = (String) attrs.get("MIDlet-Jar-RSA-SHA1");
      if (encodedHashBuffer == null) {
        throw new SecurityException(
          MidpMsg.getString("AmsMidletSecurityOfficer.verify.error.no_hash_value"));
      }

      byte[] h = BASE64Decoder.decode(encodedHashBuffer.getBytes());

      PKCS1 pkcs = new PKCS1("SHA1");
      try{
        // The signature is checked with the public key of certs[0], so the signer's certificate
        // must be first in the chain; the hash covers the JAR stream.
        if (!pkcs.verifySSA_PKCS1_v15( 
                  new RSAPublicKey(certs[0].getPublicKey()), 
                  jarInStream, 
                  h)) 
        {
          throw new SecurityException(
              MidpMsg.getString("AmsMidletSecurityOfficer.verify.error.incorrect_jar_signature"));
        }
      } catch (ASN1Exception ae){
          throw new SecurityException(
              MidpMsg.getString("AmsMidletSecurityOfficer.verify.error.error_reading_certificate"));
      }
      
      // The last certificate is taken as the one nearest the root; its issuer becomes the
      // principal that getSecurityDomain looks up.
      X509Certificate trustedCert = certs[certs.length - 1];
      
      X509Principal subject = new X509Principal();
      subject.initFrom(trustedCert.getIssuer());
      return subject;
    }
    
    /**
     * Given a subject principal, determine if it matches a key store 
     * entry, and if it does,
     * get the security domain for the midlet.
     */
    public static String getSecurityDomain(X509Principal subject) {
        KeyStore keyStore = KeyStore.getSystemKeyStore();
        KeyStore.Entry keyEntry = keyStore.getEntry(subject);
        if (keyEntry != null) {
            return keyEntry.getProtectionDomain();
        } else {
            // An issuer with no key store entry always gets the "untrusted" domain.
            return "untrusted";
        }
    }
}
