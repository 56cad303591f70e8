package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.MidletProperties;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.security.midp.ProtectionDomain;
import com.ibm.oti.security.midp.SecurityPolicy;
import com.ibm.oti.security.provider.X509Principal;
import com.ibm.oti.vm.VM;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.pki.CertificateException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * This is the class that does most of the work of installing a MIDlet.
 */
public class InstallProcess implements MidpConstants, Runnable {    
	
    protected MidletCatalog fCatalog;
	protected MidpStatus fStatus;
	protected int fMode;
	protected String fURL;
	
	/**
	 * Create a MIDP install process.
	 * @param aURL Either a URL pointing to a .jad or a URL pointing
	 * to a .jar file.
	 */
	public InstallProcess (String aURL,  int aMode, MidpStatus aStatus, MidletCatalog theCatalog) {
		// Only bootstrap callers may construct, run or drive an install. Any other caller gets a
		// SecurityException.
		if (!VM.callerIsBootstrap())
			throw new SecurityException();
		fCatalog = theCatalog;
		fStatus = aStatus;
		fMode = aMode;
		fURL = aURL;
	}
	
    public void run() {
    	if (!VM.callerIsBootstrap())
			throw new SecurityException();
        performAction(fMode, fURL);
        
        // add to history file
		if( fMode == 17 && fURL != null && fURL.length() > 0 )
			addToHistory( fURL );
    }

    /**
	 * Perform the given action on the given URL (installation or update).
	 * It is assumed that mode is one of the public values. 
	 */
	
	public MidletEntry performAction (int aMode, String aURL) {
		if (!VM.callerIsBootstrap())
			throw new SecurityException();
        MidletEntry		aMidlet = null;
		MidletProperties properties = null;
        
		aMidlet = fCatalog.createNewMidletEntry();
        try {
			fetchMidlet (aMidlet, fStatus, aMode, aURL);
			// All checks complete before the catalog installs the entry. Any AmsException leads to
			// throwAwayMidlet below.
			properties = checkMidlet(aMidlet);

			// Store the security domain in the midlet suite's metadata.
			String midletSuiteId = MidletLoader.getMidletSuiteId(aMidlet.getName(), aMidlet.getVendor());
			MidletLoader.Metadata md = MidletLoader.getMetadataClass(midletSuiteId, "AMS"); //$NON-NLS-1$
			md.setEntry("domain", ((MidletEntry)aMidlet).getSecurityDomain()); //$NON-NLS-1$
			try {
				// A failed metadata save is ignored, and the install still proceeds.
				md.save();
			} catch (IOException e) {
			}
			
			fCatalog.installMidlet (aMidlet);
			reportStatus (900, properties);
			fStatus.installSucceded (aMidlet, fMode != 17);
			return aMidlet;
        } catch (AmsException ams) {
			// A cancelled install is discarded without printing, notifying or calling
			// installFailed.
			if (!fStatus.isCancelled()) {
	            ams.printStackTrace();
	            // An error report is sent only when the exception carries a notify URL.
	            if (ams.getNotifyURL () != null)
	                reportErrorStatus (ams);
	        	fStatus.installFailed(ams);
			}
        } 
		fCatalog.throwAwayMidlet (aMidlet);
        return null;
	}
	
	
	/**
	 * Given a information about a MIDlet, check to see if install/update is possible.
	 * Do verification of the jad and manifest and prompt user for installing unsigned
	 * midlets if necessary.
	 */
	
