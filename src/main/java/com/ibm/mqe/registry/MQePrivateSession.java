/*
 * Opens a file-backed registry session for one entity and guards it with a PIN and, optionally, a
 * key ring password. open_sp sets the entity name and a SHA-1 digest of the key ring password.
 * Later key operations use both: getCRTKey RC4-decrypts the stored RSA CRT fields with that
 * digest, and crtKeyDec_sp and crtKeySign_sp rebuild a full key blob from them and the mini
 * certificate's public key. The PIN is never stored; protectPIN turns it into an RC4 encryption of
 * the entity name, which checkPin, resetPIN_sp and cleanUp_sp compare against the "EntityId"
 * entry. addedPIN, set when checkPin creates that entry, tells open_sp's failure paths to remove
 * it again.
 */
package com.ibm.mqe.registry;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeTrace;
import com.ibm.mqe.attributes.MQeMiniCertRequest;
import com.ibm.mqe.attributes.MQeSharedKey;
import com.ibm.mqe.attributes.MQeWTLSCertificate;
import com.ibm.mqe.sslite.CL3;

import java.math.BigInteger;

class MQePrivateSession extends MQeFileSession {
  public static short[] version = { 2, 0, 1, 1 };

  /**
   * 20-byte SHA-1 digest of the key ring password; its first 16 bytes are the RC4 key for the
   * stored CRT fields. Stays null when no "KeyRingPassword" parameter is given.
   */
  private byte[] KeyRingPwdDig;
  private String EntityName = null;

  private boolean isSecure = false; // SSLIgnore
  /**
   * True only after checkPin created a new "EntityId" entry in this session, so failure cleanup
   * removes only an entry this session made.
   */
  private boolean addedPIN = false;
  private static long perm = 2064737499334935870L;

  public MQePrivateSession() {
  }

