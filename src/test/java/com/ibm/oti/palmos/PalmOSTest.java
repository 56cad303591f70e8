/*
 * Exercises the emulated PalmOS layer. It covers structures in emulated C memory reached through
 * integer pointers, strings copied into and out of that memory, OS calls on those pointers, and a
 * launch request handled by a Launchable.
 */
package com.ibm.oti.palmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;

import org.junit.Test;

public class PalmOSTest {

	@Test
	public void structuresAreWrittenReadAndDisposed() {
		RectangleType rects = RectangleType.newArray(3);
		RectangleType second = rects.getElementAt(1);
		// Array elements lie back to back, so element 1 starts one sizeof past the base.
		assertEquals(rects.pointer + RectangleType.sizeof, second.pointer);
		second.setTopLeftX(10);
		second.setExtentY(-50);
		assertEquals(10, second.getTopLeftX());
		assertEquals(-50, second.getExtentY());
		// Writing element 1 leaves element 0 at its zeroed value.
		assertEquals(0, rects.getTopLeftX());
		// One block holds all three elements.
		assertEquals(3 * RectangleType.sizeof, OSPrim.MemPtrSize(rects.pointer));

		DateType date = new DateType();
		date.setYear(25);
		date.setMonth(3);
		date.setDay(14);
		// Setting the month again replaces only the month bits; year and day stay.
		date.setMonth(12);
		assertEquals(25, date.getYear());
		assertEquals(12, date.getMonth());
		assertEquals(14, date.getDay());
		// Year in bits 9 and up, month in bits 5 to 8, day in bits 0 to 4: 25·512 + 12·32 + 14 =
		// 13198.
		assertEquals((25 << 9) | (12 << 5) | 14, date.getDate());

		FlpDoubleBits bits = new FlpDoubleBits();
		bits.setExp(1023);
		bits.setManH(0x80001);
		bits.setSign(1);
		assertEquals(0x80001, bits.getManH());
		assertEquals(1023, bits.getExp());
		assertEquals(1, bits.getSign());
		// Sign in bit 31, exponent in bits 20 to 30, high mantissa in bits 0 to 19: 0x80000000 |
		// (1023 << 20) = 0xBFF00000, plus 0x80001, gives 0xBFF80001.
		assertEquals(0xBFF80001, OSBase.getLong(bits.pointer));

		// The address is kept because dispose zeroes the object's pointer.
		int address = date.pointer;
		rects.dispose();
		date.dispose();
		bits.dispose();
		assertEquals(0, date.pointer);
		// A freed block reports size 0.
		assertEquals(0, OSPrim.MemPtrSize(address));
	}

	@Test
	public void stringsGoToCMemoryAndBack() {
		CharPtr s = new CharPtr("Hello Palm");
		assertEquals(10, s.getStringLength());
		assertEquals("Hello Palm", s.getString());
		assertEquals("Hello", s.getString(5));
		// Only 2 characters are written and no terminator, so "He" becomes "Hi" and the rest of
		// the string is kept.
		s.setString("Hi!", 2);
		assertEquals("Hillo Palm", s.getString());
		s.setCharAt(0, 0xFF);
		// Characters are signed here: 0xFF reads as -1 through getCharAt and as 255 through
		// getUCharAt.
		assertEquals(-1, s.getCharAt(0));
		assertEquals(255, s.getUCharAt(0));
		s.dispose();
	}

	@Test
	public void systemCallsOnTheDevice() {
		CharPtr s = new CharPtr("Hello Palm");
		assertEquals(10, OSPrim.StrLen(s.pointer));
		CharPtr number = CharPtr.newArray(12);
		// StrIToA returns the destination pointer it wrote to.
		assertEquals(number.pointer, OSPrim.StrIToA(number.pointer, -1234));
		assertEquals("-1234", number.getString());
		assertEquals(-1234, OSPrim.StrAToI(number.pointer));
		CharPtr copy = CharPtr.newArray(12);
		OSPrim.StrCopy(copy.pointer, s.pointer);
		assertEquals(0, OSPrim.StrCompare(copy.pointer, s.pointer));

		int block = OSPrim.MemPtrNew(64);
		assertTrue(block != 0);
		assertEquals(64, OSPrim.MemPtrSize(block));
		assertEquals(0, OSPrim.MemPtrFree(block));
		// Freeing the same block twice returns a nonzero error on the second call.
		assertTrue(OSPrim.MemPtrFree(block) != 0);
		assertEquals(100, OSPrim.SysTicksPerSecond());
		s.dispose();
		number.dispose();
		copy.dispose();
	}

	@Test
	public void anAppThatNoDatabaseHoldsIsReportedNotFound() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// stderr is captured to read the error the call prints; the finally block restores it even
		// if the call throws.
		System.setErr(new PrintStream(out, true));
		try {
			// The id passed belongs to no database, so the call only reports the app as not found.
			OSPrim.AppCallWithCommand(0x54455354, Launch.sysAppLaunchCmdNormalLaunch, 0);
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString(), out.toString().indexOf("AppCallWithCommand:0: Could not find app") >= 0);
	}

	@Test
	public void aLaunchableHandlesALaunchRequest() throws Exception {
		// The constructor is reached by reflection with setAccessible. Its arguments are the
		// command, 0 and the launch flags.
		Constructor make = Launch.class.getDeclaredConstructor(new Class[] {int.class, int.class, int.class});
		make.setAccessible(true);
		Launch launch = (Launch) make.newInstance(new Object[] {new Integer(Launch.sysAppLaunchCmdGoTo), new Integer(0),
			new Integer(Launch.sysAppLaunchFlagNewGlobals | Launch.sysAppLaunchFlagUIApp)});
		Launchable app = new Launchable() {
			public void launch(Launch l) {
				if (l.getCmd() == Launch.sysAppLaunchCmdGoTo && (l.getLaunchFlags() & Launch.sysAppLaunchFlagUIApp) != 0)
					l.setReturnCode(7);
			}
		};
		// A new launch request starts with return code 0.
		assertEquals(0, launch.getReturnCode());
		app.launch(launch);
		assertEquals(7, launch.getReturnCode());
	}
}