	protected MidletProperties checkMidlet (MidletEntry aMidlet) throws AmsException {

		MidletProperties properties = null;
		
		// Without a JAD, properties stays null. The user is asked to accept an unsigned suite, and
		// the JAD-to-manifest comparisons are skipped.
		if (aMidlet.getJadFile() != null) {
			properties = new MidletProperties (aMidlet.getJadFile(), null);
			checkSignature (aMidlet, properties);
		} else {
			checkUntrustedMidletSuite (aMidlet);
		}
		// The returned table is the entry's own properties, not the JAD. Its MIDlet-Install-Notify
		// is what reportStatus(900) uses.
		return checkJadAndManifest (aMidlet, properties);
	}
	
	
	/**
	 * Check if JAD and manifest are OK.
	 */
	protected MidletProperties checkJadAndManifest (MidletEntry aMidlet, Hashtable aJad) throws AmsException {
		String notifyURL = null;
		if (aJad != null)
			notifyURL = (String)aJad.get ("MIDlet-Install-Notify");
		byte[] manifest = VM.manifestFromZip (aMidlet.getJarFile());
		if (manifest == null)
			throw new AmsException (18, MidpMsg.getString("InstallProcess.checkJadAndManifest.error.missing_manifest"));

		if (aJad != null) {
			MidletProperties properties = new MidletProperties (null, new ByteArrayInputStream (manifest));
			// The notify URL comes from the JAD first and falls back to the manifest.
			if (notifyURL == null)
				// Did not get URL from the JAD, try to get from manifest.
				notifyURL = (String)properties.get ("MIDlet-Install-Notify");
			checkPresentAndEqual ("MIDlet-Name", aJad, properties, notifyURL);
			checkPresentAndEqual ("MIDlet-Vendor", aJad, properties, notifyURL);
			checkPresentAndEqual ("MIDlet-Version", aJad, properties, notifyURL);
			// Only check for overriding if the midlet was signed.
			if ((String)aMidlet.get ("x509principal") != null)
				checkNoOverride (aJad, properties, notifyURL);
		} 
		MidletProperties manifestProperties = aMidlet.getProperties ();
		for (Enumeration e = manifestProperties.keys(); e.hasMoreElements ();) {
			String key = (String)e.nextElement();
			// Any MIDlet-Push- attribute rejects the suite with status 1. reportErrorStatus maps
			// no code for 1, so no notification report is sent.
			if (key.startsWith ("MIDlet-Push-")) {
				// Push is not supported.
				throw new AmsException (1, MidpMsg.getString("InstallProcess.checkJadAndManifest.error.push_tag"), notifyURL);
			}
		}
		if (notifyURL == null)
			notifyURL = (String)manifestProperties.get ("MIDlet-Install-Notify");
		if ((String)manifestProperties.get ("MicroEdition-Profile") == null)
			throw new AmsException (18, MidpMsg.getString("InstallProcess.checkJadAndManifest.error.missing_profile"), notifyURL);
		if ((String)manifestProperties.get ("MicroEdition-Configuration") == null)
			throw new AmsException (18, MidpMsg.getString("InstallProcess.checkJadAndManifest.error.missing_configuration"), notifyURL);
		// Only check the permissions if the MIDlet suite was signed.
		if (aMidlet.get("x509principal") != null) {
			String requiredPermissions = (String)manifestProperties.get ("MIDlet-Permissions");
			if (requiredPermissions != null)
				checkPermissions (requiredPermissions, (String)aMidlet.getSecurityDomain(), notifyURL);
		}
		return manifestProperties;
	}
	
	
	/**
	 * Check if the required permissions in the MIDlet-Permissions attribute
	 * are permitted in the protection domain the MIDlet will belong to.
	 * @param aValue Permissions attribute value as specified in the JAD or manifest.
	 * @param aDomainName Protection domain the MIDlet will belong to.
	 */
	protected void checkPermissions(String aValue, String aDomainName, String aNotifyURL) throws AmsException {
		boolean last = false;
		ProtectionDomain domain = SecurityPolicy.getInstance().getProtectionDomain(aDomainName);
		// An unknown domain name fails with status 20 before any permission is examined.
		if (domain == null) {
			throw new AmsException (20, MidpMsg.getString("InstallProcess.checkPermissions.error.unknown_domain"));
		}
		while (!last) {
			// Splits a comma-separated list. Entries that are blank after trimming are skipped, so
			// "a, ,b" checks only "a" and "b".
			int index = aValue.indexOf(",");
			String permission = null;
			if (index != -1) {
				permission = aValue.substring(0,index);
				aValue = aValue.substring(index + 1);
			} else {
				permission = aValue;
				last = true;
			}
			permission = permission.trim();
			// A named permission whose highest level in the target domain is 1, never, rejects
			// the whole suite with status 20.
			if (permission.length() > 0 && 
				domain.getHighestPermissionLevel (permission) == 1)
				throw new AmsException (20, MidpMsg.getString("InstallProcess.checkPermissions.error.permission_not_granted", permission), aNotifyURL);
		}
	}

