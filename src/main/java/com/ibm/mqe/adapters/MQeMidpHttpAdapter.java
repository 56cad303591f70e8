package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQePropertyProvider;
import com.ibm.mqe.MQeThread;
import com.ibm.mqe.MQeTrace;
import com.ibm.mqe.communications.MQeCommunicationsException;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

/**
 * MIDP HTTP communications adapter for MQ Everyplace clients.
 * <br>
 *<br>
 *
 * <b>Properties:</b>
 * <ul>
 * <li>com.ibm.mqe.adapters.MQeCommunicationsAdapter.timeout -  Timeout value for the adapter.
 * <li>com.ibm.mqe.adapters.MQeCommunicationsAdapter.retries -  Number of times to retry before exception on each operation.
 * <li>com.ibm.mqe.adapters.MQeCommunicationsAdapter.packetSize -  Default packet size used for the internal packet buffer.
 * <li>com.ibm.mqe.adapters.MQeCommunicationsAdapter.servlet -  Servlet path the requests are posted to.
 * <li>com.ibm.mqe.adapters.MQeCommunicationsAdapter.port -  Server port (8080 if not set).
 * <li>com.ibm.mqe.adapters.MQeCommunicationsAdapter.address -  Server address.
 * </ul>
 */

public class MQeMidpHttpAdapter extends MQeCommunicationsAdapter
{

/**
 * Version information
 *
 */
   public static short version[] = {0x02,0x00,0x01,0x01};

   private String host             = "";
   private int    port             = 80;
   private String path             = "/";

   /**
    * Used when the timeout property is missing or not positive.
    */
   protected static      int DefaultTimeOut = 5*1000;                     // Default Time Out Value (5 Seconds)
   /**
    * Used when the packetSize property is missing or not positive; also the buffer size readRaw
    * allocates for a non-positive length.
    */
   protected static      int DefaultPacketSize = 4096;                    // Default Packet size to read data with (4k)
   /**
    * Used when the retries property is missing or negative. Zero is kept and means a single
    * attempt.
    */
   protected static      int DefaultRetry = 3;                            // Default read/write retry value

   protected String servelet = "?Channel";
   private   HttpConnection       conn          = null;
   private   InputStream          stream_in     = null;
   private   OutputStream         stream_out    = null;

/**
 * Lock Object held whenever read done
 */
   private String readLock  =  null;

/**
 * Lock Object held whenever write done
 */
   private String writeLock = null;

 /**
  * Default Constructor
  */

   public MQeMidpHttpAdapter()
   {
   }
 /**
  * Sets the MQeCommunicationsAdapter configuration properties
  * <br>
  * @param parms - the MQeCommunicationsAdapter configuration properties
  * <br>
  * @exception Exception - Any error occuring while getting properties<BR>
  *
  */

