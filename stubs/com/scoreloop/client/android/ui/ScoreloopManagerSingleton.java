// Stand-in for the com.scoreloop.client.android.ui leaderboard SDK: keeps the last score and mode
// submitted (lastScore, lastMode) instead of sending them anywhere.
package com.scoreloop.client.android.ui;

import android.content.Context;

public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton manager;

	public Double lastScore;
	public Integer lastMode;

	public static void setICON_RESID(int iconResid) {
	}

	public static void init(Context context) {
		manager = new ScoreloopManagerSingleton();
	}

	public static void destroy() {
		manager = null;
	}

	public static ScoreloopManagerSingleton get() {
		return manager;
	}

	public void onGamePlayEnded(Double score, Integer mode) {
		lastScore = score;
		lastMode = mode;
	}
}
