/*
 * Static pass-through for a text field item. Geometry goes to NativeItemImpl, and caret, limit and
 * content go to NativeTextBoxImpl, which casts the handle's native to an SWT Text, so the handle
 * must name one. Creation, highlighting and constraint changes go to NativeTextFieldImpl.
 */
package javax.microedition.lcdui;

/**
 * Native peer for Textfields.
 */
abstract class NativeTextField extends NativeItem {

	static int create(String label, String text, int maxSize, int constraints) {
		return NativeTextFieldImpl.create(label, text, maxSize, constraints);
	}

	static void setLocation(int textFieldId, int x, int y) {
		NativeItemImpl.setLocation(textFieldId, x, y);
	}
	
	static int getWidth(int textFieldId) {
		return NativeItemImpl.getWidth(textFieldId);
	}
	
	static int getHeight(int textFieldId) {
		return NativeItemImpl.getHeight(textFieldId);
	}
	
	static int getCaretPosition(int textField){
			return NativeTextBoxImpl.getCaretPosition(textField);
	}

	static void setMaxSize(int textField, int maxSize){
		NativeTextBoxImpl.setMaxSize(textField, maxSize);
	}
	
	static void setContent(int textField, String text){
		NativeTextBoxImpl.setContent(textField, text);
	}
	
	static String getContent(int textField){
		return NativeTextBoxImpl.getContent(textField);
	}
	
	static void highlight(int formPeer, Item highlighted, boolean highlight, int inputConstraints){
		NativeTextFieldImpl.highlight(formPeer, highlighted, highlight, inputConstraints);
	}
	
	static void setConstraints(int textField, int constraints, Item owner){
		NativeTextFieldImpl.setConstraints(textField, constraints, owner);
	}
}