	/**
	 * Get the value of KEY.
	 * @throws AmsException If the value is missing.
	 */
	private String getRequiredEntry (MidletProperties aProperties, String aKey, String aNotifyURL) throws AmsException{
		String value = (String)aProperties.get(aKey);
		// An empty value counts as missing, and both fail with status 8.
		if (value == null || value.length() == 0)
			throw new AmsException(8, MidpMsg.getString("InstallProcess.getRequiredEntry.error.missing_required_key", aKey), aNotifyURL);
		return value;
	}

	/**
	 * Given Hashtables, check that KEY attribute exists in both and
	 * that their values match.
	 */
	protected void checkPresentAndEqual (String aKey, Hashtable aJad, MidletProperties aProperties, String aNotifyURL) throws AmsException {
		// Missing in the JAD gives status 8, missing in the manifest gives 18, and differing
		// values give 19.
		String jadProp = (String)aJad.get (aKey);
		if (jadProp == null)
			throw new AmsException (8, MidpMsg.getString("InstallProcess.checkPresentAndEqual.missing_jad_attribute", aKey), aNotifyURL);
		String manProp = (String)aProperties.get (aKey);
		if (manProp == null)
			throw new AmsException (18, MidpMsg.getString("InstallProcess.checkPresentAndEqual.missing_manifest_attribute", aKey), aNotifyURL);
		if (!(jadProp.equals (manProp)))
			throw new AmsException (19, MidpMsg.getString("InstallProcess.checkPresentAndEqual.mismatching_attribute", aKey), aNotifyURL);
	}
	
	/**
	 * Check that manifest's attributes do not overwrite JAD's attributes.
	 * Not called if MIDlet's not signed.
	 */
	protected void checkNoOverride (Hashtable aJad, MidletProperties aProperties, String aNotifyURL) throws AmsException {
		for (Enumeration e = aProperties.keys(); e.hasMoreElements();) {
			String key = (String)e.nextElement();
			String manValue = (String)aProperties.get (key);
			String jadValue = (String)aJad.get (key);
			// Manifest keys that are absent from the JAD are allowed. A key present in both must
			// carry the same value.
			if (jadValue != null && !jadValue.equals (manValue))
				throw new AmsException (19, MidpMsg.getString("InstallProcess.checkNoOverride.overriding_not_allowed", key), aNotifyURL);
		}		
	}

	/**
	 * Check signature.
	 * @return Whether or not the suite may be installed.
	 */	
	protected boolean checkSignature (MidletEntry aMidlet, Hashtable aJad) throws AmsException {
		// The presence of MIDlet-Jar-RSA-SHA1 alone selects the signed path.
		if (aJad.get ("MIDlet-Jar-RSA-SHA1") != null) {
			return checkTrustedMidletSuite (aMidlet, aJad);
		} else {
			return checkUntrustedMidletSuite (aMidlet);
		}
	}
	
	
	/**
	 * Check for signed MIDlets. Set the x509 principal in the MIDlet.
	 * @return Whether or not it is signed.
	 */
	protected boolean checkTrustedMidletSuite (MidletEntry aMidlet, Hashtable aJad) throws AmsException {
		try {
			com.ibm.oti.connection.file.FileInputStream is = new com.ibm.oti.connection.file.FileInputStream (aMidlet.getJarFile());
			try {
				X509Principal p = AmsMidletSecurityOfficer.verify(aJad, is);
				String domain = AmsMidletSecurityOfficer.getSecurityDomain(p);
				// Later permission and override checks run only when this x509principal entry is
				// set.
				aMidlet.put("x509principal", p.getName());
				aMidlet.put("domain", domain);
				return true;
			} catch (SecurityException se) {
				// Every verification failure is reported as status 15, with the cause only in the
				// message.
				throw new AmsException(15, MidpMsg.getString("InstallProcess.checkTrustedMidletSuite.error.SecurityException", se.getMessage()));
			} catch (CertificateException ce) {
				throw new AmsException(15, MidpMsg.getString("InstallProcess.checkTrustedMidletSuite.error.CertificateException", ce.getMessage()));
			} catch (IOException ioe) {
				throw new AmsException(15, MidpMsg.getString("InstallProcess.checkTrustedMidletSuite.error.IOException"));
			} finally {
				try {
					is.close();
				} catch (IOException ioe) {
					// Eat it.
				}
			}
		} catch (ConnectionNotFoundException cnfe) {
			throw new AmsException(15, MidpMsg.getString("InstallProcess.checkTrustedMidletSuite.error.ConnectionNotFoundException"));
		}
	}
	
