package javax.microedition.lcdui;

/**
 * Static facade for font metrics. Every call is forwarded unchanged to NativeFontImpl.
 */
abstract class NativeFont extends NativeLcdUI {

	static int getCharWidth(Font font, char character) {
		return NativeFontImpl.getStringWidth(font, String.valueOf(character));
	}

	static int getStringWidth(Font font, String string) {
		return NativeFontImpl.getStringWidth(font, string);
	}

	static int getHeight(Font font) {
		return NativeFontImpl.getHeight(font);
	}

	static int getBaselinePosition(Font font) {
		return NativeFontImpl.getBaselinePosition(font);
	}
}
