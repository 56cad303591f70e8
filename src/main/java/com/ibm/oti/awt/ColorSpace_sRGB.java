package com.ibm.oti.awt;

import java.awt.color.ColorSpace;

public class ColorSpace_sRGB extends ColorSpace {

public ColorSpace_sRGB() {
	super(TYPE_RGB, 3);
}
/**
 * Returns the name of the component specified by the index:
 * 0 for red, 1 for green, 2 for blue.
 * 
 * @param idx the component index, 0 to 2
 */
public String getName(int idx) {
	switch(idx) {
		case 0: return  "red";
		case 1: return  "green";
		case 2: return  "blue";
		default: throw new IllegalArgumentException();
	}
}
/**
 * Return whether this instance of ColorSpace is an instance of ColorSpace_sRGB
 */
public boolean isCS_sRGB() {
	return true;
}
}
