/*
 * Keeps the catalog of installed midlet suites in a persistent record store and mirrors it in an
 * in-memory list. The single default instance loads every record on construction and opens the
 * shared store handle, which later calls rely on. Installing, updating and uninstalling keep the
 * list, the store record and the suite's JAD and JAR files in step. A suite's store record ID is
 * held in the entry itself, and that ID decides whether a write adds a record or replaces one.
 * Deletion notifications are posted to a URL before the suite's files are removed.
 */
package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.MidletProperties;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.vm.VM;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class MidletCatalog implements MidpConstants
{
	private final static String EOL = "\n";
	/**
	 * Opened by loadMidletCatalog and shared by every instance; createNewMidletEntry, writeCatalog
	 * and delCatalogEntry all use it, so the catalog must be loaded before any of them run.
	 */
	private static RecordStore catRMS = null;

	private final static String CATALOG_RMS = "ams.midlet.catalog";
	protected FastVector fCatalog;
	protected String fDirectory = null;

	protected static MidletCatalog fDefaultCatalog = null;
	
	MidletCatalog()
	{
		loadCatalog();
	}
	/**
	 * Creates the instance on first use, which loads the catalog and opens the record store; later
	 * calls return that same object.
	 */
	public static MidletCatalog getDefault()
	{
		if (!VM.callerIsBootstrap()) {
			throw new SecurityException();
		}
		
		if (fDefaultCatalog == null)
		{
			fDefaultCatalog = new MidletCatalog();
		}
	
		return fDefaultCatalog;
	}
	private static String generateMidletID()
	{
		String ALPHANUM = "ABCDEFGHJKLMNPQRSTUVWXYZ";
		int modIdx1 = Tools.getRandomInt(0,ALPHANUM.length()-1);
		int modIdx2 = Tools.getRandomInt(0,ALPHANUM.length()-1);
		long timeVal = System.currentTimeMillis();
		String hashVal = ALPHANUM.substring(modIdx1,modIdx1 + 1) + timeVal + ALPHANUM.substring(modIdx2,modIdx2 + 1);
		return hashVal;

	}

	String getMidletFilename(MidletEntry entry, String suffix)
	{
		return getMidletFilename(entry.getMidletID(), suffix);
	}

	/**
	 * For example, user.home "/home/u", separator "/", ID "AB" and suffix ".jar" give
	 * "/home/u/midlets/AB.jar"; with no user.home the path is relative, "midlets/AB.jar".
	 */
	private String getMidletFilename(String midletID, String suffix)
	{
		// determine the base of the filepath
		String userHome = System.getProperty("user.home");
		String separator = System.getProperty("file.separator");
		String midletHome = null;
		if (userHome == null)
		{
			midletHome = "midlets"+separator;
		}
		else
		{
			midletHome = userHome+separator+"midlets"+separator;
		}
		return midletHome+midletID+suffix;
	}
	static void fileDelete(String aName) {
		NativeDeleteFile(aName);
	}
	/**
	 * Each record holds "key: value" lines as written by writeCatalog and is parsed back into an
	 * entry. The record store does not promise an enumeration order, so list indexes need not
	 * match record IDs. A store exception is printed and the entries read so far are returned.
	 */
	static FastVector loadMidletCatalog()
	{
		FastVector catalog = new FastVector();

		try
		{
			catRMS = RecordStore.openRecordStore(CATALOG_RMS, true);
			int numRecords = catRMS.getNumRecords();
			if (numRecords > 0)
			{
	
				RecordEnumeration recs = catRMS.enumerateRecords(null,null,false);
		
				while (recs.hasNextElement()) {
					int nextID = recs.nextRecordId();
					byte[] recordStream = catRMS.getRecord(nextID);
			    	ByteArrayInputStream ins = new ByteArrayInputStream(recordStream);
			    	MidletProperties mp = new MidletProperties(null,ins);
		    		MidletEntry me = recoverMidletEntry(mp);
	
		    		catalog.addElement(me);
		    	}
			}
		}
		catch (RecordStoreException ex)
		{
			ex.printStackTrace();
		}

		return catalog;
	}
	protected static MidletEntry recoverMidletEntry(MidletProperties mpl)
	{
		MidletEntry mel = new MidletEntry();

		Enumeration keys = mpl.keys();
		while (keys.hasMoreElements()) {
			String key = (String)keys.nextElement();
			String val = (String)mpl.get(key);
			mel.put(key, val);
		}
		return mel;
	}
	private static synchronized void NativeDeleteFile(String aName) {
		new File(aName).delete();
	}
	/**
	 * The name and vendor arguments must be non-null; an entry lacking either value simply does
	 * not match.
	 */
	MidletEntry findMatchingEntry(String name, String vendor)
	{
		for(int i =0, count = getMidletCount(); i < count; i++)
		{
			MidletEntry me = getMidlet(i);
			if (name.equals(me.getName()) && vendor.equals(me.getVendor()))
				return me;
		}
		
		return null;
	}
	/**
	 * Replaces any file of the new name; returns 0.
	 */
	static int renameFile(String fromName, String toName) {
		new File(toName).delete();
		new File(fromName).renameTo(new File(toName));
		return 0;
	}
	/**
	 * The record ID is the store's next free ID, so writeCatalog later sees it as new and adds a
	 * record. If the store is not open, the entry keeps no record ID.
	 */
	MidletEntry createNewMidletEntry() 
	{
		MidletEntry mel = new MidletEntry();
		String newID = generateMidletID();
		mel.setMidletID(newID);
		// create the record ID
		try
		{
			int nextRecordID = catRMS.getNextRecordID();
			String nextIDStr = new Integer(nextRecordID).toString();
			mel.setRecordID(nextIDStr);
		}
		catch (RecordStoreNotOpenException rsnoe)
		{
			rsnoe.printStackTrace();
		}
		catch (RecordStoreException rse)
		{
			rse.printStackTrace();
		}
		return mel;
	}
	
	/**
	 * An update takes over the old entry's record ID, so writeCatalog overwrites that record
	 * instead of adding one.
	 */
	void installMidlet(MidletEntry newEntry) throws AmsException
	{
		if (newEntry.updatedMidlet == null)
		{
			fCatalog.addElement(newEntry);
		}
		else
		{
			int idx = fCatalog.indexOf(newEntry.updatedMidlet);
			if (idx == -1)
			{
				fCatalog.addElement(newEntry);
			}
			else
			{
				MidletEntry myEntry = getMidlet(idx);
				newEntry.setRecordID(myEntry.getRecordID());
				fCatalog.removeElementAt(idx);

				/* Delete old files */
				throwAwayMidlet(newEntry.updatedMidlet);
				/* Put new entry in place of the old one */
				fCatalog.insertElementAt(newEntry, idx);
			}
		}
		writeCatalog(newEntry);
	}
	/**
	 * The posted body is the code, a space and its text, for example 912 gives "912 Deletion
	 * Notification"; a code outside the switch sends only "code ". Failures are printed, never
	 * thrown.
	 */
	void reportStatus(int stat, String url)
	{
		if (url == null)
			return; // No URL to use for report
			
		Connection c = null;
		DataOutputStream dos = null;
		try
		{
			c = Connector.open(url);
			
			if (c instanceof HttpConnection)
				((HttpConnection) c).setRequestMethod(HttpConnection.POST);
			
			if (c instanceof OutputConnection)
			{
				dos = ((OutputConnection) c).openDataOutputStream();
	
				String data;
				data = Integer.toString(stat) + " ";
	
				switch (stat)
				{
					case STATUS_SUCCESS: data += "Success"; break;
					case STATUS_INSUFFICIENT_MEMORY: data += "Insufficient Memory"; break;
					case STATUS_USER_CANCELLED: data += "User Cancelled"; break;
					case STATUS_LOSS_OF_SERVICE: data += "Loss of Service"; break;
					case STATUS_JAR_SIZE_MISMATCH: data += "JAR size mismatch"; break;
					case STATUS_ATTRIBUE_MISMATCH: data += "Attribue Mismatch"; break;
					case STATUS_INVALID_DESCRIPTOR: data += "Invalid Descriptor"; break;
					case STATUS_INVALID_JAR: data += "Invalid JAR"; break;
					case STATUS_INCOMPATIBLE_PROFILE: data += "Incompatible Configuration or Profile"; break;
					case STATUS_AUTHENTICATION_FAILURE: data += "Application authentication failure"; break;
					case STATUS_AUTHORIZATION_FAILURE: data += "Application authorization failure"; break;
					case STATUS_PUSH_FAILURE: data += "Push registration failure"; break;
					case STATUS_DELETE_NOTIFICATION: data += "Deletion Notification"; break;
				}	

				dos.write(data.getBytes());
				dos.close();
				dos = null;
			}
			else
			{
				System.err.println(MidpMsg.getString("MidletCatalog.reportStatus.error.output_not_allowed", url)); //NON-NLS-1$
			}
		}
		catch (IOException e)
		{
			System.err.println(MidpMsg.getString("MidletCatalog.reportStatus.error.IOException", e.getMessage())); //NON-NLS-1$
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (dos != null)
					dos.close();
			}
			catch (IOException e)
			{
			}
			try
			{
				if (c != null)
					c.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	public void uninstallMidlet(MidletEntry entry) throws AmsException
	{
		if (!VM.callerIsBootstrap())
		{
			throw new SecurityException();
		}
		
		if (fCatalog == null || entry == null)
		{
			throw new NullPointerException();
		}
		
		int idx = fCatalog.indexOf(entry);
	
		if (idx == -1)
		{
			throw new AmsException(RET_INTERNAL_ERROR, MidpMsg.getString("MidletCatalog.uninstallMidlet.error.midlet_not_found"));
		}
	
		// The notify URL is read before the suite's files are deleted, because getProperties reads
		// the JAD file and the JAR manifest.
		String notifyURL = (String) entry.getProperties().get("MIDlet-Delete-Notify");
		
		if (notifyURL != null)
		{
			// Report to URL
			reportStatus(STATUS_DELETE_NOTIFICATION, notifyURL);
		}
		
		String name = entry.getName();
		String vendor = entry.getVendor();
		
		MidletLoader.deleteMidletSuiteRMS(name, vendor);
		MidletLoader.deleteMidletSuiteMetadata(name, vendor);
		
		throwAwayMidlet(entry);
		delCatalogEntry(entry);
		
		fCatalog.removeElementAt(idx);
	}
	/**
	 * Keys and values are written as "key: value\n" lines. If the entry's record ID equals the
	 * store's next free ID, for example 5 from createNewMidletEntry with no record added since,
	 * the record is added and gets ID 5; otherwise record 5 is overwritten. Any failure, including
	 * a missing record ID, is printed and the write is skipped.
	 */
	protected synchronized void writeCatalog(MidletEntry entry)
	{
		Enumeration keys = entry.keys();
		String testStr = "";
		while (keys.hasMoreElements()) {
			String key = (String)keys.nextElement();
			String val = (String)entry.get(key);
			testStr += key+(": ")+val+EOL;
		}
		try
		{
			int entryID = Integer.parseInt(entry.getRecordID());
			int nextRecID = catRMS.getNextRecordID();
			if (entryID == nextRecID)
			{
				catRMS.addRecord(testStr.getBytes(),0,testStr.getBytes().length);
			}
			else
			{
				catRMS.setRecord(entryID,testStr.getBytes(),0,testStr.getBytes().length);
			}
		}
		catch (NumberFormatException nfe)
		{
			System.err.println(nfe.getMessage());
		}
		catch (InvalidRecordIDException irie)
		{
			System.err.println(irie.getMessage());
		}
		catch (RecordStoreFullException rsfe)
		{
			System.err.println(rsfe.getMessage());
		}
		catch (RecordStoreNotOpenException rsnoe)
		{
			System.err.println(rsnoe.getMessage());
		}
		catch (RecordStoreException rse)
		{
			System.err.println(rse.getMessage());
		}
	}
	void throwAwayMidlet(MidletEntry aMidlet)
	{
		String jadFileName = (String)aMidlet.get("MidletEntry.jad_file");
		if (jadFileName != null) fileDelete(jadFileName);

		String jarFileName = (String)aMidlet.get("MidletEntry.jar_file");
		if (jarFileName != null) fileDelete(jarFileName);
	}

	public int getMidletCount()
	{
		if (!VM.callerIsBootstrap())
		{
			throw new SecurityException();
		}
		
		return fCatalog.size();
	}

	public MidletEntry getMidlet(int anIndex)
	{
		if (!VM.callerIsBootstrap())
		{
			throw new SecurityException();
		}
		
		return (MidletEntry) fCatalog.elementAt(anIndex);
	}
	/**
	 * Parsing is outside the try, so a missing or non-numeric record ID throws
	 * NumberFormatException to the caller.
	 */
	private void delCatalogEntry(MidletEntry entry)
	{
		String recordIDStr = entry.getRecordID();
		int recordID = Integer.parseInt(recordIDStr);
		try
		{
			catRMS.deleteRecord(recordID);
		}
		catch (RecordStoreNotOpenException e)
		{
			e.printStackTrace();
		}
		catch (InvalidRecordIDException e)
		{
			e.printStackTrace();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}
	private synchronized void loadCatalog()
	{
		fCatalog = loadMidletCatalog();
	}

	/**
	 * The space left where the suites are kept, under user.home.
	 */
	protected static long getFreeSpace() {
		// Falls back to the working directory when user.home is not set.
		return new File(System.getProperty("user.home", ".")).getUsableSpace();
	}
}
