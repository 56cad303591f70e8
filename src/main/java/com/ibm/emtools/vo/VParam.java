/*
 * Allowed parameter values for one property, chained through next so that a value rejected by one
 * node can still pass a later node. VParserImpl looks up the chain's head by property name and
 * calls checkParamList from findInvalidParameter.
 */
package com.ibm.emtools.vo;

import java.util.Vector;

public class VParam extends VObject implements VDefinition
{
	Vector name = new Vector();
	String type;
	boolean short_format;

	VParam next = null;

	public VParam(String[] nm, String ty, boolean sform)
	{
		super(VTYPE_PARAM);
		if (nm != null)
		{
			for (int i = 0; i < nm.length; i++)
				name.addElement(nm[i]);
		}
		type = ty;
		short_format = sform;
	}

	public VParam(String[] nm, boolean sform)
	{
		this(nm, "TYPE", sform);
	}

	public void addParamLink(VParam vpnext)
	{
		VParam current = this;
		while (current.getNextParam() != null)
		{
			current = current.getNextParam();
		}
		current.setNextParam(vpnext);
	}

	protected void setNextParam(VParam vp)
	{
		next = vp;
	}

	protected VParam getNextParam()
	{
		return next;
	}

	/**
	 * Returns the index of the first entry after list[0] that is not allowed here or anywhere down
	 * the chain, or -1. In long form, "TYPE=HOME" is checked as "HOME", and an entry with no '='
	 * is checked whole. An empty name list accepts everything.
	 */
	protected int checkParamList(String[] list)
	{
		int ret=-1;
		if (name.size() == 0)
		{
			return ret;
		}
		for (int i = 1; i < list.length; i++)
		{
			String tgt = list[i];
			if (!short_format && list[i].startsWith(type))
			{
				tgt = list[i].substring(list[i].indexOf("=") + 1);
			}
			if (!name.contains(tgt))
			{
				String[] sub = new String[2];
				sub[0] = list[0];
				sub[1] = list[i];
				if (next == null || next.checkParamList(sub) > 0)
				{
					ret = i;
					return ret;
				}
			}

		}

		return ret;
	}

}
