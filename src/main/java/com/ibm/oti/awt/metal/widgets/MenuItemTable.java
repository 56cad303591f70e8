/*
 * Maps native menu item ids to their MenuItemPeer objects so a menu's activation callback can find
 * the item peer. Id 0 stands for no item and is never stored, and each access is synchronized on
 * the class.
 */
package com.ibm.oti.awt.metal.widgets;

import java.util.Hashtable;

class MenuItemTable {
    static Hashtable items = new Hashtable<Integer, MenuItemPeer>(100);

    public static synchronized MenuItemPeer get(int id) {
        if (id == 0) {
            return null;
        }
        return (MenuItemPeer) items.get(new Integer(id));
    }

    public static synchronized void put(int id, MenuItemPeer item) {
        if (id == 0) {
            return;
        }
        items.put(new Integer(id), item);
    }

    public static synchronized MenuItemPeer remove(int id) {
        if (id == 0) {
            return null;
        }
        return (MenuItemPeer) items.remove(new Integer(id));
    }

    public static synchronized int size() {
        return items.size();
    }
}
