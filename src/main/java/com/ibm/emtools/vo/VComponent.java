/*
 * Tree node for a parsed object. Each component holds its properties keyed by full name, its child
 * components in insertion order, and an optional parser. Property checks use the nearest parser
 * found up the parent chain, so a child added through setComponent can rely on an ancestor's
 * parser. Repeated property names form a link chain that hangs off the first stored property, and
 * getProperties, toVString and removePropAt all walk that chain. toVString writes a BEGIN/END
 * block with the properties first and then each child recursively.
 */
package com.ibm.emtools.vo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class VComponent extends VObject implements VDefinition
{
	VComponent parent = null;
	/**
	 * Maps the full property name, which may contain ';' suffixes, to the first property stored
	 * under it; later properties with the same name hang off that property's link vector.
	 */
	Hashtable props = new Hashtable();
	Vector components; // of <VComponent>
	/**
	 * Null means this component defers to its parent's parser; see getAssociatedParser.
	 */
	VParser parser = null;
	String parser_type = null;

	protected VComponent(VComponent parentComp,String type)
	{
		super(type);
		components = new Vector();
		parent = parentComp;
	}

	/**
	 * Does nothing when this component has no parser of its own; a parser inherited from the
	 * parent is not used here.
	 */
	public void parse(String data) throws VObjectException
	{
		if (parser != null)
		{
			parser.parse(data);
		}
	}

	protected void setParser(String ptype, VParser newParser)
	{
		parser_type = ptype;
		parser = newParser;
	}

	protected void setParser(VParser newParser) {
		parser_type = PARSER_CUSTOM;
		parser = newParser;
	}

	public VParser getParser()
	{
		return parser;
	}

	public String getParserType()
	{
		return parser_type;
	}

	protected void setDefaultParser()
	{

	}

	/**
	 * Ignores null and any component already present by equals; otherwise it adopts the child and
	 * lets it install a default parser, but only if it has none.
	 */
	public void setComponent(VComponent vc)
	{
		if (vc != null && !components.contains(vc))
		{
			components.addElement(vc);
			vc.parent = this;
			if (vc.getParser() == null)
				vc.setDefaultParser();
		}
	}

	/**
	 * Returns null rather than an empty array when there are no children or none has exactly this
	 * type, because convertV2A maps an empty vector to null.
	 */
	public VComponent[] getComponent(String type)
	{
		if (components.size() == 0)
			return null;
		Vector v = new Vector();
		for (int i = 0; i < components.size(); i++)
		{
			VComponent vc = (VComponent) components.elementAt(i);
			if (vc.getVType().equals(type))
				v.addElement(vc);
		}
		return convertV2A(v);
	}

	public VComponent[] getComponents()
	{
		return convertV2A(components);
	}

		public String[] getComponentNames()
	{
		VComponent[] comps = getComponents();
		if (comps == null)
			return null;
		String[] names = new String[comps.length];
		for (int i = 0; i < comps.length; i++)
		{
			names[i] = comps[i].getVType();
		}
		return names;
	}

	VComponent[] convertV2A(Vector v)
	{
		if (v.size() == 0)
			return null;
		VComponent[] comps = new VComponent[v.size()];
		for (int i = 0; i < v.size(); i++)
			comps[i] = (VComponent) v.elementAt(i);
		return comps;
	}

	/**
	 * Names follow the Hashtable's key order, which is not insertion order; returns null when
	 * there are no properties.
	 */
	public String[] getPropertyNames()
	{
		if (props.size() == 0)
			return null;
		String[] names = new String[props.size()];
		int i = 0;
		Enumeration enumeration = props.keys();
		while (enumeration.hasMoreElements())
			names[i++] = (String) enumeration.nextElement();
		return names;
	}

	public void setProperties(VProperty[] prs) throws UnsupportedVTypeException {
          for (int i = 0; i < prs.length; i++) 
                setProperty(prs[i]);
	}

	/**
	 * With no parser up the chain, or when that parser rejects the first element of the compound
	 * name, the property is refused. An unknown parameter only prints a warning, and only an index
	 * above 0 is reported.
	 */
	public void setProperty(VProperty prop) throws UnsupportedVTypeException
	{
		String name = prop.getName();
		VParser p = getAssociatedParser();
		String[] cname = toCompoundData(name);
		if (p != null && p.isValidProperty(cname[0]))
		{
			int er = -1;
			if ((p instanceof VParserImpl)
				&& (er = ((VParserImpl) p).findInvalidParameter(cname)) > 0)
				System.out.println(
					"Warning: Unknown parameter "
						+ cname[er]
						+ " for "
						+ cname[0]);
			prop.setParent(this);
			// The first occurrence becomes the stored head, and VERSION is replaced outright so
			// only one is kept. Any other repeat is appended to the head's link chain, so two TEL
			// lines give one entry from which getProperties returns both.
			if (!props.containsKey(name))
			{
				props.put(name, prop);
			}
			else if (name.equals("VERSION"))
			{
				props.remove(name);
				props.put(name, prop);
			}
			else
			{
				VProperty vp = (VProperty) props.get(name);
				vp.addPropertyLink(prop);
			}
		}
		else
		{
			throw new UnsupportedVTypeException("UnsupportedVTypeException: "
					+ name);
		}
	}

	/**
	 * Tries the exact key first, then the first key whose part before ';', upper-cased, equals
	 * name. So "TEL" finds "tel;home", but name itself must be upper case. When several keys
	 * match, the winner depends on Hashtable order.
	 */
	public VProperty getProperty(String name)
	{
		VProperty vp = (VProperty) props.get(name);
		if (vp != null)
		{
			return vp;
		}
		else
		{
			Enumeration e = props.keys();
			String ky;
			int p;
			while (e.hasMoreElements())
			{
				ky = (String) e.nextElement();
				if (((p = ky.indexOf(";")) > 0)
					&& ky.substring(0, p).toUpperCase().equals(name))
				{
					vp = (VProperty) props.get(ky);
					return vp;
				}
			}
			return null;
		}
	}

	/**
	 * Uses the same lookup as getProperty, then returns the head followed by its linked repeats; a
	 * head with two links yields an array of three. Repeats stored under a different key are not
	 * included.
	 */
	public VProperty[] getProperties(String name)
	{
		VProperty vp = (VProperty) props.get(name);
		if (vp == null)
		{
			Enumeration e = props.keys();
			String ky;
			int p;
			while (e.hasMoreElements())
			{
				ky = (String) e.nextElement();
				if (((p = ky.indexOf(";")) > 0)
					&& ky.substring(0, p).toUpperCase().equals(name))
				{
					vp = (VProperty) props.get(ky);
					break;
				}
			}
		}
		if (vp != null)
		{
			Vector vlink = vp.getVLink();
			VProperty[] result;
			if (vlink == null)
			{
				result = new VProperty[1];
				result[0] = vp;
			}
			else
			{
				result = new VProperty[1 + vlink.size()];
				result[0] = vp;
				Enumeration eProps = vlink.elements();
				if (eProps != null)
				{
					int i = 1;
					while (eProps.hasMoreElements())
						result[i++] = (VProperty) eProps.nextElement();
					return result;
				}
			}
			return result;
		}
		else
			return null;
	}

	/**
	 * Walks up the parent chain to the first component that has a parser, and returns null if even
	 * the root has none.
	 */
	protected VParser getAssociatedParser()
	{
		VParser vp = getParser();
		if (vp != null)
		{
			return vp;
		}
		else if (parent != null)
		{
			return parent.getAssociatedParser();
		}
		else
		{
			return null;
		}
	}

			/**
			 * Writes properties in Hashtable order, each followed directly by its linked repeats,
			 * then the children recursively, all between BEGIN:<type> and END:<type> lines that
			 * end with CRLF.
			 */
			public  String toVString()
	{

		StringBuffer sb = new StringBuffer();
		sb.append("BEGIN");
		sb.append(":");
		sb.append(getVType());
		sb.append(VDefinition.TOKEN_CRLF);

		try
		{
			Enumeration enumeration = props.elements();
			while (enumeration.hasMoreElements())
			{
				VProperty prop = (VProperty) enumeration.nextElement();
				sb.append(prop.toVString());
				if (prop.getVLink() == null)
					continue;
				Enumeration enumLinks = prop.getVLink().elements();
				while (enumLinks.hasMoreElements())
				{
					sb.append(
						((VProperty) enumLinks.nextElement()).toVString());
				}
			}
			for (int i = 0; i < components.size(); i++)
			{
				VComponent vc = (VComponent) components.elementAt(i);
				sb.append(vc.toVString());
			}
		}
		catch (Throwable th)
		{
		}

		sb.append("END");
		sb.append(":");
		sb.append(getVType());
		sb.append(VDefinition.TOKEN_CRLF);
		return sb.toString();
	}


	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("\n[(COMPONENT)");
		sb.append(vtype);
		try
		{
			Enumeration enumeration = props.elements();

			while (enumeration.hasMoreElements())
			{
				VProperty prop = (VProperty) enumeration.nextElement();
				sb.append(prop.toString());
				if (prop.getVLink() == null)
					continue;
				Enumeration enumLinks = prop.getVLink().elements();
				while (enumLinks.hasMoreElements())
				{
					sb.append(
						((VProperty) enumLinks.nextElement()).toString());
				}
			}
			for (int i = 0; i < components.size(); i++)
			{
				VComponent vc = (VComponent) components.elementAt(i);
				sb.append(vc.toString());
			}
		}
		catch (Throwable th)
		{
		}

		sb.append("\n]");
		return sb.toString();
	}
	public VComponent getParent()
	{
		return parent;
	}

	/**
	 * Delegates to parent.setComponent, so this component joins the parent's list and a duplicate
	 * is ignored; a null parent raises NullPointerException.
	 */
	public void setParent(VComponent parent)
	{
		parent.setComponent(this);
	}

   /**
    * Index 0 means the head itself, and higher indexes count into its link vector, so index 2
    * removes link element 1.
    */
   protected void removePropAt(String key, int index) 
   {
      VProperty p = (VProperty)props.get(key);
      if (p!=null)
      {
            if (index==0)
            {
               // With the key removed, setProperty finds no head, so the first linked property
               // becomes the new head and the rest are linked to it.
               props.remove(key);
               Vector vlink = p.getVLink();
               if (vlink!=null)
               {
                  // re-add the linked properties so the next one takes the removed one's place
                  Enumeration e = vlink.elements();
                  while (e.hasMoreElements()) 
                  {
                     try 
                     {
                        setProperty((VProperty)e.nextElement());                        
                     } catch (Exception ex) {
                     }
                  }
               }
            }
            else
            {
               Vector vlink = p.getVLink();
               if (vlink!=null)
               {
                  vlink.removeElementAt(index-1);
               }
            }
      }
   }
}
