package com.ibm.mqe.administration;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdminMsg;
import com.ibm.mqe.MQeAdministrator;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeProperties;
import com.ibm.mqe.event.MQeAdminEventDispatch;

import java.util.Enumeration;
import java.util.Hashtable;

public final class MQeCommunicationsListenerAdminMsg extends MQeAdminMsg {

    public static short version[] = {0x02,0x00,0x01,0x01};

	public final static String LISTENER_PROTOCOL = "listen";
	public final static String LISTENER_CHANNEL_TIMEOUT = "channelTimeout";
	public final static String LISTENER_MAXIMUM_CHANNELS = "maxChannels";
	/**
	 * Used when create is given no maxChannels.
	 */
	public final static int LISTENER_DEFAULT_MAX_CHANNELS = 0;
	/**
	 * 300000 ms is 5 minutes.
	 */
	public final static long LISTENER_DEFAULT_CHANNEL_TIMEOUT = 300000; // milliseconds
	public final static String LISTENER_CURRENT_CHANNELS = "currentChannels";
	public final static String LISTENER_DESCRIPTION = "description";
	public final static String LISTENER_RUNNING = "running";


	/**
	 * Filled by performGetCharacteristics. Until then, lookups for fields other than the protocol
	 * hit null, and the field is tagged in error.
	 */
	Hashtable listenerParms = null;

	public MQeCommunicationsListenerAdminMsg() throws Exception {
		super();
		manageResourceType = "com.ibm.mqe.communications.MQeListener";
	}

	public MQeCommunicationsListenerAdminMsg(String name) throws Exception {
		this();
		setName(name);
	}

   /**
    * Returns a new administrator instance.
    * @return  the administrator
    */
   private final MQeAdministrator _getAdministrator()
   {
      // A new administrator, built with null, for every call.
      return( new MQeAdministrator( null ));
   }

  	public MQeFields characteristics() throws Exception {
		MQeFields rc = super.characteristics();

        rc.putUnicode(LISTENER_DESCRIPTION, null);
		rc.putFields(LISTENER_PROTOCOL, new MQeFields());
		rc.putInt(LISTENER_MAXIMUM_CHANNELS, LISTENER_DEFAULT_MAX_CHANNELS);
		rc.putInt(LISTENER_CURRENT_CHANNELS, 0);
		rc.putLong(LISTENER_CHANNEL_TIMEOUT, LISTENER_DEFAULT_CHANNEL_TIMEOUT);
		rc.putBoolean(LISTENER_RUNNING, false);

		return rc;
	}

	/**
	 * See {@link MQeCommunicationsListenerAdminMsg#create(String, int, long, int)} for details.
	 * This method calls {@link MQeCommunicationsListenerAdminMsg#create(String, int, long, int)} with default channelTimeout and maxChannels values
	 */
	public final void create(String adapterClass, int port) {
		this.create(adapterClass, port, LISTENER_DEFAULT_CHANNEL_TIMEOUT, LISTENER_DEFAULT_MAX_CHANNELS);
	}

	/**
	 * This creates a listener administration message for the given adapter class and port.
	 *
	 * <p>The listener is not started by the create. It should be started by explictly calling start on this admin message.
	 *
	 * @param adapterClass Class to manage the protocol.
	 * @param port Port to be listened on.
	 * @param channelTimeout The channel timeout in milliseconds; a negative value is reported as a field in error.
	 * @param maxChannels The maximum number of channels; a negative value is reported as a field in error.
	 *
	 */
	public final void create(String adapterClass, int port, long channelTimeout, int maxChannels) {
		MQeFields protocol = new MQeFields();

		// A failure while filling the protocol fields does not stop the create below.
		try {
			protocol.putUnicode("com.ibm.mqe.adapters.MQeCommunicationsAdapter.class", adapterClass);
			String port_str = new String();
			protocol.putUnicode("com.ibm.mqe.adapters.MQeCommunicationsAdapter.port", String.valueOf(port));
			protocol.putUnicode("com.ibm.mqe.adapters.MQeCommunicationsAdapter.listen", "true");
		} catch (Exception e) {
		}

		this.create(protocol, channelTimeout, maxChannels);
	}

	/**
	 * This creates a listener administration message with the given protocol properties.
	 * The listener is not started by the create. It should be started by a start() message.
	 * @param listenTo The protocol properties of the listener.
	 * @param channelTimeout The channel timeout in milliseconds; a negative value is reported as a field in error.
	 * @param maxChannels The maximum number of channels; a negative value is reported as a field in error.
	 */
	public final void create(MQeFields listenTo, long channelTimeout, int maxChannels) {

		// Action 1 is dispatched to performCreate by performActionSelect.
		this.setAction(1);

		try{
		this.getInputFields().putFields(LISTENER_PROTOCOL, listenTo);
		}catch(Exception e){}
		// Stored unchecked. Negative values are rejected later, in performSetCharacteristic, as
		// fields in error.
		this.getInputFields().putInt(LISTENER_MAXIMUM_CHANNELS, maxChannels);
		this.getInputFields().putLong(LISTENER_CHANNEL_TIMEOUT, channelTimeout);
	}

