package com.ibm.ive.midp.ams.ui;

import com.ibm.ive.midp.DeviceOptions;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.ams.MidletEntry;
import com.ibm.ive.midp.ext.OS;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.TextField;

/**
 * Form listing one item per device option that is not ignored for the current platform, in option
 * order. Item indexes therefore run behind option indexes wherever an option is skipped.
 */
public class MIDletOptionsPage extends Form implements CommandListener, ItemCommandListener {

	private static final String OPTIONS_LOADED= "DeviceOptionsLoaded";	
	/**
	 * Static, so the config file is read at most once for every page created while this class
	 * stays loaded.
	 */
	private static boolean gDefaultOptionsLoaded=false;
	
	private Displayable fPrevious;
	private Display fDisplay;
	
	private Command fSaveCommand;
	private Command fCancelCommand;
	private Command fResetDefaultCommand;
	
	private MidletEntry fMidletEntry;
	private DeviceOptions fOptions;
	

	public MIDletOptionsPage(MidletEntry midletEntry, Displayable previous, Display display) {
		super(MidpMsg.getString("MIDletOptionsPage.constructor.title")); //$NON-NLS-1$

		setCommandListener(this);
		
		fMidletEntry = midletEntry;

		fPrevious = previous;
		fDisplay = display;

		fSaveCommand = new Command(MidpMsg.getString("MIDletOptionsPage.constructor.command.save"), Command.SCREEN, 0); //$NON-NLS-1$
		addCommand(fSaveCommand);
		
		fCancelCommand = new Command(MidpMsg.getString("MIDletOptionsPage.constructor.command.cancel"), Command.SCREEN, 0); //$NON-NLS-1$
		addCommand(fCancelCommand);
		
		fResetDefaultCommand = new Command(MidpMsg.getString("MIDletOptionsPage.constructor.command.reset_default"), Command.ITEM, 0); //$NON-NLS-1$
		
		// Must come after fResetDefaultCommand is created, because init() attaches that command to
		// every item.
		init();
	}
	
	/**
	 * Valid only after construction, since fOptions is first set in init().
	 */
	public String getCommandLineArgs() {
		return fOptions.getCommandLineArgs();
	}
	
	private void initDefaultDeviceOptions() {
		if (!gDefaultOptionsLoaded) {
			// The default values are loaded from the config file only once.
			DeviceOptions.loadDefaultValuesFromConfigFile();
			gDefaultOptionsLoaded= true;
		}
	}
	
	public void initMidletEntryWithDefaultOptions(MidletEntry entry) {
		// The marker is kept in this page's own entry; once it holds "true", the defaults are not
		// written again for that entry.
		if (fMidletEntry.get(OPTIONS_LOADED) == null) {
			// only save the default values in the properties files if and only if
			// they have not been saved for this midlet entry yet
			DeviceOptions.saveDefaultValues(entry);
			fMidletEntry.put(OPTIONS_LOADED, "true"); //$NON-NLS-1$
		}
	}
	
	private void init() {
		initDefaultDeviceOptions();
		initMidletEntryWithDefaultOptions(fMidletEntry);

		// Only one bit is ever set, because the tests stop at the first match. A platform matching
		// none of them leaves 0.
		int platform= 0;
	
		// Determine the platform flag: 4 = PocketPC, 2 = SmartPhone, 1 = Win32
		if (OS.isPocketPC())
			platform |= 4;
		else if (OS.isSmartPhone())
			platform |= 2;
		else if (OS.isWin32())
			platform |= 1;
		
		fOptions = DeviceOptions.createDeviceOptions(fMidletEntry);
		// Must be set before the loop below, because ignorePlatform() is asked for every option.
		fOptions.setPlatform(platform);
		
		int count= fOptions.size();
		
		// For each item in the attribute vector, we add the appropriate TextField or ChoiceGroup
		for (int i= 0; i < count; i++) {
			if (!fOptions.ignorePlatform(i)) {
				String label= fOptions.getLabel(i);
				Item item= null;
	
				char type= DeviceOptions.getType(i);
				// 'I' gives a numeric field of up to 20 characters and 'S' a free text field of up
				// to 256. 'Z' gives a Yes/No pair where index 0 means true.
				switch (type) {
					case 'I' :
						TextField tf= new TextField(label, "", 20, TextField.NUMERIC); //$NON-NLS-1$
						tf.setString(((Integer) fOptions.getValue(i)).toString()); 
						item= tf;
						break;
					case 'S' :
						tf= new TextField(label, "", 256, TextField.ANY); //$NON-NLS-1$
						tf.setString((String) fOptions.getValue(i));
						item= tf;
						break;
					case 'Z' :
						ChoiceGroup cg;
						item= cg= new ChoiceGroup(label, Choice.EXCLUSIVE);
						cg.append(MidpMsg.getString("MIDletOptionsPage.init.choice.yes"), null); //$NON-NLS-1$
						cg.append(MidpMsg.getString("MIDletOptionsPage.init.choice.no"), null); //$NON-NLS-1$
		
						int pos= ((Boolean) fOptions.getValue(i)).booleanValue() ? 0 : 1;
						cg.setSelectedIndex(pos, true);
						break;
				}
				item.addCommand(fResetDefaultCommand);
				item.setItemCommandListener(this);
				append(item);
			}
		}
	}
	
