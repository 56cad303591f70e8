package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

/**
 * Instances of this class represent a radio button whose checked state can
 * be queried and set.
 */
public class RadioButtonPeer extends AbstractButtonPeer {


    /**
     * Constructs a new instance of this class given its parent and a style
     * value describing its behavior and appearance.
     * 
     * @param parent
     *            a composite control which will be the parent of the new
     *            instance (cannot be null)
     * @param style
     *            the style of control to construct
     */
    public RadioButtonPeer(ContainerPeer parent, int style) {
        super(parent, style);
    }

    public RadioButtonPeer(ContainerPeer parent) {
        this(parent, 0);
    }


    void createHandle(int index) {
        // The same state bit as PushButtonPeer, set before the handle is created.
        state |= 0x800;
        OS.lock(Device.qApp);
        try {
            
            handle = OS.a1240(parent.handle,null);
            if (handle == 0)
                error(2);

            // Only event and clicked are registered. Unlike PushButtonPeer, no paint callback is
            // hooked.
            OS.a1241(handle, this, new String[] { "event(I)Z",
                    "clicked()V"});

        } finally {
            OS.unlock(Device.qApp, false);
        }
    }

    void destroyWidget() {
        OS.lock(Device.qApp);
        try {
            OS.a1242(handle);
        } finally {
            OS.unlock(Device.qApp, false);
        }
    }

    public void setSelection(boolean selected) {
        checkWidget();
        OS.lock(Device.qApp);
        try {
            OS.a1244(handle,selected);
        } finally {
            OS.unlock(Device.qApp, false);
        }
    }

    public boolean getSelection() {
        checkWidget();
        // The state is read under the lock and returned after unlocking.
        boolean checked = false;
        OS.lock(Device.qApp);
        try {
            checked = OS.a1243(handle);
        } finally {
            OS.unlock(Device.qApp, false);
        }
        return checked;
    }

    void sendAWTEventForClick()
    {
        // A click posts a checkbox item event rather than a button action event.
        sendAWTCheckboxItemEvent();
    }
   
}