	/**
	 * Nothing to release
	 */
	protected void releaseResource() throws Exception {
    }


	protected String getRegistryType() {
		return null;
	}


    /**
     * Returns null, so manageResource holds no listener. All operations address the listener by
     * name through the administrator.
     */
    protected MQe getResource() throws Exception {
        // The listener is only enquired; no resource object is kept
        MQeAdministrator admin= _getAdministrator();
        admin.listenerEnquire(getName());
        return null ;
    }

	protected void performActionSelect() throws Exception {
		switch (this.getAction()) {
		    case 1:
				this.performCreate();
				break;
            case 6:
				this.performSetCharacteristics();
				break;
            // Removal goes straight to the administrator, with no per-field processing.
            case 2:
				MQeAdministrator admin = _getAdministrator();
				admin.listenerRemove(getName());
				break;
			// Actions 8 and 9, set by stop() and start(), reach the parent here.
			default:
                super.performActionSelect();
		}
	}

	protected void performCreate() throws Exception {
		// Protocol properties
		MQeFields fields = getInputFields().getFields(LISTENER_PROTOCOL);
		MQeProperties protocol = new MQeProperties(fields);

		// Create listener
		MQeAdministrator admin = _getAdministrator();
		// The listener must exist first, because the setters below address it by name.
		admin.listenerCreateNew(getName(), protocol);

		// Max channels
		if (getInputFields().contains(LISTENER_MAXIMUM_CHANNELS)) {
			this.performSetCharacteristic(LISTENER_MAXIMUM_CHANNELS);
		}

		// Channel timeout
		if (getInputFields().contains(LISTENER_CHANNEL_TIMEOUT)) {
			this.performSetCharacteristic(LISTENER_CHANNEL_TIMEOUT);
		}
	    if (getInputFields().contains(LISTENER_DESCRIPTION)) {
		this.performSetCharacteristic(LISTENER_DESCRIPTION);
	    }
	}

	/**
	 * This starts the listener designated in a previous create.
	 * @see MQeCommunicationsListenerAdminMsg#create(MQeFields, long, int)
	 */
	protected void performStart() throws Exception {
        MQeAdministrator admin = _getAdministrator();
        admin.listenerStart(getName());
	}

	/**
	 * This stops the listener designated in a previous create.
	 * @see MQeCommunicationsListenerAdminMsg#create(MQeFields, long, int)
	 */
	protected void performStop() throws Exception {
		MQeAdministrator admin = _getAdministrator();
		admin.listenerStop(getName(), true);
	}

	/**
	 * This performs a setCharacteristics call on the designated listener.
	 * @exception If a problem occurs during the call such as an exception being thrown or a linkage error the field is marked in error.
	 * @param field Field to be modified, e.g. channelTimeout, maxChannels or description
	 */
	protected void performSetCharacteristic(String field) throws Exception {

        try
        {
           if( field.equals( LISTENER_PROTOCOL ) ) {
		  				// Protocol properties are fixed at creation. The error is tagged on the
		  				// field, not thrown.
		  				throw new MQeException(402,"protocol cannot be updated: "+field);
                  //Protocol requirements, cannot be updated.
					} else
					  if (field.startsWith(LISTENER_MAXIMUM_CHANNELS)) {
								int maxChannels = getInputFields().getInt(LISTENER_MAXIMUM_CHANNELS);
							// Zero passes; only negative values are rejected.
							if (maxChannels < 0) {
							throw new MQeException(12,"listener maximum channels must be a positive number "+maxChannels);
							}

							MQeAdministrator admin = _getAdministrator();
							admin.listenerSetMaximumChannels(getName(), maxChannels);
					} else
			   		if (field.equals(LISTENER_CHANNEL_TIMEOUT)) {
						long channelTimeout = getInputFields().getLong(LISTENER_CHANNEL_TIMEOUT);
						if (channelTimeout < 0) {
							throw new MQeException(12,"listener channel timeout must be a positive number "+channelTimeout);
						}

						MQeAdministrator admin = _getAdministrator();
						admin.listenerSetChannelTimeout(getName(), channelTimeout);
					} else
					if (field.equals(LISTENER_DESCRIPTION)) {
									MQeAdministrator admin = _getAdministrator();
									admin.listenerSetDescription(getName(), getInputFields().getUnicode(LISTENER_DESCRIPTION));
					}  else
					 if (field.equals("admname")) {
								/* The name field is ignored here */
					} else{super.performSetCharacteristic(field);} // handle other non protocol, non maxChannels or channelTimeout fields here
       }  //end try
      catch (Exception e)
      {
          /* tag the field causing the error */
          setFieldInError(field, e );
      }
                /* Cater for linkage errors such as a class not found */
       catch (Error e)
       {
          if( MQe.checkForLinkageError( e )==true){
          /* tag the field causing the error */
          setFieldInError(field, e );
		  }
          else{throw e;}
       } //end try

    }

/**
 * This starts the listener (at the qmgr level) defined by the setName
 */
	public final void start() {
		this.setAction(9);
	}

/**
 * This stops the listener (at the qmgr level) defined by the setName
 */
	public final void stop() {
		this.setAction(8);
	}

