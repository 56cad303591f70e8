/*
 * Represents one content line of a calendar object as a name, a value and the ENCODING, CHARSET,
 * LANGUAGE and VALUE parameters taken out of the name. The package-private constructor splits a
 * raw line at its first colon. It passes the left part to parseKey, which moves those four
 * parameters into fields and keeps the rest as the upper-cased name. It passes the right part to
 * parseValue, which decodes by the encoding that parseKey set. toVString rebuilds a line by
 * re-encoding the value and appending the stored parameters after the name.
 */
package com.ibm.emtools.vo;

import com.ibm.emtools.vo.util.QPDecoder;
import com.ibm.emtools.vo.util.QPEncoder;
import com.ibm.emtools.vo.util.VUtil;
import com.ibm.oti.util.BASE64Decoder;
import com.ibm.oti.util.BASE64Encoder;

import java.util.Vector;

public class VProperty extends VObject implements VDefinition {
	/**
	 * Owning component; the public constructors leave it null and setParent replaces it.
	 */
	VComponent parent = null;
	String propname;				//original property name
	String propvalue;				//original property value
	String original;				//original property string line
	//parameter (mainly Property Specific Parameter)
	String encoding = null;			//default is 7BIT
	String vlocation = null;		//default is inline
	/**
	 * setEncoding fills this with UTF-8 only while it is still null, so a charset parsed from the
	 * key is kept.
	 */
	String charset = null;			//default is UTF-8
	String language = null;			//default is null
	//related Property
	Vector vlink = null;

	/**
	 * When org has no colon, or starts with one, propname and propvalue stay null while original
	 * still holds the line. E.g. "SUMMARY;ENCODING=BASE64:..." gives name SUMMARY and encoding
	 * BASE64, and the text after the colon is Base64-decoded.
	 */
	VProperty(VComponent p, String org)
		throws IllegalVFormatException {
		super("VPROPERTY");
		parent = p;
		original = org;
		// Only the first colon splits, so colons inside the value, such as in a URL, survive.
		if(org.indexOf(":")>0) {
			String key = org.substring(0, org.indexOf(":"));
			String value = org.substring(org.indexOf(":")+1);
			// parseKey must run first: it sets encoding, which parseValue reads to choose the
			// decoder.
			propname = parseKey(key);
			propvalue = parseValue(value);
		}
	}

	public VProperty(String key, String val) {
		super("VPROPERTY");
		// The key is upper-cased but not tokenized, so parameters written into it stay in propname
		// instead of going to the fields.
		propname = key.toUpperCase();
		propvalue = val;
	}

	/**
	 * val is taken as already encoded text: setEncoding checks enc, then parseValue decodes val,
	 * so the stored value is the decoded form. An unknown encoding throws before anything is
	 * decoded.
	 */
	public VProperty(String key, String val, String encoding)
		throws UnsupportedVTypeException, IllegalVFormatException {
		this(key, val);
		setEncoding(encoding);  
		propvalue = parseValue(val);
	}

	public VProperty(String[] keys, String val) {
		super("VPROPERTY");
		// Joins the upper-cased keys with semicolons, e.g. {"tel","home"} gives "TEL;HOME"; an
		// empty array throws at keys[0].
		StringBuffer sb = new StringBuffer(keys[0].toUpperCase());
		for(int i=1; i<keys.length; i++) {			
			sb.append(";");
			sb.append(keys[i].toUpperCase());
		}
		propname = sb.toString();
		propvalue = val;
	}

	public VProperty(String[] keys, String val, String encoding)
		throws UnsupportedVTypeException, IllegalVFormatException {
		this(keys, val);
		setEncoding(encoding);
		propvalue = parseValue(propvalue);
	}

	protected void setParent(VComponent vc) {
		parent = vc;
	}

	/**
	 * The list is created on the first link, so getVLink returns null until then; the same
	 * property added twice is stored twice.
	 */
	void addPropertyLink(VProperty p) {
		if(vlink==null) {
			vlink = new Vector();
		}
		vlink.addElement(p);
	}

	public String getOriginal() {
		return original;
	}

	public String getName() {
		return propname;
	}

	public String[] getCompoundName() {
		return toCompoundData(propname);
	}

