/*
 * Parser for the top-level calendar: it accepts the VTODO and VEVENT sub-components and the
 * calendar-level properties, and builds a sub-component when the parse reaches one.
 */
package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.VComponent;
import com.ibm.emtools.vo.VObject;
import com.ibm.emtools.vo.VObjectException;
import com.ibm.emtools.vo.VParserImpl;
import com.ibm.emtools.vo.VProperty;

import java.util.Hashtable;
import java.util.Vector;

class VCalendarParser extends VParserImpl implements VCalendarDefinition {

	protected VCalendarParser(VComponent vc) {
		super(vc);
	}

	protected VObject parseProperty(VProperty prop) {
		return null;
	}

	/**
	 * Names other than VEVENT and VTODO return null. The child takes the container's parser type
	 * before parsing its own data and is linked to the parent only after parsing.
	 */
	protected VComponent createComponent(VComponent parent, String name, String data) 
		throws VObjectException {
		VCalendarComponent vc = null;
		if("VEVENT".equals(name)) {
			vc = new VEvent();
		} else if("VTODO".equals(name)) {
			vc = new VTodo();
		}
		if(vc==null) return null;
		vc.setParser(getContainer().getParserType());
		vc.parse(data);
		vc.setParent(parent);
		parent.setComponent(vc);
		return vc;
	}
	
	protected void setupComponents(Vector components) {
		components.addElement("VTODO");
		components.addElement("VEVENT");
	}

	protected void setupProperties(Vector properties) {
		properties.addElement("DAYLIGHT");
		properties.addElement("GEO");
		properties.addElement("PRODID");
		properties.addElement("TZ");
		properties.addElement("VERSION");
	}
	
	
	protected void setupPropertyParams(Hashtable params) {
	}
	
}
