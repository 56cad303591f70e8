package javax.microedition.lcdui;

import com.ibm.ive.midp.FastVector;

/*
 * PalmCommandComponent
 * 
 * Shows only the commands of the types listed in COMMAND_TYPES as buttons,
 * with a menu button when they do not all fit.
 * 
 */
class PalmCommandComponent extends CommandComponent {

	// This is a list of the command types that are ours to add via the "menu" bar.
	static final int COMMAND_TYPES[] = { Command.OK, Command.SCREEN, Command.BACK, };
	
	/**
	 * Commands shown as buttons, in the order they were collected. Button i dispatches element i.
	 * Null when there are none.
	 */
	FastVector fDisplayableVector = null;

	
	PalmCommandComponent(DisplayablePeer displayablePeer) {
		super(displayablePeer);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandComponent#update(int)
	 */
	void update(int selected) {

		int initialCommandDataLength = fCommandDataLength;

		fCommandDataLength = 0;
		fVisibleCommandCount = 0;
		fMenuButtonData = null;

		FastVector commands = fDisplayablePeer.fDisplayable.fCommands;
		fDisplayableVector = null;

		if (commands == null) {
			return;
		}
		
		if (commands.size() == 0) {
			return;
		}

		fDisplayableVector = new FastVector();
		
    	// Get all commands of this type and add them to our vector
    	for (int i = 0; i < COMMAND_TYPES.length; i++) {
			// Commands are collected type by type, so buttons follow the order of COMMAND_TYPES,
			// not the displayable's own order.
			FastVector currentVector = fDisplayablePeer.fDisplayable.getSortedCommands(commands, new int[] {COMMAND_TYPES[i]});
			fDisplayableVector.addAll(currentVector);
    	}

		if (fDisplayableVector.size() == 0) {
			fDisplayableVector = null;
			return;
		}

		fVisibleCommandCount = fDisplayableVector.size();

		// Create the button data for all the commands
		int requestedButtonLeft = 0;
		int buttonTop = 2;

		ButtonData currentButton = null;
		
		boolean needMenu = false;
		int maxRequiredSize = fDisplayableVector.size();
		
		for (int i = 0; i < maxRequiredSize; i++) {
			currentButton = new ButtonData();
	
			String label = ((Command) fDisplayableVector.elementAt(i)).fLabel;
			currentButton.fText = Component.format(label, fWidth, Component.gFont);
			// Each button is 8 pixels wider than its text, and buttons are 4 pixels apart.
			int buttonWidth = Component.gFont.getStringWidth(currentButton.fText) + 8;
			
			currentButton.fX = requestedButtonLeft;
			currentButton.fY = buttonTop;		
			currentButton.fWidth = buttonWidth;		
			currentButton.fHeight = ButtonData.MIN_HEIGHT;
	
			requestedButtonLeft += buttonWidth + 4;
			
			// A button is kept only if it fits, and only if it is either the last command or still
			// leaves room for the menu button after it.
			if ( (requestedButtonLeft <= fWidth) && ((i >= (maxRequiredSize - 1)) || ((requestedButtonLeft + MENU_BUTTON_WIDTH) <= fWidth))) {
				addCommandData(currentButton);
			}
			else {
				needMenu = true;
				// The count includes the command that did not fit.
				i += 1;
				fVisibleCommandCount = i;
				break;
			}
		}
	
		if (needMenu) {
			fMenuButtonData = new ButtonData();
			fMenuButtonData.fText = " ... ";
			// The menu button takes the position of the first button that did not fit.
			fMenuButtonData.fX = currentButton.fX;
			fMenuButtonData.fY = buttonTop;
			fMenuButtonData.fWidth = MENU_BUTTON_WIDTH;
			fMenuButtonData.fHeight = ButtonData.MIN_HEIGHT;
			addCommandData(fMenuButtonData);
		}
		
		// Re-register index of pending command if required.
		if ((fCommandDataLength != initialCommandDataLength) && (fSelectedCommand != -1))
		{
			int newFSelectedCommand = -1;

			if (selected >= 0) {
				Command c = (Command)commands.elementAt(selected);
				newFSelectedCommand = fDisplayableVector.indexOf(c);
			}
			
			if (fSelectedCommand == newFSelectedCommand)
			{
				fSelectedCommand = -1;
				fSelectedCommandHighlighted = false;
			}
			else if (fSelectedCommand > newFSelectedCommand)
			{
				if (fCommandDataLength > initialCommandDataLength)
					fSelectedCommand += 1;
				else
					fSelectedCommand -= 1;
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandComponent#dispatchCommand(int)
	 */
	void dispatchCommand(int buttonNumber) {

		// The menu button is recognized by identity. Any other index must line up with
		// fDisplayableVector.
		if (fCommandData[buttonNumber] == fMenuButtonData) {
			fDisplayablePeer.displayCommandMenu();
		} else {
			Displayable displayable = fDisplayablePeer.fDisplayable;
			Command selectedCommand = (Command) fDisplayableVector.elementAt(buttonNumber);
			
			displayable.sendCommand(selectedCommand);
		}
	}
}
