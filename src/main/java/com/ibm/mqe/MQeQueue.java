package com.ibm.mqe;

import com.ibm.mqe.event.MQeEventListener;
import com.ibm.mqe.event.MQeGenericEventListener;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Queue implementation backed by a message store, with optional rule,
 * attribute and listener support.
 * 
 * @see MQeAbstractQueueImplementation
 */
public class MQeQueue extends MQeAbstractQueueImplementation implements MQeQueueProxy {
	/** Encoded version id */
	static public short[] version = {2, 0, 1, 1};
	
	/** Null Delivery mode of Message. */
	static public final byte Queue_Confused       = 0;	
	/** ASyncronous Delivery mode of Message. */
	static public final byte Queue_ASynchronous   = 1;
	/** Synchronous Delivery mode of Message. See MQeMsgObject for details of
	 * Synchronous Message delivery. */
	static public final byte Queue_Synchronous    = 2;

	/** Special indication for queue */
	static public final byte Queue_Special        = 0x10;

	/** Queue state closed - not available for I/O */
	static public final int Queue_State_Closed = 0;
	/** Queue state master. */ 
	static public final int Queue_State_Master = 1;
	/** Queue state slave. */
	static public final int Queue_State_Slave  = 2; 
	
	/** Unlimited queue size. This value (-1) is X'FFFFFFFF' in the 4 byte int */
	static public final int Queue_NoLimit = -1;

	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value based
	 * on number of successful Browse calls */
	static public final String  qBrowses     = "Browses";
	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value based
	 * on number of confirmed Gets */
	static public final String  qConfirmGets = "ConfirmGets";
	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value based
	 * on number of confirmed Puts */
	static public final String  qConfirmPuts = "ConfirmPuts";
	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value based
	 * on number of Delete calls */
	static public final String  qDeletes     = "Deletes";
	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value based
	 * on number of Gets */
	static public final String  qGets        = "Gets";
	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value based
	 * on number of Puts */
	static public final String  qPuts        = "Puts";
	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value giving
	 * number of Get failures */
	static public final String  qFailedGets  = "FailedGets";
	/** Queue statistic for map field {@link MQeQueue#getQoS}, long value for
	 * expired messages */
	static public final String  qExpired    = "Expired";

	/** Default filetype for messages in File Message Store. */
	static protected final String QMsgFileType  = ".MQeMsg";

	/** Map field key, MQeAttribute */
	static public final String Queue_Attribute     = "QA";
	/** Map field key, long - creation date and time of the Queue */
	static public final String Queue_CreationDate  = "QCD";
	/** Map field key, String - user description of Queue */
	static public final String Queue_Description   = "QD";
	/** Map field key, long - expiry interval; time a mesage is allow to live in
	 * store before automatic deletion  */
	static public final String Queue_Expiry        = "QE";
	/** Map field key, String - file description of Queue */
	static public final String Queue_FileDesc      = "QFD";
	/** Map field key, int - maximum message size allowed */
	static public final String Queue_MaxMsgSize    = "QMS";
	/** Map field key, int - maximum messages in store */
	static public final String Queue_MaxQSize      = "QMQS";
 	/** Map field key, byte - queue access mode */
	static public final String Queue_Mode          = "QM";
	/** Map field key, byte - local priority default for queue */
	static public final String Queue_Priority      = "QP";
	/** Map field key, MQeFields - QoS */
	static public final String Queue_QoS           = "QQOS";
	/** Map field key, String - Name of Rule Implementation Class */
	static public final String Queue_Rule          = "QR";

	/** Map field key for queue messagestore. */
	static public final String QUEUE_MESSAGE_STORE = "QMSGSTORE";

	// private fields
	private MQeKey               key                    = null;
	//stores a lock used to synchronize the listener list
	private String				 ListenerLock		    = new String();
	private final Vector         messageListeners       = new Vector();
	private MQeAttribute         qAttribute             = null;
	private String               qDescription           = "";
	private long                 qExpiryInterval        = 0;
	private String               qFileDesc              = null;
	/**
	 * -1 is Queue_NoLimit, so no limit on message count until set.
	 */
	private int                  qMaxMsgs               = -1;
	private int                  qMaxMsgSize            = -1;
	private byte                 qMode                  = Queue_Confused;
	/**
	 * Default priority 4, inside the 0 to 9 range that setDefaultPriority enforces.
	 */
	private byte                 qPriority              = 0x04;
	private MQeQueueRule         qRule                  = null;
	private String               qRuleClass             = null;
	private int                  qState                 = Queue_State_Closed; 
	private MQeFields            QoS                    = new MQeFields();
	private long    			 creationDate    		= -1;
	public static final String DEFAULT_MESSAGE_STORE_CLASS_NAME = "com.ibm.mqe.messagestore.MQeMessageStore";
	private String				 messageStoreClassName;
	private String stringParameter;
	
	/** instance of the queue's message store. */
	protected MQeAbstractMessageStore messageStore = null;
	
	private MQeQueueManager   owningQueueManager    = null;
	


	/**
	 * The inner class used internally by the queue instance to implement the MQe Listener 
	 * interface.
	 */
	private final class Listener {
		private MQeFields         _filter;
		private MQeEventListener _listener;
		
		Listener(MQeEventListener listener, MQeFields filter) {
			_listener = listener;
			_filter = filter;
		}

		private boolean matches(MQeEventListener listener, MQeFields msg	) {
			boolean ret = false;
			
			// Listeners are compared by identity. A null stored filter matches only a null filter
			// argument, and a non-null one matches when the fields are equal.
			if (listener == _listener) {
				if (_filter == msg) {
					ret = true;
				} else if (null != _filter) {
					ret = _filter.isEqualTo(msg);
				}
			}
			
			return ret;
		}

		/**
		 * A listener with no filter receives every message. With a filter, a null message never
		 * matches, and any other message must include every filter field.
		 */
		private boolean matches(MQeFields msg	) {
			boolean ret = false;
			if (null == _filter) {
				ret = true;
			} else if (null != msg) {
				ret = msg.includes(_filter);
			}
			return ret;
		}
	}


	/**
     * Construct a new MQeQueue reference object.  
     */
	public MQeQueue () {
		MQeTrace.trace(this, (short)-19700, 4L);
		// Stamped at construction and overwritten by restoreFromFields for a queue restored from
		// saved state.
		creationDate = System.currentTimeMillis();
		// Every statistic starts at zero so later updateValue calls always find an existing long
		// field.
		QoS.putLong(qBrowses, 0);
		QoS.putLong(qConfirmGets, 0);
		QoS.putLong(qConfirmPuts, 0);		
		QoS.putLong(qDeletes, 0);
		QoS.putLong(qGets, 0);
		QoS.putLong(qPuts, 0);
		QoS.putLong(qExpired, 0);
		QoS.putLong(qFailedGets, 0);
		messageStoreClassName = DEFAULT_MESSAGE_STORE_CLASS_NAME;
		MQeTrace.trace(this, (short)-19701, 8L);
	}