  public void open_sp(MQeRegistry pRegistry) throws MQeException {
    // The file session must be open before any read_sp, deleteEntry_sp or update_sp call below.
    super.open_sp(pRegistry); // Open the file sessions

    // Start of Private Session initialisation
    EntityName = pRegistry.getRegistryName();

    // Get the parms/PIN
    MQeFields lParms = pRegistry.initParms;
    String lPIN = "";
    try {
      lPIN = lParms.getAscii("PIN").trim();
      // The PIN and key ring password are deleted from the registry's initParms once read.
      lParms.delete("PIN");

      if (lParms.contains("KeyRingPassword")) {
        // Secure Mode required
        String lKRPwd;

        lKRPwd = lParms.getAscii("KeyRingPassword").trim();

        if (lKRPwd != null) {
          KeyRingPwdDig = new byte[20];
          // The password's character count is used as the byte count of its ASCII form.
          CL3.sha(null, MQe.asciiToByte(lKRPwd), 0, lKRPwd.length(), KeyRingPwdDig, 0);
        }
        lParms.delete("KeyRingPassword");
      }
    } catch (Exception exc) {
      // Any exception while reading the parameters is reported as error 304, after undoing a PIN
      // entry this session created.
      if (addedPIN == true) {
        try {
          deleteEntry_sp("EntityId", EntityName);
        } catch (Exception exc2) {
        }
      }

      MQeTrace.trace(this, (short) -22200, 32769L, exc);
      throw new MQeException(304, "Registry Open Failed", "Msg=" + exc); // Registry Open Failed
    }
    // End of Private Session initialisation

    MQeMiniCertRequest lCertReq = null;
    String temp1 = null;

    try {
      // See if there is a mini certificate
      MQeTrace.trace(this, (short) -22201, 2097152L, EntityName);
      // An existing mini certificate means the entity is already registered, so no request is
      // made. If there is none and no "CAIPAddrPort" parameter is given, isSecure stays false.
      MQeFields lFields = read_sp("MiniCert", EntityName + "_MiniCertificate");

      if (lFields != null) {
        // Secure Mode
        MQeTrace.trace(this, (short) -22202, 2097152L, EntityName);
        MQeTrace.trace(this, (short) -22203, 2097152L, EntityName);
        isSecure = true;
      } else {
        // See if there is a caIPaddr & port supplied
        MQeTrace.trace(this, (short) -22204, 1L, EntityName);
        temp1 = null;
        if (lParms.contains("CAIPAddrPort") == true) {
          temp1 = lParms.getAscii("CAIPAddrPort").trim();
        }

        if (temp1 != null) {
          MQeTrace.trace(this, (short) -22205, 2097152L, temp1) // SSLIgnore
            ;

          // See if a Certificate Request PIN was supplied
          String lCertReqPIN = null;

          if (lParms.contains("CertReqPIN") == true) {
            lCertReqPIN = lParms.getAscii("CertReqPIN").trim();
          }

          // Do a certificate request
          lCertReq = new MQeMiniCertRequest();
          lCertReq.a(temp1);
          lCertReq.a(pRegistry, EntityName, lCertReqPIN, KeyRingPwdDig);
          lCertReq.a(pRegistry);
          lCertReq.a();
          isSecure = true;
          MQeTrace.trace(this, (short) -22206, 2097152L,
            EntityName) // SSLIgnore
            ;
        }
      } // else
    } catch (Exception exc) {
      // ignore errors on the cleanup
      if (lCertReq != null)
        lCertReq.a();
      try {
        if (addedPIN == true) {
          deleteEntry_sp("EntityId", EntityName);
        }
        deleteEntry_sp("EntityCRTKey", EntityName + "_CRTKey");
        deleteEntry_sp("MiniCert", EntityName + "_MiniCertificate");
        deleteEntry_sp("MiniCert", "MiniCertificateServer" + "_MiniCertificate");
      } catch (Exception e) {
      }

      MQeTrace.trace(this, (short) -22207, 1L, exc); // SSLIgnore
      if (exc instanceof java.lang.NullPointerException) {
        throw new MQeException(351, "Certificate Request Failed");
      }
      throw new MQeException(351, "Registration exception = " + exc.toString());
    }
  }

  public void cleanUp_sp(String pCurrPIN) throws MQeException {
    MQeFields lPIN = new MQeFields();

    // With a null pCurrPIN the empty fields object is compared with the stored entry. Every
    // failure, including a mismatch, surfaces as error 319.
    try {
      // Convert PIN to byte[]
      if (pCurrPIN != null)
        lPIN.putArrayOfByte("protpin", protectPIN(EntityName, pCurrPIN));

      // Get PIN from EntryId
      if (lPIN.isEqualTo(read_sp("EntityId", EntityName)) == false) {
        throw new Exception("Bad current PIN provided");
      }

      // Delete EntryId
      try {
        deleteEntry_sp("EntityId", EntityName);
      } catch (MQeException exc) {
        throw exc;
      }
    } catch (Exception exc) {
      throw new MQeException(319, exc.getMessage());
    }
  }

  public boolean hasPIN_sp() {
    // Private sessions always report a PIN.
    return true;
  }

  public boolean isSecure_sp() {
    return this.isSecure;
  }

  public void resetPIN_sp(String pCurrPIN, String pNewPIN) throws MQeException {
    MQeFields lPIN = new MQeFields();

    // The current PIN must match the stored protected PIN before the new one replaces it. A null
    // new PIN is rejected, and all failures become error 316.
    try {
      // Convert PIN to byte[]
      if (pCurrPIN != null)
        lPIN.putArrayOfByte("protpin", protectPIN(EntityName, pCurrPIN));

      // Get PIN from EntryId
      if (lPIN.isEqualTo(read_sp("EntityId", EntityName)) == false) {
        throw new Exception("Bad current PIN provided");
      }

      if (pNewPIN == null) {
        throw new Exception("Bad new PIN provided");
      }

      // Overwrites "protpin" in the same fields object that held the current PIN, then stores it
      // under the entity's EntityId entry.
      lPIN.putArrayOfByte("protpin", protectPIN(EntityName, pNewPIN));

      // Update the stored PIN
      update_sp("EntityId", EntityName, lPIN);
    } catch (Exception exc) {
      throw new MQeException(316, exc.getMessage());
    }
  }

