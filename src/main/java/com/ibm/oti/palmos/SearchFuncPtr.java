/*
 * Reads a search routine's three 4-byte arguments at pointer: two addresses at offsets 0 and 4,
 * wrapped as MemPtr, and a plain value at offset 8.
 */
package com.ibm.oti.palmos;

/**
* Parameter block for a custom search routine.
*/
public class SearchFuncPtr extends MemPtr {
  public final static int searchData = 0;
  public final static int arrayData = 4;
  public final static int other = 8;


  public SearchFuncPtr (int pointer) {
    super (pointer);
  }

  public MemPtr getSearchData () {
    return new MemPtr (OSBase.getPointer (pointer + searchData));
  }

  public MemPtr getArrayData () {
    return new MemPtr (OSBase.getPointer (pointer + arrayData));
  }

  public int getOther () {
    // Unlike the first two slots, this one is returned as a 4-byte value through getLong and is
    // not wrapped as an address.
    return OSBase.getLong (pointer + other);
  }
}
