/*
 * Wraps the native date and time picker control. The static block registers the date control
 * classes and records the class's window procedure. The constructors create the window and can set
 * a display format, and setDate pushes a Calendar into the control as a SYSTEMTIME.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.win.INITCOMMONCONTROLSEX;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.TCHAR;
import com.ibm.ive.midp.win.WNDCLASS;

import java.util.Calendar;

// Wrapper for the native date and time picker control

class DateTimeWidget extends WinPeer {
    static final int ICC_DATE_CLASSES = 0x00000100;
    static final int DTM_FIRST = 0x1000;
    static final int DTM_SETFORMATA = DTM_FIRST + 5;
    static final int DTM_SETFORMATW = DTM_FIRST + 50;
    static final int DTS_SHORTDATEFORMAT = 0;

    static final int DTM_SETSYSTEMTIME = DTM_FIRST + 2;

    static final int DTS_TIMEFORMAT = 9;
    static final int DTS_SHOWNONE = 2;
    static final int DTS_APPCANPARSE = 16;
    public static final int DTS_UPDOWN = 1;
    /**
     * The wide-character form of the set-format message is the one sent.
     */
    static final int DTM_SETFORMAT = DTM_SETFORMATW;

    static final TCHAR DateFieldClass = new TCHAR(0, "SysDateTimePick32", true);
    /**
     * Window procedure of the native picker class, read once in the static block.
     */
    static final int DateFieldProc;

    static {
        INITCOMMONCONTROLSEX init = new INITCOMMONCONTROLSEX();
        // Size of the structure: two 32-bit fields.
        init.dwSize = 8;
        init.dwICC = ICC_DATE_CLASSES;
        OS.InitCommonControlsEx(init);

        WNDCLASS lpWndClass = new WNDCLASS();
        // Looks up the system class with a zero instance handle; this works only after
        // InitCommonControlsEx above has registered the class, so the order matters.
        OS.GetClassInfo(0, DateFieldClass, lpWndClass);
        DateFieldProc = lpWndClass.lpfnWndProc;
    }

    public DateTimeWidget(WinPeer parent) {
        super(parent);
    }

    public DateTimeWidget(WinPeer parent, int style, TCHAR format) {
        super(parent, style);
        setFormat(format);
    }

    /**
     * Fills the eight 16-bit SYSTEMTIME fields in order. Calendar months start at 0 and weekdays
     * at 1 for Sunday, while SYSTEMTIME uses months from 1 and 0 for Sunday; for example March 5
     * on a Sunday becomes month 3, weekday 0. A null calendar leaves the control unchanged.
     */
    public void setDate(Calendar c) {
        if (c != null) {
            short[] systemTime = new short[8];
            systemTime[0] = (short) c.get(Calendar.YEAR);
            systemTime[1] = (short) (c.get(Calendar.MONTH) + 1);
            systemTime[2] = (short) (c.get(Calendar.DAY_OF_WEEK) - 1);
            systemTime[3] = (short) c.get(Calendar.DAY_OF_MONTH);
            systemTime[4] = (short) c.get(Calendar.HOUR_OF_DAY);
            systemTime[5] = (short) c.get(Calendar.MINUTE);
            systemTime[6] = (short) c.get(Calendar.SECOND);
            systemTime[7] = (short) c.get(Calendar.MILLISECOND);

            // wParam 0 sets the given time as a valid value.
            OS.SendMessageW(fHandle, DTM_SETSYSTEMTIME, 0, systemTime);
        }
    }

    TCHAR getWindowClass() {
        return DateFieldClass;
    }

    void setFormat(TCHAR format) {
        OS.SendMessage(fHandle, DTM_SETFORMAT, 0, format);
    }

    public String toString() {
        // Returns the native handle as decimal text.
        StringBuffer b = new StringBuffer();
        b.append(fHandle);
        return b.toString();
    }

}