	/**
	 * This routine fires all messages currently on this queue to a given listener
	 */

	private final void allMessagesFireEvent(Listener theListener) {
		MQeTrace.trace(this, (short)-19793, 4L);

		Vector messages = new Vector();
		try {
			browseMessages(null, null, 0L, false, messages);
			for (Enumeration it = messages.elements(); it.hasMoreElements();) {
				MQeMsgObject msg= (MQeMsgObject)it.nextElement();
				fireEventToListener(msg, theListener);
			}
		} catch (Exception e) {
			MQeTrace.trace(this, (short)-19795, 32769L, e);
			e.printStackTrace();
		}
		MQeTrace.trace(this, (short)-19793, 8L);
	}

	/**
	 * Test incomming <code>MQeAttribute</code> reference against this 
	 * <code>MQeQueue</code>'s list of accepted attribute references.
	 * <p>
	 * Assumes connection authenticated by previous channel negotiation.
	 */
	final void _assertIncomingChannelSecurity(MQeAttribute inAttr)
	throws MQeException {
		MQeTrace.trace(this, (short)-19702, 4L);
		
		boolean ok = true;
		
		// With no queue attribute, every incoming attribute is accepted. If the queue's attribute
		// has an authenticator, the incoming attribute must also carry an authenticated id.
		if(null != this.qAttribute) {
			ok = this.qAttribute.isAcceptable(inAttr);
			
			if(ok) {
				if(null != this.qAttribute.getAuthenticator()) {
					if(null == inAttr || null == inAttr.authenticatedID()) {
						ok = false;
					}
				}
			}
		}
		
		if(!ok) {
			MQeException mqEx = new MQeException(20, "Attribute mismatch");
			MQeTrace.trace(this, (short)-19703, 32769L, mqEx);
			throw mqEx;
		}
		MQeTrace.trace(this, (short)-19704, 8L);
	}

	/**
	 * Sets the current <code>MQeQueue</code> access mode without checks.
	 */
	protected final void _setAccessMode(byte access) {
		MQeTrace.trace(this, (short)-19705, 4L, new Byte(access));
		this.qMode = access;
	}

	/**
     * Activate the Queue, opens MQeAbstractMessageStore for use. 
     * <p>
     * Marks the Queue as active, allowing use to perform I/O.
     * @param authKey The <code>MQeKey</code> to be included in the active Queue
	 *                definition.
	 * @param isMaster true if a Master is activating the queue
	 * @param localMaster true to activate the attribute as master for a local Queue.  
     * @exception Exception General fault - uses MQeException.
     */
	public void activateQueue(MQeKey authKey, boolean isMaster, boolean localMaster) throws Exception {
		MQeTrace.trace(this, (short)-19706, 4L, getQueueName(), getQueueManagerName(), authKey, new Boolean(isMaster));
		super.activateQueue(authKey, isMaster, localMaster);
		int myState;

		// First we need to lock the queuemanager, this will stop runtime from interfering while we are doing this
		getControlBlock().getQueue();

		MQeTrace.trace(this, (short)-19788, 2097152L, getQueueName(), getQueueManagerName());

		try {
			// States rank closed 0, master 1, slave 2. The body runs only when moving to a higher
			// value, so a second master activation does nothing, while a slave activation after a
			// master one runs again.
			myState = 0;

			if (isMaster)
				myState = Queue_State_Master;
			else
				myState = Queue_State_Slave;

			if (myState > qState) {
				// A queue whose access mode was never set becomes synchronous here. From then on
				// setAccessMode always fails with "Already set".
				if (Queue_Confused == qMode) {
					qMode = Queue_Synchronous;
				}
				// rule() loads the rule from qRuleClass on first use, so qRule is non-null
				// whenever rule() returned non-null. The same pattern is used wherever qRule is
				// called directly.
				if (null != rule()) {
					qRule._queueActivate();
				}

				// An existing key is kept. The activation key is used only if none was set, and it
				// is given to the attribute only if the attribute has no key of its own.
				if (null == key) key = authKey;

				if (null != qAttribute) {
					if (null != key) {
						if (null == qAttribute.getKey(false)) {
							qAttribute.setKey(key);
						}
					}

					if (isMaster) {
						if ( (isLocalQueue()) && (localMaster) ) {
							qAttribute.activateMaster(null, new MQeFields());
						}
					} else {
						qAttribute.activateSlave(null, new MQeFields(), new MQeFields());
					}
				}
				// The store is configured and opened only on the first activation from closed,
				// only when a store descriptor exists, and never for a remote synchronous queue.
				if ((0 == qState) && (null != qFileDesc)) {
					if ( (!isRemoteQueue()) || (!isSynchronous())) {
						getMessageStore();
						messageStore.setMaxMessageSize(getMaxMessageSize());
						messageStore.setMaxQueueSize(getMaxQueueSize());
						messageStore.setQueueRule(qRule);
						messageStore.setExpiryInterval(getExpiryInterval());
						messageStore.setDefaultPriority(getDefaultPriority());
						MQeTrace.trace(this, (short)-19786, 2097152L, getQueueName(), getQueueManagerName());
						messageStore.open(getQueueManagerName(), getQueueName(), stringParameter, qAttribute);
						int msgcount = messageStore.getNumberOfMessages();
						MQeTrace.trace(this, (short)-19787, 2097152L, getQueueName(), getQueueManagerName(), new Integer(msgcount));
					}
				}

				qState = myState;
			}
		} finally {
			//unlock the queuemanager
			getControlBlock().releaseQueue();
			MQeTrace.trace(this, (short)-19707, 8L, getQueueName(), getQueueManagerName());
		}
	}

	/** Add a listener for message arrival events.
	 * 
     * @param objListener Reference to the listener to be notified of events.
	 * @param filter Message filter for this listener
	 * @param fireExisting Whether to fire existing queue messages
	 * @exception Exception General fault - uses MQeException.
     */
	public synchronized void addListener(MQeEventListener objListener, MQeFields filter, boolean fireExisting)
	throws Exception {
		MQeTrace.trace(this, (short)-19708, 4L, objListener, filter);
		// On an inactive queue, adding a listener silently does nothing.
		if (this.isQueueActive()) {
			if (objListener instanceof MQeMessageListenerInterface && null != rule())
				qRule._addListener( (MQeMessageListenerInterface) objListener, filter);

			//Cloning the filter is required to prevent the filter
			//from being changed once submitted to the listener.

			MQeFields filterCopy = null;
            if(null != filter) {
				filterCopy = new MQeFields();
				filterCopy.copy(filter, false);
			}

			// The listener is added and the existing messages are replayed under the same lock
			// that callListeners takes. No other event dispatch can walk the list until the replay
			// has finished.
			synchronized(ListenerLock) {
				Listener theListener = new Listener(objListener, filterCopy);
				messageListeners.addElement(theListener);
				if (fireExisting) {
					allMessagesFireEvent(theListener);
				}
			}
		}
		MQeTrace.trace(this, (short)-19709, 8L);
	}

