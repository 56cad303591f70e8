/*
 * Connects a native widget handle to AWT: native events come in through event(int), are turned
 * into AWT mouse, key, focus and paint events, and are posted through the IEventPoster from Util.
 * The public geometry, visibility, color, font, cursor and focus methods are carried out as native
 * OS calls. Nearly every native call sits between OS.lock(Device.qApp) and an unlock in a finally
 * block. Each underscore-prefixed helper is called by a public or package wrapper that already
 * holds that lock. Construction stores the parent and then runs createWidget, which sets focus
 * policy, frame style, stacking, palette and font. A single GraphicsPeer is cached per component
 * and its data is built on first use.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.IEventPoster;
import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.graphics.ColorPeer;
import com.ibm.oti.awt.metal.graphics.CursorPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.Drawable;
import com.ibm.oti.awt.metal.graphics.FontPeer;
import com.ibm.oti.awt.metal.graphics.GraphicsData;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class ComponentPeer extends WidgetPeer implements Drawable {

  /**
   * Set by mouseMoveEvent and read once by _getMouseEventLocation for a leave event, which then
   * clears it to null.
   */
  transient Point lastMoveLocation;
  /**
   * Same value as the native button number that mouseButtonReleaseEvent treats as a popup trigger.
   */
  public static final int POPUP_TRIGGER = 2;
  
  /**
   * Set by a double-click press so the next release reports clickCount 2. The release clears it,
   * so a later single release reports 1 again.
   */
  boolean causedByDoubleClick = false;



	/**
	 * Also read by getDisplay, getWindow, menuShell, isEnabled and isVisible. releaseWidget sets
	 * it to null, after which getDisplay raises error 24.
	 */
	ContainerPeer parent;
	FontPeer font;
	/**
	 * Cached by newGraphicsPeer and cleared by dispose or graphicsPeerDisposed.
	 */
	GraphicsPeer graphicsPeer;
	
/**
 * The parent is stored before createWidget(0) runs, because createWidget reads parent to decide
 * whether to show the new widget.
 */
public ComponentPeer(ContainerPeer parent, int style) {
  super(parent, style);
  this.parent = parent;
  createWidget(0);
}

/**
 * Leaves parent and handle unset, so any setup must be done by the caller.
 */
ComponentPeer() {
}

/**
 * Builds a per-widget palette from the application default palette. Six roles are copied from each
 * of three color groups, the default first and then the inactive and disabled groups, into new
 * groups. The combined palette is then assigned to the handle. Called from createWidget while the
 * lock is already held.
 */
