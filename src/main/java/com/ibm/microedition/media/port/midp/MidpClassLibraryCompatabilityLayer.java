/*
 * Delegates native library loading to VM.loadLibrary; the base layer creates it by reflection when
 * the configuration is not max, ppro, gw or gwp.
 */
package com.ibm.microedition.media.port.midp;

import com.ibm.microedition.media.port.ClassLibraryCompatabilityLayer;
import com.ibm.oti.vm.VM;

public class MidpClassLibraryCompatabilityLayer extends
        ClassLibraryCompatabilityLayer {

    protected void loadLibraryImpl(String libraryName) throws Exception {
        VM.loadLibrary(libraryName);
    }

}
