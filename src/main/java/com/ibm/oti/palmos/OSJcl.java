package com.ibm.oti.palmos;

/**
 * Base of the typed system-call wrappers in OSMidp. It does not extend OSPrim: some of those
 * wrappers return typed results where OSPrim returns an int.
 */
public class OSJcl extends OSBase {
}
