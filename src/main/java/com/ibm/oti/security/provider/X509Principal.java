package com.ibm.oti.security.provider;

import javax.security.auth.x500.X500Principal;

/**
 * The distinguished name of a certificate's subject or issuer. Two principals are equal when
 * their names are.
 */
public class X509Principal {

	X500Principal fPrincipal;

	public X509Principal() {
	}

	X509Principal(X500Principal principal) {
		fPrincipal = principal;
	}

	/**
	 * Takes the name of the other principal.
	 */
	public void initFrom(X509Principal principal) {
		fPrincipal = principal.fPrincipal;
	}

	public String getName() {
		return fPrincipal == null ? null : fPrincipal.getName();
	}

	public boolean equals(Object object) {
		return object instanceof X509Principal && fPrincipal != null
			&& fPrincipal.equals(((X509Principal) object).fPrincipal);
	}

	public int hashCode() {
		return fPrincipal == null ? 0 : fPrincipal.hashCode();
	}
}
