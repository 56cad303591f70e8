/*
 * Makes the title the native window caption instead of drawing it, so the component takes no width
 * or height in the layout. setTitle posts a task to the UI thread that copies the displayable's
 * display-ready title into the window text when it runs.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.OS;

class TitleComponent extends DisplayableComponent
{
    static final int TITLE_MIN_HEIGHT = 0;
    static final int TITLE_TOTAL_V_PADDING = 4; 
    
    TitleComponent( DisplayablePeer displayablePeer )
    {
        super( displayablePeer );
        setTitle( displayablePeer.fDisplayable.fTitle );
    }
    
    int getMinimumWidth()
    {
        return 0;
    }

    int getPreferredWidth()
    {
        return 0;
    }
    
    int getMinimumHeight()
    {
        return TITLE_MIN_HEIGHT;
    }
    
    void setTitle(final String title)
    {
	    Device.asyncExec( new Runnable()
	    {
	        public void run()
	        {
	            OS.SetWindowText(fDisplayablePeer.getWindowHandle(), 
                           fDisplayablePeer.fDisplayable.getDisplayReadyTitle());
	        }
        } );
    }
    
    void paint(Graphics g)
    {
        // the title is shown as the window text
    }
}
