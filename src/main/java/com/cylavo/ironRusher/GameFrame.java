/*
 * Runs one level of a side-scrolling runner. Each frame, frameCalc raises record and unlock
 * notices, works out the scroll speed from fields on Game, adds up distance and raises speed on a
 * timer that grows. It then scrolls the view and spawns floors ahead of it, calling addSomeIssue
 * to fill each gap with coins, blocks, buffs and energy squares. Game's xSpeed, FrameSpeed,
 * GameDis, GameCoin and gameFail are shared: this frame both reads and writes them. The
 * constructor adds the RotBoy, a first Floor and a CalcA sprite, which steers the view from the
 * fly counters. shakeFunction starts a camera shake that frameCalc then plays out.
 */
package com.cylavo.ironRusher;

import com.cylavo.rotboy.buff.Buff;
import com.cylavo.rotboy.buff.BuffType;
import com.cylavo.rotboy.buff.Coin;
import com.cylavo.rotboy.buff.EnergySquare;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Screen;
import talroVel.basic.Sprite;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;

import java.util.Iterator;
import java.util.LinkedList;

public class GameFrame extends Frame {

	//飞行镜头
	public ElfCounter fly_frame_move_pha = new ElfCounter(0.0f, 0.0f, 0.0f, 0.0f);
	public ElfCounter fly_frame_zoom = new ElfCounter(0.0f, 0.0f, 0.0f, 0.0f);
	
	//曝光地板
	public Floor currentFloor;
	/**
	 * Width count (3 to 7) and vertical offset of the next floor, both drawn again each time a
	 * floor spawns.
	 */
	private int floorNum;
	private float floorYShift;
	//装载预生成地板
	public LinkedList<Floor> floorList = new LinkedList<Floor>();
	
	/**
	 * Gap in ms between speed-ups, growing by 5000 up to 30000; with speedUpTime starting at
	 * 20000, speed-ups fall at 20000, 45000, 75000, 105000 ms and every 30000 after.
	 */
	private int speedUpTimeInter = 20000;
	public float gameTime = 0.0f;
	
	/**
	 * Raw distance in frame units; kept as a float so the small per-frame steps are not lost.
	 */
	private float gameDis = 0;
	
	//机器人上下移动
	public float topRes = 600.0f;
	public float bottomRes = 0.0f;
	
	//镜头抖动相关
	private ElfCounter shakeDown = new ElfCounter(0.0f, -35, 50, 50);
	private ElfCounter shakeUp = new ElfCounter(-35, 0.0f, 50, 50);
	
	public int blockNum = 0;
	public int floor_NUM = 0;
	
	/**
	 * Holds shakeDown and shakeUp; frameCalc advances it and moves the frame by the change in its
	 * value.
	 */
	private ElfOrderedCounters shakeCounter = new ElfOrderedCounters(new ICounter[]{shakeDown, shakeUp});
	
	/**
	 * runTime adds up ms spent running; each time it passes runPeriod, runPeriod grows by half the
	 * RUN period and a step sound plays, so a 400 ms period gives a sound every 200 ms.
	 */
	float runTime = 0.0f;
	float runPeriod = 0.0f;
	
	
	/**
	 * Once a break flag is true its check is skipped, so each record notice shows at most once per
	 * run; a lock flag that is true means that unlock notice can still fire.
	 */
	boolean breakDisBoo = false;
	boolean breakCoinBoo = false;
	boolean lock2boo = true;
	boolean lock3boo = true;
	boolean lock4boo = true;
	boolean lock5boo = true;
	

	/**
	 * Shake offset already applied, so each frame moves only by the difference and the total
	 * offset equals the counter's value.
	 */
	float shakeDis = 0.0f;
	
	//buff概率
	private float buffRandom = 0.30f;
	private float blockRandom = 0.1f;
	
	//used in addSomeIssue
	int preBuff = -1;
	
	//used in addSomeIssue
	int EnergyInter = 400;
	
