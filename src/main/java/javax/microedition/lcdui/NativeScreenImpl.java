/*
 * Lays out the bands at the top of a screen's SWT composite. The title label is used only when the
 * view does not show the title itself, and the ticker label sits beneath it. Labels are remembered
 * per screen id, in titles as stored handles and in tickerLabels as Labels. getInnerBounds reads
 * both tables to find the area left for content. Because the ticker's offset is chosen when the
 * ticker is made, the title must exist before the ticker.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

class NativeScreenImpl extends NativeDisplayableImpl {
	static final int HEIGHT_TITLE = 25;
	static final int HEIGHT_TICKER = 20;

	static Hashtable titles = new Hashtable();
	static Hashtable tickerLabels = new Hashtable();
	
	// state variable of the mobile view
	static boolean displaysTitle = NativeLcdUIImpl.view.displaysTitle();	

	/**
	 * Adds a label with swapped colours, background colour as text and foreground as fill, shrinks
	 * it to fit, and records its handle under the screen id.
	 */
	static int createTitle(int scr, String title){
		Composite main = (Composite)NativeLcdUIImpl.getNative(scr);
		Label titleLabel = new Label(main, SWT.NULL);		
		titleLabel.setText(title);
		titleLabel.setFont(NativeLcdUIImpl.view.getTitleFont());
		titleLabel.setForeground(NativeLcdUIImpl.bgColor);
		titleLabel.setBackground(NativeLcdUIImpl.fgColor);
		fixSize(titleLabel, title);
		int labelId = NativeLcdUIImpl.storeNative(titleLabel);
		titles.put(new Integer(scr), new Integer(labelId));
		return labelId;
	}
	
	/**
	 * The argument is a screen id, the key of titles; -1, or a screen without a title label, does
	 * nothing.
	 */
	static void removeTitle(int title){
		if(title == -1) return;
		Object obj = titles.remove(new Integer(title));
		if(obj != null) ((Label)NativeLcdUIImpl.getNative(((Integer)obj).intValue())).dispose();
	}

	static boolean hasTitle(int screen){
		return titles.containsKey(new Integer(screen));
	}
		
	static boolean hasTicker(int screen){
		return tickerLabels.containsKey(new Integer(screen));
	}

	static int getTitle(int screen){
		Object obj = titles.get(new Integer(screen));
		if(obj == null) return -1;
		return ((Integer)obj).intValue();
	}
	
	static void setTitle(final int id, final String t){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run() {
					_setTitle(id, t);
				}
			});
				return;
		}
		_setTitle(id, t);
		 
	}

	/**
	 * With displaysTitle, the shell holding the screen's composite carries the text, and null or
	 * empty clears it. Otherwise a null title removes the label, the first title creates it, and a
	 * later title reuses it.
	 */
	static void _setTitle(final int id, final String t) {
		// if the view says, it displays the title, we use the shell's title
		if (displaysTitle) {
			Shell w = (Shell)((Composite)NativeLcdUIImpl.getNative(id)).getParent();
			if(t == null || "".equals(t)) {
				if(PlatformSupport.getPlatform() == PlatformSupport.WINDOWS_CE) 
					// on WinCE shells need to have a title so they appear on the taskbar						
					w.setText(" ");
				else 
					w.setText("");
			}
			else
				w.setText(t);
		} else {  // if the view sais it does not use the shell title, we have to do it ourselves
			int label = getTitle(id);
			if(t == null) {
				removeTitle(id);
				return;
			}
			if (label == -1) {
				createTitle(id, t);
			} else {
				Label l = (Label)NativeLcdUIImpl.getNative(label);
				l.setText(t);
				fixSize(l, t);
			}
		}
	}

	/**
	 * computeSize(-1, -1) gives the label's natural size. When that is wider than WIDTH, the width
	 * is clamped and the text shortened to fit. The label keeps its position.
	 */
	private static void fixSize(Label label, String t) {
		Point d = label.computeSize(-1, -1);
		if (d.x > NativeLcdUIImpl.WIDTH) {
			d.x = NativeLcdUIImpl.WIDTH;
			t = NativeLcdUIImpl.shortenText(NativeLcdUIImpl.view.getTitleFont(), t, NativeLcdUIImpl.WIDTH);
			label.setText(t);
		}
		Rectangle r = label.getBounds();
		label.setBounds(r.x, r.y, d.x, d.y);
	}
	
	static void setTicker(final int screen){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run() {
					_setTicker(screen);
				}
			});
			return;
		}
		_setTicker(screen);
	}
	
	/**
	 * A second call for the same screen returns at once. The label goes at y = 25 below the
	 * screen's own title label, otherwise at y = 0, spanning full width at 20 high; its text is
	 * not set here.
	 */
	static public void _setTicker(final int screen){
		if(hasTicker(screen)) return;
		
		Composite main = (Composite)NativeLcdUIImpl.getNative(screen);		
		Label tickerLabel = new Label(main, SWT.NULL);
		
		if(hasTitle(screen) && !displaysTitle) {
			tickerLabel.setBounds(0, HEIGHT_TITLE, NativeLcdUIImpl.WIDTH, HEIGHT_TICKER);
		}
		else {
			tickerLabel.setBounds(0, 0, NativeLcdUIImpl.WIDTH, HEIGHT_TICKER);
		}
		
		tickerLabel.setBackground(NativeLcdUIImpl.bgColor);
		tickerLabel.setForeground(NativeLcdUIImpl.fgColor);
		tickerLabels.put(new Integer(screen), tickerLabel);
	}

	public static Label getTickerLabel(int screen){
		return (Label)tickerLabels.get(new Integer(screen));
	}

	public static void removeTicker(int screen){
		final Label tickerLabel = (Label)tickerLabels.remove(new Integer(screen));
		if(tickerLabel == null) return;
		if(NativeLcdUIImpl.isDisplayThread()) {
			tickerLabel.dispose();
			return;
		}
		NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
			public void run() {
				tickerLabel.dispose();
			}
		});
	}

	/**
	 * Example: a screen with its own title label and a ticker gets y = 25 + 20 = 45 and h = HEIGHT
	 * - 45, less HEIGHT_COMMAND when it has commands. With the title in the shell, only the ticker
	 * counts, giving y = 20.
	 */
	static Rectangle getInnerBounds(int screen) {
		int x = 0, y = 0, h = NativeLcdUIImpl.HEIGHT, w=NativeLcdUIImpl.WIDTH;
		if (hasTitle(screen) && !displaysTitle) {
			y += HEIGHT_TITLE;
			h -= HEIGHT_TITLE;
		}
		if (hasTicker(screen)) {
			y += HEIGHT_TICKER;
			h -= HEIGHT_TICKER;
		}
		if (hasCommand(screen)) h -= NativeLcdUIImpl.HEIGHT_COMMAND;
		return new Rectangle(x, y, w, h);
	}
}
