/*
 * Root component built with no parent, so VParserImpl.parse checks its BEGIN and END lines; it
 * also carries an ID, a MIME type defaulting to text/plain, and a version.
 */
package com.ibm.emtools.vo;

public class VObjectAgent extends VComponent
{
   String luid;
   String version;
   String mime = "text/plain";
   protected VObjectAgent(String type) 
   {
      super(null,type);
   }

   public void setID(String id)
   {
      luid = id;
   }
   public String getID()
   {
      return luid;
   }
   public void setMimeType(String mimeType)
   {
      mime = mimeType;
   }
   public String getMimeType()
   {
      return mime;
   }
   /**
    * Also sets a VERSION property, which setProperty replaces instead of linking; if no parser
    * accepts VERSION, the exception is dropped and only the field changes.
    */
   public void setVersion(String v) 
   { 
   	version = v;
   	try 
   	{
   		setProperty(new VProperty("VERSION",v));
   	}
   	catch (UnsupportedVTypeException uve)
   	{}
   }
   public String getVersion() 
   { 
   	return version; 
   }
}
