/*
 * Static entry points for a ChoiceGroup's native peer, keyed by integer handle. Creation and item
 * edits go through NativeChoiceGroupImpl, location and size go directly to NativeItemImpl, and
 * highlight and next/previous navigation go directly to NativeChoiceImpl. create only reserves a
 * handle, and the widget is built later under that same handle.
 */
package javax.microedition.lcdui;

abstract class NativeChoiceGroup extends NativeItem {

	static int create(String label, int type) {
		return NativeChoiceGroupImpl.create(label, type);
	}
	
	static void setLocation(int id, int x, int y) {
		NativeItemImpl.setLocation(id,x,y);
	}
	
	static int getWidth(int id) {
		return NativeItemImpl.getWidth(id);
	}

	static int getHeight(int id) {
		return NativeItemImpl.getHeight(id);
	}	
	
	static void insert(int id, int pos, String str, Image img) {
		NativeChoiceGroupImpl.insert(id, pos, str, img);
	}	
	
	static void remove(int id, int pos){
		NativeChoiceGroupImpl.remove(id, pos);
	}

	static void select(int id, int pos) {
		NativeChoiceGroupImpl.select(id, pos);
	}

	static void deselect(int id, int pos) {
		NativeChoiceGroupImpl.deselect(id, pos);
	}

	static int getSelection(int id){
		return NativeChoiceGroupImpl.getSelection(id);
	}	
	
	static boolean isSelected(int id, int pos) {
		return NativeChoiceGroupImpl.isSelected(id, pos);
	}
	static void set(int id, int position, String element, Image image) {
		NativeChoiceGroupImpl.set(id, position, element, image);
	}	
	
	static void highlight(int id, boolean value){
		NativeChoiceImpl.highlight(id,value);
	}

	/**
	 * Returns what the choice component's next reports, or false when no widget is stored for id
	 * yet.
	 */
	static boolean selectNext(int id){
		return NativeChoiceImpl.selectNext(id);
	}

	static boolean selectPrev(int id){
		return NativeChoiceImpl.selectPrev(id);
	}

	static void selectHighlighted(int id){
		NativeChoiceImpl.selectHighlighted(id);
	}
}
