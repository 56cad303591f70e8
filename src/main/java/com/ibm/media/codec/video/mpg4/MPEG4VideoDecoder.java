package com.ibm.media.codec.video.mpg4;

import com.ibm.microedition.media.util.Dimension;

/**
 * This is the interface between the MIDP container and MPEG-4 Video codec. 
 */
public interface MPEG4VideoDecoder 
{ 
  /** Error Concealment modes definition: */
  public static final int NO_CONCEALMENT                = 0;
  public static final int STATIC_CONCEALMENT            = 1;
  public static final int MOTION_CONCEALMENT            = 2;
  
  /** Return values: */
  public static final int FRAME_COMPLETED               = 0;
  /**
   * These are status codes for int results. Callers compare against the exact values, so each must
   * stay distinct and unchanged.
   */
  public static final int FRAME_NOT_COMPLETED           = 1;
  public static final int MODE_NOT_SUPPORTED            = 2;
  public static final int FATAL_BITSTREAM_ERROR         = 3;
  public static final int RECOVERABLE_BITSTREAM_ERROR   = 4;
  public static final int INPUT_BUFFER_NOT_CONSUMED     = 5;
  
  /**
   * Sets timing resolution.
   */
  public void setExternalTimingResolution( int timeRes) throws IllegalStateException;
  
  /**
   * Sets the required error concealment mode. 
   * Error Concealment modes definition are as follows:
   *     NO_CONCEALMENT                = 0
   *     STATIC_CONCEALMENT            = 1
   *     MOTION_CONCEALMENT            = 2
   */
  public void setErrorConcealmentMode( int errorConcMode );
  
  /**
   * Returns true if the bitstream has video data packets
   */
  public boolean isVideoPacketsExists(); 
  
  /**
   * Two different sizes are exposed: the coded frame size and the displayable size.
   */
  public Dimension getFrameSize();
  
  public Dimension getDisplayableSize();
  
  /**
   * Returns the time base of this time codec, i.e. the timestamp unit of time.
   */
  public int getTimingResolution();
  
  public int getNumOfDecodedBytes();
  
  /**
   * The layer id ties the parsed header to one layer. decodePicture takes the same id.
   */
  public boolean parseVOLinformation( byte[] data , int dataLength , int layerID) throws Exception;
  
  /**
   * Main decoding method
   */
  public int decodePicture( byte data[], int dataLength, int layerID, long time );
  
  /**
   * Returns AVTimeBase of the current decoded picture. AVTimeBase is unit of time corresponding to TimingResolution. 
   * TimeBase can also be taken as Time Granularity.
   */
  public long getFrameTime();
  
  /**
   *  Copy the Y, Cr, Cb data of the most recently decoded video frame from corresponding output buffers to 
   *  clients video frame buffer.
   */
  public void copyFrame( byte[] Y , byte[] Cr , byte[] Cb );
  
  /**
   *  Copy the Y, Cb, Cr data of the most recently decoded video frame into a single
   *  catenated client video frame buffer.
   */
  public void copyCatenatedFrame( byte[] videoBufYCbCr );
  
  /**
   * Destroy MPEG-4 Video decoder.
   */
  public int close();
}
