/*
 * Reads typed values out of plain objects without throwing on null. Each getter returns a zero or
 * false default unless the object is exactly the matching boxed type, and toText turns any object
 * into text.
 */
package com.taobao.statistic.util;

import java.util.Properties;

import pnf.this_.object.does.not.Exist;

public class ValueConverter {

	public static int getInt(Object v) {
		{Exist.b(Exist.a()?1:0);}
		int lReturn = 0;
		// There is no numeric widening or narrowing: a Long, a Short or the String "5" all give 0
		// here. Only an Integer is unboxed.
		if (v instanceof Integer) {
			lReturn = (int) v;
		}
		return lReturn;
	}
	
	public static Properties toProperties(Object v) {
		{Exist.b(Exist.a()?1:0);}
		Properties lReturn = null;
		// Anything that is not a Properties, null included, gives null.
		if (v != null && v instanceof Properties) {
			lReturn = (Properties) v;
		}
		return lReturn;
	}

	/**
	 * Same rules as StringHelper.convertObjectToString: null gives the empty string and other
	 * objects give their toString text.
	 */
	public static String toText(Object v) {
		{Exist.b(Exist.a()?1:0);}
		if (v != null) {
			if (v instanceof String) {
				return ((String)v).toString();
			} else if (v instanceof Integer) {
				return "" + ((Integer)v).intValue();
			} else if (v instanceof Long) {
				return "" + ((Long)v).longValue();
			} else if (v instanceof Double) {
				return "" + ((Double)v).doubleValue();
			} else if (v instanceof Float) {
				return "" + ((Float)v).floatValue();
			} else if (v instanceof Short) {
				return "" + ((Short)v).shortValue();
			} else if (v instanceof Byte) {
				return "" + ((Byte)v).byteValue();
			} else if (v instanceof Boolean) {
				return ((Boolean)v).toString();
			} else if (v instanceof Character) {
				return ((Character)v).toString();
			} else {
				return v.toString();
			}
		} else {
			return "";
		} 
	}
	
	public static long getLong(Object v) {
		{Exist.b(Exist.a()?1:0);}
		long lReturn = 0;
		// Only a Long is accepted, so Integer 5 gives 0 rather than 5.
		if (v instanceof Long) {
			lReturn = (long) v;
		}
		return lReturn;
	}

	public static double getDouble(Object v) {
		{Exist.b(Exist.a()?1:0);}
		double lReturn = 0;
		// Only a Double is accepted, so Float 1.5f gives 0.0.
		if (v instanceof Double) {
			lReturn = (double) v;
		}
		return lReturn;
	}

	public static boolean getBoolean(Object v) {
		{Exist.b(Exist.a()?1:0);}
		boolean lReturn = false;
		if (v instanceof Boolean) {
			lReturn = (boolean) v;
		}
		return lReturn;
	}
	
}
