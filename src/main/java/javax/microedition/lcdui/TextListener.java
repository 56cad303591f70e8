/*
 * Handles key releases for a shared SWT Text widget, turning raw key codes into characters through
 * the view's key table and inserting them subject to rules for the NUMERIC, URL and PHONENUMBER
 * modes. In EMAILADDR mode a typed character stays selected as pending, so pressing the same key
 * again replaces it with the key's next character. A SelectedTimer thread clears that selection on
 * the SWT display thread once its alarm passes. The widget, the pending flag and the timer are
 * static, so every listener shares them, and each constructor call replaces the widget and the
 * timer.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.Highlightable;
import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.ViewKeyListener;
import com.ibm.oti.lcdui.ViewRawKeyListener;

import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Text;

class TextListener implements ViewRawKeyListener, ViewKeyListener {

    /**
     * Shared by all listeners; the constructor and setText overwrite it, and the timer thread
     * reads it.
     */
    static Text text;

    /**
     * True while a just-inserted character is selected as pending; the timer and the navigation
     * branch clear it.
     */
    static boolean selected = false;

    Item item;

    int lastCode = 0;

    /**
     * Index passed to getKey; it resets to 0 unless the same key is pressed while a character is
     * pending, so repeated presses step through that key's characters.
     */
    int lastIndex = 0;

    /**
     * Compared directly with the TextField constants, without applying CONSTRAINT_MASK.
     */
    int mode;

    static SelectedTimer timer;

    static final boolean RUNNING_ON_PHOTON = "photon".equals(SWT.getPlatform());

    private static final int UP_OFFSET = RUNNING_ON_PHOTON ? 2 : 1;

    /**
     * Gives 1 up and 1 down on most platforms; on photon up scrolls by 2 and down by 0.
     */
    private static final int DOWN_OFFSET = 2 - UP_OFFSET;

    private static final boolean RUNNING_ON_MOTIF = "motif"
            .equals(SWT.getPlatform());

    /**
     * Replaces the shared timer, but only starts it in EMAILADDR mode with a non-null widget.
     */
    TextListener(Text text, Item item, int mode) {
        TextListener.text = text;
        this.mode = mode;
        this.item = item;
        timer = new SelectedTimer();
        if (mode == TextField.EMAILADDR && text != null)
            timer.start();
    }

    public void setMode(int newMode) {
        int old = mode;
        mode = newMode;
        // Starts the timer whenever the previous mode was not EMAILADDR, whatever the new mode is.
        if (old != TextField.EMAILADDR)
            start();
    }

    public void highlightItem(Highlightable i) {
    }

    public void start() {
        if (text != null) {
            // A finished Thread cannot be restarted, so a dead timer is replaced by a new one.
            if (timer.isAlive())
                timer.running = true;
            else {
                timer = new SelectedTimer();
                timer.start();
            }
        }
    }

    public void stop() {
        timer.stopRunning();
    }

    public void pressed(int keyCode) {
    }

    public void released(int code) {
        if (text == null || text.isDisposed()) {
            stop();
            return;
        }
        text.forceFocus();
        // The start of the selection: GTK leaves the caret of a single-line Text at its end.
        int selection = text.getSelection().x;
        if (NativeLcdUIImpl.view.isPrintable(code)) {
            // Subtracts the selected length because insert replaces the selection: with a limit of
            // 10 and 10 characters, one of them selected, 9 < 10 lets the key through.
            if (text.getText().length() - text.getSelectionText().length() >= text
                    .getTextLimit()) {
                NativeAlertImpl.beep(1);
                return;
            }
            if (!selected || code != lastCode)
                lastIndex = 0;
            // The caret is at the start of the pending character, so the selection collapses
            // after it to keep the character; selection then points there.
            if (selected && code != lastCode)
                if (!RUNNING_ON_PHOTON && !RUNNING_ON_MOTIF)
                    text.setSelection(++selection, selection);
                else {
                    text.clearSelection();
                    text.setSelection(selection, selection++);
                }
            // The same code with a higher lastIndex gives the next character for that key in this
            // mode.
            char c = NativeLcdUIImpl.view.getKey(code, lastIndex, mode);

            lastIndex++;
            // Reject '-' in URL mode, and in NUMERIC mode anywhere but
            // position 0
            if (c == '-') {
                if (mode == TextField.URL)
                    return;
                if (mode == TextField.NUMERIC && selection != 0)
                    return;
            }
            // Reject '+' in NUMERIC mode, and in URL mode anywhere but
            // position 0
            if (c == '+') {
                if (mode == TextField.NUMERIC)
                    return;
                if (mode == TextField.URL && selection != 0)
                    return;
            }
            // Nothing may be inserted in front of a leading sign in
            // NUMERIC or URL mode
            String contents = text.getText();

            if ((mode == TextField.NUMERIC || mode == TextField.URL)
                    && selection == 0 && contents != null
                    && contents.length() > 0) {
                String stuff = contents.substring(0, 1);
                if (stuff.equals("-"))
                    return;
                if (stuff.equals("+"))
                    return;
            }

            boolean changed = true;
            // Compares the new character with the one already at the caret; a match suppresses the
            // itemStateChanged notification, but the character is still inserted.
            if (mode == TextField.PHONENUMBER && contents != null) {
                int charIndex;
                if (!RUNNING_ON_PHOTON && !RUNNING_ON_MOTIF)
                    charIndex = selection;
                else
                    charIndex = selection - 1;
                if (charIndex >= 0 && charIndex < contents.length()
                        && contents.charAt(charIndex) == c)
                    changed = false;
            }
            text.insert(c + "");
            if ((RUNNING_ON_PHOTON || RUNNING_ON_MOTIF) && selected)
                selection--;

            if (item != null && changed)
                item.itemStateChanged();
            // Selects the inserted character as pending and arms the timer to clear that selection
            // after 1000 ms.
            if (mode == TextField.EMAILADDR) {
                text.setSelection(selection, selection + 1);
                selected = true;
                lastCode = code;
                timer.setAlarm(1000);
            } else if (mode == TextField.PHONENUMBER)
                item.selectNext();
        } else {
            // Code 100 moves the caret back one, code 101 forward one, and code 106 deletes the
            // character before the caret (not in PHONENUMBER mode); any other code is ignored.
            if ((code == 100)) {
                selection--;
            } else if ((code == 101)) {
                selection++;
            } else if ((code == 106)) {
                if (mode == TextField.PHONENUMBER) {
                    return;
                }
                if (selection > 0) {
                    String str = text.getText();
                    // With text "abc" and selection 2 this gives "ac", and the caret moves to 1.
                    str = str.substring(0, selection - 1)
                            + str.substring(selection);
                    text.setText(str);
                    selection--;
                    if (item != null)
                        item.itemStateChanged();
                }
            } else {
                return;
            }
            // The post-increment is evaluated after the first argument, so both ends equal
            // selection and the caret collapses there.
            text.setSelection(selection, selection++);
            selected = false;
        }
    }

    void setText(Text t) {
        text = t;
        text.setFocus();
    }

    public void select() {
    }

    public void down() {
        if (text != null)
            text.setTopIndex(text.getTopIndex() + DOWN_OFFSET);
    }

    public void up() {
        if (text != null)
            text.setTopIndex(text.getTopIndex() - UP_OFFSET);
    }

    public void right() {
    }

    public void left() {
    }

    // clears the pending selection once the alarm expires
    static class SelectedTimer extends Thread {

        private long alarm = 0;

        private int minSleep = 1000;

        boolean running = true;

        /**
         * Stores an absolute time in milliseconds; 0 means no alarm is set.
         */
        public void setAlarm(int interval) {
            Date now = new Date();
            alarm = now.getTime() + interval;
        }

        public void stopRunning() {
            running = false;
        }

        /**
         * Each pass sleeps until the alarm, or 1000 ms when none is due, clears an expired pending
         * selection, then stops once the widget is gone or hidden.
         */
        public void run() {
            running = true;
            while (running) {
                try {
                    long now = new Date().getTime();
                    // If the alarm is already past, it sleeps the full 1000 ms before clearing.
                    if (now < alarm)
                        Thread.sleep(alarm - now);
                    else
                        Thread.sleep(minSleep);
                    if (alarm != 0) {
                        now = new Date().getTime();
                        if (now >= alarm) {
                            NativeLcdUIImpl.getSwtDisplay().syncExec(
                                    new Runnable() {
                                        public void run() {
                                            // A key press on this thread may have set a new
                                            // alarm in the meantime.
                                            if (alarm == 0 || new Date().getTime() < alarm)
                                                return;
                                            alarm = 0;
                                            selected = false;
                                            // The caret goes after the pending character.
                                            if (!RUNNING_ON_PHOTON)
                                                text.setSelection(text.getSelection().y);
                                            else {
                                                int pos = text
                                                        .getCaretPosition();
                                                text.clearSelection();
                                                text.setSelection(pos, pos++);
                                            }
                                        }
                                    });
                        }
                    }
                    if (text == null) {
                        running = false;
                    } else if (text != null && text.isDisposed())
                        running = false;

                    // A one-element array lets the anonymous Runnable return its result; it stays
                    // false if isVisible throws, which ends the loop.
                    final boolean[] dm = new boolean[1];
                    NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
                        public void run() {
                            try {
                                dm[0] = text.isVisible();
                            } catch (SWTException ex) {
                                // when the shell is disposed
                            }
                        }
                    });
                    if (!dm[0])
                        running = false;
                } catch (InterruptedException ex) {
                    // An interrupt is only logged; the loop goes on while running is true.
                    System.err.println("Exception: " + ex);
                }
            }
        }
    }

}
