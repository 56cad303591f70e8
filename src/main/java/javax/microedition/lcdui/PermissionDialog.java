/*
 * Shows a PermissionForm modally and returns the chosen option. Callers must be bootstrap code,
 * and the static lock lets only one dialog run at a time. The displayable that was current before,
 * or an empty Form if there was none, is shown again afterwards.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.oti.vm.VM;

class PermissionDialog  {


    static synchronized int open(String message, String[] options, int defaultSelection) {

        if (!VM.callerIsBootstrap())
			throw new SecurityException();  

        PermissionForm dialog = new PermissionForm(message, options, defaultSelection);
        Displayable display = Display.gCurrentDisplay.fPeer.fDisplayable;
        if(display == null) {
        	display = new Form("");
        }
				
		// The UI thread and the serial thread keep dispatching events themselves until the dialog
		// ends. Any other thread waits until the dialog is shown and then blocks on it, restoring
		// its interrupt status afterwards.
		if (Device.gUiThread == Thread.currentThread()) {
			Display.gCurrentDisplay.setCurrent(dialog);
			int msg = Device.allocateMsgStruct();
			while (dialog.fRunning) {
				Device.readAndDispatch(msg);
			}
			Device.disposeMsgStruct(msg);
		} else if (Device.gSerialThread == Thread.currentThread()) {
			Display.gCurrentDisplay.setCurrent(dialog);
			while (dialog.fRunning) {
				Device.readAndDispatch(false);
			}
		} else {
			Display.gCurrentDisplay.setCurrent(dialog);
			while (!dialog._isShown()) {
				Thread.yield();
			}
			synchronized (Display.gCurrentDisplay.fLock) {		
				synchronized (dialog) {
					boolean interrupted = false;
					while (dialog.fRunning) {
						try {
							dialog.wait();
						} catch (InterruptedException e) {
							interrupted = true;
						}
					}
					if (interrupted) {
						Thread.currentThread().interrupt();
					}
				}
			}			
		}


		
        Display.gCurrentDisplay.setCurrent(display);
		return dialog.getSelection();
    }
	
}
