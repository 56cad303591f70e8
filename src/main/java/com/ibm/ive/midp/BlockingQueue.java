package com.ibm.ive.midp;

/**
 * A multi-threaded safe first-in-first-out queue that provides 
 * blocking operations on Object retrieval.
 * 
 */
public class BlockingQueue 
{
    /**
     * Storage
     */
    private FastVector fVector = new FastVector();
    
    /**
     * A flag for when this queue has been asked to shut down.
     */
    private boolean fIsClosed = false;
    
    /**
     * Objects posted after close() are dropped. notifyAll wakes every thread blocked in a get
     * call, not just one.
     */
    public void postObject(Object object)
    {
	    synchronized(this)
	    {
	        if (fIsClosed)
	            return;
	        
	        fVector.addElement(object);
	        this.notifyAll();
	    }
    }


    /**
     * Get the next object in the queue, waiting if necessary.
     * 
     * @return the object that was first in the queue or null if queue has been canceled
     */
    public Object getNextObject()
    {
	    // This waits only once. If it is woken or interrupted with nothing queued, it returns null
	    // rather than waiting again. Callers must treat null as either closed or empty.
	    synchronized(this)
	    {
	        if (fIsClosed)
	            return null;
	        
	        if (fVector.size() == 0){
	            try
	            {
	                this.wait();
	            }
	            catch (InterruptedException e)
	            {
	                // if interrupted, just return (probably some request to shutdown)
	            }
	        }
	        
	        // The queue may have been closed while this thread was waiting, so the flag is checked
	        // again after the wait.
	        if (fIsClosed)
	            return null;
	        if (fVector.size() == 0)
	            return null;
	        
	        Object object = fVector.elementAt(0);
	        fVector.removeElementAt(0);
	        
	        return object;
	    }
    }
    
    /**
     * Get the next object in the queue, waiting no longer than a specified
     * timeout period.
     * 
     * @param timeout maximum amount of time to wait in milliseconds
     * @return the object first in the queue, or null if queue has been canceled
     * or wait period has expired
     */
    public Object getNextObjectTimeout(int timeout)
    {
	    
	    // A timeout of 0 makes Object.wait block with no time limit, and a negative timeout throws
	    // IllegalArgumentException. If the queue is already non-empty, it returns at once without
	    // waiting.
	    synchronized(this)
	    {
	        if (fIsClosed)
	            return null;
	        
	        if (fVector.size() == 0){
	            
	            try
	            {
	                this.wait(timeout);
	            }
	            catch (InterruptedException e)
	            {
	                // if interrupted, just return (probably some request to shutdown)
	            }
	        }
	        
	        if (fIsClosed)
	            return null;
	        if (fVector.size() == 0)
	            return null;
	        
	        Object object = fVector.elementAt(0);
	        fVector.removeElementAt(0);
	        
	        return object;
	    }
    }

    /**
     * Never blocks. It returns null both when the queue is closed and when it is empty.
     */
    public Object getNextObjectNoWait()
    {
        synchronized(this)
        {
            if (fIsClosed)
                return null;
            
            if (fVector.size() == 0)
                return null;
            
            Object object = fVector.elementAt(0);
            fVector.removeElementAt(0);
            
            return object;
        }
    }

    /**
     * Return whether this queue has been canceled.
     * 
     * @return whether this queue has been canceled.
     */
    public boolean isClosed()
    {
        synchronized(this) {
            return fIsClosed;
        }
    }
    
    /**
     * Close down this queue, causing all current and future
     * get requests to return null.
     */
    public void close()
    {
        // Objects still queued at close are never returned, because every get method checks the
        // flag first.
        synchronized(this) {
            fIsClosed = true;
            this.notifyAll();
        }
    }

}
