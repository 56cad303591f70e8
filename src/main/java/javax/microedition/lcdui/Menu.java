/*
 * Holds the commands of one popup menu of a menu bar and builds the native popup from them. The
 * menu must be registered through MenuBarComponent.addMenu before create, because create passes
 * fID to registerCommand for each item's id, and fID stays -1 until registration.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.OS;

class Menu  {
	
	int fHandle;
	int fDisplayHandle;	
	Command[] fMenuItems = new Command[1];
	int fMenuItemCount;
	MenuBarComponent fMenuBar;
	int fID = -1;
	String fMenuText;
	Item item;
	// order in which the menus should appear from left to right
	static final int ACTIONS = 0;
	static final int NAVIGATION = 1;
	static final int ITEM = 2;
	static final int HELP = 3;
	
	Menu (MenuBarComponent menuBar, int menuType) {
		fMenuBar = menuBar;
		fMenuText = getMenuName(menuType);
		fDisplayHandle = fMenuBar.fDisplayablePeer.getWindowHandle();
	}

	
	void dispose(){
		// Only a created popup is unregistered and destroyed, so repeated calls do nothing.
		if (fHandle != 0) {
			MenuBarComponent.removeMenu(this);
			OS.DestroyMenu(fHandle);
			fHandle = 0;
		}		
	}
	
	void addCommand(Command command){
		// The array starts with one slot and doubles when full: 1, 2, 4, 8.
		if (fMenuItems.length == fMenuItemCount) {
			// grow the array
			Command[] newCommands = new Command[fMenuItems.length * 2];
			System.arraycopy(fMenuItems, 0, newCommands, 0, fMenuItemCount);
			fMenuItems = newCommands;
		}
		fMenuItems[fMenuItemCount++] = command;
	}
	
	private String getMenuName(int menuType) {
		String menuName;
		switch (menuType) {
			case ACTIONS:
				menuName = MidpMsg.getString("Menu.Actions");
				break;
			case NAVIGATION:
				menuName = MidpMsg.getString("Menu.Navigate");
				break;
			case HELP:
				menuName = MidpMsg.getString("Menu.Help");
				break;
			// ITEM and any unknown type share the item label.
			default:
				menuName = MidpMsg.getString("Menu.Item");
		}
		return menuName;	
	}

	void create(MenuBarComponent menuBar) {
		fHandle = OS.CreatePopupMenu();
		Command cmd;
		String label;
		for (int i =0; i < fMenuItemCount; i++) {
			cmd = fMenuItems[i];
			// The long label is preferred, and the short one is used when it is absent.
			label = cmd.fLongLabel; 
			if (label == null) {
				label = cmd.fLabel;
			}
            OS.InsertMenu(fHandle, i, OS.MF_BYPOSITION|OS.MF_STRING, menuBar.registerCommand(fID, i, cmd), label);
		}
	}
}
