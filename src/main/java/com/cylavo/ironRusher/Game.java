/*
 * Runs one play session of a chapter. The constructor builds the stacked frames, derives jump,
 * rush and stamina values from slots 67, 70 and 61 of the shared gameData.gameInfo list, and
 * schedules the chapter's music. The back key, the on-screen pause button and onPause all toggle a
 * PauseFrame: the first call creates it, and its constructor freezes play with fakePause; the
 * second call dismisses it through setDisMode, which resumes play. checkAchieve and
 * checkAchieveGame compare gameInfo counters, or this run's GameDis and GameCoin, against
 * thresholds and set per-achievement flags from 0 to 1.
 */
package com.cylavo.ironRusher;

import android.view.MotionEvent;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.extend.BitmapBackground;
import talroVel.extend.ElfOnClickListener;
import talroVel.extend.ElfRandom;
import talroVel.extend.count.ElfCounter;
import talroVel.module.Redirect;

public class Game extends BasicGame{
    /**
     * Non-null only while a pause panel is open; setDisMode resets it to null, so the next back
     * press builds a fresh panel rather than reusing this one.
     */
    public PauseFrame mPauseFrame;
    public int Chapter;
    public boolean robotSpeedUp = false;
    /**
     * Once true, the back key goes to the base class instead of pausing, and onPause no longer
     * auto-pauses.
     */
    public boolean gameFail = false;
    public float speedUpRate = 1.0f, speedDownRate = 1.0f;
    public float speedUp_Num = 0.0f, speedDown_Num = 0.0f;
    public float speedFlyRate = 1.0f;
    public float gameGRate = 1.0f, jumpSpeedRate = 1.0f;
    public float speedBlockRate = 1.0f, frameBackRate = 1.0f;
    public MainActivity mActivity;
    public GameFrame mGameFrame;
    public GameInfoFrame mGameInfoFrame;
    public GameBgFrame mGameBgFrame;
    public float gameG;
    public float jumpSpeed;
    public int rush_speed;
    public float xSpeed, ySpeed,FrameSpeed;
    /**
     * Per-run totals read by checkAchieveGame; each new Game starts them at 0.
     */
    public int GameDis = 0;
    public int GameCoin = 0; 
    public int GameBreaking = 0;
    public boolean frameMoveBoo;
    public float robotMoveDis;

    public int stamina_run_recover;
    public Game(MainActivity mainActivity,int chapter) {
	super(mainActivity);
	mActivity = mainActivity;
	Chapter = chapter;
	gameG = 2500.0f;
	// A base constant plus 10 for each unit stored in slot 67, so a stored 3 adds 30. The next two
	// lines follow the same pattern: 15 per unit of slot 70 and 2 per unit of slot 61.
	jumpSpeed = C.JUMP.x + 10 * mActivity.gameData.gameInfo.get(67);
	rush_speed = C.RUSH_SPEED + 15 * mActivity.gameData.gameInfo.get(70);
	stamina_run_recover = C.STAMINA_RUN_RECOVER + 2 * mActivity.gameData.gameInfo.get(61);
	xSpeed = 0;
	FrameSpeed = xSpeed;
	ySpeed = C.SPEED.y;
	frameMoveBoo = false;
	robotMoveDis = 0.0f;
	// For chapter 5 an extra frame is added between the game frame and the info frame, after
	// mGameInfoFrame has been created but before it is added.
	mGameBgFrame = new GameBgFrame(this, chapter);
	super.add(mGameBgFrame);
	mGameFrame = new GameFrame(this, chapter);
	super.add(mGameFrame);
	mGameInfoFrame = new GameInfoFrame(this);
	if(chapter == 5)
	    super.add(new GameBgFrameAbove(this, chapter));
	super.add(mGameInfoFrame);
	super.add(new GameInfoUnScaleFrame(this));

	// The pause button sits in the info frame and calls onBackKeyDown, so it acts exactly like the
	// back key, including the pause toggle.
	ImageView pause = new ImageView(this,mGameInfoFrame,ElfType.MEDIUM_SHOT,ElfType.BUTTON,529,510);
	pause.setCentre(22, 458);
	pause.setElfOnClickListener(new ElfOnClickListener() {

		@Override
		public void onClick(int index) {
		    onBackKeyDown();
		}
	    });    
	pause.addToFrame();
	getSoundManage().closeMusicExterior();
	getSoundManage().playMusic("");

	// start the chapter's music after a short delay
	checkInUpdateHandler(new Runnable() {

	    @Override
	    public void run() {
		getSoundManage().setPlayerVolume(1f);
		// A chapter outside 1 to 5 gets no track from this runnable.
		if(Chapter == 3)
		    getSoundManage().playMusic("music/grass_music.ogg");
		else if(Chapter == 2)
		    getSoundManage().playMusic("music/cave_music.ogg");
		else if(Chapter == 1)
		    getSoundManage().playMusic("music/city_music.ogg");
		else if(Chapter == 4)
		    getSoundManage().playMusic("music/tree_music.ogg");
		else if(Chapter == 5)
		    getSoundManage().playMusic("music/music_sky.ogg");
	    }
	}, 1800);
	{
	    mActivity.setAdCentreDown();
	}
    }

