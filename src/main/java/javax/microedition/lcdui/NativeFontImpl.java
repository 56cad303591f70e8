package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;

/**
 * Maps MIDP fonts onto SWT fonts derived from the view's default font: small and large are two
 * points smaller and larger than medium, bold and italic become SWT styles, and the monospace
 * face a monospace font. Metrics are measured with a GC on the display thread.
 */
class NativeFontImpl extends NativeLcdUIImpl {

	static final String MONOSPACE_NAME = "Monospace";

	/**
	 * SWT fonts by face, style and size; they live as long as the display.
	 */
	private static Hashtable fonts = new Hashtable();

	static org.eclipse.swt.graphics.Font getSwtFont(Font font) {
		Integer key = new Integer(font.getFace() | font.getStyle() | font.getSize());
		org.eclipse.swt.graphics.Font swtFont = (org.eclipse.swt.graphics.Font) fonts.get(key);
		if (swtFont == null) {
			FontData data = view.getDefaultFont().getFontData()[0];
			if (font.getFace() == Font.FACE_MONOSPACE)
				data.setName(MONOSPACE_NAME);
			if (font.getSize() == Font.SIZE_SMALL)
				data.setHeight(data.getHeight() - 2);
			else if (font.getSize() == Font.SIZE_LARGE)
				data.setHeight(data.getHeight() + 2);
			int style = SWT.NORMAL;
			if (font.isBold())
				style |= SWT.BOLD;
			if (font.isItalic())
				style |= SWT.ITALIC;
			data.setStyle(style);
			swtFont = new org.eclipse.swt.graphics.Font(getSwtDisplay(), data);
			fonts.put(key, swtFont);
		}
		return swtFont;
	}

	/**
	 * Measures on the display thread: 0 the string's width, 1 the font's height, 2 the distance
	 * from its top to its baseline.
	 */
	private static int measure(final Font font, final String string, final int what) {
		final int[] result = new int[1];
		// syncExec runs the runnable at once when called on the display thread.
		getSwtDisplay().syncExec(new Runnable() {
			public void run() {
				GC gc = new GC(getSwtDisplay());
				gc.setFont(getSwtFont(font));
				FontMetrics metrics = gc.getFontMetrics();
				if (what == 0)
					result[0] = gc.stringExtent(string).x;
				else if (what == 1)
					result[0] = metrics.getHeight();
				else
					result[0] = metrics.getLeading() + metrics.getAscent();
				gc.dispose();
			}
		});
		return result[0];
	}

	static int getStringWidth(Font font, String string) {
		return measure(font, string, 0);
	}

	static int getHeight(Font font) {
		return measure(font, null, 1);
	}

	static int getBaselinePosition(Font font) {
		return measure(font, null, 2);
	}
}
