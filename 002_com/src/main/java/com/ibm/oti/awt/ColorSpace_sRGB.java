package com.ibm.oti.awt;

import java.awt.color.ColorSpace;

public class ColorSpace_sRGB extends ColorSpace {

public ColorSpace_sRGB() {
	super(TYPE_RGB, 3);
}
/**
 * Returns the name of the component specified by the index:
 * 1 for red, 2 for green, 3 for blue.
 * 
 * @param idx the component index, 1 to 3
 */
public String getName(int idx) {
	switch(idx) {
		case 1: return  "red";
		case 2: return  "green";
		case 3: return  "blue";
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