	/**
	 * Untrusted MidletSuites:
	 * Ask the user whether to install anyway. If not, fail.
	 */
	protected boolean checkUntrustedMidletSuite (MidletEntry aMidlet) throws AmsException {
		if (fStatus.promptForAnswer (aMidlet, 268435456)) {
			return true;
		}
		throw new AmsException (13, MidpMsg.getString("InstallProcess.checkUntrustedMidletSuite.untrusted_midlet_not_allowed"));
	}
	
	
	/**
	 * Report an error status and an error notification (if possible).
	 */ 
	protected void reportErrorStatus (AmsException anException) {
		// Use the catalog to send the reports.
		int status = -1;
		// Statuses that are not listed, such as 1, 12, 15 or 255, leave status at -1, and no
		// report is sent.
		switch (anException.getStatus()) {
			case 3:
				status = 901;
				break;
			case 8:
				status = 906;
				break;
			case 13:
				status = 902;
				break;
			case 16:
				status = 904;
				break;
			case 17:
				status = 908;
				break;
			case 18:
				status = 907;
				break;
			case 19:
				status = 905;
				break;
			case 20:
				status = 910;
				break;
		}
		if (status != -1) {
			fCatalog.reportStatus (status, anException.getNotifyURL());
		}
	}


	/**
	 * Report a status.
	 */
	protected void reportStatus (int aStatus, MidletProperties aProperties) {
		String url = (String)aProperties.get ("MIDlet-Install-Notify");
		fCatalog.reportStatus (aStatus, url);
	}


