package com.ibm.oti.security.midp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The security policy of the device: its protection domains, read from the policy file
 * policy.properties beside this class. Each line of the file gives a permission of a domain as
 * "domain.permission=highest,default", the levels being never, oneshot, session, blanket or
 * allowed.
 */
public class SecurityPolicy {

	protected static final String[] LEVELS = {"never", "oneshot", "session", "blanket", "allowed"};

	private static SecurityPolicy gPolicy;

	protected Hashtable fDomains = new Hashtable();

	public static synchronized SecurityPolicy getInstance() {
		if (gPolicy == null) {
			gPolicy = new SecurityPolicy();
			try {
				InputStream in = SecurityPolicy.class.getResourceAsStream("policy.properties");
				try {
					gPolicy.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return gPolicy;
	}

	protected void load(InputStream in) throws IOException {
		Properties lines = new Properties();
		lines.load(in);
		for (Enumeration keys = lines.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			String value = lines.getProperty(key);
			int dot = key.indexOf('.');
			int comma = value.indexOf(',');
			String name = key.substring(0, dot);
			ProtectionDomain domain = (ProtectionDomain) fDomains.get(name);
			if (domain == null)
				fDomains.put(name, domain = new ProtectionDomain(name));
			domain.setPermission(key.substring(dot + 1), getLevel(value.substring(0, comma)),
				getLevel(value.substring(comma + 1)));
		}
	}

	protected static int getLevel(String name) {
		for (int i = 0; i < LEVELS.length; i++)
			if (LEVELS[i].equals(name.trim()))
				return i + 1;
		return 1;
	}

	/**
	 * The domain of that name, or null.
	 */
	public ProtectionDomain getProtectionDomain(String name) {
		return (ProtectionDomain) fDomains.get(name);
	}
}
