// Stand-in for the net.youmi.android ad SDK: a banner view that shows a plain "Ad" box and loads
// nothing.
package net.youmi.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setWidth((int) (320 * density));
		setHeight((int) (50 * density));
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText("Ad");
	}

	public void refreshAd() {
	}
}
