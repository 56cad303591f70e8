package com.ibm.ive.midp.ams;

import com.ibm.oti.connection.file.FileInputStream;
import com.ibm.oti.vm.VM;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Builds the executable path and the argument string used to run a midlet. Library paths are
 * derived from the IVE home and the platform file separator.
 */
public class LaunchConfiguration
{
	protected String fIveHome;
	protected String fBootclassPath;
	protected String fJXEPath;

	protected static final String ARG_BOOTPATH_PREFIX = "-Xbootclasspath/a:";
	protected static final String ARG_JXE_PREFIX = "-jxe:";
	protected static final String ARG_JAR_PREFIX = "-jar:";
	protected static final String ARG_CLASSPATH_PREFIX = "-classpath ";
	protected static final String ARG_LIBRARIES = "-jcl:midp20";
	protected static final String PROPERTY_HTTP_AGENT = "http.agent";
	protected static final String PROPERTY_USERHOME = "user.home";
	protected static final String PROPERTY_VM_EXECUTABLE = "com.ibm.midp.vm.executable";
	protected static final String PROPERTY_COM_PORTS = "microedition.commports";
	protected static final String SEPARATOR = System.getProperty("file.separator");

public LaunchConfiguration()
{
	super();

	// Only bootstrap callers may create a configuration; any other caller gets a
	// SecurityException.
	if (!VM.callerIsBootstrap())
		throw new SecurityException();
}
public void setBootclassPath(String bootclassPath)
{
	fBootclassPath = bootclassPath;
}
public String getIveHome()
{
	if (fIveHome == null)
		fIveHome = System.getProperty("java.home");
		
	return fIveHome;
}
public void setIveHome(String iveHome)
{
	fIveHome = iveHome;
}
protected String getJXEPath()
{
	// The result is cached after the first call. A failed probe caches "" rather than null, so the
	// file check is not repeated and no -jxe argument is emitted. For example, home "/ive" gives
	// "/ive/lib/jclMidp20/jclMidp20.jxe".
	if (fJXEPath == null)
	{
		fJXEPath = new StringBuffer()
			.append(getIveHome())	
			.append(SEPARATOR).append("lib")
			.append(SEPARATOR).append("jclMidp20")
			.append(SEPARATOR).append("jclMidp20.jxe")
			.toString();
				
		try
		{
			// Opening the stream is only an existence probe; a missing file surfaces as
			// ConnectionNotFoundException.
			new FileInputStream(fJXEPath).close();
		}
		catch (ConnectionNotFoundException e)
		{
			fJXEPath = ""; // No jcl libraries found, so no -jxe argument is passed
		}
		catch (IOException e)
		{
			// The file exists; a failure while closing the probe does not change the path
		}
	}
	
	return fJXEPath;
}
public String getBootclassPath()
{
	// Same caching and empty-string fallback as getJXEPath, here for charconv.zip.
	if (fBootclassPath == null)
	{	
		fBootclassPath = new StringBuffer()
			.append(getIveHome())	
			.append(SEPARATOR).append("lib")
			.append(SEPARATOR).append("charconv.zip")
			.toString();
				
		try
		{
			new FileInputStream(fBootclassPath).close();
		}
		catch (ConnectionNotFoundException e)
		{
			fBootclassPath = ""; // No charconv found, so no bootclasspath argument is passed
		}
		catch (IOException e)
		{
			// The file exists; a failure while closing the probe does not change the path
		}
	}
	
	return fBootclassPath;
}
public String getProgramName()
{
	String vmExecutable = System.getProperty(PROPERTY_VM_EXECUTABLE);
	
	// An explicit executable property wins over the path derived from the IVE home.
	if (vmExecutable != null)
		return vmExecutable;
	
	return new StringBuffer()
		.append(getIveHome())
		.append(SEPARATOR).append("bin")
		.append(SEPARATOR).append("j9midp20.exe")
		.toString();
}
/**
 * The argument order is fixed: -D properties, caller extras, -Xmjit, classpath, -jcl, bootpath,
 * -jxe, the JAD, and the -jar argument last. Empty optional parts are omitted entirely. The
 * midlet's JAR file must be non-null, since it is passed to quoteIfNeeded.
 */
public String getProgramArguments(MidletEntry midlet, String addlArguments)
{
	StringBuffer buf = new StringBuffer();
		
	// System properties passed on to the VM
	String tmp = System.getProperty(PROPERTY_USERHOME);
	if (tmp != null)
	{
		buf.append(quoteIfNeeded("-D" + PROPERTY_USERHOME + "=" + tmp));
		buf.append(' ');
	}

	tmp = System.getProperty(PROPERTY_HTTP_AGENT);
	if (tmp != null)
	{
		buf.append(quoteIfNeeded("-D" + PROPERTY_HTTP_AGENT + "=" + tmp));
		buf.append(' ');
	}

	tmp = System.getProperty(PROPERTY_COM_PORTS);
	if (tmp != null)
	{
		buf.append(quoteIfNeeded("-D" + PROPERTY_COM_PORTS + "=" + tmp));
		buf.append(' ');
	}

	if (addlArguments != null && addlArguments.length() > 0 )
	{
		buf.append(addlArguments);
		buf.append(' ');	
	}
		
	buf.append("-Xmjit ");

	// Classpath
	buf.append(ARG_CLASSPATH_PREFIX);
	buf.append(quoteIfNeeded(midlet.getJarFile()));
	buf.append(' ');

	// Libraries
	buf.append(ARG_LIBRARIES);
	buf.append(' ');

	// Bootstrap classpath
	tmp = getBootclassPath();
	if (tmp != null && tmp.length() != 0)
	{
		buf.append(quoteIfNeeded(ARG_BOOTPATH_PREFIX + tmp));
		buf.append(' ');
	}

	// JXE
	tmp = NativeGetJxeLocation();
	// A location reported by the native layer takes precedence; the probed default is used only
	// when it is null or empty.
	if (tmp == null || tmp.length() == 0)
		tmp = getJXEPath();
	
	if (tmp != null && tmp.length() != 0)
	{
		buf.append(quoteIfNeeded(ARG_JXE_PREFIX + tmp));
		buf.append(' ');
	}

	// JAD arg, followed by the JAR arg immediately after

	tmp = midlet.getJadFile();
	if (tmp != null)
	{
		buf.append(quoteIfNeeded(tmp));
		buf.append(' ');
	}
		
	buf.append(quoteIfNeeded(ARG_JAR_PREFIX + midlet.getJarFile()));
	
	return buf.toString();
}
/**
 * A string containing a space is wrapped in double quotes, e.g. a b.jar becomes "a b.jar".
 * Embedded quotes are not escaped, and a null argument throws NullPointerException.
 */
protected String quoteIfNeeded(String aString)
{
	// Detect whether a string has spaces so that it can be quoted

	if (aString.indexOf(' ') != -1)
	{
		StringBuffer	buf = new StringBuffer();
		buf.append('"');
		buf.append(aString);
		buf.append('"');

		return buf.toString();
	}

	// Assume there are no embedded quotes
	return aString;
}
public static String getJxeLocation()
{
	// Same bootstrap-only restriction as the constructor.
	if (!VM.callerIsBootstrap())
		throw new SecurityException();
		
	return NativeGetJxeLocation();
}
/**
 * The device VM's class library image; this program has none.
 */
private static String NativeGetJxeLocation()
{
	return null;
}
}