	public String getValue() {
		return propvalue;
	}

	public String[] getCompoundValue() {
		return toCompoundData(propvalue);
	}

	public void setValue(String vl) {
		propvalue = vl;
	}

	public void addParameter(String param) {
		// No check for an existing copy, so adding the same parameter twice leaves it in the name
		// twice.
		propname = new StringBuffer().append(propname).append(";").append(param.toUpperCase()).toString();
	}

	/**
	 * Finds the first case-sensitive substring match and removes it together with the one
	 * character before it, the separating semicolon. No match, or a match at index 0, returns
	 * false. E.g. "TEL;HOME" with "HOME" becomes "TEL".
	 */
	public boolean removeParameter(String param) {
		int p = propname.indexOf(param);
		if(p<=0) return false;
		propname = new StringBuffer().append(propname.substring(0, p-1))
									 .append(propname.substring(p+param.length()))
									 .toString();
		return true;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String enc) throws UnsupportedVTypeException {
		// A null argument stands for 7BIT. Only 7BIT, 8BIT, QUOTED-PRINTABLE and BASE64 are
		// accepted, in any case, and are stored upper-cased; anything else throws and leaves
		// encoding and charset unchanged.
		if(enc==null) enc = "7BIT";
		String u_enc = enc.toUpperCase();
		if(u_enc.equals("7BIT") || u_enc.equals("8BIT") ||
		   u_enc.equals("QUOTED-PRINTABLE") || u_enc.equals("BASE64")) {
			encoding = u_enc;
		   	if(charset==null) {
		   		charset = "UTF-8";
		   	}
		   
		} else {
			throw new UnsupportedVTypeException("UnsupportedVTypeException: "+enc);
		}
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String bng) {
		language = bng;
	}

	public String getValueLocation() {
		return vlocation;
	}

	public void setValueLocation(String loc)
		throws UnsupportedVTypeException {
		// Null or empty clears the location; otherwise only INLINE, CONTENT-ID, CID and URL are
		// accepted, stored upper-cased.
		if((loc==null)||loc.length()==0) {
			vlocation = null;
		} else {
			String uloc = loc.toUpperCase();
			if(uloc.equals("INLINE") ||
			   uloc.equals("CONTENT-ID") || uloc.equals("CID") ||
			   uloc.equals("URL")) {
				vlocation = uloc;
			} else {
				throw new UnsupportedVTypeException("UnsupportedVTypeException: "+loc);
			}
		}
	}

	/**
	 * Splits at semicolons and moves ENCODING, CHARSET, LANGUAGE and VALUE parameters into fields,
	 * matched by prefix on the upper-cased token. Encoding and location are stored upper-cased,
	 * charset and language as written. A parameter with no '=' is dropped. The remaining tokens
	 * are rejoined and upper-cased. E.g. "TEL;HOME;CHARSET=utf-8" gives "TEL;HOME" and charset
	 * "utf-8". Any failure becomes IllegalVFormatException.
	 */
	String parseKey(String key) throws IllegalVFormatException {
		String ret = key;
		try {
			Vector tokens = VUtil.tokenize(key, ";");
			ret = "";
			for(int i=0; i<tokens.size(); i++) {
				String token = (String)tokens.elementAt(i);
				String token_u = token.toUpperCase();
				if(token!=null) {
					int pos;
					if(token_u.startsWith("ENCODING")) {
						if((pos = token.indexOf("="))>0) {
							encoding = token_u.substring(pos+1);
						}
					} else if(token_u.startsWith("CHARSET")) {
						if((pos = token.indexOf("="))>0) {
							charset = token.substring(pos+1);
						}
					} else if(token_u.startsWith("LANGUAGE")) {
						if((pos = token.indexOf("="))>0) {
							language = token.substring(pos+1);
						}
					} else if(token_u.startsWith("VALUE")) {
						if((pos = token.indexOf("="))>0) {
							vlocation = token_u.substring(pos+1);
						}
					} else {
						if(ret.length()>0) {
							ret += ";";
						}
						ret += token;
					}
				}
			}
			ret = VUtil.restoreSpecialChars(ret);
		} catch(Throwable th) {
			System.out.println(th);
			throw new IllegalVFormatException("IllegalVFormatException: "+th.toString());
		}
		return ret.toUpperCase();
	}

