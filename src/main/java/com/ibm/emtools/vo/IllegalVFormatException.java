/*
 * Checked exception that VParserImpl.parse throws for malformed input or for the errors it has
 * collected.
 */
package com.ibm.emtools.vo;

public class IllegalVFormatException extends VObjectException {
  public IllegalVFormatException(String s) {
    super(s);
  }
}
