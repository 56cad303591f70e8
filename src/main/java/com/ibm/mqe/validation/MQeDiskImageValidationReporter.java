package com.ibm.mqe.validation;

/**
 * MQeDiskImageValidationReporter receives the information, errors and
 * warnings that a disk log reports while validating its transaction log.
 */
public interface MQeDiskImageValidationReporter {
  /**
   * version of this interface.
   */
  public final static short version[] = { 2, 0, 1, 1 };

  // -------------------------------------------------------------------------
  // Methods to report general information.
  // -------------------------------------------------------------------------
  /**
   * <p>
   * This method will be invoked by the disk log when it wants to log some
   * general information following validation of the transaction log.
   * </p>
   * 
   * @param information
   *          the details to be logged.
   * 
   */
  public void validationInformation(String information);

  // -------------------------------------------------------------------------
  // Methods to report a validation error.
  // -------------------------------------------------------------------------
  /**
   * <p>
   * This method will be invoked by the disk log when it wants to log some
   * information which will help the developer diagnose a problem with a
   * transaction log.
   * </p>
   * 
   * @param error
   *          the details to be logged.
   * 
   */
  public void validationError(String error);

  // -------------------------------------------------------------------------
  // Methods to report a validation warning.
  // -------------------------------------------------------------------------
  /**
   * <p>
   * This method will be invoked by the disk log when it wants to log a
   * warning about the transaction log.
   * </p>
   * 
   * @param warning
   *          the details to be logged.
   * 
   */
  public void validationWarning(String warning);
}
