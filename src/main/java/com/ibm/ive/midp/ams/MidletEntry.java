package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.MidletProperties;
import com.ibm.oti.vm.VM;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;

/**
A Catalog entry.
*/
public class MidletEntry extends Hashtable 
{
	/**
	 * An entry is a Hashtable of String values, so the whole entry is what writeCatalog persists.
	 * A setter given null throws NullPointerException, because Hashtable rejects null values.
	 */
	static protected final String KEY_NAME = "MidletEntry.name";
	static protected final String KEY_VENDOR = "MidletEntry.vendor";
	static protected final String KEY_VERSION = "MidletEntry.version";
	static protected final String KEY_JAD_FILE = "MidletEntry.jad_file";
	static protected final String KEY_JAD_URL = "MidletEntry.jad_url";
	static protected final String KEY_JAR_FILE = "MidletEntry.jar_file";
	static protected final String KEY_JAR_SIZE = "MidletEntry.jar_size";
	static protected final String KEY_JAR_URL = "MidletEntry.jar_url";
	/**
	 * These keys lack the "MidletEntry." prefix but are stored and persisted the same way.
	 */
	static protected final String KEY_SECURITY_DOMAIN = "domain";
	static protected final String KEY_PRINCIPAL_NAME = "x509principal";
	static protected final String KEY_MIDLET_ID = "midlet.ID";
	static protected final String KEY_RECORD_ID = "record.ID";
	
	// If non-null this is the MidletEntry that this one will update
	public MidletEntry updatedMidlet;

/**
Returns a MidletProperties built from the entry's JAD file and the manifest
of its JAR file.
@return the MidletProperties for this entry
*/
public MidletProperties getProperties()
{
	String jadFile = (String) get(KEY_JAD_FILE);
	String jarFile = (String) get(KEY_JAR_FILE);

	ByteArrayInputStream is = null;
	
	// Only the JAD attributes are used when there is no JAR file or it yields no manifest.
	if (jarFile != null)
	{
	    byte[] b = VM.manifestFromZip(jarFile);
	    if (b != null)
	        is = new ByteArrayInputStream(b);
	}
	    
	return new MidletProperties(jadFile, is);
}
public String getName()
{
	return (String) get(KEY_NAME);
}
public String getVendor()
{
	return (String) get(KEY_VENDOR);
}
public String getVersion()
{
	return (String) get(KEY_VERSION);
}
/**
Set the Name for this MidletEntry.
@param name the name.
*/
public void setName(String name)
{
	put(KEY_NAME, name);
}
/**
Set the Vendor for this MidletEntry.
@param vendor the vendor.
*/
public void setVendor(String vendor)
{
	put(KEY_VENDOR, vendor);
}
/**
Set the Version for this MidletEntry.
@param version the version.
*/
public void setVersion(String version)
{
	put(KEY_VERSION, version);
}
/**
Set the Jad filename for this MidletEntry.
@param aName the jad filename.
*/
public void setJadFile(String aName)
{
	put(KEY_JAD_FILE, aName);
}
/**
Return the Jad filename for this MidletEntry if there is one.
@return the jad filename.
*/
public String getJadFile()
{
	return (String) get(KEY_JAD_FILE);
}
/**
Set the JarFile filename for this MidletEntry.
@param aName the Jar filename.
*/
public void setJarFile(String aName)
{
	put(KEY_JAR_FILE, aName);
}
/**
Return the Jar filename for this MidletEntry if there is one.
@return the Jar filename.
*/
public String getJarFile()
{
	return (String) get(KEY_JAR_FILE);
}
/**
Set the Jar size for this MidletEntry.
@param aName the Jar size.
*/
public void setJarSize(String aName)
{
	put(KEY_JAR_SIZE, aName);
}
/**
Return the Jar size for this MidletEntry if there is one.
@return the Jar size.
*/
public String getJarSize()
{
	return (String) get(KEY_JAR_SIZE);
}
/**
  Set the URL of the JAD file.
@param jadUrl the String with the URL of the JAD file
**/
public void setJadURL(String jadUrl)
{
	put(KEY_JAD_URL, jadUrl);
}
/**
  Gets the URL of the JAD file.
@return the String with the URL of the JAD file.
**/
public String getJadURL()
{
	return (String) get(KEY_JAD_URL);
}
/**
  Sets the URL of the JAR file.
@param jnlpLoc the String with the URL of the JAR file
**/
public void setJarURL(String jnlpLoc)
{
	put(KEY_JAR_URL, jnlpLoc);
}
/**
  Gets the URL of the JAR file.
@return the jar URL
**/
public String getJarURL()
{
	return (String)get(KEY_JAR_URL);
}
public void setMidletID(String anID)
{
	put(KEY_MIDLET_ID,anID);
}
public String getMidletID()
{
	return (String)get(KEY_MIDLET_ID);
}
public void setRecordID(String anID)
{
	put(KEY_RECORD_ID,anID);
}
public String getRecordID()
{
	return (String)get(KEY_RECORD_ID);
}

/**
   Determines the security domain for the Midlet.
   @returns the name of the security domain, or "untrusted" if none is set.  
**/
public String getSecurityDomain()
{
	String sd = (String)get(KEY_SECURITY_DOMAIN);	
	// "untrusted" is the default whenever no domain is stored.
	return sd == null ? "untrusted" : sd;
}

}
