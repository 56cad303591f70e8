/*
 * Base line parser for one component. Subclasses supply the allowed property and component names,
 * the parameter rules, and the code that builds children from text. parse sets top-level
 * properties on the container and collects each nested BEGIN..END block as text for
 * createComponent. VComponent.setProperty calls back into isValidProperty and
 * findInvalidParameter.
 */
package com.ibm.emtools.vo;

import com.ibm.emtools.vo.util.VUtil;

import java.util.Hashtable;
import java.util.Vector;

public abstract class VParserImpl implements VParser,VDefinition
{

	VComponent container;
	/**
	 * Both lists are compared against upper-cased input, so their entries must be upper case to
	 * match.
	 */
	Vector proplist = new Vector(); // of String
	Vector complist = new Vector(); // of String
	/**
	 * Maps a property name to the head of its VParam chain, as used by findInvalidParameter.
	 */
	Hashtable paramlist = new Hashtable(); // of <String,VParam> 

	static final int LTYPE_NONE = 0;
	static final int LTYPE_PROP = 1;
	static final int LTYPE_CPST = 2;
	static final int LTYPE_CPEN = 3;

	/**
	 * The setup hooks run inside this constructor, before any subclass field initialisers, so they
	 * can rely only on the collections passed in.
	 */
	protected VParserImpl(VComponent vcp)
	{
		container = vcp;
		setupProperties(proplist);
		setupComponents(complist);
		setupPropertyParams(paramlist);
	}

	protected VComponent getContainer()
	{
		return container;
	}

	/**
	 * Returns the index within nms of the first parameter the chain rejects, or -1 when there are
	 * no parameters, no rule exists for nms[0], or every parameter passes.
	 */
	protected int findInvalidParameter(String[] nms)
	{
		if (nms!=null && nms.length > 1 && paramlist.containsKey(nms[0]))
		{
			VParam vpm = (VParam) paramlist.get(nms[0]);
			int errno=-1;
			if ((errno = vpm.checkParamList(nms))>0)
				return errno;
		}
		return -1;

	}

	/**
	 * The X- check uses name as given, so a lower-case "x-foo" is not accepted by that branch.
	 */
	public boolean isValidProperty(String name)
	{
    boolean rc = false;
    if (name!=null)
    {
      rc=proplist.contains(name.toUpperCase());
      if (!rc)
         rc = name.startsWith(VDefinition.TOKEN_EXT);
    } 
    return rc;
	}

	public boolean isValidComponent(String name)
	{
      if (name==null)
         return false;
		return complist.contains(name.toUpperCase());
	}

