package com.ibm.ive.midp;

/**
 * Adds registration of listeners that are told where on the display media should appear.
 */
public interface IMediaCanvasAccessor extends IMediaAccessor
{

    /*
     * Add a media container listener, which is used to inform the media.Canvas object
     * of the bounds of the location on the display that the media should be drawn to.
     */
    public void addListener(IMediaContainerListener iMediaContainerListener);

    /*
     * Remove a media container listener, which is used to inform the media.Canvas object
     * of the bounds of the location on the display that the media should be drawn to.
     */
    public void removeListener(IMediaContainerListener iMediaContainerListener);

}
