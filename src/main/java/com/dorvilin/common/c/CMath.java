/*
 * Declares native float functions that take two float arrays, plus test; the class initializer
 * loads library "CMath" first, so a missing library fails on first use of the class.
 */
package com.dorvilin.common.c;

/**
 * c调用
 **/
public class CMath {

	static {
		System.loadLibrary("CMath");
	}

	public static native float calculate0(float [] weight,float [] pdt);

	public static native float calculate1(float [] weight,float [] pdt);

	public static native float calculate2(float [] weight,float [] pdt);

	public static native float calculate3(float [] weight,float [] pdt);

	public static native float calculate4(float [] weight,float [] pdt);

	public static native int test(int i);
}
