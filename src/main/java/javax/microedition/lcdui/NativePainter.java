/*
 * Layout constants and Java entry points for title and ticker drawing done in native code. The
 * wrappers pick their arguments by peer type: alert titles and tickers get centring, fY offsets
 * and fill flags, and other displayables get fixed padding.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

class NativePainter
{
	static final int DATE_FIELD_H_PADDING = 5;
	static final int DATE_FIELD_V_PADDING = 2;
	static final int TITLE_TOTAL_V_PADDING = 4;
	static final int TITLE_TOTAL_H_PADDING = 6;
	static final int TITLE_LINE_HEIGHT = 2;
	static final int ALERT_TICKER_LINE_HEIGHT = 1;

	/**
	 * Three quarters of the display width, using integer arithmetic, so a 160-pixel display gives
	 * 120.
	 */
	static final int TITLE_MAX_WIDTH = Device.getDisplayWidth() * 75 / 100;
	static final int TITLE_MIN_HEIGHT = Font.TITLE_FONT.getHeightImpl() + TITLE_TOTAL_V_PADDING;
	static final int TICKER_MIN_HEIGHT = TITLE_MIN_HEIGHT;
	/**
	 * The separator line occupies the last TITLE_LINE_HEIGHT pixels of the minimum title height.
	 */
	static final int TITLE_LINE_Y = TITLE_MIN_HEIGHT - TITLE_LINE_HEIGHT;
	static final int ALERT_TICKER_LINE_Y = TICKER_MIN_HEIGHT - ALERT_TICKER_LINE_HEIGHT;

	
	static final int TITLE_ALERT_ICON_PADDING = 3 + TITLE_MIN_HEIGHT - TITLE_TOTAL_V_PADDING; 
	static final int TITLE_ALERT_ICON_XXX_SIDE  = TICKER_MIN_HEIGHT - 6 + 1;
	static final int TITLE_ALERT_ICON_ARC = 12;

	static native void paintPalmIcon(int gc, int ptr, int count);
	private static native void paintTitle(Graphics g, String title, int width, int height, int hpad, int vpad, int startY, int titleWidth, int lineY, int lineHeight, int margin, Font font, boolean fill);
	private static native void paintTicker(Graphics g, int width, int height, String text, int offs, int start, int yOffs, int height2, boolean bool);
	
	static native void paintLabel(Graphics g, String fDateTime, Font font, int x, int y);
	static native void paintDateField(Graphics g, String fText, String fDate, boolean isMonthOpen, boolean isDayOpen, int halfWidth, int halfHeight);
	
	static void paintTicker(Graphics g, TickerPeer ticker) {
		// Alert tickers pass 1 and true as the last two native arguments; other tickers pass 2 and
		// false.
		if (ticker.fDisplayablePeer instanceof PalmAlertPeer) {
			paintTicker(g, ticker.fWidth, ticker.fHeight, ticker.fText, ticker.fTicker.fScrollOffset, 1, TITLE_LINE_Y, 1, true);
		} else {
			paintTicker(g, ticker.fWidth, ticker.fHeight, ticker.fText, ticker.fTicker.fScrollOffset, 1, TITLE_LINE_Y, 2, false);
		}
	}
	
	/**
	 * Alert titles go to paintAlertTitle, and other titles use fixed padding with no fill.
	 */
	static void paintTitle(Graphics g, TitleComponent title) {
		if (title instanceof AlertTitleComponent) {
			paintAlertTitle(g,(AlertTitleComponent)title);
		} else {
			paintTitle(
				g, 
				title.fFormattedTitle, 
				title.fWidth, 
				title.fHeight,
				3,
				2,
				0,
				title.fTitleWidth,
				TITLE_LINE_Y,
				2,
				8,
				Font.TITLE_FONT,
				false);
		}
	}
	
	/**
	 * Centres the text by adding half the slack to the horizontal padding: width 160 and title
	 * width 100 give 3 + 30 = 33. The vertical positions and the line are shifted down by the
	 * peer's fY.
	 */
	static void paintAlertTitle(Graphics g, AlertTitleComponent title) {
		paintTitle(
			g, 
			title.fFormattedTitle, 
			title.fWidth, 
			title.fHeight,
			3 + (title.fWidth - title.fTitleWidth) / 2,
			title.fDisplayablePeer.fY + 2,
			title.fDisplayablePeer.fY,
			title.fWidth,
			title.fDisplayablePeer.fY + TITLE_LINE_Y,
			2,
			8,
			Font.TITLE_FONT,
			true);
	}
}
