package com.ibm.ive.midp.ext;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Launches an installed MIDlet suite as a new process of this program: the Java VM that runs
 * this program, with this program's class path, started on the suite's JAD and JAR, or on its JAR
 * alone, whose manifest then stands for the JAD. The
 * arguments are those that LaunchConfiguration builds for the device VM; the options that only
 * the device VM knows are dropped or turned into their Java counterparts.
 */
public class ProgramLauncher {

	protected static final String MAIN_CLASS = "javax.microedition.midlet.AppManager";

	/**
	 * Runs the program with the arguments and, if asked, waits for it to end. Returns 0 if it
	 * could not be started or ended with an error, 1 otherwise.
	 */
	public int launchProgram(String program, String arguments, boolean wait) {
		if (program == null || !new File(program).isFile())
			program = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Vector command = new Vector();
		command.addElement(program);
		String classPath = null, jad = null;
		String[] args = split(arguments);
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (arg.equals("-classpath") && i + 1 < args.length)
				classPath = args[++i];
			else if (arg.startsWith("-D"))
				command.addElement(arg);
			else if (arg.startsWith("-debug:"))
				command.addElement(getDebugOption(arg.substring("-debug:".length())));
			else if (!arg.startsWith("-"))
				jad = arg;
		}
		if (jad == null && classPath == null)
			return 0;
		// The JAD is read from the class path, so its folder goes there, after the suite's JAR.
		// Without a JAD, the manifest of the suite's JAR, first on the class path, is read.
		String path = System.getProperty("java.class.path");
		String descriptor = "META-INF/MANIFEST.MF";
		if (jad != null) {
			File jadFile = new File(jad);
			path = jadFile.getAbsoluteFile().getParent() + File.pathSeparator + path;
			descriptor = jadFile.getName();
		}
		command.addElement("-classpath");
		command.addElement(classPath == null ? path : classPath + File.pathSeparator + path);
		command.addElement(MAIN_CLASS);
		command.addElement(descriptor);
		String[] commandArray = new String[command.size()];
		command.copyInto(commandArray);
		try {
			Process process = new ProcessBuilder(commandArray).inheritIO().start();
			if (wait && process.waitFor() != 0)
				return 0;
			return 1;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
		}
		return 0;
	}

	/**
	 * "address=host:port[,server=y][,suspend=y]" as a JDWP agent option.
	 */
	protected String getDebugOption(String options) {
		String server = options.indexOf("server=y") == -1 ? "n" : "y";
		String suspend = options.indexOf("suspend=y") == -1 ? "n" : "y";
		int comma = options.indexOf(',');
		String address = comma == -1 ? options : options.substring(0, comma);
		return "-agentlib:jdwp=transport=dt_socket," + address + ",server=" + server + ",suspend=" + suspend;
	}

	/**
	 * Splits the arguments at spaces; a quoted argument may hold spaces.
	 */
	protected String[] split(String arguments) {
		Vector args = new Vector();
		StringBuffer arg = null;
		boolean quoted = false;
		for (int i = 0; i < arguments.length(); i++) {
			char c = arguments.charAt(i);
			if (c == '"') {
				quoted = !quoted;
				if (arg == null)
					arg = new StringBuffer();
			} else if (c == ' ' && !quoted) {
				if (arg != null)
					args.addElement(arg.toString());
				arg = null;
			} else {
				if (arg == null)
					arg = new StringBuffer();
				arg.append(c);
			}
		}
		if (arg != null)
			args.addElement(arg.toString());
		String[] result = new String[args.size()];
		args.copyInto(result);
		return result;
	}
}
