/*
 * MenuBarPeer wraps a native menu bar created under its parent window's handle and tracks items by
 * the ids that native insertion returns; most methods take the OS lock on Device.qApp and release
 * it in a finally block. insertMenu inserts a titled item for a menu, then builds a cascade item
 * bound to the returned id. Index-based callers can map positions to ids through idAt.
 * destroyWidget clears the handle, after which the height queries answer 0.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.FontPeer;
import com.ibm.oti.awt.metal.qt.OS;

/**
 * A horizontal list of drop down menus.
 * 
 */

public class MenuBarPeer extends AbstractMenuContainerPeer {

public MenuBarPeer(WindowPeer parent, int style) {
	super(parent,style);
}

public MenuBarPeer(WindowPeer parent) {
	this(parent,0);
}


	void createHandle(int index) {
		OS.lock(Device.qApp); try {
			handle = OS.a1148(parent.handle,null);
			if (handle == 0) WidgetPeer.error(2);
		} finally {OS.unlock(Device.qApp, false);}
	}


	void destroyWidget () {
		OS.lock(Device.qApp); try {
			OS.a1149(handle);
		} finally { OS.unlock(Device.qApp, false); }	
		// Zeroing the handle lets getHeight and _getHeight return 0 later instead of querying a
		// destroyed native bar.
		handle = 0;	
	}
		
	
	/**
	 * Insert a menu as an item at the specified  index.
	 * Return the new ID.
	 * 
	 */
	public int insertMenu(MenuPeer menu,int index) {
		checkWidget ();
		OS.lock(Device.qApp); try {
			int qString = OS.a1267(menu.text());
			// Passing -1 as the id lets the native side choose one; insertItem forwards a
			// caller-supplied id instead.
			int newId = OS.a1154(handle,qString,menu.handle,-1,index);
			OS.a1268(qString);
			// The cascade item is created only after insertion, because it needs the id the native
			// call returned.
			MenuItemPeer.createNewCascadeItem(this,menu,newId);
			return newId;
		} finally { OS.unlock(Device.qApp, false); }								
	}	

	boolean isItemChecked(int id) {
		OS.lock(Device.qApp); try {
			return OS.a1156(handle,id);
		} finally { OS.unlock(Device.qApp, false); }		
	}
	
	int insertSeparator(int index) {
		checkWidget ();
		OS.lock(Device.qApp); try {
			return OS.a1155(handle,index);
		} finally { OS.unlock(Device.qApp, false); }		
	}
	
	void removeItem(int id) {
		checkWidget ();
		OS.lock(Device.qApp); try {
			// Removal happens only when the lookup gives a non-negative result, so an unknown id
			// is skipped without error.
			if (OS.a1153(handle,id) >= 0) {
				OS.a1157(handle,id);
			}
		} finally { OS.unlock(Device.qApp, false); }		
	}
	
	/**
	 * Unlike most methods here, this takes no OS lock itself; _getItemCount is the same.
	 */
	void _setItemEnabled(int id,boolean value) {
		OS.a1160(handle,id,value);
	}	

	void changeItemText(int id,String string) {
		checkWidget ();
		if (string == null) WidgetPeer.error(4);
		OS.lock(Device.qApp); try {
			int qString = OS.a1267(string);
			OS.a1150(handle,id,qString);
			OS.a1268(qString);
		} finally { OS.unlock(Device.qApp, false); }					
	}

	void changeItemText(int id, String string, FontPeer font) {
		checkWidget ();
		if (string == null) WidgetPeer.error(4);
		OS.lock(Device.qApp); try {
			int qString = OS.a1267(string);
			OS.a1150(handle,id,qString,font.handle);
			OS.a1268(qString);
		} finally { OS.unlock(Device.qApp, false); }			
	}

	int _getItemCount() {
		return OS.a1151(handle);
	}

	void setAccelerator(int id, int accelerator) {
		OS.lock(Device.qApp); try {
			OS.a1158(handle, accelerator, id);
		} finally { OS.unlock(Device.qApp, false); }		
	}

	void setItemChecked(int id,boolean value) {
		OS.lock(Device.qApp); try {
			OS.a1159(handle,id,value);
		} finally { OS.unlock(Device.qApp, false); }		
	

	}

	int idAt(int index) {
		OS.lock(Device.qApp); try {
			return OS.a1152(handle,index);
		} finally { OS.unlock(Device.qApp, false); }						
	}
	
	int getHeight() {
		/*
		 * This method should be used instead of _getHeight.
		 */
		if (handle == 0) return 0;
		// The zero-handle test runs first, so a destroyed bar answers 0 before checkWidget is
		// reached.
		checkWidget();
		
		OS.lock(Device.qApp); try {
			return _getHeight();
		} finally { OS.unlock(Device.qApp, false); }
	}

	int _getHeight() {
		/* This method should not be used. Use getHeight instead */
		if (handle == 0) return 0;
		return OS.a1280(handle);
	}

	int insertItem(int qString,int menu,int id, int index) {
		checkWidget ();
		OS.lock(Device.qApp); try {
			return OS.a1154(handle,qString,menu,id,index);
		} finally { OS.unlock(Device.qApp, false); }
	}

}
