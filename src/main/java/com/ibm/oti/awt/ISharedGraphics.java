package com.ibm.oti.awt;

public interface ISharedGraphics{

	/**
	 * Dispose the platform specific resources specified by this graphics.
	 */
	void dispose();
	
}