    /**
     * Compares lifetime counters in slots 50 to 53 against rising thresholds. Each award sets flag
     * slots 31 to 43 to 1, so an achievement is added only while its flag is still 0. Unlike
     * checkAchieveGame, it does not report awards and does not call doOnQuit.
     */
    public void checkAchieve() {
	//achievement
	if(mActivity.gameData.gameInfo.get(31) == 0 && mActivity.gameData.gameInfo.get(52) >= 50000){
	    mActivity.gameData.gameInfo.set(31, 1);	
	    mGameInfoFrame.addAchievement(31);
	}
	if(mActivity.gameData.gameInfo.get(32) == 0 && mActivity.gameData.gameInfo.get(52) >= 100000){
	    mActivity.gameData.gameInfo.set(32, 1);	
	    mGameInfoFrame.addAchievement(32);
	}
	if(mActivity.gameData.gameInfo.get(33) == 0 && mActivity.gameData.gameInfo.get(52) >= 1000000){
	    mActivity.gameData.gameInfo.set(33, 1);	
	    mGameInfoFrame.addAchievement(33);
	}
	if(mActivity.gameData.gameInfo.get(34) == 0 && mActivity.gameData.gameInfo.get(51) >= 1000000){
	    mActivity.gameData.gameInfo.set(34, 1);	
	    mGameInfoFrame.addAchievement(34);
	}
	if(mActivity.gameData.gameInfo.get(35) == 0 && mActivity.gameData.gameInfo.get(51) >= 10000000){
	    mActivity.gameData.gameInfo.set(35, 1);	
	    mGameInfoFrame.addAchievement(35);
	}
	if(mActivity.gameData.gameInfo.get(36) == 0 && mActivity.gameData.gameInfo.get(51) >= 100000000){
	    mActivity.gameData.gameInfo.set(36, 1);	
	    mGameInfoFrame.addAchievement(36);
	}
	if(mActivity.gameData.gameInfo.get(37) == 0 && mActivity.gameData.gameInfo.get(53) >= 100){
	    mActivity.gameData.gameInfo.set(37, 1);	
	    mGameInfoFrame.addAchievement(37);
	}
	if(mActivity.gameData.gameInfo.get(38) == 0 && mActivity.gameData.gameInfo.get(53) >= 500){
	    mActivity.gameData.gameInfo.set(38, 1);	
	    mGameInfoFrame.addAchievement(38);
	}
	if(mActivity.gameData.gameInfo.get(39) == 0 && mActivity.gameData.gameInfo.get(53) >= 1000){
	    mActivity.gameData.gameInfo.set(39, 1);	
	    mGameInfoFrame.addAchievement(39);
	}
	if(mActivity.gameData.gameInfo.get(40) == 0 && mActivity.gameData.gameInfo.get(53) >= 10000){
	    mActivity.gameData.gameInfo.set(40, 1);	
	    mGameInfoFrame.addAchievement(40);
	}
	if(mActivity.gameData.gameInfo.get(41) == 0 && mActivity.gameData.gameInfo.get(50) >= 5000000){
	    mActivity.gameData.gameInfo.set(41, 1);	
	    mGameInfoFrame.addAchievement(41);
	}
	if(mActivity.gameData.gameInfo.get(42) == 0 && mActivity.gameData.gameInfo.get(50) >= 50000000){
	    mActivity.gameData.gameInfo.set(42, 1);	
	    mGameInfoFrame.addAchievement(42);
	}
	if(mActivity.gameData.gameInfo.get(43) == 0 && mActivity.gameData.gameInfo.get(50) >= 500000000){
	    mActivity.gameData.gameInfo.set(43, 1);	
	    mGameInfoFrame.addAchievement(43);
	}	
    }