	/**
	 * Browse Messages in Queue.
	 * @param filter Filter the messages must match
	 * @param attribute Optional attribute used to unwrap the messages
	 * @param confirmID Non-zero to have a confirm id generated
	 * @param lockMessage Whether to lock the browsed messages
	 * @param messages Receives the browsed messages
	 * @return the generated confirm id, or -1
	 * @exception Exception General queuing system exception.
	 * @see MQeAttribute
	 */
	public long browseMessages(MQeFields filter, MQeAttribute attribute, long confirmID, boolean lockMessage, Vector messages)
	throws Exception {
		MQeTrace.trace(this, (short)-19710, 4L, filter, attribute, new Long(confirmID), new Boolean(lockMessage));
		long localConfirmID = -1;
		// A non-zero confirmID makes the store tag the browsed messages with a fresh unique id,
		// which is returned. With 0 the result is always -1.
		if (0L != confirmID) {
			localConfirmID = MQe.uniqueValue();
		}
		// Operation code 0 is what the rule sees for a browse. Get uses 1 and delete uses 2.
		if ((null != rule()) && ! this.qRule._filterMessage(0, filter)) {
			MQeException mqEx = new MQeException(13, "Disallowed by rule");
			MQeTrace.trace(this, (short)-19712, 32769L, mqEx);
			throw mqEx;
		}

		getMessageStore().browseMessages(filter, confirmID, localConfirmID, lockMessage, attribute, messages);
		// Messages are unwrapped only when they are not locked. Locked messages are returned
		// exactly as the store produced them.
		if ((null != attribute) && !lockMessage) {
			for (int i = 0; i < messages.size(); i++) {
				messages.setElementAt(unWrapMsg( (MQeMsgObject) messages.elementAt(i), attribute),
						i);
			}
		}

		// Counts browse calls, not the number of messages browsed.
		QoS.updateValue(qBrowses, 1);
		
		MQeTrace.trace(this, (short)-19711, 8L, new Long(localConfirmID), new Integer(messages.capacity()));
		return localConfirmID;
	}

	/**
	 * This is to call all of the listeners on this queue
	 */
	public void callListeners(MQeFields message, int eventType) {
		synchronized(ListenerLock) {
			for (int i = 0; i < messageListeners.size(); i++) {
				Listener listener = (Listener)(messageListeners.elementAt(i));
				// Only generic event listeners are told, and their filters are not applied.
				if (listener._listener instanceof MQeGenericEventListener)
				{
					MQeEventTrigger.AddEvent(new MQeMessageEvent(message, this.getQueueManagerName(), this.getQueueName(), listener._listener, eventType ));
				}
			}
		}
	}

	/**
	 * Dispatches a message event to each matching listener.
	 * @param msg - the original message.
	 * @throws Exception
	 */
	protected void callListeners(MQeMsgObject msg)
	throws Exception {
		MQeTrace.trace(this, (short)-19713, 4L);
		synchronized(ListenerLock) {
			// Every listener is offered the message, and its own filter decides whether an event
			// is raised.
			for (int i=0; i < messageListeners.size(); i++) {
				Listener listener = (Listener)messageListeners.elementAt(i);

				fireEventToListener(msg, listener);
			}		
		}
		MQeTrace.trace(this, (short)-19714, 8L);
	}

	/**
	 * Sends a message event to the listener if the message matches its filter.
	 * 
	 * @param msg
	 * @param listener
	 * @throws Exception
	 */
	private void fireEventToListener(MQeMsgObject msg, Listener listener) throws Exception {
		// The event carries the message's UID fields plus up to three optional fields copied from
		// the message, not the whole message.
		if (listener.matches(msg)) {

			MQeFields event = msg.getMsgUIDFields();

			// copy these fields into the event if present
			if (msg.contains("\u00b1"))
				event.copy(msg, true, "\u00b1");

			if (msg.contains("\u00b0"))
				event.copy(msg, true, "\u00b0");

			if (msg.contains("\u00b3"))
			{
				byte type = msg.getByte("\u00b3");

				// remove any existing field before putting the new value
				if (event.contains("\u00b3"))
					event.delete("\u00b3");

				event.putByte("\u00b3", type);
			}
			MQeEventTrigger.AddEvent(new MQeMessageEvent( event, 
					this.getQueueManagerName(), 
					this.getQueueName(), 
					listener._listener));				
		}
	}


	/**
	 * Close Queue - shut down Queue. 
	 * <p>
	 * Closes the rule, attribute and message store, removes all listeners
	 * and marks the queue as closed.
	 */
	public void close() {
		MQeTrace.trace(this, (short)-19715, 4L);
		// Any exception here is traced and not rethrown, so close never fails for the caller. The
		// steps after the failing one are not performed.
		try {
			if ( (null != qRule)) {
				qRule._queueClose();
				// Clearing qRule makes the next rule() call reload and reactivate the rule from
				// qRuleClass.
				qRule = null;
			}
			if (null != qAttribute) {
				qAttribute.deActivate(null);
			}
			// Listeners are dropped on close and are not restored by a later activation.
			messageListeners.removeAllElements();
			if (null != messageStore) {
				messageStore.close();
				messageStore = null;
			}
			qState = Queue_State_Closed;
		} catch (Exception e) {
			MQeTrace.trace(this, (short)-19717, 32769L, e);
		}
		MQeTrace.trace(this, (short)-19716, 8L);
	}

	/**
	 * Confirm the operation identified by the confirm id.
	 * @param confirmID The id to confirm
	 * @exception Exception General messaging system exception  
	 */
	public void confirm(long confirmID) throws Exception {
		MQeTrace.trace(this, (short)-19718, 4L, String.valueOf(confirmID));

		getMessageStore().confirm(confirmID);
	}

	/**
	 * Confirm successful removal of the specified Message.
	 * @param filter Fields identifying the message
	 * @exception Exception General messaging system exception      
	 * @see #qConfirmGets
	 */
	public void confirmGetMessage(MQeFields filter) throws Exception {
		String     msgKey    = null;
		long       confirmID = 0;
		MQeTrace.trace(this, (short)-19719, 4L, filter);
		// Pre-defed error
		try {
			confirmID = filter.getLong("\u00b4");
			msgKey = filter.getAscii("\u00b2");
		} catch (Exception e) {
			MQeException mqEx = new MQeException(12, "Invalid filter");
			MQeTrace.trace(this, (short)-19721, 32769L, mqEx);
			throw mqEx;
		}

		// Action
		if (getMessageStore().confirmGetMessage(msgKey, confirmID) == false) {
			MQeException mqEx = new MQeException(-6, "Item not found: " + filter.dumpToString("#0 #1\t\t=\t\t#2"));
			MQeTrace.trace(this, (short)-19722, 32769L, mqEx);
			throw mqEx;
		}

		QoS.updateValue(qConfirmGets, 1);

		MQeTrace.trace(this, (short)-19720, 8L);
		return ;
	}

