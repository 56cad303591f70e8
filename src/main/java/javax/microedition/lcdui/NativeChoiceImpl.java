/*
 * Operates on ChoiceComponent widgets held in the NativeLcdUIImpl handle table. Most operations
 * come in pairs. The public form runs the underscored form through syncExec when called off the
 * display thread, waits for it, and passes results back through a one-element array. The
 * underscored form looks up the widget and does the work. When no widget is stored for a handle,
 * lookups return -1, false, null or 0, or do nothing. setCommandListener, selectNext, selectPrev
 * and selectHighlighted do not switch threads.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import org.eclipse.swt.widgets.Composite;

class NativeChoiceImpl extends NativeLcdUIImpl {
	
	/**
	 * type is ignored; the handle maps to null until show or a group's _create stores a widget.
	 */
	static int create(int type) {
		return storeNative(null);
	}	
	
	/**
	 * Builds the widget at most once per handle: a later call finds it stored and returns without
	 * applying the new elements. The component gets no ChoiceGroup and is stored before its
	 * choices are set.
	 */
	static void show(Composite parent, int id, int type, String[] elements, Image[] images) {
		Object obj = getNative(id);
		if(obj != null){
			return; // if already shown return.
		}
		final ChoiceComponent choice = new ChoiceComponent(parent, type, null);
		replaceNative(id,choice);
		choice.setChoices(elements, images);	
	}
	
	static int getSelectedItem(final int id){
		// syncExec blocks until the Runnable finishes, so result[0] holds the answer when it is
		// read.
		final int[] result = new int[1];
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					result[0] = _getSelectedItem(id);
				}
			});
			return result[0];
		}
		return _getSelectedItem(id);
	}
	
	/**
	 * Returns -1 when no widget is stored for id; otherwise returns whatever the component
	 * reports.
	 */
	static int _getSelectedItem(final int id){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice == null)
			return -1;
		return choice.getSelectedItem();
	}
		
	static void insert(final int id, final int position, final String element, final Image image) {
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_insert(id, position, element, image);
				}
			});
			return;
		}
		_insert(id, position, element, image);
	}

	static void _insert(final int id, final int position, final String element, final Image image){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice == null)
			return;
		// A non-null image is locked before use; a null image is passed on as a null SWT image.
		if(image != null)
			image._lock();
		choice.insertChoice(position, element, image == null ? null : image._getSwtImage());
	}	
	
	static void remove(final int id, final int position) {
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_remove(id, position);
				}
			});
			return;
		}
		_remove(id, position);
	}

	static void _remove(final int id, final int position) {
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice == null)
			return;
		choice.removeChoice(position);
	}	
	
	static void set(final int id, final int position, final String element, final Image image) {
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_set(id, position, element, image);
				}
			});
			return;
		}
		_set(id, position, element, image);
	}
	
	/**
	 * Same image handling as _insert, but it replaces the entry at position instead of adding one.
	 */
	static void _set(final int id, final int position, final String element, final Image image){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice == null)
			return;
		if(image != null)
			image._lock();
		choice.setChoice(position, element, image == null ? null : image._getSwtImage());
	}
		
	static void select(final int id, final int position){
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_select(id, position);
				}
			});
			return;
		}
		_select(id, position);
	}	
	
	static void _select(final int id, final int position){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice != null){
			choice.selectItem(position);
		}
	}
	
	static void deselect(final int id, final int position){
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_deselect(id, position);
				}
			});
			return;
		}
		_deselect(id, position);
	}
	
	static void _deselect(final int id, final int position){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice != null){
			choice.deselectItem(position);
		}
	}
	
	static boolean isSelected(final int id, final int position) {
		final boolean[] result = new boolean[1];
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					result[0] = _isSelected(id, position);
				}
			});
			return result[0];
		}
		return _isSelected(id, position);
	}
	
	/**
	 * Returns false both for an unselected item and for a handle that has no widget yet.
	 */
	static boolean _isSelected(final int id, final int position) {
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice == null)
			return false;
		return choice.isSelected(position);
	}
	
	static String getString(final int id, final int position){
		final String[] result = new String[1];
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					result[0] = _getString(id, position);
				}
			});
			return result[0];
		}
		return _getString(id, position);		
	}
	
	static String _getString(final int id, final int position){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice == null)
			return null;
		return choice.getString(position);
	}
	
	static int size(final int id){
		final int[] result = new int[1];
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					result[0] = _size(id);
				}				
			});
			return result[0];
		}
		return _size(id);
	}
	
	/**
	 * Reports 0 for a handle that has no widget yet, the same as for an empty choice.
	 */
	static int _size(final int id){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice == null)
			return 0;
		return choice.size();
	}	

	static void setSelectedFlags(final int id, final boolean[] flags){
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_setSelectedFlags(id, flags);
				}
			});
			return;
		}
		_setSelectedFlags(id, flags);
	}
	
	/**
	 * Walks flags by index, selecting where true and deselecting where false, so positions at or
	 * beyond flags.length keep their state. For example, {true,false} on a three-item choice
	 * changes items 0 and 1 only. Each step goes through select or deselect, which call straight
	 * through when already on the display thread.
	 */
	static void _setSelectedFlags(final int id, final boolean[] flags){
		final int max = flags.length;
		for(int i = 0; i < max; i++){
			if(flags[i]){
				select(id, i);
			} else {
				deselect(id, i);
			}
		}
	}

	/**
	 * Does not switch threads, and does nothing if no widget is stored for id.
	 */
	static void setCommandListener(final int id, final Displayable d){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice != null)
			choice.setCommandListener(d);
	}	
	
	public static void highlight(final int id, final boolean value){
		if(!isDisplayThread()){
			getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_highlight(id, value);
				}
			});
			return;
		} 					
		_highlight(id, value);
	}

	static void _highlight(final int id, final boolean value) {
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice != null){
			choice.highlight(value);
		}
	}
	
	/**
	 * Returns the component's next result, or false when no widget is stored.
	 */
	static boolean selectNext(final int id){
		boolean selectionHanled = false;
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice != null){
			return choice.next();
		}
		return selectionHanled;		
	}
	
	static boolean selectPrev(final int id){
		boolean selectionHanled = false;
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice != null){
			return choice.prev();
		}
		return selectionHanled;		
	}
	
	static void selectHighlighted(final int id){
		final ChoiceComponent choice = (ChoiceComponent)getNative(id);
		if(choice != null){
			choice.select();
		}		
	}
	
}
