// Stand-in for the com.tapjoy SDK: receives the points total that getTapPoints asks for.
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
