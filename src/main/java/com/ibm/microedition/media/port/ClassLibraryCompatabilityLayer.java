package com.ibm.microedition.media.port;

/**
 * Abstract class used to hide the differences in backing class libraries,
 * TODO: For now only loadLibrary is implemented as this is the only difference
 * 
 */
public abstract class ClassLibraryCompatabilityLayer {

    private static ClassLibraryCompatabilityLayer layer;

    private static Exception layerError;
    
    static {
        // Picks the implementation once, at class load, from the com.ibm.oti.configuration
        // property. "max", "ppro", "gw" and "gwp" get the gwp layer; anything else, including an
        // unset property, gets the MIDP layer.
        try {
            String configuration = System.getProperty("com.ibm.oti.configuration"); //$NON-NLS-1$
            if ("max".equals(configuration) //$NON-NLS-1$
                    || "ppro".equals(configuration) //$NON-NLS-1$
                    || "gw".equals(configuration) //$NON-NLS-1$
                    || "gwp".equals(configuration)) { //$NON-NLS-1$
                // Loading by name links only the chosen implementation, so the other need not be
                // present in the running class library.
                layer = (ClassLibraryCompatabilityLayer) Class.forName("com.ibm.microedition.media.port.gwp.GwpClassLibraryCompatabilityLayer").newInstance(); //$NON-NLS-1$
            } else {
                layer = (ClassLibraryCompatabilityLayer) Class.forName("com.ibm.microedition.media.port.midp.MidpClassLibraryCompatabilityLayer").newInstance(); //$NON-NLS-1$
            }
        } catch (Exception e) {
            // On any failure layer stays null, and every later loadLibrary call then throws
            // the exception that caused the failure.
            layerError = e;
            e.printStackTrace();
        }
    }
   
    protected static ClassLibraryCompatabilityLayer getInstance() {
        return layer;
    }
    
    protected abstract void loadLibraryImpl(String libraryName) throws Exception;
    
    /**
     * Ensures that the library libName has been loaded. The library is loaded
     * using the loadLibrary method of the System class. If the library has
     * already been loaded, this method simply returns. Otherwise, the library
     * is loaded using the invocation System.loadLibrary(libName). - From the
     * IBM API docs.
     * 
     * @param libName
     */
    public static void loadLibrary(String libName) throws Exception {
        if (getInstance() == null && layerError != null) {
            throw layerError;
        }
        getInstance().loadLibraryImpl(libName);
    }
}
