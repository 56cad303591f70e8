/*
 * Runs a listening communications adapter on its own thread and starts an MQeListenerSlave for
 * each client contact; slaves, or a caller passing no slave, hand raw request bytes to
 * processIncomingData. Those bytes are decoded into MQeFields and either create a new channel or
 * are routed to an existing one by its id. Channels live in a table keyed by id and are counted
 * against an optional limit. Every reply, including an encoded error reply, goes back as dumped
 * bytes. startListening or runnableStart must run before runnableRun, because they open the
 * adapter that the run loop waits on and closes when it ends.
 */
package com.ibm.mqe.communications;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeProperties;
import com.ibm.mqe.MQeRunnableInstance;
import com.ibm.mqe.MQeTrace;
import com.ibm.mqe.adapters.MQeCommunicationsAdapter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
*<b> MQeListener waits for client contact on its listening adapter, hands
* each contact to an MQeListenerSlave and delegates the incoming data to the
* appropriate channel for processing</b>.
*<p> Configuration Fields for a Listener are:
*<br> "name" - the Listener name (String)
*<br> "listen" - the properties of the listening adapter (Fields)
*<br> "maxChannels" - the maximum number of channels that are allowed at
* any one time (integer, default value is 0 which allows unlimited channels)
*<br> "description" - optional description text for the listener (String)
*<br> "channelTimeout" - the period (milliseconds) after which an idle
* channel is timed out (long, default value is 300000)
*<p> enquire() additionally reports "running" and "currentChannels".
*
*@see  MQeChannel
*@see  MQeListenerSlave
*@see  MQeCommunicationsAdapter
*/
public final class MQeListener extends MQeRunnableInstance {

    /**
     * These keys are shared by the fields constructor, dumpToFields and enquire, so a renamed key
     * changes both reading and writing of the configuration.
     */
    private static final String LISTENER_NAME = "name";
    private static final String LISTENER_PROTOCOL = "listen";
    private static final String LISTENER_DESCRIPTION = "description";
    private static final String LISTENER_MAXIMUM_CHANNELS = "maxChannels";
    private static final String LISTENER_CHANNEL_TIMEOUT = "channelTimeout";
    private static final String LISTENER_CURRENT_CHANNELS = "currentChannels";
    private static final String LISTENER_RUNNING = "running";

    private String name;
    private String description = "";
    private MQeProperties listeningAdapterProperties;
    private MQeCommunicationsAdapter listeningAdapter = null;
    /**
     * Counts contacts accepted by runnableRun and is only ever incremented, so slave names stay
     * unique for the life of the listener.
     */
    private int childCount = 0;
    /**
     * Zero means no limit; setMaximumChannels refuses negative values, so this is never below
     * zero.
     */
    private int maximumIncomingChannels = 0;
    /**
     * Tracks the entries in _channelsTable: it is raised when a channel is registered and lowered
     * only when removeChannel really removes an entry.
     */
    private int totalIncomingChannels = 0;
    /**
     * Keyed by the channel id string, the same string that Long.toString gives for an incoming
     * channel id.
     */
    private final Hashtable _channelsTable = new Hashtable();
    private long channelTimeout = 5*60*1000; //5 mins default

    /**
    * The file version.
    */

    public static short[] version = new short[] { 2, 0, 1, 1 };

    /** Construct a listener from the channel limit, timeout and description in the given fields */

    MQeListener(String listenerName, MQeFields fields) throws Exception {
        MQeTrace.trace(this,(short) -5736,4L,fields);
        name = listenerName;
        try {
            // If any read here throws, the exception is only traced, so the remaining assignments
            // are skipped and their defaults stay in place.
            setMaximumChannels(fields.getInt(LISTENER_MAXIMUM_CHANNELS));
            channelTimeout = fields.getLong(LISTENER_CHANNEL_TIMEOUT);
            if (fields.contains(LISTENER_DESCRIPTION)) {
                description = fields.getUnicode(LISTENER_DESCRIPTION);;
            }
        } catch (Exception e) {
            MQeTrace.trace(null,(short) -5700,32769L,e);
        }
        MQeTrace.trace(this,(short) -5737,8L,fields);
    }