	/**
	 * Confirm successful put of the specified Message.
	 * <p>
	 * This method notifies the listeners.
	 * @param msgKey Fields identifying the message
	 * @exception Exception General messaging system exception        
	 * @see #qConfirmPuts
	 */
	public void confirmPutMessage(MQeFields msgKey) throws Exception {
		String     msgID     = null;
		long       confirmID = 0;
		MQeTrace.trace(this, (short)-19723, 4L, msgKey);
		// Pre-defed error
		try {
			confirmID = msgKey.getLong("\u00b4");
			msgID = msgKey.getAscii("\u00b2");
		} catch (Exception e) {
			MQeException mqEx = new MQeException(12, "Invalid filter");
			MQeTrace.trace(this, (short)-19725, 32769L, mqEx);
			throw mqEx;
		}

		// Action
		MQeMsgObject confirmedMsg = getMessageStore().confirmPutMessage(msgID, confirmID);
		if (null == confirmedMsg) {
			MQeException mqEx = new MQeException(-6, "Item not found: " + msgKey.dumpToString("#0 #1\t\t=\t\t#2"));
			MQeTrace.trace(this, (short)-19726, 32769L, mqEx);
			throw mqEx;
		}

		getQoS().updateValue(qConfirmPuts, 1);

		// Notify listeners
		callListeners(confirmedMsg);

		MQeTrace.trace(this, (short)-19724, 8L);
		return ;
	}

	/**
	 * Creates the message store named by the queue store description,
	 * falling back to the default store class.
	 */
	protected MQeAbstractMessageStore createMessageStore() throws Exception {
		// Reset first so a parameter from an earlier descriptor is never reused when the new
		// descriptor has no colon.
		stringParameter = null;

		MQeTrace.trace(this, (short)-19727, 4L);
		
		//if there isn't a store name yet .. check the queue manager
		if (null == qFileDesc)
			qFileDesc = getQueueManager().getQueueStore();
		
		// extract classname and file descriptor.
		int index = qFileDesc.indexOf(":");
		// The descriptor has the form class name, colon, store parameter, split at the first colon
		// only, so "com.x.Store:C:\q" gives class "com.x.Store" and parameter "C:\q". A descriptor
		// with no colon is first tried as a class name.
		if (-1 == index) { /* no index found */
			messageStoreClassName = qFileDesc;
		} else { /*index is a valid index*/
			messageStoreClassName = qFileDesc.substring(0, index);
			stringParameter = qFileDesc.substring(index + 1);
		}

		//std or custom store.
		MQeAbstractMessageStore loadedStore = null;
		try {
			loadedStore = (MQeAbstractMessageStore) MQe.loadObject(messageStoreClassName);
		} catch (ClassCastException e) {		
		}
		// A load that yields null, or an object that is not a message store (the swallowed
		// ClassCastException leaves loadedStore null), falls back to the default store class. The
		// whole descriptor then becomes the parameter, so "/data/q" opens the default store with
		// parameter "/data/q".
		if (null == loadedStore) {
			//use the default
			messageStoreClassName = DEFAULT_MESSAGE_STORE_CLASS_NAME;
			loadedStore = (MQeAbstractMessageStore) MQe.loadObject(messageStoreClassName);
			// qFileDesc is to be used as the String parameter!
			stringParameter = qFileDesc;
		}

		loadedStore.setQueueRule(rule());		
		loadedStore.setDefaultPriority(qPriority);
		loadedStore.setExpiryInterval(qExpiryInterval);
		loadedStore.setParent(this);
		
		MQeTrace.trace(this, (short)-19728, 8L);
		return loadedStore;
	}

	/**
	 * Standard message delete method, deletes a single a message for this queue.
	 * @param filter Fields identifying the message
	 * @exception Exception General messaging system exception                
	 * @see #qDeletes
	 */
	public void deleteMessage(MQeFields filter)
	throws Exception {
		MQeTrace.trace(this, (short)-19729, 4L, filter);

		// Test rule
		if ((null != rule()) && ! qRule._filterMessage(2, filter)) {
			throw new MQeException(13, "Disallowed by rule");
		}

		String msgID = null;
		long unlockID = 0;
		long confirmID = -1;
		// The confirm id field is optional and defaults to -1. The other two fields are required,
		// and if either is missing the result is "Invalid filter", error 12.
		try {
			unlockID = filter.getLong("\u00b4");
			msgID = filter.getAscii("\u00b2");
			if (filter.contains("\u00b8")) {
				confirmID = filter.getLong("\u00b8");
			}
		} catch (Exception e) {
			MQeException mqEx = new MQeException(12, "Invalid filter");
			MQeTrace.trace(this, (short)-19731, 32769L, mqEx);
			throw mqEx;
		}

		// Action
		if (null != rule())
			qRule._deleteMessage(filter);
		if (getMessageStore().deleteMessage(msgID, unlockID, confirmID) == false) {
			MQeException mqEx = new MQeException(-6, "Item not found: " + filter.dumpToString("#0 #1\t\t=\t\t#2"));
			MQeTrace.trace(this, (short)-19732, 32769L, mqEx);
			throw mqEx;
		}

		QoS.updateValue(qDeletes, 1);
		MQeTrace.trace(this, (short)-19730, 8L);
		return ;
	}

        /** 
         * Returns the information contained in the queue interface.
         * @param params The fields object to fill in.
         * @return An interface to this queue
         * @exception Exception General fault - uses MQeException.
         */
	public MQeFields dumpToFields(MQeFields params) throws Exception {
		MQeTrace.trace(this, (short)-19733, 4L, params);
		if (null != qAttribute) {
			params.putFields(Queue_Attribute, qAttribute.query());
		}
		params.putLong(Queue_CreationDate,creationDate);
		params.putUnicode(Queue_Description, qDescription);
		params.putLong(Queue_Expiry, qExpiryInterval);
		params.putAscii(Queue_FileDesc, qFileDesc);
		params.putInt(Queue_MaxQSize, qMaxMsgs);
		params.putInt(Queue_MaxMsgSize, qMaxMsgSize);
		params.putByte(Queue_Mode, qMode);
		params.putFields(Queue_QoS, QoS);
		params.putByte(Queue_Priority, qPriority);
		params.putAscii(Queue_Rule, qRuleClass);
		params.putAscii(QUEUE_MESSAGE_STORE, messageStoreClassName);
		MQeTrace.trace(this, (short)-19734, 8L);

		// The queue's fields are written first, and the superclass then adds its own entries to
		// the same object.
		return super.dumpToFields(params);
	}

	/**
     * Returns the access mode for this queue. 
	 * <p>
	 * Once set the queue's access mode may be read at any stage.
	 * 
     * @return Gets the queue access mode
     * @see #setAccessMode
     */
	public final byte getAccessMode() {
		return qMode;
	}

