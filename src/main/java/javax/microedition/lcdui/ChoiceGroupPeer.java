/*
 * Native Windows peer for a ChoiceGroup, which keeps the model's elements in step with native
 * controls that subclasses create through insert, set and delete. The constructors link the
 * model's ChoiceImpl back to this peer and replay its existing elements with clicks suppressed.
 * Sizes come from measuring each element's text with DrawText in that element's font, beside its
 * image. windowProc paints owner-drawn items, sends focused-control clicks to handleButtonClicked,
 * and tells an owning form when a control gains focus. fireStateChanged passes state changes on to
 * the form.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Callback;
import com.ibm.ive.midp.win.DRAWITEMSTRUCT;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.RECT;
import com.ibm.ive.midp.win.TCHAR;
import com.ibm.ive.midp.win.TEXTMETRIC;

import java.util.Vector;

//  Peer abstraction for a ChoiceGroup.
//      Subclasses create the native controls for the individual items.
//

abstract class ChoiceGroupPeer extends ItemPeer implements IChoicePeer, IItemPeer {

    /**
     * Button notification codes that arrive in the high word of a WM_COMMAND wParam.
     */
    private final static int BN_SETFOCUS = 6;
    private final static int BN_KILLFOCUS = 7;

    /**
     * Flags for DrawText when painting an item; getTextHeight passes its own flag set to measure
     * instead.
     */
    private final static int DRAWTEXT_FLAGS = 2128;

    protected ChoiceGroup fChoiceGroup;
    protected ChoiceImpl fChoice;
    protected FormPeer fForm;
    /**
     * True only while syncWithGroup inserts existing elements, so WM_COMMAND clicks raised by the
     * new controls return 0 without reaching handleButtonClicked.
     */
    protected boolean ignoreClicks;

   /**
     * Constructor for ChoiceGroups placed in an arbitrary parent window.
     */
    public ChoiceGroupPeer(WinPeer parent, ChoiceGroup choiceGroup) {
        super(parent, choiceGroup);
       	fChoiceGroup = choiceGroup;
		fChoice = choiceGroup.fChoice;
		// Back-link from the model to this peer, set before syncWithGroup runs and cleared again
		// by dispose.
		fChoice.fPeer = this;
		syncWithGroup();
    }

   /**
     * Constructor for ChoiceGroups placed in a form. The form is told
     * when the peer gains the focus.
     */
    public ChoiceGroupPeer(FormPeer form, ChoiceGroup choiceGroup) {
    	super(form, choiceGroup);
    	fChoiceGroup = choiceGroup;
    	fChoice = choiceGroup.fChoice;
    	fChoice.fPeer = this;
        syncWithGroup();
        // Assigned after syncWithGroup, so a BN_SETFOCUS raised during the initial inserts finds
        // fForm null and leaves the form's selection alone.
        fForm = form;
    }

    /**
     * Calls the subclass insert for indices 0 to size-1 in order; an empty model inserts nothing.
     */
    protected void syncWithGroup() {
        int count = fChoice.size();
        ignoreClicks = true;
        for (int i = 0;  i < count;  i++) {
            String str = fChoice.getString(i);
            insert(i, fChoice.getString(i), fChoice.getImageSnapshot(i));
        }
        ignoreClicks = false;
    }
    
    /**
     * Measures tmHeight of the font the control reports through WM_GETFONT and restores the DC's
     * previous font afterwards; if WM_GETFONT returns 0, the DC's default font is measured.
     */
    protected int getMinimumItemHeight() {
        int oldFont = 0;
        int hDC = OS.GetDC(fHandle);
        int newFont = OS.SendMessageW(fHandle, OS.WM_GETFONT, 0, 0);
        if (newFont != 0) oldFont = OS.SelectObject(hDC, newFont);
        TEXTMETRIC lptm = new TEXTMETRIC();
        OS.GetTextMetricsW(hDC, lptm);
        int height = lptm.tmHeight;
        if (newFont != 0) OS.SelectObject(hDC, oldFont);
        OS.ReleaseDC(fHandle, hDC);
        return height;
    }
    
    /**
     * Takes the larger of the image height and the text height, with text wrapped in the width
     * left after the image; for example width 100, a 16x24 image and text needing 30 pixels in 84
     * gives 30.
     */
    int getPreferredItemHeight(int index, int width) {
        Image snapshot = fChoice.getImageSnapshot(index);
        int imageWidth;
        int imageHeight;
        if (snapshot == null) {
            imageWidth = 0;
            imageHeight = 0;
        } else {
            imageWidth = snapshot.getWidth();
            imageHeight = snapshot.getHeight();
        }
        int textHeight = getTextHeight(index, width - imageWidth);
        return (textHeight > imageHeight) ? textHeight : imageHeight;
    }

    int getTextHeight(int index, int width) {
        int hDC = OS.GetDC(fHandle);
        try {
            RECT rect = new RECT();
            // The rectangle only fixes the wrap width; the height comes from DrawText's return
            // value.
            OS.SetRect(rect, 0, 0, width, 1);
            // measure only, the text is not drawn
            return drawText(hDC, index, rect, 3152);
        } finally {
            // The DC is released even if drawText throws.
            OS.ReleaseDC(fHandle, hDC);
        }
    }

    int getMinimumHeight() {
        // Assumes one line of the control font per element, so 3 elements at 16 pixels give 48 and
        // an empty group gives 0.
        return getMinimumItemHeight() * fChoice.size();
    }

    int getMinimumWidth() {
    	// Base implementation returning the smallest width.
        // It may be overriden in subclasses. 
        return 1;
    }

    TCHAR getWindowClass() {
        return getMidpWindowClass();
    }

    public void setFont(int index, Font font) {
    }

    public void dispose() {
        // The model drops its reference to this peer before the native resources are released.
        fChoice.fPeer = null;
        super.dispose();
    }

    public Vector getPeers(int spaceLeftInRow, int fullWidth) {
        // The whole group is laid out as one peer, whatever space is left in the row.
        Vector v = new Vector();
        v.addElement(this);
        return v;
    }

    public boolean canExpand() {
        return true;
    }

    protected int windowProc(int handle, int msg, int wParam, int lParam) {
        switch (msg) {
            case OS.WM_DRAWITEM:
            {
                DRAWITEMSTRUCT struct = new DRAWITEMSTRUCT();
                // Copies 48 bytes of the DRAWITEMSTRUCT that lParam points to into a Java object.
                OS.MoveMemory(struct, lParam, 48);
                RECT entireRect = new RECT();
                OS.SetRect(entireRect, struct.left, struct.top, struct.right, struct.bottom);
                // Clears the whole item rectangle first, because drawText paints with a
                // transparent background and would otherwise leave old pixels showing.
                OS.FillRect(struct.hDC, entireRect, getBackgroundColor());
                drawItem(struct);
                break;
            }
            case OS.WM_COMMAND:
            {  
                // Notification code 0 counts as a click; it is forwarded only when the sending
                // control in lParam holds the focus, and the low word of wParam serves as the
                // button id.
                int code = hiword(wParam);
                if (code == 0) {
                    if (ignoreClicks) return 0;
                    else {
                        if (OS.GetFocus() == lParam) {
                            handleButtonClicked(wParam & 0xFFFF);
                        }
                    }
                } else if (code == BN_SETFOCUS && fForm != null) {
                    fForm.setSelectedItem(fChoiceGroup);
                }
            }
        }
        // Every message except a suppressed click also goes to DefWindowProcW, including those
        // handled above.
        return OS.DefWindowProcW(handle, msg, wParam, lParam);
    }

    /**
     * CtlID doubles as the element index. The image is copied at its natural size at the item's
     * left and top edge, the text starts 3 pixels past the image and the focus rectangle 1 pixel
     * past it; with left 0 and a 16-pixel image, text starts at 19 and focus at 17.
     */
    protected void drawItem(DRAWITEMSTRUCT struct) {
        RECT rect = new RECT();
        int x = struct.left;
        Image snapshot = fChoice.getImageSnapshot(struct.CtlID);
        if (snapshot != null) {
            ImageCache.lock(snapshot);
            // A bitmap can be selected into only one DC at a time, so it is taken out of its image
            // DC before being selected into the memory DC; the cache lock holds it for the copy.
            snapshot.fPeer.selectOutOfDC();
            int srcHdc = OS.CreateCompatibleDC(struct.hDC);
            int oldSrcBitmap = OS.SelectObject(srcHdc,(int) snapshot.fPeer.bmHandle);
            OS.BitBlt(struct.hDC, x, struct.top, snapshot.getWidth(),snapshot.getHeight(),srcHdc,0,0,OS.SRCCOPY);
            // The memory DC gets its original bitmap back before it is deleted.
            OS.SelectObject(srcHdc,oldSrcBitmap);
            OS.DeleteDC(srcHdc);
            ImageCache.unlock(snapshot);
            x += snapshot.getWidth();
        }
        OS.SetRect(rect, x + 3, struct.top, struct.right, struct.bottom);
        drawText(struct.hDC, struct.CtlID, rect, DRAWTEXT_FLAGS);
        if ((struct.itemState & OS.ODS_FOCUS) != 0) {
            OS.SetRect(rect, x + 1, struct.top, struct.right, struct.bottom);
            OS.DrawFocusRect(struct.hDC, rect);
        }
    }

    /**
     * Selects the element's own font, draws with a transparent background, and then restores the
     * previous font; a length of -1 tells DrawText the string is null-terminated, and its returned
     * height is passed back.
     */
    protected int drawText(int hDC, int index, RECT rect, int drawingFlags) {
        int font = fChoice.getFont(index).fPeer.getHandle();
        int oldFont = OS.SelectObject(hDC, font);
        TCHAR string = new TCHAR(0, fChoice.getString(index), true);
        OS.SetBkMode(hDC, OS.TRANSPARENT);
        int height = OS.DrawText(hDC, string, -1, rect, drawingFlags);
        OS.SelectObject(hDC, oldFont);
        return height;
    }

    protected abstract void handleButtonClicked(int buttonId);
    
    Callback getWindowCallback() {
        // Routes native messages to windowProc with its four arguments.
        return new Callback(this, "windowProc", 4);
    }

    public void fireStateChanged() {
        // A group that has no screen, or sits on a screen of another type, raises no item-state
        // notification.
        Screen scn = fChoiceGroup.getScreen();
        if (scn != null && scn.getDisplayableType() == 2) { // is FORM?
            Form f = (Form) scn;
            f.callItemStateChanged(fChoiceGroup);
        }
    }
    
    int getNativePreferredHeight(int width) {
        // Sums the per-element preferred heights at one width; an empty group gives 0.
        int preferredHeight = 0;
        int size = fChoice.size();
        for (int i = 0;  i < size;  i++) {
            preferredHeight += getPreferredItemHeight(i, width);
        }
        return preferredHeight;
    }

    public abstract void insert(int index, String string, Image image);

    public abstract void delete(int index);

    public abstract void deleteAll();

    public abstract void set(int index, String string, Image image);

    public abstract void setSelectedIndex(int index, boolean value);
    

}
