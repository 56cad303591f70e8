/*
 * Runs one decoding stage on a worker thread. Each runOnce call reads stream data into a
 * BufferArray, decodes it with the codec into a single reused output buffer when no filters are
 * set, and offers that buffer to a rendering queue. Errors and the end of buffering are reported
 * to the parent by posting errorMsg or readyMsg to its message queue. The constructor must fill
 * the stream headers and initialise the codec before any runOnce call. reset empties the buffers
 * and resets codec and filters, and close releases them.
 */
package com.ibm.microedition.media;

import com.ibm.microedition.media.codec.Codec;
import com.ibm.microedition.media.filter.Filter;
import com.ibm.microedition.media.input.BufferStream;
import com.ibm.microedition.media.renderer.RenderingQueue;
import com.ibm.microedition.media.util.Category;
import com.ibm.microedition.media.util.ThreadManager;
import com.ibm.msgq.sync.Msg;
import com.ibm.msgq.sync.MsgQueue;

public class Module extends ThreadManager
{
  private static final boolean DEBUG = false;
  private static final int DEBUG_MODE = 1;
  private static final int   DEBUGGING_LEVEL = 2;
  private static final boolean PROFILING=false;
  private int framesQuantity=0;
  private long totalSpentTime=0;
  private static final int PROFILING_REPORT_RATE=200;
  private Category log;  
  
  private static final long SLEEPING_TIME = 20;
  private MsgQueue msgQueue; // Parent msg queue
  private BufferStream bufferStream; // Input buffer stream
  private Codec codec; // Codec to decode data from buffer stream.
  private Filter[] filters;
  private RenderingQueue renderingQueue;
  
  private BufferArray codecBuffer = null;
  private Buffer[] filtersBuffers = null;
  private Buffer queueBuffer = null;
  
  boolean doBufferingFlag = false;
  
  private Msg errorMsg;
  private Msg readyMsg;
  
  public Module( MsgQueue msgQueue, BufferStream bufferStream, Codec codec,
                 Filter[] filters, RenderingQueue renderingQueue, int moduleId)
  {
    super( 3);
    
    this.msgQueue = msgQueue;
    
    this.bufferStream = bufferStream;
    this.codec = codec;
    this.filters = filters;
    this.renderingQueue = renderingQueue;
    
    // Id 0 marks an error and id 1 marks ready, and the same two Msg objects are posted every
    // time.
    errorMsg = new Msg( 0);
    readyMsg = new Msg( 1);
    
    // The array gets one Buffer per buffer that the stream reports.
    codecBuffer = new BufferArray( bufferStream.getNumberOfBuffers());
    
    if( filters != null)
    {
      filtersBuffers = new Buffer[filters.length];
    }
    
    queueBuffer = new Buffer();
    
    // Headers must be filled before codec.init, which receives the same array; if filling fails,
    // only an error is posted and the codec is never initialised.
    int rc = bufferStream.fillHeaders( codecBuffer);
    
    if( rc != 0)
    {
      msgQueue.PutMsg( errorMsg);
      return;
    }
    
    // codec has to be initiated here
        
    rc = this.codec.init( codecBuffer);
    
    if( rc != 0)
      msgQueue.PutMsg( errorMsg);
  }

  protected void internalPause()
  {
    // don't need to do any actions here
  }

  protected void internalStart()
  {
    // don't need to do any actions here
  }

  protected void internalStop()
  {
    // don't need to do any actions here
  }  

  protected void runOnce()
  {
    int rc;
    
    // Read data from buffer stream to buffers array   
    rc = bufferStream.fillBuffers( codecBuffer);
    // Sleeps briefly when the stream delivered nothing, so the loop does not spin.
    if( codecBuffer.isEmpty())
    {
      try
        { Thread.sleep( SLEEPING_TIME); } 
      catch (Exception ex ) 
        { }       
    }
    
    // A read error is reported, but this round still goes on to decode and enqueue.
    if( rc != 0)
    {
      msgQueue.PutMsg( errorMsg);
    }
    
    // No filters in feed. Just process data using java codec
    if( filters==null)
    {
      // Decoding happens only when filters is null, and queueBuffer serves as the codec's output
      // buffer every round.
      rc = codec.process( codecBuffer, queueBuffer);
                
      // Error... put new message into msg queue to inform controller
      if( rc != 0)
        msgQueue.PutMsg( errorMsg);
    }
    
    // Put data to output queue
    rc = renderingQueue.enqueue( queueBuffer);
    
    // A return of -1 posts an error and ends the round. A return of -4 posts readyMsg only while
    // buffering was requested, and it clears the flag so the message is sent once.
    if( rc == -1)
    {
      msgQueue.PutMsg( errorMsg);
      return;
    }
    else if( rc == -4 && doBufferingFlag)
    { 
      doBufferingFlag = false;
      msgQueue.PutMsg( readyMsg);
    }
    
    // If queueBuffer still holds data after enqueue, the thread sleeps before the next round.
    if( queueBuffer.isEmpty() == false)
    {
      try
        { Thread.sleep( SLEEPING_TIME); } 
      catch (Exception ex ) 
        { }                                  
    }
  }
  
  /**
   * Arms a one-shot readyMsg that is sent the next time enqueue returns -4.
   */
  public synchronized void doBuffering()
  {
    doBufferingFlag = true;
  }
  
  public synchronized void disableDoBuffering()
  {
    doBufferingFlag = false;
  }
  
  public synchronized void reset()
  {
    codecBuffer.clearAllBuffers();
    codec.reset();
    
    if( filters != null)
    {
      for( int i = 0; i < filters.length; i++)
      {
        // A filter is reset only when its buffer slot is non-null.
        if( filtersBuffers[i] != null)
        {
          filtersBuffers[i].empty();
          filters[i].reset();
        }
      }
    }
    
    queueBuffer.empty();
  }
  
  /**
   * Closes the codec and every filter, drops the buffer references and always returns 0.
   */
  public int close()
  {
    // Close codec part
    if( codec != null)
      codec.close();
    
    codecBuffer = null;
    
    // Close filters part
    if( filters != null)
    {
      for( int i = 0; i < filters.length; i++)
      {
        filters[i].close();
      }
    }
    
    if( filtersBuffers != null)
    {
      for( int i = 0; i < filtersBuffers.length; i++)
      {
        filtersBuffers[i] = null;
      }
    }
    
    queueBuffer = null;
    
    return 0;
  }
}
