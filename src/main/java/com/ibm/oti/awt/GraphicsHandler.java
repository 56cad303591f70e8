/*
 * Creates Graphics and ISharedGraphics objects by forwarding every call to one static
 * IGraphicsFactory shared across the process. setGraphicsFactory must run before any create
 * method, because each create method dereferences gGraphicsFactory directly, and a null factory
 * would throw NullPointerException. A later setGraphicsFactory call replaces the factory for all
 * callers.
 */
package com.ibm.oti.awt;

import com.ibm.oti.awt.image.IImageImpl;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;

/**
 * Notes:
 * 	The GraphicsHandler defers the creation of graphics to a factory
 * 	supplied for the windowing system.
 */
 
public class GraphicsHandler {
	private	static IGraphicsFactory gGraphicsFactory;

	static public void setGraphicsFactory(IGraphicsFactory graphicsFactory){
		gGraphicsFactory = graphicsFactory;
	}
	
	static public Graphics createGraphics(Component component){
		return gGraphicsFactory.createGraphics(component);
	}
	
	static public Graphics createGraphics(Component component, IImageImpl image){
		return gGraphicsFactory.createGraphics(component,image);
	}
	
	static public Graphics createGraphics(GraphicsConfiguration graphicsConfiguration, IImageImpl image){
		return gGraphicsFactory.createGraphics(graphicsConfiguration,image);
	}
	
	static public ISharedGraphics createSharedGraphics(Component comp, IImageImpl image){
		return gGraphicsFactory.createSharedGraphics(comp,image);
	}
	
}
