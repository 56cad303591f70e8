/*
 * Empty package-private type with no fields or methods.
 */
package javax.microedition.rms;

class Comparator 
{
	
}