	/**
	 * Updates the stored list of device options.
	 */
	private void updateOptions() {
		int count= fOptions.size();

		int itemIndex= 0;			// the itemIndex is different from the option index, because we ignore certain platform attributes.
		
		for (int optionIndex= 0; optionIndex < count; optionIndex++) {
	
			if (fOptions.ignorePlatform(optionIndex))
				continue;
				
			// Items were appended in init() with the same skip rule, so itemIndex counts only
			// options that were not ignored. With option 1 ignored, option 2 is item 1.
			Item item= get(itemIndex);
			char type= DeviceOptions.getType(optionIndex);
	
			TextField tf;
			ChoiceGroup cg;
	
			String string;
			switch (type) {
				case 'I' :
					tf= (TextField) item;
					string= tf.getString();
					// An empty numeric field is stored as 0.
					// A value that cannot be parsed as an int keeps the stored value.
					Integer newValue;
					try {
						newValue= string.equals("") ? new Integer(0) : new Integer(Integer.parseInt(string)); //$NON-NLS-1$
					} catch (NumberFormatException e) {
						newValue= (Integer) fOptions.getValue(optionIndex);
					}
					// Only values that differ are passed to setValue().
					if (!newValue.equals(fOptions.getValue(optionIndex)))
						fOptions.setValue(optionIndex, newValue);
					break;
				case 'S' :
					tf= (TextField) item;
					String newString= tf.getString();
					if (!newString.equals(fOptions.getValue(optionIndex)))
						fOptions.setValue(optionIndex, newString);
					break;
				case 'Z' :
					cg= (ChoiceGroup) item;
					Boolean newBoolean= new Boolean(cg.getSelectedIndex() == 0);
					if (!newBoolean.equals(fOptions.getValue(optionIndex)))
						fOptions.setValue(optionIndex, newBoolean);
					break;
			}
			itemIndex++;
		}
		
		// Runs on every save, even when no value changed.
		fOptions.saveValues(fMidletEntry);
	}
	
	/**
	 * Resets the values of all device option items on the page.
	 * If useDefault is set to true, then the default value is used for each device option.
	 * Otherwise, the current value of each device option is used.
	 * 
	 * @param useDefault should the default value be used
	 */
	private void resetAllItemValues(boolean useDefault) {
		int count= fOptions.size();

		// Uses the same option-to-item index mapping as updateOptions().
		for (int optionIndex= 0, itemIndex= 0; optionIndex < count; optionIndex++) {
			if (fOptions.ignorePlatform(optionIndex))
				continue;

			try {
				Item item= get(itemIndex);
				resetItemValue(optionIndex, item, useDefault);
			} catch (IndexOutOfBoundsException e) {
			}

			itemIndex++;
		}
	}

	/**
	 * Resets the item value.
	 * 
	 * @param optionIndex the vector index to the attribute values
	 * @param item the corresponding screen item
	 * @param useDefault should the default value be used
	 */
	private void resetItemValue(int optionIndex, Item item, boolean useDefault) {
		Object newValue= null;

		// read the corresponding value from either the attributes vector or the default attributes vector.
		if (useDefault)
			newValue= DeviceOptions.getDefaultValue(optionIndex);
		else
			newValue= fOptions.getValue(optionIndex);

		// reset the corresponding view items with the new values
		char type= DeviceOptions.getType(optionIndex);

		TextField tf;
		ChoiceGroup cg;

		switch (type) {
			case 'I' :
				tf= (TextField) item;
				Integer value= (Integer) newValue;
				tf.setString(value.toString());
				break;
			case 'S' :
				tf= (TextField) item;
				String str= (String) newValue;
				tf.setString(str);
				break;
			case 'Z' :
				cg= (ChoiceGroup) item;
				Boolean b= (Boolean) newValue;
				int pos= (b.booleanValue()) ? 0 : 1;
				cg.setSelectedIndex(pos, true);
				break;
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.ItemCommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Item)
	 */
	public void commandAction(Command c, Item item) {		
		// Finds the option index by comparing item labels, so the first option with a matching
		// label is the one reset. If no label matches, i ends at count.
		if (c == fResetDefaultCommand) {
			int count= fOptions.size();
			int i= 0;
			int itemIndex= 0;
			while (i < count) {
				if (fOptions.ignorePlatform(i)) {
					i++;
					continue;
				}
				
				try {
					Item chkItem= get(itemIndex);
					if (chkItem.getLabel().equals(item.getLabel()))
						break;
				} catch (IndexOutOfBoundsException e) {
				}
				
				i++;
				itemIndex++;
			}

			resetItemValue(i, item, true);
		}
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public void commandAction(final Command c, final Displayable d) {
		// The previous screen is shown first. The runnable keeps requeueing itself until this form
		// is no longer shown, so the values are saved or reset only after the switch has happened.
		returnToPrevious();
	
			
		Runnable runnable= new Runnable() {
			public void run() {
				if (!d.isShown()) {
					if (c == fSaveCommand) {
						updateOptions(); // save the new settings
					} else if (c == fCancelCommand) {
						resetAllItemValues(false); // cancel changes made by going back to the saved values
					}
				} else {
					// Lets the display thread run before the check is queued again.
					Thread.yield();
					fDisplay.callSerially(this);
				}
			}
		};
		fDisplay.callSerially(runnable);	
	}
	
	private void returnToPrevious() {
		fDisplay.setCurrent(fPrevious);
	}
}
