/*
 * Shared constants for command areas: a five-pixel gap, the view's title font, and a full-width
 * strip of HEIGHT_COMMAND pixels along the screen bottom.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;

public interface ICommandComponent {
    static final int HGAP = 5;
    
    static final Font COMMAND_FONT = NativeLcdUIImpl.view.getTitleFont();

    final static Rectangle BOUNDS = 
        new Rectangle(0, NativeLcdUIImpl.HEIGHT - NativeLcdUIImpl.HEIGHT_COMMAND, 
                NativeLcdUIImpl.WIDTH, 
                NativeLcdUIImpl.HEIGHT_COMMAND);

}
