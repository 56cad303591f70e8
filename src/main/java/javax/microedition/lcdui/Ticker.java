package javax.microedition.lcdui;

/**
 * Implements a "ticker-tape", a piece of text that runs continuously
 * across the display.
 * <p>
 * The text is rotated by one character at a fixed time interval, with a
 * spacer between the end of the string and the beginning of the next
 * repetition.
 */
public class Ticker {
    /**
     * The text of this Ticker.
     */
    private String text = null;

    /**
     * The extended text of this Ticker.
     */
    String extendedString = null;

    /**
     * The <code>Thread</code> which moves the text over the display.
     */
    private Thread thread = null;

    /**
     * Whether this Ticker is currently registered to be shown.
     */
    volatile boolean showing = false;

    /**
     * Indicates if the thread that draws the text-moving is
     * running.
     */
    volatile boolean running = true;

    /**
     * Indicates if this Ticker is currently in the middle of a drawing.
     */
    volatile boolean drawing = false;

    int screenId;

    private static final String SPACER = "  ";

    /**
     * Create new <code>Ticker</code> object with the specified string. 
     * @param text the string to be displayed
     *
     * 
     * @throws java.lang.NullPointerException if <code>text</code> is 
     * <code>null</code>
     */
    public Ticker(String text) {
        setString(text);
    }


    /**
     * Gets the text displayed by the <code>Ticker</code>.
     * @return the string of the <code>Ticker</code>
     */
    public String getString() {
        return text;
    }


    /**
     * Set the text to be displayed by the <code>Ticker</code>.
     * @param newText the new string to be displayed
     *
     * 
     * @throws java.lang.NullPointerException if <code>newText</code> is 
     * <code>null</code>
     */
    public void setString(String newText) {
        if (newText == null) {
            throw new NullPointerException();
        }
        text = newText;
        // The thread rereads extendedString on every step, so a new string is picked up on the
        // next tick.
        extendedString = NativeTickerImpl.getExtendedString(text);
    }


    void setScreenId(int id) {
        this.screenId = id;
    }


    /**
     * Runs the animation of the Ticker.
     * On first call a thread is started that, while the ticker is showing,
     * sends the text rotated by one more character to the screen every
     * 500 ms. The thread ends once the screen is disposed or the text can
     * no longer be shown.
     */
    void registerToShow() {
        // The thread is created only once; later calls only set showing, and after stop() it is
        // not recreated.
        if (thread == null) {
            thread = new Thread() {
                public void run() {
                    while (running) {
                        int shiftAt = 0;
                        while (running && shiftAt < extendedString.length()) {
                            if (NativeTicker.isDisposed(screenId)) {
                                // the screen is gone, stop this thread
                                running = false;
                                break;
                            }
                            drawing = true;
                            if (showing) {
                                // Rotates by shiftAt with SPACER at the wrap point. For "abc",
                                // shiftAt 0 gives "abc  " and shiftAt 1 gives "bc  a".
                                String tickerString =
                                    extendedString.substring(shiftAt)
                                                  + SPACER
                                                  + extendedString.substring(
                                                          0, shiftAt);
                                if (!NativeTicker.showText(screenId,
                                        tickerString)) {
                                    running = false;
                                }
                                // Advances only while showing, so a hidden ticker resumes where it
                                // stopped.
                                shiftAt++;
                            }
                            drawing = false;
                            try {
                                // The thread sleeps 500 ms every step, even while hidden.
                                Thread.sleep(500);//Ticker delay
                            } catch (InterruptedException ie) {
                                System.err
                                        .println("Unexpected interrupt: " + ie);
                            }
                        }
                    }
                }
            };
            thread.start();
        }
        showing = true;
    }


    void hide() {
        showing = false;
        // Busy-waits until a draw in progress has finished.
        while (drawing) {
            Thread.yield();
        }
    }


    void stop() {
        // The thread exits after its current step; running is never set back to true.
        running = false;
    }


}