  public byte[] crtKeyDec_sp(byte[] pEntryDigest) throws MQeException {
    byte[][] pubKey; // [RSA_E][RSA_M]
    byte[][] KeyBlob; // [RSA_E][RSA_M][RSA_D][RSA_P][RSA_Q][RSA_Exp_P][RSA_Exp_Q][RSA_C]

    byte[] lRetVal = null;
    MQeFields lFields = null;
    KeyBlob = new byte[8][];
    pubKey = null;

    try {

      lFields = read_sp("MiniCert", EntityName + "_MiniCertificate");

      KeyBlob = getCRTKey();

      // Check that there is the basics there
      if (lFields == null || lFields.contains("WTLS") == false) {
        // Mini certificate not available
        throw new Exception("Mini certificate not available");
      }
      if (KeyBlob == null) {
        // CRT Key not available
        throw new Exception("CRT key not available");
      }

      // Get public key
      MQeWTLSCertificate lCert = new MQeWTLSCertificate(lFields.getArrayOfByte("WTLS"));
      pubKey = lCert.getRSAPublicKey();

      // Slots 0 and 1 come from the certificate's public key. Slot 2 is then derived as the
      // inverse of the slot-1 value modulo (P-1)(Q-1). For example, P=61 and Q=53 give 60*52=3120,
      // and a value of 17 yields 2753. If the value has no inverse, modInverse throws, and this
      // surfaces as error 317.
      KeyBlob[0] = pubKey[0];
      KeyBlob[1] = pubKey[1];
      BigInteger E = new BigInteger(KeyBlob[1]);
      BigInteger P = new BigInteger(KeyBlob[3]);
      BigInteger Q = new BigInteger(KeyBlob[4]);
      BigInteger one = BigInteger.valueOf(1);
      KeyBlob[2] = E.modInverse(((P.subtract(one)).multiply(Q.subtract(one)))).toByteArray();

      // Failures anywhere here, including a missing certificate or an undecryptable CRT key, are
      // reported as error 317.
      lRetVal = MQeSharedKey.b(KeyBlob, pEntryDigest);
    } catch (Exception exc) {
      MQeTrace.trace(this, (short) -22211, 163841L, exc);
      throw new MQeException(317, exc.toString());
    }

    return lRetVal;
  }

