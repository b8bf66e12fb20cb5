/*
 * Shows a promotion panel for the first app entry from AppInfoManager and dismisses it when either
 * button is pressed. The entry is checked on the calling thread. The panel is then built on the UI
 * thread: it is inflated into the activity's root layout, animated in, and wired so that both
 * buttons play the out animation, remove the panel and then call IOnViewGone. The default
 * animations are built once and shared.
 */
package talroVel.module.promote;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrodor.R;

import talroVel.basic.BasicGameActivity;
import talroVel.module.Redirect;

import java.util.ArrayList;

public class PromoteModule {
	/**
	 * Called after the panel has been hidden and removed, either once its out animation has ended
	 * or straight away when there is no out animation.
	 */
	public interface IOnViewGone {
		public void onViewGone();
	}

	/**
	 * These are shared across calls, so each use resets them first; both last 500 ms and scale
	 * around a point 30% across and at the bottom edge of the panel.
	 */
	private static final AnimationSet mDefaultIn, mDefaultOut;

	static {
		mDefaultIn = new AnimationSet(true);
		Animation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(500);
		Animation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 1);
		scale.setDuration(500);
		mDefaultIn.addAnimation(alpha);
		mDefaultIn.addAnimation(scale);

		mDefaultOut = new AnimationSet(true);
		alpha = new AlphaAnimation(1, 0);
		alpha.setDuration(500);
		scale = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 1);
		scale.setDuration(500);
		mDefaultOut.addAnimation(alpha);
		mDefaultOut.addAnimation(scale);
	}

	public static boolean addPromoteView(final BasicGameActivity activity, IOnViewGone onViewGone) {
		return addPromoteView(activity, mDefaultIn, mDefaultOut, onViewGone);
	}

	public static boolean addPromoteView(final BasicGameActivity activity, final Animation in, final Animation out, final IOnViewGone onViewGone) {
		// Only the first entry of the list is used; a null or empty list yields false and nothing
		// is shown.
		ArrayList<AppInfo> appInfos = AppInfoManager.getSingleton(activity).getConstrictedAppInfos();
		if (appInfos == null || appInfos.isEmpty()) return false;
		final AppInfo appInfo = appInfos.get(0);
		// A non-null entry is shown only if its id is set, is not the text "null", and the entry
		// has a name and a description; otherwise false is returned and the UI is left untouched.
		if (appInfo == null || (appInfo.getId() != null && !appInfo.getId().equals("null") && appInfo.getName() != null && appInfo.getDescription() != null)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Resetting lets a shared animation that has already run, such as a default
					// one, start again from its first frame.
					if (in != null) in.reset();
					if (out != null) out.reset();
					final ViewGroup viewRoot = activity.getRootLayout();
					final View totalView = activity.getLayoutInflater().inflate(R.layout.promote, viewRoot, false);
					viewRoot.addView(totalView);
					final View promoteView = totalView.findViewById(R.id.p_pane);

					if (in != null) promoteView.startAnimation(in);

					promoteView.findViewById(R.id.p_cancel).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (out != null) {
								// The listener replaces any listener set earlier on the same
								// animation, so removal and the callback wait until this out
								// animation ends.
								out.setAnimationListener(new AnimationListener() {
									@Override
									public void onAnimationStart(Animation animation) {

									}

									@Override
									public void onAnimationRepeat(Animation animation) {

									}

									@Override
									public void onAnimationEnd(Animation animation) {
										promoteView.clearAnimation();
										promoteView.setVisibility(View.GONE);
										viewRoot.removeView(promoteView);
										if (onViewGone != null) onViewGone.onViewGone();
									}
								});
								promoteView.startAnimation(out);
							} else {
								promoteView.setVisibility(View.GONE);
								viewRoot.removeView(promoteView);
								if (onViewGone != null) onViewGone.onViewGone();
							}
						}
					});
					promoteView.findViewById(R.id.p_download).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The stored id goes to Redirect.goToMarket before the panel is
							// dismissed the same way as with the cancel button.
							Redirect.goToMarket(activity, appInfo.getId());
							if (out != null) {
								out.setAnimationListener(new AnimationListener() {
									@Override
									public void onAnimationStart(Animation animation) {

									}

									@Override
									public void onAnimationRepeat(Animation animation) {

									}

									@Override
									public void onAnimationEnd(Animation animation) {
										promoteView.clearAnimation();
										promoteView.setVisibility(View.GONE);
										viewRoot.removeView(promoteView);
										if (onViewGone != null) onViewGone.onViewGone();
									}
								});
								promoteView.startAnimation(out);
							} else {
								promoteView.setVisibility(View.GONE);
								viewRoot.removeView(promoteView);
								if (onViewGone != null) onViewGone.onViewGone();
							}
						}
					});

					((ImageView) promoteView.findViewById(R.id.p_icon)).setImageBitmap(appInfo.getIcon());
					((TextView) promoteView.findViewById(R.id.p_title)).setText(appInfo.getName());
					((TextView) promoteView.findViewById(R.id.p_desc)).setText(appInfo.getDescription());
				}
			});
			// True means only that the work was posted; when called off the UI thread, the panel
			// may not exist yet.
			return true;
		} else {
			return false;
		}
	}
}