   public void activate( MQePropertyProvider parms ) throws Exception
   {
      MQeTrace.trace (this, (short) -500, 4L, parms);
      String propertyValue = null;


      // Fresh String objects, not literals, so each adapter has its own monitors; read() and
      // writeData() synchronize on these, so activate must run before either.
      readLock   = new String();
      writeLock  = new String();

      // A non-numeric value makes Integer.valueOf throw NumberFormatException, which leaves
      // activate.
      if (null != (propertyValue = parms.getProperty( "com.ibm.mqe.adapters.MQeCommunicationsAdapter.timeout" )))
      {
         adapterSocketTimeout = Integer.valueOf( propertyValue ).intValue();
      }

      if (((null == propertyValue) || (adapterSocketTimeout <= 0)))
      {
         adapterSocketTimeout = DefaultTimeOut;
      }
                //---------------------------------------
                //
                // Determine the size of the internal buffer
    	if (null != (propertyValue = parms.getProperty( "com.ibm.mqe.adapters.MQeCommunicationsAdapter.packetSize" )))
        {
			adapterPacketSize = Integer.valueOf( propertyValue ).intValue();
        }

    	if (((null == propertyValue) || (adapterPacketSize <= 0)))
        {
			adapterPacketSize = DefaultPacketSize;
		}
                //----------------------------------------
                //
                // Determine number of retries to attempt
    	if (null != (propertyValue = parms.getProperty( "com.ibm.mqe.adapters.MQeCommunicationsAdapter.retries" )))
       	{
       		adapterMaxRetries = Integer.valueOf( propertyValue ).intValue();
       	}

       	// Only negatives are reset, unlike timeout and packet size. With 3 retries an operation
       	// gets 4 attempts in all.
       	if (((null == propertyValue) || (adapterMaxRetries < 0)))
       	{
       		adapterMaxRetries = DefaultRetry;
       	}
                //---------------------------------------------
                //
                // Get connection (HTTP servlet) name
       	if (null != (propertyValue = parms.getProperty( "com.ibm.mqe.adapters.MQeCommunicationsAdapter.servlet" )))
       	{
       		servelet = propertyValue;
       	}
                //--------
                //
                // Verify that the Adapter is not being used to listen to client connections
       	if (listeningAdapter==true)
       	{
     		// The other properties are already read when this rejects a listening configuration.
     		throw new MQeException(8,"cannot listen by this adapter");
       	}

        if (null == (propertyValue = parms.getProperty( "com.ibm.mqe.adapters.MQeCommunicationsAdapter.port" )))
       	{
       	    // The field default of 80 is always overwritten here.
       	    port = 8080;
       	}
        else {port = Integer.valueOf( propertyValue ).intValue();}

       	host = parms.getProperty( "com.ibm.mqe.adapters.MQeCommunicationsAdapter.address" );
       	if (null != host )
        {
			// Keeps only the server part of a URL-like address, e.g. "//srv/path" becomes "srv".
			if (host.startsWith("//"))
				{host = host.substring(2);}
			int i = host.indexOf('/');
			if (i > -1)
				{host = host.substring(0,i);}
        }

            /*--------------------------------------------
              Determine if a proxy server has been specified
            */
        String _proxyHost = System.getProperty("http.proxyHost");
        String _proxyPort = System.getProperty("http.proxyPort");
    	String _proxySet = System.getProperty("http.proxySet");
    	// Giving http.proxyHost without http.proxySet turns the proxy on.
    	if (_proxyHost != null && _proxySet == null)
       	{
       		_proxySet = "true";
       	}

        // _proxySet cannot be null here: the step above fills it whenever _proxyHost is set.
        if (_proxyHost != null && _proxySet.toLowerCase().equals("true"))
        { //A proxy server is being used to access servlet on another server
            //So use this server/port and note where the servlet is
          if (!servelet.toLowerCase().startsWith("http://"))
          {
			servelet = "http://" +host+":"+port+"/"+servelet;
          }
          else
          {
			servelet = host+":"+port+"/"+servelet;
		  }
		  // Proxy port defaults to 80 when only the proxy host is given.
		  if (_proxyPort==null){_proxyPort="80";}
          host = _proxyHost;
          port = Integer.valueOf( _proxyPort ).intValue();
        }

        MQeTrace.trace (this, (short) -501, 8L
                                 , String.valueOf(adapterSocketTimeout)
                                 , String.valueOf(adapterMaxRetries)
                                 , String.valueOf(adapterPacketSize)
                                 , servelet );
   }

 /**
  * Closes the Adapter and any resources held
  * <br>
  *<br>
  * @exception Exception Id<BR>
  *
  */
   public void close() throws Exception
   {
      MQeTrace.trace (this, (short) -502, 4L);

      // Each stream is closed in its own try, so a failing output close still lets the input
      // stream close. A reference is cleared only when its close succeeds.
      try
      { //Close Streams
	     if (stream_out != null)
	        { stream_out.close();stream_out = null; }
	  }
      catch(Exception e){MQeTrace.trace (this, (short) -522, 1L, e);}
      try
      {
	     if (stream_in != null)
	        { stream_in.close();stream_in = null; }
      }
      catch(Exception e){MQeTrace.trace (this, (short) -523, 1L, e);}

      if (conn!=null)
      {
        //Trace the connection being released
        MQeTrace.trace (this, (short) -503,
                                 2097152L,
                                 host+port );

        conn.close();conn = null;
      }

      MQeTrace.trace (this, (short) -504, 8L);
   }

