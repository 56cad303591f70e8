/*
 * A launcher MIDlet that shows the suite's MIDlet names, with optional icons, in an implicit List.
 * Choosing an entry passes its index to the app manager, and Exit destroys the launcher. The
 * constructor and commandAction throw SecurityException unless VM.callerIsBootstrap() reports a
 * bootstrap caller. The constructor also needs MIDletManager to already hold an accessor for this
 * instance; otherwise getAccessor returns null and setId throws NullPointerException.
 */
package com.ibm.ive.midp;

import com.ibm.oti.vm.VM;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The MIDlet suite MIDlet. It lists the MIDlets of the suite and
 * launches the selected one.
 *
 */
public class MIDletSuite extends MIDlet implements CommandListener {
    /**
     * The AppManager that is responsible for the all of the suite MIDlets.
     */
    private IAppManager fAppManager;
    /**
     * The list of MIDlets.
     */
    private List fMIDletList;
    
    /**
     * The exit command.
     */
    private Command fExit;

    /**
     * Constructs the MIDlet
     * @param appManager the AppManager.
     */
    public MIDletSuite(IAppManager appManager) {
        if (!VM.callerIsBootstrap()) {
            throw new SecurityException();
        }
        
        fAppManager = appManager;
        fMIDletList = new List("MIDletSuite", List.IMPLICIT);
        String [] midletNames = fAppManager.getMIDletNames();
        String [] iconNames = fAppManager.getMIDletIconNames();

        for(int i = 0; i < midletNames.length; i++) {
            Image icon = null;
            // iconNames is read at each name's index, so it must be at least as long as
            // midletNames. A null name or an image that fails to load (the IOException is
            // swallowed) leaves that entry without an icon.
            if (iconNames[i] != null) {
                try {
                    icon = Image.createImage(iconNames[i]);
                } catch(IOException e) {
                }
            }
            fMIDletList.append(midletNames[i], icon);
        }
        
        // Preselecting the first entry gives getSelectedIndex a valid value. With no names,
        // nothing is selected.
        if (midletNames.length > 0) {
            fMIDletList.setSelectedIndex(0, true);
        }
        
        fMIDletList.setCommandListener(this);
        
        fExit = new Command(MidpMsg.getString("Displayable.ExitCommand"), Command.SCREEN, 1); //$NON-NLS-1$
        fMIDletList.addCommand(fExit);
        // The launcher's id is the MIDlet count, one past the highest index launch can pass; for
        // three MIDlets the list indices are 0 to 2 and the id is 3.
        MIDletManager.getAccessor(this).setId(midletNames.length);

    }
    /**
     * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
     */
    protected void destroyApp(boolean arg0) throws MIDletStateChangeException {
    }

    /**
     * @see javax.microedition.midlet.MIDlet#pauseApp()
     */
    protected void pauseApp() {
    }

    /**
     * @see javax.microedition.midlet.MIDlet#startApp()
     */
    protected void startApp() throws MIDletStateChangeException {
        // Every start, including a resume, shows the list again.
        Display.getDisplay(this).setCurrent(fMIDletList);
    }

    /**
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public void commandAction(Command command, Displayable displayable) {
        if (!com.ibm.oti.vm.VM.callerIsBootstrap()) throw new SecurityException();
        // An implicit List reports a user's choice as List.SELECT_COMMAND.
        if (command == List.SELECT_COMMAND) {
            launch();
        } else if (command == fExit) {
            notifyDestroyed();
        }

    }

    /**
     * Handles the select command.
     */
    private void launch() {
        // Items were appended in midletNames order, so the list index is the same as the app
        // manager's MIDlet index.
        fAppManager.launch(fMIDletList.getSelectedIndex());
    }
}
