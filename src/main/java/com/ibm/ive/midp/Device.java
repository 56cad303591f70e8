/*
 * Device-wide state and the two event loops live here as statics. runEventLoop pumps native
 * messages on the calling thread and starts a serial thread that loops over
 * readAndDispatch(false). Native messages become Event objects in dispatchMessage and
 * setEventFields, and dispatchEvent hands each one to the IEventListener registered for its window
 * handle. Two runnable queues are kept: UI runnables under gUILock, each announced by posting
 * MSG_UI_RUNNABLE to gMessageWindow, and serial runnables under gSerialLock, drained by the serial
 * thread together with the canvas repaint, canvas flush and form update flags. Listener calls and
 * canvas repaints and flushes all run while holding gCallbackLock, and the canvas flush also holds
 * gSerialLock inside it.
 */
package com.ibm.ive.midp;

/**
 * Static access to device-specific functionality and to the
 * native and serial event loops.
 * 
 */
public class Device {

    // Sound values for playSound()
    public static final int SOUND_INFO = 1;
    public static final int SOUND_CONFIRMATION = 2;
    public static final int SOUND_ERROR = 3;
    public static final int SOUND_WARNING = 4;
    public static final int SOUND_ALARM = 5;

    public static Object gDisplayableLock = new Object();
    /**
     * Held while listeners run and while the canvas repaint and flush runnables run, so none of
     * these overlap.
     */
    public static Object gCallbackLock = new Object();

    /**
     * List of registered event listeners
     */
    static FastVector gEventListeners = new FastVector();
    
    /**
     * List of registered display ids used for dispatching events
     */
    static FastVector gDisplayIdentifiers = new FastVector();

    /**
     * Set true by runEventLoop and cleared by stopEventLoop, and both the native loop and the
     * serial thread loop test it.
     */
    private static boolean gRunning;
    
    /**
     * Guards the serial runnable array and its size, the repaint, flush and form update flags, and
     * gLastCanvasFlushTime. The serial thread waits on it.
     */
    public static Object gSerialLock = new Object();
    /**
     * First-in-first-out array whose first gSerialRunnablesSize slots are in use. It doubles when
     * full, going from 6 to 12 to 24.
     */
    private static Runnable[] gSerialRunnables = new Runnable[6];
    private static int gSerialRunnablesSize = 0;

    public static Thread gUiThread;
    private static Object gUILock = new Object();
    /**
     * Guarded by gUILock, starts with 20 slots and doubles when full, in the same way as the
     * serial array.
     */
    private static Runnable[] gUIRunnables = new Runnable[20];
    private static int gUIRunnablesSize = 0;

    private static int gMessageWindow;

    /**
     * True only while dispatchUIRunnable is running.
     */
    public static boolean gDispatchingUIRunnable = false;

    /**
     * Used both as the minimum gap in milliseconds between canvas flushes and as the serial
     * thread's wait timeout.
     */
    public static final long MIN_TIME_BETWEEN_FLUSHES = 50;
    /**
     * The runnables below are run by readAndDispatch(boolean) or dispatchMessage. Their flags are
     * set by scheduleCanvasRepaint and scheduleFormUpdate and cleared when the work is taken.
     */
    public static Runnable gRepaintCanvasRunnable;
    public static boolean gPerformCanvasRepaint = false;
    public static Runnable gCanvasFlushRunnable;
    public static boolean gCanvasFlushNeeded = false;
    static long gLastCanvasFlushTime;

    public static Runnable gFormUpdateRunnable;
    public static boolean gFormUpdateNeeded = false;


    static int gShellWidth;
    static int gShellHeight;

    public static int gDisplayWidth;
    public static int gDisplayHeight;

    static int gNumColors;

    static boolean gIsColor;

    
    /**
     * Message ids posted to gMessageWindow. dispatchMessage handles the first two itself.
     */
    static final int MSG_UI_RUNNABLE    = 0x0401;
    static final int MSG_FORM_UPDATE_RUNNABLE    = 0x0402;
    static final int MSG_STOP           = 0x0403;
    
