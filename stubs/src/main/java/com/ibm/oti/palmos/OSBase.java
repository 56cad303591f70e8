package com.ibm.oti.palmos;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Palm OS device. C memory is a big-endian Java byte array with a first-fit
 * allocator; address 0 is the null pointer. trap() performs the system calls that need memory
 * alone (memory, strings, time and the error display); any other call is logged and returns 0.
 */
public class OSBase {

	static final int MEMORY_SIZE = 1 << 20;
	static final byte[] memory = new byte[MEMORY_SIZE];
	/** Allocated blocks: address to size, in address order. */
	static final TreeMap blocks = new TreeMap();
	static final long startMillis = System.currentTimeMillis();
	/** Seconds from 1 January 1904, the device's epoch, to 1 January 1970. */
	static final long EPOCH_1904 = 2082844800L;
	static final int memErrInvalidParam = 0x0103;

	// Accessors: Char and UChar are 8-bit, Int, Short and UShort 16-bit (the C int of the
	// device's compiler), Long, ULong and Pointer 32-bit.

	public static int getChar(int addr) {
		return memory[addr];
	}

	public static void setChar(int addr, int value) {
		memory[addr] = (byte) value;
	}

	public static int getUChar(int addr) {
		return memory[addr] & 0xff;
	}

	public static void setUChar(int addr, int value) {
		memory[addr] = (byte) value;
	}

	public static int getShort(int addr) {
		return (short) getUShort(addr);
	}

	public static void setShort(int addr, int value) {
		setUShort(addr, value);
	}

	public static int getUShort(int addr) {
		return (getUChar(addr) << 8) | getUChar(addr + 1);
	}

	public static void setUShort(int addr, int value) {
		memory[addr] = (byte) (value >> 8);
		memory[addr + 1] = (byte) value;
	}

	public static int getInt(int addr) {
		return getUShort(addr);
	}

	public static void setInt(int addr, int value) {
		setUShort(addr, value);
	}

	public static int getLong(int addr) {
		return (getUShort(addr) << 16) | getUShort(addr + 2);
	}

	public static void setLong(int addr, int value) {
		setUShort(addr, value >> 16);
		setUShort(addr + 2, value);
	}

	public static int getULong(int addr) {
		return getLong(addr);
	}

	public static void setULong(int addr, int value) {
		setLong(addr, value);
	}

	public static int getPointer(int addr) {
		return getLong(addr);
	}

	public static void setPointer(int addr, int value) {
		setLong(addr, value);
	}

	static synchronized int malloc(int size) {
		int wanted = (Math.max(size, 1) + 3) & ~3;
		int candidate = 16;
		for (Iterator it = blocks.entrySet().iterator(); it.hasNext();) {
			Map.Entry block = (Map.Entry) it.next();
			int start = ((Integer) block.getKey()).intValue();
			if (start - candidate >= wanted)
				break;
			candidate = (start + ((Integer) block.getValue()).intValue() + 3) & ~3;
		}
		if (candidate + wanted > MEMORY_SIZE)
			return 0;
		blocks.put(new Integer(candidate), new Integer(size));
		return candidate;
	}

	static synchronized int free(int addr) {
		return blocks.remove(new Integer(addr)) == null ? memErrInvalidParam : 0;
	}

	static synchronized int size(int addr) {
		Integer size = (Integer) blocks.get(new Integer(addr));
		return size == null ? 0 : size.intValue();
	}

	static int strlen(int addr) {
		int end = addr;
		while (memory[end] != 0)
			end++;
		return end - addr;
	}

	static String string(int addr) {
		return new String(memory, addr, strlen(addr));
	}

	static int putString(int addr, String s) {
		byte[] b = s.getBytes();
		System.arraycopy(b, 0, memory, addr, b.length);
		memory[addr + b.length] = 0;
		return addr;
	}

	/**
	 * A system call. The last argument is the call's constant: its low 16 bits are the trap
	 * number, bits 16 to 30 the selector, and bit 31 marks a data result.
	 */
	public static int trap(long... args) {
		int call = (int) args[args.length - 1];
		int[] a = new int[args.length - 1];
		for (int i = 0; i < a.length; i++)
			a[i] = (int) args[i];
		switch (call) {
			case 0x0000A013: // MemPtrNew(size)
				return malloc(a[0]);
			case 0x8000A012: // MemPtrFree(p)
				return free(a[0]);
			case 0x8000A016: // MemPtrSize(p)
				return size(a[0]);
			case 0x8000A026: // MemMove(dst, src, n)
				System.arraycopy(memory, a[1], memory, a[0], a[2]);
				return 0;
			case 0x8000A027: // MemSet(dst, n, value)
				for (int i = 0; i < a[1]; i++)
					memory[a[0] + i] = (byte) a[2];
				return 0;
			case 0x0000A0C5: // StrCopy(dst, src)
				System.arraycopy(memory, a[1], memory, a[0], strlen(a[1]) + 1);
				return a[0];
			case 0x8000A0C7: // StrLen(s)
				return strlen(a[0]);
			case 0x8000A0C8: // StrCompare(s1, s2)
				return string(a[0]).compareTo(string(a[1]));
			case 0x0000A0C9: // StrIToA(s, i)
				return putString(a[0], Integer.toString(a[1]));
			case 0x8000A0CE: // StrAToI(s)
				String s = string(a[0]).trim();
				int end = s.startsWith("-") ? 1 : 0;
				while (end < s.length() && Character.isDigit(s.charAt(end)))
					end++;
				try {
					return Integer.parseInt(s.substring(0, end));
				} catch (NumberFormatException e) {
					return 0;
				}
			case 0x8000A0F5: // TimGetSeconds()
				return (int) (System.currentTimeMillis() / 1000 + EPOCH_1904);
			case 0x8000A0F7: // TimGetTicks()
				return (int) ((System.currentTimeMillis() - startMillis) / 10);
			case 0x8000A2E9: // SysTicksPerSecond()
				return 100;
			case 0x0000A084: // ErrDisplayFileLineMsg(file, line, msg)
				System.err.println(string(a[0]) + ":" + a[1] + ": " + string(a[2]));
				return 0;
		}
		System.err.println("trap 0x" + Integer.toHexString(call & 0xffff) + " sel " + ((call >>> 16) & 0x7fff)
			+ " with " + a.length + " args: not in the stand-in");
		return 0;
	}
}
