/*
 * Base for platform views, mapping between SWT events, logical key codes and MIDP Canvas game
 * actions. mapKeyEvent turns an SWT key event into a logical code, getGameAction and getKeyCode
 * translate between logical codes and game actions, and getKey and getKeyName turn codes into
 * text. The screen geometry (X, Y, WIDTH, HEIGHT, lcdBounds) is static and shared by every view,
 * and subclasses fill it in their static initializer and in init. Registered listeners receive key
 * callbacks from keyPressed, which handleEvent reaches for each KeyDown event.
 */
package com.ibm.oti.lcdui;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public abstract class View implements ViewImpl, Listener
{
    protected Color fgColor;
	protected Color bgColor;
	protected Color fgSelectColor;
	protected Color bgSelectColor;
	protected Font defaultFont;
	protected Font labelFont;
	protected Font titleFont;
	protected static Rectangle lcdBounds;
    static int X = 0;
    static int Y = 0;
    static int WIDTH = 0;
    static int HEIGHT = 0;
	/**
	 * Letters for each keypad key: rows 0-9 belong to the digit keys, row 10 to '*' and row 11 to
	 * '#'. The rows start as null, so ALPHA_MODE needs the row for a key filled before it is used.
	 */
	protected static char[][] characters = new char[12][];
    public static int style;
    public String VIEW_TITLE;   
    protected Display swtDisplay;
	protected Shell shell;
    protected static Composite current;
	protected Canvas canvas;
	protected ViewCommandListener viewCommandListener;
	protected ViewKeyListener viewKeyListener;
	protected ViewRawKeyListener viewRawKeyListener;
	protected ViewRawKeyListener keyPadListener;

    // Key codes
	protected static final int KEY_A = 121;
	protected static final int KEY_B = 122;
	protected static final int KEY_C = 123;
	protected static final int KEY_D = 124;
	protected static final int KEY_FIRE = 125;

	public View () 
	{	
        // init can be overridden and runs from this constructor, so a subclass override runs
        // before that subclass's own field initializers.
        init(NativeLcdUIImpl.getSwtDisplay(), NativeLcdUIImpl.getShell());
	}

	public void init (Display swtDisplay, Shell shell) 
	{
		this.swtDisplay = swtDisplay;
	    this.shell = shell;
	}

	public boolean displaysTitle ()
	{	
		return true;
	}

	public Color getFgColor () 
	{
		return fgColor;
	}

    public Color getBgColor () 
	{
		return bgColor;
	}

    public Color getFgSelectColor () 
	{
		return fgSelectColor;
	}

    public Color getBgSelectColor () 
	{
		return bgSelectColor;
	}
    
    public int getX () 
	{
		return X;
	}

    public int getY () 
	{
		return Y;
	}

    public int getWidth () 
	{
		return WIDTH;
	}

    public int getHeight () 
	{
		return HEIGHT;
	}

    public int getHeightCommand () 
	{
		return 20;
	}
	
	public Font getDefaultFont ()
	{
		return defaultFont;
	}

	public Font getLabelFont ()
	{
		return labelFont;
	}

	public int getStyle ()
	{
		return style;
	}

    public Font getTitleFont ()
	{
		return titleFont;
	}

    public String getViewTitle ()
	{
		return VIEW_TITLE;
	}

	/**
	 * Uses the static lcdBounds, so a subclass init must set it before this method or setLcd is
	 * called.
	 */
	public boolean isWithinScreen (Event e)
	{
		return lcdBounds.contains(e.x, e.y);
	}
	
	public void setLcd (Composite c)  
	{
	  current = c;
	  current.setBounds(lcdBounds.x, lcdBounds.y, lcdBounds.width, lcdBounds.height);
	}
	
	public void setCanvas (Canvas c, ViewRawKeyListener l)  
	{
	  canvas = c;
	  keyPadListener = l;
	}	
	
    /**
     * KEY_CLEAR and KEY_FIRE both map to FIRE, and the menu keys share GAME_A and GAME_B with
     * KEY_A and KEY_B.
     */
    public int getGameAction (int keyCode) 
	{
		switch (keyCode) 
		{
			case KEY_LEFT :
				return Canvas.LEFT;

			case KEY_RIGHT :
				return Canvas.RIGHT;

			case KEY_UP :
				return Canvas.UP;

			case KEY_DOWN :
				return Canvas.DOWN;

			case KEY_CLEAR :
				return Canvas.FIRE;

			case KEY_MENU_LEFT :
				return Canvas.GAME_A;

			case KEY_MENU_RIGHT :
				return Canvas.GAME_B;

			case KEY_A :
				return Canvas.GAME_A;

			case KEY_B :
				return Canvas.GAME_B;

			case KEY_C :
				return Canvas.GAME_C;

			case KEY_D :
				return Canvas.GAME_D;

			case KEY_FIRE :
				return Canvas.FIRE;

			default :
				return 0; //not bound
		}
	}

	/**
	 * Picks one code per action: FIRE gives KEY_CLEAR, and GAME_A and GAME_B give the menu keys.
	 * So getKeyCode(getGameAction(KEY_A)) returns KEY_MENU_LEFT, not KEY_A.
	 */
	public int getKeyCode (int gameAction) 
	{
		switch (gameAction) 
		{
			case Canvas.UP :
				return KEY_UP;

			case Canvas.LEFT :
				return KEY_LEFT;

			case Canvas.RIGHT :
				return KEY_RIGHT;

			case Canvas.DOWN :
				return KEY_DOWN;

			case Canvas.FIRE :
				return KEY_CLEAR;

			case Canvas.GAME_A :
				return KEY_MENU_LEFT;

			case Canvas.GAME_B :
				return KEY_MENU_RIGHT;

			case Canvas.GAME_C :
				return KEY_C;

			case Canvas.GAME_D :
				return KEY_D;

			default :
				return 0; //not bound
		}
	}

	/**
	 * Any code not listed, such as KEY_CLEAR or a menu key, throws IllegalArgumentException.
	 */
	public String getKeyName (int keyCode) 
	{
		switch (keyCode) 
        {
			case '#' :
				return "#";

			case '*' :
				return "*";

			case '0' :
			case '1' :
			case '2' :
			case '3' :
			case '4' :
			case '5' :
			case '6' :
			case '7' :
			case '8' :
			case '9' :
				return String.valueOf((char) keyCode);

			case KEY_A :
				return "A";

			case KEY_B :
				return "B";

			case KEY_C :
				return "C";

			case KEY_D :
				return "D";

			case KEY_FIRE :
				return MidpMsg.getString("MIDP015");

            case KEY_LEFT :
				return MidpMsg.getString("MIDP011");

			case KEY_UP :
				return MidpMsg.getString("MIDP013");

			case KEY_RIGHT :
				return MidpMsg.getString("MIDP012");

			case KEY_DOWN :
				return MidpMsg.getString("MIDP014");

	        default :
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Each setter returns the listener it replaced, so the caller can put it back later.
	 */
	public ViewCommandListener setViewCommandListener (ViewCommandListener l) 
	{
		ViewCommandListener old = viewCommandListener;
		viewCommandListener = l;
		return old;
	}

	public ViewKeyListener setViewKeyListener (ViewKeyListener l) 
	{
		ViewKeyListener old = viewKeyListener;	
		viewKeyListener = l;
		return old;
	}

	public ViewRawKeyListener setViewRawKeyListener (ViewRawKeyListener l) 
	{
		ViewRawKeyListener old = viewRawKeyListener;
		viewRawKeyListener = l;
		return old;
	}

	public boolean isPrintable (int key) 
	{
		if (key >= '0' && key <= '9')
			return true;
		else if (key == '*' || key == '#')
			return true;
		else
			return false;
	}

	public char getKey (int code, int index, int mode) 
	{
		// Only digits, '*' and '#' are accepted.
		if (!isPrintable(code))
			throw new Error("Should not use getKey on non-printable codes");
		if (mode == ViewImpl.ALPHA_MODE) 
		{
			int index1;
			if (code == '*')
				index1 = 10;
			else if (code == '#')
				index1 = 11;
			else
				index1 = code - '0';
			// Repeated presses cycle through the row. For example, a row of length 4 with index 5
			// gives 5 % 4 = 1, the row's second letter.
			int index2 = index % characters[index1].length;
			return characters[index1][index2];
		} 
        else 
		{
			// In every other mode a digit returns itself, '*' becomes '+' and '#' becomes '-'.
			if (code >= '0' && code <= '9') 
			{
				int i = code - '0';
				return (char) ((char) i + '0');
			} 
			else if (code == '*')
				return '+';
			else if (code == '#')
				return '-';
			else
				return ' ';
		}
	}

	/**
	 * The character is checked before the key code. Digits return their character code, space
	 * returns KEY_FIRE, and A-D in either case return KEY_A-KEY_D. Arrow keys are checked only
	 * when the character matched none of these, and anything else returns -1.
	 */
	public int mapKeyEvent (Event e) 
	{
		// Digits 0 - 9
		if (e.character >= '0' && e.character <= '9') 
				return e.character;
		else 
		{
			switch (e.character) 
			{
				case (' ') :
					return KEY_FIRE;

				case ('A') :
				case ('a') :
					return KEY_A;

				case ('B') :
				case ('b') :
					return KEY_B;

				case ('C') :
				case ('c') :
					return KEY_C;

				case ('D') :
				case ('d') :
					return KEY_D;

				default :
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

						default :
							return -1;
					}
			}
		}
	}
	
    //mouse listeners
    public void mouseUp (Event e)
	{
    }

    public void mouseDown (Event e)
    {	
	}

    public void mouseDoubleClick (Event e)
    {	
	}
	
	/**
	 * Forwards only up and down; left and right are ignored here.
	 */
	public void keyPressed (Event e) 
	{
		if (viewKeyListener != null) 
		{
			if (e.keyCode == SWT.ARROW_UP)
				viewKeyListener.up();
			else if (e.keyCode == SWT.ARROW_DOWN)
				viewKeyListener.down();
        }
	}
	
	/**
	 * Paint events call paintControl, and Close disposes the shell.
	 */
	public void handleEvent (Event e)  
	{
		switch (e.type) 
		{
			case (SWT.KeyDown) :
				keyPressed(e);
				break;
			case (SWT.MouseDown) :
				mouseDown(e);
				return;
			case (SWT.MouseUp) :
				mouseUp(e);
				return;
			case (SWT.Paint) :
				paintControl(e);
				break;
			case (SWT.Close) :
				shell.dispose();
    			break;
		}

	}

	public void paintControl(Event e) 
	{
	}
	
	/**
	 * Loads an image resource relative to this class; the finally block closes the stream whether
	 * or not creating the Image throws.
	 */
	public static Image getImage (String name)
	{
		InputStream in = View.class.getResourceAsStream(name);
		try
		{
			return new Image(NativeLcdUIImpl.getSwtDisplay(), in);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
	
	public abstract void hideCurrent();

	public boolean hasPickList()
	{
		return false;
	}
}
