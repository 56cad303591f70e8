package com.ibm.ive.midp;

import javax.microedition.lcdui.Graphics;

/**
 * Supplies the Graphics that media drawing paints into.
 */
public interface IMediaAccessor 
{

    /**
     * Retrieve the graphics object that the MediaCanvas object can use to paint to.
     */
    public Graphics getGraphics();
    
}
