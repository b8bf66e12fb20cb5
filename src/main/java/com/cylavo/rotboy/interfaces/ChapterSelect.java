/*
 * Runs the chapter-select menu: a horizontal carousel of five chapter cards, plus a help panel and
 * a per-chapter rank panel that slide in over it. ChapterButton holds the carousel state. Taps on
 * the side areas change selectNum, calc slides level1X until the selected card sits at middleX,
 * and draw scales and fades each card by its distance from that centre. Touch handlers copy the
 * touch point and queue the work through checkInUpdateHandler, so state changes run on the game's
 * update handler. Releasing on an unlocked centre card either starts a Game, opens HelpFrame, or
 * opens RankFrame. The back key slides open panels out through setDisMode.
 */
package com.cylavo.rotboy.interfaces;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.norrodor.R;
import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.ImageView;
import com.cylavo.ironRusher.MainActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.Screen;
import talroVel.basic.Sprite;
import talroVel.extend.BitmapBackground;
import talroVel.extend.count.ElfCounter;
import talroVel.opengl.draw.DrawHelper;
import talroVel.opengl.draw.Numbers;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen that binds one full-size ChapterFrame; the panel fields below are the only outer state
 * the back key reads.
 */
public class ChapterSelect extends BasicGame {
	private MainActivity mActivity;
	
	public ChapterSelect(MainActivity activity) {
		super(activity);
		mActivity = activity;
		add(new ChapterFrame(this));
	}		
	
	@Override
	protected void onBindGame(){
		// Ad placement and the menu track are set before super.onBindGame() runs.
		mActivity.setAdRight();
		if(getSoundManage().getBackgroundMusicPath()!="music/begin1.ogg")
			getSoundManage().playMusic("music/begin1.ogg");
		super.onBindGame();
	}
	
	/**
	 * Assigned only when a release on card 0 opens help; HelpButton's play handler also reaches
	 * the panel through this field.
	 */
	public HelpFrame mHelpFrame;
	public RankFrame mRankFrame;
	@Override
	public synchronized void onBackKeyDown() {
		// Neither field is set back to null in this class, so a panel counts only while valid:
		// a valid one is slid out, a closed help panel leaves the back key to the rank panel,
		// and with no panel open the back key falls through to super.
		if(mHelpFrame==null && mRankFrame==null)
			super.onBackKeyDown();
		else if(mHelpFrame!=null&&mHelpFrame.isValid()){
			// On screens 480 or fewer physical pixels tall this puts the ad back up, undoing the
			// setAdCentreDown the panel's constructor made.
			mHelpFrame.setDisMode();
			if(Screen.physicHeight()<=480)
				mActivity.setAdCentreUp();
		}else if(mRankFrame!=null){
			if(mRankFrame.isValid()){
				mRankFrame.setDisMode();
				if(Screen.physicHeight()<=480)
					mActivity.setAdCentreUp();
			}
			else
				super.onBackKeyDown();
		}else
			super.onBackKeyDown();
	}


	/**
	 * Covers the whole C.GAME_WH area and holds a single ChapterButton, which does all of the
	 * carousel's drawing and touch work.
	 */
	class ChapterFrame extends Frame{
		public ChapterFrame(ChapterSelect game) {
			super(game, ElfType.MEDIUM_SHOT, 0, 0, C.GAME_WH.x, C.GAME_WH.y);
			add(new ChapterButton(game,this));
		}
		@Override
		protected void frameCalc(float pMsElapsed) {
			super.frameCalc(pMsElapsed);
		}
	}
	
	/**
	 * Card i is centred at level1X + i*disPer, so level1X is the x of card 0 and selectNum (0..4)
	 * picks which card calc brings to middleX. The rects are hit areas tested against the event's
	 * x and y.
	 */
	class ChapterButton extends Sprite implements IOnTouch{
		private ChapterSelect mGame;
		private int selectNum = 0;
		private RectF leftCard = new RectF(28,92,252,428);
		private RectF centreCard = new RectF(288,92,512,428);
		/**
		 * Lies inside centreCard as its top 68 units (y 92..160), so a tap there passes both
		 * contains tests; the handlers test centreCard first, then checkRank.
		 */
		private RectF checkRank = new RectF(288,92,512,160);
		private RectF rightCard = new RectF(548,92,772,428);
		/**
		 * Cards inside (leftX, rightX) are scaled and faded by distance from middleX; outside that
		 * range they stay at half size and half alpha.
		 */
		private int leftX = 170;
		private int middleX = 400;
		private int rightX = 630;
		private int level1X = 400;
		private boolean pressCheckRank = false;
		/**
		 * moveSpeed is in units per second of pMsElapsed. disPer is the card spacing. Example:
		 * selectNum 2 gives a rest position of level1X = 400 - 2*230 = -60.
		 */
		private float moveSpeed = 500;
		/**
		 * 0 means idle, 1 means level1X is rising, -1 means it is falling; centre presses and
		 * releases are ignored unless this is 0.
		 */
		private int direction = 0;
		private float disPer = 230;
		public ChapterButton(ChapterSelect game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			mGame = game;
			mGame.checkInOnTouch(this, ElfType.AREA);
		}
		
