/*
 * Weakly references a Graphics while copying its two handle values, which stay readable after the
 * Graphics is collected.
 */
package javax.microedition.lcdui;

import java.lang.ref.WeakReference;

class GraphicsReference extends WeakReference
{
	int fHandle;
	int fDisplayHandle;
	
	GraphicsReference(Graphics ref)
	{
		super(ref);
		fHandle = ref.fData.fHandle; 
		fDisplayHandle = ref.fData.fDisplayHandle;
	}
}
