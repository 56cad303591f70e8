/*
 * Builds and maintains the native menu bar for a displayable from its commands and the commands of
 * the focused item. setCommands groups commands into typed menus in fMenuData and queues
 * createMenus, which rebuilds the native bar on the UI thread; updateItemMenu adds or removes a
 * separate item menu. Each menu takes an id from a static registry shared by all bars, and
 * registerCommand maps every native item id back to its Command for dispatchMenuSelection. On
 * smartphones the first commands go to two soft keys and the rest into one menu.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.OS;

import java.util.Hashtable;

class MenuBarComponent extends DisplayableComponent {
	static final int ID_PPC = 100;
    static final int ID_SP_BM = 103;
    static final int ID_SP_BB = 105;
    static final int ID_SP_LEFT = 106;
    static final int ID_SP_RIGHT = 107;
    static final int ID_START = 108;
    
	/**
	 * Indexed by the Menu type constants. fMenuCount counts created menus, including the item menu
	 * while it is attached.
	 */
	Menu[] fMenuData = new Menu[4];
	int fMenuCount = 0;
	/**
	 * Slot i holds the menu whose fID is i + ID_START; a null slot is free for reuse.
	 */
	static Menu[] fMenuRegistry;
	/**
	 * Maps native item id to Command for the bar's own menus. fItemCommandLookup holds the item
	 * menu's ids, so they can be cleared on their own.
	 */
	Hashtable fCommandLookup = new Hashtable(10);
	Hashtable fItemCommandLookup = new Hashtable(10);
	
	int fHandle = 0;
	Menu  fItemMenu;
	Item fItemMenuItem;
	int fItemMenuPosition = -1;
	FastVector fCommands;
	static final int WIN32_MENU_HEIGHT = 19;
	
    public MenuBarComponent(DisplayablePeer parent) {
		super(parent);
	}
	
	void dispose() {
		int windowHandle = fDisplayablePeer.getWindowHandle();
        if (fHandle != 0) {
        	
        	// delete the children first
			for (int i=0; i<fMenuData.length; i++) {
				if (fMenuData[i] !=null) {
					fMenuData[i].dispose();
				}
			}
			if (fItemMenu != null) {
				// make sure it gets removed from association
				OS.RemoveMenu(fHandle, fItemMenuPosition, OS.MF_BYPOSITION);
			}
			if (OS.IsSP) {
				OS.CommandBar_Destroy(fHandle);
			} else {
				OS.DestroyMenu(fHandle);
			}
            OS.DrawMenuBar(windowHandle);
            fHandle = 0;
        }	
	}
	
	boolean isShowing() {
		return false;
	}
	
	void show() {}

	void hide() {}
	
	int getMinimumWidth() {
		return 0;
	}
	
	int getMinimumHeight() {
		if (OS.IsPPC || OS.IsSP) return 0;
		return (fMenuCount == 0) ? WIN32_MENU_HEIGHT : 0;
	}
	
	void paint(Graphics g) {}

	int getMenuBarId() {
		// Returns 0 when not on Windows CE and ID_PPC on Pocket PC. Other devices get ID_SP_BB
		// when main and item commands total at most two, otherwise ID_SP_BM; e.g. three commands
		// give ID_SP_BM.
		if (!OS.IsWinCE) return 0;
		if (OS.IsPPC){
            return ID_PPC;
        } else {
        	int size = 0;
            if (fCommands != null) {
            	size += fCommands.size();
            }
            if (fItemMenuItem != null && fItemMenuItem.fCommands != null) {
            	size += fItemMenuItem.fCommands.size();
            }
        	return (size <= 2) ? ID_SP_BB: ID_SP_BM;
        }
	}
	
	void createSmartphoneMenus(){
        // The returned handle receives the menu items below. Items already in it are removed at
        // position 0 until RemoveMenu returns 0.
        final int menuHandle = OS.SendMessageW(fHandle, 1425, 0, ID_SP_RIGHT);
        // remove all the items
        while (OS.RemoveMenu(menuHandle, 0, OS.MF_BYPOSITION) != 0){}
        FastVector allCommands = new FastVector();
        if (fCommands != null)
        	allCommands.addAll(fCommands);
        if (fItemMenuItem != null && fItemMenuItem.fCommands != null)
        	allCommands.addAll(fItemMenuItem.fCommands);

        // When any command exists, the left key shows the first, with main commands before item
        // commands. With exactly two commands, the second goes straight onto the right key and no
        // menu is filled.
        if (allCommands.size() > 0) {
        	Command command = (Command)allCommands.elementAt(0);
			String text = command.fLongLabel;
			if (text == null) text = command.fLabel;
			OS.SetButtonInfo(fHandle, ID_SP_LEFT, text);
			if (allCommands.size() == 2) {
				command = (Command)allCommands.elementAt(1);
				text = command.fLongLabel;
				if (text == null) text = command.fLabel;
				OS.SetButtonInfo(fHandle, ID_SP_RIGHT, text);
				return;
			}
        } else {
			OS.SetButtonInfo(fHandle, ID_SP_LEFT, "");
        }
        
		// Otherwise the right key opens fMenuData[0], which setCommands filled with every command
		// after the first. Its items are inserted with ids from registerCommand.
		if (fMenuData[0] != null) {
			Menu menu = fMenuData[0];
			OS.SetButtonInfo(fHandle, ID_SP_RIGHT, menu.fMenuText);
			for (int j = 0; j < menu.fMenuItemCount; j++) {
				Command c = menu.fMenuItems[j];
			    String label = c.fLongLabel;
			    if (label == null) {
			    	label = c.fLabel;
			    }
			    OS.InsertMenu(menuHandle, j, OS.MF_BYPOSITION|OS.MF_STRING, registerCommand(menu.fID, j, c), label);
			}
		} else {
			OS.SetButtonInfo(fHandle, ID_SP_RIGHT, "");
		}

	}
	
	void createMenus(){
		
		Device.asyncExec(new Runnable() {
			public void run() {
			    DisplayPeer displayPeer =   fDisplayablePeer.fDisplay.fPeer;
			    final int windowHandle = fDisplayablePeer.getWindowHandle();
				// Redraw is switched off while the old bar is destroyed and the new one is filled.
				// Afterwards it is switched on and the bar is redrawn once.
				OS.SendMessageW(windowHandle, OS.WM_SETREDRAW, OS.FALSE, 0);
			   																				
	            dispose();
	            fHandle = displayPeer.createMenuBar(windowHandle, getMenuBarId());
        		
	            
				if (OS.IsSP) {
					createSmartphoneMenus();
				} else {
					int menuPosition = 0;
					for (int i = 0; i < fMenuData.length; i++) {
						Menu menu = fMenuData[i];
						if (menu != null) {
							// Registration gives the menu its fID before create uses it for item
							// ids.
							addMenu(menu);
							menu.create(MenuBarComponent.this);
							if (OS.IsPPC) {
								try {
									// Pocket PC positions count only the existing menus, while the
									// desktop path inserts at the fixed slot index i.
									OS.AddSubMenu(fHandle, menu.fHandle, menuPosition++, menu.fID, menu.fMenuText);
								} catch (Throwable e) {
									e.printStackTrace();
								}
							} else {
								OS.InsertMenu(fHandle, i, OS.MF_BYPOSITION|OS.MF_POPUP, menu.fHandle, menu.fMenuText);
							}
						}
					}
				}
				OS.SendMessageW(windowHandle, OS.WM_SETREDRAW, OS.TRUE, 0);
				OS.DrawMenuBar(windowHandle);
			}
		});       	
	}
	
	void dispatchMenuSelection(Event event) {
		Command command;
		if (OS.IsSP) {
			// With no commands at all, nothing happens. The left and right keys map to command
			// positions as createSmartphoneMenus assigned them; any other selection repaints and
			// then falls through to the id lookup.
			if (fCommands.size() == 0 && (fItemMenuItem == null || fItemMenuItem.fCommands == null || fItemMenuItem.fCommands.size() == 0 ) )
				return;
			if (event.fSelectionIndex == ID_SP_LEFT) {
				if (fCommands.size() > 0) {
					command = (Command)fCommands.elementAt(0);
					fDisplayablePeer.dispatchCommand(command);
				} else {// use item menu
					command = (Command)fItemMenuItem.fCommands.elementAt(0);
					fItemMenuItem.fireCommand(command);
				}
				return;
			}
			if (event.fSelectionIndex == ID_SP_RIGHT) {
				if (fCommands.size() < 2) {
					// With one main command the right key holds the first item command, and with
					// none it holds the second, so the index is 1 - fCommands.size().
					if (fItemMenuItem != null && fItemMenuItem.fCommands.size() > 1 - fCommands.size()) {
						command = (Command)fItemMenuItem.fCommands.elementAt(1 - fCommands.size());
						fItemMenuItem.fireCommand(command);
					}						
				} else {
					command = (Command)fCommands.elementAt(1);
					fDisplayablePeer.dispatchCommand(command);
				}
				return;
			}
	        // must be menu
		    fDisplayablePeer.paint();
		}
		
		// Ids are looked up among the bar's menus first, then in the item menu. A command found in
		// fCommands is dispatched through the displayable; any other command goes to the focused
		// item.
		command = (Command)fCommandLookup.get(new Integer(event.fSelectionIndex));
        if (command == null) 
        	command = (Command)fItemCommandLookup.get(new Integer(event.fSelectionIndex)); 
        if (command == null) return;
        if (fCommands != null) {
			for (int i = 0; i < fCommands.size(); i++) {
				if (command == fCommands.elementAt(i)) {
					fDisplayablePeer.dispatchCommand(command);
					return;
				}
			}            	
        }
		fItemMenuItem.fireCommand(command);		
	}
	
    void showNotify() {}
	
	
	void hideNotify() {}

	void setCommands(FastVector commands) {
		fCommands = commands;
		int count = commands.size();
		Command command;
		// The old menus are captured and destroyed later on the UI thread. fMenuData is replaced
		// at once, so the new layout can be built straight away.
		final Menu[] oldMenus = fMenuData;
		Device.asyncExec(new Runnable() {
			public void run() {
				for (int i = 0; i < oldMenus.length; i++) {
					if (oldMenus[i] != null) oldMenus[i].dispose();
				}
			}
		});
		fMenuData = new Menu[4];
		fMenuCount = 0;
		fCommandLookup.clear();
		if (OS.IsSP) {
			Menu menu = null;
			// The first main command stays on the left soft key, so every later command goes into
			// one ACTIONS menu. When there are no main commands, the item commands from the second
			// one on go there too.
			for (int i = 1; i < count; i++) {
				command = (Command)commands.elementAt(i);
				if (menu == null) {
					fMenuData[0] =  menu = new Menu(this, Menu.ACTIONS);
					fMenuCount++;
				}
				menu.addCommand(command);
			}
			if (fItemMenuItem != null && fItemMenuItem.fCommands != null) {
				// need to skip one command in the case of no main commands
				int start = 0;
				if (fCommands.size() == 0) { 
					start++;
				}
				for (int i = start, size = fItemMenuItem.fCommands.size();  i < size; i++) {
					command = (Command)fItemMenuItem.fCommands.elementAt(i);
					if (menu == null) {
						fMenuData[0] =  menu = new Menu(this, Menu.ACTIONS);
						fMenuCount++;
					}
					menu.addCommand(command);			
				}			
			}
			
		} else {
			for (int i = 0; i < count; i++) {
				command = (Command)commands.elementAt(i);
				// Commands are grouped by type into ACTIONS, NAVIGATION or HELP; any other type
				// gets no menu.
				switch (command.getCommandType()) {
					case Command.SCREEN:
					case Command.OK:
					case Command.EXIT:
					case Command.ITEM:
						if (fMenuData[Menu.ACTIONS] == null) {
							fMenuData[Menu.ACTIONS] = new Menu(this, Menu.ACTIONS);
							fMenuCount++;
						}
						fMenuData[Menu.ACTIONS].addCommand(command);
						break;
					case Command.BACK:
					case Command.CANCEL:
					case Command.STOP:
						if (fMenuData[Menu.NAVIGATION] == null) {
							fMenuData[Menu.NAVIGATION] = new Menu(this, Menu.NAVIGATION);
							fMenuCount++;
						}
						fMenuData[Menu.NAVIGATION].addCommand(command);
						break;
					case Command.HELP:
						if (fMenuData[Menu.HELP] == null) {
							fMenuData[Menu.HELP] = new Menu(this, Menu.HELP);
							fMenuCount++;
						}
						fMenuData[Menu.HELP].addCommand(command);
						break;
				}
			}
		}
		createMenus();
		// The rebuild's dispose also detaches the item menu from the bar, so it is added again for
		// the current item.
		if (!OS.IsSP && fItemMenuItem != null) updateItemMenu(fItemMenuItem);
	}
	
	static void addMenu(Menu menu) {
		// Ids come from the lowest free slot. E.g. with all 12 initial slots full, the next menu
		// gets fID 12 + 108 = 120 and the array grows to 24.
		if (fMenuRegistry == null) {
			fMenuRegistry = new Menu[12];
		}
		for (int i=0; i < fMenuRegistry.length; i++) {
			if (fMenuRegistry[i] == null) {
				menu.fID = i + ID_START;
				fMenuRegistry[i] = menu;
				return;
			}
		}
		// not enough entries. grow the array
		menu.fID = fMenuRegistry.length + ID_START;
		Menu[] newMenus = new Menu[fMenuRegistry.length + 12];
		newMenus[fMenuRegistry.length] = menu;
		System.arraycopy(fMenuRegistry, 0, newMenus, 0, fMenuRegistry.length);
		fMenuRegistry = newMenus;
	}

	static void removeMenu(Menu menu) {
		if (fMenuRegistry == null ) return;
		fMenuRegistry[menu.fID - ID_START] = null;
		menu.fID = -1;
	}

	int registerCommand(int menuID, int index, Command command) {
		// E.g. menu 108 at index 0 gives (108 << 8) + 1 = 27649; only the low 8 bits of each part
		// are kept.
		index++; // command ids start at 1
		int id = ((menuID & 255) << 8) + (index & 255);
		if (fItemMenu != null && menuID == fItemMenu.fID) {
			fItemCommandLookup.put(new Integer(id), command);
		} else {
			fCommandLookup.put(new Integer(id), command);
		}
		return id;
	}
		
	Command getCommand(int menuId) {
		return (Command)fCommandLookup.get(new Integer(menuId));
	}
	
	void updateItemMenu(final Item item) {
		// On smartphones the item commands are merged into the soft keys and the single menu, so
		// the whole bar is rebuilt.
		if (OS.IsSP) {
			fItemMenuItem = item;
			setCommands(fCommands);
			return;
		}	
		if (item != null) {
			Device.asyncExec(new Runnable() {
				public void run() {
				    DisplayPeer displayPeer =   fDisplayablePeer.fDisplay.fPeer;
					fItemMenuItem = item;
					// A bar is created if none exists yet. Any previous item menu is destroyed
					// before a new one is built from the item's commands.
					if (fHandle == 0) {
						fHandle = displayPeer.createMenuBar(fDisplayablePeer.getWindowHandle(), getMenuBarId());
					}
					if (fItemMenu != null) fItemMenu.dispose();
					fItemMenu = new Menu(MenuBarComponent.this, Menu.ITEM);
					for (int i = 0; i < item.fCommands.size(); i++) {
						fItemMenu.addCommand((Command)item.fCommands.elementAt(i));
					}				
					addMenu(fItemMenu);									
					fItemMenu.create(MenuBarComponent.this);
					if (OS.IsPPC) {
						try {
							OS.AddSubMenu(fHandle, fItemMenu.fHandle, fMenuCount, fItemMenu.fID, fItemMenu.fMenuText);
						} catch (Throwable e) {
							e.printStackTrace();
						}
					} else {
						OS.InsertMenu(fHandle, fMenuCount, OS.MF_POPUP|OS.MF_BYPOSITION, fItemMenu.fHandle, fItemMenu.fMenuText);
					}
					// The item menu sits after the typed menus. Its position is kept so removal
					// can detach it by position.
					fItemMenuPosition = fMenuCount++;

					OS.SendMessageW(displayPeer.fHandle, OS.WM_SETREDRAW, OS.TRUE, 0);
					OS.DrawMenuBar(displayPeer.fHandle);
				}
			});
			
		} else {
			// Removal runs synchronously, so the item menu is gone when this call returns. When it
			// was the last menu, the whole bar is disposed.
			Device.syncExec(new Runnable() {
				public void run() {
				    DisplayPeer displayPeer =   fDisplayablePeer.fDisplay.fPeer;
					if (OS.IsPPC) {
						try {
							OS.RemoveSubMenu(fHandle, fItemMenu.fHandle, fItemMenuPosition);
						} catch (Throwable e) {
							e.printStackTrace();
						}
					} else {
						OS.RemoveMenu(fHandle, fItemMenuPosition, OS.MF_BYPOSITION);
					}
					fItemMenu.dispose();
					fItemMenu = null;
					fItemMenuItem = null;
					fItemCommandLookup.clear();
					if  (--fMenuCount > 0) {
						OS.SendMessageW(displayPeer.fHandle, OS.WM_SETREDRAW, OS.TRUE, 0);
						OS.DrawMenuBar(displayPeer.fHandle);
					} else {
						dispose();
					}
					
				}
			});
		}
	}	
}
