package com.ibm.mqe.communications;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeRunnableInstance;
import com.ibm.mqe.MQeTrace;
import com.ibm.mqe.adapters.MQeCommunicationsAdapter;

/**
* MQeListenerSlave is used to manage the conversation
* with an individual client connection.
* Its responsibility is to gather data
* from the Client and then forward it to the parent class.
* When the client connection is terminated, it
* indicates this condition to its parent before terminating.
*
*@see  MQeListener
*@see  MQeChannel
*@see   MQeCommunicationsAdapter
*/
final class MQeListenerSlave extends MQeRunnableInstance {
    private MQeListener listener;
    private MQeCommunicationsAdapter listeningAdapter = null;
    private volatile boolean keepRunning = true;
    private String name;
    /**
    * The file version.
    */
    public static short[] version = new short[] { 2, 0, 1, 1 };

    MQeListenerSlave(String instanceName,MQeListener parentListener,MQeCommunicationsAdapter adapter) {
        listener = parentListener;
        listeningAdapter = adapter;
        name = instanceName;
        MQeTrace.trace(this,(short) -5801,2097152L,instanceName,parentListener);
    }

    public final void runnableRun() {
        try {
            byte[] msgData = null;
            byte[] outgoingData = null;
            boolean persistent = true;
            while (persistent && !listener.runnableStopRequested() && !runnableStopRequested()) {
                msgData = listeningAdapter.read();
                if (msgData != null) {
                    outgoingData = null;
                    persistent = listeningAdapter.adapterIsPersistent();
                    if (persistent) {
                        outgoingData = listener.processIncomingData(this,msgData);
                    } else {
                        outgoingData = listener.processIncomingData(null,msgData); //slave cannot persist
                    }
                    listeningAdapter.writeResponse(outgoingData);
                }
            }
        } catch (MQeCommunicationsException mqee) {
            MQeTrace.trace(this,(short) -5802,32769L,mqee);
        } catch (Exception e) {
            MQeTrace.trace(this,(short) -5803,32769L,e);
            try {
                byte[] exc = MQe.asciiToByte("exception:"+e);
                listeningAdapter.writeResponse(exc);
            } catch (Exception failedToWriteException) {
            }
        }

        MQeTrace.trace(this,(short) -5800,2097152L);
        //ensure socket closed
        try {
            listeningAdapter.close();
            listeningAdapter = null;
            listener.removeSlave(this);
        } catch (Exception ee) { //all we can do here is trace
            MQeTrace.trace(this,(short) -5804,32769L,ee);
        }
        MQeTrace.trace(this,(short) -5805,2097152L);
    }

    public final String toString() {
        return "ListenerSlave "+ name;
    }

    public String getName() {
        return name;
    }
}
