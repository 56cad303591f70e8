/*
 * Lays out an optional image and a wrapping text label inside a highlightable composite, and
 * reports sizes for that layout. computeSize and computerInnerBounds both reserve the image width
 * plus a three-pixel gap before the text and add three pixels above and below. computerInnerBounds
 * also places the parts, while setBounds places them inside bounds given from outside.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * A highlightable composite made of an optional image followed by a wrapping
 * text label.
 */
public class CLabel extends Highlightable implements Listener {

	private final int INDENT = 3;
	private final int hIndent = 3;
	private final int vIndent = 3;
	
	/* SWT Native Components */
	private Label text;
	private Label image;
		
	/**
	 * Creates the text and image parts. On Windows CE mouse clicks on the
	 * parts give focus to this label.
	 * 
	 * @param parent
	 *            the parent composite, also acting as listener.
	 * @param style
	 *            the style of the composite.
	 */
	public CLabel(Composite parent, int style) {
		super(parent, style);
		
		/* Create the parts of the CLabel */
		this.text = new Label(this, SWT.WRAP);
		this.image = new Label(this, 0);
				
		// Only on Windows CE do the parts get a mouse listener, so on other platforms clicks on
		// them never reach handleEvent.
		if(PlatformSupport.getPlatform() == PlatformSupport.WINDOWS_CE){
			text.addListener(SWT.MouseDown, this);
			image.addListener(SWT.MouseDown, this);
		}
	}
	
	public void setText(String newText){
		text.setText(newText);
	}
	
	public void setImage(Image anImage){
		image.setImage(anImage);
		// The image label's background is reset to the shared default color each time an image is
		// set, replacing any color given earlier through setBackground.
		image.setBackground(NativeLcdUIImpl.bgColor);
	}
	
	public void setBounds(int x, int y, int width, int height){
		super.setBounds(x, y, width, height);
		// With empty text the image label takes the whole area. With text but no image, the text
		// takes the whole area.
		if("".equals(text.getText())){
			image.setBounds(0, 0, width, height);
		} else if (image.getImage() == null){
			text.setBounds(0, 0, width, height);
		} else {
			// pack sizes the image label to its image, so a 16 pixel wide image puts the text at x
			// 19 with width minus 19 left for it.
			image.pack();
			int imageWidth = image.getBounds().width;
			text.setBounds(imageWidth + hIndent, 0, width - imageWidth - hIndent, height);
		}
	}
		
	public String getText(){
		return text.getText();
	}
	
	public Image getImage(){
		return image.getImage();
	}
	
	public Point computeSize(int wHint, int hHint, boolean changed) {
		/* Compute wrapping if necessary */
		int imageWidth = 0, imageHeight = 0;
		Image i = image.getImage();
		if(i != null){
			Rectangle r = i.getBounds();
			imageWidth = r.width + hIndent;
			imageHeight = r.height;
		}
		Point textSize = null;
		// With a width hint of 60 and a 16 pixel image, imageWidth is 19 and the text may wrap
		// within 41. Math.max keeps the hint from going negative when the image is wider than the
		// hint.
		if(wHint != -1){
			textSize = text.computeSize(Math.max(0, wHint - imageWidth), hHint, changed);
		} else {
			textSize = text.computeSize(wHint, hHint, changed);
		}
		return new Point(textSize.x + imageWidth , Math.max(imageHeight, textSize.y) + vIndent * 2);
	}

	public Point computerInnerBounds(int wHint, int hHint) {
		/* Compute wrapping if necessary */
		int imageWidth = 0, imageHeight = 0;
		Image i = image.getImage();
		if(i != null){
			Rectangle r = i.getBounds();
			imageWidth = r.width;
			imageHeight = r.height;
			image.setBounds(0, 0, imageWidth, imageHeight);
			imageWidth += hIndent;
		}
		Point textSize = null;
		if(wHint != -1){
			textSize = text.computeSize(Math.max(0, wHint - imageWidth), hHint, true);
		} else {
			textSize = text.computeSize(wHint, hHint, true);
			// Without a hint the text width is reduced by imageWidth, so the returned width equals
			// the text's preferred width and the text bounds are narrowed by the image space.
			textSize.x -= imageWidth;
		}
		text.setBounds(imageWidth, 0, textSize.x, textSize.y);
		return new Point(imageWidth + textSize.x, Math.max(imageHeight, textSize.y) + vIndent * 2);
	}	
	
	public void setBackground(Color bgColor){
		super.setBackground(bgColor);
		text.setBackground(bgColor);
		image.setBackground(bgColor);
	}

	public void setForeground(Color fgColor){
		text.setForeground(fgColor);
	}
	
	public void setFont(Font newFont){
		text.setFont(newFont);
	}

	/**
	 * A click on either part gives keyboard focus to the whole label rather than to the clicked
	 * part.
	 */
	public void handleEvent(Event event) {
		if(event.type == SWT.MouseDown){
			forceFocus();
		}
	}
}
