// Stand-in for the com.scoreloop.client.android.ui leaderboard SDK: the leaderboard screen, started
// with the int extra "mode"; it only names that mode.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LeaderboardsScreenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Leaderboard " + getIntent().getIntExtra("mode", 0));
		setContentView(text);
	}
}