    /** Construct a listener with the given channel timeout and channel limit */

    MQeListener(String listenerName,long channelTOut,int maxChannels) throws Exception {
        MQeTrace.trace(this,(short) -5739,4L,listenerName,new Long(channelTOut),new Integer(maxChannels));
        name = listenerName;
        // Like the fields constructors, this leaves the adapter properties unset, so no listening
        // adapter can be created from this instance.
        setMaximumChannels(maxChannels);
        channelTimeout = channelTOut;
        MQeTrace.trace(this,(short) -5740,8L);
    }

    MQeListener(MQeFields fields) throws Exception {
        MQeTrace.trace(this,(short) -5706,4L,fields);
        try {
            name = fields.getAscii(LISTENER_NAME);
            MQeFields adapterFields = fields.getFields(LISTENER_PROTOCOL);
            listeningAdapterProperties = new MQeProperties(adapterFields);
            // The channel limit is optional here, but the timeout read below is not; if that read
            // throws, the description is skipped as well.
            if (fields.contains(LISTENER_MAXIMUM_CHANNELS)) {
                setMaximumChannels(fields.getInt(LISTENER_MAXIMUM_CHANNELS));
            }
            channelTimeout = fields.getLong(LISTENER_CHANNEL_TIMEOUT);
            if (fields.contains(LISTENER_DESCRIPTION)) {
                description = fields.getUnicode(LISTENER_DESCRIPTION);
            }
        } catch (Exception e) {
            MQeTrace.trace(null,(short) -5700,32769L,e);
        }
        MQeTrace.trace(this,(short) -5707,8L,fields);
    }

    /**
     * Only the adapter properties and name are set, so the channel limit and timeout keep their
     * defaults of unlimited and 300000 ms.
     */
    MQeListener(String listenerName, MQeProperties fields) throws Exception {
        MQeTrace.trace(this,(short) -5708,4L);
        listeningAdapterProperties = fields;
        name = listenerName;
        MQeTrace.trace(this,(short) -5709,8L);
    }

    //if an exception occurred an error reply carrying its details is returned