	/**
	 * QUOTED-PRINTABLE goes straight to the QP decoder. Every other value is first unfolded by
	 * checkWrap, and BASE64 is then decoded as ISO-8859-1 bytes; 7BIT, 8BIT and null pass through.
	 * Escaped characters are restored last in all cases.
	 */
	String parseValue(String value) throws IllegalVFormatException {
		String ret = value;
		try {
			if("QUOTED-PRINTABLE".equals(encoding)) {
				ret = new String(QPDecoder.decode(ret));
			} else {
				ret = checkWrap(ret);
				if("BASE64".equals(encoding)) {
					ret =  new String(BASE64Decoder.decode(ret), "ISO-8859-1");
				}
			}
			ret = VUtil.restoreSpecialChars(ret);
		} catch(Throwable th) {
			throw new IllegalVFormatException("IllegalVFormatException: "+th.toString());
		}
		return ret;
	}

	/**
	 * Unfolds continuation lines: each CRLF is removed and the text after it is trimmed before
	 * being appended. E.g. "abc\r\n def" gives "abcdef"; a string without CRLF is returned
	 * unchanged.
	 */
	String checkWrap(String str) {
		int indexOf;
		if((indexOf = str.indexOf("\r\n"))<0) return str;
		String src = str;
		String tgt = "";
		while((indexOf = src.indexOf("\r\n"))>=0) {
			tgt = new StringBuffer().append(tgt).append(src.substring(0, indexOf)).toString();
			src = src.substring(indexOf+2).trim();
		}
		if(src.length()>0) {
			tgt = new StringBuffer().append(tgt).append(src).toString();
		}
		return tgt;
	}

	/**
	 * Writes the name, then ENCODING, CHARSET, LANGUAGE and VALUE for each non-null field in that
	 * order, then a colon, the value and CRLF. Only QUOTED-PRINTABLE and BASE64 change the value,
	 * encoding it from the decoded propvalue.
	 */
	public String toVString() {
		StringBuffer sb = new StringBuffer(propname);
		
		String vl = propvalue;
		if(encoding!=null) {
			sb.append(";");
			sb.append("ENCODING");
			sb.append("=");
			if(encoding.equals("QUOTED-PRINTABLE")) {
				sb.append("QUOTED-PRINTABLE");
				vl = new String(QPEncoder.encode(propvalue));
			} else if(encoding.equals("BASE64")) {
				sb.append("BASE64");
				vl = new String(BASE64Encoder.encode(propvalue));
			} else {
				sb.append(encoding);
			}
		}
		if(charset!=null) {
			sb.append(";");
			sb.append("CHARSET");
			sb.append("=");
			sb.append(charset);
		}
		if(language!=null) {
			sb.append(";");
			sb.append("LANGUAGE");
			sb.append("=");
			sb.append(language);
		}
		if(vlocation!=null) {
			sb.append(";");
			sb.append("VALUE");
			sb.append("=");
			sb.append(vlocation);
		}
		sb.append(":");
		sb.append(vl);
		sb.append("\r\n");
		return sb.toString(); 
	}

	/**
	 * Debug form; null fields print as "null".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n  [(PROP)"); 
		sb.append(propname);
		sb.append(":");
		sb.append(propvalue);
		sb.append("<");
		sb.append(encoding);
		sb.append(" ");
		sb.append(vlocation);
		sb.append(" ");
		sb.append(charset);
		sb.append(" ");
		sb.append(language);
		sb.append(">]"); 
		return sb.toString();
	}

	Vector getVLink() {
		return vlink;
	}

	/**
	 * enc must match exactly in upper case; 7BIT and 8BIT return src unchanged and any other name
	 * returns null.
	 */
	public static final String prepareVPropertyValue(String src, String enc) {
		String result = null;
		if (enc.equals("QUOTED-PRINTABLE")) {
			result = QPEncoder.encode(src);
		} else if(enc.equals("BASE64")) {
			result = BASE64Encoder.encode(src);
		} else if(enc.equals("8BIT")) {
			result = src;
		} else if(enc.equals("7BIT")) {
			result = src;
		}
		return result;
	}
}
