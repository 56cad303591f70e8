package com.ibm.emtools.vo.card;

import com.ibm.emtools.vo.VObjectAgent;
import com.ibm.emtools.vo.VProperty;

import java.util.Enumeration;
import java.util.Vector;

/**
Represents a Card(vCard) object.
<P>
<PRE>
  vCard Component ::= Begin:vCard
                       { vCard }*
                      End:vCard
</PRE>
*/
public class VCard extends VObjectAgent
       implements VCardDefinition
{
  // sub vCards for agent properties
  private Vector agents = null;
 
  /**
  Constructs a VCard object.<BR>
  <P>
  <PRE>
  VCard card = new VCard(); 
  </PRE>
  */
  public VCard()
  { super("VCARD");

      // default parser for vCard interface only.
    setDefaultParser();

      // set default media/mime
    setMimeType("text/x-vcard");

      // set default version
    setVersion(VERSION_21);
  }

  /**
  Sets the default parser type.
  <P>
  */
  protected void setDefaultParser()
  { setParser("PARSER_2_1", new VCardParser(this));
  }

  /** 
  Sets the specified parser type.
  <P>
  @param  ptype the parser type constant.
  */
  protected void setParser(String ptype)
  { if ( "PARSER_2_1".equals(ptype) )
       setDefaultParser();
    else
       setDefaultParser(); 
       // default parser is used for all the versions
  }

  /** 
  Obtains the formatted name of the object from
  the associated properties.  This is vCard's FullName(FN-2.1)  
  <P>
  @return formatted name. null if the property value is not set.
  */
  public String  getFormattedName()
  { try
    { VProperty vp = getProperty(PROP_FN);
      // Null when there is no FN property. Any exception also gives null.
      if ( vp == null ) return null;
      return vp.getValue();
    } catch(Throwable t) 
    { return null;
    }
  }

  /**
  Gets first name.
  <P>
  @return first name.
  */
  public String  getFirstName()
  { try
    { VProperty vp = getProperty(PROP_N);
      // N is ';'-separated with the last name first, so the first name is the second field.
      // "Last;First;Middle" gives "First", "Last;First" gives "First", and "Last" gives null. A
      // missing N property also ends in null.
      String s = vp.getValue();
      int p = -1;
      if ( (p=s.indexOf(";")) < 0 ) return null;
      s = s.substring(p+1);
      if ( ( p = s.indexOf(";")) < 0 )
        return s; // last one
      else return s.substring(0, p);
    } catch(Throwable t) 
    { return null;
    }
  }

  /**
  Gets last name.
  <P>
  @return last name.
  */
  public String  getLastName()
  { try
    { VProperty vp = getProperty(PROP_N);
      // "Last;First" gives "Last". A value with no ';' is returned whole.
      String s = vp.getValue();
      int p = -1;
      if ( (p=s.indexOf(";")) < 0 ) 
        return s;
      else return s.substring(0, p);
    } catch(Throwable t) 
    { return null;
    }
  }

  /**
  Adds this sub VCard object.
  <P>
  @param    agent  sub agent vCard.
  */
  public void addAgent(VCard agent)
  { if ( agents == null )
       agents = new Vector();
    agents.addElement(agent);

    // remove agent property without value
    VProperty[] props = this.getProperties(PROP_AGENT);
    // Scans from the end and removes only the last empty AGENT property. Each added agent
    // therefore takes the place of one empty AGENT slot.
    if (props != null)
    { for(int i=(props.length-1); i>=0; i--)
      { if ( (props[i].getValue() == null) || 
             (props[i].getValue().equals("")) )
        { removePropAt(PROP_AGENT, i);
          return;
        }
      }
    }
  }

  /**
  Writes the card as VComponent does, with each agent as an empty AGENT
  property followed by its sub vCard, the form that VCardParser reads.
  <P>
  @return the vCard text.
  */
  public String toVString()
  { String s = super.toVString();
    if ( agents == null ) return s;
    int end = s.lastIndexOf(TOKEN_END + TOKEN_COLON);
    StringBuffer sb = new StringBuffer(s.substring(0, end));
    for(int i=0; i<agents.size(); i++)
    { sb.append(PROP_AGENT).append(TOKEN_COLON).append(TOKEN_CRLF);
      sb.append(((VCard)agents.elementAt(i)).toVString());
    }
    return sb.append(s.substring(end)).toString();
  }

  /**
  Returns the sub VCard array.
  @return Array of VCard object.
  */
  public VCard[]  getAgents()
  { VCard[]  vcards = null;
    // Null, not an empty array, when no agent has been added.
    if ( agents != null )
    { Enumeration e = agents.elements(); 
      if ( e != null )
      { int i = 0;
        vcards = new VCard[agents.size()];
        while(e.hasMoreElements())
        { vcards[i++] = (VCard)e.nextElement();
        }
        return vcards;
      }
    }
    return vcards;
  }
}