	public GameFrame(final Game game, int chapter) {

		super(game, ElfType.MEDIUM_SHOT, 0.0f, 0.0f,
				C.GAME_WH.x, C.GAME_WH.y);
		mGame = game;
		mChapter = chapter;
		speedUpTime = 20000;
		rb = new RotBoy(game,this, mGame.mActivity.gameData.gameInfo.get(60) + 1);
		this.add(rb);

		this.add(new Floor(game,this, chapter, 0.0f, 7, 150.0f));
		
		floorMovePosition = 0;
		floorDis = 60.0f;
		floorResumeSpeed = 60.0f;
		
		add(new CalcA(mGame, this));
		
		// 当游戏分辨率和模型分辨率不一致时调整(这里仅针对宽和物理)
		float pWToH = (float) Screen.physicWidth() / Screen.physicHeight();
		float lWToH = (float) Screen.logicWidth() / Screen.logicHeight();
		if (pWToH > lWToH) {
			setFrameScale(lWToH / pWToH, 1.0f);
		} else {
			setFrameScale(1.0f, pWToH / lWToH);
		}
		// pha1 and pha2 hand off to each other every 10000 ms, switching between zoom in and zoom
		// out, once either one is scheduled.
		pha1 = new Runnable() {
			
			@Override
			public void run() {
				ZoomIn();
				mGame.checkInUpdateHandler(pha2, 10000);
			}
		};
		pha2 = new Runnable() {
			
			@Override
			public void run() {
				ZoomOut();
				mGame.checkInUpdateHandler(pha1, 10000);
			}
		};
		// Reschedules itself, so after the call below achievements are checked every 3000 ms.
		pha3 = new Runnable() {
			
			@Override
			public void run() {
				mGame.checkAchieveGame();
				mGame.checkInUpdateHandler(pha3, 3000);
			}
		};

		
		mGame.checkInUpdateHandler(pha3, 3000);
		// Clears each lock flag when the saved best already meets its threshold (500, 1000, 2000
		// by chapter 3, 2, 1; gameInfo(12) at 100000), so frameCalc never repeats an unlock.
		if (mGame.mActivity.gameData.C3BestDistance >= 500)
			lock2boo = false;
		else
			lock2boo = true;
		if (mGame.mActivity.gameData.C2BestDistance >= 1000)
			lock3boo = false;
		else 
			lock3boo = true;
		if (mGame.mActivity.gameData.C1BestDistance >= 2000)
			lock4boo = false;
		else
			lock4boo = true;
		if (mGame.mActivity.gameData.gameInfo.get(12) >= 100000)
			lock5boo = false;
		else
			lock5boo = true;
	}
	
	private Runnable pha1;
	private Runnable pha2;
	private Runnable pha3;
	
	/**
	 * Centres the view on the robot at double scale.
	 */
	void ZoomIn(){
		setLogicCentre(rb.getCentreX(), rb.getCentreY());		
		setLogicScale(2.0f,2.0f);
	}
	
	void ZoomOut(){
		// Moves the centre ahead of the robot by half the game width minus INIT_POSITION.x, at
		// normal scale.
		setLogicCentre(rb.getCentreX()+(C.GAME_WH.x/2)-C.INIT_POSITION.x, rb.getCentreY());		
		setLogicScale(1.0f,1.0f);
	}

	
	public RotBoy rb;
	
	public int floorMovePosition;
	private Game mGame;
	private int mChapter;
	private int speedUpTime;
	/**
	 * Gap that must open past the last floor before the next one spawns; also added to the length
	 * given to addSomeIssue.
	 */
	private float floorDis;
	public float floorResumeSpeed;


