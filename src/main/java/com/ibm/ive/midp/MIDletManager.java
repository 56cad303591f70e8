/*
 * A static registry that pairs each MIDlet with its accessor in two parallel arrays, kept at the
 * same index and grown in steps of ten slots. initialize stores the app manager, and addMIDlet
 * hands it to each accessor as it is registered, so initialize must come first or accessors
 * receive null. getAccessor finds a MIDlet by reference identity, not equals.
 */
package com.ibm.ive.midp;

import javax.microedition.midlet.MIDlet;

/**
 * Keep track of created MIDlets and their accessors; empty MIDlet slots are filled first.
 */

public class MIDletManager {    
    static public final int MIDLET_ACTIVE = 0;
    static public final int MIDLET_PAUSED = 1;
    static public final int MIDLET_DESTROYED = 2;
    
    /**
     * Slots fill from the front and nothing here clears them, so the first null marks the end of
     * the used entries.
     */
    private static MIDlet gMidlets[];
    private static IMIDletAccessor gAccessors[];
    private static IAppManager gAppManager = null;

    public static void initialize(IAppManager appManager) {
        gAppManager = appManager;
    } 

    public static IAppManager getAppManager() {
        return gAppManager;
    }

    public static void addMIDlet(MIDlet midlet, IMIDletAccessor accessor) {
    	//initial size of arrays
    	int numPreAllocated = 10;
        
        // The first add allocates ten slots in both arrays.
        if (gMidlets == null) {
        	gMidlets = new MIDlet[numPreAllocated];
            gAccessors = new IMIDletAccessor[gMidlets.length];
        }
        
        addAccessor(midlet, accessor);
        accessor.setAppManager(gAppManager);
    }
    
    /**
     * Registering the same MIDlet again only replaces its accessor; otherwise the first null slot
     * is used. When all slots are full, both arrays grow by ten and the call repeats, landing in
     * the first new slot: with ten MIDlets held, the eleventh goes to index 10 of a 20-slot array.
     */
    private static void addAccessor(MIDlet midlet, IMIDletAccessor accessor) {
        boolean ok = false;
        for (int i = 0; i < gMidlets.length; i++) {
            if (gMidlets[i] == midlet) {
                gAccessors[i] = accessor;
                ok = true;
                break;
            } else if (gMidlets[i] == null) {
                gMidlets[i] = midlet;
                gAccessors[i] = accessor;
                ok = true;
                break;
            }
        }
        if (!ok) {
        	int numPreAllocated = 10;
            MIDlet newMidlets[] = new MIDlet[gMidlets.length + numPreAllocated];
            IMIDletAccessor newAccessors[] = new IMIDletAccessor[newMidlets.length];
            System.arraycopy(gMidlets, 0, newMidlets, 0, gMidlets.length);
            System.arraycopy(gAccessors, 0, newAccessors, 0, gAccessors.length);
            gMidlets = newMidlets;
            gAccessors = newAccessors;
            addAccessor(midlet, accessor);
        }
    }

    /**
     * Returns null when nothing has been added or the MIDlet is not found. The scan stops at the
     * first null slot because the slots are contiguous.
     */
    public static IMIDletAccessor getAccessor(MIDlet midlet) {
        if (gMidlets == null) {
                return null;
        }
        for (int i = 0; i < gMidlets.length; i++) {
            if (gMidlets[i] == null) {
                return null;
            } else if (gMidlets[i] == midlet) {
                return gAccessors[i];
            }
        }
        return null;
    }
}
