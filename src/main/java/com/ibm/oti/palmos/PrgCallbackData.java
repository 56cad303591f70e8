package com.ibm.oti.palmos;

/**
 * Layout: stage 0-1, textP 2-5, textLen 6-7, message 8-11, error 12-13, bitmapId 14-15, flag word
 * at 16, timeout 18-21, barMaxValue 22-25, barCurValue 26-29, barMessage 30-33, barFlags 34-35,
 * delay word at 36, userDataP 38-41. The structure totals 42 bytes.
 */
public class PrgCallbackData extends MemPtr
{
	//Construct Element Sizes
	public static final int sizeof = 42;
	//Construct Structure Members Offsets 
	public static final int stage = 0;
	public static final int textP = 2;
	public static final int textLen = 6;
	public static final int message = 8;
	public static final int error = 12;
	public static final int bitmapId = 14;
	/**
	 * These four share the word at 16 as single bits 15, 14, 13 and 12, so each setter has to
	 * preserve the others.
	 */
	public static final int canceled = 16;
	public static final int showDetails = 16;
	public static final int textChanged = 16;
	public static final int timedOut = 16;
	public static final int timeout = 18;
	public static final int barMaxValue = 22;
	public static final int barCurValue = 26;
	public static final int barMessage = 30;
	public static final int barFlags = 34;
	public static final int delay = 36;
	public static final int userDataP = 38;
	
	//Constuct NULL Object
	public static final PrgCallbackData NULL = new PrgCallbackData(0);	
	//Construct Constructors (Default and Copy) for this type
	public PrgCallbackData()
	{
		alloc(sizeof);
	}
	/**
	 * Begins from the int constructor; two elements take 84 bytes.
	 */
	public static PrgCallbackData newArray(int nrElements)
	{
		PrgCallbackData _obj = new PrgCallbackData(0);
		_obj.alloc(nrElements * sizeof);
		return _obj;
	}
	//Construct Base On Constructors for this type 
	public PrgCallbackData(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}
	public PrgCallbackData(int otherPointer)
	{
		super(otherPointer);
	}
	public PrgCallbackData(MemPtr otherObj)
	{
		super(otherObj);
	}	
	//Construct array support methods for this type
	public PrgCallbackData getElementAt(int index)
	{
		PrgCallbackData _obj = new PrgCallbackData(0);
		_obj.baseOn(this , index * sizeof);
		return _obj;
	}
	//Construct data member "stage"allocator methods for this type
	public void setStage(int _arg)
	{
		OSBase.setUShort(pointer + stage , _arg);
	}
	
	public int getStage()
	{
		return OSBase.getUShort(pointer + stage);
	}
	
	//Construct data member "textP"allocator methods for this type
	public void setTextP(CharPtr _arg)
	{
		OSBase.setPointer(pointer + textP , _arg.pointer);
	}
	
	public CharPtr getTextP()
	{
		return new CharPtr(OSBase.getPointer(pointer + textP));
	}
	
	//Construct data member "textLen"allocator methods for this type
	public void setTextLen(int _arg)
	{
		OSBase.setUShort(pointer + textLen , _arg);
	}
	
	public int getTextLen()
	{
		return OSBase.getUShort(pointer + textLen);
	}
	
	//Construct data member "message"allocator methods for this type
	public void setMessage(CharPtr _arg)
	{
		OSBase.setPointer(pointer + message , _arg.pointer);
	}
	
	public CharPtr getMessage()
	{
		return new CharPtr(OSBase.getPointer(pointer + message));
	}
	
	//Construct data member "error"allocator methods for this type
	public void setError(int _arg)
	{
		OSBase.setUShort(pointer + error , _arg);
	}
	
	public int getError()
	{
		return OSBase.getUShort(pointer + error);
	}
	
	//Construct data member "bitmapId"allocator methods for this type
	public void setBitmapId(int _arg)
	{
		OSBase.setUShort(pointer + bitmapId , _arg);
	}
	
	public int getBitmapId()
	{
		return OSBase.getUShort(pointer + bitmapId);
	}
	
	//Construct data member "canceled"allocator methods for this type
	public void setCanceled(int _arg)
	{
		// Reads the current word first and clears only bit 15, so the other flags survive. Pass
		// only 0 or 1; a larger value shifted left sets bits above 15.
		OSBase.setInt(pointer + canceled,
			(_arg << 15) | (OSBase.getInt(pointer + canceled) & 0xFFFF7FFF));
	}
	
