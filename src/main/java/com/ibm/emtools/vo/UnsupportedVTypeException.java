/*
 * Thrown by VComponent.setProperty when no associated parser accepts the property name.
 */
package com.ibm.emtools.vo;

public class UnsupportedVTypeException extends VObjectException {
  public UnsupportedVTypeException(String s) {
    super(s);
  }
}
