/*
 * Builds a form that shows a message, an exclusive choice list preset to a default index, and an
 * OK command. Pressing OK clears fRunning and wakes every thread waiting on the displayable's
 * monitor; getSelection then reports the chosen index.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.MidpMsg;

class PermissionForm extends Form {
			
	ChoiceGroup fChoice;
	
	boolean fRunning;
	
	PermissionForm(String msg, String[] choices, int defChoice) {
		super("");
		append(msg);
		fChoice = new ChoiceGroup(null, Choice.EXCLUSIVE, choices, null);
		fChoice.fChoice.setSelectedIndex(defChoice, true);
		append(fChoice);
		_addCommand(new Command(MidpMsg.getString("Common.Ok"), Command.SCREEN, 1));
		// The listener notifies on the displayable it is given, so a waiter must synchronize on
		// that same object to be woken.
		fCommandListener = new CommandListener() {
			public void commandAction(Command command, Displayable d) {
				fRunning = false;
				synchronized (d) {
					d.notifyAll();
				}
			}
		};
		fRunning = true;
	}
	
	int getSelection() {
		return fChoice.fChoice.fSelectedIndex;
	}
		
}
