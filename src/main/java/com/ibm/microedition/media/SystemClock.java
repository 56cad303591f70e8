/*
 * Keeps microsecond time using System.currentTimeMillis. While started, it returns initialTime
 * plus the time elapsed since start. stop folds the elapsed time into initialTime, so the next
 * start resumes from there.
 */
package com.ibm.microedition.media;

import com.ibm.microedition.media.util.Category;

import javax.microedition.media.TimeBase;

/**
 * System clock
 */
public class SystemClock implements TimeBase
{
  private static final boolean DEBUG = false;  
  private static final int DEBUG_MODE = 1;    
  private static final int DEBUGGING_LEVEL = 2; 
  public Category log = null;
    
  private static final int STARTED = 0;
  private static final int STOPPED = 1;
  
  private int currentState = STOPPED;
  
  long startTime = 0;
  long initialTime = 0;

  /**
   * Returns the current time.
   * 
   * @return a <code>long</code> integer representing a number of microseconds.
   */
  public long getTime()
  {
    if( currentState == STARTED)
    {
      // The millisecond difference is multiplied by 1000 to get microseconds. For example,
      // initialTime 5000000 plus 250 ms elapsed gives 5250000, so resolution stays at whole
      // milliseconds.
      return initialTime + (System.currentTimeMillis() - startTime) * 1000;
    }
    else
      return initialTime;
  }
  
  public void setInitialTime(final long currentTime)
  {
    initialTime = currentTime;
  }
  
  /**
   * Calling start while already started resets startTime and loses the time elapsed since the
   * previous start.
   */
  public void start()
  {
    currentState = STARTED;
    startTime = System.currentTimeMillis();
  }

  public void stop()
  {
    // Time is added only while running, so a repeated stop does not count the same time twice.
    if( currentState == STARTED)
      initialTime = initialTime + (System.currentTimeMillis() - startTime) * 1000;
    currentState = STOPPED;
  }
}
