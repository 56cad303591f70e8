package com.ibm.ive.midp;

/**
 * An implementation of this interface listens for events added 
 * via Device.addEventListener();
 */
public interface IEventListener {
    
    /**
     * Device.dispatchEvent calls this for non-pointer events while holding Device.gCallbackLock.
     * The return value is passed back as whether the event was handled.
     */
    boolean dispatchEvent(Event event);

    /**
     * This is called instead of dispatchEvent for left-button down, left-button up and mouse-move
     * messages, also while holding Device.gCallbackLock.
     */
    boolean dispatchPointerEvent(Event event);

    boolean getAllowMenuEvents();
}
