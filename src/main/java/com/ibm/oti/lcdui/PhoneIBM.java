/*
 * Sets up an emulated phone skin. The static block fixes the screen geometry and picks font name
 * and sizes for the SWT platform. init fills EmulatedView's shared key rectangles, which are
 * measured in skin-image pixels, and sets the colors, fonts and multi-tap character sets. It then
 * loads the skin image and sizes the shell to fit it. init calls super.init before overwriting
 * these shared values.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PhoneIBM extends EmulatedView {

	public static int smallFontSize = 10;

	public static int largeFontSize = 11;

	public static String fontName = "lucida";

	static {
		// X, Y are the coordinates of the upper-left corner of display
		View.X = 34;
		View.Y = 96;
		// WIDTH and HEIGHT are width and height of the display
		View.WIDTH = 190;
		View.HEIGHT = 190;

		// SWT.getPlatform names the window system. On win32 only the font name changes, on motif
		// only the sizes grow to 12 and 14, and elsewhere "lucida" at 10 and 11 stays.
		String platform = SWT.getPlatform();
		if ("win32".equals(platform)) { //$NON-NLS-1$
			fontName = "Lucida Console"; //$NON-NLS-1$
		} else if ("motif".equals(platform)) { //$NON-NLS-1$
			smallFontSize = 12;
			largeFontSize = 14;
		}
	}

	public void init(Display display, Shell shell) {
		super.init(display, shell);
		skinImage = "/com/ibm/oti/lcdui/phoneIBM.png"; //$NON-NLS-1$
		// Built from the static values, the screen spans x 34 to 223 and y 96 to 285 on the skin.
		View.lcdBounds = new Rectangle(View.X, View.Y, View.WIDTH, View.HEIGHT);
		// The keypad is a grid of 3 columns and 4 rows of 62 by 36 cells. For example, key5 sits
		// in column x2 and row y2, covering (100,455) to (162,491).
		int w = 62;
		int h = 36;
		int x1 = 23;
		int x2 = 100;
		int x3 = 176;
		int y1 = 409;
		int y2 = 455;
		int y3 = 500;
		int y4 = 546;
		EmulatedView.key1 = new Rectangle(x1, y1, w, h);
		EmulatedView.key2 = new Rectangle(x2, y1, w, h);
		EmulatedView.key3 = new Rectangle(x3, y1, w, h);
		EmulatedView.key4 = new Rectangle(x1, y2, w, h);
		EmulatedView.key5 = new Rectangle(x2, y2, w, h);
		EmulatedView.key6 = new Rectangle(x3, y2, w, h);
		EmulatedView.key7 = new Rectangle(x1, y3, w, h);
		EmulatedView.key8 = new Rectangle(x2, y3, w, h);
		EmulatedView.key9 = new Rectangle(x3, y3, w, h);
		EmulatedView.keyStar = new Rectangle(x1, y4, w, h);
		EmulatedView.key0 = new Rectangle(x2, y4, w, h);
		EmulatedView.keyPound = new Rectangle(x3, y4, w, h);

		// The navigation, call, clear and soft keys are irregular, so each rectangle is placed on
		// its own.
		EmulatedView.keyLeft = new Rectangle(87, 327, 25, 27);
		EmulatedView.keyRight = new Rectangle(137, 328, 25, 27);
		EmulatedView.keyUp = new Rectangle(113, 302, 25, 28);
		EmulatedView.keyDown = new Rectangle(113, 354, 25, 27);
		EmulatedView.keyOn = new Rectangle(26, 353, 62, 35);
		EmulatedView.keyOff = new Rectangle(162, 349, 64, 38);
		EmulatedView.keyClear = new Rectangle(115, 333, 21, 18);
		EmulatedView.keyMenuLeft = new Rectangle(25, 296, 59, 31);
		EmulatedView.keyMenuRight = new Rectangle(164, 296, 59, 31);

		fgColor = new Color(display, 0, 0, 0);
		bgColor = new Color(display, 229, 239, 255);
		fgSelectColor = new Color(display, 0, 0, 255);
		bgSelectColor = new Color(display, 255, 255, 255);

		// A throwaway label yields the platform's default font. labelFont is created before the
		// height change, so only titleFont is 2 points taller, and both are bold.
		Label dummyLabel = new Label(shell, SWT.NONE);
		defaultFont = dummyLabel.getFont();
		dummyLabel.dispose();
		FontData fd = defaultFont.getFontData()[0];
		fd.setStyle(SWT.BOLD);
		labelFont = new Font(display, fd);
		fd.setHeight(fd.getHeight() + 2);
		titleFont = new Font(display, fd);

		shell.setBackground(bgColor);
		shell.setForeground(fgColor);

		// Entry n holds the multi-tap cycle for digit key n, with the digit itself last; entry 10
		// belongs to the star key and entry 11 to the pound key.
		View.characters[0] = new char[] { ' ', '0' };
		View.characters[1] = new char[] { '.', ',', '-', '?', '!', '&', '1' };
		View.characters[2] = new char[] { 'a', 'b', 'c', '2' };
		View.characters[3] = new char[] { 'd', 'e', 'f', '3' };
		View.characters[4] = new char[] { 'g', 'h', 'i', '4' };
		View.characters[5] = new char[] { 'j', 'k', 'l', '5' };
		View.characters[6] = new char[] { 'm', 'n', 'o', '6' };
		View.characters[7] = new char[] { 'p', 'q', 'r', 's', '7' };
		View.characters[8] = new char[] { 't', 'u', 'v', '8' };
		View.characters[9] = new char[] { 'w', 'x', 'y', 'z', '9' };
		View.characters[10] = new char[] { '*', '+' };
		View.characters[11] = new char[] { '#' };

		// Load skin image
		phoneImage = View.getImage(skinImage);

		Rectangle bounds = shell.getBounds();
		// This runs after phoneImage is loaded because its size drives the shell size, while the
		// shell keeps its current position.
		shell.setBounds(bounds.x, bounds.y, phoneImage.getBounds().width + 5,
				phoneImage.getBounds().height + 25);
		shell.setText(VIEW_TITLE);
	}

}