		@Override
		public void calc(float pMsElapsed) {
			// When idle, the selected card's side of middleX picks the direction. A step then
			// moves level1X by moveSpeed*ms/1000, truncated to int by the compound assignment.
			// Once the card reaches or passes middleX, level1X snaps to the exact rest value.
			// Example: going from 0 to 1 from level1X 400, card 1 is at 630, so direction is -1,
			// and at 16 ms per frame each frame moves 8 units until level1X snaps to 170.
			if(level1X + selectNum*disPer < middleX && direction == 0)
				direction = 1;
			else if(level1X + selectNum*disPer > middleX && direction == 0)
				direction = -1;
			if(level1X + selectNum*disPer < middleX && direction == 1)
				level1X+=moveSpeed * pMsElapsed/1000.0f;
			else if(level1X + selectNum*disPer >= middleX && direction == 1){
				direction = 0;
				level1X = (int) (middleX - selectNum*disPer);
			}
			if(level1X + selectNum*disPer > middleX && direction == -1)
				level1X-=moveSpeed * pMsElapsed/1000.0f;
			else if(level1X + selectNum*disPer <= middleX && direction == -1){
				direction = 0;
				level1X = (int) (middleX - selectNum*disPer);
			}
			super.calc(pMsElapsed);
		}
		/**
		 * The card index recorded on a valid centre press, or -1. draw shows pressed artwork only
		 * while it equals selectNum, and ACTION_UP launches only in that case.
		 */
		int pressNum = -1;
		@Override
		public void draw(GL10 gl) {
			drawBitmapOnCentre(gl, 168, C.GAME_WH.x/2, C.GAME_WH.y/2);
			gl.glPushMatrix();
			if(level1X>leftX&&level1X<rightX){
				// level1X and middleX are ints, so the float cast keeps the division from
				// truncating. percent is 1 at middleX and 0 at 230 away. Example: level1X 285
				// gives percent 0.5, so scale and alpha become 0.75.
				float percent = (float) 1.0 - (float)Math.abs(level1X-middleX)/(middleX-leftX);
				gl.glTranslatef(level1X, 260, 0);
				// Alpha set here is not undone by glPopMatrix, so each card sets its own and the
				// end of draw resets it to opaque.
				gl.glColor4f(1, 1, 1, 0.5f+0.5f*percent);
				gl.glScalef(0.5f+0.5f*percent, 0.5f+0.5f*percent, 1);
				drawBitmapOnCentre(gl, 218);
				// Card 0 has no unlock test, so it never shows the locked artwork.
				if(selectNum==0&&pressNum==0){
					drawBitmapOnCentre(gl, 628);
					drawBitmapOnCentre(gl, 625, 0, 168);
				}else{
					drawBitmapOnCentre(gl, 615);
					drawBitmapOnCentre(gl, 613, 0, 168);
				}
				if(pressCheckRank&&selectNum==0)
					drawBitmapOnCentre(gl, 632, -4, -130);
				else
					drawBitmapOnCentre(gl, 619, -4, -130);
			}else{
				gl.glTranslatef(level1X, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f);
				gl.glScalef(0.5f, 0.5f, 1);
				drawBitmapOnCentre(gl, 218);
				drawBitmapOnCentre(gl, 615);
				drawBitmapOnCentre(gl, 613, 0, 168);
				drawBitmapOnCentre(gl, 619, -4, -130);
			}
			gl.glPopMatrix();
			
			
			
			gl.glPushMatrix();
			if((level1X+disPer<=leftX)||(level1X+disPer>=rightX)){
				gl.glTranslatef(level1X+disPer, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f);
				gl.glScalef(0.5f, 0.5f, 1);
				drawBitmapOnCentre(gl, 219);
				// Card 1 stays locked while C3BestDistance is under 500. The same test gates the
				// DOWN, UP and MOVE handlers, so a threshold change must be made in all four
				// places.
				if(mGame.mActivity.gameData.C3BestDistance<500){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 616, 0, 168);
					drawBitmapOnCentre(gl, 429, -4, -130);
				}else{
					drawBitmapOnCentre(gl, 615);
					drawBitmapOnCentre(gl, 616, 0, 168);
					drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}else{
				float percent = (float) 1.0 - Math.abs(level1X+disPer-middleX)/(middleX-leftX);
				gl.glTranslatef(level1X + disPer, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f+0.5f*percent);
				gl.glScalef(0.5f+0.5f*percent, 0.5f+0.5f*percent, 1);
				drawBitmapOnCentre(gl, 219);
				
				// Inside the range a locked card still draws the lock artwork, whatever the press
				// state.
				if(mGame.mActivity.gameData.C3BestDistance<500){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 616, 0, 168);
					drawBitmapOnCentre(gl, 429, -4, -130);
				}
				else{
					if(selectNum==1&&pressNum==1){
						drawBitmapOnCentre(gl, 628);
						drawBitmapOnCentre(gl, 624, 0, 168);
					}else{
						drawBitmapOnCentre(gl, 615);
						drawBitmapOnCentre(gl, 616, 0, 168);
					}
					if(pressCheckRank&&selectNum==1)
						drawBitmapOnCentre(gl, 632, -4, -130);
					else
						drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}
			gl.glPopMatrix();
			
			
			
			
			gl.glPushMatrix();
			if((level1X+disPer*2.0f<=leftX)||(level1X+disPer*2.0f>=rightX)){
				gl.glTranslatef(level1X+disPer*2.0f, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f);
				gl.glScalef(0.5f, 0.5f, 1);
				drawBitmapOnCentre(gl, 217);
				// Card 2 stays locked while C2BestDistance is under 1000; the touch handlers use
				// the same threshold.
				if(mGame.mActivity.gameData.C2BestDistance<1000){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 617, 0, 168);
					drawBitmapOnCentre(gl, 437, -4, -130);
				}else{
					drawBitmapOnCentre(gl, 615);
					drawBitmapOnCentre(gl, 617, 0, 168);
					drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}else{
				float percent = (float) 1.0 - Math.abs(level1X+disPer*2.0f-middleX)/(middleX-leftX);
				gl.glTranslatef(level1X + disPer*2.0f, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f+0.5f*percent);
				gl.glScalef(0.5f+0.5f*percent, 0.5f+0.5f*percent, 1);
				drawBitmapOnCentre(gl, 217);
				
				if(mGame.mActivity.gameData.C2BestDistance<1000){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 617, 0, 168);
					drawBitmapOnCentre(gl, 437, -4, -130);
				}
				else{
					if(selectNum==2&&pressNum==2){
						drawBitmapOnCentre(gl, 628);
						drawBitmapOnCentre(gl, 635, 0, 168);
					}else{
						drawBitmapOnCentre(gl, 615);
						drawBitmapOnCentre(gl, 617, 0, 168);
					}
					if(pressCheckRank&&selectNum==2)
						drawBitmapOnCentre(gl, 632, -4, -130);
					else
						drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}
			gl.glPopMatrix();
			
			
			
			
			gl.glPushMatrix();
			if((level1X+disPer*3.0f<=leftX)||(level1X+disPer*3.0f>=rightX)){
				gl.glTranslatef(level1X+disPer*3.0f, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f);
				gl.glScalef(0.5f, 0.5f, 1);
				drawBitmapOnCentre(gl, 239);
				// Card 3 stays locked while C1BestDistance is under 2000; the touch handlers use
				// the same threshold.
				if(mGame.mActivity.gameData.C1BestDistance<2000){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 237, 0, 168);
					drawBitmapOnCentre(gl, 236, -4, -130);
				}else{
					drawBitmapOnCentre(gl, 615);
					drawBitmapOnCentre(gl, 237, 0, 168);
					drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}else{
				float percent = (float) 1.0 - Math.abs(level1X+disPer*3.0f-middleX)/(middleX-leftX);
				gl.glTranslatef(level1X + disPer*3.0f, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f+0.5f*percent);
				gl.glScalef(0.5f+0.5f*percent, 0.5f+0.5f*percent, 1);
				drawBitmapOnCentre(gl, 239);
				
				if(mGame.mActivity.gameData.C1BestDistance<2000){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 237, 0, 168);
					drawBitmapOnCentre(gl, 236, -4, -130);
				}
				else{
					if(selectNum==3&&pressNum==3){
						drawBitmapOnCentre(gl, 628);
						drawBitmapOnCentre(gl, 238, 0, 168);
					}else{
						drawBitmapOnCentre(gl, 615);
						drawBitmapOnCentre(gl, 237, 0, 168);
					}
					if(pressCheckRank&&selectNum==3)
						drawBitmapOnCentre(gl, 632, -4, -130);
					else
						drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}
			gl.glPopMatrix();
			
			
			
			
			
			
			gl.glPushMatrix();
			if((level1X+disPer*4.0f<=leftX)||(level1X+disPer*4.0f>=rightX)){
				gl.glTranslatef(level1X+disPer*4.0f, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f);
				gl.glScalef(0.5f, 0.5f, 1);
				drawBitmapOnCentre(gl, 254);
				// Card 4 unlocks at gameInfo.get(12) of at least 100000. RankFrame ranks and
				// submits that same entry as level 3's score.
				if(mGame.mActivity.gameData.gameInfo.get(12)<100000){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 253, 0, 168);
					drawBitmapOnCentre(gl, 430, -4, -130);
				}else{
					drawBitmapOnCentre(gl, 615);
					drawBitmapOnCentre(gl, 253, 0, 168);
					drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}else{
				float percent = (float) 1.0 - Math.abs(level1X+disPer*4.0f-middleX)/(middleX-leftX);
				gl.glTranslatef(level1X + disPer*4.0f, 260, 0);
				gl.glColor4f(1, 1, 1, 0.5f+0.5f*percent);
				gl.glScalef(0.5f+0.5f*percent, 0.5f+0.5f*percent, 1);
				drawBitmapOnCentre(gl, 254);
				
				if(mGame.mActivity.gameData.gameInfo.get(12)<100000){
					drawBitmapOnCentre(gl, 634);
					drawBitmapOnCentre(gl, 253, 0, 168);
					drawBitmapOnCentre(gl, 430, -4, -130);
				}
				else{
					if(selectNum==4&&pressNum==4){
						drawBitmapOnCentre(gl, 628);
						drawBitmapOnCentre(gl, 258, 0, 168);
					}else{
						drawBitmapOnCentre(gl, 615);
						drawBitmapOnCentre(gl, 253, 0, 168);
					}
					if(pressCheckRank&&selectNum==4)
						drawBitmapOnCentre(gl, 632, -4, -130);
					else
						drawBitmapOnCentre(gl, 619, -4, -130);
				}
			}
			gl.glPopMatrix();
			
			
			// Restores full opacity after the per-card alpha changes, before the side bitmaps and
			// super.draw render.
			gl.glColor4f(1, 1, 1, 1);

			// The side bitmap at x=640 shows while selectNum < 4, and the one at x=160 while
			// selectNum > 0. They sit over the rightCard and leftCard tap areas.
			if(selectNum==0)
				drawBitmapOnCentre(gl, 434, 640, 260);
			else if(selectNum==1 || selectNum==2 || selectNum==3){
				drawBitmapOnCentre(gl, 434, 640, 260);
				drawBitmapOnCentre(gl, 436, 160, 260);
			}
			else if(selectNum==4)
				drawBitmapOnCentre(gl, 436, 160, 260);
			super.draw(gl);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only these copied coordinates reach the queued runnables; the event object itself is
			// never read after this method returns.
			final PointF checkPoint = new PointF(event.getX(), event.getY());
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mGame.checkInUpdateHandler(new Runnable() {
					
					@Override
					public void run() {
						// Side taps step selectNum with a clamp to 0..4. The click sound plays
						// even when the clamp stops the change, and a side tap can come mid-slide.
						if(leftCard.contains(checkPoint.x,checkPoint.y)){
							mGame.getSoundManage().playSound(R.raw.click_button);
							if(selectNum>0)
								selectNum--;
						}else if(centreCard.contains(checkPoint.x,checkPoint.y)){
							// A centre press registers only when the carousel is idle and the
							// selected card passes its unlock test. Otherwise DOWN leaves the
							// press fields as they were.
							if(direction==0&&((selectNum==1&&mGame.mActivity.gameData.C3BestDistance>=500)
								||(selectNum==2&&mGame.mActivity.gameData.C2BestDistance>=1000)
								||(selectNum==3&&mGame.mActivity.gameData.C1BestDistance>=2000)
								||(selectNum==4&&mGame.mActivity.gameData.gameInfo.get(12)>=100000)||selectNum==0)){
									if(checkRank.contains(checkPoint.x,checkPoint.y)){
										pressCheckRank = true;
										mGame.getSoundManage().playSound(R.raw.click_button);
										pressNum = selectNum;
									}else{
										mGame.getSoundManage().playSound(R.raw.click_button);
										pressNum = selectNum;
									}
							}
						}else if(rightCard.contains(checkPoint.x,checkPoint.y)){
							mGame.getSoundManage().playSound(R.raw.click_button);
							if(selectNum<4)
								selectNum++;
						}else{
							// A tap outside all three card areas cancels any pending press.
							pressNum=-1;
							pressCheckRank=false;
						}
					}
				});
				break;
			case MotionEvent.ACTION_UP:
				mGame.checkInUpdateHandler(new Runnable() {
					
					@Override
					public void run() {
						// While sliding, UP does nothing, so pressNum and pressCheckRank stay set
						// until a later UP, MOVE or outside tap clears them.
						if(direction==0){
							if(centreCard.contains(checkPoint.x,checkPoint.y)){
								// Checks that the press started on the card that is still
								// selected; a mismatch just clears the press state.
								if(pressNum==selectNum){
									if(((selectNum==1&&mGame.mActivity.gameData.C3BestDistance>=500)
										||(selectNum==2&&mGame.mActivity.gameData.C2BestDistance>=1000)
										||(selectNum==3&&mGame.mActivity.gameData.C1BestDistance>=2000)
										||(selectNum==4&&mGame.mActivity.gameData.gameInfo.get(12)>=100000)
										||(selectNum==0))){
										// Release in the rank strip opens RankFrame for the
										// selected card. Otherwise cards map to Game arguments 0→3
										// (after help), 1→2, 2→1, 3→4, 4→5.
										if(checkRank.contains(checkPoint.x,checkPoint.y)&&pressCheckRank){
											mRankFrame = new RankFrame(ChapterSelect.this, selectNum);
											ChapterSelect.this.add(mRankFrame);
										}else if(selectNum==0){
											// helpPane 0 shows help first and 1 starts the game at
											// once; any other value makes this release do nothing
											// except clear the press.
											if(mActivity.gameData.helpPane==0){
												mHelpFrame = new HelpFrame(ChapterSelect.this);
												ChapterSelect.this.add(mHelpFrame);
											}
											else if(mActivity.gameData.helpPane==1)
												mGame.goToGame(new Game(mActivity,3));
										}
										else if(selectNum==1)
											mGame.goToGame(new Game(mActivity,2));
										else if(selectNum==2)
											mGame.goToGame(new Game(mActivity,1));
										else if(selectNum==3)
											mGame.goToGame(new Game(mActivity,4));
										else if(selectNum==4)
											mGame.goToGame(new Game(mActivity,5));
									}
									pressNum=-1;
									pressCheckRank=false;
									
								}else{
									pressNum=-1;
									pressCheckRank=false;
								}
							}else{
								pressNum=-1;
								pressCheckRank=false;
							}
						}
					}
				});
				break;
			case MotionEvent.ACTION_MOVE:
				mGame.checkInUpdateHandler(new Runnable() {
					
					@Override
					public void run() {
						// MOVE can set pressCheckRank but never clears it while the finger stays
						// inside centreCard. Only leaving centreCard resets both press fields.
						if(centreCard.contains(checkPoint.x,checkPoint.y)){
							// MOVE ignores direction and never sets pressNum. Dragging into the
							// strip can set pressCheckRank, but UP still requires pressNum ==
							// selectNum.
							if(((selectNum==1&&mGame.mActivity.gameData.C3BestDistance>=500)
									||(selectNum==2&&mGame.mActivity.gameData.C2BestDistance>=1000)
									||(selectNum==3&&mGame.mActivity.gameData.C1BestDistance>=2000)
									||(selectNum==4&&mGame.mActivity.gameData.gameInfo.get(12)>=100000)
									||(selectNum==0))){
								if(checkRank.contains(checkPoint.x,checkPoint.y)){
									pressCheckRank = true;
								}
							}
						}else{
							pressNum=-1;
							pressCheckRank=false;
						}
					}
				});
				break;
			}
			return false;
		}
	}

	
	
	
	
	
	
	/**
	 * Slide-in panel. Each frame, frameFeedback sets the x centre from mCounter, then from
	 * mDisCounter once setDisMode has been called. The panel turns invalid when mDisCounter
	 * reports dead.
	 */
	class HelpFrame extends Frame{
		private ElfCounter mCounter= new ElfCounter(-400, 400, 1500, -1, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);
		private ElfCounter mDisCounter= new ElfCounter(400, 1200, 500, 500, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);
		private boolean isDisMode = false;
		public HelpFrame(BasicGame game){
			super(game, ElfType.SHIELDED);
			// Moves the ad down on screens 480 or fewer physical pixels tall; the closing paths
			// move it back up.
			if(Screen.physicHeight()<=480)
				ChapterSelect.this.mActivity.setAdCentreDown();
			else
				ChapterSelect.this.mActivity.setAdCentreUp();
			add(new BitmapBackground(mGame, this, 222));
			add(new HelpButton(mGame,this));	
		}
		
		/**
		 * Nothing clears isDisMode, so once the panel starts leaving it cannot return to the
		 * slide-in path.
		 */
		public void setDisMode(){
			isDisMode = true;
			mGame.fakeResume();
		}
		@Override
		public void frameFeedback(float t) {
			if(!isDisMode){
				mCounter.count(t);
				setLogicCentre(mCounter.value(), getLogicCentreY());
			}
			else{
				mDisCounter.count(t);
				setLogicCentre(mDisCounter.value(), getLogicCentreY());
				// Invalidating here is what lets onBackKeyDown pass the back key to the rank panel
				// or super once the panel is gone.
				if(mDisCounter.isDead())
					setValid(false);
			}
		}
		/**
		 * Draws the panel's two controls and handles their taps; registered with ElfType.SHIELDED
		 * rather than the carousel's AREA type.
		 */
		class HelpButton extends Sprite implements IOnTouch{
			public HelpButton(BasicGame game, Frame frame) {
				super(game, frame, ElfType.MEDIUM_SHOT);
				mGame.checkInOnTouch(this, ElfType.SHIELDED);
			}
			private RectF click_noshow = new RectF(65,22,305,60);
			private RectF play_button = new RectF(620,22,742,62);
			private boolean pressPlay = false;
			@Override
			public void destroy() {
				// Deregisters from touch before super.destroy so no further events reach a
				// destroyed sprite.
				mGame.checkOutOnTouch(this);
				super.destroy();
			}
			@Override
			public void draw(GL10 gl) {
				// helpPane 1 is the state in which a release on card 0 skips this panel; the
				// bitmap at (84, 38) is drawn only then.
				if(mActivity.gameData.helpPane==1)
					drawBitmapOnCentre(gl, 633, 84, 38);
				if(pressPlay)
					drawBitmapOnCentre(gl, 627, 682, 35);
				else
					drawBitmapOnCentre(gl, 621, 682, 35);
			}
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				final PointF checkPoint = new PointF(event.getX(), event.getY());
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mGame.checkInUpdateHandler(new Runnable() {					
						@Override
						public void run() {
							// Toggles helpPane between 0 and 1 and calls doOnQuit. The play test
							// below still runs, and since the rects don't overlap it clears
							// pressPlay.
							if(click_noshow.contains(checkPoint.x,checkPoint.y)){
								if(mActivity.gameData.helpPane==0)
									mActivity.gameData.helpPane = 1;
								else
									mActivity.gameData.helpPane = 0;
								mGame.getSoundManage().playSound(R.raw.click_button);
								mActivity.doOnQuit();
							}
							if(play_button.contains(checkPoint.x,checkPoint.y)){
								mGame.getSoundManage().playSound(R.raw.click_button);
								pressPlay = true;
							}else{
								pressPlay = false;
							}
						}
					});
					break;
				case MotionEvent.ACTION_UP:
					mGame.checkInUpdateHandler(new Runnable() {
						@Override
						public void run() {
							// Launch needs both the press and the release on play_button. The
							// panel starts sliding out at once, and a second runnable queued with
							// argument 500 starts Game 3 and invalidates the panel.
							if(play_button.contains(checkPoint.x,checkPoint.y)&&pressPlay){
								mHelpFrame.setDisMode();
								mGame.checkInUpdateHandler(new Runnable() {
									@Override
									public void run() {
										mGame.goToGame(new Game(mActivity,3));
										mHelpFrame.setValid(false);
									}
								}, 500);
								pressPlay=false;
							}else{
								pressPlay=false;
							}
						}
					});
					break;
				case MotionEvent.ACTION_MOVE:
					mGame.checkInUpdateHandler(new Runnable() {
						@Override
						public void run() {
							if(play_button.contains(checkPoint.x,checkPoint.y)){
								pressPlay=true;
							}else{
								pressPlay=false;
							}							
						}
					});
					break;
				}
				return true;
			}
		}
	}
	
	
	/**
	 * Shows one level's rank and its three best values; mLevel is the selectNum that opened it.
	 * Each submit button sends one value through ScoreloopManagerSingleton on the UI thread, then
	 * calls goToScoreloop with the same index, level*3 + 0 for coins, 1 for distance, 2 for score.
	 * Example: level 2 distance uses index 7.
	 */
	class RankFrame extends Frame{
		private int num_pic[] = {551,523,507,525,557,549,554,506,532,534};
		private float num_width[] = {20,14,20,20,20,20,20,20,20,20};
		private Numbers num = new Numbers(num_pic, num_width, Numbers.NumberMode.UNSIGNED);
		/**
		 * Computed once in the constructor from the level's score, so it does not follow score
		 * changes while the panel is open.
		 */
		int rank = 0;
		private ElfCounter mCounter= new ElfCounter(-400, 400, 1500, -1, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);
		private ElfCounter mDisCounter= new ElfCounter(400, 1200, 500, 500, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);
		private boolean isDisMode = false;
		private int mLevel;
		public RankFrame(BasicGame game, int level){
			super(game, ElfType.SHIELDED);
			mLevel = level;
			if(Screen.physicHeight()<=480)
				ChapterSelect.this.mActivity.setAdCentreDown();
			else
				ChapterSelect.this.mActivity.setAdCentreUp();
			add(new BitmapBackground(mGame, this, 469));
			// Closes the panel through the same setDisMode path the back key uses.
			ImageView back = new ImageView(game, this, ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 463, 458){
				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);
					RankFrame.this.setDisMode();
					if(Screen.physicHeight()<=480)
						mActivity.setAdCentreUp();
				}
			};
			back.setCentre(400, 100);
			back.addToFrame();
			
			ImageView submitCoin = new ImageView(game, this, ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 462, 467){
				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);
					if(mLevel==0){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	// Levels 0–2 read named best fields; level 3 reads gameInfo
						    	// entries 10, 11 and 12 and level 4 reads 13, 14 and 15, in coins,
						    	// distance, score order.
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C3BestCoins), new Integer(0)); 
						    } 
						}); 
						mActivity.goToScoreloop(0);
					}
					else if(mLevel==1){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C2BestCoins), new Integer(3)); 
						    } 
						}); 
						mActivity.goToScoreloop(3);
					}
					else if(mLevel==2){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C1BestCoins), new Integer(6)); 
						    } 
						}); 
						mActivity.goToScoreloop(6);
					}			
					else if(mLevel==3){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.gameInfo.get(10)), new Integer(9)); 
						    } 
						}); 
						mActivity.goToScoreloop(9);
					}			
					else if(mLevel==4){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.gameInfo.get(13)), new Integer(12)); 
						    } 
						}); 
						mActivity.goToScoreloop(12);
					}
				}
			};
			submitCoin.setCentre(695, 250);
			submitCoin.addToFrame();
			
			ImageView submitDis = new ImageView(game, this, ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 462, 467){
				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);
					if(mLevel==0){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C3BestDistance), new Integer(1)); 
						    } 
						}); 
						mActivity.goToScoreloop(1);
					}
					else if(mLevel==1){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C2BestDistance), new Integer(4)); 
						    } 
						}); 
						mActivity.goToScoreloop(4);
					}
					else if(mLevel==2){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C1BestDistance), new Integer(7)); 
						    } 
						}); 
						mActivity.goToScoreloop(7);
					}			
					else if(mLevel==3){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.gameInfo.get(11)), new Integer(10)); 
						    } 
						}); 
						mActivity.goToScoreloop(10);
					}			
					else if(mLevel==4){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.gameInfo.get(14)), new Integer(13)); 
						    } 
						}); 
						mActivity.goToScoreloop(13);
					}
				}
			};
			submitDis.setCentre(695, 210);
			submitDis.addToFrame();
			
			ImageView submitScore = new ImageView(game, this, ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 462, 467){
				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);
					if(mLevel==0){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C3BestScore), new Integer(2)); 
						    } 
						}); 
						mActivity.goToScoreloop(2);
					}
					else if(mLevel==1){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C2BestScore), new Integer(5)); 
						    } 
						}); 
						mActivity.goToScoreloop(5);
					}
					else if(mLevel==2){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.C1BestScore), new Integer(8)); 
						    } 
						}); 
						mActivity.goToScoreloop(8);
					}			
					else if(mLevel==3){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.gameInfo.get(12)), new Integer(11)); 
						    } 
						}); 
						mActivity.goToScoreloop(11);
					}			
					else if(mLevel==4){
						mGame.getGameActivity().runOnUiThread(new Runnable() { 
						    public void run() { 
						    	ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(mActivity.gameData.gameInfo.get(15)), new Integer(14)); 
						    } 
						}); 
						mActivity.goToScoreloop(14);
					}
				}
			};
			submitScore.setCentre(695, 170);
			submitScore.addToFrame();
			
			// Rank counts how many of the strict thresholds 1000, 10000, 50000, 100000 and 200000
			// the score exceeds. Example: 50000 gives rank 2, 50001 gives rank 3, and 0 gives rank
			// 0. Every level uses the same thresholds.
			if(mLevel==0){
				if(mActivity.gameData.C3BestScore>1000){
					rank = 1;
					if(mActivity.gameData.C3BestScore>10000){
						rank = 2;
						if(mActivity.gameData.C3BestScore>50000){
							rank = 3;
							if(mActivity.gameData.C3BestScore>100000){
								rank = 4;
								if(mActivity.gameData.C3BestScore>200000)
									rank = 5;
							}
						}
					}
				}
			}
			else if(mLevel==1){
				if(mActivity.gameData.C2BestScore>1000){
					rank = 1;
					if(mActivity.gameData.C2BestScore>10000){
						rank = 2;
						if(mActivity.gameData.C2BestScore>50000){
							rank = 3;
							if(mActivity.gameData.C2BestScore>100000){
								rank = 4;
								if(mActivity.gameData.C2BestScore>200000)
									rank = 5;
							}
						}
					}
				}
			}
			else if(mLevel==2){
				if(mActivity.gameData.C1BestScore>1000){
					rank = 1;
					if(mActivity.gameData.C1BestScore>10000){
						rank = 2;
						if(mActivity.gameData.C1BestScore>50000){
							rank = 3;
							if(mActivity.gameData.C1BestScore>100000){
								rank = 4;
								if(mActivity.gameData.C1BestScore>200000)
									rank = 5;
							}
						}
					}
				}
			}
			else if(mLevel==3){
				if(mActivity.gameData.gameInfo.get(12)>1000){
					rank = 1;
					if(mActivity.gameData.gameInfo.get(12)>10000){
						rank = 2;
						if(mActivity.gameData.gameInfo.get(12)>50000){
							rank = 3;
							if(mActivity.gameData.gameInfo.get(12)>100000){
								rank = 4;
								if(mActivity.gameData.gameInfo.get(12)>200000)
									rank = 5;
							}
						}
					}
				}
			}
			else if(mLevel==4){
				if(mActivity.gameData.gameInfo.get(15)>1000){
					rank = 1;
					if(mActivity.gameData.gameInfo.get(15)>10000){
						rank = 2;
						if(mActivity.gameData.gameInfo.get(15)>50000){
							rank = 3;
							if(mActivity.gameData.gameInfo.get(15)>100000){
								rank = 4;
								if(mActivity.gameData.gameInfo.get(15)>200000)
									rank = 5;
							}
						}
					}
				}
			}
			// Added last, after the background and the buttons.
			add(new Sep(game, this));
		}
		public void setDisMode(){
			isDisMode = true;
			mGame.fakeResume();
		}
		@Override
		public void frameFeedback(float t) {
			if(!isDisMode){
				mCounter.count(t);
				setLogicCentre(mCounter.value(), getLogicCentreY());
			}
			else{
				mDisCounter.count(t);
				setLogicCentre(mDisCounter.value(), getLogicCentreY());
				if(mDisCounter.isDead())
					setValid(false);
			}
		}
		/**
		 * Draws the rank bitmap at (400, 380), then six slots at x 200 to 600 in steps of 80, with
		 * bitmap 466 in the first rank+1 slots and 460 in the rest.
		 */
		class Sep extends Sprite implements IOnTouch{
			public Sep(BasicGame game, Frame frame) {
				super(game, frame, ElfType.MEDIUM_SHOT);
				// Like HelpButton, it registers with ElfType.SHIELDED, and onTouchEvent returns
				// true without acting.
				mGame.checkInOnTouch(this, ElfType.SHIELDED);
			}
			@Override
			public void destroy() {
				mGame.checkOutOnTouch(this);
				super.destroy();
			}
			@Override
			public void draw(GL10 gl) {
				if(rank == 0){
					drawBitmapOnCentre(gl, 439, 400, 380);
					drawBitmapOnCentre(gl, 466, 200, 320);
					drawBitmapOnCentre(gl, 460, 280, 320);
					drawBitmapOnCentre(gl, 460, 360, 320);
					drawBitmapOnCentre(gl, 460, 440, 320);
					drawBitmapOnCentre(gl, 460, 520, 320);
					drawBitmapOnCentre(gl, 460, 600, 320);
				}
				else if(rank == 1){
					drawBitmapOnCentre(gl, 431, 400, 380);
					drawBitmapOnCentre(gl, 466, 200, 320);
					drawBitmapOnCentre(gl, 466, 280, 320);
					drawBitmapOnCentre(gl, 460, 360, 320);
					drawBitmapOnCentre(gl, 460, 440, 320);
					drawBitmapOnCentre(gl, 460, 520, 320);
					drawBitmapOnCentre(gl, 460, 600, 320);
				}
				else if(rank == 2){
					drawBitmapOnCentre(gl, 427, 400, 380);
					drawBitmapOnCentre(gl, 466, 200, 320);
					drawBitmapOnCentre(gl, 466, 280, 320);
					drawBitmapOnCentre(gl, 466, 360, 320);
					drawBitmapOnCentre(gl, 460, 440, 320);
					drawBitmapOnCentre(gl, 460, 520, 320);
					drawBitmapOnCentre(gl, 460, 600, 320);
				}
				else if(rank == 3){
					drawBitmapOnCentre(gl, 433, 400, 380);
					drawBitmapOnCentre(gl, 466, 200, 320);
					drawBitmapOnCentre(gl, 466, 280, 320);
					drawBitmapOnCentre(gl, 466, 360, 320);
					drawBitmapOnCentre(gl, 466, 440, 320);
					drawBitmapOnCentre(gl, 460, 520, 320);
					drawBitmapOnCentre(gl, 460, 600, 320);
				}
				else if(rank == 4){
					drawBitmapOnCentre(gl, 438, 400, 380);
					drawBitmapOnCentre(gl, 466, 200, 320);
					drawBitmapOnCentre(gl, 466, 280, 320);
					drawBitmapOnCentre(gl, 466, 360, 320);
					drawBitmapOnCentre(gl, 466, 440, 320);
					drawBitmapOnCentre(gl, 466, 520, 320);
					drawBitmapOnCentre(gl, 460, 600, 320);
				}
				else if(rank == 5){
					drawBitmapOnCentre(gl, 428, 400, 380);
					drawBitmapOnCentre(gl, 466, 200, 320);
					drawBitmapOnCentre(gl, 466, 280, 320);
					drawBitmapOnCentre(gl, 466, 360, 320);
					drawBitmapOnCentre(gl, 466, 440, 320);
					drawBitmapOnCentre(gl, 466, 520, 320);
					drawBitmapOnCentre(gl, 466, 600, 320);
				}
				
				
				
				
				
				// One Numbers instance is reused for all three values, each set just before it is
				// drawn. Values are re-read every draw, unlike rank.
				if(mLevel==0)
					num.setNumber(mActivity.gameData.C3BestCoins);
				else if(mLevel==1)
					num.setNumber(mActivity.gameData.C2BestCoins);
				else if(mLevel==2)
					num.setNumber(mActivity.gameData.C1BestCoins);
				else if(mLevel==3)
					num.setNumber(mActivity.gameData.gameInfo.get(10));
				else if(mLevel==4)
					num.setNumber(mActivity.gameData.gameInfo.get(13));
				gl.glPushMatrix();
				// Right-aligned at x 640, with y 250, 210 and 170 matching the coin, distance and
				// score submit buttons centred at x 695.
				gl.glTranslatef(640, 250, 0);
				DrawHelper.drawOnRight(gl, num.resids(), num.widths());
				gl.glPopMatrix();
				
				if(mLevel==0)
					num.setNumber(mActivity.gameData.C3BestDistance);
				else if(mLevel==1)
					num.setNumber(mActivity.gameData.C2BestDistance);
				else if(mLevel==2)
					num.setNumber(mActivity.gameData.C1BestDistance);
				else if(mLevel==3)
					num.setNumber(mActivity.gameData.gameInfo.get(11));
				else if(mLevel==4)
					num.setNumber(mActivity.gameData.gameInfo.get(14));
				gl.glPushMatrix();
				gl.glTranslatef(640, 210, 0);
				DrawHelper.drawOnRight(gl, num.resids(), num.widths());
				gl.glPopMatrix();
				
				if(mLevel==0)
					num.setNumber(mActivity.gameData.C3BestScore);
				else if(mLevel==1)
					num.setNumber(mActivity.gameData.C2BestScore);
				else if(mLevel==2)
					num.setNumber(mActivity.gameData.C1BestScore);
				else if(mLevel==3)
					num.setNumber(mActivity.gameData.gameInfo.get(12));				
				else if(mLevel==4)
					num.setNumber(mActivity.gameData.gameInfo.get(15));
				gl.glPushMatrix();
				gl.glTranslatef(640, 170, 0);
				DrawHelper.drawOnRight(gl, num.resids(), num.widths());
				gl.glPopMatrix();
			}
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return true;
			}
		}
	}
}
