package com.ibm.mqe.trace;

/**
 * @see MQeTracePointGroup
 * 
 * Description : This class represents a single trace point. A trace point defines 
 * A message body which can contain substitution varables which are denoted by the 
 * '#' character A trace point also records additional information which allows the 
 * source of the trace point ot be identified.
 */

public class MQeTracePoint
{
	/**
	 * Two shorts describe the version. Their meaning is not shown here.
	 */
	public static short[] version = { 2, 0, 1, 1 };

	/** message */
	private short          msgNumber;

	/** message body */
	private String         template;

	/** source method of the trace point */
	private String         sourceMethod;

	/** source class */
	private String         sourceClassName;

	/** source line number of the trace point */
	private short          sourceLineNumber;

	/** groups identifier bitmask */
	private long           groupsBitMask;

	/**
	 * User defined tracepoints should take a message number within this
	 * range.
	 */
	public static final int MESSAGE_NUMBER_USER_DEFINED_MINIMUM = 0;
	/**
	 * This is Short.MAX_VALUE. Every non-negative short is a user-defined message number, and
	 * negative numbers fall outside the range.
	 */
	public static final int MESSAGE_NUMBER_USER_DEFINED_MAXIMUM = 32767;

	static final String        TEMPLATE_DELIMETER                  = ":";

	/** Empty string */
	private static final String EMPTY_STRING = "";
	
	/**
	 * Only the first character is matched by getMessage, so a longer marker would still substitute
	 * at every '#'.
	 */
	public static final String SUBSTITUTION_MARKER = "#";

	private static final boolean DEBUG = false;

	/** Unknown source information strings */
	public static final String UNKNOWN_SOURCE_CLASS_NAME = "unknown";
	public static final short  UNKNOWN_SOURCE_LINE_NUMBER = -1;
	public static final String UNKNOWN_SOURCE_METHOD = "unknown";
	public static final String UNKNOWN_TEMPLATE = EMPTY_STRING;
	
	/** null character */
	private static final String NULL_STRING = "null";

	/**
	 * Construct a new trace point
	 * 
	 * @param tp
	 *            a trace point to clone
	 * @exception NullPointerException
	 */
	public MQeTracePoint(MQeTracePoint tp) throws NullPointerException
	{
		// A null tp throws NullPointerException on the first getter. The groups bitmask is copied
		// along with the other fields.
		this(tp.getMessageNumber(),
		      tp.getTemplate(),
		      tp.getSourceClassName(),
		      tp.getSourceMethod(),
		      tp.getSourceLineNumber(),
		      tp.getGroupsBitMask());
	}
	
	/**
	 * Unlike the setters, this stores a null template or class name unchanged, so the getters can
	 * return null.
	 */
	protected MQeTracePoint( short msgNo, String template, String clazz, String method, short line, long groupsList)
	{
		msgNumber = msgNo;
		
		this.template = template;
		
		if (method != null)
		{
		  this.sourceMethod = method; 
		}
		else
		{
			this.sourceMethod = "Unknown";
		}
		
		sourceClassName = clazz;

		sourceLineNumber = line;

		// Zero leaves the field at its default of 0, so the result is the same either way.
		if (groupsList != 0)
		{
			groupsBitMask = groupsList;
		}
	}

	/**
	 * Construct a new trace point
	 * @param msgNo message number for this trace point
	 * @param template message body for this trace point
	 * @param clazz holds the source class name
	 * @param method holds the source  method
	 * @param line holds the source line number
	 */
	public MQeTracePoint( short msgNo, String template, String clazz, String method, short line)
	{
		// This constructor leaves groupsBitMask at 0, so the point belongs to no group until
		// addGroup is called.
		msgNumber = msgNo;
		
		this.template = template;
		
    if (method != null)
    {
      this.sourceMethod = method; 
    }
    else
    {
      this.sourceMethod = "Unknown";
    }
    
    sourceClassName = clazz;

		sourceLineNumber = line;
	}


	/**
	 * @return this tracepoints message number
	 */
	public short getMessageNumber()
	{
		return msgNumber;
	}

	
	/**
	 * @param msgNo the message number to  set for this tracepoint
	 */
	public void setMessageNumber( short msgNo)
	{
		msgNumber = msgNo;
	}

	
	/**
	 * @return this tracepoints message template
	 */
	public String getTemplate()
	{
		return template;
	}
	
	public void setTemplate(String template)
	{
	  // A null template becomes the empty string. This keeps getMessage from failing on it.
	  if(null==template)
	  {
	    this.template=UNKNOWN_TEMPLATE;
	  }
	  else
	  {
	    this.template=template;
	  }
	}

	/**
	 * @return source method of this tracepoint
	 */
	public String getSourceMethod()
	{
		return sourceMethod;
	}

	protected  long getGroupsBitMask()
	{
		return groupsBitMask;
	}

	/**
	 * Set a name for this trace points source method, i.e the method that this 
	 * tracepoint was inserted into
	 * @param sourceMethod 
	 */
	public void setSourceMethod(String sourceMethod)
	{
    if(null==sourceMethod)
    {
      this.sourceMethod=UNKNOWN_SOURCE_METHOD;
    }
    else
    {
      this.sourceMethod = sourceMethod;
    }
	}