void createPalette() {
  OS.lock(Device.qApp);
  try {
  int defaultPalette = OS.a1017(Device.qApp);

  // The default palette is assigned to the handle first and is later replaced by the palette built
  // at the end of this method.
  OS.a1311(handle, defaultPalette);

  int defaultActive = OS.a1206(defaultPalette);
  int defaultInactive = OS.a1208(defaultPalette);
  int defaultDisabled = OS.a1207(defaultPalette);
  
  
  int defaultForeground = OS.a1042(defaultActive, 0);
  int defaultBackground = OS.a1042(defaultActive, 10);
  int defaultBase = OS.a1042(defaultActive, 9);
  int defaultText = OS.a1042(defaultActive, 6);
  int defaultButton = OS.a1042(defaultActive, 1);
  int defaultButtonText = OS.a1042(defaultActive, 8);

  int inactiveForeground = OS.a1042(defaultInactive, 0);
  int inactiveBackground = OS.a1042(defaultInactive, 10);
  int inactiveBase = OS.a1042(defaultInactive, 9);
  int inactiveText = OS.a1042(defaultInactive, 6);
  int inactiveButton = OS.a1042(defaultInactive, 1);
  int inactiveButtonText = OS.a1042(defaultInactive, 8);

  int disabledForeground = OS.a1042(defaultDisabled, 0);
  int disabledBackground = OS.a1042(defaultDisabled, 10);
  int disabledBase = OS.a1042(defaultDisabled, 9);
  int disabledText = OS.a1042(defaultDisabled, 6);
  int disabledButton = OS.a1042(defaultDisabled, 1);
  int disabledButtonText = OS.a1042(defaultDisabled, 8);

  // Each of the 18 values produced by OS.a1035 here is passed to OS.a1036 after the new palette
  // has been assigned.
  int defaultForegroundColor = OS.a1035(defaultForeground);
  int defaultBackgroundColor = OS.a1035(defaultBackground);
  int defaultBaseColor = OS.a1035(defaultBase);
  int defaultTextColor = OS.a1035(defaultText);
  int defaultButtonColor = OS.a1035(defaultButton);
  int defaultButtonTextColor = OS.a1035(defaultButtonText);

  int inactiveForegroundColor = OS.a1035(inactiveForeground);
  int inactiveBackgroundColor = OS.a1035(inactiveBackground);
  int inactiveBaseColor = OS.a1035(inactiveBase);
  int inactiveTextColor = OS.a1035(inactiveText);
  int inactiveButtonColor = OS.a1035(inactiveButton);
  int inactiveButtonTextColor = OS.a1035(inactiveButtonText);

  int disabledForegroundColor = OS.a1035(disabledForeground);
  int disabledBackgroundColor = OS.a1035(disabledBackground);
  int disabledBaseColor = OS.a1035(disabledBase);
  int disabledTextColor = OS.a1035(disabledText);
  int disabledButtonColor = OS.a1035(disabledButton);
  int disabledButtonTextColor = OS.a1035(disabledButtonText);
  
  // The three groups come from OS.a1040 and are written with the copied colors under the same role
  // numbers they were read from.
  int active = OS.a1040(defaultActive);
  int inactive = OS.a1040(defaultInactive);
  int disabled = OS.a1040(defaultDisabled);

  OS.a1043(active, 0, defaultForegroundColor);
  OS.a1043(active, 10, defaultBackgroundColor);
  OS.a1043(active, 9, defaultBaseColor);
  OS.a1043(active, 6, defaultTextColor);
  OS.a1043(active, 1, defaultButtonColor);
  OS.a1043(active, 8, defaultButtonTextColor);

  OS.a1043(inactive, 0, inactiveForegroundColor);
  OS.a1043(inactive, 10, inactiveBackgroundColor);
  OS.a1043(inactive, 9, inactiveBaseColor);
  OS.a1043(inactive, 6, inactiveTextColor);
  OS.a1043(inactive, 1, inactiveButtonColor);
  OS.a1043(inactive, 8, inactiveButtonTextColor);

  OS.a1043(disabled, 0, disabledForegroundColor);
  OS.a1043(disabled, 10, disabledBackgroundColor);
  OS.a1043(disabled, 9, disabledBaseColor);
  OS.a1043(disabled, 6, disabledTextColor);
  OS.a1043(disabled, 1, disabledButtonColor);
  OS.a1043(disabled, 8, disabledButtonTextColor);

  // The palette is filled with the active, inactive and disabled groups and assigned to the handle
  // before any of the intermediate objects is passed on.
  int palette = OS.a1204();
  OS.a1209(palette, active);
  OS.a1211(palette, inactive);
  OS.a1210(palette, disabled);
  OS.a1311(handle, palette);

  OS.a1036(defaultForegroundColor);
  OS.a1036(defaultBackgroundColor);
  OS.a1036(defaultBaseColor);
  OS.a1036(defaultTextColor);
  OS.a1036(defaultButtonColor);
  OS.a1036(defaultButtonTextColor);

  OS.a1036(inactiveForegroundColor);
  OS.a1036(inactiveBackgroundColor);
  OS.a1036(inactiveBaseColor);
  OS.a1036(inactiveTextColor);
  OS.a1036(inactiveButtonColor);
  OS.a1036(inactiveButtonTextColor);

  OS.a1036(disabledForegroundColor);
  OS.a1036(disabledBackgroundColor);
  OS.a1036(disabledBaseColor);
  OS.a1036(disabledTextColor);
  OS.a1036(disabledButtonColor);
  OS.a1036(disabledButtonTextColor);
  
  // Each group from OS.a1040 goes to OS.a1041, and both palettes go to OS.a1205, so nothing built
  // in this method is kept after it returns.
  OS.a1041(active);
  OS.a1041(inactive);
  OS.a1041(disabled);
  
  OS.a1205(palette);
  OS.a1205(defaultPalette);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}

public Point computeSize (int wHint, int hHint) {
  return computeSize(wHint, hHint, true);
}
/**
 * A hint of -1 keeps the native size of the top handle for that axis. Any other hint is padded by
 * the border on both sides: wHint 100 with border 2 gives width 104. The changed flag is not read.
 */
public Point computeSize (int wHint, int hHint, boolean changed) {
	checkWidget ();  
	OS.lock(Device.qApp);
	int width;
	int height;
	
  try {
    int qSize = OS.a1317( topHandle());
    width = OS.a1266(qSize);
    height = OS.a1265(qSize);
    OS.a1264(qSize);
    int borderWidth = _getBorderWidth();
    if (wHint != -1) width = wHint + (2 * borderWidth);
    if (hHint != -1) height = hHint + (2 * borderWidth);
	} finally {
	  OS.unlock(Device.qApp, false);
	}
  return new Point(width, height);
}
/**
 * Enter and exit post AWT events with clickCount 1 and no popup trigger. Their location comes from
 * the leave and enter cases of _getMouseEventLocation.
 */
boolean enterEvent(int eventPtr) {
  sendMouseEvent(MouseEvent.MOUSE_ENTERED, eventPtr, 1, false);
  return false;
}
boolean showEvent(int eventPtr) {
  return false;
}
boolean exitEvent(int eventPtr) {
  sendMouseEvent(MouseEvent.MOUSE_EXITED, eventPtr, 1, false);
  return false;
}
/**
 * Posts the AWT focus event first and then lets the window handle the native focus. The return
 * value says whether a paint should follow, which is false unless a subclass overrides
 * _shouldGeneratePaintOnFocusChange.
 */
boolean focusInEvent (int eventPtr) {
  sendAWTComponentFocusGainedEvent();
  getWindow().handleFocusIn(eventPtr);
  return _shouldGeneratePaintOnFocusChange();
}
/**
 * Like every sendAWT helper here, it posts nothing when getData() is null.
 */
void sendAWTComponentFocusGainedEvent() {
  if (getData() == null) return;
  IEventPoster awtEventPoster = Util.getEventPoster();
  awtEventPoster.postComponentFocusEvent(getData(),FocusEvent.FOCUS_GAINED, false);
}
boolean _shouldGeneratePaintOnFocusChange() {
  return false;
}
boolean focusOutEvent(int eventPtr) {
  sendAWTComponentFocusLostEvent();
  getWindow().handleFocusOut(eventPtr);
  return _shouldGeneratePaintOnFocusChange();
}
/**
 * Decides whether the AWT focus loss is temporary by comparing the top-level ancestor of this peer
 * with that of the display's current focus control.
 */
void sendAWTComponentFocusLostEvent() {
  if (getData() == null) return;
  ComponentPeer eTopParent;
  
  // Walks getParent() until it returns null, leaving the top-level ancestor in eTopParent.
  for (eTopParent = this;eTopParent.getParent()!=null;eTopParent = eTopParent.getParent());
  
  ComponentPeer focus = eTopParent.getDisplay().getFocusControl();

  ComponentPeer focusTopParent = null;
  
  if (focus != null) {
    for (focusTopParent = focus; focusTopParent.getParent()!=null;focusTopParent = focusTopParent.getParent());
  }
  
  // the loss is temporary unless focus moved to another top-level window
  boolean temporary = (focus == null ||focusTopParent != eTopParent);
  IEventPoster awtEventPoster = Util.getEventPoster();
  awtEventPoster.postComponentFocusEvent(getData(),FocusEvent.FOCUS_LOST, temporary);
}
boolean keyPressEvent(int eventPtr) {
  sendKeyEvent(KeyEvent.KEY_PRESSED, eventPtr);
  return false;
}
/**
 * When OS.a1098 is true for the event, no KEY_RELEASED is posted. The lock is released before
 * sendKeyEvent, which takes it again itself.
 */
boolean keyReleaseEvent (int eventPtr) {
  OS.lock(Device.qApp);
  try {
    if (OS.a1098(eventPtr)) return false;
  } finally {
    OS.unlock(Device.qApp, false);
  }
  sendKeyEvent(KeyEvent.KEY_RELEASED, eventPtr);
  return false;
}
/**
 * When AWTPeer.isZaurus() is true, the popup trigger comes from modifier bit 8 at press time.
 * Otherwise it is set only on release. Returns true for native button 2 and false for any other
 * button, and event passes that back to its native caller.
 */
boolean mouseButtonPressEvent(int eventPtr) {
  int button = 0;
  boolean localPopupTrigger = false;
  OS.lock(Device.qApp);
  try {
  if (AWTPeer.isZaurus()) {
    int mask = OS.a1162(eventPtr);
    if ((mask & 8) != 0 ) localPopupTrigger = true;
  }
  button = OS.a1161(eventPtr);
  sendMouseEvent(MouseEvent.MOUSE_PRESSED, eventPtr, 1, localPopupTrigger );
  } finally {
    OS.unlock(Device.qApp, false);
  }
  // The button was read inside the lock so the check after unlocking does not need to touch the
  // event again.
  if (button == 2) return  true;
  
  
  return false;
}
/**
 * Posts a second MOUSE_PRESSED with clickCount 2 and marks the release that follows as part of the
 * double click.
 */
boolean mouseButtonDblClickEvent(int eventPtr) {
  causedByDoubleClick = true;
  sendMouseEvent(MouseEvent.MOUSE_PRESSED, eventPtr, 2, false);
  return false;
}
/**
 * Outside the isZaurus case, native button 2 makes the release the popup trigger.
 */
boolean mouseButtonReleaseEvent(int eventPtr) {
  boolean popupTrigger = false;
  OS.lock(Device.qApp);
  try {
    if (!AWTPeer.isZaurus()) {
      int button = OS.a1161(eventPtr);
      popupTrigger = (button == 2);
    }
  } finally {
    OS.unlock(Device.qApp, false);
  }
  int mouseReleaseClickCount = 1;
  if (causedByDoubleClick) {
    mouseReleaseClickCount = 2;
    causedByDoubleClick = false;
  }
  sendMouseEvent(MouseEvent.MOUSE_RELEASED, eventPtr, mouseReleaseClickCount, popupTrigger);
  return false;
}
/**
 * The location is stored before the event is sent so that a later leave event can reuse it.
 */
boolean mouseMoveEvent(int eventPtr) {
  lastMoveLocation = getMouseEventLocation(eventPtr);
  sendMouseEvent(MouseEvent.MOUSE_MOVED, eventPtr, 1, false);
  return false;
}





/**
 * Posts an AWT mouse event whose location, button and modifiers are read from the native event
 * under the lock. Native buttons map 1 to BUTTON1, 2 to BUTTON3 and 4 to BUTTON2, and any other
 * value gives button 0.
 */
void sendMouseEvent(int type, int eventPtr, int clickCount, boolean popupTrigger) {
  int button = 0;
  Point eventLocation = null;
  OS.lock(Device.qApp);
  int mask;
  try {
    eventLocation = _getMouseEventLocation(eventPtr);
    
    int qbutton = OS.a1161(eventPtr);
    button = 0;
    switch(qbutton) {
    case 1: // left
      button = java.awt.event.MouseEvent.BUTTON1;
      break;
    case 2: // right
      button = java.awt.event.MouseEvent.BUTTON3;
      break;
    case 4: // middle
      button = java.awt.event.MouseEvent.BUTTON2;
      break;                
    }
    
    mask = OS.a1162(eventPtr);
  } finally {
    OS.unlock(Device.qApp, false);
  }
  // Native modifier bits become InputEvent masks: 0x20 to ALT, 8 to SHIFT, 0x10 to CTRL, 1, 4 and
  // 2 to BUTTON1, BUTTON2 and BUTTON3. For example, mask 0x28 yields ALT_MASK | SHIFT_MASK.
  int stateMask = 0;

  if ((mask & 0x20 ) != 0) stateMask |= InputEvent.ALT_MASK;
  if ((mask & 8) != 0) stateMask |= InputEvent.SHIFT_MASK;
  if ((mask & 0x10 ) != 0) stateMask |= InputEvent.CTRL_MASK;
  if ((mask & 1) != 0 ) stateMask |= InputEvent.BUTTON1_MASK;
  if ((mask & 4) != 0 ) stateMask |= InputEvent.BUTTON2_MASK;
  if ((mask & 2) != 0 ) stateMask |= InputEvent.BUTTON3_MASK;
  
  sendAWTMouseEvent(type, eventLocation.x, eventLocation.y, button, stateMask, clickCount, popupTrigger);
}


Point getMouseEventLocation(int eventPtr) {
  OS.lock(Device.qApp);
  try {
    return _getMouseEventLocation(eventPtr);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}

/**
 * Must be called with the lock held. The event type decides where the coordinates come from.
 */
Point _getMouseEventLocation(int eventPtr) {
  Point eventLocation = new Point();
  switch(_getQtEventType(eventPtr)) {
  // A leave event with no stored move location falls through to the enter case and uses the cursor
  // position mapped into this widget.
  case 11: // leave: reuse the last move location if there is one
    if (lastMoveLocation != null) {
      Point result = lastMoveLocation;
      lastMoveLocation = null;
      return result;
    }
  case 10: // enter: use the current cursor position
    // The mapped point from OS.a1289 is read and then handed to OS.a1213, the same pattern that
    // toDisplay uses.
    int point = OS.a1289(handle, OS.a1057());
    eventLocation.x = OS.a1214(point);
    eventLocation.y = OS.a1215(point);
    OS.a1213(point);
    break;
  // Any other event type takes its coordinates directly from the event.
  default:
    eventLocation.x = OS.a1163(eventPtr);
    eventLocation.y = OS.a1164(eventPtr);
  }  
  return eventLocation;
}


void sendAWTMouseEvent(int  type, int x, int y, int button, int stateMask, int clickCount, boolean popupTrigger) {
  if (getData() == null) return;
  IEventPoster awtEventPoster = Util.getEventPoster();
  awtEventPoster.postComponentMouseEvent(
    getData(),
    type,
    x,
    y,
    button,
    stateMask,
    clickCount,
    popupTrigger);
}


/**
 * Reads the paint rectangle from the event. The caller must hold the lock, as paintRectangle,
 * paintEvent and voidPaintEvent do.
 */
Rectangle _paintRectangle(int eventPtr) {
  int rect = OS.a1199(eventPtr);
  int paintX = OS.a1248(rect);
  int paintY = OS.a1249(rect);
  int paintWidth = OS.a1247(rect);
  int paintHeight = OS.a1246(rect);
  return new Rectangle(paintX, paintY, paintWidth, paintHeight);
}
Rectangle paintRectangle(int eventPtr) {
  OS.lock(Device.qApp);
  try {
    return _paintRectangle(eventPtr);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}

/**
 * The rectangle is read under the lock, but the paint is posted after unlocking.
 */
boolean paintEvent (int eventPtr) {
  Rectangle rect = null;

  OS.lock(Device.qApp);
  try {
    rect = _paintRectangle(eventPtr);
  } finally {
    OS.unlock(Device.qApp, false);
  }
  Rectangle paintRect = rect;

  sendAWTPaintEvent(paintRect.x, paintRect.y, paintRect.width, paintRect.height);
  return false;
}



/**
 * Runs the superclass creation and then configures the new handle under the lock. Window peers
 * skip positioning, frame style and stacking.
 */
void createWidget(int index) {
  super.createWidget(index);
  OS.lock(Device.qApp);
  try {
    // Defaults to no focus. Subclasses can switch to setClickFocusPolicy by overriding
    // setFocusPolicy.
    setFocusPolicy();
    if (!(this instanceof WindowPeer)) {
       OS.a1296(handle, 0, 0);
      if (OS.a1196(handle, OS.QFrame))
      {
        // Style bit 0x800 selects frame style 33. Otherwise the style is 0, and only handles that
        // pass the OS.QFrame check are given a style.
        int frameStyle = ((style & 0x800) != 0) ? 33 : 0;
        OS.a1095(handle, frameStyle);
      }
      // The new widget is shown, with the same call _setVisible(true) makes, only when the
      // parent's top handle reports visible.
      if (parent != null && OS.a1286(parent.topHandle())) {
        OS.a1313(topHandle());
      }
      // The same call moveBelow(null) makes on the top handle.
      OS.a1288(topHandle());
    }
    
    OS.a1310(handle, true);
    // The widget is given its own palette and the display's system font as the last setup steps.
    createPalette();
    OS.a1305(handle, defaultFont());
  } finally {
    OS.unlock(Device.qApp, false);
  }  
}
void setNoFocusPolicy() {
  OS.a1304(handle, 0);
  
}
int defaultFont() {
  return getDisplay().getSystemFont().handle;
}
/**
 * The order matters: the cached graphics peer is dropped, then native calls run on the top handle,
 * then the superclass dispose, then releaseHandle.
 */
public void dispose() {
	checkWidget ();

  // When no graphics peer was created, the NullPointerException from the dispose call is ignored
  // so disposal continues.
  try {
    graphicsPeer.dispose();
    graphicsPeer = null;
  } catch (java.lang.NullPointerException ex) {}
  OS.lock(Device.qApp);
  try {
    OS.a1292(topHandle());
    OS.a1278(topHandle(), false);
  } finally {
    OS.unlock(Device.qApp, false);
  }
  super.dispose();
  releaseHandle();
}
/**
 * Tells the AWT side that the component is gone before the superclass release. Afterwards parent
 * is cleared, so getDisplay and getWindow can no longer be used.
 */
void releaseWidget () {
  if (getData() != null) {
    IEventPoster awtEventPoster = Util.getEventPoster();
    awtEventPoster.processDestroyEvent(getData());
  }
  super.releaseWidget();
  parent = null;
}
/**
 * Restacks this widget relative to a sibling. A disposed control raises error 5, and a control
 * with a different parent leaves the order unchanged. A null control uses the same call forceFocus
 * makes on a shell.
 */
public void moveAbove (ComponentPeer control) {
  checkWidget();
  if (control != null) {
    if (control.isDisposed()) WidgetPeer.error(5);
    if (parent != control.parent) return;
  }
  OS.lock(Device.qApp);
  try {
    if (control == null) {
      OS.a1294(topHandle());
    } else {
      if (parent == null) return;
      WidgetPeer [] children = parent._getChildren (false);
      int i = 0;
      while (i < children.length && children [i]!=control) i++;
      if (children [i] == this) return;
      // Two OS.a1318 calls are made: this widget relative to the control's handle, then the
      // control's top handle relative to this one.
      OS.a1318(topHandle(), children[i].handle);
      OS.a1318(control.topHandle(), topHandle());
    }
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * A null control uses the same native call as createWidget's final stacking step. Otherwise one
 * OS.a1318 call places this widget relative to the control's handle.
 */
public void moveBelow (ComponentPeer control) {
  checkWidget();
  if (control != null) {
    if (control.isDisposed()) WidgetPeer.error(5);
    if (parent != control.parent) return;
  }
  OS.lock(Device.qApp);
  try {
    if (control == null) {
      OS.a1288(topHandle());
    } else {
      OS.a1318(topHandle(), control.handle);
    }
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * Passes the rectangle straight to the native call. The all flag is not read.
 */
public void redraw (int x, int y, int width, int height, boolean all) {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    OS.a1321(handle, x, y, width, height);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}

/**
 * Resolved through the parent chain. A peer without a parent raises error 24.
 */
public Display getDisplay () {
  if (parent == null)
    WidgetPeer.error(24);
  return parent.getDisplay ();
}
public boolean getEnabled () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    return OS.a1283(handle);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * True only when this widget's own flag and the parent's isEnabled are both true. isVisible below
 * combines flags the same way.
 */
public boolean isEnabled ( ) {
  checkWidget();
  return (getEnabled() && parent.isEnabled());
}
public boolean isVisible () {
  checkWidget();
  return (getVisible() && parent.isVisible());
}
public boolean getVisible () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    return _getVisible();
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
boolean _getVisible() {
  return OS.a1286(handle);
}
public Point getSize () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    return _getSize();
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * Width and height are read from the top handle, which may differ from handle.
 */
Point _getSize() {
  int topHandle = topHandle();
  int width = OS.a1323(topHandle);
  int height = OS.a1280(topHandle);
  return new Point(width, height);
}
public ContainerPeer getParent () {
  checkWidget();
  return parent;
}

public boolean isValidThread () {
  return true;
}

/**
 * Unlike most public methods here, it does not call checkWidget.
 */
public void setVisible (boolean visible) {
  OS.lock(Device.qApp);
  try {
    _setVisible(visible);
  } finally {
      OS.unlock(Device.qApp, false);
  }  
}
void _setVisible(boolean visible) {
  if (visible)
    OS.a1313( topHandle());
  else
    OS.a1281( topHandle());
}
public void setEnabled (boolean enabled) {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    OS.a1301(handle, enabled);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * The given font, even null, is kept for getFont. The native widget gets the system font when the
 * font is null or has handle 0. A disposed font raises error 5.
 */
public void setFont (FontPeer font) {
  checkWidget ();
  this.font = font;
  int fontHandle = 0;
  if (font != null) {
    if (font.isDisposed ()) AWTPeer.error (5);
    fontHandle = font.handle;
  }
  if (fontHandle == 0) fontHandle = defaultFont();
  OS.lock(Device.qApp);
  try {
    OS.a1305(handle, fontHandle);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * Role numbers returned by these hooks select the palette entry that the color getters and setters
 * read and write. Subclasses can override them.
 */
int getForegroundColorRole() {
  return 0;
}
/**
 * Writes the color into the same role of the active, inactive and disabled groups of the widget's
 * current palette, then makes the OS.a1321 call on the top handle.
 */
void setColor(ColorPeer color, int role) {
  OS.lock(Device.qApp);
  try {
    int palette = OS.a1293(handle);
    int active = OS.a1206(palette);
    int inactive = OS.a1208(palette);
    int disabled = OS.a1207(palette);

    OS.a1043(active, role, color.handle);
    OS.a1043(inactive, role, color.handle);
    OS.a1043(disabled, role, color.handle);
    OS.a1321( topHandle());
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
public void setForeground (ColorPeer color) {
  checkWidget();
  int role = getForegroundColorRole();
	// A null color is replaced by the color for this role from the display's default palette. A
	// disposed color raises error 5.
	if (color==null) {
    OS.lock(Device.qApp);
    try {
      int palette = getDisplay().defaultPalette;
      int active = OS.a1206(palette);
      int qtColor = OS.a1042(active, role);
      color = ColorPeer.qt_new(getDisplay(), qtColor);
    } finally {
      OS.unlock(Device.qApp, false);
    }
	} else if (color.isDisposed()) 
		AWTPeer.error (5);
  setColor(color, role);
  
}
public void setBackground (ColorPeer color) {
  checkWidget();
  // Returns early when the current background equals the argument, so setting the same color twice
  // does nothing.
  if (getBackground().equals(color)) return;
  int role = getBackgroundColorRole();
	if (color==null) {
    OS.lock(Device.qApp);
    try {
      int palette = getDisplay().defaultPalette;
      int active = OS.a1206(palette);
      int qtColor = OS.a1042(active, role);
      color = ColorPeer.qt_new(getDisplay(), qtColor);
    } finally {
      OS.unlock(Device.qApp, false);
    }
	} else if (color.isDisposed()) 
		AWTPeer.error (5);
  setColor(color, role);
  // Only role 10, the value getBackgroundColorRole returns, also passes the color handle to
  // OS.a1298.
  if (role == 10) {
    OS.lock(Device.qApp);
    try {
      OS.a1298(handle, color.handle);
    }  finally {
      OS.unlock(Device.qApp, false);
    }
  }
}
public void setBounds (int x, int y, int width, int height) {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    _setBounds(x, y, width, height);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}

/**
 * Compares the requested bounds with the top handle's current ones. It returns before any native
 * call when nothing changed. When something changed it applies the new bounds and makes the move
 * or resize call only for the part that changed.
 */
void _setBounds(int x, int y, int width, int height) {
  int topHandle = topHandle();
  int oldX = OS.a1324(topHandle);
  int oldY = OS.a1325(topHandle);
  int oldWidth = OS.a1323(topHandle);
  int oldHeight = OS.a1280(topHandle);
  
  // For example, moving from (0,0,50,20) to (5,0,50,20) gives sameOrigin false and sameExtent
  // true, so only sendAWTComponentMoveEvent runs.
  boolean sameOrigin = (x == oldX) && (y == oldY);
  boolean sameExtent = (width == oldWidth) && (height == oldHeight);
  if (sameOrigin && sameExtent) return;

  
  OS.a1306( topHandle, x, y, width, height);
  if(!sameOrigin) {
    sendAWTComponentMoveEvent(x, y);
  }
  
  if(!sameExtent) {
    sendAWTComponentResizeEvent(width, height);
  }
 



}
/**
 * Builds a new ColorPeer from the active group of the widget's current palette on each call.
 */
public ColorPeer getBackground () {
  checkWidget();
  int background = getBackgroundColorRole();
  OS.lock(Device.qApp);
  try {
    int palette = OS.a1293(handle);
    int active = OS.a1206(palette);
    int qColor = OS.a1042(active, background);
    return ColorPeer.qt_new(getDisplay(), qColor);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
public ColorPeer getForeground () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    int foreground = getForegroundColorRole();
    int palette = OS.a1293(handle);
    int active = OS.a1206(palette);
    int qColor = OS.a1042(active, foreground);
    return ColorPeer.qt_new(getDisplay(), qColor);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
int getBackgroundColorRole() {
  return 10;
}
public int getBorderWidth () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    return _getBorderWidth();
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * Border width is 0 unless the handle passes the OS.QFrame check. Must be called with the lock
 * held.
 */
int _getBorderWidth () {
  if (OS.a1196(handle, OS.QFrame))
    return OS.a1094(handle);
  else
    return 0;
}
public Rectangle getBounds () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    return _getBounds();
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
Rectangle _getBounds() {
  int topHandle = topHandle();
  int x = OS.a1324(topHandle);
  int y = OS.a1325(topHandle);
  int width = OS.a1323(topHandle);
  int height = OS.a1280(topHandle);
  return new Rectangle(x, y, width, height);  
}
public Point getLocation () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    return _getLocation();
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
Point _getLocation() {
  int topHandle = topHandle();
  return new Point(OS.a1324(topHandle), OS.a1325(topHandle));
}
/**
 * A disposed cursor raises error 44.
 */
public void setCursor (CursorPeer cursor) {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    // For a null cursor, a peer without a parent gets a cursor created by OS.a1055(0), which is
    // then passed to OS.a1056. A peer with a parent gets OS.a1320 instead.
    if (cursor == null) {
      if (parent == null) {
        int qCursor = OS.a1055(0);
        OS.a1300(handle, qCursor);
        OS.a1056(qCursor);
      }
      else {
        OS.a1320(handle);
      }
    } else {
      if (cursor.isDisposed()) WidgetPeer.error(44);
      OS.a1300(handle, cursor.handle);
    }
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
WindowPeer getWindow() {
  checkWidget ();
  return parent.getWindow();
}
WindowPeer menuShell() {
  return parent.menuShell ();
}
/**
 * Identity comparison with the display's current focus control.
 */
public boolean hasFocus() {
  if (this == getDisplay ().getFocusControl ()) return true;
  return false;

}
/**
 * If OS.a1282 is false for the menu shell's top handle, the shell first gets OS.a1297 and
 * OS.a1294. Then this widget takes focus and OS.a1019 runs on the application. It returns true
 * whatever happens.
 */
public boolean forceFocus () {
  checkWidget();
  OS.lock(Device.qApp);
  try {
    WindowPeer shell = menuShell ();
    if (!OS.a1282(shell.topHandle ())) {
      OS.a1297( shell.topHandle ());
      OS.a1294( shell.topHandle ());
    }
    _setFocus();
    OS.a1019(Device.qApp);
  } finally {
    OS.unlock(Device.qApp, false);
  }
  return true;
}

void _setFocus() {
  OS.a1303(handle);
}
/**
 * Native entry point. It returns false for disposed peers and for types with no case. Otherwise it
 * returns the handler's result, which is false if the handler threw.
 */
boolean event(int eventPtr) {
  boolean returnValue = false;
  try {
    if (isDisposed()) return false;
    int eventType = getQtEventType(eventPtr);
    switch (eventType) {
    case 12: // paint
      returnValue = paintEvent(eventPtr);
      break;
    case 10: // enter
      returnValue = enterEvent(eventPtr);
      break;
    case 11: // leave
      returnValue = exitEvent(eventPtr);
      break;
    case 8: // focus in
      returnValue = focusInEvent(eventPtr);
      break;
    case 9: // focus out
      returnValue = focusOutEvent(eventPtr);
      break;
    case 6: // key press
      returnValue = keyPressEvent(eventPtr);
      break;
    case 7: // key release
      returnValue = keyReleaseEvent(eventPtr);
      break;
    case 2: // mouse button press
      returnValue = mouseButtonPressEvent(eventPtr);
      break;
    case 4: // mouse button double click
      returnValue = mouseButtonDblClickEvent(eventPtr);
      break;
    case 3: // mouse button release
      returnValue = mouseButtonReleaseEvent(eventPtr);
      break;
    case 5: // mouse move
      returnValue = mouseMoveEvent(eventPtr);
      break;
    case 17: // show
      returnValue = showEvent(eventPtr);
      break;
    default: return returnValue;
    }
  } catch (Exception ex) {
    // Exceptions are reported through handleNativeException instead of being passed back to the
    // native caller.
    handleNativeException("Fatal exception in event(I)Z:", ex);
  }
  return returnValue;
}

int getQtEventType( int eventPtr) {
  OS.lock(Device.qApp);
  try {
    return _getQtEventType(eventPtr);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * Must be called with the lock held. getQtEventType is the locking wrapper.
 */
int _getQtEventType( int eventPtr) {
  return OS.a1062(eventPtr);
}
/**
 * Turns one native key event into one or more AWT key events. Text of length 0 or 1 gives a single
 * event with the character from getCharacter. Longer text gives one event per character.
 */
void sendKeyEvent(int type, int eventPtr) {
  OS.lock(Device.qApp);
  try {
    int key = OS.a1097(eventPtr);    
    int keyCode = Display.translateKey(key);
    int mask = OS.a1099(eventPtr);
    int qString = OS.a1100(eventPtr);
    String text = Converter.qStringToString(qString);
    OS.a1268(qString);

    int stateMask = setInputState(type, mask, 0, keyCode); 
    if (text.length() <= 1) {
      char character = getCharacter(eventPtr, key);
      // When the native key code is 0, the AWT key code is derived from the upper-cased character.
      // For text "ab" with key 0, two events are posted with translateKey('A') and
      // translateKey('B').
      if (key == 0) keyCode = Display.translateKey(Character.toUpperCase(character));
      sendAWTKeyEvent(type, character, keyCode, stateMask); 
      return;
    }
    // multi-character text: post one event per character
    for (int i = 0; i < text.length(); i++){
      char character = text.charAt(i);
      if (key == 0) keyCode = Display.translateKey(Character.toUpperCase(character));
      sendAWTKeyEvent(type, character, keyCode, stateMask);        
    }

  } finally {
    OS.unlock(Device.qApp, false);
  }
}   
void sendAWTKeyEvent(int type, char character, int keyCode, int stateMask) {
  if (getData() == null) return;
  IEventPoster awtEventPoster = Util.getEventPoster();
  awtEventPoster.postComponentKeyEvent(
    getData(),
    type,
    character,
    keyCode,
    stateMask);
}

/**
 * A fixed set of native key codes maps to control characters or CHAR_UNDEFINED. Any other key uses
 * the event's unicode value cast to char.
 */
char getCharacter(int eventPtr, int key) {
  switch(key) {
    case 4096 : return '\u001b';
    case 4097 : return '\t';
    case 4099 : return '\b';
    case 4100 : return '\n';
    case 4101 : return '\r';
    case 4103 : return '\u007f';
    case 4104 : return '\u0013';
    case 4114: return KeyEvent.CHAR_UNDEFINED;
    case 4115: return KeyEvent.CHAR_UNDEFINED;
    case 4116: return KeyEvent.CHAR_UNDEFINED;
    case 4117: return KeyEvent.CHAR_UNDEFINED;
    case 4134: return '\u0014';
  }
  int unicode = OS.a1096(eventPtr);
  return (char)unicode;
}
void sendAWTComponentEvent(int i) {
  if (getData() == null)return;
  IEventPoster awtEventPoster = Util.getEventPoster();
  awtEventPoster.postComponentEvent(getData(), i);
}
/**
 * Paints are dropped when there is no AWT data or while the window reports ignorePaintsForResize.
 */
void sendAWTPaintEvent(int x, int y, int width, int height) {
  if (getData() == null) return;
  if (getWindow().ignorePaintsForResize()) 
    return;

  IEventPoster awtEventPoster = Util.getEventPoster();
  awtEventPoster.postComponentPaintEvent(getData(), x, y, width, height);
}


/**
 * A null point raises error 4.
 */
public Point toDisplay (Point point) {
  checkWidget();
  if (point == null) WidgetPeer.error (4);
  return toDisplay (point.x, point.y);

}
public Point toDisplay (int x, int y) {
  checkWidget();
  OS.lock(Device.qApp);
  try   {
    int widgetPoint = OS.a1212(x, y);
    // The point is mapped from the top handle, not handle. Both native points go to OS.a1213 after
    // their coordinates are read.
    int point1 = OS.a1290(topHandle(), widgetPoint);
    int x1 = OS.a1214(point1);
    int y1 = OS.a1215(point1);
    OS.a1213(widgetPoint);
    OS.a1213(point1);
    return new Point(x1, y1);
  } finally {
    OS.unlock(Device.qApp, false);
  }
}
/**
 * Neither this method nor sendAWTComponentMoveEvent posts an AWT event. Both only make the
 * OS.a1322 call on handle, and they ignore their arguments.
 */
void sendAWTComponentResizeEvent(int width, int height) {
  OS.a1322(handle);
}

void sendAWTComponentMoveEvent(int x, int y) {
  OS.a1322(handle);
}

/**
 * Returns the cached peer, or creates and caches a new one when it is null or disposed.
 */
public GraphicsPeer newGraphicsPeer() {
  if ( graphicsPeer == null || graphicsPeer.isDisposed()) {
    return graphicsPeer = new GraphicsPeer(this);
  }
  return graphicsPeer;
}





/**
 * A graphics peer with handle 0 gets a painter from GraphicsPeer.b1339. Otherwise its existing
 * handle is reused, and the painter is returned either way.
 */
public int initGraphicsPeer( GraphicsPeer graphics) {
  checkWidget();

  boolean uninitialized = graphics.handle == 0;

  int painter = uninitialized ? GraphicsPeer.b1339() : graphics.handle;
  _initGraphicsData(graphics, painter);
  return painter;
}


/**
 * The painter is bound to this handle on every call, but GraphicsData is built only the first
 * time. It uses the literal roles 10 and 0 rather than the overridable role methods.
 */
void _initGraphicsData(GraphicsPeer graphics, int painter) {
  GraphicsPeer.b1344(painter, handle);

  if (graphics.data != null)
    return;

  graphics.data = new GraphicsData();

  int backgroundRole = 10;
  int foregroundRole = 0;

  int palette = OS.a1293(handle);
  int active = OS.a1206(palette);

  int foreground = OS.a1042(active, foregroundRole);
  int background = OS.a1042(active, backgroundRole);

  graphics.data.init(getDisplay(), handle, topHandle(), getFont(), foreground, background);
}

/**
 * Clears the cache only when the cached peer reports disposed, so a live peer is kept.
 */
public void graphicsPeerDisposed() {
  if (graphicsPeer != null && graphicsPeer.isDisposed()) {
    graphicsPeer = null;
  }
}
/**
 * Falls back to the display's system font when no font was set or setFont was given null.
 */
public FontPeer getFont() {
  checkWidget();
  if (font != null) return font;
  return getDisplay().getSystemFont();
}

public Point positionAdjustment() {
  int xAdjust = 0 ;
  int yAdjust = 0;
  return new Point(xAdjust, yAdjust);
}
void setFocusPolicy() {
  setNoFocusPolicy();
}
void setClickFocusPolicy() {
  OS.a1304(handle, 2);
}
/**
 * Disposal is judged only by a zero handle.
 */
public boolean isDisposed() {
  if (handle == 0) return true;
  return false;
}
/**
 * Same as paintEvent but without a return value. The rectangle is read under the lock and posted
 * after unlocking.
 */
void voidPaintEvent (int id) {
  Rectangle rect = null;
  OS.lock(Device.qApp);
  try {
    rect = _paintRectangle(id);
  } finally {
      OS.unlock(Device.qApp, false);
  }
  sendAWTPaintEvent(rect.x, rect.y, rect.width, rect.height);
}

/**
 * getData() must return a java.awt.Component or null here, since the value is cast before repaint.
 */
void _componentRepaint() {
  Object data = getData();
  if (data == null) return;
  ((Component)data).repaint();
}

/**
 * Does nothing unless shouldFixDamagedPaintingAreas is overridden to return true. It also does
 * nothing when no graphics peer is cached.
 */
void _fixDamagedPaintingAreas() {
  if (!shouldFixDamagedPaintingAreas()) {
    return;
  }

  if (graphicsPeer != null) {
    graphicsPeer.resetGraphics();

    // update shortly afterwards on a separate thread
    Thread delayedUpdate = new Thread() {
      public void run() {
        try {
          // An interrupt only shortens the 10 ms wait, and the update still runs.
          sleep(10);
        } catch (InterruptedException e) {}

        _updateAndRepaint();
      }
    };

    delayedUpdate.start();
	}
}

/**
 * Runs on the delayed thread and makes the OS.a1322 call on the top handle without taking the
 * lock.
 */
void _updateAndRepaint() {
  int topHandle = topHandle();
  OS.a1322(topHandle);
}

boolean shouldFixDamagedPaintingAreas() {
  return false;
}
}
