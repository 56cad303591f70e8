package com.ibm.oti.appletviewer;

class AppletSecurity extends SecurityManager {
	
public boolean checkTopLevelWindow(Object window){
	return true;
}
/**
 * Allows applets to access the AWT event queue.
 */
public void checkAwtEventQueueAccess(){
}
public void checkSystemClipboardAccess(){
	return;
}
}
