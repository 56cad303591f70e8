/*
 * Wraps a target object and a method name as a callback registered through native code. The
 * constructor builds a JVM method descriptor from the argument count, binds the instance natively
 * and keeps the returned address until dispose unbinds it.
 */
package com.ibm.ive.midp;

public class Callback
{
	Object object;
	String method;
	String signature;
	int argCount;
	int address;
	boolean isStatic;
	boolean isArrayBased;
	
	public Callback(Object object, String method, int argCount)
	{
		this(object, method, argCount, false);
	}
	
	public Callback(Object object, String method, int argCount, boolean isArrayBased)
	{
		this.object = object;
		this.method = method;
		this.argCount = argCount;
		// A Class object as the target marks the callback as static.
		isStatic = object instanceof Class;
		this.isArrayBased = isArrayBased;
		
		if(isArrayBased) {
			signature = "([I)I";
		} else {
			switch (argCount) {
				case 0:
					signature = "()I";
					break;
				case 1:
					signature = "(I)I";
					break;
				case 2:
					signature = "(II)I";
					break;
				case 3:
					signature = "(III)I";
					break;
				case 4:
					signature = "(IIII)I";
					break;
				default:
					signature = "(";
					for(int i = 0; i < argCount; i++) {
						signature += "I";
					}
					signature += ")I";
			}
		}
		
		address = bind(this); //register this callback natively and keep the returned address
	}
	
	static synchronized native int bind(Callback cb);
	
	/**
	 * Dispose of the callback.
	 */
	public void dispose() {
		// A null object marks a disposed callback, so a second dispose call skips unbind.
		if (object == null)
			return;
		unbind(this);
		signature = null;
		method = null;
		object = null;
		address = 0;
	}

	static final synchronized native void unbind(Callback cb);
	
	public int getAddress() {
		return address;
	}
}