  public byte[] crtKeySign_sp(byte[] pEntryDigest) throws MQeException {
    byte[][] pubKey;
    byte[][] KeyBlob; // [RSA_E][RSA_M][RSA_D][RSA_P][RSA_Q][RSA_Exp_P][RSA_Exp_Q][RSA_C]

    byte[] lRetVal = null;
    MQeFields lFields = null;
    KeyBlob = new byte[8][];
    pubKey = null;

    try {

      lFields = read_sp("MiniCert", EntityName + "_MiniCertificate");

      KeyBlob = getCRTKey();

      // Check that there is the basics there
      if (lFields == null || lFields.contains("WTLS") == false) {
        // Mini certificate not available
        throw new Exception("Mini certificate not available");
      }
      if (KeyBlob == null) {
        // CRT Key not available
        throw new Exception("CRT key not available");
      }

      // Get public key
      MQeWTLSCertificate lCert = new MQeWTLSCertificate(lFields.getArrayOfByte("WTLS"));
      pubKey = lCert.getRSAPublicKey();

      // Same key-blob rebuild as in crtKeyDec_sp.
      KeyBlob[0] = pubKey[0];
      KeyBlob[1] = pubKey[1];
      BigInteger E = new BigInteger(KeyBlob[1]);
      BigInteger P = new BigInteger(KeyBlob[3]);
      BigInteger Q = new BigInteger(KeyBlob[4]);
      BigInteger one = BigInteger.valueOf(1);
      KeyBlob[2] = E.modInverse(((P.subtract(one)).multiply(Q.subtract(one)))).toByteArray();

      byte[] lEncKey = null;

      // Encode the KeyBlob
      lEncKey = CL3.encodeKeyMaterial(KeyBlob);
      // Import the key into the signer
      CL3 lSigner = CL3.importKey(CL3.PKCS8, lEncKey, 0, lEncKey.length);
      // A fixed 128-byte buffer, enough for a signature from a modulus of up to 1024 bits.
      byte[] lSig = new byte[128];

      // Sign the digest
      CL3.rsaSign(lSigner, CL3.RSA_ISO9796, null, pEntryDigest, 0, pEntryDigest.length, lSig, 0);
      // The imported key is disposed once the signature is made. Any failure is reported as error
      // 318.
      CL3.dispose(lSigner);
      lRetVal = lSig;
    } catch (Exception exc) {
      MQeTrace.trace(this, (short) -22212, 163841L, exc);
      throw new MQeException(318, exc.toString());
    }

    return lRetVal;
  }

  private byte[] protectPIN(String pUId, String pPIN) throws MQeException {
    byte[] DigestKey; // Digest of the PIN
    CL3 RC4Context; // RC4 Context
    byte[] RC4Key; // 128 bit RC4 key taken from the digest
    byte[] encPIN;

    // Digest the PIN
    DigestKey = new byte[20]; // SHA1
    CL3.sha(null, MQe.asciiToByte(pPIN), 0, pPIN.length(), DigestKey, 0);

    // Take the first 128 bits of the digest
    RC4Key = new byte[16]; // 128 bit
    System.arraycopy(DigestKey, 0, RC4Key, 0, 128 / 8);

    // RC4 the uid with the key
    RC4Context = CL3.rc4Key(RC4Key, 0, RC4Key.length);

    encPIN = new byte[pUId.length()];
    CL3.rc4(RC4Context, MQe.asciiToByte(pUId), 0, encPIN, 0, pUId.length());

    return encPIN;
  }

  private byte[][] getCRTKey() throws Exception {
    byte[][] KeyBlob;

    MQeFields lFields = new MQeFields();
    KeyBlob = new byte[8][];

    lFields = read_sp("EntityCRTKey", EntityName + "_CRTKey");

    // Each field gets a fresh RC4 context keyed with the first 16 digest bytes, so every field is
    // decrypted from the start of the keystream. Slots 0 to 2 are left empty for the callers to
    // fill.
    CL3 lCipher = CL3.rc4Key(KeyRingPwdDig, 0, 16);
    byte[] lBytes2;

    // CRTC
    lBytes2 = lFields.getArrayOfByte("crtc");
    KeyBlob[7] = new byte[lBytes2.length];
    CL3.rc4(lCipher, lBytes2, 0, KeyBlob[7], 0, lBytes2.length);

    // Exp2
    lCipher = CL3.rc4Key(KeyRingPwdDig, 0, 16);
    lBytes2 = lFields.getArrayOfByte("exp2");
    KeyBlob[6] = new byte[lBytes2.length];
    CL3.rc4(lCipher, lBytes2, 0, KeyBlob[6], 0, lBytes2.length);

    // Exp1
    lCipher = CL3.rc4Key(KeyRingPwdDig, 0, 16);
    lBytes2 = lFields.getArrayOfByte("exp1");
    KeyBlob[5] = new byte[lBytes2.length];
    CL3.rc4(lCipher, lBytes2, 0, KeyBlob[5], 0, lBytes2.length);

    // Pri2
    lCipher = CL3.rc4Key(KeyRingPwdDig, 0, 16);
    lBytes2 = lFields.getArrayOfByte("pri2");
    KeyBlob[4] = new byte[lBytes2.length];
    CL3.rc4(lCipher, lBytes2, 0, KeyBlob[4], 0, lBytes2.length);

    // Pri1
    lCipher = CL3.rc4Key(KeyRingPwdDig, 0, 16);
    lBytes2 = lFields.getArrayOfByte("pri1");
    KeyBlob[3] = new byte[lBytes2.length];
    CL3.rc4(lCipher, lBytes2, 0, KeyBlob[3], 0, lBytes2.length);

    return KeyBlob;
  }

