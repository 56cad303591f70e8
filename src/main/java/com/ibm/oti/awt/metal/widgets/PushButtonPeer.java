package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

/**
 * Instances of this class represent a push button that issues an action
 * event when clicked.
 */
public class PushButtonPeer extends AbstractButtonPeer {
    /**
     * Constructs a new instance of this class given its parent and a style
     * value describing its behavior and appearance.
     * 
     * @param parent
     *            a composite control which will be the parent of the new
     *            instance (cannot be null)
     * @param style
     *            the style of control to construct
     * 
     */
    public PushButtonPeer(ContainerPeer parent, int style) {
        super(parent, style);
    }

    public PushButtonPeer(ContainerPeer parent) {
        this(parent, 0);
    }

    // Color role used for the background
    int getBackgroundColorRole(){
        return 1;
    }

    // Color role used for the foreground
    int getForegroundColorRole(){
        return 8;
    }
    
    /**
     * Paint events are not handled here.
     */
    boolean paintEvent(int eventPtr) {
        return false;
    }
    
    // Skips a single paint while blockPaints is set
    void voidPaintEvent(int eventPtr){
        // blockPaints suppresses exactly one paint. The flag is cleared, so the next paint reaches
        // the superclass.
        if(blockPaints){
            blockPaints = false;
            return;
        }
        super.voidPaintEvent(eventPtr);
    }

    void createHandle(int index) {
        // The state bit is set before the native handle exists, as in RadioButtonPeer.
        state |= 0x800;
        OS.lock(Device.qApp);
        try {
            handle = OS.a1236(parent.handle, null);
            if (handle == 0)
                error(2);
            // These signatures must match event, clicked and voidPaintEvent. voidPaintEvent is the
            // override above that honours blockPaints.
            OS.a1237(handle, this, new String[] { "event(I)Z",
                        "clicked()V", "voidPaintEvent(I)V"});
            OS.a1239(handle, false);
        } finally {
            OS.unlock(Device.qApp, false);
        }
    }

    /**
     * Push buttons have no selection state, so this always returns
     * <code>false</code>.
     * 
     * @return <code>false</code>
     */
    public boolean getSelection() {
        checkWidget();
        return false;
    }

    void destroyWidget() {
        OS.lock(Device.qApp);
        try {
            OS.a1238(handle);
        } finally {
            OS.unlock(Device.qApp, false);
        }
    }

    void sendAWTEventForClick() {
        // Buttons without attached data post no action event.
        if (getData() == null)
            return;
        IEventPoster e = Util.getEventPoster();
        e.postButtonActionEvent(getData());
    }
}
