/*
 * Installs, launches and uninstalls a midlet over and over for automated testing, stopping at the
 * first failed launch or failed download. The constructor stores the catalog, launch configuration
 * and debug arguments that runTests uses on every pass. Each pass runs an InstallProcess against a
 * fresh DummyStatus, reads the installed entry back from it, and launches that entry through
 * ProgramLauncher. Whether the launch works or not, the entry is then uninstalled. If the install
 * fails, the status code decides whether to retry or stop.
 */
package com.ibm.ive.midp.ams;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ext.ProgramLauncher;
import com.ibm.oti.vm.VM;

/**
 * The Autotester class downloads, installs and runs midlets for automated testing
 */
public class Autotester {
    protected MidletCatalog fCatalog;
    protected LaunchConfiguration fConfiguartion;
    protected String fDebugArgs;

    public Autotester(MidletCatalog catalog, LaunchConfiguration configuration, String debugArgs) {
        // Construction is refused with a SecurityException unless VM.callerIsBootstrap() reports a
        // bootstrap caller; runTests repeats the same check.
        if (!VM.callerIsBootstrap())
            throw new SecurityException();

        fCatalog = catalog;
        fConfiguartion = configuration;
        fDebugArgs = debugArgs;
    }

    /**
     * runTests repeatedly installs, launches and removes the midlet at urlList
     * until a launch or a download fails
     */
    public void runTests(String urlList) {
        if (!VM.callerIsBootstrap())
            throw new SecurityException();

        boolean done = false;
        while (!done) {
            // download the midlet
            DummyStatus myStatus = new DummyStatus();
            InstallProcess process = new InstallProcess(urlList, 24, myStatus,
                        fCatalog);
            // run() is called directly on this thread, so the install finishes before the status
            // object is read below.
            process.run();
            MidletEntry midletEntry = myStatus.getInstallMidlet();

            // run the midlet
            if (midletEntry != null) { // success
                ProgramLauncher launcher = new ProgramLauncher();
                // A return value of 0 is treated as a failed launch and ends the loop, but the
                // midlet is still uninstalled first.
                if (launcher.launchProgram(fConfiguartion.getProgramName(),
                                            fConfiguartion.getProgramArguments(midletEntry, fDebugArgs),
                                            true) == 0) {
                    System.out.println(MidpMsg.getString("Autotester.runTests.error.midlet_failed_to_launch")); //$NON-NLS-1$
                    done = true;
                }
                // remove the midlet
                try {
                    // Uninstalling after every launch means the next pass installs from urlList
                    // again; an uninstall error is only printed and does not stop the loop.
                    fCatalog.uninstallMidlet(midletEntry);
                } catch (AmsException e) {
                    System.err.println(MidpMsg.getString("Autotester.runTests.error.error_removing_midlet")); //$NON-NLS-1$
                    e.printStackTrace();
                }
            } else { // download failed
                AmsException reason = myStatus.getFailureReason();
                switch (reason.getStatus()) {
                	// The loop does not end here, so the install is retried after the pause, with
                	// no limit on retries.
                	case 11: // server busy
                        System.out.println(MidpMsg.getString("Autotester.runTests.error.server_busy")); //$NON-NLS-1$
                        try {
                        	Thread.sleep(100);  // wait briefly and try again.
                        } catch  (InterruptedException e) {}
                        break;
                    default:
                        System.out.println(MidpMsg.getString("Autotester.runTests.error.error_downloading_midlet")); //$NON-NLS-1$
                        reason.printStackTrace();
                        done=true;
                } 
            }
        }
    }
}