	/**
	 * Returns the queue's creation date.
	 */
	public final long getCreationDate() {
		return creationDate;
	}

	/**
     * Return the default priority set for the queue. 
	 * {@link MQeMsgObject#getPriority MQeMsgObject.getPriority} should be used 
	 * in preference.
     * 
     * @return The default priority for the queue.
     * @see #setDefaultPriority
     */
	public final byte getDefaultPriority() {
		return qPriority;
	}

	/**
	 * Returns the queue description.
	 * @return String 
	 */
	public final String getDescription() {
		return qDescription;
	}

	/**
	 * Returns the expiry interval of messages on the queue.
	 * @return long 
	 */
	public final long getExpiryInterval() {
		return qExpiryInterval;
	}

	/**
	 * Returns the key to this queue.
	 * @return MQeKey 
	 */
	final MQeKey getKey() {
		return key;
	}

	/**
	 * Returns the maximum message size that the queue can hold.
	 * @return int 
	 */
	public final int getMaxMessageSize() {
		return qMaxMsgSize;
	}

	/**
	 * Returns the maximum number of messages that the queue can hold.
	 * @return int 
	 */
	public final int getMaxQueueSize() {
		return qMaxMsgs;
	}

	/** 
     * Gets a message from the queue. 
     * <p>
     * If the message being retrieved requires confirmation, the caller must 
     * confirm the message.  Confirmation can done either explicitly by calling 
     * the confirm(long confirmID) method, or implicitly by using the 
     * confirmGetMessage(MQeFields) method.
     * 
     * @param filter The restrict that the resulting message must satisfy.
     * @param attribute Optional attribute used to unwrap the resulting message.
     * @param confirmId To get without confirmid, pass in 0.
     * 					To get with confirmid, pass in any value not equal to 0.  
     * @return The message object created from the stored data.
     * @exception Exception General fault - uses MQeException.
     */
	public MQeMsgObject getMessage(MQeFields filter, MQeAttribute attribute, long confirmId)
	throws Exception {
		MQeTrace.trace(this, (short)-19735, 4L, filter, attribute, new Long(confirmId));

		// Test rule
		if ((null != rule()) && ! qRule._filterMessage(1, filter)) {
			MQeException mqEx = new MQeException(13, "Disallowed by rule");
			MQeTrace.trace(this, (short)-19737, 32769L, mqEx);
			throw mqEx;
		}
		// A null result counts as a failed get and is reported as error -121. Only successful gets
		// are counted in qGets, before unwrapping.
		MQeMsgObject outMsg = getMessageStore().getMessage(filter, confirmId, attribute);
		if (null != outMsg) {
			QoS.updateValue(qGets, 1);
			if (null != attribute) {
				outMsg = unWrapMsg(outMsg, attribute);
			}
			// The filter check avoids building the UID fields when this trace level is off.
			if (MQeTrace.passesFilter(8L)) {
  			    MQeTrace.trace(this, (short)-19736, 8L, outMsg.getMsgUIDFields());
			}
		} else {
			QoS.updateValue(qFailedGets, 1);
			MQeException mqEx = new MQeException(-121,
					"Message not found");
			MQeTrace.trace(this, (short)-19738, 32769L, mqEx);
			throw mqEx;
		}
		
		
		return outMsg;
	}

	/**
	 * This returns the open message store for this queue, creating and
	 * opening it if necessary.
	 * 
	 * @return MQeAbstractMessageStore 
	 * @throws Exception
	 */
	protected MQeAbstractMessageStore getMessageStore() throws Exception {
		MQeTrace.trace(this, (short)-19739, 4L);

		// The store is created and opened lazily, so any caller of this method, including the
		// setters and rule(), may open the store as a side effect.
		if (null == messageStore) {
			messageStore = createMessageStore();
			messageStore.open(getQueueManagerName(), getQueueName(), stringParameter, qAttribute);
		}
		// A store that reports a pending exception is discarded before the throw, so the next call
		// builds and opens a fresh store.
		if (null != messageStore) {
  		    MQeMessageStoreException msException = messageStore.getLastException();
  		    if (null != msException) {
  		      messageStore = null;
  		      MQeTrace.trace(this, (short)-19741, 32769L, msException);
  		      throw msException;
  		    }
		}
		MQeTrace.trace(this, (short)-19740, 8L);
		return messageStore;
	}

    /** 
     * Purges the expired messages from the queue.
     * @return The number of messages purged
     * @exception Exception General fault - uses MQeException.
     */
	public int purgeExpiredMessages()
	throws Exception {
		int messagesDeleted = 0;
		if (isQueueActive()) {
			messagesDeleted = getMessageStore().purgeExpiredMessages();
		}
		return messagesDeleted;
	}

    /**
	 * Returns the number of Messages in Queue store.
     * @return The current number of messages in this queue
     * @exception Exception General fault - uses MQeException.
     */
	public int getNumberOfMessages() throws Exception {
		MQeTrace.trace(this, (short)-19742, 4L, getQueueName(), getQueueManagerName());
		int msgcount = 0;
		// An inactive queue is activated as master with the queue manager's key. If that still
		// leaves it inactive, the count is 0 rather than an error.
		if (! isQueueActive()) {
  		    MQeTrace.trace(this, (short)-19789, 4L, getQueueName(), getQueueManagerName());
		    //try to activate the queue
		    activateQueue(getQueueManager().getKey(), true, true);
  		    MQeTrace.trace(this, (short)-19790, 4L, getQueueName(), getQueueManagerName());
		}
		if (! isQueueActive()) {
  		    MQeTrace.trace(this, (short)-19791, 4L, getQueueName(), getQueueManagerName());
		    //the requested queue is still not active - return 0
		} else {
		    msgcount = getMessageStore().getNumberOfMessages();
		}
		
		MQeTrace.trace(this, (short)-19743, 8L, getQueueName(), getQueueManagerName(), new Integer(msgcount));
		return msgcount;
	}

	/**
	 * Returns the Owning <code>MQeQueueManager</code> for this <code>MQeQueue</code>.
	 */
	protected final MQeQueueManager getOwningQueueManager() {
		return owningQueueManager;
	}

	/**
	 * Returns the queue's QoS fields - MQeFields containing long fields describing 
	 * queue statistics.
	 */
	public final MQeFields getQoS() {
		return QoS;
	}

	/**
     * Gets the attributes of the queue.
     * 
     * @return reference to the field of the queue attributes
     */
	public MQeAttribute getQueueAttribute()
        throws MQeException {
		return qAttribute;
	}


	/**
	 * Returns the store implementation for this queue
	 */
	public final String getQueueMessageStoreName() {
		return messageStoreClassName;
	}

