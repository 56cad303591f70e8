/*
 * Event is a plain mutable record of one event: its type, coordinates, key code, selection index,
 * handle and two raw arguments. Device fills one per native message and passes it to listeners.
 */
package com.ibm.ive.midp;

/**
 * Captures the type and info of the event being dispatched.
 * 
 */
public class Event {

  
    
    /**
     * setEventFields turns activation messages into WINDOW_ACTIVATE or WINDOW_DEACTIVATE. Other
     * types keep the raw message number.
     */
    public static final int KEY_PRESSED = -1;
    public static final int KEY_RELEASED= -2;
    public static final int KEY_REPEATED = -3;
    public static final int POINTER_PRESSED = -4;
    public static final int POINTER_RELEASED = -5;
    public static final int POINTER_DRAGGED = -6;
    public static final int MENU_OPENING = -7;
    public static final int MENU_CLOSING = -8;
    public static final int MENU_SELECTED = -9;
    public static final int WINDOW_ACTIVATE = -10;
    public static final int WINDOW_DEACTIVATE = -11;
    public static final int WINDOW_OBSCURED = -12;
    public static final int WINDOW_SIZE_CHANGED = -13;
    public static final int WINDOW_CLOSED = -14;
 
    
    /**
     * The event type 
     */
    public int fType;
    /**
     * Taken from the low and high 16 bits of lParam for pointer and size messages.
     */
    public int fX;
    public int fY;
    /**
     * The key code associated with the event
     */
    public int fKeyCode;
    /**
     * The index of the selected menu item.
     */
    public int fSelectionIndex;
    public int fHandle;
    /**
     * Set by setEventFields to the raw wParam and lParam.
     */
    public int fArg1;
    public int fArg2;
    
    public Event() {
        super();
    }
    
    public Event(int type) {
        super();
        fType = type;
    }
    
    public Event(int type, int x, int y) {
        super();
        fType = type;
        fX = x;
        fY = y;
    }
    
    public Event(int type, int keyCode) {
        super();
        fType = type;
        fKeyCode = keyCode;
    }
    
    /**
     * Builds a new Event field by field instead of calling Object.clone, so the class needs no
     * Cloneable and no exception is thrown.
     */
    public Event  clone() {
        Event e = new Event(fType);
        e.fX = fX;
        e.fY = fY;
        e.fKeyCode = fKeyCode;
        e.fSelectionIndex = fSelectionIndex;
        e.fHandle = fHandle;
        e.fArg1 = fArg1;
        e.fArg2 = fArg2;
        return e;
    }
}