    public static int gMidpMutex = 0;

    /**
     * Passed into and returned from OS.DialPhone. Once it is -1, dialPhone returns false without
     * calling the native code again.
     */
    static int gPhoneDllHandle;

    public static Thread gSerialThread;

    public static int getIconHeight() {
        return 16;
    }
    
    public static int getIconWidth() {
        return 16;
    }
    
    public static int getShellHeight() {
        return gShellHeight;
    }

    public static int getShellWidth() {
        return gShellWidth;
    }

    public static int getDisplayHeight() {
        return gDisplayHeight;
    }

    public static int getDisplayWidth() {
        return gDisplayWidth;
    }

    public static int getNumColors() {
        return gNumColors;
    }

    public static int numAlphaLevels() {
        return 2;
    }
    
    public static boolean isDoubleBuffered() {
        return true;
    }
    
    public static boolean isColor() {
        return gIsColor;
    }
    
    /**
     * Return true if the device supports pointer (tap screen) events.  Pointer
     * events must also be fired for other pointing devices, like a mouse.
     */
    public static boolean hasPointerEvents() {
    	if (OS.IsSP) {
    		return false;
    	}
    	return true;
    }

    /**
     * Return true if the device supports pointer dragged events.
     *
     */
    public static boolean hasPointerDragEvents() {
    	if (OS.IsSP) {
    		return false;
    	}
    	return true;
    }
    
    /**
     * Return true if the device supports repeated events for a key
     * that is being held down.  If this returns false, a repeated event should be
     * implemented in the application via per-key repeated event support.
     */
    public static boolean hasKeyRepeatEvents() {
    	return true;
    }

    /**
     * Play a sound on the device.
     * 
     * @param sound one of the SOUND_ constants
     * @return true
     */
    public static boolean playSound(final int sound) {
    		
		// The beep is queued on the UI thread through asyncExec. The result is true whatever
		// happens to the beep.
		asyncExec(
			new Runnable() {
				public void run() {
					// Error, warning and alarm share one beep type. Info, confirmation and any
					// other value get the default.
					switch (sound) {
						case SOUND_ERROR:
						case SOUND_WARNING:
						case SOUND_ALARM:
							OS.MessageBeep(32);
							break;
						default:
							OS.MessageBeep(0);
							break;
					}
				}
			}
		);
		return true;
    }

    public static boolean vibrate(int ms) {
    	return false;
    }

    public static boolean flashBacklight(int ms) {
    	return false;
    }
    
    public static boolean dialPhone(String phone) {
    	
        // Dialing is attempted only on IsSP or IsPPC devices and only while the handle is not -1.
        if (! (OS.IsSP || OS.IsPPC) || (gPhoneDllHandle == -1)) {
            return false;
        }
        
        gPhoneDllHandle = OS.DialPhone(phone, gPhoneDllHandle);
        
        	if (gPhoneDllHandle != -1) {
        		return true;
        	}
        return false;
    }

    public static boolean platformRequest(String url) {
    	return OS.PlatformRequest(url);
    }

    /**
     * A positive result means a message was read and is dispatched, zero means nothing to do, and
     * a negative result only prints an error.
     */
    public static void readAndDispatch(int msgStruct) {
        int result = getNextMessage(msgStruct);
        if (result > 0) {
            dispatchMessage(msgStruct);
        } else if (result != 0) {
            System.err.println("Error reading next message.");
        }
    }
    
    public static void runEventLoop() {
        
        // gRunning must be set before the serial thread starts, or that thread's loop would end at
        // once.
        gRunning = true;
        
        startSerialRunnableThread();
        
        // One message struct is reused for every read and is freed only after the loop ends.
        int msgStruct = allocateMsgStruct();
        
		while (gRunning) {
            readAndDispatch(msgStruct);
		}
        
        disposeMsgStruct(msgStruct);
        
        // Wakes the serial thread if it is waiting in getNextSerialRunnable, so it sees gRunning
        // cleared instead of waiting out its timeout.
        synchronized (gSerialLock) {
        	gSerialLock.notify();
        }
        
        Thread.yield();
    }
    