    /** 
     * Gets the current state of the queue.
     * @return MQeFields structure containing current queue state.
     * @exception Exception General fault - uses MQeException.
     */
	protected MQeFields getQueueState () throws Exception {
		MQeTrace.trace(this, (short)-19744, 4L);
		MQeFields queueState = new MQeFields();
		queueState.putUnicode(Queue_Description, getDescription());
		queueState.putLong(Queue_Expiry, getExpiryInterval());
		queueState.putInt(Queue_MaxMsgSize, getMaxMessageSize());
		queueState.putInt(Queue_MaxQSize, getMaxQueueSize());
		queueState.putByte(Queue_Mode, getAccessMode());
		queueState.putByte(Queue_Priority, getDefaultPriority());
      	 	if (null!=getQueueAttribute()) {
      	 		MQeFields attrFields =   getQueueAttribute().query();
      	 		// A channel attribute rule stored in its abbreviated class form is replaced by its
      	 		// alias name, so the exported state refers to the alias.
      	 		if (attrFields.contains("\u00a2")) {
				String ruleAlias = "ChannelAttrRules";
				String ruleClass = attrFields.getAscii("\u00a2");
				// replace the abbreviated rule class with its alias
  	 			if (MQe.abbreviate(MQe.resolveAlias(ruleAlias), 1).equals(ruleClass)) {
  	 				attrFields.putAscii("\u00a2", ruleAlias);
  	 			}
		     }
		queueState.putFields(Queue_Attribute, attrFields);
		}
		MQeTrace.trace(this, (short)-19745, 8L, getQueueName(), getQueueManagerName(), queueState);
		return queueState;
	}

	/**
	 * Return this queue's file store.
	 * @return String 
	 */
	public final String getQueueStore() {
		return qFileDesc;
	}

	/**
	 * Returns the name of the rule attached to this queue.
	 * @return the rule class name, or null
	 */
	public final String getRuleClass() throws Exception {
		return qRuleClass;
	}

	/**
	 * Test is Queue has full functional set active.
	 */
	public final boolean isQueueActive() {
		return ! (Queue_State_Closed == qState);
	}

    /** 
     * Puts an MQeMsgObject on the queue.
     * @param sender Not used
     * @param receiver Not used
     * @param message  Object to be formatted and placed in the target store.
     * @param confirmID If the value is anything other than zero the caller will confirm. 
     * @exception Exception General fault - uses MQeException.
     */
	public void putMessage(String sender, String receiver, MQeMsgObject message, long confirmID) throws Exception {
		MQeTrace.trace(this, (short)-19746, 4L, new Long(confirmID));
		getMessageStore().putMessage(message, confirmID);
		
		QoS.updateValue(qPuts, 1);
		
		// A put that will be confirmed raises no listener events here. They are raised later by
		// confirmPutMessage, so listeners see a message only once it is committed. The put counter
		// is incremented in both cases.
		if (0L == confirmID)
		  callListeners(message);
		
		MQeTrace.trace(this, (short)-19747, 8L);
	}


	/**
	 * Automatically confirm a putMessage.
	 * @param message The message to put
	 * @return the fields returned by the message store
	 * @exception Exception General messaging system exception
	 */
	protected final MQeFields putPendingMessage(MQeMsgObject message) throws Exception {
		MQeTrace.trace(this, (short)-19748, 4L);

		MQeMsgObject[] sentMsgArray = new MQeMsgObject[1];
		sentMsgArray[0] = null;

		MQeFields confirmID = getMessageStore().putPendingMessage(message, sentMsgArray);

		// Notify listeners
		if (null != sentMsgArray[0]) {
			callListeners(sentMsgArray[0]);
		}

		MQeTrace.trace(this, (short)-19749, 8L);
		return confirmID;
	}

	/**
	 * Returns true if this queue has an active queue manager.
	 * @return boolean 
	 */
	protected final boolean queueManagerIsActive() {
		// Requires setOwningQueueManager to have been called first.
		return owningQueueManager.isQueueManagerActive();
	}

	/**
	 * Removes from the list of listening objects the object that matches that given.
	 * @param objListener The listener to remove
	 * @param filter The filter it was added with
	 * @throws Exception
	 */
	public synchronized void removeListener(MQeEventListener objListener, MQeFields filter)
	throws Exception {
		MQeTrace.trace(this, (short)-19750, 4L, objListener, filter);
		if (this.isQueueActive()) {
			if ((objListener instanceof MQeMessageListenerInterface) && (null != rule())) {
				qRule._removeListener( (MQeMessageListenerInterface) objListener, filter);
			}

			synchronized(ListenerLock) {
				Listener foundListener = null;
				int i = 0;
				// Only the first matching listener is removed. A listener added twice with an
				// equal filter needs two removals.
				while ((null == foundListener) && (i < messageListeners.size())) {
					Listener activeListener = (Listener) messageListeners.elementAt(i);
					if (activeListener.matches(objListener, filter)) {
						foundListener = activeListener;
					}
					i++;
				}
				if (null != foundListener) {
					messageListeners.removeElement(foundListener);
				}
			}
		}
		MQeTrace.trace(this, (short)-19751, 8L);
	}

	/** 
	 * Set the state of  the queue using MQeFields-based interface.
	 * 
     * @param interfaceDef Field-based interface definition.
     * @exception Exception General fault - uses MQeException.
     */
	public void restoreFromFields(MQeFields interfaceDef)
	throws Exception {
		// The superclass state is restored first. The keys read with plain getters are required,
		// while the attribute, rule and store name are optional.
		super.restoreFromFields(interfaceDef);
		MQeTrace.trace(this, (short)-19752, 4L, interfaceDef);
		if (interfaceDef.contains(Queue_Attribute)) {
			qAttribute = MQeAttribute.queryReply(interfaceDef.getFields(Queue_Attribute));
		} else {
			// A missing attribute or rule clears the current one, but a missing store name keeps
			// the current store class.
			qAttribute = null;
		}
		creationDate = interfaceDef.getLong(Queue_CreationDate);
		qDescription = interfaceDef.getUnicode(Queue_Description);
		qExpiryInterval = interfaceDef.getLong(Queue_Expiry);
		qFileDesc = interfaceDef.getAscii(Queue_FileDesc);
		qMaxMsgs = interfaceDef.getInt(Queue_MaxQSize);
		qMaxMsgSize = interfaceDef.getInt(Queue_MaxMsgSize);
		qMode = interfaceDef.getByte(Queue_Mode);
		qPriority = interfaceDef.getByte(Queue_Priority);
		// The statistics are replaced by the stored fields, so counters continue from their saved
		// values instead of from zero.
		QoS = interfaceDef.getFields(Queue_QoS);
		if (interfaceDef.contains(Queue_Rule)) {
			qRuleClass = interfaceDef.getAscii(Queue_Rule);
		} else {
			qRuleClass = null;
		}
		if (interfaceDef.contains(QUEUE_MESSAGE_STORE)) {
			messageStoreClassName = interfaceDef.getAscii(QUEUE_MESSAGE_STORE);
		}
		MQeTrace.trace(this, (short)-19753, 8L);
		return ;
	}

