package javax.microedition.lcdui;

import com.ibm.ive.midp.Event;
import com.ibm.ive.midp.FastVector;
import com.ibm.ive.midp.OS;

/**
 * The simplified command manager. Command layout handling is done
 * in the DisplayablePeer types; what is left here is handling the
 * specific command components: CommandComponent, MenuBarComponent.
 */
class CommandManager {
    Displayable fDisplayable;
    DisplayablePeer fDisplayablePeer;

    static final int ACTIONS    = 0;
    static final int ITEM       = 1;
    static final int HELP       = 2;
    static final int NAVIGATION = 3;

    CommandComponent fCommandComponent;
	MenuBarComponent fMenuBarComponent;
    
    ItemComponent fItemMenuItem;

    /**
     * Constructs all the command components the displayable type needs here.
     */
    CommandManager(Displayable d, DisplayablePeer p) {
        fDisplayable = d;
        fDisplayablePeer = p;
        createComponents();
    }

    /**
     * Creates all the command components in this 
     * Displayable. Optimized to components needed by Canvas\Screen only.
     */
    void createComponents() {
		// When OS.IsSP is set, no CommandComponent is created. Every later use of
		// fCommandComponent checks it for null.
		if (!OS.IsSP) {
			fCommandComponent = new CommandComponent(fDisplayablePeer);
		}
		fMenuBarComponent = new MenuBarComponent(fDisplayablePeer);
    }
    
    void updateCommands(int noDispose) {
		// A full relayout happens only when update() reports that a component appeared or
		// disappeared. Otherwise only the command bar is repainted.
		if (update(noDispose)) {
			fDisplayablePeer.layout(true);
			fDisplayablePeer.repaint();
			// 0 is the Canvas displayable type
			if (fDisplayable.getDisplayableType() == 0) {
				// be sure to erase previous softkey labels in Canvas
				((Canvas)fDisplayable).repaint();
			}
		} else {
			if (fCommandComponent != null) {
				fCommandComponent.repaint();
			}
		}
	}

    void addCommand(Command command, int noDispose) {
		// update() reads the command list back from the displayable, so the same refresh serves
		// both add and remove.
		updateCommands(noDispose);
    }

    void removeCommand(Command command, int noDispose) {
		updateCommands(noDispose);
    }
    
    /**
     * Paints all the command components
     */
    void paintComponents(Graphics g) {
    	if (fCommandComponent != null) {
			fCommandComponent.setOriginAndClip(g);
			fCommandComponent.paint(g);
		}
    }

    /**
     * Disposes the command components
     */
    void dispose() {
        if (fCommandComponent != null)  {
        	fCommandComponent.dispose();
        	fCommandComponent = null;
        }
		if (fMenuBarComponent != null) {
			fMenuBarComponent.dispose();
			fMenuBarComponent = null;
		}
    }

    /**
     * Return the necesary height the command bar takes up.
     * Note this is the minimum height this command manager
     * will need if it currently had no commands.
     * @return  the necessary height for the command UI
     */
    static int getFixedDisplayHeight() {
        if (OS.IsSP) {
			return 0;
		} else if (OS.IsPPC) {
			return CommandComponent.MIN_HEIGHT;
		}
		return CommandComponent.MIN_HEIGHT + 19;
    }
    
    // Dispatches the menu events to the menu bar component
	void dispatchEvent(Event event) {
		switch (event.fType) {
			// Event type -8 hides the menu bar, -7 shows it, and -9 passes a menu selection to it.
			// Other event types are ignored.
			case -8:
				if (fMenuBarComponent != null) {
					fMenuBarComponent.hideNotify();
				}
				return;
			case -7:
				if (fMenuBarComponent != null) {
					fMenuBarComponent.showNotify();
				}
				return;
			case -9:
				if (fMenuBarComponent != null) {
					fMenuBarComponent.dispatchMenuSelection(event);
				}
				return;
		}
	}

	/**
	 * Checks whether one of the command components contains the point.
	 */
	boolean contains(int x, int y) {
		if (fCommandComponent != null && fCommandComponent.contains(x, y)) {
			return true;			
		} 
		if (fMenuBarComponent != null && fMenuBarComponent.contains(x, y)) {
			return true;
		}
		return false;	
	}

	/**
	 * Return the component that is responsible for handling this point,
	 * or null if such a point doesn't exist.
	 */
	DisplayableComponent getComponent(int x, int y) {
		// The command component is tested first, so it wins where the two bounds overlap.
		if (fCommandComponent != null && fCommandComponent.contains(x, y)) {
			return fCommandComponent;
		}
		if (fMenuBarComponent != null && fMenuBarComponent.contains(x, y)) {
			return fMenuBarComponent;
		}
		return null;
	}
 
	// display command or item menu
	void displayCommandMenu(boolean comingFromKeypress) {
		//comingFromKeypress not useful right now.
		if (fMenuBarComponent != null) {
			fMenuBarComponent.show();
		}
	}

	void displayItemMenu(ItemCommandPeer component) {
	}
 

	/**
	 * Updates the command components, unless the displayable is
	 * a full screen Canvas.
	 */
	void layoutDecorations(DisplayablePeer p) {
		// 0 is the Canvas displayable type
		if (p.fDisplayable.getDisplayableType() == 0 &&
			((CanvasPeer)p).fFullScreen) {
			// A full-screen Canvas keeps its command state unchanged during decoration layout.
			return;
		}
		update(-1);
	}
	
