/*
 * Implements the MPEG-4 video decoder interface mostly through native methods, with the decoder
 * state held on the native side. The constructor loads the native library (skipped on Palm OS) and
 * calls initDecoder before any other call is made. Both close and finalize release the native
 * decoder. The two size getters ask native code once and cache the resulting Dimension objects.
 */
package com.ibm.media.codec.video.mpg4;

import com.ibm.microedition.media.port.ClassLibraryCompatabilityLayer;
import com.ibm.microedition.media.util.Category;
import com.ibm.microedition.media.util.Dimension;

import java.io.IOException;

/**
 * This is wrapper for Native MPEG-4 Video decoder . 
 */

public class NativeMPEG4VideoDecoder implements MPEG4VideoDecoder
{ 
  private int nativePointer; 
  private Dimension frameSize = null;
  private Dimension displayableSize = null;
  private boolean isPalmOS = false;
  private static final boolean DEBUG = false;
  private static final int DEBUG_MODE = 1;
  private static final int   DEBUGGING_LEVEL = 2;
  private Category logFile;
  
  private native void initDecoder();
  private native int getWidth();
  private native int getHeight();
  private native int getDisplayableWidth();
  private native int getDisplayableHeight();
  private native void closeDecoder();
  
  public NativeMPEG4VideoDecoder() throws IOException
  {
    // This is an exact, case-sensitive match against the os.name property, and only on a match is
    // the library load skipped.
    if(System.getProperty("os.name").compareTo("Palm OS")==0)
    	isPalmOS=true;
    try
    {
      if(!isPalmOS)
        ClassLibraryCompatabilityLayer.loadLibrary( "MPEG4VideoDecoder");
        // This call runs on every platform despite its indentation, because only the load call
        // belongs to the if.
        initDecoder();
    }
    catch( Exception ex)
    { 
      // Any Exception from loading or initialising becomes an IOException, while Errors such as
      // UnsatisfiedLinkError are not caught and pass through unchanged.
      throw new IOException( "NativeMPEG4VideoDecoder(): can't load native dll");
    }
  }
  
  /**
   * If close was already called, collection reaches closeDecoder a second time.
   */
  public void finalize()
  {
    closeDecoder();
  }
  
  /**
   * Native code must deallocate all the allocated memory, otherwise native memory leak will occur.
   */
  public int close()
  {
    closeDecoder();
    return 0;
  }
  
  public native boolean isVideoPacketsExists();
  
  public native void setErrorConcealmentMode( int errorConcMode );
  
  public Dimension getFrameSize()
  {
    // Native code is queried only on the first call, so later size changes on the native side are
    // not reflected in the cached value.
    if( frameSize == null)
      frameSize = new Dimension( getWidth() , getHeight());
    
    return( frameSize);
  }
  
  public Dimension getDisplayableSize()
  {
    if( displayableSize == null)
      displayableSize = new Dimension( getDisplayableWidth() , getDisplayableHeight());
    
    return( displayableSize);
  }
  
  public native int getTimingResolution();
  
  public native int getNumOfDecodedBytes();
  
  public native boolean parseVOLinformation( byte[] data , int dataLength , int layerID) throws Exception;
  
  public native int decodePicture( byte data[], int dataLength, int layerID, long time );
  
  public native void setExternalTimingResolution( int timeRes) throws IllegalStateException;
  
  public native long getFrameTime();
  
  public native void copyFrame( byte[] vidBufY, byte[] vidBufCr, byte[] vidBufCb);
  
  public native void copyCatenatedFrame( byte[] videoBufYCbCr );   
  
}
