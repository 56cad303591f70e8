package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.FontPeer;
import com.ibm.oti.awt.metal.qt.OS;

/**
 * <p>
 * Instances of this class are selectable user interface objects that issue
 * notification when pressed and released.
 * </p>
 * <dl>
 * <dt><b>Styles:</b></dt>
 * <dd>PUSH, CHECK, CASCADE, SEPARATOR</dd>
 * </dl>
 */
public class MenuItemPeer extends WidgetPeer {

    AbstractMenuContainerPeer parent;

    int id;
    FontPeer font;
    String text;

    /**
     * The <code>SEPARATOR</code> style constant for menu item controls.
     */
    public static final int SEPARATOR = 0x02;

    /**
     * The <code>PUSH</code> style constant for menu item controls.
     */
    public static final int PUSH = 8;

    /**
     * The <code>CHECK</code> style constant for menu item controls.
     */
    public static final int CHECK = 32;

    /**
     * The <code>CASCADE</code> style constant for menu item controls.
     */
    public static final int CASCADE = 64;

    public static final int SHIFT = 2097152; // Keystroke modifier keys

    public static final int CTRL = 4194304; // Keystroke modifier keys

    /**
     * Constructs a new instance of this class given its parent and a style
     * value describing its behavior and appearance. The item is added to the
     * end of the items maintained by its parent.
     *
     * @param parent
     *            a menu control which will be the parent of the new instance
     *            (cannot be null)
     * @param style
     *            the style of control to construct
     */
    public MenuItemPeer(AbstractMenuContainerPeer parent, int style) {
        // Appends the new item: an index equal to the current item count places it after the last
        // existing item.
        this(parent, style, parent.getItemCount());
    }

    /**
     * Constructs a new instance of this class given its parent, a style value
     * describing its behavior and appearance, and the index at which to place
     * it in its parent's list of items.
     *
     * @param parent
     *            a menu control which will be the parent of the new instance
     *            (cannot be null)
     * @param style
     *            the style of control to construct
     * @param index
     *            the zero-relative index to store the receiver in its parent,
     *            or -1 to append it
     */
    public MenuItemPeer(AbstractMenuContainerPeer parent, int style, int index) {
        super(parent, checkStyle(style));
        this.parent = parent;
        this.style = style;
        // -1 means append. The count is read now, before the native item is created.
        if (index == -1) {
            index = parent.getItemCount();
        }
        createWidget(index);
    }

    // Wraps an item that already exists natively under the given id
    public MenuItemPeer(AbstractMenuContainerPeer parent, int style, int index,
            int id) {
        super(parent, checkStyle(style));
        this.parent = parent;
        this.style = style;
        if (index == -1) {
            index = parent.getItemCount();
        }
        this.id = id;
    }

    public Display getDisplay() {
        if (parent == null) {
            error(24);
        }
        return parent.getDisplay();
    }

    /**
     * Builds the peer for a cascade entry that MenuPeer.insertMenu has already inserted natively
     * under id. It copies the child menu's enabled state onto that entry.
     */
    static void createNewCascadeItem(AbstractMenuContainerPeer parentMenu, //
            MenuPeer cascadingMenu, int id) {
        MenuItemPeer cascadeItem = new MenuItemPeer(parentMenu, CASCADE, -1, id);
        cascadeItem.setEnabled(cascadingMenu._getEnabled());
        cascadingMenu.setCascade(cascadeItem);
        // setCascade must run first. MenuPeer.setText only pushes the label to the entry when a
        // cascade is set, so the child menu's stored text is re-applied here.
        cascadingMenu.setText(cascadingMenu.text());
        // Registers the entry so MenuPeer.activated can resolve its id.
        MenuItemTable.put(id, cascadeItem);
    }

    static int checkStyle(int style) {
        return checkBits(style, PUSH, CHECK, SEPARATOR, CASCADE,
                0, 0);
    }

    void createHandle(int index) {
        int count = parent.getItemCount();
        // Valid indices run from 0 to the item count inclusive. The count itself appends.
        if (!(0 <= index && index <= count)) {
            AWTPeer.error(6);
        }
        if ((style & SEPARATOR) != 0) {
            parent.insertSeparator(index);
        } else {
            OS.lock(Device.qApp);
            try {
                // The item is inserted with empty text until setText is called. The native string
                // is created and released while the lock is held.
                int text = OS.a1267("");
                id = parent.insertItem(text, 0, -1, index);
                OS.a1268(text);
            } finally {
                OS.unlock(Device.qApp, false);
            }
            // Only non-separator items are registered. A separator's id is never found by
            // MenuItemTable.get.
            MenuItemTable.put(id, this);
        }
        // In both branches the id is re-read from the item now at index. Zero means no item was
        // found there and raises error 2.
        id = parent.idAt(index);
        if(id == 0){
            AWTPeer.error(2);
        }
    }

    public void dispose() {
        MenuItemTable.remove(id);
        parent.removeItem(id);
    }

    /**
     * Sets the widget text, using the item font if one has been set.
     *
     * @param string
     *            the new text
     */
    public void setText(String string) {
        // The text is kept so setFont and later relabels can reuse it. An item with a font is
        // relabelled through the font-aware path.
        this.text = string;
        if( font == null ){
            parent.changeItemText(id,string);
        }else{
            setText(string,font);
        }
    }

    void setText(String string, FontPeer font) {
        parent.changeItemText(id,string,font);
    }

    public void setEnabled(boolean enabled) {
        parent.setItemEnabled(id, enabled);
    }

    public void setAccelerator(int accelerator) {
        parent.setAccelerator(id,accelerator);
    }

    public boolean getSelection() {
        checkWidget();
        // Items without the CHECK style always report false.
        if ((!_isCheckboxItem())) {
            return false;
        }
        return parent.isItemChecked(id);
    }

    void activated() {
        Object obj = getData();
        // Items without attached data post no events at all.
        if (obj == null) {
            return;
        }
        IEventPoster e = Util.getEventPoster();
        e.postMenuSelectionEvent(obj, 0);
        if (_isCheckboxItem()) {
            // The check state is toggled before the checkbox event is posted, so listeners read
            // the new state.
            setSelection(!getSelection());
            e.postCheckboxMenuItemEvent(obj);
        }
    }

    public void setSelection(boolean selected) {
        checkWidget();
        // Ignored for items without the CHECK style.
        if ((!_isCheckboxItem())) {
            return;
        }
        parent.setItemChecked(id, selected);
    }

    boolean _isCheckboxItem() {
        if ((style & CHECK) != 0) {
            return true;
        }
        return false;
    }

    public void setFont(FontPeer font) {
        checkWidget();
        // The cached text is sent with the font. The font is stored afterwards so later setText
        // calls keep using it.
        parent.setItemFont(id, text(), font);
        this.font = font;
    }

   String text() {
        return text;
    }
}
