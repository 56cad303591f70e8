package javax.microedition.midlet;

import com.ibm.oti.lcdui.IApplicationManager;
import com.ibm.oti.lcdui.MidpMsg;
import com.ibm.oti.lcdui.NativeAppManager;
import com.ibm.oti.lcdui.NativeLcdUIImpl;

import java.io.IOException;
import java.io.InputStream;

/**
 * These fields are static, so every AppManager instance shares the running MIDlet and the native
 * manager set in main.
 */
class AppManager implements IApplicationManager
{
	static MIDlet runningMIDlet;
	static NativeAppManager nativeAppManager;
	
	public void startMidlet(MIDlet m) 
	{
		try	
		{
			// This is set before startApp so that a stopMidlet call made while startApp runs still
			// finds the MIDlet.
			runningMIDlet = m;
			m.startApp();
		} 
		catch (MIDletStateChangeException e)
		{
			System.err.println("MIDletStateChangeException: ");
			e.printStackTrace();
		}
	}
	
	public void setVisible(final boolean mode)
	{		
		// Widgets are touched on the display thread; syncExec runs at once when already there.
		NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
			public void run() {
				if (mode == true) 
				{
					NativeLcdUIImpl.view.hideCurrent(); // hide current view
					runningMIDlet = null;
					nativeAppManager.show(); // show back to launcher
				}
				else
					nativeAppManager.setVisible(false);
			}
		});
	}
    
	public void stopMidlet(boolean mode) 
	{
		if (runningMIDlet != null) 
		{
			// False skips destroyApp, because the MIDlet has already ended itself through
			// notifyDestroyed.
			if (mode)
			{
				try
				{
					runningMIDlet.destroyApp(true);
				}
				catch (Exception e)
				{
					System.err.println("MIDlet generated unexpected exception: \n");
					e.printStackTrace();
				}
			}
			setVisible(true);	// hide current view and show to next View
		}
	}
	/**
	 * Consumes the stream up to and including the first full match of text, and returns false at
	 * end of stream.
	 */
	private static boolean lookFor(String text, InputStream is) throws IOException {
		boolean found = false;
		while (! found)
		{
			int i = 0;
			for (int max = text.length(); i < max; i++)
			{
				int read = is.read();
				if (read == -1)
					return found;
				char c = (char) read;
				// do we get one char different from what we are looking for?
				if (c != text.charAt(i))
					// yes.  start with new comparison
					break;
			}
			found = (i == text.length());
		}
		return found;
	}
	private static StringBuffer getJxeName(InputStream is) throws IOException {
		if (lookFor("jxeName ", is))
		{
			StringBuffer name = new StringBuffer();
			int read = is.read();
			while (read != -1 && read != '\r' && read != '\n')
			{
				name.append((char) read);
				read = is.read();
			}
			// Strips one trailing space or control character, so "jxeName demo \r\n" gives "demo".
			int endPosition = name.length() - 1;
			if (name.charAt(endPosition) <= ' ')
				name.deleteCharAt(endPosition);
			return name;
		} else {
			return null;
		}
	}

	public static void main(String args[])
	{
		NativeAppManager.arguments = args;
		nativeAppManager = NativeAppManager.getNativeAppManager();
		if (!nativeAppManager.hasJad())
		{
			String jadFile;
			// A JAD known to the native side skips this. Otherwise the order is args[0], then
			// jxeName plus ".jad" if that resource exists, then examples.jad.
			if (args.length != 0) {
				jadFile = args[0];
			} else {
				jadFile = "examples.jad";	// default jad "app"
				try {
					// A class of the runtime, used only to load an absolute resource path.
					Class cls = AppManager.class;
					InputStream is = cls.getResourceAsStream("/META-INF/JXE.MF");
					if (is != null) {
						StringBuffer jxeName;
						try {
							jxeName = getJxeName(is);
						} finally {
							is.close();
						}
						if (jxeName != null) {
							String newJadFile = jxeName.append(".jad").toString();
							is = cls.getResourceAsStream(new StringBuffer("/").append(newJadFile).toString());
							if (is != null) {
								jadFile = newJadFile;
								is.close();
							}
						}
					}
				} catch (Exception e) {
					//ignore it
				}
			}
			System.out.println(MidpMsg.getString("MIDP022", jadFile));
			NativeAppManager.init(jadFile);	
		}
		NativeAppManager.setAppManager(new AppManager());
		nativeAppManager.open(); // open midlet
	}
	
}