	/**
	 * Returns this queue's rule, loading and activating it from the rule
	 * class name if not yet loaded.
	 * @return MQeQueueRule 
	 * @throws Exception
	 */
	protected final MQeQueueRule rule() throws Exception {
		MQeTrace.trace(this, (short)-19754, 4L);
		// The rule is loaded once, activated against this queue, and then given to the message
		// store. Getting the store here can create and open it.
		if ((null == qRule) && (null != qRuleClass)) {
			qRule = (MQeQueueRule) MQe.loadObject(qRuleClass);
			if (null == qRule) {
				MQeException mqEx = new MQeException(13, "Rule Load failed");
				MQeTrace.trace(this, (short)-19756, 32776L, mqEx);
				throw mqEx;
			}
			qRule.activate(this);

			if (null != getMessageStore()) {
				getMessageStore().setQueueRule(qRule);
			}
		}
		MQeTrace.trace(this, (short)-19755, 8L);
		return qRule;
	}

	/**
     * Sets the access mode for this queue.
	 * <p>
	 * The mode may only be set once and must be either
	 * {@link #Queue_Synchronous} or {@link #Queue_ASynchronous}.
     * 
     * @see #getAccessMode
     */
	public void setAccessMode(byte accessMode) throws MQeException {
		MQeTrace.trace(this, (short)-19757, 4L, new Byte(accessMode));
		// The mode can be set only while it is still Queue_Confused, and only to synchronous or
		// asynchronous.
		if (Queue_Confused != qMode) {
			MQeException mqEx = new MQeException(12, "Already set");
			MQeTrace.trace(this, (short)-19759, 32769L, mqEx);
			throw mqEx;
		}
		if ((Queue_Synchronous != accessMode)
				&& (Queue_ASynchronous != accessMode)) {
			MQeException mqEx = new MQeException(110,
					"Invalid Queue Type");
			MQeTrace.trace(this, (short)-19760, 32769L, mqEx);
			throw mqEx;
		}
		_setAccessMode(accessMode);
		
		MQeTrace.trace(this, (short)-19758, 8L);
		return ;
	}

	/**
	 * Standard Queue attributes method.
	 * <p>
	 * This <code>MQeQueue</code> implementation disallows<code>Attribute</code> 
	 * replacement.
	 * @param queueAttribute Must be null
	 * @throws Exception
	 */
	public final void setAttribute(MQeAttribute queueAttribute) throws Exception {
		// Only null is accepted, and it changes nothing. Attributes are changed through
		// setQueueAttribute.
		if (null != queueAttribute) {
			MQeException e = new MQeException(2, "Not supported");
			MQeTrace.trace(this, (short)-19761, 32769L, e);
			throw e;
		}
	}

	/**
	 * Set the default priority for this queue.  The default priority is used if
	 * no priority is explicitly set on the message.
     * 
     * @param priority The priority for the queue, 0 to 9.
     * @see #getDefaultPriority
     * @see MQeMsgObject#setPriority
     * @see MQeMsgObject#getPriority
     */
	public final void setDefaultPriority(byte priority) throws Exception {
		MQeTrace.trace(this, (short)-19763, 4L, new Byte(priority));
		// Values outside 0 to 9 are rejected with error 124 before anything is stored.
		if (0 > priority || 9 < priority) {
			MQeException e = new MQeException(124, "Invalid Priority value");
			MQeTrace.trace(this, (short)-19762, 32769L, e);
			throw e;
		}
		qPriority = priority;

		// The new value is pushed to the store so messages stored without a priority use it.
		if (null != getMessageStore()) {
			getMessageStore().setDefaultPriority(qPriority);
		}

		MQeTrace.trace(this, (short)-19764, 8L);
	}

	/**
	 * Set Queue description string.
     * 
     * @param description Queue description
     * @exception Exception General fault - uses MQeException.
     */
	public final void setDescription(String description) throws Exception {
		qDescription = description;
		
	}

	/**
     * Sets the messages expiry interval.
	 * <p>
     * If set, a queue will remove all messages which have been in the queue for 
     * longer than the expiry interval.  0 denotes no expiry.
     * 
     * @param interval The expiry interval
     * @see #getExpiryInterval()
     * @exception Exception 
     */
	public final void setExpiryInterval(long interval) throws Exception {
		MQeTrace.trace(this, (short)-19765, 2097152L, new Long(interval));
		qExpiryInterval = interval;

		if (null != getMessageStore()) {
			getMessageStore().setExpiryInterval(qExpiryInterval);
		}

	}

    /** 
     * Set the maximum message size allowed in the queue. <br />
     * Defaulted to <code> Queue_NoLimit. </code>
     * 
     * @param maxMsgSize The maximum size for a message in bytes.
     * @exception Exception General fault
     * 
     * @see #getMaxMessageSize 
     */
	public final void setMaxMessageSize(int maxMsgSize)
                                throws Exception {
		MQeTrace.trace(this, (short)-19785, 2097152L, new Integer(maxMsgSize));

		qMaxMsgSize = maxMsgSize;

		// This may open the store, and the new limit is applied to the store immediately.
		MQeAbstractMessageStore store = getMessageStore();
		if (null != store)
			store.setMaxMessageSize(maxMsgSize);

	}

    /** 
     * Set the maximum number of messages allowed in the queue. <br /> 
     * Defaulted to <code> Queue_NoLimit. </code>
     * 
     * @param maxQSize The maximum number of messages allowed.
     * @exception Exception General fault
     * 
     * @see #getMaxQueueSize 
     */
	public final void setMaxQueueSize(int maxQSize)
	throws Exception {
		MQeTrace.trace(this, (short)-19766, 2097152L, String.valueOf(maxQSize));
		qMaxMsgs  = maxQSize;
		
		MQeAbstractMessageStore store = getMessageStore();
		if (null != store)
			store.setMaxQueueSize(maxQSize);
	}

	/**
	 * Sets the reference to the owning queue manager.
	 */
	final void setOwningQueueManager(MQeQueueManager queueManager) {
		MQeTrace.trace(this, (short)-19767, 4L);
		owningQueueManager = queueManager;
	}

	/**
     * Sets the queue attribute reference.
     * 
     * @param queueAttribute Reference to the attributes of the queue
     */
	public final void setQueueAttribute(MQeAttribute queueAttribute)
	throws Exception {
		MQeTrace.trace(this, (short)-19768, 2097152L, queueAttribute);
		// The rule is told of the new attribute before the field is replaced, so it can still see
		// the old one through getQueueAttribute.
		if (null != rule()) {
			rule()._attributeChange(queueAttribute);
		}
		qAttribute = queueAttribute;
	}

	/**
	 * Sets/re-sets a message stores name for this queue. 
	 * @param name The message store class name
	 */
	public final void setQueueMessageStoreName(String name) {
		MQeTrace.trace(this, (short)-19769, 2097152L, name);
		this.messageStoreClassName = name;
	}

