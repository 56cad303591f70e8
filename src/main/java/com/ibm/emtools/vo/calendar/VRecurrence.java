package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.UnsupportedVTypeException;
import com.ibm.emtools.vo.VObject;
import com.ibm.emtools.vo.VObjectException;
import com.ibm.emtools.vo.VProperty;
import com.ibm.emtools.vo.util.VUtil;

import java.util.Vector;

/**
Represents a recurrence value of a calendar property.
<P>

This class supports 'rule' style recurrence (RRULE, EXRULE), and
'dates' style recurrence.
<P><UL>
<LI> Rule Style Recurrence<BR>
<BR>
<pre>
      RRULE&colon; &lt;frequency>&lt;interval> [&lt;modifier> ...]
                ( &lt;end date> | #&lt;duration> )

      where

        &lt;frequency> is one of D, W, MP, MD, YM, YD
        &lt;modifier> is a week name (SU, MO, TU ...) or a position
                   such as 1, 2-, or LD (last day, same as 1-)

      For example,

            RRULE: W1 MO TU WE #10
            RRULE: MP1 1MO WE FR 20040107T090000Z
</pre>
    </UL>
<P>
@see com.ibm.emtools.vo.VProperty
@see com.ibm.emtools.vo.calendar.VCalendarDefinition
*/
public class VRecurrence extends VObject
       implements VCalendarDefinition
{
  /**
   * ruled is true only for RRULE and EXRULE parents. Any other parent keeps the dates style, and
   * every rule field stays at its default.
   */
  VProperty     parent     = null;
  boolean       ruled      = false;

  /**
   * Indexed by freq-1, so freq 1 is "D" and freq 6 is "YD".
   */
  static final String[] freq_name = 
  { "D", "W", "MP", "MD", "YM", "YD" };

  static final String[] week_name = 
  { "SU", "MO", "TU", "WE", "TH", "FR", "SA" };

  /**
   * 0 means no frequency was parsed. Valid values are 1 to 6.
   */
  int           freq       = 0;
  int           interval   = 0;  
  int           freq_mod   = 0;  // there is no modifier
  /**
   * A count taken from a "#n" token. It is -1 when the last token is an end date instead.
   */
  int           duration   = 0;

  String        end_date   = null;

  /**
   * One slot per week_name entry, from SU at 0 to SA at 6. Days that are not named stay 0.
   */
  int[]         w_rule     = null;  
  /**
   * Holds day modifiers for MD, YM and YD, or the list of dates from parseDates.
   */
  Vector        d_rule     = null; 

  String[]      modifiers  = null; // for weekly, monthly or yearly

  /**
  Constructs a recurrence definition object of a given 
  parent. RRULE and EXRULE values are parsed as rules.
  @param   p  the parent VProperty object.
  */
  public VRecurrence(VProperty p)
  { super("RECURRENCE");
    parent = p;

    // Other properties are parsed as a list of dates, so the rule fields keep their defaults.
    if ( p.getName().startsWith("RRULE") ||
         p.getName().startsWith("EXRULE") )
    { ruled = true;
      parseRule(p.getValue());
    } else
      parseDates(p.getValue());

  }
 
  /**
  Gets the frequency type of this recurrence.
  <P>
  @return frequency type string. For example, W or MP ...
  */
  public String getFrequency()
  { if ( freq > 0 && freq < 7 )
      return freq_name[freq-1];
    return null;
  }

  /**
  Sets the frequency type of this recurrence.
  <PRE>
  1 Daily ("D") to specify repeating events based on an interval of a 
       day or more
  2 Weekly ("W") to specify repeating events based on an interval of a week 
       or more
  3 Monthly ("MP") to specify repeating events based on an interval of a 
       month or more
  4 Monthly ("MD") to specify repeating events based on an interval of a 
       month or more
  5 Yearly ("YM") to specify repeating events based on an interval of a year 
       or more
  6 Yearly ("YD") to specify repeating events based on an interval of a year 
       or more
  </PRE>
  @param    fr   frequency, from 1 to 6. For example, 2 for weekly.
  @exception UnsupportedVTypeException 
  */
  public void setFrequency(int fr)
        throws UnsupportedVTypeException
  { if ( fr < 1 || fr > 6 )
      throw new UnsupportedVTypeException(
                "UnsupportedVTypeException: VRecurrence frequency="+fr);
    else
      freq = fr;
  }

  /** 
  Gets the interval of frequency.
  <P>
  @return the interval frequency.
  */
  public int  getInterval()
  { return interval; }

  /**
  Sets the interval of frequency. For example, for every 2 weeks,
  interval is 2. 
  <P>
  @param    itv   interval.
  @exception  UnsupportedVTypeException
  */
  public void setInterval(int itv)
        throws UnsupportedVTypeException
  { if ( itv < 1 )
      throw new UnsupportedVTypeException(
                "UnsupportedVTypeException: VRecurrence interval="+itv);
    else
      interval = itv;
  }

  /** 
  Gets the duration of frequency.
  <P>
  @return the duration of recurrence.
  */
  public int  getDuration()
  { return duration; }

  /**
  Sets the duration of the recurrence.
  <P>
  @param    dur   duration.
  @exception  UnsupportedVTypeException
  */
  public void setDuration(int dur)
        throws UnsupportedVTypeException
  { if ( dur < 0 )
      throw new UnsupportedVTypeException(
                "UnsupportedVTypeException: VRecurrence duration="+dur);
    else
      duration = dur;
  }


  /** 
  @return the string date when this recurrence ends.
  */
  public String getEndDate()
  { return end_date; }

  /**
  Sets the end date of recurrence.
  <BR>
  @param   enddt   the ISO8601 string form of date.
  <BR>
  */
  public void setEndDate(String enddt)
  { end_date = enddt; }

  /**
  Gets the modifiers of weekly, monthly or yearly recurrence.
  <P>
  For example, with this rule,<BR>
  <BR>
  RRULE: MP5 1SU #10 ...<BR>
  <BR>
  the return value would be { "1SU" }.
  <P>
  @return modifiers.
  */
  public String[] getModifier()
  { return modifiers; }

  /**
  Sets the modifiers of weekly, monthly or yearly recurrence rule.
  <P>
  For Example,<BR>
  RRULE: MP5 1SU #10 ...<BR>
  <BR>
  @param    mods   frequency modifiers. 
  @exception  VObjectException
  */
  public void setModifier(String[] mods)
        throws VObjectException
  {
    modifiers = mods;
    // parseModifier uses the current frequency, so set the frequency first. With frequency 0 or 1
    // nothing is built.
    parseModifier(modifiers, freq);
  }


  /**
  Builds the week rule (weekly, MP) or the day rule (MD, YM, YD)
  from the given modifiers.
  */
  void parseModifier(String[] mod, int f)
  {

    int i = 0;
    switch ( f ) 
    { 
      case 2:  // W
      case 3:  // MP: week position from start ...
           // Each call replaces the previous week rule.
           w_rule = new int[7];
           for(i=0; i<w_rule.length; i++)
               w_rule[i] = 0; // week position start of 0

           // n carries the last numeric position to the day names that follow it. For MP with "2-
           // FR", n is -2 and w_rule[5] becomes -2.
           int n = 0;
           for(i=0; i<mod.length; i++)
           { String s = mod[i];
             // contains digit?
             if (!Character.isDigit(s.charAt(0)))
             { // compare with week names
               // Inside this case, weekly versus MP is decided by the freq field, not by f.
               for (int j=0; j<week_name.length; j++) // SU~SA
               { if ( s.equals(week_name[j]) )
                 { if ( freq == 2 )
                   { w_rule[j] = 1; // week position uses 1
                     break;
                   } else
                   { // position taken from the preceding numeric modifier
                     w_rule[j] = n;
                     break; 
                   } 
                 } 
               } 

             } else
             { // position from start, or from end if it ends with '-'
               // Only the first character is read as the position, so "2-" gives -2 and "12" gives
               // 1.
               n = this.getIntFromStr(s.substring(0,1));
               if (s.endsWith("-"))
                   n = -n;
               // A position joined to its day, as in "1MO", also sets that day.
               for (int j=0; j<week_name.length; j++)
                 if (s.endsWith(week_name[j]))
                   w_rule[j] = n;
             }
           } 
           break;

      case 4:  // MD
      case 5:  // YM
      case 6:  // YD
           // "LD" is stored here as "1-". The modifiers array keeps "LD", and that is what
           // toVString writes.
           d_rule = new Vector();
           for(i=0; i<mod.length; i++)
           { if ( "LD".equals(mod[i]) )  // last day
               d_rule.addElement(new String("1-"));
             else
               d_rule.addElement(mod[i]);
           }
           break;

      default:
    } // switch 

  }

  /**
  Parses a rule value into frequency, interval, duration or end date,
  and modifiers.
  */
  void parseRule(String vl)
  { Vector v = VUtil.tokenize(vl, " ");

     // v[0] = "d1" "w3" "mp2" "md4"
    if ( (v != null) && (v.size() >= 2) )
    { // W1 ... or MP2 ...
      // At least two tokens are needed: the frequency token and a closing end date or count. The
      // name is upper-cased, so "mp2" gives freq 3 and interval 2.
      String s = ((String)v.elementAt(0)).toUpperCase();

      int i;
      for(i=0; i<freq_name.length; i++) 
      { if ( s.startsWith(freq_name[i]) ) 
        { interval = this.getIntFromStr(
               s.substring(freq_name[i].length()) ); 
          // A tail that is empty or not numeric, as in "W" or "WX", gives -1. Parsing then stops
          // with freq still 0.
          if ( interval == -1 )
          { interval = 0; 
            return;
          } else
          { freq = (i+1);
            break;
          }
        }
      }
 
      // failed to obtain frequency
      if ( freq == 0 )
         return;

      // last token: #duration or end_date
      s = ((String)v.elementAt(v.size()-1));
      // "#10" gives duration 10. A bare "#" gives -1.
      if ( s.startsWith("#") )  // # duration w/o end_date
      { duration = this.getIntFromStr(s.substring(1));
      } else
      { duration = -1;              // end date given instead of a count
        // On a bad date, parsing stops with duration -1, end_date null and no modifiers, so
        // toVString returns null.
        if ( VUtil.getDateFromISO8601String(s) == null )
             return; // ill end date
        end_date = s;
      }

      // get modifier info.
      if ( freq != 1 && v.size() >= 3 )
      { modifiers = new String[v.size()-2];
         // ex: RRULE: MP1  1MO  WE   FR 20040107T090000Z
        for(int k=1; k<(v.size()-1); k++)
            modifiers[k-1] = (String)v.elementAt(k);
        // Modifiers are the tokens between the first and the last. Daily rules never get any. For
        // "MP1 1MO WE FR 20040107T090000Z" they are 1MO, WE and FR.
        parseModifier(modifiers, freq);
      }
    } // end of if

  }

  /**
  Parses a ';' separated list of dates.
  */
  void parseDates(String vl)
  { d_rule = VUtil.tokenize(vl, ";");
  }

  /**
   * Any value that cannot be parsed gives -1. Callers treat -1 as failure.
   */
  int getIntFromStr(String s)
  { try
    { return Integer.parseInt(s); 
    } catch(Throwable t)
    { return -1;
    }
  }


  /** 
  Gets the value string of this VRecurrence.
  */
  public String  toVString()
  { StringBuffer  sb  = new StringBuffer(); 

    // Dates are joined with "; ", while parseDates splits on ";".
    if ( !ruled )
    { for(int i=0; i<d_rule.size(); i++)
      { sb.append((String)d_rule.elementAt(i));
        // delimiter
        if ( i<d_rule.size()-1 )
           sb.append("; ");
      }
    } else
    { if ( freq == 0 )
        return null;

      // This is the state left by an end date that failed to parse. It gives null rather than
      // "#-1".
      if ( duration == -1 &&  // end date rule without an end date
           end_date == null )
        return null;

      sb.append(freq_name[freq-1]); // W1 MO #10
      sb.append(Integer.toString(interval));
      sb.append(" ");

      // rule may not have modifier info.
      if (modifiers != null) 
      { for (int i=0; i<modifiers.length; i++)
          sb.append(modifiers[i]+" ");
      }

      // An end date takes precedence over the count when both are set. A duration of 0 gives "#0".
      if ( end_date != null )
      { sb.append(end_date);
      } else
      { sb.append("#");
        sb.append(Integer.toString(duration));
      }
    } 

    return sb.toString();
  }


  /**
  To get human readable String.
  <P>
  @return a display string.
  */
  public String  toString()
  { StringBuffer sb = new StringBuffer(" <<VRecurrence>> ");

    if ( !ruled )
    { for(int i=0; i<d_rule.size(); i++)
         sb.append("\n   "+((String)d_rule.elementAt(i)));
    } else
    { sb.append("\n   frequency="+this.getFrequency());
      sb.append("\n   interval="+this.getInterval());
      sb.append("\n   duration="+this.getDuration());
      sb.append("\n   end_date="+this.getEndDate());

      if ( modifiers != null )
      { for (int i=0; i<modifiers.length; i++)
        { sb.append("\n   modifier["+i+"] = "+modifiers[i]);
        }
      }
    }

    return sb.toString();
  }

}
