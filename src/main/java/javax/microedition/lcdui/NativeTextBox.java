/*
 * Static pass-through for a text box screen whose content is one SWT Text stored under an int
 * handle. Creation, content, caret, limits, constraints and key routing on show and hide go to
 * NativeTextBoxImpl. Position and size come straight from NativeLcdUIImpl. create needs the screen
 * handle because the Text is placed in that screen's composite.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

/**
 * Native peer for Textboxes.
 */
abstract class NativeTextBox extends NativeScreen {

	static int create(int scr, String content, int maxSize, int constraints, TextBox textBox){
		return NativeTextBoxImpl.create(scr, content, maxSize, constraints, textBox);
	}
	
	static void setLocation(int id, int x, int y) {
		NativeLcdUIImpl.setLocation(id, x, y);
	}
	

	static int getWidth(int textBox) {
		return NativeLcdUIImpl.getWidth(textBox);
	}
	
	static int getHeight(int textBox) {
		return NativeLcdUIImpl.getHeight(textBox);
	}
	
	static void setContent(int textBox, String text){
		NativeTextBoxImpl.setContent(textBox, text);
	}
	
	static String getContent(int textBox){
		return NativeTextBoxImpl.getContent(textBox);
	}
	
	static int getCaretPosition(int textBox){
		return NativeTextBoxImpl.getCaretPosition(textBox);
	}
	
	/**
	 * show routes the view's keys into the Text, and hide relies on a show made earlier.
	 */
	static void show(int id, int textBox, int constraints) {
		NativeTextBoxImpl.show(id, textBox, constraints);
	}

	static void hide(int id, int textBox) {
		NativeTextBoxImpl.hide(id, textBox);
	}
	
	static void setMaxSize(int textBox, int maxSize){
		NativeTextBoxImpl.setMaxSize(textBox, maxSize);
	}
	
	static void setConstraints(int id, int constraints, TextBox textBox){
		NativeTextBoxImpl.setConstraints(id, constraints, textBox);
	}
	
	static void insert(int textBox, int offset, String str){
		NativeTextBoxImpl.insert(textBox, offset, str);
	}
}
