package com.ibm.oti.palmos;

/**
 * Read-only view over existing memory holding a 16-bit command at offset 0 and a pointer at offset
 * 2. It has no sizeof, no NULL instance and no allocating constructor, so it only ever wraps
 * memory created elsewhere.
 */
public class AlmAlarmProcPtr extends MemPtr
{
	// offset of almProcCmd

	public static final int almProcCmd = 0;

	// offset of paramP

	public static final int paramP = 2;

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public AlmAlarmProcPtr(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Access the almProcCmd field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public int getAlmProcCmd()
	{
		return OSBase.getUShort(pointer + almProcCmd);
	}

	// ============================================================
	/**
	 * Access the paramP field of this structure.
	 * 
	 * @return the result
	 */
	// ============================================================

	public SysAlarmTriggeredParamType getParamP()
	{
		// Wraps the address stored at offset 2 without copying the structure it points to.
		return new SysAlarmTriggeredParamType(OSBase
				.getPointer(pointer + paramP));
	}
}
