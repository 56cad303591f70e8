/*
 * Three setters that each push one piece of graphics state into a given GraphicsPeer.
 */
package com.ibm.oti.awt;

import com.ibm.oti.awt.metal.graphics.GraphicsPeer;

public interface IGraphicsImpl {
	void setPeerClip(GraphicsPeer graphicsPeer);
	void setPeerColor(GraphicsPeer graphicsPeer);
	void setPeerFont(GraphicsPeer graphicsPeer);

}
