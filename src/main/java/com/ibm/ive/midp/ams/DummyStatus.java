package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.MidpMsg;

/** 
 * 	A dummy MidpStatus option object for use when we launch from command line.
 *	There's no gui and no prompting for password or cert problems, but we
 *	do want to know when a transfer is complete and what the status of the
 * 	transfer is. getInstallMidlet() will return the successfully installed
 *  midlet or null if the install failed.  In that case, getFailureReason() 
 *  will tell you what went wrong.
 */
  class DummyStatus implements MidpStatus {
    /**
     * Both fields start null and are set only by installSucceded and installFailed respectively.
     */
    protected MidletEntry fMidletEntry;
    protected AmsException fFailureException;
    
    public MidletEntry getInstallMidlet(){
       return fMidletEntry;
    }

    public AmsException getFailureReason(){
      return fFailureException;
    }

    public boolean canShowUI(){
      return false;
    }

    public boolean isCancelled() {
        return false;
    }
    public void    postActiveTask(int activity){
    }

    public void    postBytesDownloaded(int numBytes, int totalBytes){
        System.out.println(MidpMsg.getString("Autotester.postBytesDownloaded.download_progress",  //$NON-NLS-1$
                     new Integer(numBytes),new Integer(totalBytes)));
    }

    public String[] promptForUserAndPassword(String realm){
        // Returning null declines every credentials prompt.
        return null;
    }

    public boolean promptForAnswer(MidletEntry midletEntry, int questionID){
        // Every question is answered yes, so installs go ahead without confirmation.
        return true;
    }

    public void    installFailed(AmsException exception){
        fFailureException = exception;
    }

    public void    installSucceded(MidletEntry midletEntry, boolean hadErrors){
        fMidletEntry = midletEntry;
    }
}
