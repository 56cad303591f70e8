package javax.microedition.lcdui;

/**
 * A progress bar driven by a maximum and a current value.
 */
interface IProgressBar {
	/**
	 * Set the maximum value.
	 */	
	void setMax(int max);
	
	/**
	 * Set the progress value of the bar.
	 */	
	void setValue(int p);
	
	/**
	 * Increment the value of the bar.
	 */	
	void increment();
}
