package com.ibm.ive.midp;

/**
 * Receives the bounds to draw media in, or a request to hide it.
 */
public interface IMediaContainerListener
{
    /**
     * Tell the media container to change the position and size of where media is displayed.
     */
    public void showMedia(int x, int y, int width, int height);
    
    /**
     * Tell the media container to hide the media component.
     */
    public void hideMedia();    
}
