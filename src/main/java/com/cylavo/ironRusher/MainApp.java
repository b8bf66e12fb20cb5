package com.cylavo.ironRusher;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Sets the Scoreloop icon before init and destroys the Scoreloop singleton when the application
 * terminates.
 */
public class MainApp extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();

		// set a custom icon resource
		ScoreloopManagerSingleton.setICON_RESID(R.drawable.icon);
		ScoreloopManagerSingleton.init(this);
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
		ScoreloopManagerSingleton.destroy();
	}
}