  /**
  * Closes the Adapter and any resources held<BR>
  * This method will dig down depending on the value of the <code>persistentAdapter</code>
  *<br>
  * When <code>persistentAdapter</code> is</li>
  * <ul>
  * <li>true	- does nothing
  * <li>false	- deligates to the <code>close method</code>
  * </ul><br>
  * @exception Exception Id<BR>
  * @see #close
  */
   public void temporaryClose() throws Exception
   {
      if (false == persistentAdapter)
      {
        close();
      }
   }

/**
 * This operation is unsuported on this adapter<BR>
 * If called it will throw an exception<BR>
 *
 * @exception MQeException<BR>
 */

   public MQeCommunicationsAdapter waitForContact( MQePropertyProvider parms) throws Exception
   {
      throw new MQeException(8,"cannot listen by this adapter");
   }

/**
 * This utility method handles errors.<BR>
 * If the retry re-invoke counter has hit zero we throw an exception<BR>
 *
 * @param <b>retry</b> - counter of how many gos we have left
 * @param <b>e</b> - Exception
 *
 * @exception Exception<BR>
 */
   private int error( int retry, Exception e ) throws Exception
   {
   	  // Callers set retry to 0 only on success. This never returns 0: it throws instead, so their
   	  // loops end on success or exception.
   	  retry = retry - 1;
   	  if (retry <= 0)
   	  {
   	  	MQeTrace.trace ( this, (short) -505, 32769L, e );
   	  	close();

   	  	throw new MQeCommunicationsException(700,e.toString() );
   	  }
   	  // Short pause before the caller's next attempt.
   	  Thread.sleep(10);
   	  return retry;
   }

/**
 * Opens the Adapter<BR>
 * If a host is set and there is no connection, or <code>persistentAdapter</code>
 * is <code>false</code>, any open streams are closed.
 *
 * @exception Exception<BR>
 * @see #temporaryClose
 */
  public void open() throws Exception
  {
        MQeTrace.trace (this, (short) -506, 4L, host+port );

       	if (!host.equals(""))
       	{
       	  // Only closes open streams. The HTTP connection itself is opened on demand by
       	  // getConnection.
       	  if ((conn==null)||(false == persistentAdapter))
       	  {
        	setSocket(conn);
       	  }
       	}

        MQeTrace.trace (this, (short) -507, 8L );
   }

   private void setSocket(HttpConnection conn) throws Exception
   {
	  if (stream_out != null)
     	 { stream_out.close(); stream_out = null; }
      if (stream_in != null)
     	 { stream_in.close(); stream_in = null; }

      if (conn!=null)
      {this.conn = conn;}
   }

/**
 * This method will read raw data from the input stream.<br>
 * If the <code>length</code> passed is not positive nothing is read
 * and an empty array is returned.
 *
 * @param <b>length</b> - The number of bytes we are going to read
 *
 * @exception Exception Id<BR>
 */

   private byte[] readRaw( int length ) throws Exception
   {
      MQeTrace.trace (this, (short) -508, 4L, String.valueOf(length) );

      byte[] bytes;
      int    size = 0;

      // A non-positive length makes readBytes read nothing. The packet-size buffer is then sliced
      // to an empty array.
      if (length > 0)
		 {size = length;}
      else
		 {size = adapterPacketSize;}

      bytes = new byte[size];
      int    total = 0;
      int    count = 0;
      // read() already holds readLock when it calls this. Java monitors are reentrant, so this
      // does not block.
      synchronized (readLock)
      {
       total = readBytes(bytes, 0, length);
      }

      // Trims the buffer when fewer bytes than its size were read, e.g. length 0 with a 4096
      // buffer.
      if (total < bytes.length)
      {
         bytes = MQe.sliceByteArray( bytes, 0, total );
      }

      MQeTrace.trace (this, (short) -509, 8L, String.valueOf(total) );
      return( bytes );
   }

/**
 * This method will read in one byte.<br>
 * If <code>-1</code> is read back we will throw an EOFExepction<br>
 *
 * @exception EOFException<BR>
 */