	/**
	 * 速度改变
	 */
	void changeSpeed(float percent) {
		// Does nothing after a fail or once xSpeed reaches 700; otherwise adds 30 to both speeds.
		if (!mGame.gameFail) {
			if (mGame.xSpeed < 700.0f) {
				mGame.mGameInfoFrame.ShowSpeed();
				// The ratio speeds up the two run animations by the same factor as the movement:
				// xSpeed 300 gives 330/300 = 1.1, so a 500 ms period becomes about 454.5 ms. With
				// xSpeed 0 it uses forSpeed, and with both 0 it stays 1.
				float upPercent = 1.0f;
				if (mGame.xSpeed == 0.0f && rb.forSpeed>0.0F){
					upPercent = (rb.forSpeed+30.0f)/(rb.forSpeed);
				}
				else if (mGame.xSpeed>0)
					upPercent = (mGame.xSpeed+30.0f)/(mGame.xSpeed);
				mGame.xSpeed = mGame.xSpeed + 30.0f;
				rb.forSpeed = rb.forSpeed + 30.0f;
				ElfCounter ct = rb.manCounter.getCounter(State.RUN);
				ElfCounter ct1 = rb.manCounter.getCounter(State.RUNAFTERGOFLOOR);
				System.err.println("Speed change!!!!!!!!!!!");
				ct.setPeriod(ct.period() / upPercent);
				ct1.setPeriod(ct1.period() / upPercent);
		
			}
		}
	}