    /**
     * Uses the same pattern for this run's distance (flags 23 to 26) and coins (flags 27 to 30).
     * Several can fire in one call: GameDis 2500 with flags 23 and 24 at 0 awards both, but not
     * 25, which needs 3000. Any award calls mActivity.doOnQuit once, and the return value tells
     * the caller whether anything was awarded.
     */
    public boolean checkAchieveGame() {
	boolean awarded = false;
	if(mActivity.gameData.gameInfo.get(23) == 0 && GameDis >= 1500){
	    mActivity.gameData.gameInfo.set(23, 1);	
	    mGameInfoFrame.addAchievement(23);
	    awarded = true;
	}
	if(mActivity.gameData.gameInfo.get(24) == 0 && GameDis >= 2000){
	    mActivity.gameData.gameInfo.set(24, 1);	
	    mGameInfoFrame.addAchievement(24);
	    awarded = true;
	}
	if(mActivity.gameData.gameInfo.get(25) == 0 && GameDis >= 3000){
	    mActivity.gameData.gameInfo.set(25, 1);	
	    mGameInfoFrame.addAchievement(25);
	    awarded = true;
	}
	if(mActivity.gameData.gameInfo.get(26) == 0 && GameDis >= 5000){
	    mActivity.gameData.gameInfo.set(26, 1);	
	    mGameInfoFrame.addAchievement(26);
	    awarded = true;
	}
	if(mActivity.gameData.gameInfo.get(27) == 0 && GameCoin >= 10000){
	    mActivity.gameData.gameInfo.set(27, 1);	
	    mGameInfoFrame.addAchievement(27);
	    awarded = true;
	}
	if(mActivity.gameData.gameInfo.get(28) == 0 && GameCoin >= 50000){
	    mActivity.gameData.gameInfo.set(28, 1);	
	    mGameInfoFrame.addAchievement(28);
	    awarded = true;
	}
	if(mActivity.gameData.gameInfo.get(29) == 0 && GameCoin >= 100000){
	    mActivity.gameData.gameInfo.set(29, 1);	
	    mGameInfoFrame.addAchievement(29);
	    awarded = true;
	}
	if(mActivity.gameData.gameInfo.get(30) == 0 && GameCoin >= 200000){
	    mActivity.gameData.gameInfo.set(30, 1);	
	    mGameInfoFrame.addAchievement(30);
	    awarded = true;
	}
	if(awarded)
	    mActivity.doOnQuit();
	return awarded;
    }


    /**
     * After a failure, it hands the key to the base class and stops external music. Otherwise the
     * first call creates a PauseFrame, and the next call dismisses it through setDisMode and moves
     * the ad back down.
     */
    @Override
    public synchronized void onBackKeyDown() {
	// ignore the key while the robot is still appearing
	if(mGameFrame != null)
	    if(mGameFrame.rb.manCounter.getState() == State.APPEAR || mGameFrame.rb.manCounter.getState() == State.APPEAR1)
		return;
	if(gameFail)
	{
	    super.onBackKeyDown();
	    getSoundManage().closeMusicExterior();
	}
	else
	{
	    if(mPauseFrame == null)
	    {
		mPauseFrame =  new PauseFrame(this);
		super.add(mPauseFrame);
	    }
	    else {
		mPauseFrame.setDisMode();
		mActivity.setAdCentreDown();
	    }
	}
    }

