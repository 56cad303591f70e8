/*
 * Static entry points for a DateField's native peer, keyed by integer handle. Date, input-mode,
 * highlight and navigation calls go to NativeDateFieldImpl, while location and size queries go to
 * NativeItemImpl.
 */
package javax.microedition.lcdui;

import java.util.Date;
import java.util.TimeZone;

abstract class NativeDateField extends NativeItem {
	
	/**
	 * Only reserves a handle; the widget is built later under that handle.
	 */
	static int create(String label, int inputMode, TimeZone aTimeZone){
		return NativeDateFieldImpl.create(label, inputMode, aTimeZone);
	}	

	/**
	 * The NumberFormatException comes from the widget when its contents cannot be read as a date.
	 */
	static Date getDate(int id) throws NumberFormatException{
		return NativeDateFieldImpl.getDate(id);
	}
	
	static void setDate(int id, Date newDate){
		NativeDateFieldImpl.setDate(id, newDate);
	}
	
	static void setInputMode(int id, int newInputMode){
		NativeDateFieldImpl.setInputMode(id, newInputMode);
	}
	
	static void setLocation(int id, int x, int y) {
		NativeItemImpl.setLocation(id,x,y);
	}
	
	static int getWidth(int id) {
		return NativeItemImpl.getWidth(id);
	}

	static int getHeight(int id) {
		return NativeItemImpl.getHeight(id);
	}	
	
	static void highlight(int id, Item item,  boolean value){
		NativeDateFieldImpl.highlight(id, item, value);
	}
	
	static void selectNext(int id){
		NativeDateFieldImpl.selectNext(id);
	}
	
	static void selectPrev(int id){
		NativeDateFieldImpl.selectPrev(id);
	}
	
}
