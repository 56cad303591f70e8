package com.ibm.mqe.communications;

import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeRunnableInstance;

/**
* <b>Allows MQe objects to be held within a Servlet Object</b><p>
*
* This class passes data received via POST calls to a single MQeListener
* and runs a thread that times out idle channels of that listener.
* <p>
* The listener's "channelTimeout" default is 5 mins; a timeout of 0
* switches the timing out off.
*/

public class MQeServletWrapper extends MQeRunnableInstance {
    private MQeListener servletListener;
    private long channelTimeout = 5*60*1000; //5 mins default
    private int maxChannels = 0;  //unlimited
    private boolean active = false;

    /**
    * The file version.
    */

    public static short[] version = new short[] { 2, 0, 1, 1 };

    /** Set the channel timeout and channel limit for the listener; negative values are ignored */

    public void setListenerProperties(long channelTOut, int maxChannels2) {
        if (-1 < maxChannels2) {
            maxChannels = maxChannels2;
        }
        if (-1l < channelTOut) {
            channelTimeout = channelTOut;
        }
    }

    public void startWrapper()
    throws Exception
    {
        if (!active) {
            servletListener = new MQeListener("Servlet Listener",channelTimeout,maxChannels);
            runnableStart(); //start this manager
            active = true;
        }
    }

    public byte[] processPost(byte[] queryData)
        throws MQeException
    {
        byte[] responseMsg = null;
        if (active) {
            responseMsg = servletListener.processIncomingData(null,queryData);
        } else {
            throw new MQeException(15,"Servlet wrapper not active");
        }
        return responseMsg;
    }

    public final void runnableRun() {
        // times out idle channels of the listener
        long waitTime = 0l;
        while (!runnableStopRequested()) {
            try {
                waitTime = checkChannelTimeout();
                runnableSleep(waitTime);
            }
            catch (Throwable t) {
            }
        }
    }

	private final long checkChannelTimeout() throws Exception {
        long waitTime = 0l;
        // timing out is switched off
        if (0l == channelTimeout) {
            return waitTime;
        }
        waitTime = servletListener.checkChannelTimeout();
        return waitTime;
    }

    public void stopWrapper() {
        runnableRequestStop();
    }

}
