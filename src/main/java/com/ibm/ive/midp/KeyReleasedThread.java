/*
 * Delays key-release events. Each notify starts a sleep of the key-repeat delay plus 50 ms,
 * extended while fReset is set, and then fires Device.dispatchKeyReleasedEvent(fCh). Clearing
 * fRunning and notifying ends the loop.
 */
package com.ibm.ive.midp;

class KeyReleasedThread extends Thread
{
    int fDelay;
    boolean fSleeping = false;
    boolean fReset = false;
    boolean fRunning = false;
    int         fCh;
    
    public KeyReleasedThread() {
        fDelay = Device.getKeyRepeatDelay() + 50;
    }
    
    public void run() {
        fRunning = true;
        while (fRunning) {
            try {
                synchronized (this) {
                    wait();
                }
                if (!fRunning) {
                    return;
                }
                fSleeping = true;
                Thread.sleep(fDelay);
                if (!fRunning) {
                    return;
                }
                // Each time fReset is set during a sleep, one more full delay is added, so a
                // repeating key postpones its release.
                while (fReset) {
                    fReset = false;
                    Thread.sleep(fDelay);
                }
            }
            catch (InterruptedException e) {
            }
            // An interrupt also arrives here, so the release is sent without waiting the full
            // delay.
            fSleeping = false;
            Device.dispatchKeyReleasedEvent(fCh);
        }
    }
}