	/** 
     * Update the queue state using MQeFields-based interface. 
     * @param queueState Fields based interface to queue.
     * @exception Exception General fault - uses MQeException.
     */
	protected void setQueueState (MQeFields queueState)
	throws Exception {
		MQeTrace.trace(this, (short)-19770, 4L, getQueueName(), getQueueManagerName(), queueState);
		qDescription = queueState.getUnicode(Queue_Description);
		qExpiryInterval = queueState.getLong(Queue_Expiry);
		qMaxMsgs = queueState.getInt(Queue_MaxQSize);
		qMaxMsgSize = queueState.getInt(Queue_MaxMsgSize);
		qPriority = queueState.getByte(Queue_Priority);
		
		// Recreate Attribute
		MQeAttributeRule setRule = null;
		// A null or empty rule name from the queue manager gives an attribute with no rule.
		String ruleName = owningQueueManager.getChnlAttributeRuleName();
		if (null != ruleName && 0 < ruleName.length()) {
			setRule = (MQeAttributeRule) MQe.loadObject(ruleName);
		}
		
		MQeAttribute qAttr = new MQeAttribute(setRule, null, null, null);
		if (queueState.contains(Queue_Attribute)) {
			MQeFields attrFields = queueState.getFields(Queue_Attribute);
			// Attribute fields containing this key are refused on an asynchronous queue, with
			// error 20.
			if ( (Queue_ASynchronous == qMode) && attrFields.contains("\u0098")) {
				MQeException mqEx = new MQeException(20, "Queue has authenticator");
				MQeTrace.trace(this, (short)-19772, 32769L, mqEx);
				throw mqEx;
			} else {
				MQeAttribute restoredAttr = MQeAttribute.queryReply(attrFields);
				if (null != restoredAttr) {
					if (null == qAttribute || null == qAttribute.getKey(false)) {
						restoredAttr.setKey(getKey());
					} else {
						restoredAttr.setKey(qAttribute.getKey(false));
					}
				}
				// Applied through setQueueAttribute so a loaded queue rule sees the change before
				// it takes effect.
				setQueueAttribute(restoredAttr);
			}
		}
		MQeTrace.trace(this, (short)-19771, 8L);
		return ;
	}

	/**
	 * Sets this queue's file store. It may only be set once.
	 * @param fileName The store description
	 * @throws Exception
	 */
	public final void setQueueStore(String fileName) throws Exception {
		MQeTrace.trace(this, (short)-19773, 4L, fileName);
		// The store descriptor can be set only once. A second call fails with error 12, even with
		// the same value.
		if (null == qFileDesc) {
			qFileDesc = fileName;
		} else {
			MQeException excep = new MQeException(12,
					"Already set");
			MQeTrace.trace(this, (short)-19775, 32769L, excep);
			throw excep;
		} 	
		MQeTrace.trace(this, (short)-19774, 8L);
	}

	/**
	 * Set this queues rule class name and existing factory object.
	 * @param ruleClassName The rule class name
	 * @throws Exception
	 */
	public final void setRuleClass(String ruleClassName)
	throws Exception {
		MQeTrace.trace(this, (short)-19776, 4L, ruleClassName);
		MQeQueueRule baseRule = null;
		if (null != ruleClassName) {
			baseRule = (MQeQueueRule) MQe.loadObject(ruleClassName);
		}
		// An already loaded rule is replaced through its own newRule with the new base rule. If
		// none is loaded yet, only the class name is recorded and rule() loads it later.
		if (null != qRule) {
			qRule = (MQeQueueRule)qRule.newRule(this, baseRule);
		}
		
		if (null != qRule) {
			qRule.activate(this);

			if (null != getMessageStore()) {
				getMessageStore().setQueueRule(qRule);
			}
		}
		qRuleClass = ruleClassName;
		MQeTrace.trace(this, (short)-19777, 8L);
		
		return ;
	}

	/** 
	 * Undoes the operation identified by the confirm id.
	 * @param confirmID The id of the operation; must not be 0
     * @exception Exception General fault - uses MQeException.
     * @see MQeMsgObject
     */
	public void undo(long confirmID)
	throws Exception {
		MQeTrace.trace(this, (short)-19778, 4L, new Long(confirmID));
		// A confirm id of 0 means no confirmation was requested, so there is nothing to undo.
		if (0L == confirmID) {
			MQeException e = new MQeException(12, "Invalid ConfirmID");
			MQeTrace.trace(this, (short)-19779, 32769L, e);
			throw e;
		} else {
			getMessageStore().undo(confirmID);
		}
	}

	/**
	 * Called by a queue manager to unlock a locked message
	 * NB this is the same in first two assignments as deleteMessage.
	 * 
	 * @param msgKey Fields identifying the message
	 * @throws Exception
	 */
	public void unlockMessage(MQeFields msgKey) throws Exception {
		MQeTrace.trace(this, (short)-19780, 4L, msgKey);
		// All three fields must be present, otherwise error 12.
		if (msgKey.contains("\u00b2")
				&& msgKey.contains("\u00b4")
				&& msgKey.contains("\u00b8")) {
			String msgID = null;
			long unlockID = 0;
			long confirmID = -1;
			try {
				unlockID = msgKey.getLong("\u00b4");
				msgID = msgKey.getAscii("\u00b2");
				if (msgKey.contains("\u00b8")) {
					confirmID = msgKey.getLong("\u00b8");
				}
			} catch (Exception e) {
				MQeException mqEx = new MQeException(12, "Invalid filter");
				MQeTrace.trace(this, (short)-19783, 32769L, mqEx);
				throw mqEx;
			}
			if (! getMessageStore().unlockMessage(msgID, unlockID, confirmID)) {
				throw new MQeException(-6, "Item " + msgKey + " Not found");
			}
		} else {
			MQeException mqEx = new MQeException(12, "Invalid filter");
			MQeTrace.trace(this, (short)-19782, 32769L, mqEx);
			throw mqEx;
		}
		MQeTrace.trace(this, (short)-19781, 8L);
		return ;
	}

	/**
	 * Unwraps a Message through given attribute description.
	 * @param wrappedMsg Wrapped Message object.
	 * @param qAttribute <code>MQeAttribute</code> describe queue handling of message attribute and security.
     * @exception Exception General queuing system exception
	 * @see MQeMsgObject
	 * @return MQeMsgObject
	 */
	protected static MQeMsgObject unWrapMsg(MQeMsgObject wrappedMsg, MQeAttribute qAttribute)
	throws Exception {
		MQeTrace.trace(null, (short)-19784, 4L, wrappedMsg, qAttribute);

		// A null attribute returns the same message object unchanged.
		if (null == qAttribute) {
			return wrappedMsg;
		} else {
			return wrappedMsg.unwrapMsgObject(qAttribute);
		}
	}

}