    private final byte[] _processIncomingData(MQeListenerSlave slave,byte[] msgData){
        MQeTrace.trace(this,(short) -5710,4L);

        byte[] outgoingData = null;
        Throwable channelException = null;
        MQeChannel channel = null;
        long channelID = 0l;

        try {
            MQeFields inMsgFields = new MQeFields(msgData);
            channelID = inMsgFields.getLong("\u0080");
            // An id of -1 asks for a new channel, whose class name is given in the message.
            if (channelID == -1L) { //new channel - crank up the channel
                String channelType = inMsgFields.getAscii("\u0081");
                // The limit check, registration and count increment happen under one lock, so two
                // concurrent requests cannot both take the last free slot. For example, with a
                // limit of 2 and 2 channels open, the request gets error 23 instead of a channel.
                synchronized (this) {
                    if (maximumIncomingChannels==0 || (totalIncomingChannels < maximumIncomingChannels)) {
                        // try to do a dynamic load of the channel class
                        channel = (MQeChannel) MQe.loadObject(channelType);
                    } else {
                        channelException = new MQeException(23,"Channels limit");
                    }
                    // A null channel with no error yet means the class could not be loaded, which
                    // is reported as error 4.
                    if (channel == null) {
                        if (null == channelException) {
                            channelException = new MQeException(4,"Channel Type");
                        }
                    } else {
                        MQeFields outMsgFields = channel.activateSlave(null,inMsgFields);
                        channel.setListenerSlave(slave);
                        totalIncomingChannels++;
                        _channelsTable.put(channel.id(),channel);
                        runnableManage(channel);
                        outgoingData = outMsgFields.dump();
                    }
                }
            } else {
                // Lookup of an existing channel is not done under the listener lock; it relies on
                // the table's own synchronization.
                channel = (MQeChannel) _channelsTable.get(Long.toString(channelID));
                if (channel == null) {
                    channelException = new MQeException(24,"Channel ID");
                } else {
                    channel.setListenerSlave(slave);
                    MQeFields outMsgFields = channel.processData(inMsgFields);
                    outgoingData = outMsgFields.dump();
                }
            }
        } catch (MQeException mqe) {
            MQeTrace.trace(this,(short) -5703,32769L,mqe);
            channelException = mqe;
        } catch (Exception e) {
            MQeTrace.trace(this,(short) -5732,32769L,e);
            channelException = e;
            if (null != channel) {
                channel.close();
            }
        } catch (java.lang.Error error) {
            //only linkage errors are turned into an error reply
            if (!MQe.checkForLinkageError(error)) {
                MQeTrace.trace(this,(short) -5734,32769L,error);
                throw error;
            } else {
                MQeTrace.trace(this,(short) -5733,32769L,error);
                channelException = error;
            }
        }

        // a disabled channel is removed
        if (null != channel) {
            // A disabled channel is dropped from the table here, after a successful call or a
            // failed one, so it cannot be reached by id again.
            if (!channel.isEnabled()) {
                removeChannel(channel,channel.id());
            }
        }

        // Non-MQe failures are wrapped from their toString text so that every reply carries a
        // message, originating queue manager, code and serial number.
        if (null != channelException) {
            MQeFields outMsgFields = new MQeFields();
            MQeException exceptionToReturn = null;
            if (channelException instanceof MQeException) {
                exceptionToReturn = (MQeException) channelException;
            } else {
                exceptionToReturn = new MQeException(channelException.toString());
            }
            MQeTrace.trace(this,(short) -5705,2130432L,exceptionToReturn);
            try {
                outMsgFields.putAscii("\u0085",exceptionToReturn.getMessage());
                outMsgFields.putAscii("\u0090",exceptionToReturn.getOriginatingQM());
                outMsgFields.putInt("\u0089",exceptionToReturn.code());
                outMsgFields.putInt("\u0091",exceptionToReturn.getSerialNumber());
                // If building this reply throws, outgoingData keeps its earlier value, which may
                // be null.
                outgoingData = outMsgFields.dump(); //reassign outgoing msgData
            } catch (Exception e) {
                MQeTrace.trace(this,(short) -5735,32769L,e);
            }
        }
        MQeTrace.trace(this,(short) -5711,8L);
        return (outgoingData);
    }

    /**
     * A channel is closed when currentTime is zero, when idle returns true, or when it has less
     * than one second left. The return value is the smallest remaining time, capped at
     * channelTimeout. For example, with a timeout of 300000 and channels having 120000 and 500 ms
     * left, the second channel is closed and 120000 is returned.
     */
    final long checkChannelTimeout(long currentTime) {
        MQeTrace.trace(this,(short) -5712,4L,String.valueOf(currentTime));
        // checks to see which channels should be timed out
        Vector removalList = new Vector();
        long waitTime = channelTimeout;
        Enumeration eList = _channelsTable.elements();

        while (eList.hasMoreElements()) {
            MQeChannel channel = (MQeChannel) eList.nextElement();
            if (0l != currentTime && !channel.idle(currentTime)) {
                long timeToGo = channel.timeoutToGo(channelTimeout);
                if (timeToGo < 1000l) { //less than 1 second
                    removalList.addElement(channel);
                } else if (timeToGo < waitTime) {
                    waitTime = timeToGo;
                }
            } else {
                removalList.addElement(channel);
            }
        }

        // Removal is done in a second pass so that the table is not changed while its enumeration
        // is still being walked.
        eList = removalList.elements();

        while (eList.hasMoreElements()) {
            MQeChannel channel = (MQeChannel) eList.nextElement();
            removeChannel(channel, channel.id());
            channel.close();
        }
        MQeTrace.trace(this,(short) -5713,8L,String.valueOf(waitTime));
        return waitTime;
    }

