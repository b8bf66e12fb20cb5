/*
 * Shows a rating prompt with two buttons and slides it in and out by moving the shared frame's
 * logic centre. While no button has been clicked, calc advances the inward counter each tick;
 * after either click it advances the outward counter instead, and when that counter is dead the
 * pane marks itself invalid. The "now" button also records the choice in the activity's game data,
 * redirects to rating and quits the activity. destroy hides the three child sprites and puts the
 * frame centre back.
 */
package com.cylavo.ironRusher;

import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;
import talroVel.extend.BitmapSprite;
import talroVel.extend.ElfOnClickListener;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;
import talroVel.module.Redirect;

public class RatePane extends Sprite{

	private Game mGame;

	private final Sprite mBackground;
	private final ImageView mNow;
	private final ImageView mLater;

	private final float offsetY = 460;
	/**
	 * Set by either button and never cleared, so the pane slides in only once.
	 */
	private boolean mIsClicked;


	/**
	 * Moves the logic centre from (400,240) to (400,700), where the background is centred, which
	 * brings the pane into view.
	 */
	private ElfOrderedCounters mCoordinateCounterIn = new ElfOrderedCounters(new ICounter[]{
			new ElfCounter(new PointF(400, 240),new PointF(400, 700),3000, -1, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous),
	});
	/**
	 * Runs the inward path in reverse.
	 */
	private ElfOrderedCounters mCoordinateCounterOut = new ElfOrderedCounters(new ICounter[]{
			new ElfCounter(new PointF(400, 700),new PointF(400, 240),3000,3000, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous),
	});

	public RatePane(Game game, Frame frame, IOrdinal ordinal) {
		super(game, frame, ordinal);
		mGame = game;

		mBackground = new BitmapSprite(mGame, mFrame, ElfType.BACKGROUND, 0, 0, R.drawable.zjm_back);
		mBackground.setCentre(400, 700);
		mFrame.add(mBackground);

		mNow = new ImageView(mGame, mFrame, ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, R.drawable.zjm_go, R.drawable.zjm_go_cliked);
		mNow.setCentre(280, 620);
		mNow.setElfOnClickListener(new ElfOnClickListener() {
			@Override
			public void onClick(int id) {
				// Set before quitting so that, if ticks still arrive, calc switches to the outward
				// slide.
				mIsClicked = true;
				mGame.mActivity.gameData.ratePane = 1;
				Redirect.goToRate(mGame);
				mGame.mActivity.doOnQuit();
			}
		});
		mFrame.add(mNow);

		mLater = new ImageView(mGame, mFrame, ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, R.drawable.zjm_convert, R.drawable.zjm_convert_cliked);
		mLater.setCentre(520, 620);
		mLater.setElfOnClickListener(new ElfOnClickListener() {
			@Override
			public void onClick(int id) {
				mIsClicked = true;
			}
		});
		mFrame.add(mLater);
	}

	@Override
	public void calc(float pMsElapsed) {
		super.calc(pMsElapsed);
		// Only one counter is advanced per tick, so the outward slide starts from its own start
		// point and not from wherever the inward one stopped.
		if(mIsClicked){
			mCoordinateCounterOut.count(pMsElapsed);
			mFrame.setLogicCentre(mCoordinateCounterOut.getX(), mCoordinateCounterOut.getY());
			if(mCoordinateCounterOut.isDead()){
				setValid(false);
			}
		}else {
			mCoordinateCounterIn.count(pMsElapsed);
			mFrame.setLogicCentre(mCoordinateCounterIn.getX(), mCoordinateCounterIn.getY());
		}
	}

	@Override
	public void destroy() {
		mBackground.setValid(false);
		mNow.setValid(false);
		mLater.setValid(false);
		// Restores the centre to the point both slides treat as the resting view.
		mFrame.setLogicCentre(400, 240);
	}

}
