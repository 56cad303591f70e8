/*
 * Wraps a native popup menu handle: it creates the handle, registers callback methods, and
 * forwards item operations (insert, remove, text, font, enabled, checked, accelerator) by item id,
 * most of them under the application lock. A submenu joins a parent menu through insertMenu, which
 * creates a cascade MenuItemPeer for it and records that item in MenuItemTable. Text, font,
 * enabled state and accelerator later set on the submenu are pushed to that cascade item. When the
 * native side reports an activated item id, activated looks up the peer in the table and delegates
 * to it.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.FontPeer;
import com.ibm.oti.awt.metal.qt.OS;

/**
 *
 * Instances of this class are user interface object that contain
 * menu items.
 */
public class MenuPeer extends AbstractMenuContainerPeer {
    /**
     * createHandle tests (style ^ TEAR_OFF) == 0, which holds only when style equals this value
     * exactly; a style that adds other bits skips the tear-off call.
     */
    public static int TEAR_OFF = 0x4000;
    
    /**
     * Set by setLocation; setVisible then builds the popup point from the widget's stored position
     * instead of calling a1057.
     */
    boolean hasLocation = false;

    /**
     * Item in the parent menu that opens this menu; null until insertMenu sets it through
     * createNewCascadeItem.
     */
    MenuItemPeer cascade;
    /**
     * Kept by _setFont so that setText can relabel the cascade item with the same font.
     */
    FontPeer font;
    String text;

    /**
     * Constructs a new menu in the window of the given component, with
     * style 0.
     *
     * @param parent a component whose window will be the parent of the new instance (cannot be null)
     */
    public MenuPeer(ComponentPeer parent) {
        this(parent.getWindow(), 0);
    }
    public MenuPeer(WindowPeer parent, int style) {
        super(parent,style);
    }
    
    /**
     * Takes the parent menu's own parent as this menu's parent; the link to the parent menu itself
     * is made only when it calls insertMenu.
     */
    public MenuPeer(AbstractMenuContainerPeer parentMenu, int style) {
        super(parentMenu.parent, style);
    }