	/**
	 * 屏幕提速控制
	 */
	@Override
	protected void frameCalc(float pMsElapsed) {
		// -----------------------------是否破记录的相关计算--------------------------------//
		if (!breakCoinBoo){
			// Each chapter compares the run's coins with its own saved best (chapters 4 and 5 use
			// gameInfo 10 and 13); a best of 0 means no record yet, so there is no notice.
			if (mGame.Chapter == 3){
				if (mGame.GameCoin > mGame.mActivity.gameData.C3BestCoins && mGame.mActivity.gameData.C3BestCoins != 0){
					mGame.mGameInfoFrame.addBrokenCoin();
					breakCoinBoo = true;
				}
			}
			else if (mGame.Chapter == 2){
				if (mGame.GameCoin > mGame.mActivity.gameData.C2BestCoins && mGame.mActivity.gameData.C2BestCoins != 0){
					mGame.mGameInfoFrame.addBrokenCoin();
					breakCoinBoo = true;
				}
			}
			else if (mGame.Chapter == 1){
				if (mGame.GameCoin > mGame.mActivity.gameData.C1BestCoins && mGame.mActivity.gameData.C1BestCoins != 0){
					mGame.mGameInfoFrame.addBrokenCoin();
					breakCoinBoo = true;
				}
			}
			else if (mGame.Chapter == 4){
				if (mGame.GameCoin > mGame.mActivity.gameData.gameInfo.get(10) && mGame.mActivity.gameData.gameInfo.get(10) != 0){
					mGame.mGameInfoFrame.addBrokenCoin();
					breakCoinBoo = true;
				}
			}
			else if (mGame.Chapter == 5){
				if (mGame.GameCoin > mGame.mActivity.gameData.gameInfo.get(13) && mGame.mActivity.gameData.gameInfo.get(13) != 0){
					mGame.mGameInfoFrame.addBrokenCoin();
					breakCoinBoo = true;
				}
			}
		}
		//下面是此次游戏的最远距离是否大于最远记录的判断

		
		if (!breakDisBoo){
			// Same test for distance; chapters 4 and 5 use gameInfo 11 and 14.
			if (mGame.Chapter == 3){
				if (mGame.GameDis > mGame.mActivity.gameData.C3BestDistance && mGame.mActivity.gameData.C3BestDistance != 0){
					mGame.mGameInfoFrame.addBrokenDis();
					breakDisBoo = true;
				}
			}
			else if (mGame.Chapter == 2){
				if (mGame.GameDis > mGame.mActivity.gameData.C2BestDistance && mGame.mActivity.gameData.C2BestDistance != 0){
					mGame.mGameInfoFrame.addBrokenDis();
					breakDisBoo = true;
				}
			}
			else if (mGame.Chapter == 1){
				if (mGame.GameDis > mGame.mActivity.gameData.C1BestDistance && mGame.mActivity.gameData.C1BestDistance != 0){
					mGame.mGameInfoFrame.addBrokenDis();
					breakDisBoo = true;
				}
			}
			else if (mGame.Chapter == 4){
				if (mGame.GameDis > mGame.mActivity.gameData.gameInfo.get(11) && mGame.mActivity.gameData.gameInfo.get(11) != 0){
					mGame.mGameInfoFrame.addBrokenDis();
					breakDisBoo = true;
				}
			}
			else if (mGame.Chapter == 5){
				if (mGame.GameDis > mGame.mActivity.gameData.gameInfo.get(14) && mGame.mActivity.gameData.gameInfo.get(14) != 0){
					mGame.mGameInfoFrame.addBrokenDis();
					breakDisBoo = true;
				}
			}
		}

		
		//--------------------有没有达成距离记录--------------------------------//
		if (mGame.Chapter == 3 && lock2boo && mGame.mActivity.gameData.C3BestDistance < 500 && mGame.GameDis >= 500){
			// Fires only on the frame where this run first crosses the threshold while the saved
			// best was still below it.
			mGame.mGameInfoFrame.addLock2();
			lock2boo = false;
		}
		if (mGame.Chapter == 2 && lock3boo && mGame.mActivity.gameData.C2BestDistance < 1000 && mGame.GameDis >= 1000){
			mGame.mGameInfoFrame.addLock3();
			lock3boo = false;
		}
		if (mGame.Chapter == 1 && lock4boo  && mGame.mActivity.gameData.C1BestDistance < 2000 && mGame.GameDis >= 2000){
			mGame.mGameInfoFrame.addLock4();
			lock4boo = false;
		}
		
		// Chapter 4 scores GameDis * 10 + GameCoin, so 9000 distance and 10000 coins reach 100000;
		// the score is stored in gameInfo(12) and doOnQuit is called at once.
		if (mGame.Chapter == 4 && lock5boo  && mGame.mActivity.gameData.gameInfo.get(12) < 100000 && mGame.GameDis * 10 + mGame.GameCoin >=100000){
			mGame.mGameInfoFrame.addLock5();
			lock5boo = false;
			mGame.mActivity.gameData.gameInfo.set(12, mGame.GameDis * 10 + mGame.GameCoin);
			mGame.mActivity.doOnQuit();
		}
		//-----------------------------速度控制----------------------------------//
		mGame.FrameSpeed = mGame.xSpeed * mGame.speedFlyRate + mGame.speedUp_Num
				- mGame.speedDown_Num;

		// FrameSpeed is xSpeed times speedFlyRate plus speedUp_Num minus speedDown_Num, then
		// forced to 0 when xSpeed is 0 and kept within 0 to 900; xSpeed 400, rate 1.5 and a boost
		// of 100 give 700.
		if (mGame.xSpeed == 0.0f) {
			mGame.FrameSpeed = 0.0f;
		}
		if (mGame.FrameSpeed >= 900.0f) {
			mGame.FrameSpeed = 900.0f;
		} else {
			if (mGame.FrameSpeed < 0.0f) {
				mGame.FrameSpeed = 0.0f;
			}
		}

		if ((rb.manCounter.getState() == State.RUN || rb.manCounter.getState() == State.RUNAFTERGOFLOOR) && !mGame.gameFail){
			runTime += pMsElapsed;
			if (runTime > runPeriod){
				runPeriod += rb.manCounter.getCounter(State.RUN).period()/2.0f;
				mGame.getSoundManage().playSound(R.raw.run1);
			}
		}
				
		gameTime += pMsElapsed;
		// gameDis keeps each frame's fraction. GameDis is gameDis / 70 cut to an int, so 700
		// gives 10.
		gameDis += mGame.FrameSpeed * pMsElapsed / 1000;
		// After a fail GameDis stays frozen while gameDis keeps growing.
		if (!mGame.gameFail){
			mGame.GameDis = (int) (gameDis / 70);
		}
		
		fly_frame_move_pha.count(pMsElapsed);
		fly_frame_zoom.count(pMsElapsed);

		// Each pass moves the next speed-up further out, as traced at speedUpTimeInter.
		if (gameTime > speedUpTime){
			if (speedUpTimeInter < 30000) speedUpTimeInter += 5000;
			speedUpTime += speedUpTimeInter;
			changeSpeed(1.1f);
		}

		// -----------------------------游戏物件的生成----------------------------------//
		this.translateLogic(-mGame.FrameSpeed*mGame.frameBackRate * pMsElapsed / 1000, (mGame.ySpeed) * pMsElapsed / 1000);
		// A new floor spawns when none exists or when the point 800 right of the view centre is
		// more than floorDis past the last floor's right edge; it is placed at centre + 920.
		if (floorList.size() == 0
				|| (getLogicCentreX() + 800) - floorList.getLast().getRightX() > (floorDis)) {
			// Even odds of shifting the floor up by 30 to 90 or down by 0 to 60.
			int i = (int) (Math.random() * 2.0);

			if (i == 0) {
				floorYShift = 30.0f
						+ (float) (60.0 * Math.random());
			} else {
				floorYShift = -60.0f
						+ (float) (60.0 * Math.random());
			}

			floorNum = ((int) (Math.random() * 5) + 3);
			// The gap for the next floor is 60 up to FrameSpeed + 60 (60 to 560 at speed 500),
			// capped at 1000, and capped at 80 in chapter 3 before distance 120.
			floorDis = (float) (Math.random() * mGame.FrameSpeed + 60.0);
			if (floorDis > 1000) floorDis = 1000;
			if (mGame.Chapter == 3 && mGame.GameDis < 120){
				if (floorDis > 80.0f){
					floorDis = 80.0f;
				}
			}

			if (floorList.size() == 0) {
				Floor fl = new Floor(mGame, this, mChapter, (getLogicCentreX()+800) + 120, floorNum, getLogicCentreY() + floorYShift);
				add(fl);
				// In fly mode the robot's glide is reset to end 150 above the new floor's top,
				// taking the time to cover the distance to 30 short of its left edge at
				// FrameSpeed: 600 units at 300 take 2000 ms.
				if (rb.FLY_MODE){
					rb.fly_move_pha.reset(rb.getCentreY(), fl.getTopY() + 150.0f, (fl.getLeftX() - rb.getCentreX()-30.0f) * 1000.0f / mGame.FrameSpeed,(fl.getLeftX() - rb.getCentreX()-30.0f) * 1000.0f / mGame.FrameSpeed );
					System.err.println("in frame move");
				}
			} else {
				// Keeps the new floor within 180 of the view centre: with centre 300, last top 450
				// and shift +60, 510 is cut to 480.
				float yMoveDis = floorList.getLast().getTopY() + floorYShift;
				if (yMoveDis > getLogicCentreY() + 180.0f){
					yMoveDis = getLogicCentreY() + 180.0f;
				} else {
					if (yMoveDis < getLogicCentreY() - 180.0f){
						yMoveDis = getLogicCentreY() - 180.0f;
					}
				}
				
				add(new Floor(mGame, this, mChapter,
						(getLogicCentreX() + 800) + 120, floorNum,
						yMoveDis));

			}
			// Items are spread from the new floor's x over the coming gap plus the floor's width,
			// at the last floor's top height.
			float Frame_x = (this.getLogicCentreX()+800) + 120;
			float Distance_x = floorNum * C.FLOOR_1.x; 
			addSomeIssue(1, Frame_x, floorDis + Distance_x, floorList.getLast().getTopY());
		}
		if (mGame.frameMoveBoo){
			if (rb.getCentreY() < topRes && rb.getCentreY() > bottomRes){
				this.translateLogic(0.0f, -mGame.robotMoveDis);
				rb.translate(0.0f, mGame.robotMoveDis);
			}	else rb.translate(0.0f, mGame.robotMoveDis);
			// A fall more than 500 below the last floor's top ends the run once: sounds play, the
			// robot checks out and gameOver runs 400 ms later; the gameFail test stops a repeat.
			if (rb.getCentreY() < floorList.getLast().getTopY() - 500.0f && !mGame.gameFail)
			{   mGame.getSoundManage().playSound(R.raw.downdead);
				mGame.gameFail = true;
				mGame.getSoundManage().playSound(R.raw.deadvoice1);
				rb.checkOut();
				mGame.checkInUpdateHandler(rb.gameOver, 400);
			}
		}
		// While a shake runs the frame moves by the change in the counter value, so its total
		// offset tracks the counter.
		if (!shakeCounter.isDead()){
			shakeCounter.count(pMsElapsed);
			this.translateFrame(0.0f, shakeCounter.value() - shakeDis);
			shakeDis = shakeCounter.value();
		}
		// Called last so the parent sees the scrolled view and the sprites just added.
		super.frameCalc(pMsElapsed);
	}

