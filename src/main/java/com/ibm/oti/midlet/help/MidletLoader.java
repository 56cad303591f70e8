package com.ibm.oti.midlet.help;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.microedition.rms.RecordStore;

/**
 * This class provides APIs that help MIDlet development.
 * 
 */
public final class MidletLoader {

    /**
     * private constructor to prevent instantiation
     */
    private MidletLoader(){
        /* intentionally empty */
    }
    
    /**
     * -1 means init has not run yet. init sets it to 0 on entry, and it stays 0 if the record
     * store fails.
     */
    private static int midletSuiteId = -1;
    
    /**
     * Initialize the MIDlet
     * 
     * <pre>
     * This function accepts the MIDlet name and Vendor as inputs
     * and calculates the MIDlet SuiteId from it.
     * This MIDlet SuiteId is used to build the path
     *   for persistent record storage.
     * This MIDlet SuiteId is derived as a combination of 
     *   midletName and midletVendor.
     * </pre>
     * 
     * @param midletName midletName
     * @param midletVendor midletVendor
     */
    public static void init(String midletName, String midletVendor){
    	// this provides a unique String Identifier for a MIDlet
    	String midletDescriptor = midletVendor + "-" + midletName;  //$NON-NLS-1$
    	
    	// The bytes come from the default charset, so the same name and vendor only match an
    	// earlier record under the same default encoding.
    	byte [] uniqueString = midletDescriptor.getBytes();
    	
    	midletSuiteId = 0;
        
        try{
        	RecordStore rs = RecordStore.openRecordStore("MidlerSuiteIds",true);  //$NON-NLS-1$
        	
        	int size = rs.getNumRecords();
        	int i;
        	// The loop treats record IDs 1..size as all present, so a suite's ID is the ID of its
        	// matching record. Records must never be deleted from this store.
        	for(i=1;i<=size;i++){
				byte [] bytes = rs.getRecord(i);
				if (equals(uniqueString, bytes))
        			break;
        	}
        	// With no match, i ends at size+1 and the descriptor is added as the next record. For
        	// example, a store with 2 records gives a new suite ID of 3.
        	if(i==size+1)
        		rs.addRecord(uniqueString, 0, uniqueString.length);
			
            rs.closeRecordStore();
            // The ID is assigned only after the store has closed without an exception.
            midletSuiteId = i;
        }catch(Exception e){
        	System.err.println("Error in defining unique MIDletSuite ID:\n" + e);  //$NON-NLS-1$
        	e.printStackTrace();
        }
    }
    
	private static boolean equals(final byte[] one, final byte[] two) {
		if (one.length != two.length)
			return false;
		for (int i = 0; i < one.length; i++)
			if (one[i] != two[i])
				return false;
		return true;
	}
    
    /**
     * Retrieves the Calculated MIDlet SuiteId.
     * 
     * <pre>
     * This MIDlet SuiteId is back-calculated
     *   from the MIDlet name, vendor
     * If the MIDlet names and vendors changes
     *   between Application launches,
     *   this API might provide wrong results.
     * Hence it is essential to use the same 
     *   initializing string each time inside a given MIDlet.
     * </pre>
     * 
	 * @return int return 
     */
    public static int getMidletSuiteId() {
        // A fixed fallback descriptor makes sure getStorePath always has a suite ID to build the
        // path.
        if (midletSuiteId == -1) {
            // just in case, if the MIDletSuiteID is not initialized, do it now.
            init("Unknown", "IBM");  //$NON-NLS-1$  //$NON-NLS-2$
        }
        return midletSuiteId;
    }

    /**
     * Get Standard name for a given name for a given MIDlet
     * 
     * <pre>
     * This function takes a name as input.
     * Returns a Standard name for this name.
     * This Standard name is mainly used for Persistent record
     *   storage related APIs
     * </pre>
	 *
     * @param name 
     * @return String String 
     */
    public static String getStandardName(String name) {
    	return name;
    }
    
    /**
     * Get Path for a given record store for a given MIDlet
     * 
     * <PRE>
     * This function takes a recordStoreName as input.
     * This name is assumed to pass thru getStandardName(recordStoreName)
     * returns a path for this recordStoreName. 
     * Internally it make use of a getStorePath()
     * This path is mainly used for Persistent record storage related APIs
     * </PRE>
	 * 
	 * @param recordStoreName recordStoreName
     * @return String String
	 */
	public static String getStorePath(String recordStoreName) {
		// The name is encoded so any bytes become letters usable as a file name.
		return getStorePath()
				+ encodeString(recordStoreName.getBytes(), true);
	}
	
	/**
	 * Implements getStorePath
	 * @return String storePath
	 */
	public static String getStorePath() {
		String separator = System.getProperty("file.separator");  //$NON-NLS-1$
		
		// This provides the path to be used for Persistent Storage
    	StringBuffer storePath = new StringBuffer();
    	
		// For example, home "/home/u" and suite ID 3 give "/home/u/recordStores/3/".
		String userHome = System.getProperty("user.home");  //$NON-NLS-1$
		storePath.append(userHome);
    	
		// Make sure the home path ends with a separator
		if (!userHome.endsWith(separator)) {
			storePath.append(separator);
		}
    	
		storePath.append("recordStores");  //$NON-NLS-1$
		storePath.append(separator); 
		storePath.append(getMidletSuiteId()); // for MIDlets 
		storePath.append(separator);
    	
		return storePath.toString();
	}
    