    final long checkChannelTimeout() {
        // checks to see which channels should be timed out and returns the time to wait
        MQeTrace.trace(this,(short) -5714,2097152L);
        // Passing the real clock avoids the zero value that would close every channel.
        return checkChannelTimeout(System.currentTimeMillis());
    }

    /**
     * The result uses the same keys the fields constructor reads, so it can be fed back to rebuild
     * an equivalent listener.
     */
    final MQeFields dumpToFields(){
        MQeTrace.trace(this,(short) -5715,4L);
        MQeFields outMsg = new MQeFields();
        try {
            outMsg.putAscii(LISTENER_NAME,name);
            outMsg.putFields(LISTENER_PROTOCOL,listeningAdapterProperties.toMQeFields());
            outMsg.putInt(LISTENER_MAXIMUM_CHANNELS,maximumIncomingChannels);
            outMsg.putLong(LISTENER_CHANNEL_TIMEOUT,channelTimeout);
            outMsg.putUnicode(LISTENER_DESCRIPTION,description);
        } catch (Exception e){
            MQeTrace.trace(this,(short) -5701,32769L,e);
        }
        MQeTrace.trace(this,(short) -5716,8L);
        return(outMsg);
    }

    final Hashtable enquire() {
        MQeTrace.trace(this,(short) -5717,4L);
        Hashtable table = new Hashtable(10);
        table.put(LISTENER_NAME,name);
        table.put(LISTENER_PROTOCOL,listeningAdapterProperties);
        table.put(LISTENER_MAXIMUM_CHANNELS,new Integer(maximumIncomingChannels));
        table.put(LISTENER_CHANNEL_TIMEOUT,new Long(channelTimeout));
        table.put(LISTENER_DESCRIPTION,description);
        // These two entries are runtime state, so they appear only here and are not in
        // dumpToFields.
        table.put(LISTENER_RUNNING,new Boolean(runnableIsRunning()));
        table.put(LISTENER_CURRENT_CHANNELS,new Integer(totalIncomingChannels));
        MQeTrace.trace(this,(short) -5718,8L);
        return table;
    }

    final String getListenerName() {
        return name;
    }

    final byte[] processIncomingData(MQeListenerSlave slave, byte[] msgData){
        MQeTrace.trace(this,(short) -5719,4L);
        byte[] outgoingData = null;
        // Once a stop is requested, every request gets a null reply without being decoded.
        if (!runnableStopRequested()) {
            outgoingData = _processIncomingData(slave,msgData);
        }
        MQeTrace.trace(this,(short) -5720,8L);
        return outgoingData;
    }

    final synchronized void removeSlave(MQeListenerSlave slave) {
        MQeTrace.trace(this,(short) -5721,2097152L);
        runnableUnmanage(slave);
    }

    /**
     * Count and table stay consistent even if a channel is removed twice, because the count drops
     * only when remove finds an entry.
     */
    private final synchronized void removeChannel(MQeChannel channel,String channelID) {
        if (null != _channelsTable.remove(channelID)) {
            totalIncomingChannels--;
        }
        runnableUnmanage(channel);
    }