    /**
     * The handle is looked up in gDisplayIdentifiers, and the listener at the same index in
     * gEventListeners is used. This relies on addEventListener appending to both lists together.
     */
    static boolean dispatchEvent(Event e, int handle, 
        boolean pointerEvent) {
    	
    	IEventListener mainForwarder = null;
        
        synchronized (gEventListeners) {
	        int numListeners = gDisplayIdentifiers.size();
	        int index = 0;
	        // The loop has an empty body. It stops at the first matching id, so for duplicate ids
	        // the earliest registration wins.
	        for (; 
	            index < numListeners 
	                    && handle != ((Integer)gDisplayIdentifiers.elementAt(index)).intValue(); 
	            index++);
	        
	        if (index == numListeners) {
	            return false;	// no listener registered for this handle
	        }
	        
	        mainForwarder = (IEventListener)gEventListeners.elementAt(index);
        }
        
        if (mainForwarder == null) {
            return false;
        }
        
        // The listener is called after the gEventListeners lock is released but under
        // gCallbackLock.
        synchronized(gCallbackLock) {
			if (pointerEvent) {
				return mainForwarder.dispatchPointerEvent(e);
			} else {
				return mainForwarder.dispatchEvent(e);			
			}
		}
    }
    
    /**
     * Each pass runs a pending canvas repaint, then a throttled flush, then either every queued
     * serial runnable or at most one of them, and finally posts a pending form update once the
     * queue is empty.
     */
    public static void readAndDispatch(boolean dispatchAllExistingRunnables) {
    	
    	Runnable r = null;
        boolean doCanvasRepaint = false;
        
        // The repaint flag is taken and cleared under gSerialLock, but the repaint itself runs
        // holding only gCallbackLock.
        synchronized (gSerialLock) {
            if (gPerformCanvasRepaint) {
                gPerformCanvasRepaint = false;
                doCanvasRepaint = true;
            }
        }

        synchronized (gCallbackLock) {
            if (doCanvasRepaint) {
                try {
                    gRepaintCanvasRunnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            synchronized (gSerialLock) {
                if (gCanvasFlushNeeded) {
                    long currentTime = System.currentTimeMillis();
                    // Example: if the last flush was at 1000 and the time is now 1030, the gap of
                    // 30 is not over 50, so the flag stays set for a later pass. At 1051 the gap
                    // is 51, so the flush runs and the time is recorded.
                    if (currentTime - gLastCanvasFlushTime > MIN_TIME_BETWEEN_FLUSHES) {
                        try {
                            gCanvasFlushRunnable.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        gLastCanvasFlushTime = currentTime;
                        gCanvasFlushNeeded = false;
                    }
                }
            }
        }

        // A snapshot of the queue is taken under the lock and then run outside it, so other
        // threads can keep posting. Runnables posted during the run wait for a later pass.
        if (dispatchAllExistingRunnables) {
            
            Runnable[] runnables = null;
        	int numRunnables = 0;
                    
			synchronized (gSerialLock) {
				runnables = new Runnable[gSerialRunnablesSize];
				System.arraycopy(gSerialRunnables, 0, runnables, 0, gSerialRunnablesSize);
				numRunnables = gSerialRunnablesSize;
				gSerialRunnablesSize = 0;
			}
			
			for (int i=0; i<numRunnables; i++) {
				try {
					runnables[i].run();
				} catch (Exception e) {
	                e.printStackTrace();
				}
			}
			
        } else {
            
            // This call may wait, and it returns null when woken only for repaint, flush or form
            // update work.
            r = getNextSerialRunnable();
            if (r != null) {
                try {
                    r.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        
        // once no serial runnables are queued, post a message so a pending
        // form update is run on the native queue
        synchronized (gSerialLock) {
			if (gSerialRunnablesSize == 0 && gFormUpdateNeeded) {
				gFormUpdateNeeded = false;
				OS.PostMessage(gMessageWindow, MSG_FORM_UPDATE_RUNNABLE, 0, 0);
			}
        }
    }

    /**
     * The thread runs one serial step per pass until gRunning is false.
     */
    static void startSerialRunnableThread() {

        gSerialThread = new Thread() {
            public void run() {
                while (gRunning) {
                    readAndDispatch(false);
                }
            }
        };
        
        gSerialThread.start();
    }
    
    /**
     * Waits in slices of 50 ms while there is nothing to do, so gRunning is rechecked even without
     * a notify. A null result means no runnable is ready. Example: with 3 queued, the first is
     * returned and the other 2 shift down to the start of the array.
     */
    static Runnable getNextSerialRunnable() {
    	
    	synchronized (gSerialLock) {
    		while (gRunning &&
    				gSerialRunnablesSize == 0 && 
    				!gPerformCanvasRepaint && 
    				!gCanvasFlushNeeded &&
					!gFormUpdateNeeded) {
                try {
                    gSerialLock.wait(MIN_TIME_BETWEEN_FLUSHES);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            if (!gRunning || gSerialRunnablesSize == 0) {
                return null;
            }
            
            Runnable runnable = gSerialRunnables[0];
            gSerialRunnablesSize--;
            if (gSerialRunnablesSize > 0) {
                System.arraycopy(gSerialRunnables, 1, gSerialRunnables, 0, gSerialRunnablesSize);
            }
            return runnable;
    	}
    }
    
    /**
     * Never blocks, and returns null on an empty queue. The vacated last slot is set to null after
     * the shift.
     */
    static Runnable getNextUIRunnable() {
        
        synchronized (gUILock) {
            if (gUIRunnablesSize == 0) {
                return null;
            }
            
            Runnable runnable = gUIRunnables[0];
            System.arraycopy(gUIRunnables, 1, gUIRunnables, 0, gUIRunnablesSize - 1);
            gUIRunnables[--gUIRunnablesSize] = null;
            
            return runnable;
        }
    }
    
    /**
     * notifyAll wakes the serial thread if it is waiting in getNextSerialRunnable.
     */
    public static void postRunnable(Runnable runnable) {
    	
    	synchronized (gSerialLock) {
    		
	        if (gSerialRunnablesSize == gSerialRunnables.length) {
	            Runnable[] newRunnables = new Runnable[gSerialRunnablesSize << 1];
	            System.arraycopy(gSerialRunnables, 0, newRunnables, 0, gSerialRunnablesSize);
	            gSerialRunnables = newRunnables;
	        }
	        gSerialRunnables[gSerialRunnablesSize++] = runnable;
	        gSerialLock.notifyAll();
    	}
    }

    /**
     * One MSG_UI_RUNNABLE is posted for each runnable, and each message dequeues exactly one
     * runnable in dispatchUIRunnable.
     */
    public static void postUIRunnable(Runnable runnable) {
        synchronized (gUILock) {
            if (gUIRunnablesSize == gUIRunnables.length) {
                Runnable[] newRunnables = new Runnable[gUIRunnablesSize << 1];
                System.arraycopy(gUIRunnables, 0, newRunnables, 0, gUIRunnablesSize);
                gUIRunnables = newRunnables;
            }
            gUIRunnables[gUIRunnablesSize++] = runnable;
            OS.PostMessage(gMessageWindow, MSG_UI_RUNNABLE, 0, 0);
        }
    }
    
    /**
     * Runs inline when called on gUiThread. Otherwise it queues the runnable and returns without
     * waiting.
     */
    public static void asyncExec(Runnable runnable) {
        if (Thread.currentThread() == gUiThread) {
            runnable.run();
        } else {
            postUIRunnable(runnable);
        }
    }
    
    public static void syncExec(Runnable runnable) {
        if (Thread.currentThread() == gUiThread) {
            runnable.run();
        } else {
            // The runnable is locked before it is posted. dispatchUIRunnable must lock the same
            // object before running and notifying, so its notify cannot arrive before this wait
            // starts, since wait releases the lock. An interrupt ends the wait early.
            synchronized(runnable) {
                postUIRunnable(runnable);
                try {
                    runnable.wait();
                } catch(InterruptedException e) {
                }
            }
        }
    }
        
    public static void stopEventLoop() {
        // The flag is cleared first, and then MSG_STOP gives the native loop one more message,
        // after which it sees the flag cleared.
        gRunning = false;
        OS.PostMessage(gMessageWindow, MSG_STOP, 0, 0);
    }
    
    public static void dispose() {
        if (gMessageWindow != 0) {
            OS.DestroyWindow(gMessageWindow);
            gMessageWindow = 0;
        }
    }
    
    /**
     * Register an event listener for the given display id.
     * @param listener the listener
     * @param displayId the display id events are dispatched for
     */
    public static void addEventListener(IEventListener listener, int displayId) {
        // Appending to both lists under one lock keeps the listener and its id at the same index.
        synchronized (gEventListeners) {
	        gEventListeners.addElement(listener);
	        gDisplayIdentifiers.addElement(new Integer(displayId));
        }
    }
      
    /**
     * Unregister an event listener and its display id.
     * @param listener the listener
     * @param displayId the display id events are dispatched for
     */
    public static void removeEventListener(IEventListener listener, int displayId) {
        // Each list drops its first equal element on its own. Integer ids compare by value, so the
        // new Integer matches an earlier registration.
        synchronized (gEventListeners) {
	        gEventListeners.removeElement(listener);
	        gDisplayIdentifiers.removeElement(new Integer(displayId));
        }
    }
 
  
    /**
     * Verify whether the window handle is already registered to receive
     * event callbacks.
     * 
     * @param handle the window handle to check
     * @return true if the handle is already registered; false otherwise
     */
    public static boolean isRegisteredWindow(int handle) {
        // A linear scan that returns true at the first matching id.
        for (int i = 0; i < gDisplayIdentifiers.size(); i++) {
            if (((Integer)gDisplayIdentifiers.elementAt(i)).intValue() == handle) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean getRequiresInitialFocus() {
    	if (OS.IsSP) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public static String getKeyName(int key) {
    	return null;
    }
    
    /**
     * Runs every serial runnable queued at this moment, along with any pending repaint, flush and
     * form update work.
     */
    public static void flushRunnableQueue() {
        readAndDispatch(true);
    }

    public static native void init(String args);
    
    static void dispatchUIRunnable() {
        // The Throwable catch lets a failing runnable be printed without ending the message loop.
        gDispatchingUIRunnable = true;
        Runnable r = getNextUIRunnable();
        if (r != null) {
            try {
                synchronized(r) {
                    try {
                        r.run();
                    } finally {
                        // Notifying in finally releases a syncExec caller even when run throws.
                        r.notify();
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        gDispatchingUIRunnable = false;
    }
    
    static boolean dispatchMessage(int hwnd, int msg, int wParam, int lParam) {

        Event event = new Event(msg);
        boolean pointerEvent = false;
        
        // UI runnable and form update messages are handled here and return true without reaching
        // any listener. Scroll and mouse messages fall through to listener dispatch.
        switch (msg) {
			case OS.WM_VSCROLL: {
				// The selection index comes from native scroll handling before the event is
				// dispatched.
				event.fSelectionIndex = dispatchScrollEvent(hwnd, msg, wParam, lParam);
				break;
			}
        	case OS.WM_LBUTTONDOWN:
        	case OS.WM_LBUTTONUP:
        	case OS.WM_MOUSEMOVE: {
        		pointerEvent = true;
        		break;
        	}
        	case MSG_UI_RUNNABLE: {
                dispatchUIRunnable();
                return true;
            }
            case MSG_FORM_UPDATE_RUNNABLE: {
                try {
                    gFormUpdateRunnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        
        try {
            setEventFields(event, hwnd, msg, wParam, lParam);
            // An exception from field setting or from a listener is printed, and false is
            // returned.
            return dispatchEvent(event, hwnd, pointerEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    static void setEventFields(Event event, int hwnd, int msg, int wParam, int lParam) {
    	
		// The raw message and its arguments are copied first, so messages matched by no case still
		// carry them.
		event.fType = msg;
		event.fArg1 = wParam;
		event.fArg2 = lParam;

		switch (msg) {
        	case 5: {
        		// size message: width and height packed into lParam
				int x = lParam & 0xFFFF;
				int y = (lParam >> 16) & 0xFFFF;
				event.fX = x;
				event.fY = y;
				break;
        	}
        	case OS.WM_KEYFIRST:
        	case OS.WM_KEYUP:
        	case 258: {
				event.fKeyCode = wParam;
				break;
			}
        	case 273: {
				// Only the low 16 bits of wParam are kept. For example, 0x00010005 gives 5.
				event.fSelectionIndex = wParam & 0xFFFF;
				break;
			}
        	case OS.WM_ACTIVATE: {
        		// The low 16 bits of wParam decide the type. A value of 1 or 2 becomes
        		// WINDOW_ACTIVATE, and anything else, such as 0, becomes WINDOW_DEACTIVATE,
        		// replacing the raw type set above.
        		int wParamState = wParam & 0xFFFF;
        		if ((wParamState == 1) || (wParamState == 2)) {
        			event.fType = Event.WINDOW_ACTIVATE;
        		} else {
        			event.fType = Event.WINDOW_DEACTIVATE;
        		}        		
        		break;
			}
        	case OS.WM_LBUTTONDOWN:
        	case OS.WM_LBUTTONUP:
        	case OS.WM_MOUSEMOVE: {
				// Example: lParam 0x00C80064 gives x = 0x64 = 100 and y = 0xC8 = 200.
				int x = lParam & 0xFFFF;
				int y = (lParam >> 16) & 0xFFFF;
				event.fX = x;
				event.fY = y;
				break;
        	}
        	// This message keeps only the raw fields.
        	case 15: {
        		break;
        	}
        }
    }
    
    /**
     * Both the repaint and flush flags are set. Several calls before the serial thread runs result
     * in one repaint.
     */
    public static void scheduleCanvasRepaint() {
        
        synchronized (gSerialLock) {
            gPerformCanvasRepaint = true;
            gCanvasFlushNeeded = true;
            gSerialLock.notifyAll();
        }
    }
    
    public static void scheduleFormUpdate() {
        
        synchronized (gSerialLock) {
            // The form update runs only after the serial queue empties, through the message posted
            // from readAndDispatch(boolean).
            gFormUpdateNeeded = true;
            gSerialLock.notifyAll();
        }
    }

    static native int getNextMessage(int msgStruct);
    static native void dispatchMessage(int msgStruct);
    public static native int allocateMsgStruct();
    public static native void disposeMsgStruct(int msgStruct);
    
    static native int getMsgMessage(int msgStruct);
    static native int getMsgWParam(int msgStruct);
    static native int getMsgHwnd(int msgStruct);

    static native int dispatchScrollEvent(int hwnd, int msg, int wParam, int lParam);
    
    public static native boolean isMidpAlreadyRunning(int[] midp_args,
            String pid_name, String log_start);

    public static native void midpClosing(int midp_pid);
    
    public static boolean gEnablePauseBehavior = false;
    
    static {
        
        // Pause behaviour is on only when this property equals "true" in any letter case. It stays
        // off when the property is absent.
        String prop = System.getProperty("LcduiEnablePauseBehavior");
        
        if (prop != null && prop.equalsIgnoreCase("true")) {
            gEnablePauseBehavior = true;
        }
    }
}