    /**
     * Implements the encoding/decoding logic for a given string (in byte array format)
	 * 
	 * @param inArray bytes to encode or decode
	 * @param encode true to encode, false to decode
	 * @return String
     */
    public static String encodeString(byte [] inArray,
    		                          boolean encode) {
    	int length = inArray.length;
    	byte [] outArray;
    	
    	if (encode) {

			// each byte becomes two characters: quotient and remainder by 26, offset from 'a'
    		
    		if (length == 0)
    			return "a";  //$NON-NLS-1$
    		
    		// Each byte becomes a quotient and a remainder by 26, both offset from 'a'. For byte
    		// 100, 100/26 = 3 gives 'd' and 100 - 78 = 22 gives 'w', so the pair is "dw".
    		outArray = new byte[length*2];

			for (int i = 0; i < length; i++) {
				outArray[i * 2] = (byte) ((inArray[i] / 26) + (byte) 'a');
				outArray[i * 2 + 1] = (byte) ((inArray[i] - ((outArray[i * 2] - 'a') * 26)) + (byte) 'a');
			}
		} else {
    		
    		// A single character is the encoding of an empty array, so decoding it yields "".
    		if (length == 1)
    			return "";  //$NON-NLS-1$

			outArray = new byte[length / 2];

			// Characters are decoded in pairs; an odd trailing character is ignored.
			for (int i = 0; i < length / 2; i++) {
				outArray[i] = (byte) ((inArray[i * 2] - 'a') * 26);
				outArray[i] += (inArray[i * 2 + 1] - 'a');
			}
		}

		return new String(outArray,0,outArray.length);
    }

    /**
     * Retrieves the MIDlet SuiteId of any suite by its name and vendor.
     * 
     * <pre>
     * This is the same id that init gives the suite (adding the suite
     *   to the suite ids if it is new), as a String.
     * The current suite's id is kept.
     * </pre>
     * 
     * @param midletName midletName
     * @param midletVendor midletVendor
     * @return String the suite id
     */
    public static synchronized String getMidletSuiteId(String midletName, String midletVendor) {
        int current = midletSuiteId;
        init(midletName, midletVendor);
        int id = midletSuiteId;
        midletSuiteId = current;
        return Integer.toString(id);
    }

    /**
     * Named entries that a class keeps for a MIDlet suite, such as the
     * security domain the application manager gave it. They are kept on disk
     * under the user's home, by suite id and class name.
     */
    public static class Metadata {
        private File fFile;
        private Properties fEntries = new Properties();

        Metadata(File file) {
            fFile = file;
            try {
                InputStream in = new FileInputStream(file);
                try {
                    fEntries.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                // no entries yet
            }
        }

        /**
         * @return the value of the entry, or null if there is none
         */
        public String getEntry(String key) {
            return fEntries.getProperty(key);
        }

        public void setEntry(String key, String value) {
            fEntries.put(key, value);
        }

        /**
         * Writes the entries to disk.
         */
        public void save() throws IOException {
            fFile.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(fFile);
            try {
                fEntries.store(out, null);
            } finally {
                out.close();
            }
        }
    }

    /**
     * The metadata folder of a suite, e.g. "/home/u/metadata/3/".
     */
    private static File getMetadataPath(String suiteId) {
        return new File(new File(System.getProperty("user.home"), "metadata"), suiteId);  //$NON-NLS-1$  //$NON-NLS-2$
    }

    /**
     * Get the metadata a class keeps for a suite.
     * 
     * @param suiteId the suite id, or null for the current suite
     * @param className the class whose entries they are
     * @return Metadata the metadata
     */
    public static Metadata getMetadataClass(String suiteId, String className) {
        if (suiteId == null) {
            suiteId = Integer.toString(getMidletSuiteId());
        }
        return new Metadata(new File(getMetadataPath(suiteId), className));
    }

    public static String getMetadataEntry(String suiteId, String className, String key) {
        return getMetadataClass(suiteId, className).getEntry(key);
    }

    /**
     * Sets one metadata entry and saves it; a failed save is reported on stderr.
     */
    public static void setMetadataEntry(String suiteId, String className, String key, String value) {
        Metadata md = getMetadataClass(suiteId, className);
        md.setEntry(key, value);
        try {
            md.save();
        } catch (IOException e) {
            System.err.println("Error in saving MIDletSuite metadata:\n" + e);  //$NON-NLS-1$
        }
    }

    /**
     * The permission level the user chose for a permission of a suite
     * (1 denied, 5 allowed), or 0 when the policy's own level applies.
     */
    public static int getPermissionMode(String suiteId, String permission) {
        String mode = getMetadataEntry(suiteId, "PermissionModes", permission);  //$NON-NLS-1$
        return mode == null ? 0 : Integer.parseInt(mode);
    }

    public static void setPermissionMode(String suiteId, String permission, int mode) {
        setMetadataEntry(suiteId, "PermissionModes", permission, Integer.toString(mode));  //$NON-NLS-1$
    }

    /**
     * Deletes the record stores of a suite.
     */
    public static void deleteMidletSuiteRMS(String midletName, String midletVendor) {
        String suiteId = getMidletSuiteId(midletName, midletVendor);
        deleteFolder(new File(new File(System.getProperty("user.home"), "recordStores"), suiteId));  //$NON-NLS-1$  //$NON-NLS-2$
    }

    /**
     * Deletes the metadata of a suite.
     */
    public static void deleteMidletSuiteMetadata(String midletName, String midletVendor) {
        deleteFolder(getMetadataPath(getMidletSuiteId(midletName, midletVendor)));
    }

    private static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
            files[i].delete();
        folder.delete();
    }
}
