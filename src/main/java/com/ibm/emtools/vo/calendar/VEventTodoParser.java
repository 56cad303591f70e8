/*
 * Parser setup for event and to-do components: it lists the property names they accept, declares
 * no nested components, and declares the parameters allowed on ATTENDEE and AALARM. parseProperty
 * and createComponent return null, so properties stay plain VProperty values and no child
 * components are built.
 */
package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.VComponent;
import com.ibm.emtools.vo.VObject;
import com.ibm.emtools.vo.VParam;
import com.ibm.emtools.vo.VParserImpl;
import com.ibm.emtools.vo.VProperty;

import java.util.Hashtable;
import java.util.Vector;

class VEventTodoParser extends VParserImpl implements VCalendarDefinition {

	protected VEventTodoParser(VComponent vc) {
		super(vc);
	}

	protected VObject parseProperty(VProperty prop) {
		return null;	//no default parser
	}

	protected VComponent createComponent(VComponent parent, String name, String data) {
		return null;
	}

	protected void setupComponents(Vector components) {
	}

	/**
	 * Every event property constant from the definitions, in the order they are declared.
	 */
	protected void setupProperties(Vector properties) {
		properties.addElement(PROP_ATTACH);
		properties.addElement(PROP_ATTENDEE);
		properties.addElement(PROP_AALARM);
		properties.addElement(PROP_CATEGORIES);
		properties.addElement(PROP_CLASS);
		properties.addElement(PROP_DCREATED);
		properties.addElement(PROP_COMPLETED);
		properties.addElement(PROP_DESCRIPTION);
		properties.addElement(PROP_DALARM);
		properties.addElement(PROP_DUE);
		properties.addElement(PROP_DTEND);
		properties.addElement(PROP_EXDATE);
		properties.addElement(PROP_EXRULE);
		properties.addElement(PROP_LAST_MODIFIED);
		properties.addElement(PROP_LOCATION);
		properties.addElement(PROP_MALARM);
		properties.addElement(PROP_RNUM);
		properties.addElement(PROP_PRIORITY);
		properties.addElement(PROP_PALARM);
		properties.addElement(PROP_RELATED_TO);
		properties.addElement(PROP_RDATE);
		properties.addElement(PROP_RRULE);
		properties.addElement(PROP_RESOURCES);
		properties.addElement(PROP_SEQUENCE);
		properties.addElement(PROP_DTSTART);
		properties.addElement(PROP_STATUS);
		properties.addElement(PROP_SUMMARY);
		properties.addElement(PROP_TRANSP);
		properties.addElement(PROP_URL);
		properties.addElement(PROP_UID);
	}

	/**
	 * ATTENDEE gets a ROLE parameter with STATUS, RSVP and EXPECT linked to it, each limited to
	 * its listed values; "NEEDS ACTION" keeps its space. AALARM gets an unnamed parameter whose
	 * values are audio types.
	 */
	protected void setupPropertyParams(Hashtable params) {
		String[] role_param = {"ATTENDEE", "ORGANIZER", "OWNER", "DELEGATE"};
		String[] status_param = {"ACCEPTED", "NEEDS ACTION", "SENT", "TENTATIVE", "CONFIRMED", "DECLINED", "COMPLETED", "DELEGATED"};
		String[] rsvp_param = {"YES", "NO"};
		String[] expect_param = {"FYI", "REQUIRE", "REQUEST", "IMMEDIATE"};
		String[] audio_type = {"WAVE", "PCM", "AIFF"};
		VParam vp = new VParam(role_param, "ROLE", false);
		vp.addParamLink(new VParam(status_param, "STATUS", false));
		vp.addParamLink(new VParam(rsvp_param, "RSVP", false));
		vp.addParamLink(new VParam(expect_param, "EXPECT", false));
		params.put("ATTENDEE", vp);
		params.put("AALARM", new VParam(audio_type, false));
	}
}
