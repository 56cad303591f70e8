/*
 * Fills in the vCard side of VParserImpl: the one component name (VCARD), the property names, and
 * the type lists for several properties. When a VCARD block is met, createComponent builds and
 * parses a new VCard, then stores it either as an agent of the parent card or as an ordinary child
 * component. parseProperty returns null, so no property value is turned into a VObject here.
 */
package com.ibm.emtools.vo.card;

import com.ibm.emtools.vo.VComponent;
import com.ibm.emtools.vo.VObject;
import com.ibm.emtools.vo.VObjectException;
import com.ibm.emtools.vo.VParam;
import com.ibm.emtools.vo.VParserImpl;
import com.ibm.emtools.vo.VProperty;

import java.util.Hashtable;
import java.util.Vector;

/** 
vCard parser implementation.
@see    com.ibm.emtools.vo.VObject
@see    com.ibm.emtools.vo.VProperty
*/
class VCardParser extends VParserImpl
                      implements VCardDefinition
{
  protected VCardParser(VComponent vc)
  { super(vc);
  }

  /**
   * Always null; vCard property values stay as plain VProperty strings.
   */
  protected VObject parseProperty(VProperty prop)
  { return null;
  }

  protected VComponent createComponent(VComponent parent,
                                       String name,
                                       String data)
             throws VObjectException
  { if ( "VCARD".equals(name) )
    { VCard vc = new VCard();
      vc.setDefaultParser();
      // The nested block is fully parsed before it is attached, so its own nested agents are
      // resolved first.
      vc.parse(data);
          
      // a nested vCard fills the last empty AGENT property
      VProperty[] prop = parent.getProperties(VCardDefinition.PROP_AGENT);
      // Only the last AGENT property is checked; a null or empty value there marks the new card as
      // that agent, and addAgent then removes one empty AGENT property so toVString can write it
      // back beside the sub card. The agent is stored only when the parent is a VCard.
      if ((prop != null) &&
          ((prop[(prop.length-1)].getValue() == null) ||
           prop[(prop.length-1)].getValue().equals("")) ) 
      { if ( parent instanceof VCard )
             ((VCard)parent).addAgent(vc);
      } else
      { vc.setParent(parent);
        // With no empty AGENT property, the card becomes a plain child component of the parent.
        parent.setComponent(vc);
      }

      // The new card is returned in both cases; names other than VCARD give null.
      return vc;
    } else
      return null;
  }
    
  protected void setupComponents(Vector components)
  { components.addElement("VCARD");
  }

  /**
   * All 23 PROP_ constants of VCardDefinition are listed, in the same order.
   */
  protected void setupProperties(Vector properties)
  { properties.addElement(PROP_FN);
    properties.addElement(PROP_N);
    properties.addElement(PROP_PHOTO);
    properties.addElement(PROP_BDAY);
    properties.addElement(PROP_ADR);
    properties.addElement(PROP_LABEL);
    properties.addElement(PROP_TEL);
    properties.addElement(PROP_EMAIL);
    properties.addElement(PROP_MAILER);
    properties.addElement(PROP_TZ);
    properties.addElement(PROP_GEO);
    properties.addElement(PROP_TITLE);
    properties.addElement(PROP_ROLE);
    properties.addElement(PROP_LOGO);
    properties.addElement(PROP_AGENT);
    properties.addElement(PROP_ORG);
    properties.addElement(PROP_NOTE);
    properties.addElement(PROP_REV);
    properties.addElement(PROP_SOUND);
    properties.addElement(PROP_URL);
    properties.addElement(PROP_UID);
    properties.addElement(PROP_VERSION);
    properties.addElement(PROP_KEY);
  }

  /**
   * ADR and LABEL share one type list, and PHOTO and LOGO share another; EMAIL gets a null list,
   * and properties not put here get no entry.
   */
  protected void setupPropertyParams(Hashtable params)
  {
    // PHOTO, LOGO
   String[] img_type = 
   { "GIF", "CGM", "WMF", "BMP",  "MET", "PMB",
     "DIB", "PICT", "TIFF", "PS", "PDF", "JPEG",
     "MPEG", "MPEG2", "AVI", "QTIME" 
   };
   // ADR, LABEL
   String[] adr_type =
   { "DOM", "INTL",  "POSTAL",  "PARCEL",  "HOME",  "WORK" };

   // TELEPHONE
   String[] phone_type = 
   { "PREF", "WORK", "HOME", "VOICE",
     "FAX", "MSG", "CELL", "PAGER", 
     "BBS", "MODEM", "CAR", "ISDN", "VIDEO" };
   // SOUND
   String[] snd_type = { "WAVE", "PCM", "AIFF" };
   // KEY
   String[] key_type = 
   { "X509", "PGP" };

    // PHOTO
   params.put(PROP_PHOTO, new VParam(img_type, false));
    // ADR
   params.put(PROP_ADR, new VParam(adr_type, true));
    // LABEL
   params.put(PROP_LABEL, new VParam(adr_type, true));
    // TEL 
   params.put(PROP_TEL, new VParam(phone_type, true));
    // EMAIL
   params.put(PROP_EMAIL, new VParam(null, false));
    // LOGO
   params.put(PROP_LOGO, new VParam(img_type, false));
    // SOUND 
   params.put(PROP_SOUND, new VParam(snd_type, false));
    // KEY 
   params.put(PROP_KEY, new VParam(key_type, false));
  }

}
