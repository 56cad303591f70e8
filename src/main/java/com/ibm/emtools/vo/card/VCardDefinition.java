package com.ibm.emtools.vo.card;

import com.ibm.emtools.vo.VDefinition;

/**
This interface is used to define vCard object property values
and other attributes. 
@see    com.ibm.emtools.vo.VDefinition
*/
public interface VCardDefinition extends VDefinition
{
  //********************************************************
  // vCard MimeType
  //********************************************************
  public final static  String   MIME_X_VCARD = "text/x-vcard";

  //********************************************************
  // vCard Version 
  //********************************************************
  public final static String VERSION_21  = "2.1";

  /**
  Property constants for vCard version 2.1
  */
  public final static String PROP_FN        = "FN";       // FullName
  /**
   * The value holds ';'-separated fields. getLastName reads the first field and getFirstName reads
   * the second.
   */
  public final static String PROP_N         = "N";        // Name
  public final static String PROP_PHOTO     = "PHOTO";    // Photo
  public final static String PROP_BDAY      = "BDAY";     // Birth Date
  public final static String PROP_ADR       = "ADR";      // Addr
  public final static String PROP_LABEL     = "LABEL";    // Delivery label
  public final static String PROP_TEL       = "TEL";      // Telephone
  public final static String PROP_EMAIL     = "EMAIL";    // Email
  public final static String PROP_MAILER    = "MAILER";   // Mailer
  public final static String PROP_TZ        = "TZ";       // Time Zone
  public final static String PROP_GEO       = "GEO";      // Geographic info 
  public final static String PROP_TITLE     = "TITLE";    // Job Title
  public final static String PROP_ROLE      = "ROLE";     // Role in comp
  public final static String PROP_LOGO      = "LOGO";     // Image Logo
  /**
   * An AGENT with an empty value marks a slot for a nested VCARD. The parser checks the last AGENT
   * for this, and addAgent removes that empty slot.
   */
  public final static String PROP_AGENT     = "AGENT";    // Agent
  public final static String PROP_ORG       = "ORG";      // Company name
  public final static String PROP_NOTE      = "NOTE";     // Text note 
  public final static String PROP_REV       = "REV";      // Revision date
  public final static String PROP_SOUND     = "SOUND";    // Sound 
  public final static String PROP_URL       = "URL";      // Url
  public final static String PROP_UID       = "UID";      // Unique ID
  /**
   * This is registered by the parser as an ordinary property, like the others listed here.
   */
  public final static String PROP_VERSION   = "VERSION";  // vCard Version
  public final static String PROP_KEY       = "KEY";      // Key

}