  private int readByte() throws Exception
  {
      MQeTrace.trace (this, (short) -510, 4L );
      int count = -1;
                      // If there are errors we are going to go round again until our retry count
                      // hits zero
      int retry = (adapterMaxRetries +1);
      do
      {
       try
       {

         if (conn == null)
           { getConnection(); }
         if (stream_in == null)
          {stream_in = ((InputConnection)conn).openInputStream();}

         count = stream_in.read();
         retry = 0;
       }
       catch (Exception e)
	   {
		// On a demanded stop the exception is rethrown at once, without using the retry budget.
		if (MQeThread.getDemandStop())
		{
	  	  ((Connection)conn).close();
      	  throw e;
		}
	 	 retry = error(retry, e);
		 // Drops the connection and streams so the next attempt reopens them through
		 // getConnection.
		 close();
	   }
      }while( retry != 0 );

      // End of stream is reported as EOFException, never as -1.
      if( count == -1 )
         {throw new EOFException();}

      MQeTrace.trace (this, (short) -511,
                         8L,
                         String.valueOf(count));

      return( count );
   }

/**
 * This method will read in a block of btytes.<br>
 * <br>
 * It will also throw an MQeException on bad read<br>
 * @param <b>byteArray</b> - The destination byte[]
 * @param <b>position</b> - The offset we will write the data at in the array
 * @param <b>length</b> - The number of bytes we are going to read
 * <br>
 * @exception Exception -  Id<BR>
 */

   private int readBytes( byte[] byteArray, int position, int length )
      throws Exception
   {
      MQeTrace.trace (this, (short) -512, 4L, String.valueOf(position), String.valueOf(length) );

      int count = 0;
      int total = 0;
      int maxRetries = adapterMaxRetries;
                      // If there are errors we are going to go round again until our retry count
                      // hits zero
      while( total < length )
      {
         count = 0;
         // Each read call gets its own full retry budget, not one shared across the whole block.
         int retry = maxRetries + 1;
         do
         {
            try
            {
               if (conn == null)
                 {getConnection();}
               if (stream_in == null)
                {stream_in = ((InputConnection)conn).openInputStream();}
               count = stream_in.read(byteArray, (position+total), (length-total));
               retry = 0;
            }
            catch (Exception e)
            {
			  if (MQeThread.getDemandStop())
		  	  {
				  close();
				  throw e;
			  }
			  if (total > 0)
			  {
				  close();
				  throw new MQeCommunicationsException(700,e.toString() );
			  }
			  retry = error(retry, e);
			  close();
        	}
         }while( retry != 0 );

         // A read of 0 bytes simply loops again. Only -1 (end of stream before length bytes) is an
         // error.
         if (count >= 0)
         {
            total = total + count;
         }
         else
         {
            throw new MQeException(700,"no bytes read");
         }
      }

      MQeTrace.trace (this, (short) -513,
                         8L,
                         String.valueOf(total));
      return( total );
   }

/**
 * This method will write out a block of bytes in packets<br>
 * <br>
 * @param <b>_length</b> - The number of bytes to write
 * @param <b>_bytes</b> - The source byte[]
 * <br>
 * @exception Exception Id<BR>
 */
   private void write(int _length, byte[] _bytes) throws Exception
   {
      MQeTrace.trace (this, (short) -516, 4L, String.valueOf(_length) );
      int offset = 0;
      int length = 0;
      int len = 0;
      int retry = 0;
      int maxRetries = 0;
      int packetSize  = adapterPacketSize;

      // A null array writes nothing. A non-null array with length 0 still opens the connection and
      // output stream.
      if (null != _bytes)
      {

         offset = 0;
         length = _length;
         packetSize = adapterPacketSize;
         maxRetries  = adapterMaxRetries;

         do
         {
            len = length;

            // Splits the data into packets, e.g. 10000 bytes with packet size 4096 go out as 4096,
            // 4096 and 1808.
            if (length >= packetSize)
            {
               len = packetSize;
            }

            // Every packet gets its own retry budget.
            retry = maxRetries + 1;
            do
            {
               try
               {
                 if (conn==null)                      // Ensure connection exists
                   { getConnection(); }
                 if (stream_out == null )
                   {stream_out = ((OutputConnection)conn).openOutputStream();}

                 stream_out.write(_bytes, offset, (int) len);   // Write this block

                 // Flushes after each packet only when the whole message exceeds one packet.
                 // Shorter messages are written without a flush here.
                 if (_length > adapterPacketSize)
                 {
                  	stream_out.flush();
                 }

                 retry = 0;
               }
               catch (Exception e)
               {
			  		if (MQeThread.getDemandStop())
			  		{
				   		close();
				   		throw e;
			   		}
			  		if (offset > 0)
			  		{
				   		close();
				   		throw new MQeCommunicationsException(700,e.toString() );
			   		}
					retry = error(retry, e);
					close();
				}
            }while( retry != 0 );

            offset = offset + len;
            length = length - len;
         }while (length > 0 );
      }
      MQeTrace.trace (this, (short) -517, 8L );
   }

/**
 * This method will read in the response of the current HttpConnection<br>
 *
 * @return byte[] "raw" data of the response<br>
 *
 * @exception Exception<BR>
 */
   public byte[] read() throws Exception
   {
      MQeTrace.trace (this, (short) -518, 4L );
      byte[]  stream = null;

      int len = 0;

         synchronized (readLock)
         {
			if (conn == null)
              { getConnection(); }

         // ContentConnection.getLength returns -1 when the response length is unknown.
         len = (int) ((ContentConnection) conn).getLength();

         // With no known length, the body is read byte by byte until end of stream. This path does
         // no retries: any failure becomes MQeCommunicationsException 700.
         if( len == -1 )
         {
			try
            {
               ByteArrayOutputStream out = new ByteArrayOutputStream();

               if (stream_in == null)
                 {stream_in = ((InputConnection)conn).openInputStream();}

               for (int inc; (inc = stream_in.read()) != -1; out.write(inc));

               stream = out.toByteArray();
            }
            catch (Exception e)
            {
				throw new MQeCommunicationsException(700,e.toString() );
			}
         }
         else
         {
            // A length of 0 yields an empty array from readRaw.
            stream = readRaw( len );        // Read the response
         }
         }//End of synch block

         MQeTrace.trace (this, (short) -519, 8L, String.valueOf(len));
      return( stream );
   }

/**
 * Will send some data to the servlet<BR>
 *
 * @param Data - the data to send
 *
 * @exception Exception Id<BR>
 */

