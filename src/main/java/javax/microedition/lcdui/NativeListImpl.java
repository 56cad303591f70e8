/*
 * Builds the SWT peer of a list screen: a scrolling area inside the screen's composite that holds
 * the native choice made by NativeChoiceImpl. Each public entry point runs its underscore twin
 * directly on the display thread, and from any other thread through syncExec, which blocks until
 * the work is done. The scrolls table, keyed by screen id, remembers each scroll area, so a later
 * show only recomputes the scroll bars. The view's key events reach the choice once bindListeners
 * has run.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.ScrollComposite;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

class NativeListImpl  extends NativeScreenImpl {

	/**
	 * Bold 10-point font, created once when the class loads, on the shared SWT display.
	 */
	static org.eclipse.swt.graphics.Font commandFont = new org.eclipse.swt.graphics.Font(NativeLcdUIImpl.getSwtDisplay() ,"Arial", 10, SWT.BOLD);	
	static Hashtable scrolls = new Hashtable();

	static int create(String title, int type){
		return NativeChoiceImpl.create(type);
	}
	
	public static void show(final int screenId, final int choiceId, final int type, final String[] elements, final Image[] images){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_show(screenId, choiceId, type, elements, images);
				}
			});
			return;
		}
		_show(screenId, choiceId, type, elements, images);
	}
	
	public static void _show(final int screenId, final int choiceId, final int type, final String[] elements, final Image[] images){
		Composite mainComposite = (Composite)NativeLcdUIImpl.getNative(screenId);
		ScrollComposite scroll = (ScrollComposite)scrolls.get(new Integer(screenId));
		if(scroll != null) {
			scroll.computeBars();
			return;
		}
		scroll = new ScrollComposite(mainComposite);
		scroll.setBackground(NativeLcdUIImpl.bgColor);
		scroll.setForeground(NativeLcdUIImpl.fgColor);
		scrolls.put(new Integer(screenId), scroll);
		NativeChoiceImpl.show(scroll.getInner(), choiceId, type, elements, images);
		ChoiceComponent choice = (ChoiceComponent)NativeLcdUIImpl.getNative(choiceId);
		choice.highlight(true);
		
		// The inner area is packed to the choice's size before the outer bounds and the scroll
		// bars are set.
		scroll.inner.pack();
		scroll.setBounds(getInnerBounds(screenId));
 		scroll.computeBars();
		choice.setScrollParent(scroll);
	}
	
	public static void bindListeners(final int choiceId){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run() {
					_bindListeners(choiceId);
				}
			});
				return;
		}
		_bindListeners(choiceId);
	}
	
	public static void _bindListeners(final int choiceId){
		ChoiceComponent choice = (ChoiceComponent)NativeLcdUIImpl.getNative(choiceId);	
		NativeLcdUIImpl.view.setViewKeyListener(choice);

	}

}
