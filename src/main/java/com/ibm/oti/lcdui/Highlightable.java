package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

/** 
 * A Composite that highlights itself when the highlight function is called.
 * <p>
 * Depending on the platform the highlight is shown either by inverting the
 * area of the widget or by applying the given highlight colors.
 */
public class Highlightable  extends Composite {
	
	/**
	 * Read once when the class loads.
	 */
	public static boolean InvertHighlight = PlatformSupport.getInvertHighlight();
	
	boolean highlighted = false;

	ViewKeyListener choiceParent ;
	
	/**
	 * Create a Composite which is highlightable. The parent is expected to be
	 * both a ViewKeyListener and a Listener.
	 * 
	 * @param parent the widget's parent.
	 * @param style the widget's style.
	 */
	public Highlightable(Composite parent, int style){
		super(parent, style);
		// A parent that is not both a ViewKeyListener and a Listener throws ClassCastException
		// here.
		choiceParent = (ViewKeyListener) parent;
				
		// Key presses on this composite go to the parent, which drives navigation.
		addListener(SWT.KeyDown, (Listener)parent);
	}
	
	/**
	 * Return a point representing the minimum size of an inner rectangle. Thiis is the the area that 
	 * the content widgets of this Highlightbale widget need to lay themselves out.
	 * 
	 * <p>
	 * This method returns the same as the computeSize. Subclasses are expected to override this method and
	 * subtract the insets so that child elements do not overlap when painting.
	 * 
	 * @see org.eclipse.swt.widgets.Widget#computeSize(int, int, boolean)
	 */
	public Point computeInnerBounds(int wHint, int hHint){
		return computeSize(wHint, hHint, true);
	}

	/**
	 * Highlight or unhighlight this widget. With inverted highlighting the
	 * area of the widget is filled in XOR mode, otherwise the given colors are
	 * applied.
	 * 
	 * @param selected A boolean flag for whether this element is highlighted or not.
	 * @param foreground the foregound color.
	 * @param background the background color.
	 * 
	 * @see com.ibm.oti.lcdui.ViewKeyListener
	 */
	public void highlight(boolean selected, Color foreground, Color background) {
		// highlighted records whether an inversion is currently drawn. An old inversion is removed
		// by a redraw that includes the children. The area is then XOR-filled again only when
		// selected.
		if (InvertHighlight) {		
			// Repaint to remove a previous inversion, then invert the area if selected
			Rectangle bounds = getBounds();
			
			if (highlighted){ 
				redraw(0,0,bounds.width, bounds.height, true);
				getDisplay().update();
			}
				// The flag follows the request even when nothing is painted.
				highlighted = selected;
			if (selected) {
				// The GC is created and disposed on every call.
				GC gc = new GC(this);
				gc.setXORMode(true);
				gc.fillRectangle(0,0,bounds.width, bounds.height);
				gc.dispose();
			}
		} else {
			setForeground(foreground);
			setBackground(background);
		}
	}
	
	/**
	 * Set the location of the upper left hand corner of the widget. The default
	 * implementation does not require laying out of the widgets.
	 * 
	 * @param x new x position relative to the parent.
	 * @param y new y position relative to the parent.
	 * @see org.eclipse.swt.widgets.Control#setBounds(int, int, int, int)
	 */
	public void setLocation(int x, int y){
		// Keeps the current size and goes through setBounds, so subclasses that lay out in
		// setBounds, like CLabel, re-lay out.
		Rectangle bounds = getBounds();
		setBounds(x, y, bounds.width, bounds.height);
	}
}
