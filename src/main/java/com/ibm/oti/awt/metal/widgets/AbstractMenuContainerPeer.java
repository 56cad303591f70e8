package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.FontPeer;
import com.ibm.oti.awt.metal.qt.OS;

/**
 * Concrete subclasses of this class implement 
 * the containers of menu items or menus like menu bars and
 * popup menus. 
 * This class consists of utility methods common for the different containers.
 */

public abstract class AbstractMenuContainerPeer extends WidgetPeer {	
	WindowPeer parent;
	
	/**
	 * parent and style are stored before createWidget(0), so widget creation already sees them.
	 */
	public AbstractMenuContainerPeer(WindowPeer parent,  int style) {
		super(parent, style);
		this.parent = parent;
		this.style = style;
		createWidget(0);
	}
	
	/**
	 * Returns the display object connected with this <code>MenuComponentPeer</code>. The display is looked up through the parent
	 * window; an error is raised if there is no parent.
	 * @return	the connected <code>Display</code> object
	 */
	public Display getDisplay(){
		// Without a parent window, error 24 is reported, because the display is only reachable
		// through the parent.
		if (parent == null){
			WidgetPeer.error(24);
		}
		return parent.getDisplay();
	}
	
	/**
	 * Always reports a valid thread for menu containers.
	 */
	boolean isValidThread(){
		return true;
	}
	
	
	/**
	 * Sets the enabled status of the menu peer.
	 * @param enabled	<code>true</code> if this peer is enabled, <code>false</code> otherwise.
	 */
	public void setEnabled ( boolean enabled){	
		// Public methods check the widget and take the application lock. The underscore variants
		// they call expect the lock to be held already.
		checkWidget();
		OS.lock(Device.qApp);
		try {
			_setEnabled(enabled);
		} finally {
			OS.unlock(Device.qApp, false);
		 }
	}		

	void _setEnabled (boolean enabled){
		OS.a1301(handle, enabled);
	}

	boolean _getEnabled(){
		return OS.a1283(handle);
	}

	abstract void setItemChecked(int id, boolean isChecked); 

	abstract void setAccelerator(int id, int qAccel);

	/**
	 * Returns the number of items in the container.
	 * @return the number of items in the container.
	 */
	public int getItemCount(){
		OS.lock(Device.qApp);
		try {
			return _getItemCount();
		} finally {
			OS.unlock(Device.qApp, false);
		 }
	}
	
	abstract int _getItemCount();

	abstract int insertSeparator(int slot);

	abstract  int insertItem(int index, int qAccel, int itemId, int flags);
	
	/**
	 * Properly inserts the given <code>MenuPeer</code> into this peer.
	 * @param peer				the peer object to be inserted into this peer
	 * @param index				the index where the peer object will be inserted
	 * @return					the <code>MenuId</code> of the new <code>MenuPeer</code> instance
	 */
	public abstract int insertMenu(final MenuPeer peer, int index);

	abstract void changeItemText(int id, String label);

	abstract void changeItemText(int id,  String label, FontPeer font);

	/**
	 * Removes the item with specified <code>id</code>.
	 * @param id	the <code>id</code> of the item to be removed
	 */
	abstract void removeItem(int id);
	
	/**
	 * Checks if the item with specified <code>id</code> is checked.
	 * @param id	the <code>id</code> of the item to be checked
	 * @return 		<code>true</code> if the item is checked, otherwise <code>false</code>
	 */
    abstract boolean isItemChecked(int id);
    
    /**
     * Returns the <code>id</code> of the item at specified <code>index</code>
     * @param index		the index of the item
     * @return			the <code>id</code> of the item
     */
    abstract int idAt(int index);
    
	void setItemEnabled(int id, boolean enabled) {
		OS.lock(Device.qApp);
		try {
			_setItemEnabled(id, enabled);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	abstract void _setItemEnabled(int id, boolean enabled);
	
	/**
	 * With no font, only the text changes; otherwise the label is set together with the font.
	 */
	void setItemFont(int id, String label, FontPeer fontPeer) {
		if (fontPeer == null) {
			changeItemText(id, label);
		} else {
			changeItemText(id, label, fontPeer);
		}
	}
	
	/**
	 * Sets the font of the peer object.
	 * @param fontPeer	the peer object's new font
	 */
	public void setFont(FontPeer fontPeer){
		checkWidget();
		OS.lock(Device.qApp);
		try {
			_setFont(fontPeer);
		} finally {
			OS.unlock(Device.qApp, false);
		}
	}
	
	/**
	 * fontPeer must not be null, since its handle is read directly.
	 */
	void _setFont (FontPeer fontPeer){
		OS.a1305(handle, fontPeer.handle);
	}
	
	void _fixDamagedPaintingAreas() {
		OS.a1322(handle);
		OS.a1295(handle);
	}
	
}
