package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/**
 * A highlightable composite made of a native button followed by an image and
 * a wrapping text label.
 */
public class CButton extends Highlightable implements Listener {

	private int INDENT = 3;
	private int hIndent = INDENT;
	private int vIndent = INDENT;
	
	/* SWT Native Components */
	private Button button;		// the button
	private Label image;
	private Label text;

	/**
	 * Creates the button, image and text parts. Radio buttons report their
	 * selection events to the parent, and key events of the button always go
	 * to the parent.
	 * 
	 * @param parent
	 *            the parent composite, also acting as listener.
	 * @param style
	 *            the style of the native button.
	 */
	public CButton(Composite parent, int style) { 
		// The composite gets no style of its own, and the style goes to the native button. The
		// parent must implement both ViewKeyListener and Listener, because both this constructor
		// and Highlightable cast it.
		super(parent, 0);
		button = new Button(this, style);
		image = new Label(this, 0);
		text = new Label(this, SWT.WRAP);
		// With inverted highlighting, a click on any of the three parts reaches handleEvent, which
		// asks the parent to highlight this item.
		if (InvertHighlight) {
			button.addListener(SWT.MouseDown, this);
			image.addListener(SWT.MouseDown, this);
			text.addListener(SWT.MouseDown, this);
		}
		// Only an exact SWT.RADIO style matches. A radio style combined with other bits does not
		// forward selections.
		if (style == SWT.RADIO){
			button.addListener(SWT.Selection, (Listener)parent);
		}
		button.addListener(SWT.KeyDown, (Listener)parent);
	}
		
	/**
	 * The image is sized in the width left after the button, and the text in the width left after
	 * the image only. The width returned is wHint itself. The height is the tallest part plus
	 * vIndent above and below, so parts 12, 16 and 14 high give 22.
	 */
	public Point computeSize(int wHint, int hHint, boolean changed) {
		Point buttonSize = button.computeSize(wHint, hHint, changed);
		Point imageSize = image.computeSize(wHint - buttonSize.x, hHint, changed);
		Point textSize = text.computeSize(wHint - imageSize.x, hHint, changed);
		int maxY = Math.max(Math.max(buttonSize.y, textSize.y), imageSize.y);
		return new Point(wHint, maxY + vIndent * 2);
	}

	public void setText(String newText){
		text.setText(newText);
	}
	
	public void setImage(Image anImage){
		image.setImage(anImage);
	}
	
	/**
	 * Lays the parts out left to right with an hIndent gap after the button and after the image.
	 * The image is centred vertically. A 13 wide button and a 16 wide image put the image at x 16
	 * and the text at x 35.
	 */
	public Point computeInnerBounds(int wHint, int hHint){
		/* Compute the preferred size for the button */
		Point buttonSize = button.computeSize(-1, hHint, true);
		/* Compute the preferred size for the image */
		Point imageSize = image.computeSize(-1, hHint, true);
		/* Compute the preferred size for the text */
		Point textSize = text.computeSize(wHint - imageSize.x - buttonSize.x, hHint, true);
		
		int maxY = Math.max(Math.max(buttonSize.y, textSize.y), imageSize.y);
		int px = 0;
		/* Button */		
		button.setBounds(  px, 0, buttonSize.x, maxY);
		px += buttonSize.x + hIndent;
		/* Image */
		image.setBounds(   px, (maxY - imageSize.y)/2, imageSize.x, maxY);
		px += imageSize.x + hIndent;
		/* Text */
		text.setBounds(    px, 0, textSize.x, maxY);
		return new Point(px + textSize.x, maxY + vIndent * 2);
	}
	public String getText(){
		return text.getText();
	}
	public Image getImage(){
		return image.getImage();
	}

	public void handleEvent(Event e){
		if(e.type == SWT.MouseDown){
			choiceParent.highlightItem(this);
		}
	}
	
	public void setBackground(Color bgColor){
		super.setBackground(bgColor);
		text.setBackground(bgColor);
		image.setBackground(bgColor);
		button.setBackground(bgColor);
	}
	public void setForeground(Color fgColor){
		text.setForeground(fgColor);
		image.setForeground(fgColor);
		button.setForeground(fgColor);
	}
	public void setFont(Font newFont){
		text.setFont(newFont);
	}
	
	public void setSelection(boolean flag){
		button.setSelection(flag);
	}
	
	public boolean getSelection(){
		return button.getSelection();
	}
	/**
	 * Selected only when the event came from this button, so calling this on every choice leaves
	 * one radio button on.
	 */
	public void setSelectionFor(Widget source){
		button.setSelection(button == source);
	}
}
