/*
 * Windows CE view. Its static initializer sizes the shared view from PlatformSupport's shell
 * client area, and the first use triggers that measurement; it also sets the style to VIEW_PDA.
 * init sets colours, fonts and the title, then listens only for KeyDown on the shell and sends all
 * four arrow keys to the key listener. mapKeyEvent uses e.doit to choose which keys the native
 * control still handles.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ViewCE extends View
{
	static
	{
		WIDTH = PlatformSupport.getShellWidth();
		HEIGHT = PlatformSupport.getShellHeight();
		style = ViewImpl.VIEW_PDA;
	}
	
	public int getHeightCommand ()  
	{
		return 25;
	}

	public void init (Display swtDisplay, Shell shell)  
	{
		super.init(swtDisplay, shell);

        VIEW_TITLE = MidpMsg.getString("MIDP021");
		lcdBounds = new Rectangle(X, Y, WIDTH, HEIGHT);		
		fgColor = new Color (swtDisplay, 0, 0, 0);
		bgColor = new Color (swtDisplay, 255, 255, 255);
		fgSelectColor = new Color (swtDisplay, 255, 255, 255);
		bgSelectColor = new Color (swtDisplay, 0, 0, 255);
		
		// A temporary label supplies the platform default font, and a bold copy of it becomes the
		// label font.
		Label tempLabel = new Label (shell, SWT.NONE);
		defaultFont = tempLabel.getFont();
		tempLabel.dispose();
		FontData fd = defaultFont.getFontData()[0];
		fd.setStyle(SWT.BOLD);
		labelFont = new Font(swtDisplay, fd);
		titleFont = defaultFont;
		
	    shell.setBackground(bgColor);
	    shell.setForeground(fgColor);
		                   
		shell.setText(VIEW_TITLE);
		shell.addListener(SWT.KeyDown, this);
	}		

	public void handleEvent (Event e)  
	{
		switch (e.type) 
		{
			case (SWT.KeyDown) :
				keyPressed(e);
				break;
		}
	}
	
    public void keyPressed (Event e)  
	{
		if (viewKeyListener != null) 
		{
			if (e.keyCode == SWT.ARROW_LEFT)
			{
				viewKeyListener.left();
				// Setting doit to false stops the platform from also acting on an arrow key the
				// listener has handled; with no listener, arrow keys pass through.
				e.doit = false;
			}	
			else if (e.keyCode == SWT.ARROW_RIGHT)
			{
				viewKeyListener.right();
				e.doit = false;
			}	
			else if (e.keyCode == SWT.ARROW_UP)			
			{
				viewKeyListener.up();	
				e.doit = false;
			}	
			else if (e.keyCode == SWT.ARROW_DOWN)
			{
				viewKeyListener.down();
				e.doit = false;
			}	
		}
	}
  
  public void hideCurrent () 
  {
    if (current != null) 
    {
	  // On platforms that do not use a single shell, current's parent is hidden and disposed;
	  // otherwise current is only hidden. current is cleared in both cases.
	  if(!PlatformSupport.hasSingleShell())
	  {	  
        current.getParent().setVisible(false);
        current.getParent().dispose();
	  }	
	  else
        current.setVisible(false);			
      current = null;
    }
  }
 
    public int mapKeyEvent (Event e) 
	{
		// Digits 0 - 9, *, #
		if (e.character >= '0' && e.character <= '9') 
				return e.character;
		else 
		{					
			// Cleared at the start: arrow keys, character 13 and detail values 1-4 all return with
			// doit false, and only the final branch sets it back to true.
			e.doit = false;
			switch (e.keyCode) 
			{
				case SWT.ARROW_LEFT :
					return KEY_LEFT;
				case SWT.ARROW_RIGHT :
					return KEY_RIGHT;
				case SWT.ARROW_UP :
					return KEY_UP;		
				case SWT.ARROW_DOWN :
					return KEY_DOWN;
				default:
					break;	
			}
			
			if (e.character == 13)
			{
				return KEY_FIRE;
			}

			// detail values 1 to 4 map in order to KEY_A through KEY_D.
			switch (e.detail) 
			{
				case (1) :
					return KEY_A;
				case (2) :
					return KEY_B;
				case (3) :
					return KEY_C;
				case (4) :
					return KEY_D;
				default:
					break;	
			}
			
			// For example, '*' returns '*' with doit true, and an unmapped key returns -1, also
			// with doit true.
			e.doit = true;			
			switch (e.character) 
			{
				case ('*') :
					return '*';
				case ('#') :
					return '#';
				default :
					return -1;
			}
		}
	}	
}
