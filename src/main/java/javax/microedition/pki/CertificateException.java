package javax.microedition.pki;

import java.io.IOException;

/**
 * A certificate that cannot be read or that fails its verification.
 */
public class CertificateException extends IOException {

	public CertificateException(String message) {
		super(message);
	}
}