 /**
  * This performs a get characteristics call on the designated listener.
  */
	protected void performGetCharacteristics() throws Exception {
		// Iterates over a copy, because the loop writes into parms (admtype), and changing a table
		// while enumerating it is unsafe.
		MQeFields allFields = parms.deepCopy();

        MQeAdministrator admin = _getAdministrator();
        // One enquiry serves every field except the protocol, which enquires again on its own.
        listenerParms = admin.listenerEnquire(getName());

		for (Enumeration f = allFields.fields(); f.hasMoreElements();) {
			performGetCharacteristic((String)f.nextElement());
		}
	}

	/**
	 * This performs a get characteristic call on the designated listener.
     * @exception If a problem occurs during the call such as an exception being thrown the field is marked in error. If the field specified is not recognised this error will also be generated.
	 * @param field Field to be queried, e.g. the protocol properties, channelTimeout or maxChannels
	 */
	protected void performGetCharacteristic(String field) throws Exception {
		try {
			if (field.equals(LISTENER_PROTOCOL)) {

		            MQeAdministrator admin = _getAdministrator();
								Hashtable properties = admin.listenerEnquire(getName());
                MQeProperties listenParms=null;
                listenParms=(MQeProperties)properties.get(LISTENER_PROTOCOL);

				// A missing protocol entry throws NullPointerException, and the field is tagged in
				// error.
				this.getOutputFields().putFields(field, listenParms.toMQeFields());
			} else if (field.equals("admname")) {
					// the name field is not returned
			} else

			if (field.equals("admtype")) {
				parms.putAscii(field, this.manageResourceType);
			} else 

				if (field.equals(LISTENER_MAXIMUM_CHANNELS)) {
					// The table entries must be Integer, Long and Boolean as cast. Any other type
					// throws ClassCastException, and the field is tagged in error.
					this.getOutputFields().putInt(field, ((Integer)listenerParms.get(LISTENER_MAXIMUM_CHANNELS)).intValue());
				} else 
					if (field.equals(LISTENER_CHANNEL_TIMEOUT)) {
						this.getOutputFields().putLong(field, ((Long)listenerParms.get(LISTENER_CHANNEL_TIMEOUT)).longValue());
					} else
						if (field.equals(LISTENER_CURRENT_CHANNELS)) {
							this.getOutputFields().putInt(field, ((Integer)listenerParms.get(LISTENER_CURRENT_CHANNELS)).intValue());
						} else

							if (field.equals(LISTENER_RUNNING)) {
									this.getOutputFields().putBoolean(field, ((Boolean)listenerParms.get(LISTENER_RUNNING)).booleanValue());
							} else
								if (field.equals(LISTENER_DESCRIPTION)) {

												this.getOutputFields().putUnicode(field, (String) listenerParms.get(LISTENER_DESCRIPTION));
								}

								else {  // No match on any parm passed
									// An unrecognised field is tagged in error rather than
									// ignored.
									throw new MQeException(402,"invalid field: "+field);
								}
		} catch (Exception e) 
		{
			setFieldInError(field, e);
		}
	}



/**
 * Post an event about this admin msg
 *   @exception If an problem occurs during the call such as an exception being thrown
 */
public void postEvent()  throws Exception
{
 MQeFields parms=null;
 try
 {
       parms=new MQeFields();
       parms.putAscii("admname",this.getOutputFields().getAscii("admname"));

       // Only action 1 (event 1024) and action 2 (event 2048) post an event; other actions post
       // none.
       if( this.getAction() == 1)
       {
         MQeAdminEventDispatch.FireEvent(this,1024,parms);
       }
       else if( this.getAction() == 2)
       {
        MQeAdminEventDispatch.FireEvent(this,2048,parms);
       }  //end if Create/Delete
 } //end try
 catch(Exception _ex){throw(_ex);}
} //end postEvent

}
