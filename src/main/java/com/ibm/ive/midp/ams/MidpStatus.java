package com.ibm.ive.midp.ams;

/**
 * Receives progress reports and answers prompts during the download and
 * install of a midlet suite.
 */
public interface MidpStatus extends MidpConstants
{

/**
 * Called during the download process so the status tool can display the number of 
 * bytes downloaded.
 * @param aLoaded the bytes loaded thus far
 * @param aLength the total bytes to be downloaded
 */
void postBytesDownloaded(int aLoaded, int aLength);
/**
 * Called to query whether the installation has been cancelled.
 * @return true if the installation has been cancelled
 */
boolean isCancelled();
/**
 * Called to report the task currently being performed.
 * @param aPID the active task
 */
void postActiveTask(int aPID);
/**
 * Called to prompt the user for a user and password.
 * @param aDomain the requesting domain
 * @return a String array containing the user credentials, or null if the user canceled.
 */
public abstract String[] promptForUserAndPassword(String aDomain);

/**
 * Called to ask the user how to respond to a situation.
 * @param aMidlet the midlet concerned
 * @param question the prompting code, one of the PROMPT_ constants
 * @return true if the user wishes to proceed; false if the command has been canceled.
 */
boolean promptForAnswer(MidletEntry aMidlet, int question);

/**
 * Report a successful install.
 * @param aMidlet the installed midlet
 * @param updated whether an existing midlet was updated
 */
void installSucceded(MidletEntry aMidlet, boolean updated);

/**
 * Report an install failure
 * @param anException the exception thrown by the install
 */
void installFailed(AmsException anException);

/**
 * Indicates if the UI prompts above can be invoked.
 * @return true if a user interface is present or false if not.
 */
public abstract boolean canShowUI();
}
