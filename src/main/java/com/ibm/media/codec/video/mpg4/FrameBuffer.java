/*
 * Holds one decoded picture as separate Y, Cr and Cb byte planes, plus timing fields, per-block
 * motion vectors and not-coded flags; the constructor fills every plane with 128.
 */
package com.ibm.media.codec.video.mpg4;

import com.ibm.microedition.media.util.Point;

public class FrameBuffer
{
  public byte[] Y;
  public byte[] Cr;
  public byte[] Cb;
  public long time = 0;
  public boolean isInter;
  
  public int deltaTimeModulo     = 0;
  public int deltaTimeResidual   = 0;
  public int timeInSec           = 0;
  public int timeIncrement       = 0;
  
  public Point[][][] motionVectors;
  public boolean[][] notCodedValues;
  
  public FrameBuffer( int frameWidth, int frameHeight)
  {
    Y  = new byte[frameHeight*frameWidth];
    // Right shifts halve each dimension, rounding odd sizes down; for example, 176x144 gives 88*72
    // = 6336 bytes per chroma plane.
    Cr = new byte[(frameHeight>>1)*(frameWidth>>1)];
    Cb = new byte[(frameHeight>>1)*(frameWidth>>1)];
    
    // Initialise all planes to mid-level (128)
    for(int i=0;i<Cb.length;i++)
      Cb[i] = Cr[i] = (byte)128;
    
    for(int i=0;i<frameHeight*frameWidth;i++)
      Y[i] = (byte)128;
  }
}