  public static void validateKeyRingPasswd(MQeRegistry pReg, MQeFields pConfig) throws MQeException {
    boolean lError = false;

    // Check the Keyring/MQePrivateRegistry Integrity
    try {
      // A fixed 20-byte buffer is signed with the stored private key and verified with the public
      // key from the config's WTLS certificate. The CRT fields are decrypted with the password
      // digest, so a wrong password gives a key whose signature does not verify.
      byte[] testBuffer = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };

      byte[] SignedBlob = pReg.crtKeySign(testBuffer);

      // Extract the public WTLS certificate from the config
      MQeWTLSCertificate lMiniCert = new MQeWTLSCertificate(pConfig.getArrayOfByte("WTLS"));

      if (CL3.rsaVerify(lMiniCert.b(), CL3.RSA_ISO9796, null, testBuffer, 0, testBuffer.length, SignedBlob, 0, SignedBlob.length) == false) {
        lError = true;
      }
    } catch (Exception reg) {
      lError = true;
      MQeTrace.trace(null, (short) -22214, 32769L, reg);
    } // try...catch

    // A thrown exception and a failed verification both end in the same error 351.
    if (lError == true) {
      MQeException lException = new MQeException(351, "Possibly Bad Key Ring Password");

      MQeTrace.trace(null, (short) -22213, 32769L, lException);
      throw lException;
    }
  }

  void checkPin(String pEntityName, MQeFields pPIN) throws Exception {

    // Check parms
    String lPIN = null;
    if (pPIN.contains("PIN") == true)
      lPIN = pPIN.getAscii("PIN").trim();

    // Collects which inputs are missing. Both missing gives "name=null, PIN=null". Either one
    // missing fails with error 350 before anything is read.
    String traceDetail = null;
    if (pEntityName == null) {
      traceDetail = "name=null";
    }
    if (lPIN == null) {
      if (traceDetail != null)
        traceDetail += ", PIN=null";
      else
        traceDetail = "PIN=null";
    }
    if (traceDetail != null) {
      MQeTrace.trace(this, (short) -22208, 1L, pEntityName,
        "BadPIN");
      throw new MQeException(350, "PrivateRegistry Open failed: code=" + 350 + " (" + traceDetail + ")");
    }

    // Convert PIN to byte[]
    MQeFields lEncPin = new MQeFields();
    lEncPin.putArrayOfByte("protpin", protectPIN(pEntityName, lPIN));

    // Check PIN
    MQeFields lLoginInfo = read_sp("EntityId", pEntityName);

    // The first open for an entity stores the supplied PIN as its PIN. Later opens must reproduce
    // the same protected bytes, or they fail with error 350.
    if (lLoginInfo == null) {
      // New entry - need initialisation
      createEntry_sp("EntityId", pEntityName, lEncPin);
      addedPIN = true;

      MQeTrace.trace(this, (short) -22209, 2097152L, null);
    } else if (lEncPin.isEqualTo(lLoginInfo) == false) {
      traceDetail = "BadPIN";
      MQeTrace.trace(this, (short) -22210, 1L, pEntityName,
        traceDetail);
      throw new MQeException(350, "Activating " + pEntityName + " PrivateRegistry: code=" + 350 + " (bad PIN)");
    }
  }
}
