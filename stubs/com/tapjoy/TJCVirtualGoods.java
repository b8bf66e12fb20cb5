// Stand-in for the com.tapjoy SDK: holds the listener type for the SDK's screens taking and
// giving back focus.
package com.tapjoy;

public class TJCVirtualGoods {
	public interface FocusListener {
		void onFocusLost();

		void onFocusGain();
	}
}
