package javax.microedition.lcdui;

import com.ibm.oti.lcdui.Highlightable;
import com.ibm.oti.lcdui.ICommandComponent;
import com.ibm.oti.lcdui.MidpMsg;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.ViewCommandListener;
import com.ibm.oti.lcdui.ViewKeyListener;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * This class implements a commandcomponent for the phone devices
 */
class CommandComponentPhone
    extends CommandComponent
    implements ViewCommandListener, ViewKeyListener, ICommandComponent {

    // The maximum width of a command label, half of the display width
    // minus the spacing around the labels.
    static int maxLabelSize = (NativeLcdUIImpl.WIDTH - 15) / 2;

    // The commands currently added to the component
    private Vector commands = new Vector();

    // The left label
    private Label leftLabel;

    // The right label
    private Label rightLabel;

    // The list shown when the menu button is pressed
    private org.eclipse.swt.widgets.List list;

    // The displayable that the component belongs to.
    private Displayable displayable;

    // Parent composite
    private Composite parent;

    // Displayable shown
    private Displayable currentDisplayable;

    // Boolean indicating if the menu list is currently shown
    private boolean menuShown = false;

    // The old ViewKeyListener
    private ViewKeyListener oldViewKeyListener;

    /**
     * Constructor. Create the required Labels.
     * @param parent The parent of the component
     * @param style The style for the component
     * @param displayable The Displayable that contains the component
     */
    public CommandComponentPhone(Composite parent, int style,
                                 Displayable displayable) {
        super (parent, style);

        // Keep the displayable that this component belongs to.
        this.displayable = displayable;

        // Keep the top parent for later use.
        this.parent = parent;

        // Create the leftLabel.
        leftLabel = new Label(this, SWT.NONE);

        leftLabel.setFont(COMMAND_FONT);

        // Set the colors (Inverted).
        leftLabel.setBackground(NativeLcdUIImpl.fgColor);
        leftLabel.setForeground(NativeLcdUIImpl.bgColor);

        // Calculate the bounds and set the position and size.
        Rectangle bounds = leftLabel.getBounds();
        // Bounds are read before any text is set, so this is the label's initial size. changeText
        // later keeps this x of 5 and y of 0 for the left label and replaces only the size.
        leftLabel.setBounds(5, 0, bounds.width, bounds.height);
        // Stays hidden until layoutCommands gives it a command label.
        leftLabel.setVisible(false);

        // Create the rightLabel.
        rightLabel = new Label(this, SWT.NONE);
        rightLabel.setFont(COMMAND_FONT);

        // Set the colors (Inverted).
        rightLabel.setBackground(NativeLcdUIImpl.fgColor);
        rightLabel.setForeground(NativeLcdUIImpl.bgColor);

        // Just make it not visible for now.
        rightLabel.setVisible(false);
    }

    /**
     * Add the given command to the component. The index (position in the list
     * of commands) is determined by the priority of the Command.
     * @param command The command to add.
     * @param showMessage Call relayout if true.       
     */
    public void addCommand(Command command, boolean showMessage) {
        // Determine the index to put the command in the ArrayList.
        int i;
        // Keeps commands sorted by ascending priority value. The loop stops only at a strictly
        // greater priority, so equal priorities keep insertion order. E.g. priorities [1, 2, 2, 5]
        // plus a new 2 inserts at index 3. Adding the same command twice stores it twice.
        for (i = 0; i < commands.size(); i++) {
            int priority = ((Command) commands.elementAt(i)).getPriority();
            if (command.getPriority() < priority) {
                break;
            }
        }

        // Put it in the list.
        commands.insertElementAt(command, i);

        // Refresh if requested.
        if (showMessage) {
            // With showMessage false, the labels are left as they were until a later
            // layoutCommands call.
            layoutCommands();
        }
    }

    /**
     * Highlighting is not done by this component; this does nothing.
     * @param h The Highlightable.
     */
    public void highlightItem(Highlightable h) {

    }

    /**
     * Remove the given command from the list of commands.
     * The GUI is updated afterwards.
     * @param command The Command to remove.
     */
    public void removeCommand(Command command) {
        // Vector.removeElement drops only the first equal entry. An absent command leaves the list
        // unchanged, but the labels are still laid out again.
        commands.removeElement(command);
        layoutCommands();
    }

    /**
     * Layout the commands by adding labels for the commands.
     */
    public void layoutCommands() {
        // Get command count.
        int nrCommands = commands.size();

        // If no commands are available, don't display any labels and return
        // immediately.
        if (nrCommands == 0) {

            if (leftLabel != null) {
                leftLabel.setVisible(false);
            }

            if (rightLabel != null) {
                rightLabel.setVisible(false);
            }

            return;
        }

        // Set the label of the first command as the text of the left label.
        Command command = (Command) commands.elementAt(0);
        // Index 0 holds the lowest priority value. Its label goes on the left and
        // commandActivated(0) fires it.
        changeText(leftLabel, command.getLabel());

        // If there's only one command, don't show the right label.
        if (nrCommands == 1) {
            if (rightLabel != null) {
                rightLabel.setVisible(false);
            }
            return;
        }

        String text;
        // If there are exactly two commands,
        // show the label of the second command.
        if (nrCommands == 2) {
            // With exactly two commands, commandActivated(1) fires index 1 directly, so the right
            // label names it.
            text = ((Command) commands.elementAt(1)).getLabel();
        }
        else {
            // If there are more than two commands
            // show a text as the right label telling
            // that there are more commands.
            text = MidpMsg.getString("MIDP023");
        }

        changeText(rightLabel, text);

        // If there are more than two commands
        // Create a list and fill it with the menu text.
        if (nrCommands > 2) {
            // The list is built the first time more than two commands exist. It is kept
            // afterwards, and its items are replaced on every layout.
            if (list == null) {
                createList();
            }
            // Menu positions match indices in commands, so a list selection index can be passed
            // straight to selectedCommand.
            String[] s = new String[nrCommands];
            for (int i = 0; i < nrCommands; i++) {
                s[i] = ((Command) commands.elementAt(i)).getLabel();
            }
            // Set the menu items.
            list.setItems(s);
            s = null;
            // new int[1] is {0}, so every relayout selects the first menu item.
            list.setSelection(new int[1]);
        }
    }

    /**
     * Change the given label to use another text
     * @param label The Label to change
     * @param text The new text to put in the label.
     */
    private void changeText(Label label, String text) {

        // The text is set before computeSize so the measurement covers the new text.
        label.setText(text);

        Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // maxLabelSize is (WIDTH - 15) / 2; e.g. a 176-pixel display gives 80. Wider text is
        // shortened and the width is clamped to that value.
        if (size.x > maxLabelSize) {
            size.x = maxLabelSize;
            String newText = NativeLcdUIImpl.shortenText(label.getFont(),
                    text, maxLabelSize);
            label.setText(newText);
        }

        Rectangle bounds = label.getBounds();
        if (label == rightLabel) {
            // Right-aligned 5 pixels from this component's right edge. E.g. width 176 and label
            // width 40 give x = 131.
            label.setBounds((getBounds().width - size.x - 5), 0, size.x, size.y);
        }
        else {
            label.setBounds(bounds.x, bounds.y, size.x, size.y);
        }

        // Every text change makes the label visible, including while the menu is open.
        label.setVisible(true);
    }

    /**
     * Create a list for manu commands.
     */
    private void createList() {
        // Create a list.
        list = new org.eclipse.swt.widgets.List(parent, SWT.V_SCROLL);
        // The list is a child of parent, not of this component. It is therefore among the controls
        // that commandActivated hides and clearList shows.
        list.setFont(COMMAND_FONT);
        // Set the colors (Not inverted).
        list.setBackground(NativeLcdUIImpl.bgColor);
        list.setForeground(NativeLcdUIImpl.fgColor);
        // Just make it not visible for now until it is shown.
        list.setVisible(false);

        // The list's size, is the size of the remaining display, not including
        // the place for the command area.
        list.setBounds(0, 0, NativeLcdUIImpl.WIDTH,
                NativeLcdUIImpl.HEIGHT - NativeLcdUIImpl.HEIGHT_COMMAND);
    }

    /**
     * Handle the selection/activation of a command
     * @param commandId The id (index) of the command.
     */
    public void commandActivated(int commandId) {
        // While the menu is open, command 0 closes it without sending any command.
        if (commandId == 0) { // Command 0: Select or menu.
            if (menuShown) { // The menu is shown
                clearList();
            }
            else { // A command or the menu must be selected
                // Check the number of commands
                if (commands.size() >= 1) {
                    selectedCommand(0);
                }
            }
        }
        else { // Command 1: Back or menu.
            if (menuShown) { // The menu is shown
                // Get the selected command
                int selected = list.getSelectionIndices()[0];
                // The menu is closed before the action is sent. The listener therefore runs with
                // the displayable shown again and the previous key listener restored.
                clearList();
                selectedCommand(selected);
            }
            else { // A second command or the menu must be selected
                // Check the number of commands
                if (commands.size() == 2) {
                    selectedCommand(1);
                }
                else if (commands.size() > 2) {
                    // Remembered so clearList can register this displayable to be shown again.
                    currentDisplayable = NativeDisplay.getCurrent();
                    // Hide things on the displayable	
                    Control[] children = parent.getChildren();
                    for (int i = 0; i < children.length; i++) {
                        // Hides every child of parent, including this component and the list. Both
                        // are made visible again below.
                        children[i].setVisible(false);
                    }

                    // Show the list and give it the focus.
                    list.setVisible(true);
                    list.setFocus();

                    // Set the labels for left and right command
                    changeText(leftLabel, MidpMsg.getString("MIDP024"));
                    // The two labels take the menu's texts while the menu is open.
                    changeText(rightLabel, MidpMsg.getString("MIDP025"));

                    // Set the command component visible
                    this.setVisible(true);

                    // Set menuShown to true.                   
                    menuShown = true;

                    // Install this as key listener, keeping the old one.
                    oldViewKeyListener = NativeLcdUIImpl.view
                            .setViewKeyListener(this);
                }
            }
        }
    }

    /**
     * Left and right scrolling are ignored.
     */
    public void left() {
    }

    public void right() {
    }

    /**
     * Scroll up
     */
    public void up() {
        // Scrolling only acts while the menu is open, which is also the only time this is the key
        // listener.
        if (menuShown) {
            // The selection stops at the first command.
            int newSelection = Math.max(list.getSelectionIndices()[0] - 1, 0);
            list.setSelection(new int[] { newSelection });
            if (newSelection < 5) {
                list.setTopIndex(list.getTopIndex() - 1);
            }
        }
    }

    /**
     * Scroll down
     */
    public void down() {
        if (menuShown) {
            // The selection stops at the last command.
            int newSelection = Math.min(list.getSelectionIndices()[0] + 1, list.getItemCount() - 1);
            list.setSelection(new int[] { newSelection });
            if (newSelection > 5) {
                list.setTopIndex(list.getTopIndex() + 1);
            }
        }
    }

    /**
     * Select the item.
     */
    public void select() {
        // Same effect as command 1 while the menu is open.
        if (menuShown) {
            // Get the selected command
            int selected = list.getSelectionIndices()[0];
            clearList();
            selectedCommand(selected);
        }
    }

    /**
     * Send a CommandAction to the Displayable for the selected command.
     * @param index The index of the command.
     */
    private void selectedCommand(int index) {
        // Determine the selected command.
        Command command = (Command) commands.elementAt(index);

        // Send the CommandAction to the displayable.
        displayable.sendCommandAction(command);
    }
    
    /**
     * Clear the list, and relayout all components for the displayable.
     */
    private void clearList() {
        // Hide the list and put back things on the displayable.   
        Control[] children = parent.getChildren();
        for (int i = 0; i < children.length; i++) {
            children[i].setVisible(true);
        }

        // The loop above also made the list visible, so it must be hidden after that loop.
        list.setVisible(false);

        // Set the labels based on available commands.
        changeText(leftLabel, ((Command) commands.elementAt(0)).getLabel());

        if (commands.size() > 2) {
            changeText(rightLabel, MidpMsg.getString("MIDP023"));
        }
        else if (commands.size() == 2) {
            // Set the labels for left and right command
            changeText(rightLabel, ((Command) commands.elementAt(1)).getLabel());
        }

        // Set menuShown to false.                   
        menuShown = false;
        // Shows the displayable remembered when the menu opened and marks it shown. The previous
        // key listener is then put back.
        currentDisplayable.registerToShow();
        // Restore the previous key listener.
        NativeLcdUIImpl.view.setViewKeyListener(oldViewKeyListener);
    }

}
