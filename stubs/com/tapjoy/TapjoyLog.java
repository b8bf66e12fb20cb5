// Stand-in for the com.tapjoy SDK: its log switch; the stand-in logs nothing.
package com.tapjoy;

public class TapjoyLog {
	public static void enableLogging(boolean enable) {
	}
}
