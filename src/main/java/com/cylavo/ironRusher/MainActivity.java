/*
 * Hosts the game: bindGame creates the Cover game, loads GameData and registers sounds, while
 * onCreate builds a single banner ad view with its slide animations and starts Tapjoy. The four
 * setAd methods all post their work to the UI thread and share mAdView and its two animations, so
 * any one of them can interrupt another. onResume asks Tapjoy for the point total, its callback
 * credits new points into gameData, and doOnQuit writes gameData back.
 */
package com.cylavo.ironRusher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.cylavo.rotboy.interfaces.Cover;
import com.cylavo.rotboy.interfaces.LoadingInterface;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.tapjoy.TJCVirtualGoods;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.DataStore;
import talroVel.basic.Screen;
import talroVel.extend.count.ElfCounter;
import talroVel.module.promote.AppInfoManager;
import talroVel.module.shortcut.ShortCut;
import talroVel.module.statistics.ElfCheckIn;
import talroVel.opengl.TextureRegionManager;

import java.util.Locale;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class MainActivity extends BasicGameActivity implements TapjoyNotifier,
		TapjoyFeaturedAppNotifier, TapjoyDisplayAdNotifier {
	static {
		// Runs once when the class loads, before any instance or onCreate exists.
		AdManager.init("YOUMI_APP_ID", "YOUMI_APP_SECRET", 30, false);
	}
	public GameData gameData;

	@Override
	protected void bindGame() {
		// mGame is assigned before load and initSound, and later methods (goToScoreloop, onResume)
		// use it.
		mGame = new Cover(this);
		load();
		initSound();
	}

	@Override
	protected void setT() {
		TextureRegionManager.setT(new T());
	}

	private void initSound() {
		AppInfoManager.init(this);
		// Registers 22 raw sound resources with the sound manager in a single call.
		getSoundManage().loadSound(R.raw.jump, R.raw.land1, R.raw.roll,
				R.raw.run1, R.raw.run2, R.raw.secondjump, R.raw.eatcoin,
				R.raw.groundobjectup, R.raw.obstaclebroken1,
				R.raw.obstaclebroken2, R.raw.rush1, R.raw.rush2,
				R.raw.downdead, R.raw.fightingvoice, R.raw.itembuff,
				R.raw.deadvoice1, R.raw.brokenrecord, R.raw.turbo,
				R.raw.jumphigher, R.raw.startflymode, R.raw.speedup,
				R.raw.click_button);
	}

	@Override
	public void load() {
		// gameData must be set before setAdRight, setAdCentreUp or getUpdatePoints run, because
		// each reads gameData.gameInfo.
		gameData = DataStore.loadOrConstruct(this, GameData.class);
	}

	@Override
	public void doOnQuit() {
		// Tapjoy credits added by getUpdatePoints reach storage only through this call.
		DataStore.store(this, gameData);
	}
	
	private View mAdView;
	private RelativeLayout.LayoutParams mAdLayoutCentre;
	private RelativeLayout.LayoutParams mAdLayoutRight;
	private Animation mAnimationUp;
	private Animation mAnimationDown;
	/**
	 * Vertical slide distance for both ad animations, set in onCreate from screen density.
	 */
	private int mADHeight;
	public int rateTemp = 0;
	private boolean mIsInChina = false;
	
	/**
	 * Does nothing when mGame is null; otherwise the game's update handler receives the job along
	 * with 500, and the job re-posts to the UI thread so the activity starts on the main thread,
	 * with level sent as the "mode" extra.
	 */
	public synchronized void goToScoreloop(final int level) {
		if (mGame != null) {
			mGame.checkInUpdateHandler(new Runnable() {
				@Override
				public void run() {
					MainActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Intent intent = new Intent(MainActivity.this,
									LeaderboardsScreenActivity.class);
							intent.putExtra("mode", level);
							startActivity(intent);
						}
					});
				}
			}, 500);
		}
	}
					
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both layouts pin the banner to the bottom edge; one centres it horizontally and the
		// other aligns it to the right.
		mAdLayoutCentre = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mAdLayoutCentre.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mAdLayoutCentre.addRule(RelativeLayout.CENTER_HORIZONTAL);

		mAdLayoutRight = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mAdLayoutRight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mAdLayoutRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		
		String str = Locale.getDefault().getCountry();
		if (str != null && str.equals("CN")) {
			mIsInChina = false;
		} else {
			mIsInChina = false;
		}

		// Later casts of mAdView in setAdRight and setAdCentreUp test the same flag, so the flag
		// must not change after this view is created.
		if (mIsInChina) {
			mAdView = new net.youmi.android.AdView(this);
			mAdView.setLayoutParams(mAdLayoutRight);
			((net.youmi.android.AdView) mAdView).setGravity(Gravity.CENTER);
			// The banner starts INVISIBLE and is shown only when one of the setAd methods runs.
			mAdView.setVisibility(View.INVISIBLE);
			getRootLayout().addView(mAdView);
		} else {
			mAdView = new com.google.ads.AdView(this, AdSize.BANNER,
					"ADMOB_PUBLISHER_ID");
			mAdView.setLayoutParams(mAdLayoutRight);
			((com.google.ads.AdView) mAdView).setGravity(Gravity.CENTER);
			mAdView.setVisibility(View.INVISIBLE);
			
			getRootLayout().addView(mAdView);
		}
		
		
		
		// Example: a density of 320 gives 80, so the banner slides 80 pixels; 160 gives 54.
		if (Screen.physicDensity() >= 240) {
			mADHeight = 80;
		} else {
			mADHeight = 54;
		}
		// Starts mADHeight below the final position and ends at 0, so the banner rises into place
		// over 2000 ms.
		mAnimationUp = new TranslateAnimation(0, 0, mADHeight, 0);
		mAnimationUp.setInterpolator(ElfCounter.Inter.Viscous);
		mAnimationUp.setDuration(2000);

		
		
		
		// Mirror of the rise: moves from 0 down by mADHeight.
		mAnimationDown = new TranslateAnimation(0, 0, 0, mADHeight);
		mAnimationDown.setInterpolator(ElfCounter.Inter.Viscous);
		mAnimationDown.setDuration(2000);
		
		AppInfoManager.init(MainActivity.this);
		
		
		
		
		
		tapjoyInit();

		ShortCut.addShortcut(this, R.drawable.icon);
		// The install report blocks on the network, so it is sent off the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ElfCheckIn.systemInfoCheckIn(MainActivity.this, false);
			}
		}).start();
	}
	
	public void setAdRight() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The banner is shown only while gameInfo slot 55 is 0; otherwise the call does
				// nothing.
				if (gameData.gameInfo.get(55) == 0 && mAdView != null) {
					mAdView.setClickable(true);
					mAdView.setVisibility(View.VISIBLE);
					if (mIsInChina) {
						((net.youmi.android.AdView) mAdView).refreshAd();
					} else {
						((com.google.ads.AdView) mAdView).loadAd(new AdRequest());
					}
					mAdView.setLayoutParams(mAdLayoutRight);
					// Cancelling and resetting first lets a repeated call restart the rise from
					// the beginning instead of resuming part-way.
					mAnimationUp.cancel();
					mAnimationUp.reset();
					mAdView.startAnimation(mAnimationUp);
				}
			}
		});
	}
	public void setAdCentreUp() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if ((gameData.gameInfo.get(55) == 0) && (mAdView != null)) {
					mAdView.setClickable(true);
					mAdView.setVisibility(View.VISIBLE);
					if (mIsInChina) {
						((net.youmi.android.AdView) mAdView).refreshAd();
					} else {
						((com.google.ads.AdView) mAdView).loadAd(new AdRequest());
					}
					// Same as setAdRight except that it uses the bottom-centre layout.
					mAdView.setLayoutParams(mAdLayoutCentre);
					mAnimationUp.cancel();
					mAnimationUp.reset();

					mAdView.startAnimation(mAnimationUp);
				}
			}
		});
	}
	public void setAdCentreDown() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
					// Unlike the two show methods, hiding does not check slot 55, so it works
					// whatever that slot holds.
					if (mAdView != null) {
					mAdView.setLayoutParams(mAdLayoutCentre);
					mAnimationDown.cancel();
					mAnimationDown.reset();
					// Fill-after holds the banner at its lowered position until the listener
					// clears the animation at the end.
					mAnimationDown.setFillEnabled(true);
					mAnimationDown.setFillAfter(true);
					// Each call installs a new listener, which replaces the previous one on the
					// shared mAnimationDown.
					mAnimationDown.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							mAdView.clearAnimation();
							mAdView.setClickable(false);
							mAdView.setLongClickable(false);
							// GONE drops the banner from layout; setAdInvisible uses INVISIBLE,
							// which keeps its space.
							mAdView.setVisibility(View.GONE);
						}
					});

					mAdView.startAnimation(mAnimationDown);
				}
			}
		});
	}

	/**
	 * Hides at once with no animation and leaves layout params unchanged.
	 */
	public void setAdInvisible() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mAdView != null) {
					mAdView.setClickable(false);
					mAdView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	
	
	@Override
	public void onResume() {
		// The result comes back asynchronously through getUpdatePoints or getUpdatePointsFailed on
		// this activity.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
		// Routes the game to a fresh LoadingInterface on every resume, including the first.
		mGame.goToGame(new LoadingInterface(this));
		super.onResume();
	}

	private final void tapjoyInit() {

		TapjoyLog.enableLogging(true);
		
		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(),
				"TAPJOY_APP_ID",
				"TAPJOY_SECRET_KEY");
		TapjoyConnect.getTapjoyConnectInstance().setUserDefinedColor(0x5599);
		
		TapjoyConnect.getTapjoyConnectInstance().checkForVirtualGoods(null);
		TapjoyConnect.getTapjoyConnectInstance().setFocusListener(
				new ExtendedFocusListener());
	}

	
	/**
	 * Only logs focus changes under the "EASYAPP" tag.
	 */
	public class ExtendedFocusListener implements
			TJCVirtualGoods.FocusListener {
		@Override
		public void onFocusLost() {
			Log.i("EASYAPP", "onFocusLost");
		}

		@Override
		public void onFocusGain() {
			Log.i("EASYAPP", "onFocusGain");
		}
	}
	
	public void goToTapjoy() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TapjoyConnect.getTapjoyConnectInstance().showOffers(); 
			}
		});
	}   
	
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// Slot 56 holds the highest total already credited, and slot 51 grows by the difference.
		// Example: slot 56 = 100 and pointTotal = 130 give more = 30, slot 51 rises by 30 and slot
		// 56 becomes 130. An equal or lower total changes nothing.
		if(gameData.gameInfo.get(56)<pointTotal){
			int more = pointTotal - gameData.gameInfo.get(56);
			gameData.gameInfo.set(51, gameData.gameInfo.get(51)+more);
			gameData.gameInfo.set(56, pointTotal);
		}
		
	 Log.e("tapjoy coin:","" + pointTotal);
	  }

	  @Override
	  public void getUpdatePointsFailed(String error) {
	   Log.e("tapjoy ","" + error);
	  }
	  @Override
	  public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject) {
	  }

	  @Override
	  public void getFeaturedAppResponseFailed(String error) {
	   Log.e("tapjoy Featured",""+error);
	  }
	  
		@Override
		public void getDisplayAdResponse(View adView) {
			
		}
		
		@Override
		public void getDisplayAdResponseFailed(String error) {
			Log.e("tapjoy DisplayAdResponse",""+error);
			
		}
}