	void layoutComponents(DisplayablePeer p) {
		if (fCommandComponent == null) {
			return;
		}
	
		int w = p.fWidth;
		int h = 0;
		
		if (fCommandComponent.hasVisibleCommands()) {
			h = CommandComponent.MIN_HEIGHT;
		}
		// The bar is docked at the bottom edge and has zero height when it has no visible
		// commands. Example: with a peer height of 320, y is 320 minus MIN_HEIGHT.
		int y = p.fHeight - h;
		fCommandComponent.setBounds(0, y, w, h); 
	}

	// paint the visible menus on top of anything else
	void paintVisibleMenus(Graphics g) {
	}
	

	int getDisplayHeight(DisplayablePeer p) {
		if (OS.IsSP) {
			return 0;
		}
		// A Canvas that is not full screen always reserves the bar height under MIDP 1.0, even
		// when it has no commands.
		if (p instanceof CanvasPeer && !((CanvasPeer)p).fFullScreen && AppManager.isMidp10()) {
			return CommandComponent.MIN_HEIGHT;
		}
		// make room for the command UI if there are active commands
		if (fCommandComponent != null && fCommandComponent.hasVisibleCommands()) {
			return CommandComponent.MIN_HEIGHT;
		}
		return 0;
	}


	boolean traverse(int dir, DisplayablePeer p) {
		if (fCommandComponent == null) {
			return false;
		}
		// While the command component has focus, it handles every direction.
		if (fCommandComponent.hasFocus()) {
			return fCommandComponent.traverse(dir, fCommandComponent.fX, fCommandComponent.fY, null, 0, 0);
		}
		// Only directions 5 and 6 can move focus into the command component from outside.
		if (dir == 5 || dir == 6) {
			if (fCommandComponent != null) {
				boolean result = fCommandComponent.traverse(dir, fCommandComponent.fX, fCommandComponent.fY, null, 0, 0);
				if (result) { // update the component that has focus
					Component oldFocus = p.fFocusComponent;
					p.fFocusComponent = fCommandComponent;
					// clear focused state from old focus component
					if (oldFocus != null && oldFocus != fCommandComponent) {
						oldFocus.traverseOut();
					}
					// turn off item menu traverse into the command component
					if (fItemMenuItem != null && fMenuBarComponent != null) {
						fMenuBarComponent.updateItemMenu(null);
						fItemMenuItem = null;
					}
				}
				return result;
			}
		}
		return false;
	}

	// does the command manager own the specified component? used to determine focus state.
	boolean contains(Component component) {
		if (component == fCommandComponent) {
			return true;
		}
		if (component == fMenuBarComponent) {
			return true;
		}
		return false;
	}

	boolean isMenuBar(Component component) {
		if (component == fMenuBarComponent) {
			return true;
		}
		return false;
	}

	void focusChanged(DisplayableComponent newFocus, Component newComponent) {
		// turn off item menu traverse into the command component
		if (fItemMenuItem != null && fMenuBarComponent != null) {
			fMenuBarComponent.updateItemMenu(null);
			fItemMenuItem = null;
		}
		// start up item menu
		if (newFocus instanceof ItemComponent) {
			ItemComponent itemComp = (ItemComponent)newFocus;
			// The item menu is shown only when the focused item has commands that its own
			// component cannot display.
			if (itemComp.fCommandComponent != null && itemComp.fCommandComponent.fNotVisibleCommandCount > 0) {
				// The menu bar may already have been disposed, so it is created again on demand.
				if (fMenuBarComponent == null) {
					fMenuBarComponent = new MenuBarComponent(fDisplayablePeer);
				}
				fMenuBarComponent.updateItemMenu(itemComp.fItem);
				fItemMenuItem = itemComp;
			}
		}
	}

	void traverseOut() {
		if (fCommandComponent != null && fCommandComponent.hasFocus()) {
			fCommandComponent.traverseOut();
		} else if (fMenuBarComponent != null && fMenuBarComponent.hasFocus()) {
			fMenuBarComponent.traverseOut();
		}
	}
	
    /**
     * Checks and updates the list of put on screen commands
     * and passes them in to the command component.
     */
    boolean update(int noDispose) {
        Displayable d = fDisplayablePeer.fDisplayable;
		// The showing states are captured before the commands change, so that the method can
		// report whether either one flipped.
		boolean isCommandMenuShowing = fMenuBarComponent != null && fMenuBarComponent.isShowing();
		boolean isCommandComponentShowing = fCommandComponent != null && fCommandComponent.isShowing();

        FastVector commands = null;
        if (d.fCommands != null) {
        	// Works on a copy, so removing the top commands below does not alter the displayable's
        	// own list.
        	commands = (FastVector)d.fCommands.clone();
        } else {
        	commands = new FastVector();
        }
        //sort the commands from high priority to low priority so that
        //the low priority commands always go on the menu bar
        int[] types = { 
                Command.SCREEN,
                Command.OK,
                Command.CANCEL
            };
        FastVector topCommands = d.getSortedCommands(commands, types);

		int lastTopCommand = -1;
		if (fCommandComponent != null) {
			// Returns the index of the last top command the component took, or -1 when it took
			// none. Example: a return of 1 removes topCommands 0 and 1, and every other command
			// goes to the menu bar.
			lastTopCommand = fCommandComponent.setCommands(topCommands, noDispose);
		}
		
		for (int i = 0; i <= lastTopCommand; i++) {
			commands.removeElement(topCommands.elementAt(i));
		}
		
		if (fMenuBarComponent != null) {
			fMenuBarComponent.setCommands(commands);

			if (isCommandMenuShowing != fMenuBarComponent.isShowing()) {
				return true;
			}
		}

		if ((fCommandComponent != null) && (isCommandComponentShowing != fCommandComponent.isShowing())) {
			return true;
		}
    
	    return false;
    }

	// called during Displayable's show notify
	void show() { }

	// called during Displayable's hide notify
	void hide() {
	}
}
