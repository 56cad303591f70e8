package javax.microedition.lcdui;

/**
 * The second MIDlet of the test suite.
 */
public class SecondMidlet extends TestMidlet {
}
