/*
 * Abstract base for applications: the runtime drives startApp, pauseApp and destroyApp, while
 * notifyDestroyed and getAppProperty call back through NativeAppManager to the registered
 * application manager.
 */
package javax.microedition.midlet;

import com.ibm.oti.lcdui.NativeAppManager;

public abstract class MIDlet
{	
	public final void notifyPaused()
	{
		throw new Error("body not implemented");
	}
	
	/**
	 * Hands the stop to whichever application manager is registered, passing false as the mode
	 * flag.
	 */
	public final void notifyDestroyed()
	{	
		NativeAppManager.getAppManager().stopMidlet(false);
	}
	
	public final void resumeRequest()
	{
		throw new Error("body not implemented");
	}
	
	public final String getAppProperty(String key)
	{	
		// Null keys are rejected here, before the native property lookup is reached.
		if (key == null)
			throw new NullPointerException();
		return NativeAppManager.getAppProperty(key);
	}
	
	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;
	protected abstract void pauseApp();
	protected abstract void startApp() throws MIDletStateChangeException;
	
	protected MIDlet() 
	{	
		super();
	}

}
