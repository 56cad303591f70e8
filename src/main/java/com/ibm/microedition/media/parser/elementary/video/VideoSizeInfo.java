package com.ibm.microedition.media.parser.elementary.video;

import com.ibm.microedition.media.util.Dimension;

/**
 * This interface provides a mechanism to access video / picture frame size
 * information.
 * 
 */
public interface VideoSizeInfo {

    /**
     * Returns the current dimensions of the video source.
     * 
     * @return A <code>Dimension</code> representing the current dimension of
     *         the video source.
     * @see Dimension
     */
    public Dimension getDimension();
}