	/**
	 * 摇镜头
	 */
	public void shakeFunction(){
		// Resets only when the last shake has finished, so calls during a shake are ignored.
		if (shakeCounter.isDead()){
			shakeCounter.reset();
			shakeDis = 0;
		}
	}
	
	

	/**
	 * 收益边（硬币和buff）的生成、运动和总量
	 * 
	 * @param begin
	 *            地板的左侧最高点
	 * @param length
	 *            地板的长度
	 */
	private void addSomeIssue(int level, float begin,float length,float height){
		float length1 = length;
		float blockPos = (float) (length * Math.random() + begin);
		float buffPos = (float) (length * Math.random() + begin);
		// Gaps of 100 or less get nothing at all: no coins, energy, block or buff.
		if (length1 > 100) {
			boolean AF = true;
			// Coin
			LinkedList<Integer> position = new LinkedList<Integer>();
			position.clear();
			while (AF) {
				if (!mGame.mGameFrame.rb.FLY_MODE){
					// Coin offsets are picked backwards from the far end. When walking, each lies
					// 80 to 280 before the last one, and a pick more than 200 short of the limit
					// is moved to limit - 200; length 500 with a pick of 120 gives 300, then the
					// limit 220 and a pick of 50 gives 50 and ends.
					Integer temp = (int)(length1 * Math.random());
					if ((length1 - temp) > 200) temp = (int)(length1 - 200);
					position.add(temp);
					length1 = temp - 80;
					if (length1 < 100) AF = !AF;
				}
				else {
					// In fly mode coins step back evenly by 100: length 450 gives 350, 250, 150,
					// 50.
					Integer temp = (int)(length1 - 100);
					position.add(temp);
					length1 = temp;
					if (length1 < 100) AF = !AF;
				}
			}
			
			
			// Chapter 3 has its own table, chapter 2 the second and all others the third; below
			// the lowest band the earlier values stay, starting at 0.30 and 0.1.
			if (mGame.Chapter == 3){
				if (mGame.GameDis > 100 && mGame.GameDis <= 650){
					buffRandom = 0.35f;
					blockRandom = 0.2f;
				}
				else if (mGame.GameDis > 650 && mGame.GameDis <= 1000){
					buffRandom = 0.40f;
					blockRandom = 0.3f;
				}
				else if (mGame.GameDis > 1000 && mGame.GameDis <= 1500){
					buffRandom = 0.45f;
					blockRandom = 0.4f;
				}
				else if (mGame.GameDis > 1500 && mGame.GameDis <= 2000){
					buffRandom = 0.50f;
					blockRandom = 0.5f;
				}
				else if (mGame.GameDis > 2000 && mGame.GameDis <= 2500){
					buffRandom = 0.55f;
					blockRandom = 0.5f;
				}
				else if (mGame.GameDis > 2500 && mGame.GameDis <= 3500){
					buffRandom = 0.55f;
					blockRandom = 0.5f;
				}
				else if (mGame.GameDis > 3500){
					buffRandom = 0.60f;
					blockRandom = 0.6f;
				}
			}
			else if (mGame.Chapter == 2 || mGame.Chapter == 3){
				if (mGame.GameDis > 0 && mGame.GameDis <= 450){
					buffRandom = 0.40f;
					blockRandom = 0.25f;
				}
				else if (mGame.GameDis > 450 && mGame.GameDis <= 800){
					buffRandom = 0.40f;
					blockRandom = 0.35f;
				}
				else if (mGame.GameDis > 800 && mGame.GameDis <= 1500){
					buffRandom = 0.50f;
					blockRandom = 0.45f;
				}
				else if (mGame.GameDis > 1500 && mGame.GameDis <= 2000){
					buffRandom = 0.55f;
					blockRandom = 0.6f;
				}
				else if (mGame.GameDis > 2000 && mGame.GameDis <= 2500){
					buffRandom = 0.6f;
					blockRandom = 0.6f;
				}
				else if (mGame.GameDis > 2500 && mGame.GameDis <= 3500){
					buffRandom = 0.65f;
					blockRandom = 0.65f;
				}
				else if (mGame.GameDis > 3500){
					buffRandom = 0.65f;
					blockRandom = 0.65f;
				}
			}
			else {
				if (mGame.GameDis > 0 && mGame.GameDis <= 450){
					buffRandom = 0.45f;
					blockRandom = 0.3f;
				}
				else if (mGame.GameDis > 450 && mGame.GameDis <= 800){
					buffRandom = 0.5f;
					blockRandom = 0.4f;
				}
				else if (mGame.GameDis > 800 && mGame.GameDis <= 1500){
					buffRandom = 0.55f;
					blockRandom = 0.5f;
				}
				else if (mGame.GameDis > 1500 && mGame.GameDis <= 2000){
					buffRandom = 0.6f;
					blockRandom = 0.6f;
				}
				else if (mGame.GameDis > 2000 && mGame.GameDis <= 2500){
					buffRandom = 0.7f;
					blockRandom = 0.65f;
				}
				else if (mGame.GameDis > 2500 && mGame.GameDis <= 3500){
					buffRandom = 0.75f;
					blockRandom = 0.7f;
				}
				else if (mGame.GameDis > 3500){
					buffRandom = 0.8f;
					blockRandom = 0.7f;
				}
			}
			
				
				
				
			// 10% chance per floor once past EnergyInter, placed 80 to 180 above the floor height.
			if (Math.random() < 0.100f && mGame.GameDis > EnergyInter) {
				EnergySquare es = new EnergySquare(mGame, this);
				es.setCentre(blockPos, (int)(80 + (height) + 100 * Math.random()));
				es.addToFrame();
				EnergyInter = mGame.GameDis + 50;
			}
			
			// No blocks in fly mode or in chapter 3 before distance 100; the block kind is 1 to 3,
			// placed 60 to 160 above.
			if (Math.random() < blockRandom && !mGame.mGameFrame.rb.FLY_MODE) {
				if (mGame.Chapter == 3 && mGame.GameDis < 100 ){
					
				}
				else {
					Block bl = new Block(mGame, this, (int) (Math.random() * 3.0) + 1);
					bl.setCentre(blockPos, (int)( 60 + height + 100 * Math.random())); 
					this.add(bl);
				}
			}

			if (Math.random() < buffRandom && !mGame.mGameFrame.rb.FLY_MODE) {
				int buff = 0;
				// In chapter 3 before distance 50, buff stays 0. The range widens with distance:
				// 3, then 5, then 6 kinds.
				if (mGame.Chapter == 3 && mGame.GameDis < 50){
					
					
				}
				else {
					if (mGame.Chapter == 3){
						if (mGame.GameDis < 200){
							buff = ( (int)(Math.random() * 3.0));
						}
						else if (mGame.GameDis < 500){
							buff = ( (int)(Math.random() * 5.0));
						}
						else {
							buff = ( (int)(Math.random() * 6.0));
						}
					}
					else buff = ( (int)(Math.random() * 6.0));
				}
				// A repeat moves to the next kind, and 5 wraps to 0; in chapter 3 before distance
				// 50 a second 0 becomes 1.
				if (buff == preBuff){
					buff ++;
					if (buff > 5) buff = 0; 
				}
				switch (buff) {
				case 0:
					Buff bf1 = new Buff(mGame, this, BuffType.SPEEDUPBUFF);
					bf1.setCentre(buffPos, (float) (height + 30 + Math.random() * 100));
					this.add(bf1);
					break;
				case 1:
					Buff bf = new Buff(mGame, this, BuffType.JUMPBUFF);
					bf.setCentre(buffPos, (float) (height + 30 + Math.random() * 100));
					this.add(bf);
					break;
				case 2:
					Buff sb = new Buff(mGame, this, BuffType.SLOWBUFF);
					sb.setCentre(buffPos, (float) (height + 30 + Math.random() * 150));
					this.add(sb);
					break;
				case 3:
					Buff mb = new Buff(mGame, this, BuffType.MAGNETBUFF);
					mb.setCentre(buffPos, (float) (height + 30 + Math.random() * 100));
					this.add(mb);
					break;
				case 4:
					// Kinds 4 and 5 may spawn nothing (fly needs distance over 200 and a coin
					// toss, heavy needs over 500), yet preBuff still records them.
					if (mGame.GameDis > 200 && Math.random() > 0.5){
						Buff fb = new Buff(mGame, this, BuffType.FLYBUFF);
						fb.setCentre(buffPos, (float) (height + 50 + Math.random() * 150));
						this.add(fb);
					}
					break;
				case 5:
					if (mGame.GameDis > 500){
						Buff hb1 = new Buff(mGame, this, BuffType.HEAVYBUFF);
						hb1.setCentre(buffPos, (float) (height + 30 + Math.random() * 100));
						this.add(hb1);
					}
					break;
				default:
					break;
				}
				
				preBuff = buff;
			}

			
			
			Integer pos;
			for (Iterator<Integer> i = position.iterator(); i.hasNext();) {
				pos = i.next();
				// Each coin gets kind 1 or 2 at begin plus its offset; walking coins sit 30 to 180
				// above, flying ones 150 above with a shift of -8 to +20.
				Coin es = new Coin(mGame, this, (int) (Math.random() * 2.0) + 1);
				if (!mGame.mGameFrame.rb.FLY_MODE){
					es.setCentre(begin + pos, (float) (height + 30 + Math.random() * 150));
				}
				else {
					double tempDis;
					if (Math.random()>0.5)
					{
						 tempDis = Math.random() * 20.0f;
					}
					else {
						 tempDis = -Math.random() * 8.0f;
					}
					es.setCentre(begin + pos, (float) (height + 150 + tempDis));
				}
				this.add(es);
			}
		}
	}
	
	
	/**
	 * A sprite in the FOREGROUND_ABOVE layer whose calc sets the view each tick after frameCalc's
	 * scrolling.
	 */
	class CalcA extends Sprite {
		private GameFrame mGameFrame;
		@SuppressWarnings("unused")
		private Game mGame;

