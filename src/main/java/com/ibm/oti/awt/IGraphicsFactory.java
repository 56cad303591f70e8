/*
 * Each method here mirrors one static method of GraphicsHandler, which forwards its arguments here
 * unchanged.
 */
package com.ibm.oti.awt;

import com.ibm.oti.awt.image.IImageImpl;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;

public interface IGraphicsFactory{
	Graphics createGraphics(Component component);
	Graphics createGraphics(Component component, IImageImpl image);
	Graphics createGraphics(GraphicsConfiguration graphicsConfiguration, IImageImpl image);
	ISharedGraphics createSharedGraphics(Component comp, IImageImpl image);
}