   public synchronized void writeData(byte[] Data)
     throws Exception
   {
     MQeTrace.trace (this, (short) -520, 4L );
	 int length = 0;
     synchronized (writeLock)
     {

	  // A null Data gives length 0, and write then sends nothing.
	  if (null != Data)
       {length = Data.length;}

      // The path must be set before getConnection, because getUrl uses it. A connection that
      // already exists keeps its URL.
      setPath(servelet);
      getConnection();

      write(length,Data);

     }//End of synch block
    MQeTrace.trace (this, (short) -521, 8L );
  }

/**
 * This method should not be called since we are the client side <br>
 * If called we will throw an exception
 */

   public synchronized void writeResponse(byte[] Data)
     throws Exception
   {
   	  throw new  MQeException(8,"invalid request to write response");
   }

  private String getUrl()
  {
    String url = "http://"+ host;
    if (port >0)
    {
      url = url + ':' + port;
    }

    return url + path;
  }

  private void setPath(String servelet)
  {
    // E.g. "?Channel" becomes "/?Channel".
    if (!servelet.startsWith("/"))
    {
      servelet = "/"+servelet;
    }
    path = servelet;
  }

//Opens a POST connection to the servlet URL if none is open

  private void getConnection() throws Exception
  {
    try
    {
        if (conn == null)
    	{
    	    // The third argument asks Connector for timeout exceptions. POST must be set now,
    	    // while the connection is still in setup, before any stream is opened.
    	    conn = (HttpConnection)
                     Connector.open(getUrl(),Connector.READ_WRITE,true);
            conn.setRequestMethod(HttpConnection.POST);
        }
     }
     catch (Exception e)
     {
      MQeTrace.trace (this, (short) -514, 1L, e );
      throw e;
     }
  }

}
