/*
 * Static entry points through which a list screen reaches its native widgets, each named by an int
 * handle. Screen-level work (creating the list, showing it and routing keys) goes to
 * NativeListImpl. Per-element work (insert, remove, set, selection, size and the command listener)
 * goes to NativeChoiceImpl. A list is therefore a screen wrapped around one native choice.
 */
package javax.microedition.lcdui;

/**
 * List peer for native components
 */
abstract class NativeList extends NativeScreen {
	
	static 	int create(String title, int listType){
		return NativeListImpl.create(title, listType);
	}
		
	/**
	 * The items argument is passed on as the choice handle, so it must be the value create
	 * returned. The scroll area is built only on the first show for a screen id.
	 */
	static void show(int id, int items, int type, String[] labels, Image[] icons) {
		NativeListImpl.show(id, items, type, labels, icons);		
	}
	
	static void bindListeners(int items) {
		NativeListImpl.bindListeners(items);		
	}

	static int getSelectedItem(int list) {
		return NativeChoiceImpl.getSelectedItem(list);
	}

	static void insert(int list, int index, String label, Image icon) {
		NativeChoiceImpl.insert(list, index, label, icon);
	}

	static void remove(int list, int index) {
		NativeChoiceImpl.remove(list, index);
	}

	static void set(int list, int index, String label, Image icon) {
		NativeChoiceImpl.set(list, index, label, icon);
	}

	static boolean isSelected(int list, int index) {
		return NativeChoiceImpl.isSelected(list, index);
	}
	
	static String getString(int list, int index) {
		return NativeChoiceImpl.getString(list, index);
	}
	
	static int size(int list) {
		return NativeChoiceImpl.size(list);
	}
	
	static void setSelectedFlags(int list, boolean[] selected) {
		NativeChoiceImpl.setSelectedFlags(list, selected);
	}
	
	static void select(int list, int selected) {
		NativeChoiceImpl.select(list, selected);
	}
	
	static void deselect(int list, int selected) {
		NativeChoiceImpl.deselect(list, selected);
	}
	
	static void setCommandListener(int list, Displayable screen) {
		NativeChoiceImpl.setCommandListener(list, screen);
	}
}