    /**
     * A shielded overlay with resume, back and a share-or-more button. Play is frozen with
     * fakePause only at the end of construction, after every button is attached.
     */
    class PauseFrame extends Frame implements IOnTouch{
	/**
	 * Slide-in moves x from -400 to 400 over 1500 and holds there. mDisCounter then carries x from
	 * 400 to 1200 for the slide-out.
	 */
	private ElfCounter mCounter = new ElfCounter(-400, 400, 1500, -1, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);
	private ElfCounter mDisCounter = new ElfCounter(400, 1200, 1500, 1500, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);
	private boolean isDisMode = false;
	public PauseFrame( Game game) {
	    super(game,ElfType.SHIELDED);
	    // The ad is raised after a short delay; the dismiss path in onBackKeyDown lowers it again.
	    mGame.checkInUpdateHandler(new Runnable() {

		@Override
		public void run() {
		    Game.this.mActivity.setAdCentreUp();
		}
	    }, 50);

	    // Registered for touch as SHIELDED; onTouchEvent returns true for every event it receives
	    // until setDisMode checks the panel out.
	    mGame.checkInOnTouch(this,ElfType.SHIELDED );
	    super.add(new BitmapBackground(mGame,this,R.drawable.pause_back));	
	    ImageView resum = new ImageView(mGame,this,ElfType.MEDIUM_SHOT,ElfType.FOREGROUND_AREA,R.drawable.pause_resum,R.drawable.pause_resum1){
		@Override
		public void doMoreOnClick(){
		    mGame.getSoundManage().playSound(R.raw.click_button);
		    super.doMoreOnClick();
		}
	    };
	    resum.setCentre(228, 210);
	    resum.setElfOnClickListener(new ElfOnClickListener() {

		@Override
		public void onClick(int index) {
		    // With mPauseFrame set, this reaches setDisMode, so resume is the same toggle as the
		    // back key.
		    Game.this.onBackKeyDown();
		}
	    });    
	    resum.addToFrame();
	    ImageView back = new ImageView(mGame,this,ElfType.MEDIUM_SHOT,ElfType.FOREGROUND_AREA,R.drawable.pause_back0,R.drawable.pause_back1){
		@Override
		public void doMoreOnClick(){
		    mGame.getSoundManage().playSound(R.raw.click_button);
		    super.doMoreOnClick();
		}
	    };
	    back.setCentre(417, 210);
	    back.setElfOnClickListener(new ElfOnClickListener() {

		@Override
		public void onClick(int index) {
		    // Ends the session without dismissing the panel or resuming play.
		    mGame.finish();
		    mGame.getSoundManage().closeMusicExterior();
		}
	    });   
	    back.addToFrame();
	    // third button is either share or more, chosen at random
	    if(ElfRandom.nextBoolean(0.5f)){
		ImageView share = new ImageView(mGame,this,ElfType.MEDIUM_SHOT,ElfType.FOREGROUND_AREA,R.drawable.pause_share,R.drawable.pause_share1){
		    @Override
		    public void doMoreOnClick(){
			mGame.getSoundManage().playSound(R.raw.click_button);
			super.doMoreOnClick();
		    }
		};	
		share.setCentre(583, 210);
		share.setElfOnClickListener(new ElfOnClickListener() {

		    @Override
		    public void onClick(int index) {
			Redirect.goToShare(mGame);
		    }
		});   
		share.addToFrame();
	    }
	    else{
		ImageView more = new ImageView(mGame,this,ElfType.MEDIUM_SHOT,ElfType.FOREGROUND_AREA,R.drawable.pause_more,R.drawable.pause_more1){
		    @Override
		    public void doMoreOnClick(){
			mGame.getSoundManage().playSound(R.raw.click_button);
			super.doMoreOnClick();
		    }	
		};	
		more.setCentre(583, 210);
		more.setElfOnClickListener(new ElfOnClickListener() {

		    @Override
		    public void onClick(int index) {
			Redirect.goToMore(mGame);
		    }
		});  
		more.addToFrame();
	    }
	    mGame.fakePause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    return true;
	}
	/**
	 * Resumes play at once while the panel is still animating away. Clearing mPauseFrame here lets
	 * a quick second back press open a new panel before this one has finished sliding out.
	 */
	public void setDisMode(){
	    isDisMode = true;
	    mGame.fakeResume();
	    mGame.checkOutOnTouch(this);
	    mPauseFrame = null;
	}

	@Override
	public void frameFeedback(float deltaTime) {
	    if(!isDisMode){
		mCounter.count(deltaTime);
		setLogicCentre(mCounter.value(),getLogicCentreY());
	    }
	    else{
		mDisCounter.count(deltaTime);
		setLogicCentre(mDisCounter.value(),getLogicCentreY());
		if(mDisCounter.isDead())
		    setValid(false);

	    }
	}
    }

    /**
     * Auto-pauses when the activity pauses, unless a panel is already open or the run has failed,
     * and then lets the base class pause.
     */
    @Override
    public void onPause() {
	if(mPauseFrame == null && gameFail == false )
	    onBackKeyDown();
	super.onPause();
    }
}
