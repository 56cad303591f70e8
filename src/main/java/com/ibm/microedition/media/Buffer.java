package com.ibm.microedition.media;

import com.ibm.microedition.media.format.MediaFormat;

public class Buffer
{
  /**
   * Marks time and duration as not known. empty() sets both to this value.
   */
  public static final long UNKNOWN = -1;
  /**
   * Bit flags that can be combined in flags. A fresh or emptied buffer has only EMPTY set.
   */
  public static final long EMPTY = 0x01;
  public static final long EOM = 0x02;
  public static final long STREAMING = 0x04;
  public static final long SYSTEM = 0x08;

  public Object data;                  // data array
  public int dataOffset;               // the offset where the valid data (in
                                       // data) starts
  public int dataLength;               // the valid data length in data

  public long time;                    // the presentation time of this buffer
  public long duration;                // the duration of this buffer

  public MediaFormat format;                 // the format of this buffer

  public long flags;                   // header's flags describing the status of
                                       // the Buffer object
  

  
  public Buffer()
  {
    empty();
  }
  
  /**
   * Copies everything except data, so dest keeps its own data array but takes the offset and
   * length from this buffer.
   */
  public void clone( Buffer dest)
  {
    dest.dataOffset=dataOffset;
    dest.dataLength=dataLength;
    dest.time=time;
    dest.duration=duration;
    dest.format=format;
    dest.flags=flags;
  }
  
  public void empty()
  {
    dataOffset = 0;
    dataLength = 0;
    time = UNKNOWN;
    duration = UNKNOWN;
    format        = null;
    flags = EMPTY;
  }
  
  public boolean isEmpty()
  {
    // True whenever the EMPTY bit is set, whatever other bits are also set.
    if ((flags & EMPTY) > 0)
      return true;
    else
      return false;
  }

  public boolean isEOM()
  {
    if ((flags & EOM) > 0)
      return true;
    else
      return false;
  }
  
  public void setFlag( long flag)
  {
    flags |= flag;
  }
  
  public void resetFlag( long flag)
  {
    // Clears only the bits given. For example, resetFlag(EMPTY) on EMPTY|EOM leaves EOM.
    long mask = ~flag;
    flags &= mask;
  }
}