	// It is assumed that aURL points to a filename (i.e. ends with jad or jar).
	public void fetchMidlet (
		MidletEntry aMidlet,
		MidpStatus  aStatus,
		int			aMode,
		String  	aURL) throws AmsException {
		if (!VM.callerIsBootstrap())
			throw new SecurityException();

		FileDownloader downloader = new FileDownloader ();
		String file = fCatalog.getMidletFilename (aMidlet, ".jad"); //$NON-NLS-1$
		// Get the file pointed to by the URL.
		downloader.downloadFile (aURL, file, aStatus);
		// The download is first stored under the .jad name. A readable manifest means the URL
		// pointed at a JAR, so the file is renamed to the .jar name and its manifest serves as the
		// property source.
		byte[] manifest = VM.manifestFromZip(file);
		MidletProperties properties = null;
		if (manifest != null) {
			aMidlet.setJarURL(aURL);
			aMidlet.setJarFile (fCatalog.getMidletFilename (aMidlet, ".jar")); //$NON-NLS-1$
			MidletCatalog.renameFile (file, aMidlet.getJarFile());
			properties = new MidletProperties (null, new ByteArrayInputStream (manifest));
		} else {
			aMidlet.setJadURL (aURL);
			aMidlet.setJadFile (file);
			properties = new MidletProperties (aMidlet.getJadFile(), null);
		}
		String notifyURL = (String)properties.get ("MIDlet-Install-Notify");		
		// Read the required attributes.
		aMidlet.setName (getRequiredEntry (properties, "MIDlet-Name", notifyURL));
		aMidlet.setVersion (getRequiredEntry (properties, "MIDlet-Version", notifyURL));
		aMidlet.setVendor (getRequiredEntry (properties, "MIDlet-Vendor", notifyURL));
		
		// The JAR size is required this early only when a JAD exists and a UI can show the
		// download prompt. Otherwise it is first required just before the JAR fetch.
		if ((aMidlet.getJadFile() != null) && aStatus.canShowUI()) {
			aMidlet.setJarSize (getRequiredEntry (properties, "MIDlet-Jar-Size", notifyURL));
			promptForDownload (aMidlet, aStatus);
		}

		// This runs before the JAR is downloaded, so declining an update or re-install stops the
		// install without fetching the JAR.
		checkForUpdate(aMidlet, aMode, aStatus, notifyURL);

		// If the URL did not point to the JAR...
		if (aMidlet.getJarFile() == null) {
			aMidlet.setJarURL (getJarURL (properties, notifyURL, aURL));
			// Now download the jar.
			aMidlet.setJarFile (fCatalog.getMidletFilename (aMidlet, ".jar"));	 //$NON-NLS-1$
			try {
				// A non-numeric MIDlet-Jar-Size is reported as status 8, the same status used for
				// a missing attribute.
				int size = Integer.parseInt (getRequiredEntry (properties, "MIDlet-Jar-Size", notifyURL));
				fetchJarFile (aMidlet.getJarFile(), aMidlet.getJarURL(), size, aStatus, aMidlet, notifyURL);
			} catch (NumberFormatException nfe) {
				throw new AmsException (8, MidpMsg.getString("InstallProcess.fetchMidlet.error.invalid_jar_size"), notifyURL);
			}
		}
	}
	
	/**
	 * Get the MIDlet JAR's location using the Manifest.
	 * @return The midlet's URL.
	 */
	protected String getJarURL (MidletProperties aProperties, String aNotifyURL, String aJadURL) throws AmsException {
		String jar = getRequiredEntry (aProperties, "MIDlet-Jar-URL", aNotifyURL);
		try {
			// Opening serves only as a probe that the protocol is known. An unknown protocol
			// raises IllegalArgumentException, and the URL is then treated as relative.
			Connection c = Connector.open (jar);
			try {
				c.close();
			} catch (IOException ioe) {
				// Eat it.
			}
			return jar;
		} catch (IllegalArgumentException iae) {
			// The protocol could not be found. Try to resolve the URL.
			int slashIndex = aJadURL.lastIndexOf ('/');
			int backSlashIndex = aJadURL.lastIndexOf ('\\');
			if (backSlashIndex > slashIndex)
				slashIndex = backSlashIndex;
			if (slashIndex == -1) {
				// The JAD URL has no path component.
				return "file:" + jar; //$NON-NLS-1$
			}

			// The rest is used to try to resolve URLs that use a common base.
			String resolvedURL = aJadURL.substring (0, slashIndex+1) + jar;
			if (resolvedURL.startsWith ("file:")) { //$NON-NLS-1$
				 // Check if the JAR file exists.
				 try {
					com.ibm.oti.connection.file.FileConnection file = new com.ibm.oti.connection.file.FileConnection ();
					// Strips the five-character "file:" prefix. The resolved URL is returned only
					// if the file can be opened for reading.
					file.setParameters (resolvedURL.substring (5), Connector.READ, false);
					try {
						file.openInputStream().close();
					} finally {
						file.close();
					}
					return resolvedURL;
				} catch (IOException ioe) {
					// Not a valid file, Try if it is a protocol name
				}
			}
			try {
				Connection c = Connector.open (resolvedURL);
				try {
					c.close();
				} catch (IOException ioe) {
					// Eat it.
				}
				return resolvedURL;
			} catch (IllegalArgumentException iae2) { // Still the same error.
			} catch (IOException ioe) {	  // Should not happen
			}
			return jar;
		} catch (IOException ioe) {	  // Should not happen
		}
		return jar;
	}

