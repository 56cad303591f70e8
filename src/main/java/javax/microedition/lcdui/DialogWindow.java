/*
 * Shows a blocking permission prompt in its own top-level window. open builds one static instance
 * while holding gLock and runs display. display lays out PermissionDialog's current message as
 * labels, an exclusive choice group of its choices with the default index preselected, and an OK
 * command, placed on a menu bar when OS.IsSP is set and as a push button otherwise. display then
 * pumps messages until PermissionDialog has a selection, which the OK command sets, and disposes
 * the window and wakes waiters. A vertical scroll bar is added when the layout is taller than the
 * window.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Callback;
import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.MidpMsg;
import com.ibm.ive.midp.Util;
import com.ibm.ive.midp.win.MSG;
import com.ibm.ive.midp.win.OS;
import com.ibm.ive.midp.win.SCROLLINFO;
import com.ibm.ive.midp.win.SHMENUBARINFO;
import com.ibm.ive.midp.win.TBBUTTONINFO;
import com.ibm.ive.midp.win.TCHAR;
import com.ibm.ive.midp.win.WNDCLASS;

import java.util.Vector;

class DialogWindow extends WinPeer
{
    /**
     * The instance being shown. layoutWindow parents the choice group and button to it, so open
     * assigns it before calling display.
     */
    private static DialogWindow gWindow;
    /**
     * Native class name, registered on the first getWindowClass call and reused by later dialogs.
     */
    private static TCHAR gWindowClass = null;

    /**
     * Command id of the OK item; windowProc compares the WM_COMMAND wParam against it.
     */
    private static final int OK_ID = 107;
    private static final String OK_STRING = MidpMsg.getString("PermissionDialog.OK_STRING");
    /**
     * Monitor shared by open and waitForSelection.
     */
    private static Object gLock = new Object();

    private boolean fHasSelection;
    private ChoiceGroup fChoiceGroup;
    private ChoiceGroupPeer fChoicePeer;
    private ButtonPeer fButtonPeer;
    private Vector fLabelPeers;
    private StringItemPeer fStringItemPeer;
    private int fMainMenu;
    private int fMenuBar;
    /**
     * x, y, width and height of the choice group, handed to traverse as the visible area.
     */
    private int[] fVisRect;

    private DialogWindow()
    {
        // Parentless window as wide as the shell and as tall as the display, placed at the
        // device's dialog y offset.
        super(null, 0, Device.getDialogY(), Device.getShellWidth(), Device.getDisplayHeight());
        setText(MidpMsg.getString("DialogWindow.constructor.setText"));
        fVisRect = new int[4];
    }

    /**
     * Loops on wait because it may return before a selection exists; interruptions are ignored and
     * the wait continues.
     */
    static void waitForSelection()
    {
        synchronized(gLock)
        {
            while (!PermissionDialog.hasSelection())
            {
                try { gLock.wait(); }
                catch (InterruptedException e) { }
            }
        }
    }

    static void open()
    {
        synchronized(gLock)
        {
            gWindow = new DialogWindow();
            gWindow.display();
        }
    }

    private void disposeContents()
    {
        if (fChoicePeer != null) fChoicePeer.dispose();
        if (fButtonPeer != null) fButtonPeer.dispose();
        if (fStringItemPeer != null) fStringItemPeer.dispose();
    }

    public void dispose()
    {
        disposeContents();
        super.dispose();
    }

    /**
     * Creates the child peers from top to bottom and returns the height used. Labels stack from y
     * 10 at x 0, then 10 pixels of spacing, the choice group at x 10, and 10 more. For example,
     * two 15-pixel lines and a 40-pixel group give y 50 for the group and 100 after it; the button
     * case adds 32 and returns 132.
     */
    private int layoutWindow(int parentWidth)
    {
        StringItem stringItem = 
            new StringItem(null, PermissionDialog.gCurrentMessage);
        fStringItemPeer = new StringItemPeer(this, stringItem);
        fLabelPeers = fStringItemPeer.getPeers(parentWidth, parentWidth);

        int x = 10, y = 10, spacing = 10;

        if (fLabelPeers != null)
        {
            int size = fLabelPeers.size();
            for (int i = 0;  i < size;  i++)
            {
                LabelPeer line = (LabelPeer) fLabelPeers.elementAt(i);
                int width = line.getPreferredWidth(parentWidth);
                int height = line.getPreferredHeight(width);
                line.setBounds(0, y, width, height);
                y += height;
            }
        }

        y += spacing;

        fChoiceGroup =
            new ChoiceGroup(null, Choice.EXCLUSIVE, PermissionDialog.gCurrentChoices, null);
        fChoicePeer = new ButtonChoiceGroupPeer(gWindow, fChoiceGroup);
        // The default option is selected before the group's height is measured.
        fChoiceGroup.setSelectedIndex(PermissionDialog.gDefaultIndex, true);

        int width = parentWidth;
        int height = fChoicePeer.getPreferredHeight(parentWidth);
        fChoicePeer.setBounds(x, y, width, height);

        fVisRect[0] = x;
        fVisRect[1] = y;
        fVisRect[2] = width;
        fVisRect[3] = height;
        // Passes the same direction value that filterMessage sends for down keys.
        fChoicePeer.traverse(2, parentWidth, getHeight(), fVisRect);

        y += height + spacing;

        if (OS.IsSP)
        {
            // do the menubar
            SHMENUBARINFO mbi = new SHMENUBARINFO();
            mbi.cbSize = SHMENUBARINFO.sizeof;
            mbi.hwndParent = fHandle;
            mbi.nToolBarId = 105;
            mbi.hInstRes = OS.GetLibraryHandle();
            boolean createMenuBarResult = OS.SHCreateMenuBar(mbi);
            fMenuBar = mbi.hwndMB;
            if (!createMenuBarResult) Util.fatalError(MidpMsg.getString("DialogWindow.layoutWindow.fatalError1"));
            int wParam = 3;
            // Packs 3 into both 16-bit halves: (3 << 16) + 3 = 196611.
            wParam = (wParam << 16) + wParam;
            OS.SendMessageW(mbi.hwndMB, 1427, 27, wParam);

            // do the OK button
            TCHAR buffer =new TCHAR(0, OK_STRING, true);
            // The toolbar message takes a pointer to the text, so the label is copied into zeroed
            // process-heap memory, which is freed right after the call.
            int hHeap = OS.GetProcessHeap();
            int byteCount = buffer.length() * TCHAR.sizeof;
            int pszText = OS.HeapAlloc(hHeap, OS.HEAP_ZERO_MEMORY, byteCount);
            OS.MoveMemory(pszText, buffer, byteCount);
            TBBUTTONINFO buttonInfo = new TBBUTTONINFO();
            buttonInfo.cbSize = 32;
            buttonInfo.dwMask = OS.TBIF_TEXT;
            buttonInfo.pszText = pszText;
            int setButtonInfoResult = OS.SendMessageW(fMenuBar, OS.TB_SETBUTTONINFO, OK_ID, buttonInfo);
            if (setButtonInfoResult == 0) Util.fatalError(MidpMsg.getString("DialogWindow.layoutWindow.fatalError2"));
            if (pszText != 0) OS.HeapFree(hHeap, 0, pszText);
        }
        else
        {
            fButtonPeer = new ButtonPeer(gWindow);
            fButtonPeer.setId(OK_ID);
            fButtonPeer.setText(OK_STRING);
            height = 20;
            // Centres a 50-pixel button, for example with its left edge at 215 when the width is
            // 480.
            fButtonPeer.setBounds(parentWidth / 2 - 25, y, 50, height);
            y += height + spacing + 2;
        }
        return y;
    }

    /**
     * Lays out once. If the result is taller than the window, it discards the children, sets the
     * vertical scroll range to 0 through the layout height with one page per window height, and
     * lays out again after reading getWidth anew. The loop ends once a selection exists or
     * GetMessageW returns false.
     */
    private void display()
    {
        int width = getWidth();
        int layoutHeight = layoutWindow(width);
        int windowHeight = getHeight();
        if (layoutHeight > windowHeight)
        {
            disposeContents();
            SCROLLINFO info = new SCROLLINFO ();
            info.cbSize = 28;
            info.fMask = OS.SIF_RANGE | OS.SIF_PAGE;
            info.nMin = 0;
            info.nMax = layoutHeight;
            info.nPage = windowHeight;
            OS.SetScrollInfo(fHandle, OS.SB_VERT, info, true);
            if (OS.IsWinCE)
            {
                // Applies only when the page covers the whole range, for example range 0 to 300
                // with page 301; the range is widened by one without redraw and then restored with
                // redraw.
                if (info.nPage == info.nMax - info.nMin + 1)
                {
                    int max = info.nMax;
                    info.nMax++;
                    OS.SetScrollInfo(fHandle, OS.SB_VERT, info, false);
                    info.nMax = max;
                    OS.SetScrollInfo(fHandle, OS.SB_VERT, info, true);
                }
            }
            else
            {
                OS.ShowScrollBar(fHandle, OS.SB_VERT, true);
            }
            layoutWindow(getWidth());
        }

        bringToFront();

        MSG msg = new MSG();
        // Reset to -1 before the loop; windowProc overwrites it when OK is pressed.
        PermissionDialog.gSelectedIndex = -1;
        fHasSelection = false;
        while (!PermissionDialog.hasSelection())
        {
            // navigation keys are handed to the choice group before dispatching
            if (!OS.GetMessageW(msg, 0, 0, 0)) break;
            if (! filterMessage(msg)) {
                OS.TranslateMessage(msg);
                OS.DispatchMessageW(msg);
            }
        }
        dispose();
        fHasSelection = true;
        gLock.notifyAll();
    }

    private void bringToFront()
    {
        OS.BringWindowToTop(fHandle);
        OS.SetForegroundWindow(fHandle);
    }

    /**
     * Up and page-up fall through into the down case with up set, giving direction 1, while down
     * and page-down give 2. Every path returns false, so the key is still translated and
     * dispatched after the traversal.
     */
    protected boolean filterMessage(MSG msg) {
        if (msg.message == OS.WM_KEYDOWN) {
            boolean up = false;
            switch (msg.wParam) {
            case OS.VK_UP:
            case OS.VK_PRIOR:
                up = true;
            case OS.VK_DOWN:
            case OS.VK_NEXT:
                int direction = up ? 1 : 2;
                fChoicePeer.traverse(direction, getWidth(), getHeight(), fVisRect);
                return false;
            }
        }
        return false;
    }
    
    // handles the OK command and vertical scrolling
    protected int windowProc(int hwnd, int msg, int wParam, int lParam)
    {
        switch (msg)
        {
        case OS.WM_COMMAND:
            // Copies the chosen index into PermissionDialog, which display's loop checks through
            // hasSelection.
            if (wParam == OK_ID) PermissionDialog.gSelectedIndex = fChoiceGroup.getSelectedIndex();
            break;

        // Computes a new position from the scroll action, lets SetScrollInfo clamp it, and reads
        // back the real position. For example, from 0 with page 200 and max 350, a page-down asks
        // for 200, is clamped to 151, and moves the children up 151.
        case OS.WM_VSCROLL:
            SCROLLINFO info = new SCROLLINFO();
            info.cbSize = 28;
            info.fMask = OS.SIF_POS | OS.SIF_RANGE | OS.SIF_PAGE | OS.SIF_TRACKPOS;
            OS.GetScrollInfo(hwnd, OS.SB_VERT, info);
            int savedPos = info.nPos;
            switch (wParam & 0xFFFF) {
                case OS.SB_LINEUP:
                    info.nPos --;
                    break;
                case OS.SB_LINEDOWN:
                    info.nPos ++;
                    break;
                case OS.SB_PAGEUP:
                    info.nPos -= info.nPage;
                    break;
                case OS.SB_PAGEDOWN:
                    info.nPos += info.nPage;
                    break;
                case OS.SB_THUMBTRACK:
                    info.nPos = info.nTrackPos;
                    break;
                case OS.SB_TOP:
                    info.nPos = info.nMin;
                    break;
                case OS.SB_BOTTOM:
                    info.nPos = info.nMax;
                    break;
                default:
            }
            info.fMask = OS.SIF_POS;
            OS.SetScrollInfo(hwnd, OS.SB_VERT, info, true);
            OS.GetScrollInfo(hwnd, OS.SB_VERT, info);
            int verticalChange = info.nPos - savedPos;
            // With no movement, such as a line-up at the top, it returns 0 and skips default
            // processing.
            if (verticalChange == 0) return 0;
            // Scrolls the child windows with the content and invalidates the exposed area;
            // UpdateWindow then repaints at once.
            OS.ScrollWindowEx(fHandle, 0, -verticalChange, null, null, 0, null, OS.SW_SCROLLCHILDREN | OS.SW_ERASE | OS.SW_INVALIDATE);
            OS.UpdateWindow(fHandle);
            break;
        }
        return OS.DefWindowProcW(hwnd, msg, wParam, lParam);
    }

    Callback getWindowCallback() {
        return new Callback(this, "windowProc", 4);
    }

    int widgetStyle()
    {
        int bits = WinPeer.WS_VISIBLE;
        // The window has a caption only when OS.IsSP is not set.
        if (!OS.IsSP) bits |= OS.WS_CAPTION;
        return bits;
    }

    TCHAR getWindowClass()
    {
        // Registers the class once, with a windowProc callback and the background brush. WNDCLASS
        // holds the class name as a pointer, so the name is copied into zeroed process-heap
        // memory.
        if (gWindowClass == null)
        {
            int hHeap = OS.GetProcessHeap();
            gWindowClass = new TCHAR(0, "MIDPNG-Internal-PermissionDialog", true);
            Callback callback = new Callback(this, "windowProc", 4);
            WNDCLASS lpWndClass = new WNDCLASS();
            lpWndClass.hInstance = hInstance;
            lpWndClass.lpfnWndProc = callback.getAddress();
            lpWndClass.hbrBackground = getBackgroundColor();
            lpWndClass.style = 8200;
            lpWndClass.hCursor = OS.LoadCursorW(0, OS.IDC_ARROW);

            int byteCount = gWindowClass.length() * TCHAR.sizeof;
            int lpszClassName = OS.HeapAlloc(hHeap, OS.HEAP_ZERO_MEMORY, byteCount);
            lpWndClass.lpszClassName = lpszClassName;
            OS.MoveMemory(lpszClassName, gWindowClass, byteCount);

            OS.RegisterClassW(lpWndClass);
        }
        return gWindowClass;
    }

}
