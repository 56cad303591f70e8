/*
 * Manages the DateTimeComponent behind a DateField. The three-argument create reserves a handle
 * that maps to null. The create that takes a parent later builds a hidden DateTimeComponent from
 * the field's input mode, date and time zone, and stores it under that handle. Getters and setters
 * use syncExec when called off the display thread, and they do nothing or return null while no
 * widget is stored. selectNext and selectPrev use the widget without switching threads.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import java.util.Date;
import java.util.TimeZone;

import org.eclipse.swt.widgets.Composite;

class NativeDateFieldImpl extends NativeItemImpl {
	
	/**
	 * All arguments are ignored; the returned handle maps to null until the create that takes a
	 * parent runs.
	 */
	static int create(String label, int inputMode, TimeZone aTimeZone){
		return NativeLcdUIImpl.storeNative(null);
	}
	
	static void create(final int id, final Composite parent, final DateField dateField){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_create(id, parent, dateField);
				}
			});
			return;
		} 
		_create(id, parent, dateField);		
	}
	
	static void _create(final int id, final Composite parent, final DateField dateField){
		// Seeded from the field's current mode, date and time zone; later changes reach the widget
		// only through setDate and setInputMode.
		final DateTimeComponent dateTimeComponent = new DateTimeComponent(parent, dateField.getInputMode(), dateField.getDate(), dateField.timeZone);
		dateTimeComponent.setVisible(false);
		NativeLcdUIImpl.replaceNative(id, dateTimeComponent);
	}

	static Date getDate(final int id) throws NumberFormatException{
		final Date result[] = new Date[1];
		final NumberFormatException error[] = new NumberFormatException[1];
		if(!NativeLcdUIImpl.isDisplayThread()){
			// The exception is handed back to the caller, so that it does not end the display
			// thread's event loop.
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					try {
						result[0] = _getDate(id);
					} catch (NumberFormatException e) {
						error[0] = e;
					}
				}
			});
			// The error is checked only after syncExec has returned; without one, the date is
			// returned, which may be null.
			if (error[0] != null)
				throw error[0];
			return result[0];
		}
		return _getDate(id);
	}
	
	/**
	 * Returns null when no widget is stored yet; a NumberFormatException comes from the
	 * component's getDate.
	 */
	static Date _getDate(final int id) throws NumberFormatException{
		final DateTimeComponent dtc = (DateTimeComponent)NativeLcdUIImpl.getNative(id);
		if(dtc == null)
			return null;
		return dtc.getDate();
	}
	
	static void setDate(final int id, final Date newDate){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_setDate(id, newDate);
				}
			});
			return;
		} 
		_setDate(id, newDate);		
	}
	
	static void _setDate(final int id, final Date newDate){
		final DateTimeComponent dtc = (DateTimeComponent)NativeLcdUIImpl.getNative(id);
		if(dtc == null)
			return;		
		dtc.setDate(newDate);
	}
	
	static void setInputMode(final int id, final int newInputMode){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_setInputMode(id, newInputMode);
				}
			});
			return;
		} 
		_setInputMode(id, newInputMode);					
	}
	
	static void _setInputMode(final int id, final int newInputMode){
		final DateTimeComponent dtc = (DateTimeComponent)NativeLcdUIImpl.getNative(id);
		if(dtc == null)
			return;
		// The field's input mode is passed to setInputType unchanged.
		dtc.setInputType(newInputMode);
	}
	
	static void highlight(final int id, final Item item, final boolean value){
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					_highlight(id, item, value);
				}
			});
			return;
		} 					
		_highlight(id, item, value);		
	}
	
	/**
	 * Both item and the flag go to the component; nothing happens if no widget is stored.
	 */
	static void _highlight(final int id, final Item item, final boolean value){
		final DateTimeComponent dtc = (DateTimeComponent)NativeLcdUIImpl.getNative(id);
		if(dtc != null)
			dtc.highlight(item, value);
	}
	
	/**
	 * Runs on the caller's thread, with no syncExec.
	 */
	static void selectNext(final int id){
		final DateTimeComponent dtc = (DateTimeComponent)NativeLcdUIImpl.getNative(id);
		if(dtc != null)
			dtc.selectNext();		
	}
	
	static void selectPrev(final int id){
		final DateTimeComponent dtc = (DateTimeComponent)NativeLcdUIImpl.getNative(id);
		if(dtc != null)
			dtc.selectPrev();		
	}	
	
	
}
