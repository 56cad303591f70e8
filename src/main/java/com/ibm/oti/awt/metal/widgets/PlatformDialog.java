package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.AWTPeer;

/**
 * <p>
 * This class is the abstract superclass of the platform specific dialog
 * implementations.
 * </p>
 * 
 */
public abstract class PlatformDialog {

    int style;

    WindowPeer parent;

    String title;

    /**
     * Constructs a new instance of this class given only its parent.
     * 
     * @param parent
     *            a window which will be the parent of the new instance (cannot
     *            be null, disposed, or accessed from another thread)
     */
    public PlatformDialog(WindowPeer parent) {
        this(parent, 0);
    }

    /**
     * Constructs a new instance of this class given its parent and a style
     * value describing its behavior and appearance.
     * 
     * @param peerParent
     *            a window which will be the parent of the new instance (cannot
     *            be null, disposed, or accessed from another thread)
     * @param style
     *            the style of dialog to construct
     */
    public PlatformDialog(WindowPeer peerParent, int style) {
        // Validation runs before any field is assigned. Null is tested first because the thread
        // and disposal checks call methods on parent.
        checkParent(peerParent);
        this.parent = peerParent;
        this.style = style;
        // The title starts as an empty string, not null. setTitle also rejects null.
        this.title = ""; //$NON-NLS-1$
    }

    void checkParent(WindowPeer parent) {
        if (parent == null)
            error(4);
        if (!parent.isValidThread())
            error(22);
        if (parent.isDisposed())
            error(5);
    }

    /**
     * Every dialog error code goes through AWTPeer.error.
     */
    void error(int code) {
        AWTPeer.error(code);
    }

    /**
     * Returns the receiver's parent.
     * 
     * @return the parent
     */
    public WindowPeer getParent() {
        return parent;
    }

    /**
     * Returns the receiver's style information.
     * 
     * @return the style bits
     */
    public int getStyle() {
        return style;
    }

    /**
     * Returns the receiver's title, which is the string that will be displayed
     * in the receiver's title bar if the shell has a border and title bar.
     * 
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the receiver's title, which is the string that will be displayed in
     * the receiver's title bar if the shell has a border and title bar.
     * 
     * @param string
     *            the new title (cannot be null)
     */
    public void setTitle(String string) {
        if (string == null)
            error(4);
        this.title = string;
    }

}
