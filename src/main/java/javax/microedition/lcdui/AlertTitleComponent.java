/*
 * Title for alerts, sized to the title text plus padding and reformatted to the current width
 * whenever bounds change.
 */
package javax.microedition.lcdui;

class AlertTitleComponent
	extends TitleComponent
{

	AlertTitleComponent(DisplayablePeer displayablePeer) {
		super(displayablePeer);
	}
	
	int getPreferredWidth() {
		// -1 marks the cached width as stale; setTitle resets it.
		if (fPreferredWidth == -1) {
			fPreferredWidth = Font.TITLE_FONT.getStringWidth(getUsableTitle()) + NativePainter.TITLE_TOTAL_H_PADDING;
		}
		return fPreferredWidth;
		
	}
	
	String getUsableTitle() {
		String s = fDisplayablePeer.fDisplayable.getTitle();
		if (s == null) {
			s = "";		}
		return s;
	}
		
	void setTitle(String title) {
		fPreferredWidth = -1;
		if (title == null || title.length() == 0) {
			fFormattedTitle = "";		
		} else {
			fFormattedTitle =
				Component.format(
					title,
					fWidth - NativePainter.TITLE_TOTAL_H_PADDING,
					Font.TITLE_FONT);
		}
		// Clamped to the component width: a 200-pixel preferred width in a 160-wide component
		// gives 160.
		fTitleWidth = Math.min(getPreferredWidth(), fWidth);
	}
	
	void setBounds(int x, int y, int w, int h) {
		super.setBounds(x,y,w,h);
		// Wrapping depends on fWidth, so every resize reformats the title.
		setTitle(getUsableTitle());
	}
}