		public CalcA(final Game game, final GameFrame gameFrame) {
			super(game, gameFrame, ElfType.FOREGROUND_ABOVE);

			mGameFrame = gameFrame;
			mGame = game;
		}

		@Override
		public void calc(final float pMsElapsed) {
			// Order of priority: both fly counters live, then only zoom live (follow the robot at
			// that zoom), then fly mode (follow the robot at the current scale); otherwise the
			// view is left as it is.
			if (!GameFrame.this.fly_frame_move_pha.isDead() && !GameFrame.this.fly_frame_zoom.isDead()){
				mGameFrame.setLogicCentre(GameFrame.this.fly_frame_move_pha.getX(), GameFrame.this.fly_frame_move_pha.getY());
				mGameFrame.setLogicScale(GameFrame.this.fly_frame_zoom.value(),GameFrame.this.fly_frame_zoom.value());
			}
			else if (!GameFrame.this.fly_frame_zoom.isDead()){
				mGameFrame.setLogicCentre(GameFrame.this.rb.getCentreX(), GameFrame.this.rb.getCentreY());
				mGameFrame.setLogicScale(GameFrame.this.fly_frame_zoom.value(), GameFrame.this.fly_frame_zoom.value());
			}
			else if (GameFrame.this.rb.FLY_MODE){
				mGameFrame.setLogicCentre(GameFrame.this.rb.getCentreX(), GameFrame.this.rb.getCentreY());
			}
		}

	}
}
