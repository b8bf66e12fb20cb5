// Stand-in for the com.tapjoy SDK: the connection that reports the player's points total and opens
// the offer wall. The total starts at 0 and the offer wall pays nothing; only a test sets the total
// (the package-private field tapPoints).
package com.tapjoy;

import android.content.Context;
import android.content.Intent;

public class TapjoyConnect {
	static int tapPoints = 0;

	private static TapjoyConnect instance;

	private Context mContext;

	private TapjoyConnect(Context context) {
		mContext = context;
	}

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		instance = new TapjoyConnect(context);
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/**
	 * Answers at once with the current total, in the currency "points".
	 */
	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints("points", tapPoints);
	}

	public void setUserDefinedColor(int color) {
	}

	public void checkForVirtualGoods(Context context) {
	}

	public void setFocusListener(TJCVirtualGoods.FocusListener focusListener) {
	}

	/**
	 * Opens the offer wall over the game; it offers nothing, and Back returns to the game.
	 */
	public void showOffers() {
		Intent intent = new Intent(mContext, TapjoyOffersActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
