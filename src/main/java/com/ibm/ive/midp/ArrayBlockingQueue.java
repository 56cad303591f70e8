/*
 * Unbounded first-in-first-out queue of Runnables guarded by this object's monitor. postObject
 * appends, grows the array when it is full and wakes waiters. getNextObject waits at most once
 * when empty, while getNextObjectNoWait returns null at once.
 */
package com.ibm.ive.midp;

public class ArrayBlockingQueue
{
	private Runnable[] fRunnables;
	private int fSize;
	
	/**
	 * Constructor for BlockingQueue
	 */
	public ArrayBlockingQueue()
	{
		super();
		
		fRunnables = new Runnable[100];
		fSize = 0;
	}

	public void postObject(Runnable obj)
	{
		synchronized (this)
		{
			if (fSize == fRunnables.length)
			{
				// Doubling the capacity keeps appends cheap, so 100 slots become 200, then 400.
				Runnable[] n = new Runnable[fSize << 1];
				System.arraycopy(fRunnables, 0, n, 0, fSize);
				fRunnables = n;
			}
			
			fRunnables[fSize++] = obj;
			notifyAll();
		}
	}
	public Runnable getNextObject()
	{
		synchronized (this)
		{
			if (fSize == 0)
			{
				// Waits only once, so an interrupt or a wakeup with nothing queued makes the
				// method return null instead of looping.
				try {wait();} catch (InterruptedException e) {}
			}
				
			if (fSize != 0)
			{
				Runnable result = fRunnables[0];
				System.arraycopy(fRunnables, 1, fRunnables, 0, fSize - 1);
				// Clearing the vacated tail slot drops the queue's reference to the removed
				// Runnable.
				fRunnables[--fSize] = null;
				return result;
			}
			else
			{
				return null;
			}
		}
	}
	public Runnable getNextObjectNoWait()
	{
		synchronized (this)
		{
			if (fSize != 0)
			{
				Runnable result = fRunnables[0];
				System.arraycopy(fRunnables, 1, fRunnables, 0, fSize - 1);
				fRunnables[--fSize] = null;
				return result;
			}
			else
			{
				return null;
			}
		}
	}
}