    /**
     * Same steps as runnableStart, but failures reach the caller as MQeCommunicationsException
     * instead of being only traced.
     */
    final void startListening() throws MQeCommunicationsException {
        MQeTrace.trace(this,(short) -5722,4L);
        try {
            runnableReset();
            // keep a ref to the listening adapter so can close at thread end
            if (listeningAdapterProperties.getProperty("com.ibm.mqe.adapters.MQeCommunicationsAdapter.listen")
                == null) {
                listeningAdapterProperties.setProperty("com.ibm.mqe.adapters.MQeCommunicationsAdapter.listen","true");
            }
            listeningAdapter = MQeCommunicationsAdapter.createNewAdapter(listeningAdapterProperties);
            // The adapter is opened before the thread starts, so the run loop never waits on an
            // unopened adapter.
            listeningAdapter.open();
            super.runnableStart();
        } catch (MQeCommunicationsException cee) {
            MQeTrace.trace(this,(short) -5724,32769L,cee);
            throw cee;
        } catch (Exception e) {
            MQeCommunicationsException mqee = new MQeCommunicationsException(e);
            MQeTrace.trace(this,(short) -5725,32769L,mqee);
            throw mqee;
        }
        MQeTrace.trace(this,(short) -5723,8L);
    }

    /**
     * Failures here are only traced, so the caller cannot tell whether listening started.
     */
    public void runnableStart() {
        MQeTrace.trace(this,(short) -5726,4L);
        try {
            runnableReset();
            // keep a ref to the listening adapter so can close at thread end
            if (listeningAdapterProperties.getProperty("com.ibm.mqe.adapters.MQeCommunicationsAdapter.listen")
                == null) {
                listeningAdapterProperties.setProperty("com.ibm.mqe.adapters.MQeCommunicationsAdapter.listen","true");
            }
            listeningAdapter = MQeCommunicationsAdapter.createNewAdapter(listeningAdapterProperties);
            listeningAdapter.open();
            super.runnableStart();
        } catch (Exception e) {
            MQeTrace.trace(this,(short) -5725,32769L,e);
        }
        MQeTrace.trace(this,(short) -5727,8L);
    }

    public final void runnableRun(){
        MQeTrace.trace(this,(short) -5728,4L);
        try {
            while (!runnableStopRequested()) {
                try {
                    MQeCommunicationsAdapter contactSocket = listeningAdapter.waitForContact(listeningAdapterProperties);
                    // The stop flag is checked again after a contact arrives, so a contact
                    // accepted during shutdown gets no slave.
                    if (!runnableStopRequested()) {
                        // hand the client contact to a new slave
                        String slaveName = name + "_" + (++childCount);
                        MQeRunnableInstance slave = new MQeListenerSlave(slaveName,this,contactSocket);
                        runnableManage(slave);
                        slave.runnableStart();
                    }
                } catch (Exception cee) {
                    // exceptions while stopping are expected and not traced
                    if (!runnableStopRequested()) {
                        MQeTrace.trace(this,(short) -5702,32769L,cee);
                    }
                }
            }
        }
        catch (Exception e) {
            MQeTrace.trace(this,(short) -5703,32769L,e);
        }
        finally {
            // The adapter is closed however the loop ends, which releases the listening resource
            // opened in startListening or runnableStart.
            try {
                listeningAdapter.close();
                listeningAdapter = null;
            } catch (Exception e) {
                //ignore
            }
        }
        MQeTrace.trace(this,(short) -5704,8L);
    }

    final void setDescription(String descriptionToUse){
        MQeTrace.trace(this,(short) -5729,2097152L,descriptionToUse);
        description = descriptionToUse;
    }

    final void setChannelTimeout(long outValue) {
        MQeTrace.trace(this,(short) -5730,2097152L,String.valueOf(outValue));
        channelTimeout = outValue;
    }

    /**
     * Negative values are ignored and keep the previous limit; for example, -1 leaves an existing
     * limit of 10 unchanged, while 0 removes the limit.
     */
    final void setMaximumChannels(int maxthreads) {
        MQeTrace.trace(this,(short) -5731,2097152L,String.valueOf(maxthreads));
        if (-1 < maxthreads) {
            maximumIncomingChannels = maxthreads;
        }
    }

    public final String toString() {
        return "(Listener)"+ name;
    }

}
