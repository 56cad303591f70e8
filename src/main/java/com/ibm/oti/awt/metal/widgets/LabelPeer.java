package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Point;

/**
 * A widget for presenting textual information.  A non-interactive
 * widget.
 * 
 */
 
public class LabelPeer extends ComponentPeer {
	
	public LabelPeer(ContainerPeer parent, int style) {
		super(parent,style);
	}
	
	public LabelPeer(ContainerPeer parent) {
		this(parent,0);
	}
    


	public Point computeSize (int wHint, int hHint, boolean changed) {
		Point temp = super.computeSize(wHint,hHint,changed);
		/* Add the width of a bracket (arbitrary) */
		temp.x +=12;
		return temp;
	}

	void createHandle(int index) {
		state |= 0x800;

		byte[] name = null;
		int flags = 0;
		
		OS.lock(Device.qApp); try {
			handle = OS.a1101(parent.handle,name,flags);
			if (handle == 0) WidgetPeer.error(2);
			
			// The descriptor must match event(int) returning boolean on this class; renaming it or
			// changing its types breaks the callback.
			OS.a1102(handle,this,new String[] {"event(I)Z"});

		} finally{ OS.unlock(Device.qApp, false); }
	}

	void destroyWidget () {
		OS.lock(Device.qApp); try {
			OS.a1103(handle);
		} finally { OS.unlock(Device.qApp, false); }		
	}


	/**
	 * Set the alignment of the receiver's text.
	 *
	 * @param alignment 0 for left, 1 for center, 2 for right
	 */
	
	public void setAlignment(int alignment) {
		checkWidget ();
		/* vertically centered */
		int verticalAlignment = 32;
		/* left */
		int qalignment = 1;
		// Any value other than 1 or 2 falls back to left. With the vertical flag added: left 33,
		// center 36, right 34.
		switch (alignment) {
			case 1:
				/* horizontally centered */
				qalignment = 4;
				break;
			case 2:
				/* right */
				qalignment = 2;
				break;
			default:
				break;
		}
		qalignment |= verticalAlignment;
		OS.lock(Device.qApp); try {
			OS.a1104(handle,qalignment);
		}  finally { OS.unlock(Device.qApp, false); }
	}

	/**
	 * Set the receiver's text.
	 * 
	 */
	public void setText(String string) {
		checkWidget();
		if (string == null) WidgetPeer.error(4);
		
		OS.lock(Device.qApp); try {
			// The native string is released once the text is set.
			int qString = OS.a1267(string);
			OS.a1105(handle,qString);
			OS.a1268(qString);
		} finally { OS.unlock(Device.qApp, false); }		
	}
}