    void createHandle(final int index) {
        OS.lock(Device.qApp);
        try {
            handle = OS.a1220(parent.handle,null);
            if(handle == 0)error(2);
            if((style ^ TEAR_OFF)==0){
                OS.a1229(handle);
            }
            // Each string names a method of this object with its argument and return types, e.g.
            // event takes an int and returns a boolean, activated takes an int, and the last three
            // take nothing.
            OS.a1221(handle,this,
                    new String[]{
                           "event(I)Z",
                           "activated(I)V",
                           "aboutToShow()V",
                           "aboutToHide()V",
                           "hidden()V",
                    }
            );
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }

    void destroyWidget() {
        OS.lock(Device.qApp);
        try {
            OS.a1222(handle);
        } finally {
            OS.unlock(Device.qApp,false);
        }
        // Zeroed after the native object is destroyed so the old handle value is not passed on
        // again.
        handle = 0;
    }

    void releaseWidget() {
        // The cascade item's resources are released before the reference is dropped, since nothing
        // else here reaches it afterwards.
        if(cascade != null) cascade.releaseResources();
        parent = null;
        cascade = null;
        super.releaseWidget();
    }
    
    int _getItemCount() {
        return OS.a1224(handle);
    }

    boolean isItemChecked(int id) {
        OS.lock(Device.qApp);
        try {
           return OS.a1230(handle, id);
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }
    
    /**
     * Returns the id the native menu gives the new item; MenuItemPeer passes pixmap 0 and id -1
     * when creating plain items.
     */
    int insertItem(int text, int pixmap, int id, int index){
        checkWidget();
        OS.lock(Device.qApp);
        try {
            return OS.a1227(handle,text,pixmap,id,index);
        }finally {
            OS.unlock(Device.qApp,false);
        }
    }

    int idAt(int index) {
        OS.lock(Device.qApp);
        try {
            return OS.a1225(handle,index);
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }

    int insertSeparator(int index) {
        checkWidget();
        OS.lock(Device.qApp);
        try{
            return OS.a1228(handle, index);
        }finally{
            OS.unlock(Device.qApp,false);
        }
    }

    public int insertMenu(MenuPeer childMenu, int index) {
        checkWidget();
        OS.lock(Device.qApp);
        try{
            int text = OS.a1267(childMenu.text());
            // The child menu's handle goes in the slot insertItem uses for a pixmap; the native
            // string is freed right after insertion, before the cascade item is built from the
            // returned id.
            int newid = OS.a1227(handle, text, childMenu.handle, -1, index);
            OS.a1268(text);
            MenuItemPeer.createNewCascadeItem(this, childMenu, newid);
            return newid;
        }finally{
            OS.unlock(Device.qApp,false);
        }
    }

    void removeItem(int id){
        checkWidget();
        OS.lock(Device.qApp);
        try {
            // The item is removed only when the lookup returns a non-negative value, so an id no
            // longer in this menu is ignored.
            if (OS.a1226(handle, id)>=0){
                OS.a1232(handle, id);
            }
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }

    void changeItemText(int id, String string) {
        checkWidget();
        if (string == null){
            error(4);
        }
        OS.lock(Device.qApp);
        try {
            int text = OS.a1267(string);
            OS.a1223(handle,id,text);
            OS.a1268(text);
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }
    
    /**
     * Unlike the two-argument form, this one needs a non-null font because its handle is read.
     */
    void changeItemText(int id, String string, FontPeer font) {
        checkWidget();
        if (string == null){
            error(4);
        }
        OS.lock(Device.qApp);
        try {
            int text = OS.a1267(string);
            OS.a1223(handle,id,text,font.handle);
            OS.a1268(text);
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }

    String text() {
        return text;
    }
    
    void _setEnabled(boolean value){
        // The cascade item is enabled or disabled too, so the entry in the parent menu matches
        // this menu.
        super._setEnabled(value);
        if(getCascade() != null){
            getCascade().setEnabled(value);
        }
    }
    
    void _setFont(FontPeer font){
        super._setFont(font);
        this.font = font;
        if(cascade != null){
            cascade.setText(text(),font);
        }
    }

    void _setItemEnabled( int id, boolean value) {
        OS.a1235(handle,id,value);
    }

    void setItemChecked(int id, boolean value) {
        OS.lock(Device.qApp);
        try {
            OS.a1234(handle, id, value);
        }finally {
            OS.unlock(Device.qApp,false);
        }
    }
    
    void setAccelerator(int id, int accelerator) {
        checkWidget();
        OS.lock(Device.qApp);
        try {
            OS.a1233(handle, accelerator, id);
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }

    boolean event(int eptr){
        return false;
    }

    void hidden(){ }
    
    /**
     * An id with no entry in MenuItemTable raises error 8.
     */
    void activated(int id) {
        MenuItemPeer item = MenuItemTable.get(id);
        if(item == null){
            error(8);
        }
        item.activated();
    }
    
    void aboutToHide() { }
    void aboutToShow() { }

    public void setLocation(int x, int y) {
        checkWidget();
        OS.lock(Device.qApp);
        try {
            OS.a1291(topHandle(),x,y);
        } finally {
            OS.unlock(Device.qApp,false);
        }
        hasLocation = true;
    }

    /**
     * When shown, the point comes from the stored position if setLocation ran, else from a1057; it
     * is freed with a1213 after the popup call.
     */
    public void setVisible(boolean value) {
        checkWidget();
        OS.lock(Device.qApp);
        try {
            if(value){
                int point = 0;
                if(hasLocation){
                    int x = OS.a1324(topHandle());
                    int y = OS.a1325(topHandle());
                    point = OS.a1212(x,y);
                } else {
                    point = OS.a1057();
                }
                OS.a1231(topHandle(),point, 0);
                getDisplay().wake();
                OS.a1019(Device.qApp);
                OS.a1213(point);
            }else{
                OS.a1281(topHandle());
            }
        } finally {
            OS.unlock(Device.qApp,false);
        }
    }
    
    /**
     * Only the cascade item carries the accelerator; with no cascade the call has no effect.
     */
    public void setAccelerator(int accel) {
        if(cascade != null){
            cascade.setAccelerator(accel);
        }
    }

    void setCascade(MenuItemPeer cascade) {
        this.cascade = cascade;
    }
    
    MenuItemPeer getCascade() {
        return cascade;
    }

    
    public void setText(String newLabel){
        // The text is stored even without a cascade, so createNewCascadeItem can later label the
        // new item through text().
        this.text = newLabel;
        if(cascade != null){
            if( font == null){
               cascade.setText(newLabel);
            }else{
                cascade.setText(newLabel,font);
            }
        }
    }
    
}
