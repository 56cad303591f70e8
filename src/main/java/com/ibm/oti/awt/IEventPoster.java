/*
 * Declares the callbacks through which event sources hand events to AWT targets. Targets are typed
 * as Object, and the method names cover buttons, checkboxes, lists, menus, scrollbars, scroll
 * panes, text, choices, windows and plain components. Some methods return a boolean and others
 * return nothing. The interface also carries processDestroyEvent and a lookup from a Component to
 * its ComponentPeer.
 */
package com.ibm.oti.awt;

import com.ibm.oti.awt.metal.widgets.ComponentPeer;

import java.awt.Component;

public interface IEventPoster{
	boolean postButtonActionEvent(Object target);
	boolean postCheckboxItemEvent(Object target);
	void postComponentFocusEvent(Object target, int id, boolean temporary);
	void postComponentKeyEvent(Object o, int kind, char keyChar, int keyCode, int win32KeyCode);
	/**
	 * Mouse events carry a button number together with a win32KeyCode value and a popup-trigger
	 * flag, so an implementation receives modifier and trigger information in the same call.
	 */
	void postComponentMouseEvent(Object target, int id, int x, int y, int clickCount, int button, int win32KeyCode, boolean popupTrigger);
	void postComponentMoveEvent(Object o, int x, int y);
	void postComponentPaintEvent(Object target, int x, int y, int width, int height);
	boolean postComponentResizeEvent(Object target, int width, int height);
	boolean postListActionEvent(Object target, int index);
	boolean postListItemEvent(Object target, int index);
	boolean postMenuSelectionEvent(Object target, int index);
	void postWindowActivatedEvent(Object target);
	void postWindowDeactivatedEvent(Object target);
	void postWindowIconifiedEvent(Object target);
	boolean postCheckboxMenuItemEvent(Object target);
	void postWindowDeiconifiedEvent(Object target);
	boolean postScrollbarAdjustmentEvent(Object target, int adjustmentType, int value);
	boolean postScrollPaneAdjustmentEvent(Object target, int direction, int adjustmentType);
	boolean postComponentEvent(Object target, int kind);
	boolean postWindowEvent(Object target, int id);
	boolean postTextChangedEvent(Object target);
	boolean postTextActionEvent(Object target, int id);
	boolean postChoiceItemEvent(Object target);
	void processDestroyEvent(Object target);
	/**
	 * This is the only member that returns something other than a boolean or void; it maps an AWT
	 * Component to its ComponentPeer.
	 */
	ComponentPeer getComponentPeer(Component component);
}
