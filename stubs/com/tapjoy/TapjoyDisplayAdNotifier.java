// Stand-in for the com.tapjoy SDK: receives a display ad view; the stand-in never sends one.
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(View adView);

	void getDisplayAdResponseFailed(String error);
}
