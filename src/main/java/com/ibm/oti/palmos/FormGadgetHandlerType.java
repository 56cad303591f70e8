/*
 * Read-only view of a record at a given address: a gadget pointer at offset 0, an unsigned 16-bit
 * command at 4 and a parameter pointer at 6. Both pointer getters dereference the stored address
 * and wrap it.
 */
package com.ibm.oti.palmos;

public class FormGadgetHandlerType extends MemPtr {
	/* Offsets for storage elements */

	public static final int gadgetP = 0; /* FormGadgetType* */	
	public static final int cmd = 4; /* word */	
	public static final int paramP = 6; /* void* */

	public FormGadgetHandlerType(int otherPointer)  { super(otherPointer); }
	public FormGadgetType getGadgetP() { return new FormGadgetType(OSBase.getPointer(pointer + gadgetP)); }
	public int getCmd()
	{
		return OSBase.getUShort(pointer + cmd);
	}
	public MemPtr getParamP() { return new MemPtr(OSBase.getPointer(pointer + paramP)); }
}
