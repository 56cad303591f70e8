/*
 * Scrolls a content composite, inner, vertically inside this one by placing inner at y =
 * -selection, where selection is the vertical scroll bar position. setBounds records the visible
 * height h and sets the arrow-key step to half of it. computeBars compares inner's height with h
 * to size the bar and maxSelection. After that, scrolling comes from dragging the bar, from arrow
 * keys (through handleEvent or the up and down callbacks) and from ensureVisible, so call
 * setBounds, size inner, then call computeBars before any of them.
 */
package com.ibm.oti.lcdui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

public class ScrollComposite extends Composite implements ViewKeyListener, Listener
{
  public Composite inner;
  protected ScrollBar bar;
  protected int w, h;
  protected int maxSelection;
  /**
   * Starts at half the shared view's height; setBounds replaces it with half the visible height,
   * while setSize leaves it unchanged.
   */
  protected int increment = NativeLcdUIImpl.view.getHeight() / 2;


  public ScrollComposite (Composite parent) 
  {
 	super(parent, 512);
	inner = new Composite(this, SWT.NONE);
	//scroll bar
    ScrollBar bar = getVerticalBar();
    bar.addListener(SWT.Selection, this);	
  }
  
  public Composite getInner()
  {
    return inner;
  }
  
  /**
   * Returns whether scrolling is needed. For example, inner 500 high with h 200 gives a bar
   * maximum of 500, a thumb of 200 and a maxSelection of 300. The bar field is assigned only here,
   * so up, down and ensureVisible rely on an earlier call.
   */
  public boolean computeBars()
  {
    Rectangle realBounds = inner.getBounds();
    int realHeight = realBounds.height;
    int visHeight = h;

    bar = getVerticalBar();

    if (bar == null) return false;

    // Show the bar only when the content is taller than the visible area
    if (realHeight > visHeight)
    {
	  bar.setVisible(true);
      bar.setMinimum(0);
      bar.setMaximum(realHeight);
      bar.setThumb(visHeight);
      bar.setPageIncrement(visHeight);
      bar.setIncrement(increment);
      maxSelection =  realHeight - visHeight;
      return true;
    }
    else
    {      
	  bar.setVisible(false);
	  maxSelection = 0;  
      // The content fits, so inner goes back to the top and keeps its size.
      inner.setBounds(0, 0, realBounds.width, realBounds.height); 
      return false;	  
    }      
  }

  public void highlightItem(Highlightable h) 
  {	
    
  }
  
  public void resetScroll()
  {	
    if (bar != null) bar.setSelection(0);    
  }

  public void setBounds (int x, int y, int w, int h) 
  {
    super.setBounds(x, y, w, h);
    this.w = w;
    this.h = h;
    increment = h / 2;
  }

  public void setBounds (Rectangle rec) 
  {
    setBounds(rec.x, rec.y, rec.width, rec.height);
  }

  public void setSize (int w, int h) 
  {
    Rectangle bounds = getBounds();
    // Keeps the current position and, unlike setBounds, leaves increment unchanged.
    super.setBounds(bounds.x, bounds.y, w, h);	
    this.w = w;
    this.h = h;
  }

  public void setSize (Point p) 
  {
    setSize(p.x, p.y);
  }
  
  public void ensureVisible(Control control)  
  {
    Rectangle rect = control.getBounds();
    ensureVisible(rect);
  }  
  
  /**
   * Scrolls by the least amount that brings rect into view. For example, with h 200, selection 0
   * and maxSelection 300, a rect at y 350 with height 40 has its bottom at 390, which is past 200,
   * so selection becomes 190. Its top at 350 is not above 190, so the result is 190 and inner
   * moves to y -190.
   */
  public void ensureVisible(Rectangle rect)  
  {
    int visHeight = h;
	int selection = bar.getSelection();
	
	if(rect.y + rect.height > selection + visHeight) selection = rect.y + rect.height - visHeight;
	// This check runs after the bottom check, so a rect taller than the view ends up with its top
	// aligned.
	if(rect.y < selection) selection = rect.y;
	if(selection < 0) selection = 0;
	if(selection > maxSelection) selection = maxSelection;

	bar.setSelection(selection);
	Rectangle bounds = inner.getBounds();
    inner.setBounds (0, -selection, bounds.width, bounds.height);
  }
  
  public void widgetSelected (Event e)
  {
    ScrollBar bar = (ScrollBar)e.widget;
    Rectangle bounds = inner.getBounds();
    inner.setBounds (0, -bar.getSelection(), bounds.width, bounds.height);
  }										   
  public void widgetDefaultSelected (Event e)
  {
	  
  }
  
  public void left() { }

  public void right() { }
  
  public void up() 
  {
	// Does nothing while computeBars has hidden the bar, and each step clamps at 0.
	if(!bar.getVisible()) return;
	int selection = bar.getSelection();
	selection -= increment;
	if(selection < 0) selection = 0;	
	bar.setSelection(selection);
	Rectangle bounds = inner.getBounds();
    inner.setBounds (0, -selection, bounds.width, bounds.height);
  }
 
  public void down() 
  {    
	if(!bar.getVisible()) return;
	int selection = bar.getSelection();
	selection += increment;
	// For example, with increment 100 and maxSelection 250, repeated presses give 100, 200, then
	// 250.
	if(selection > maxSelection) selection = maxSelection;	
	bar.setSelection(selection);
	Rectangle bounds = inner.getBounds();
    inner.setBounds (0, -selection, bounds.width, bounds.height);
  }
  
  public void select () { }

  public void handleEvent (Event e)  
  {
    switch (e.type)
    {
	  // Dragging the vertical bar lands here through the listener registered in the constructor.
	  case SWT.Selection:
	  {
	    ScrollBar bar = (ScrollBar)e.widget;
	    Rectangle bounds = inner.getBounds();
	    inner.setBounds (0, -bar.getSelection(), bounds.width, bounds.height);
		break;
      }
	  case SWT.KeyDown :
	  {
	    if(e.keyCode == SWT.ARROW_DOWN) down();
        else if(e.keyCode == SWT.ARROW_UP) up();	   	  
        break;
      } 
    }	
  }

}