	/**
	 * Set the name of the class that this tracepoint is defined in
	 * @param sourceClassName
	 */
	public void setSourceClassName( String sourceClassName)
	{
	  if(null==sourceClassName)
	  {
	    this.sourceClassName = UNKNOWN_SOURCE_CLASS_NAME;
	  }
	  else
	  {
	    this.sourceClassName = sourceClassName;
	  }
	}

	/**
	 * @return this Tracepoints source class name
	 */
	public String getSourceClassName()
	{
		return sourceClassName;
	}

	/**
	 * Set the source line number
	 * @param sourceLineNumber
	 */
	public void setSourceLineNumber(short sourceLineNumber)
	{
		this.sourceLineNumber = sourceLineNumber;
	}

	/**
	 * @return this tracepoints source line number
	 */
	public short getSourceLineNumber()
	{
		return sourceLineNumber;
	}

	/**
	 * @return String representation of the trace point object
	 */
	public String toString()
	{
		// Class name and line number are not included. Example: message 5, template "a#b" and
		// method "run" give "Message:5:Template:a#b:Method:run".
		StringBuffer buff = new StringBuffer();
		
		buff.append("Message");
		buff.append(TEMPLATE_DELIMETER);
		buff.append( String.valueOf( msgNumber));
		buff.append(TEMPLATE_DELIMETER);
		buff.append("Template");
		buff.append(TEMPLATE_DELIMETER);
		buff.append(template);
		buff.append(TEMPLATE_DELIMETER);
		buff.append("Method");
		buff.append(TEMPLATE_DELIMETER);
		buff.append(sourceMethod);
		return buff.toString();
	}

	/**
	 * Method will form a bitmask from the specified group adding it to the list
	 * of current groups applied to this tracepoint
	 * 
	 * @param group
	 *            a group to add this tracepoint
	 *            
	 * @see #removeGroup
	 *            
	 */
	protected  void addGroup( MQeTracePointGroup group)
	{
		/** Add this tracepoint to the specified group */
		groupsBitMask = group.getBitMask() | groupsBitMask;
	}

	/**
	 * Remove a trace point from the specified group 
	 * 
	 * @param group
	 *            a MQeTracePoint to remove from the specified group
	 * 
	 * @see #addGroup
	 * @see #removeGroup
	 * 
	 * @see MQeTracePointGroup
	 */
	protected void removeGroup( MQeTracePointGroup group)
	{
		// The overlap check keeps the XOR from setting a bit the point did not hold. For a
		// single-bit group mask the XOR clears that bit. If the masks share only some bits, the
		// XOR flips every bit of the group mask.
		if ( ( group.getBitMask() & groupsBitMask) != 0)
		{
			/** Swap out the groups bitmask for the requested group */
			groupsBitMask = group.getBitMask() ^ groupsBitMask;
		}
	}
	
	/**
	 * Using this tracepoints template, substitute any substitution variable using 
	 * the parameters passed in the parameters array.
	 * 
	 * @param parameters an array of Objects to substitute into this template.
	 */
	public String getMessage( Object[] parameters)
	{
		// Markers are replaced in order by the parameters, null ones by "null". Markers beyond
		// parameters.length stay as '#'. Example: "a#b#c" with {"X"} gives "aXb#c", and with null
		// parameters the template comes back unchanged.
		StringBuffer out = new StringBuffer();

		String work = this.getTemplate();

		// Starting at -1 makes the first substring begin at index 0.
		short last = -1;

		/*
		 * need dat to know what marker to replace with the next message with
		 */
		short numberOfSubstitutions = 0;

		try
		{
			// A null template throws here. The exception is printed and an empty or partial string
			// is returned instead of being thrown.
			short length = (short) work.length();

			if (parameters != null)
			{
				// numberOfSubstitutions grows even when no parameter is left. This keeps parameter
				// i tied to marker i.
				for (short index = 0; index < length; index++)
				{
					//-- check to see if their is a substition marker in the message template
					// does the next character match ?
					//--
					if (work.charAt(index) == MQeTracePoint.SUBSTITUTION_MARKER.charAt(0))
					{
						//-- Found a marker in the message
						// copy all the text up till them into the output buffer
						out.append(work.substring(last + 1, index));
						//-- 
						// move along the marker
						//--
						last = index;

						//--
						// append the substitution variable
						// need to check that their are actually parameters
						// before doing this
						//--
						if (numberOfSubstitutions < parameters.length)
						{
							String tmp = null;
							//-- get string value of substitution variable
							if(null== parameters[numberOfSubstitutions])
							{
							  tmp=NULL_STRING;
							}
							else
							{
							  tmp=parameters[numberOfSubstitutions].toString();
							}
							//--
							// Append it to the message string
							//--
							out.append(tmp);
						}
						else
						{
							// don't replace the variable
							//-- append the substitution marker to the output buffer
							out.append(MQeTracePoint.SUBSTITUTION_MARKER);
						}

						//--
						// increment the marker count so that can we can access the
						// correct sub variable. if any
						//--
						numberOfSubstitutions++;
					}
				}
				//--
				// Need to append up to then end of the message template
				//--
				if (last < (length - 1))
				{
					// This copies the text after the last marker. With no markers, last is -1 and
					// the whole template is copied.
					out.append(work.substring(last + 1, length));
				}
			}
			else
			{
				//-- no parameters, the template is used as it is
				out.append(work);
			}
		}
		catch (Exception e)
		{
			System.out.println(new StringBuffer().append("MQeTracePoint#getMessage").append(e.toString()).toString());
		}
		return out.toString();
	}
	
}
