package com.ibm.mqe.administration;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdminQueue;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeQueue;

/**
 * Class representing a MQeAdminQueue.
 */
public class MQeAdminQueueAdminMsg extends MQeQueueAdminMsg
{

/**
 * Version information
 */
   public static short version[] = {0x02,0x00,0x01,0x01};

   /**
    * Field name for the queue's timer interval, handled only by this subclass.
    */
   public final static String Queue_QTimerInterval = "qti";



/**
 * Constructor to create a MQeAdminQueueAdminMsg
 */
   public MQeAdminQueueAdminMsg() throws Exception
   {
      super();
      // Set after super() so it replaces the type the parent chose.
      manageResourceType = "com.ibm.mqe.MQeAdminQueue";
   }

/**
 * Constructor to create a MQeAdminQueueAdminMsg
 */
   public MQeAdminQueueAdminMsg(String resourceName,String queueManagerName) throws Exception
   {
      // Calls this() first so the resource type is set before the name.
      this();
      setName(resourceName, queueManagerName);
   }

/**
 * Return the characteristics of the Queue.
 * @see MQeAdminMsg#characteristics
 */
   public MQeFields characteristics()
      throws Exception
   {
      MQeFields characteristics = super.characteristics();

      /* Add the additional fields for the MQeAdminQueueAdminMsg */
      characteristics.putLong( Queue_QTimerInterval, (long)0) ;

      return( characteristics );
   }

/**
  * Get the queue to be administered.  This overides the getResource() function
  * on the MQeQueueAdminMsg. For action 6 it refuses to hand out the queue when
  * security fields are present and more than one message is on the queue.
  *
  * @exception Exception Description of the Exception
  * @see MQeQueue
  * @see MQeQueueAdminMsg
  */
  protected MQe getResource() throws Exception
   {
      if (getAction() != 6)
         {
         return( super.getResource());
         }

// Get the queue; if it still holds security messages, give it back and fail
      MQeQueue queue = null;
      // For action 6, when security fields are present and more than one message is queued, the
      // queue is handed back to the queue manager before the failure. This way it is not left out
      // of the manager.
      queue = (MQeQueue)getResource(3);
      if (containsSecurityFields() && (queue.getNumberOfMessages() > 1))
         {
         getAdministeredQueueManager().addQueue(queue);
         throw new MQeException(107,"More than 1 message on queue");
         }
      return queue;
   } // end of getResource()

/**
 * Performs a get characteristic(s) operation.
 * @param field The characteristic to query.
 */
   protected void performGetCharacteristic( String field ) throws Exception
   {
      // manageResource must be an MQeAdminQueue here, or the cast throws before the try.
      MQeAdminQueue queue = (MQeAdminQueue) manageResource;

      // Failures are tagged on this field instead of propagating, so the remaining fields are
      // still processed.
      try
      {
        if( field.equals( Queue_QTimerInterval ) )
        {
           parms.putLong( field, queue.getTimerInterval() );
        }
        else
        {
           super.performGetCharacteristic( field );
        }
      }
      catch (Exception e)
      {
          /* tag the field causing the error */
          setFieldInError(field, e);
      }

   }

/**
 * Performs a set characteristic(s) operation.
 * @param field The characteristic to set.
 */
   protected void performSetCharacteristic(String field)
      throws Exception
   {
      /* use a local copy of the resource object */
      MQeAdminQueue queue = (MQeAdminQueue) manageResource;

      try
      {

        if( field.equals( Queue_QTimerInterval ) )
        {
           queue.setTimerInterval( parms.getLong(field) );
        }
        else
        {
           super.performSetCharacteristic( field );
        }

      }// end try
      catch (Exception e)
      {
          /* tag the field causing the error */
          setFieldInError(field, e);
      }
                   /* Cater for linkage errors such as a class not found */

              catch (Error e)
              {
                 // Only linkage errors are tagged on the field; every other Error is rethrown.
                 if( MQe.checkForLinkageError( e )==true)
                 {
                     /* tag the field causing the error */
                     setFieldInError(field, e);
                 }
                 else{throw e;}
              }

   }


};