    /**
     * Check whether a matching MIDlet suite is already installed.
     * Call the user's checkForUpdate method to prompt.
     */
    protected void checkForUpdate(MidletEntry aMidlet, int aMode, MidpStatus aStatus, String aNotifyURL) throws AmsException {
		
		
		MidletEntry installedMidlet = fCatalog.findMatchingEntry (aMidlet.getName(), aMidlet.getVendor());
		aMidlet.updatedMidlet = installedMidlet;
		
		// Flags passed to the prompt.
		int flag = 0;
		
		if (installedMidlet != null) {  
			Version newMidletVersion = new Version (aMidlet.getVersion());
			Version installedMidletVersion = new Version (installedMidlet.getVersion());
			// A URL mismatch with the installed suite sets 65536, unless bit 0x100 is set in the
			// mode. The version flag is then ORed onto it, for example 65536 | 0x1004 for a
			// downgrade from another URL.
			if ((aMode & 0x100) != 256) {
				// See which URLs are installed.
				String jadM = aMidlet.getJadURL();
				String jadI = installedMidlet.getJadURL();
				if(jadM != null && jadI != null && !jadM.equals(jadI)) 
					flag = 65536;
				String jarM = aMidlet.getJarURL();
				String jarI = installedMidlet.getJarURL();
				if(jarM != null && jarI != null && !jarM.equals(jarI)) 
					flag = 65536;
			}
			if (newMidletVersion.equals (installedMidletVersion)) {
				// The same version is already installed.
				flag |= 0x1001;
				// Re-installing the same version is silent only when both bits of 0x14 or both
				// bits of 0x18 are set in the mode.
				if ((aMode & 0x14) == 20 ||
				    (aMode & 0x18) == 24) {
					// No prompting necessary 
				} else {
					promptForUpdate (aMidlet, aStatus, flag, aNotifyURL);  
				}
			} else {
				if (newMidletVersion.earlierThan (installedMidletVersion)) {
					// A newer version is already installed.
					flag |= 0x1004;
					// A downgrade is silent only when both bits of 0x18 are set. In every other
					// case the user must accept it.
					if ((aMode & 0x18) == 24) {
						// No prompting necessary
					} else {
						promptForUpdate (aMidlet, aStatus, flag, aNotifyURL);
					}
				} else {
					// An upgrade prompts only when both bits of 0x11 are set, as in mode 17. Any
					// other mode upgrades without asking.
					if (  newMidletVersion.laterThan (installedMidletVersion) && 
						(aMode & 0x11) == 17 ) {
						flag |= 0x1002;
					 	promptForUpdate (aMidlet, aStatus, flag, aNotifyURL);
					 } 
				 }
			}	
			// Any matching installed suite turns this into an update. run() reads fMode
			// afterwards, so an update never reaches the history store, and installSucceded
			// receives true for it.
			fMode = 18;		
		}
    }

