/*
 * Starts screens and outside apps from the game. Each public method takes the activity from
 * BasicGame, or an Activity passed in directly, builds an Intent and starts it. Store and share
 * links are built from a package name, which is either the running app's own or one passed in.
 * goToHonor must put the item list into HonorListAdapt's static field before HonorActivity starts,
 * because that activity's adapter reads the list from there.
 */
package talroVel.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import talroVel.basic.BasicGame;
import talroVel.module.honor.ElfHonorAdapt;
import talroVel.module.honor.HonorActivity;
import talroVel.module.honor.HonorListAdapt;
import talroVel.module.more.MoreActivity;

public class Redirect
{
	/**
	 * Uses an explicit Intent for the class, and the calling screen stays on the back stack.
	 */
	private static void goToActivity(Context context,
			Class<? extends Activity> cla)
	{
		Intent intent = new Intent(context, cla);
		context.startActivity(intent);
	}

	/**
	 * Starts the new activity first and then finishes the current one, so Back does not return to
	 * it.
	 */
	protected static void replaceActivity(Activity activity,
			Class<? extends Activity> cla)
	{
		goToActivity(activity, cla);
		activity.finish();
	}

	/**
	 * Attaches one listener to each view id, walking the array from the end. An id that is not in
	 * the current layout gives a null view, and the next line then throws NullPointerException.
	 */
	protected static void setOnClickListeners(Activity activity,
			View.OnClickListener onClickListener, int[] resid)
	{
		View view;
		for (int i = resid.length - 1; i >= 0; i--)
		{
			view = activity.findViewById(resid[i]);
			view.setOnClickListener(onClickListener);
		}
	}

	/**
	 * Works like setOnClickListeners but takes the ids as varargs, e.g. setOnClickListener(a, l,
	 * id1, id2).
	 */
	protected static void setOnClickListener(Activity activity,
			View.OnClickListener onClickListener, int... resid)
	{
		View view;
		for (int i = resid.length - 1; i >= 0; i--)
		{
			view = activity.findViewById(resid[i]);
			view.setOnClickListener(onClickListener);
		}
	}

	public static void goToRate(BasicGame basicGame)
	{
		Uri dataUri = Uri.parse("market://details?id="
				+ basicGame.getGameActivity().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);
		basicGame.getGameActivity().startActivity(intent);
	}

	public static void goToRate(BasicGame basicGame, String packageName)
	{
		Uri dataUri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);
		basicGame.getGameActivity().startActivity(intent);
	}

	/**
	 * Sends a plain-text share with the app's store link through a chooser. The chooser title is
	 * the first five characters of "Share", which is the whole word.
	 */
	public static void goToShare(BasicGame basicGame)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
		intent.putExtra(Intent.EXTRA_TEXT,
				"Have a try! https://market.android.com/details?id="
						+ basicGame.getGameActivity().getPackageName()
						+ "&feature=search_result");
		basicGame.getGameActivity().startActivity(
				Intent.createChooser(intent,
						new String("Share").subSequence(0, 5)));
	}

	public static void goToShare(BasicGame basicGame, String packName)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
		intent.putExtra(Intent.EXTRA_TEXT,
				"Have a try! https://market.android.com/details?id="
				+ packName
				+ "&feature=search_result");
		basicGame.getGameActivity().startActivity(
				Intent.createChooser(intent,
						new String("Share").subSequence(0, 5)));
	}

	public static void goToMarket(BasicGame basicGame, String packageName)
	{
		Uri dataUri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);
		basicGame.getGameActivity().startActivity(intent);
	}

	public static void goToMarket(Activity activity, String packageName)
	{
		Uri dataUri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);
		activity.startActivity(intent);
	}

	public static void goToMore(BasicGame basicGame)
	{
		goToActivity(basicGame.getGameActivity(), MoreActivity.class);
	}

	/**
	 * The list is stored before startActivity so it is already in place when HonorActivity builds
	 * its adapter.
	 */
	public static void goToHonor(BasicGame basicGame, ElfHonorAdapt elfHonorAdapt)
	{
		Activity activity = basicGame.getGameActivity();
		Intent intent = new Intent(activity, HonorActivity.class);
		HonorListAdapt.setElfHonorAdapt(elfHonorAdapt);
		activity.startActivity(intent);
	}

	/**
	 * Public overload for callers that only hold a BasicGame.
	 */
	public static void goToActivity(BasicGame basicGame, Class<? extends Activity> cla)
	{
		goToActivity(basicGame.getGameActivity(), cla);
	}

}
