/*
 * Creates the SWT peer of a ChoiceGroup in two steps. The two-argument create reserves a handle
 * that maps to null. The create that takes a parent later builds a ChoiceComponent, fills it from
 * the group's strings, images and selection, and stores it under that same handle. The remaining
 * methods forward to NativeChoiceImpl, which handles the display-thread switch.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

class NativeChoiceGroupImpl extends NativeItemImpl {
	
	/**
	 * label and type are ignored; until _create runs, NativeChoiceImpl finds no widget for this
	 * handle and its calls do nothing or return defaults.
	 */
	static int create(String label, int type) {
		return NativeLcdUIImpl.storeNative(null);
	}

	static int create(String label, int type, String[] elements, Image[] images) {
		return NativeLcdUIImpl.storeNative(null);
	}
	
	static void create(final int id, final Composite parent, final ChoiceGroup choiceGroup, final Listener parentListener){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_create(id, parent, choiceGroup, parentListener);
				}
			});
			return; 
		}
		_create(id, parent, choiceGroup, parentListener);
	}
	
	
	/**
	 * Runs on the display thread. The component starts hidden, and showing and placing it is left
	 * to other code.
	 */
	static void _create(final int id, final Composite parent, final ChoiceGroup choiceGroup, final Listener parentListener){
		final ChoiceComponent choice = new ChoiceComponent(parent, choiceGroup.type, choiceGroup);
		choice.setVisible(false);
		choice.setBackground(NativeLcdUIImpl.bgColor);
		choice.setForeground(NativeLcdUIImpl.fgColor);
		// Key presses on the choice also reach the parent's listener, so the enclosing container
		// still sees them.
		choice.addListener(SWT.KeyDown, parentListener);
		for(int i = 0; i < choiceGroup.size(); i++){
			Image image;
			// The images vector may be absent or shorter than the item list; missing entries
			// become null, so text-only items still insert.
			if(choiceGroup.images != null && i < choiceGroup.images.size()){
				image = (Image)choiceGroup.images.elementAt(i);
				// Each image is locked before its SWT image is handed to the widget, the same
				// order _insert and _set follow.
				image._lock();
			}else
				image = null;
			choice.insertChoice(i, choiceGroup.getString(i),image == null ? null : image._getSwtImage());
			if(choiceGroup.isSelected(i))
				choice.selectItem(i);
		}
		// Swaps out the null placeholder, so the handle returned by create now reaches the widget.
		NativeLcdUIImpl.replaceNative(id, choice);		
	}
	
	static int getSelection(int choiceId){
		return NativeChoiceImpl.getSelectedItem(choiceId);
	}	
	
	static void insert(int choiceId, int position, String element, Image image) {
		NativeChoiceImpl.insert(choiceId, position, element, image);
	}

	static void remove(int choiceId, int position) {
		NativeChoiceImpl.remove(choiceId, position);
	}
	
	static void set(int choiceId, int position, String element, Image image) {
		NativeChoiceImpl.set(choiceId, position, element, image);
	}
	
	static boolean isSelected(int choiceId, int position) {
		return NativeChoiceImpl.isSelected(choiceId, position);
	}
	
	static void select(int id, int pos){
		NativeChoiceImpl.select(id, pos);
	}
	
	static void deselect(int id, int pos){
		NativeChoiceImpl.deselect(id, pos);
	}	
}