	public int getCanceled()
	{
		// Masks before the unsigned shift so the result is 0 or 1. For example, 0x9000 reads
		// canceled = 1 and timedOut = 1.
		return  (OSBase.getInt(pointer + canceled) & 0x8000) >>> 15;
	}
	
	//Construct data member "showDetails"allocator methods for this type
	public void setShowDetails(int _arg)
	{
		// Clears bit 14 only and ORs in the new value; arguments other than 0 or 1 spill into
		// neighbouring bits.
		OSBase.setInt(pointer + showDetails,
			(_arg << 14) | (OSBase.getInt(pointer + showDetails) & 0xFFFFBFFF));
	}
	
	public int getShowDetails()
	{
		return  (OSBase.getInt(pointer + showDetails) & 0x4000) >>> 14;
	}
	
	//Construct data member "textChanged"allocator methods for this type
	public void setTextChanged(int _arg)
	{
		// Clears bit 13 only, keeping the other flags in the shared word.
		OSBase.setInt(pointer + textChanged,
			(_arg << 13) | (OSBase.getInt(pointer + textChanged) & 0xFFFFDFFF));
	}
	
	public int getTextChanged()
	{
		return  (OSBase.getInt(pointer + textChanged) & 0x2000) >>> 13;
	}
	
	//Construct data member "timedOut"allocator methods for this type
	public void setTimedOut(int _arg)
	{
		// Clears bit 12 only; with 0x8000 already set, writing 1 gives 0x9000.
		OSBase.setInt(pointer + timedOut,
			(_arg << 12) | (OSBase.getInt(pointer + timedOut) & 0xFFFFEFFF));
	}
	
	public int getTimedOut()
	{
		return  (OSBase.getInt(pointer + timedOut) & 0x1000) >>> 12;
	}
	
	//Construct data member "timeout"allocator methods for this type
	public void setTimeout(int _arg)
	{
		OSBase.setULong(pointer + timeout , _arg);
	}
	
	public int getTimeout()
	{
		return OSBase.getULong(pointer + timeout);
	}
	
	//Construct data member "barMaxValue"allocator methods for this type
	public void setBarMaxValue(int _arg)
	{
		OSBase.setULong(pointer + barMaxValue , _arg);
	}
	
	public int getBarMaxValue()
	{
		return OSBase.getULong(pointer + barMaxValue);
	}
	
	//Construct data member "barCurValue"allocator methods for this type
	public void setBarCurValue(int _arg)
	{
		OSBase.setULong(pointer + barCurValue , _arg);
	}
	
	public int getBarCurValue()
	{
		return OSBase.getULong(pointer + barCurValue);
	}
	
	//Construct data member "barMessage"allocator methods for this type
	public void setBarMessage(CharPtr _arg)
	{
		OSBase.setPointer(pointer + barMessage , _arg.pointer);
	}
	
	public CharPtr getBarMessage()
	{
		return new CharPtr(OSBase.getPointer(pointer + barMessage));
	}
	
	//Construct data member "barFlags"allocator methods for this type
	public void setBarFlags(int _arg)
	{
		OSBase.setUShort(pointer + barFlags , _arg);
	}
	
	public int getBarFlags()
	{
		return OSBase.getUShort(pointer + barFlags);
	}
	
	//Construct data member "delay"allocator methods for this type
	public void setDelay(int _arg)
	{
		// Same single-bit pattern as canceled, but on the word at byte 36; only 0 or 1 keeps its
		// other bits intact.
		OSBase.setInt(pointer + delay,
			(_arg << 15) | (OSBase.getInt(pointer + delay) & 0xFFFF7FFF));
	}
	
	public int getDelay()
	{
		return  (OSBase.getInt(pointer + delay) & 0x8000) >>> 15;
	}
	
	//Construct data member "userDataP"allocator methods for this type
	public void setUserDataP(MemPtr _arg)
	{
		OSBase.setPointer(pointer + userDataP , _arg.pointer);
	}
	
	public MemPtr getUserDataP()
	{
		return new MemPtr(OSBase.getPointer(pointer + userDataP));
	}
	
}
