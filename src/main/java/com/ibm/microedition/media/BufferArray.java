/*
 * A fixed-size array of Buffer objects, all created up front, with helpers to test whether all are
 * empty and to empty every one.
 */
package com.ibm.microedition.media;

public class BufferArray
{
  public Buffer[] buffers;
  
  public BufferArray( int size)
  {
    buffers = new Buffer[size];
    
    for( int i = 0; i < size; i++)
      buffers[i] = new Buffer();
  }
  
  // Check if all buffers in array are empty
  public boolean isEmpty()
  {
    // A zero-length array counts as empty and returns true.
    for( int i = 0; i < buffers.length; i++)
    {
      if( buffers[i].isEmpty() == false)
        return false;
    }
      
    return true;    
  }
  
  public void clearAllBuffers()
  {
    for( int i = 0; i < buffers.length; i++)
    {
      buffers[i].empty();
    }        
  }
}
