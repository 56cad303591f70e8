/*
 * Forwards ticker text updates and disposal checks for a screen id to NativeTickerImpl.
 */
package javax.microedition.lcdui;

abstract class NativeTicker extends NativeLcdUI {
    static boolean showText(int id, String newTickerString) {
        return NativeTickerImpl.showText(id, newTickerString);
    }
    
    static boolean isDisposed(int id) {
        return NativeTickerImpl.isDisposed(id);
    }    
}