    protected void fetchJarFile(String aFileName, String aURL, int aSize, MidpStatus aStatus, MidletEntry aMidlet, String aNotifyURL) throws AmsException {
		try {
			FileDownloader downloader = new FileDownloader ();
			// Get the file pointed to by the URL.
			downloader.downloadFile(aURL, aFileName, aStatus);
		} catch (AmsException se) {
			// Status 13 (cancelled) passes through unchanged. Status 1 becomes 8, invalid JAR
			// location, and every other download error becomes 12.
			if (se.getStatus() == 13)
				throw se;
			else if (se.getStatus() == 1)
				throw new AmsException (8, MidpMsg.getString("InstallProcess.fetchJarFile.error.invalid_jar_location"), aNotifyURL);
			else
				throw new AmsException (12, MidpMsg.getString("InstallProcess.fetchJarFile.error.error_downloading_jar", aURL), aNotifyURL);
		}

		try {
			com.ibm.oti.connection.file.FileInputStream is = new com.ibm.oti.connection.file.FileInputStream (aFileName);
			try {
				// available() may not report the full size, so count the bytes if it differs.
				int size = is.available();
				// The stream is read through only when available() disagrees with the declared
				// size. The JAR is accepted only if the counted bytes equal MIDlet-Jar-Size.
				if (aSize != size) {
					byte[] readBuf = new byte [2048];
					size = 0;
					int cc = 0;
					while ((cc = is.read(readBuf)) != -1 ) {
						size += cc;
					}
					if (aSize != size) {
						throw new AmsException(16, MidpMsg.getString("InstallProcess.fetchJarFile.error.jar_size_mistmatch", new Integer(aSize), new Integer(size)), aNotifyURL);
					}
				}
				if (aSize != size)
					throw new AmsException (16, MidpMsg.getString("InstallProcess.fetchJarFile.error.jar_size_mistmatch", new Integer(aSize), new Integer(size)), aNotifyURL);
			} catch (IOException ioe) {
				throw new AmsException (255, MidpMsg.getString("InstallProcess.fetchJarFile.error.error_reading_jar_file"));
			} finally {
				try {
					is.close();
				} catch (IOException ioe) {
					// Eat it.
				}		
			}
		} catch (ConnectionNotFoundException cnfe) {
			throw new AmsException (255, MidpMsg.getString("InstallProcess.fetchJarFile.error.jar_not_found"));
		}
		aMidlet.setJarFile (aFileName);
    }

	/**
	 * Ask user for permission to overwrite existing MIDlet suite.
	 * @param aFailureStatus Gives a code about reason of failing, if needed.
	 */
    protected void promptForUpdate(MidletEntry aMidlet, MidpStatus aStatus, int aFailureStatus, String aNotifyURL) throws AmsException {
		if (aStatus.promptForAnswer (aMidlet, aFailureStatus)) {
			return;
		} else {
			throw new AmsException (13, MidpMsg.getString("InstallProcess.promptForUpdate.error.midlet_already_installed"), aNotifyURL);
		}
    }

	/**
	 *  Keeps a maximum of the last 20 installed URLs in the history record store.
	 */
	protected void addToHistory( String url )
	{	
		RecordStore recordStore;
		RecordEnumeration enumeration;

		int recordId = -1;
		recordStore = null;
		enumeration = null;

		String entry;

		try {
			// open record store
			recordStore = RecordStore.openRecordStore( "ams.history", true );
			enumeration = recordStore.enumerateRecords( null, null, false );
	
			// reached max number of entries allowed -- remove oldest entry
			if( enumeration.numRecords() == 20 ) {
				// nextRecordId() moves the enumeration past this record, so the duplicate loop
				// below never sees it. That is why it gets its own equality check here.
				recordId = enumeration.nextRecordId();
	
				// oldest entry is same as new. that itself is removed; no need to
				// add wasteful entry
				if( new String( recordStore.getRecord( recordId ) ).equals( url ) )
					return;
			}
	
			// ignore if the record exists
			while (enumeration.hasNextElement()) {
				// Bytes are decoded with the platform default encoding, the same one getBytes uses
				// below, so stored entries compare consistently.
				entry = new String( ( enumeration.nextRecord() ) );
				if( entry.equals( url ) )
					return;
			}

			recordStore.addRecord( url.getBytes(), 0, url.getBytes().length );
			// The first enumerated record is deleted only after the new one is added, so a full
			// store stays at 20 entries. If the add throws, nothing is deleted.
			if( recordId != -1 )
				recordStore.deleteRecord( recordId );
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				recordStore.closeRecordStore();
			} catch( Exception e ) {
				e.printStackTrace();
			}
		}

	}
	protected void promptForDownload(MidletEntry aMidlet, MidpStatus aStatus) throws AmsException {
		if (aStatus.promptForAnswer (aMidlet, 536870912	)) {
			return;
		} else {
			throw new AmsException (13, MidpMsg.getString("InstallProcess.promptForDownload.error.user_cancelled"));
		}
	}
}
