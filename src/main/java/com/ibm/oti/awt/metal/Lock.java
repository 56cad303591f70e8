/*
 * Reentrant lock built on this object's monitor: acquire blocks, optionally up to a millisecond
 * timeout, until no other thread owns it, while tryToAcquire never waits. Owner and hold counter
 * change only while synchronized on this, and each successful acquire must be matched by one
 * release before another thread can take the lock.
 */
package com.ibm.oti.awt.metal;

/*
 * A reentrant lock owned by a single thread at a time.
 */

public class Lock {
	private Thread owner;
	/**
	 * Nested holds by the owner; zero exactly when owner is null.
	 */
	private int counter;

public Lock()
{
	setOwner(null);
	setCounter(0);
}
public boolean acquire()
{
	long timeout = 0; // wait forever if necessary
	return acquire(timeout);
}
/**
 * A zero timeout waits indefinitely; false means the wait was interrupted or another thread still
 * owned the lock when time ran out.
 */
public boolean acquire(long timeout)
{
	boolean acquired = false;
	synchronized(this){
	    Thread currentThread = Thread.currentThread();
	    if (isAcquiredBy(currentThread)) {
	    	setCounter(getCounter() + 1);
	    	acquired = true;
	    } else {
	        // Called inside the synchronized block, so wait() releases the monitor and lets the
	        // owner reach release.
	        if (waitToAcquire(timeout)) {
	            setOwner(currentThread);
	            setCounter(1);
	            acquired = true;
	        }
	    }
	}
    return acquired;
}
	private int getCounter() {
	    return counter;
	}
	private Thread getOwner() {
	    return owner;
	}
	private boolean isAcquired() {
		Thread owner = getOwner();
		boolean acquired = !(owner == null);
		return acquired;
}
public boolean isAcquiredBy(Thread thread)
{
    if (thread == null) return false;
	Thread owner = getOwner();
	boolean acquired = !(owner != thread);
	return acquired;
}
	private long timeNow() {
	    return System.currentTimeMillis();
	}
public void release()
{
	synchronized(this){
	    Thread currentThread = Thread.currentThread();
	    if (isAcquiredBy(currentThread)) {
	    	// Non-owners are ignored; only the last matching release clears the owner and wakes
	    	// waiters.
	    	int counter = getCounter() - 1;
	        if (counter == 0) {
	            setOwner(null);
	            notifyAll();
	        }
	       	setCounter(counter);
	    }
	}
}
	private void setCounter(int counter) {
	    this.counter = counter;
	}
	private void setOwner(Thread owner) {
	    this.owner = owner;
	}
public String toString () {
	StringBuffer buffer = new StringBuffer (super.toString ());
	buffer.append (", owner = ");
	buffer.append (getOwner ());
	buffer.append (", counter = ");
	buffer.append (getCounter ());
	return buffer.toString ();
}
public boolean tryToAcquire()
{
	synchronized(this){
	    Thread currentThread = Thread.currentThread();
	    if (!isAcquired()) {
	        setOwner(currentThread);
	        setCounter(1);
	        return true;
	    } else {
		    if (isAcquiredBy(currentThread)) {
		    	setCounter(getCounter() + 1);
		        return true;
		    }
	    }
	}
    return false;
}
private boolean waitForRelease()
{
	boolean result = false;
	try {
		while (isAcquired()) {
			wait();
		}
		result = true;
	}
	catch (InterruptedException e) {
		/* leave result false */
	}
	return result;
}
private boolean waitForRelease(long timeout)
{
	boolean result = false;
	long now = timeNow();
	long giveUpTime = now + timeout;
	try {
		// now is refreshed each pass, so an early wakeup waits only the remaining time; e.g. a
		// timeout of 500 woken after 200 waits about 300 more.
		while (isAcquired() && ((now = timeNow()) <= giveUpTime) && (giveUpTime - now > 0)) {
			wait(giveUpTime - now);
		}
		result = !isAcquired();
	}
	catch (InterruptedException e) {
		/* leave result false */
	}
	return result;
}
private boolean waitToAcquire(long timeout)
{
	boolean result = timeout == 0 ? waitForRelease() : waitForRelease(timeout); 
	return result;
}
}
