/*
 * A MIDlet that shows a Form of five items with a ticker and two commands. The MIDlet is both
 * command listener and item state listener. A user edit to any item puts its label into the status
 * item. Show writes the name, volume and size into status, and Exit ends the MIDlet.
 */
package examples;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

/**
 * A MIDlet showing a Form of items, with an exit command and a command that reports the values.
 */
public class FormDemo extends MIDlet implements CommandListener, ItemStateListener {

	Form form;
	StringItem status = new StringItem("Status", "ready");
	TextField name = new TextField("Name", "", 20, TextField.ANY);
	/**
	 * An interactive gauge from 0 to 10 that starts at 5.
	 */
	Gauge volume = new Gauge("Volume", true, 10, 5);
	/**
	 * An exclusive choice always keeps one entry selected, so getSelectedIndex in commandAction
	 * names a real entry.
	 */
	ChoiceGroup size = new ChoiceGroup("Size", ChoiceGroup.EXCLUSIVE, new String[] {"Small", "Large"}, null);
	DateField when = new DateField("When", DateField.DATE);
	Command exit = new Command("Exit", Command.EXIT, 1);
	Command show = new Command("Show", Command.SCREEN, 2);

	protected void startApp() {
		form = new Form("Form demo");
		form.append(status);
		form.append(name);
		form.append(volume);
		form.append(size);
		form.append(when);
		form.addCommand(exit);
		form.addCommand(show);
		form.setCommandListener(this);
		form.setItemStateListener(this);
		// If the descriptor has no MIDlet-Name, getAppProperty returns null and the ticker reads
		// "Welcome to null".
		form.setTicker(new Ticker("Welcome to " + getAppProperty("MIDlet-Name")));
		Display.getDisplay(this).setCurrent(form);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exit) {
			destroyApp(true);
			notifyDestroyed();
		} else {
			status.setText(name.getString() + " " + volume.getValue() + " " + size.getString(size.getSelectedIndex()));
		}
	}

	public void itemStateChanged(Item item) {
		// Runs on user changes only; moving the gauge, for instance, shows "Volume changed".
		status.setText(item.getLabel() + " changed");
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
