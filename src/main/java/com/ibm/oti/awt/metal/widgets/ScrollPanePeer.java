/*
 * Container peer for scroll panes that turns on repair of damaged painting areas and reports a
 * border width of zero.
 */
package com.ibm.oti.awt.metal.widgets;

public class ScrollPanePeer extends ContainerPeer {
    public ScrollPanePeer(ContainerPeer parent, int style) {
        super(parent, style);
    }

    @Override
    boolean shouldFixDamagedPaintingAreas() {
        return true;
    }

    @Override
    public int getBorderWidth() {
        return 0;
    }

}
