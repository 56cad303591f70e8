package com.ibm.ive.midp.ams.ui;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Asks the user a question with a choice of responses, one command each. Calling openPrompt()
 * blocks the calling thread until the user answers.
 */
class QuestionPrompt extends ModalPrompt implements CommandListener {
	/**
	 * The title of the page
	 */
	protected String fTitle;

	/**
	 * The question
	 */
	protected String fPrompt;

	/**
	 * The commands of the responses
	 */
	protected Vector fCommands = new Vector();

	/**
	 * The ids of the responses, in the order of fCommands
	 */
	protected Vector fIds = new Vector();

	/**
	 * The id of the chosen response
	 */
	protected int fAnswer;

	public QuestionPrompt(String title, String prompt) {
		fTitle = title;
		fPrompt = prompt;
	}

	/**
	 * Adds a response; openPrompt returns its id when the user chooses it.
	 *
	 * @param priority
	 *            the priority of its command; the lowest comes first
	 */
	public void addResponse(String label, int id, int priority) {
		fCommands.addElement(new Command(label, Command.SCREEN, priority));
		fIds.addElement(new Integer(id));
	}

	/**
	 * Returns the form with the question and a command for each response
	 */
	protected Displayable getDisplayable() {
		Form form = new Form(fTitle);
		if (fPrompt != null)
			form.append(fPrompt);
		for (int i = 0; i < fCommands.size(); i++)
			form.addCommand((Command) fCommands.elementAt(i));
		form.setCommandListener(this);
		return form;
	}

	/**
	 * Records the chosen response and releases the waiting thread.
	 */
	public void commandAction(Command command, Displayable displayable) {
		fAnswer = ((Integer) fIds.elementAt(fCommands.indexOf(command))).intValue();
		unlock();
	}

	/**
	 * Displays the question and returns the id of the chosen response.
	 */
	int openPrompt(Display display) {
		super.showDialog(display);
		return fAnswer;
	}
}
