/*
 * Reads the whole file as bytes and decodes it as UTF-8. It picks VCalendar when the text holds
 * BEGIN:VCALENDAR in any case, and VCard otherwise. After parsing, print walks the object
 * recursively, showing each type, its properties, nested components and, for a VCard, its agents
 * at deeper indents. Finally toVString writes the object back.
 */
package examples;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import com.ibm.emtools.vo.VComponent;
import com.ibm.emtools.vo.VObjectAgent;
import com.ibm.emtools.vo.VObjectException;
import com.ibm.emtools.vo.VProperty;
import com.ibm.emtools.vo.calendar.VCalendar;
import com.ibm.emtools.vo.card.VCard;

/**
 * Reads the vCard (.vcf) or vCalendar (.vcs) file named on the command line, prints its
 * properties and components, and writes it back out.
 */
public class VObjectExample {

	public static void main(String[] args) throws Exception {
		InputStream in = new FileInputStream(args[0]);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		// Collects every chunk before decoding.
		while ((count = in.read(buffer)) > 0)
			bytes.write(buffer, 0, count);
		in.close();
		// Decoding all bytes at once keeps a multibyte UTF-8 character whole even when it was
		// split across two reads.
		String text = new String(bytes.toByteArray(), "UTF-8");

		// The uppercase copy makes the match case-insensitive. Any text without the marker,
		// including an empty file, is parsed as a vCard.
		VObjectAgent object = text.toUpperCase().indexOf("BEGIN:VCALENDAR") >= 0
			? (VObjectAgent) new VCalendar() : new VCard();
		try {
			object.parse(text);
		} catch (VObjectException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
		print(object, "");
		System.out.println("--- written back:");
		System.out.print(object.toVString());
	}

	static void print(VComponent component, String indent) {
		System.out.println(indent + component.getVType());
		String[] names = component.getPropertyNames();
		// A component may report null names, which the loop treats as none.
		for (int i = 0; names != null && i < names.length; i++) {
			VProperty[] props = component.getProperties(names[i]);
			for (int j = 0; j < props.length; j++)
				System.out.println(indent + "  " + props[j].getName() + " = " + props[j].getValue());
		}
		VComponent[] children = component.getComponents();
		for (int i = 0; children != null && i < children.length; i++)
			print(children[i], indent + "  ");
		// Agents are vCards nested in a vCard, printed with "AGENT" added to the indent so they
		// stand apart from child components.
		if (component instanceof VCard) {
			VCard[] agents = ((VCard) component).getAgents();
			for (int i = 0; agents != null && i < agents.length; i++)
				print(agents[i], indent + "  AGENT ");
		}
	}
}