	/**
	 * Errors are collected and thrown together at the end. A child that fails to build is reported
	 * with them. Any other Throwable, such as an index error on empty input, is wrapped.
	 */
	public void parse(String data) throws VObjectException
	{
		// Gathers one line per failure, so parsing continues past bad entries.
		String errmsg = "";

		try
		{
			Vector lines = VUtil.isolateLines(data);

			int incomp = 0;
			String compdata = "";
			String name=null,line = "";
			// Only a root container checks its envelope; child text built below already starts
			// with BEGIN:<name> and ends with END:<name>.
			if (container.getParent()==null)
			{
				line = (String) lines.elementAt(0);
				
				if(!line.startsWith(TOKEN_BEGIN + TOKEN_COLON) 
            || !line.endsWith(container.getVType()))
					throw new IllegalVFormatException(
						"Incorrect start: " + (String) lines.elementAt(0));
				line = (String)lines.elementAt(lines.size()-1);

				if(!line.startsWith(TOKEN_END + TOKEN_COLON) 
            || !line.endsWith(container.getVType()))
					throw new IllegalVFormatException(
						"Incorrect end: " + (String) lines.elementAt(lines.size() -1));
			}

			int begin_counter = 0;
			// Skips the first and last lines, which hold the container's own BEGIN and END.
			for (int i = 1; i < (lines.size() - 1); i++)
			{
				line = (String) lines.elementAt(i);
				int lt = checkLineType(line);

				// Top-level mode applies when no child block is open, or when this END closes the
				// open block at depth zero.
				if(name==null || (lt==LTYPE_CPEN && begin_counter<=0))
				{
					// Folds following lines that have no colon into this one, joined with CRLF,
					// and moves i past them; folding stops before the final END line.
					for (; i<(lines.size()-2); i++)
					{
              String next = (String) lines.elementAt(i+1);
              if (next.indexOf(TOKEN_COLON)>=0)
                 break; // it has colon, so it is a new line
						line = line + TOKEN_CRLF + next;
					}
	
					switch(lt)
					{
						case LTYPE_CPST:
							String sname = getCompname(line);
							// getCompname upper-cases, so a complist entry must be upper case to
							// be found.
							if (complist.contains(sname))
							{
								name = sname;
							}
							else
							{
								errmsg += "Unknown component: "+sname+"\n";
							}
							break;

						case LTYPE_CPEN:
							// An END with no open block is ignored.
							if (name==null) continue;
							String ename = getCompname(line);
							compdata += TOKEN_CRLF+line;
							// A matching name sends the collected block, such as BEGIN:VEVENT CRLF
							// SUMMARY:x CRLF END:VEVENT, to createComponent. A mismatched END
							// stays in compdata and keeps the block open.
							if(name.equals(ename))
							{
								try
								{
									createComponent(container,name,compdata);
								}
								catch(Throwable th)
								{
									errmsg += th+"\n";
								}
								compdata = "";
								name=null;
							}
							else
							{
								errmsg += "Unknown component: "+ename+"\n";
							}
							break;

						case LTYPE_PROP:
							try
							{
								VProperty vp = new VProperty(container,line);
								vp.getCompoundName();
								container.setProperty(vp);
							}
							catch (UnsupportedVTypeException uvt)
							{
								errmsg += uvt+"\n";
							}
							break;
					}
				}
				else
				{
					// The first inner line opens compdata with the BEGIN line that top-level mode
					// consumed.
					if(compdata == null || compdata.equals(""))
						compdata= TOKEN_BEGIN+TOKEN_COLON+name;

					compdata += TOKEN_CRLF+line;
					// Counts nested BEGIN/END pairs, so an inner END of the same type is not
					// mistaken for the block's own end.
					if(lt==LTYPE_CPST) begin_counter++;
					else if (lt==LTYPE_CPEN) begin_counter--;
				}
			}

			if(errmsg.length()>0)
				throw new IllegalVFormatException("IllegalVFormatException: Invalid Params\n"+errmsg);
		}
		catch (Throwable th)
		{
			if (th instanceof VObjectException)
				throw (VObjectException) th;
			else
				throw new IllegalVFormatException("IllegalVFormatException: "+th);
		}
	}


	/**
	 * BEGIN and END prefixes are checked first, then a listed or X- name before the first ';' and
	 * ':'. A line with no colon, such as continuation text, is NONE.
	 */
	int checkLineType(String s)
	{
		String line=s.toUpperCase();
		if(line.startsWith(TOKEN_BEGIN))
			return LTYPE_CPST;
		if(line.startsWith(TOKEN_END))
			return LTYPE_CPEN;

		line = getFirstToken(line);
		if (line==null)
			return LTYPE_NONE;

		if( proplist.contains(line) || (line.startsWith(TOKEN_EXT)))
			return LTYPE_PROP;
		return LTYPE_NONE;
	}

	/**
	 * Returns everything after the first colon, upper-cased; "end:vevent" gives "VEVENT", and a
	 * line with no colon gives "".
	 */
	String getCompname(String s)
	{
		String line=s.toUpperCase();
		int p = line.indexOf(VDefinition.TOKEN_COLON);
		if(p<0) return ("");
		line=line.substring(p+1); // after :
		return line;
	}

	/**
	 * "tel;type=home:123" gives "TEL"; a ';' at position 0 is kept, and a line with no colon gives
	 * null.
	 */
	String getFirstToken(String s)
	{
		String line=s.toUpperCase();
		int p = line.indexOf(VDefinition.TOKEN_COLON);
		if(p<0) return null;
		line=line.substring(0,p);	// before :
		p=line.indexOf(VDefinition.TOKEN_SEMICOLON);
		if(p>0)
			line=line.substring(0,p);	// before ;
		return line;
	}

	protected abstract void setupProperties(Vector list);

 	protected abstract void setupComponents(Vector list);

	protected abstract void setupPropertyParams(Hashtable params);

	/**
	 * Receives the container as parent and the collected child text, which starts with
	 * BEGIN:<name> and ends with END:<name>.
	 */
	protected abstract VComponent createComponent(VComponent parent, String name, String data) throws VObjectException;

	protected abstract VObject parseProperty(VProperty prop);

}
