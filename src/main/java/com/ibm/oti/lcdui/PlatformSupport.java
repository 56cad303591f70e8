/*
 * Works out the SWT platform once and answers layout questions from it. getPlatform caches a
 * platform code in PLATFORM, and each size getter calls queryValues on first use, which fills the
 * shell, form and border sizes together. queryValues measures a throwaway shell and, outside
 * PalmOS and Windows CE, the view returned by getView. getView creates and caches the single
 * ViewImpl chosen by platform. Everything branches on getPlatform, so the platform code is settled
 * before any size is measured.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PlatformSupport
{
  /**
   * -1 means not yet measured; one queryValues call replaces this and the other three size fields
   * together.
   */
  static int shellWidth = -1;
  public static int PLATFORM = 0;
  public static int PALMOS = 1;
  public static int WINDOWS = 2;
  public static int WINDOWS_CE = 3;
  public static int MOTIF = 4;
  static int shellHeight = -1;
  static int formWidth = -1;
  static int borderWidth = -1;
  public static boolean noThreadCheck = false;
  static ViewImpl view;

	public static boolean getInvertHighlight () 
	{
		return getPlatform() == PALMOS;
	}
	
	public static int getPlatform()
	{
		// 0 marks the platform as not yet detected. A platform name matching none of the three
		// tests, for example "gtk", ends up as WINDOWS.
		if (PLATFORM == 0)
		{
			String platform = SWT.getPlatform();
			if (platform.indexOf("PalmOS") >= 0)
			{
				PLATFORM = PALMOS;
				noThreadCheck = true;
			}
			else if (platform.indexOf("win") >= 0)
			{
				String osname = System.getProperty("os.name");
				// indexOf must be greater than 0, so "CE" only counts when it appears after the
				// first character of os.name.
				if (osname.indexOf("CE") > 0)
					PLATFORM = WINDOWS_CE;
				else
					PLATFORM = WINDOWS;
			}
			else if (platform.indexOf("motif") >= 0)
			{
				PLATFORM = MOTIF;
			}				
			else
			{
				PLATFORM = WINDOWS; // Default
			}
		}
		return PLATFORM;		
	}

	public static int getFormWidth ()
	{
		if (formWidth == -1)
			queryValues();
		return formWidth;	
	}
	
	public static int getBorderWidth ()
	{
		if (borderWidth == -1)
			queryValues();
		return borderWidth;
	}
	
	public static boolean hasSingleShell ()
	{
		if (getPlatform() == PALMOS || getPlatform() == WINDOWS_CE)
			return false;

		return true;			
	}			
	
	public static int getShellHeight ()
	{
    	if (shellHeight == -1)
			queryValues();
		return shellHeight;	
	}

	public static int getShellWidth()
	{
		if (shellWidth == -1)
			queryValues();
		return shellWidth;
	}

	public static int getShellStyle ()
	{
		if (getPlatform() == WINDOWS_CE)
			return SWT.NONE;
		else
			return 224;
	}
	
	public static ViewImpl getView ()
	{
		if (view != null)
			return view;

		String className;
		if (getPlatform() == PALMOS)
			className = "com.ibm.oti.lcdui.ViewPalm";
		else if (getPlatform() == WINDOWS_CE)
			className = "com.ibm.oti.lcdui.ViewCE";
		else
			className = "com.ibm.oti.lcdui.PhoneIBM";
						
		// If creating the instance fails, the error is printed and null is returned; view stays
		// null, so the next call tries again.
		try
		{
			view = (ViewImpl)Class.forName(className).newInstance();
		}
		catch (Exception e)
		{
			System.err.println("Exception while initializing " + className + "\n" + e);
			e.printStackTrace();
		}
		return view;		
	}
	
	static void queryValues ()
	{
		// On Motif the shell is opened before its client area is queried
		Shell s = new Shell (NativeLcdUIImpl.getSwtDisplay(), 32);
		if (getPlatform() == MOTIF)
			s.open();
		// Every platform takes its shell size from this probe shell's client area, except Windows
		// CE, which measures again below.
		Rectangle bounds = s.getClientArea();
		shellWidth = bounds.width;
		shellHeight = bounds.height;
		
		if (getPlatform() == PALMOS) 
		{
			Composite composite = new Composite(s, 512);
			composite.setBounds(0, 0, shellWidth, shellHeight);
			formWidth = composite.getClientArea().width;
			borderWidth = 0;
		}
		else if (getPlatform() == WINDOWS_CE)
		{
			// Windows CE measures a second shell created with no display and overwrites the width
			// and height with that shell's client area.
			Shell tempShell = new Shell ((Display)null);
			bounds = tempShell.getClientArea();
			shellWidth = bounds.width;
			shellHeight = bounds.height;			
			Composite composite = new Composite(tempShell, 512);
			composite.setBounds(0, 0, shellWidth, shellHeight);
			Rectangle clientArea = composite.getClientArea();
			borderWidth = 0;
			formWidth = clientArea.width;
			tempShell.dispose();
		}
		else
		{
			ViewImpl v = getView();			
			int viewHeight = v.getHeight();
			Composite composite = new Composite(s, 512);
			composite.setBounds(0, 0, v.getWidth(), viewHeight);
			Rectangle clientArea = composite.getClientArea();	
			// The border is half the height lost to the composite's trim. For example, a view 200
			// high whose client area is 196 gives a border of 2, and a client width of 176 then
			// gives a form width of 176 - 2*4 = 168.
			borderWidth = (viewHeight - clientArea.height) / 2;
			formWidth = clientArea.width - borderWidth * 4;
		}
		
		s.dispose();			
	}	
}
