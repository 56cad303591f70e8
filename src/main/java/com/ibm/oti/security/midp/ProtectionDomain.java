package com.ibm.oti.security.midp;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A protection domain of the security policy: for each permission it holds, the highest level
 * of interaction the user may grant and the level it starts with. The levels are 1 never,
 * 2 oneshot, 3 session, 4 blanket and 5 allowed; a permission the domain does not hold is never
 * granted.
 */
public class ProtectionDomain {

	protected String fName;

	/**
	 * Permission name to int[] {highest level, default level}.
	 */
	protected Hashtable fPermissions = new Hashtable();

	ProtectionDomain(String name) {
		fName = name;
	}

	public String getName() {
		return fName;
	}

	void setPermission(String permission, int highest, int defaultLevel) {
		fPermissions.put(permission, new int[] {highest, defaultLevel});
	}

	public int getHighestPermissionLevel(String permission) {
		int[] levels = (int[]) fPermissions.get(permission);
		return levels == null ? 1 : levels[0];
	}

	public int getDefaultPermissionLevel(String permission) {
		int[] levels = (int[]) fPermissions.get(permission);
		return levels == null ? 1 : levels[1];
	}

	/**
	 * The names of the permissions the domain holds.
	 */
	public Enumeration getPermissionNames() {
		return fPermissions.keys();
	}
}
