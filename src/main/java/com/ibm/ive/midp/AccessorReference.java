package com.ibm.ive.midp;

import java.lang.ref.WeakReference;

/**
 * Holds weak references to an object and to the IMediaAccessor that
 * corresponds to it.
 */
class AccessorReference 
{
    WeakReference fObject;
    WeakReference fAccessor;
	public AccessorReference(Object object, IMediaAccessor accessor)
	{
		fObject = new WeakReference(object);
		fAccessor = new WeakReference(accessor);
	}
}
