package examples;

import com.ibm.oti.palmos.CharPtr;
import com.ibm.oti.palmos.DateType;
import com.ibm.oti.palmos.OSPrim;
import com.ibm.oti.palmos.RectangleType;

/**
 * Runs Palm OS system calls and C structures on the device (here the stand-in device in stubs/).
 */
public class PalmExample {

	public static void main(String[] args) {
		CharPtr s = new CharPtr("Hello Palm");
		System.out.println("StrLen = " + OSPrim.StrLen(s.pointer) + ", back = " + s.getString());

		CharPtr number = CharPtr.newArray(12);
		OSPrim.StrIToA(number.pointer, -1234);
		System.out.println("StrIToA = " + number.getString() + ", StrAToI = " + OSPrim.StrAToI(number.pointer));

		RectangleType rect = new RectangleType();
		rect.setTopLeftX(10);
		rect.setTopLeftY(20);
		rect.setExtentX(100);
		rect.setExtentY(50);
		System.out.println("rect " + rect.getTopLeftX() + "," + rect.getTopLeftY() + " "
			+ rect.getExtentX() + "x" + rect.getExtentY());

		DateType date = new DateType();
		date.setYear(25);
		date.setMonth(3);
		date.setDay(14);
		System.out.println("date word " + date.getDate() + " -> " + date.getDay() + "/" + date.getMonth() + "/"
			+ date.getYear());

		int block = OSPrim.MemPtrNew(64);
		System.out.println("MemPtrNew -> " + block + ", MemPtrSize = " + OSPrim.MemPtrSize(block)
			+ ", MemPtrFree = " + OSPrim.MemPtrFree(block));

		// No application has this creator, so the error display reports it.
		OSPrim.AppCallWithCommand(0x54455354, 0, 0);

		s.dispose();
		number.dispose();
		rect.dispose();
		date.dispose();
	}
}
