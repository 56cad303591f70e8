package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.util.Hashtable;

/**
 * Instances of this class manage operating system resources that
 * specify the appearance of the text that will be drawn.
 * 
 */
public final class FontPeer {
    public int handle;

    Device device;
    
    static Hashtable styleLookupTable;

    FontPeer(){};

	public FontPeer(Device device, String name, String logicalFontName, int height, int style){
	    if (device == null) AWTPeer.error (4);
		init(device,name,logicalFontName,height,style);
	}
	   
	void init(Device device, String name, String logicalFontName, int height, int style){
	    if (height < 0) AWTPeer.error (4);
	    this.device = device;
	    
	    // Bit 2 of style selects italic and bit 1 selects bold, so style 3 gives an italic font at
	    // weight 75.
	    boolean italic = (style & 2) != 0;
	    // bold maps to weight 75, everything else to 50
	    int weight = (style & 1) != 0 ? 75 : 50;
	    // Native font calls run while holding the device application lock, and the finally block
	    // releases it even if one of them throws.
	    OS.lock(device.qApp);
	    try{
	    	int family = OS.a1267(name);
	    	handle = OS.a1075(family, height, weight,  italic);
	    	// The family value is handed back to OS.a1268 once the font handle exists, and it is
	    	// not kept.
	    	OS.a1268(family);
	    	_setupFontHints(handle, logicalFontName);
	    }finally{
	    	OS.unlock(device.qApp, true);     
	    }
	}

	void _setupFontHints(int fontHandle, String logicalFontName){
		if(logicalFontName == "") return;
		
		Hashtable lookup = getStyleLookupTable();
		Integer intStyle = (Integer) lookup.get(logicalFontName.toLowerCase());
		// Keys are stored in lower case, so lookup ignores case, and any name not in the table
		// gets hint 5.
		int styleHint = intStyle == null ? 5 : intStyle.intValue();
		OS.a1081(fontHandle, styleHint); 
		if(logicalFontName.toLowerCase().equals("monospaced")){
			// Tweak monospaced fonts so all of the characters are the same width
			OS.a1080(fontHandle, true);
		}
	}
	
	static Hashtable getStyleLookupTable(){		
		// The table is built on the first call and then shared by every FontPeer.
		if (styleLookupTable == null){
			styleLookupTable = new Hashtable();
			styleLookupTable.put("helvetica", new Integer(0));
			styleLookupTable.put("courier", new Integer(2));
			styleLookupTable.put("dialog", new Integer(4));
			styleLookupTable.put("sansserif", new Integer(0));
			styleLookupTable.put("serif", new Integer(1));
			styleLookupTable.put("timesroman", new Integer(1));
			styleLookupTable.put("monospaced", new Integer(2));
		}
		return styleLookupTable;
	}
	
	/**
	 * Wraps an existing handle without running init, so no hints are applied, and dispose will
	 * release this handle.
	 */
	public static FontPeer qt_new(Device device, int handle) {
		FontPeer font = new FontPeer ();
		font.device = device;
		font.handle = handle;
		return font;
	}

	/**
     * Disposes of the operating system resources associated with
     * the font.  Applications must dispose of all fonts which
     * they allocate.
     * <p>
     * @see #isDisposed
     */
	public void dispose() {
	    // A zero handle marks a disposed font, so calling this again does nothing.
	    if (handle == 0) return;
	    OS.lock(device.qApp);
	    try{
	    	OS.a1076(handle);
	    }finally{
	    	OS.unlock(device.qApp, true);     
	    }
	    handle = 0;
	    device = null;
	}	

	public boolean isDisposed() {
	    if (handle == 0) return true;
	    return false;
	}
}
