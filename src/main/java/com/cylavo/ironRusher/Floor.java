/*
 * Builds one platform the robot `rb` can run on, and keeps the robot and the view in step with it
 * each frame. The constructor derives the platform's horizontal span `leftX..rightX` and its
 * heights `topY`/`midY` from the type. It also adds itself to the frame's `floorList`. `calc`
 * compares the robot's position against that span to land it, release it, end fly mode or aim it
 * at the next listed floor. It shares state through flags on `rb` and the frame (`onFloor`,
 * `leaveFloor`, `currentFloor`, `floorMovePosition`). `draw` lays out tiles by type and, in
 * chapter 3, shows hint frames.
 */
package com.cylavo.ironRusher;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.extend.CartoonSprite;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

public class Floor extends SpriteSet {

	/**
	 * Latch so the fly-mode exit below runs once per pass over this floor; it is set again once
	 * the robot's x plus 26 falls left of `leftX`.
	 */
	private boolean unUse = true;
	/**
	 * Game distance after which this floor may drift vertically; the constructor overrides it for
	 * chapters 1 to 5, and other chapters keep 1000.
	 */
	int changeFloorDis = 1000;

	/**
	 * Random piece indices for types 2 and 5; `mBlockNum` is capped at 8 or 5 so loops over it
	 * stay inside this array.
	 */
	private int[] floorType = new int[8];
	/**
	 * Indexed by `floorType` values 0 to 5 for type 2.
	 */
	private int[] floor2_pic = { 171, 174, 176, 172, 178, 175 };
	/**
	 * Indexed by `floorType` values 0 to 3 for type 5.
	 */
	private int[] floor5_pic = { 246, 250, 247, 249 };

	private float mX, mY;

	/**
	 * 动作逻辑
	 */
	private ElfCounter downCounter = new ElfCounter(0, 0, 0, 0);
	/**
	 * Starts as a zero counter and is replaced once, when the drift begins.
	 */
	private ElfCounter changeCounter = new ElfCounter(0, 0, 0, 0);
	/**
	 * Milliseconds accumulated only while `GameDis` exceeds `changeFloorDis`.
	 */
	private float totalTime = 0;
	/**
	 * Whether this floor may still start its one drift; it is decided in the constructor and
	 * cleared when the drift starts.
	 */
	private boolean floorChange = true;
	/**
	 * Delay in ms, counted from passing `changeFloorDis`, before the drift starts.
	 */
	private int changePositionTime = 3000;

	public float getLeftX() {
		return leftX;
	}

	public float getRightX() {
		return rightX;
	}

	public float getTopY() {
		return topY;
	}

	/**
	 * 游戏对象
	 */
	private GameFrame mGameFrame;
	private Game mGame;
	private int mBlockNum;
	private int mType;
	private float leftX;
	private float rightX;
	private float topY;
	/**
	 * Vertical line the tiles are drawn on; `topY` is the standing surface.
	 */
	private float midY;

	/**
	 * 判断任务踩在地面上的参数
	 */
	private int checkPosition;
	/**
	 * True while the robot stands on this floor.
	 */
	private boolean onIt;
	/**
	 * True while the robot was inside the horizontal range on the last `calc`.
	 */
	private boolean inIt;
	private boolean checkFloorMove;
	/**
	 * Latched scroll direction: 1, -1, or 0 when none is set.
	 */
	private int checkMovePosition;

	// 踏板上下摆动参数
	private float forMidY;
	private float forTopY;

	/**
	 * 构造函数
	 */
	public Floor(Game game, GameFrame pictureFrame, int type, float mxL,
			int blockNum, float my) {

		super(game, pictureFrame, ElfType.MEDIUM_SHOT_BELOW);

		mGameFrame = pictureFrame;
		mGame = game;

		mBlockNum = blockNum;
		mType = type;

		// 记录地板数量
		mGameFrame.floor_NUM++;

		// Types 1, 3 and 4 span a left cap, `blockNum` tiles and a right cap; with `blockNum` 3,
		// `rightX` is `mxL + 4.5x − y` for that type's `x`/`y`.
		if (type == 1) {
			leftX = (mxL - (C.FLOOR_1.x / 2 - C.FLOOR_1.y));
			rightX = (C.FLOOR_1.x * blockNum
					+ mxL
					+ (C.FLOOR_1.x - C.FLOOR_1.y) + C.FLOOR_1.x / 2);

			topY = my;
			midY = (my - C.FLOOR_1_WIDTH.x / 2);
		} else if (type == 2) {
			leftX = (mxL);
			rightX = leftX;
			// Cap the count so the loop below cannot index past the 8-entry array.
			if (mBlockNum > 8)
				mBlockNum = 8;

			for (int i = 0; i < mBlockNum; i++) {
				// Each piece gets a random index from 0 to 5, and its width is added to `rightX`.
				floorType[i] = (int) (Math.random() * 6);

				if (floorType[i] == 0 || floorType[i] == 1) {
					rightX += C.FLOOR_2_1;
				} else if (floorType[i] == 2 || floorType[i] == 3) {
					rightX += C.FLOOR_2_2;
				} else if (floorType[i] == 4 || floorType[i] == 5) {
					rightX += C.FLOOR_2_3;
				}

			}

			topY = (my);
			midY = (my - 95);

		} else if (type == 5) {
			leftX = (mxL);
			rightX = leftX;
			if (mBlockNum > 5)
				mBlockNum = 5;

			for (int i = 0; i < mBlockNum; i++) {
				floorType[i] = (int) (Math.random() * 4);

				if (floorType[i] == 0) {
					rightX += C.FLOOR_5_1;
				} else if (floorType[i] == 1 || floorType[i] == 3) {
					rightX += C.FLOOR_5_2;
				} else if (floorType[i] == 2) {
					rightX += C.FLOOR_5_3;
				}

			}

			topY = (my);
			midY = (my - (C.FLOOR_5_HEIGHT / 2));
		} else if (type == 3) {
			leftX = (mxL - (C.FLOOR_3.x / 2 - C.FLOOR_3.y));
			rightX = (C.FLOOR_3.x * blockNum
					+ mxL
					+ (C.FLOOR_3.x - C.FLOOR_3.y) + C.FLOOR_3.x / 2);

			topY = my;
			midY = my - 52;

		} else if (type == 4) {
			leftX = (mxL - (C.FLOOR_4.x / 2 - C.FLOOR_4.y));
			rightX = (C.FLOOR_4.x * blockNum
					+ mxL
					+ (C.FLOOR_4.x - C.FLOOR_4.y) + C.FLOOR_4.x / 2);

			topY = my;
			midY = my - 43;

		}

		// 判断是否站立在地上
		checkPosition = 0;
		onIt = false;
		inIt = false;
		// 判断是否站立在地上移动面版
		checkFloorMove = false;
		checkMovePosition = 0;

		// Type 5 sets no centre here; its `draw` positions pieces from `leftX` instead.
		if (mType == 1 || mType == 3 || mType == 4)
			setCentre(mxL, my - C.FLOOR_1_WIDTH.x / 2);
		else if (mType == 2) {
			if (floorType[0] == 0 || floorType[0] == 1) {
				// 118 is the half-advance `draw` uses for pieces 0 and 1, so the centre matches
				// the first drawn piece.
				setCentre(mxL + 118, my - C.FLOOR_1_WIDTH.x / 2);
			} else if (floorType[0] == 2 || floorType[0] == 3) {
				setCentre(mxL + 72, my - C.FLOOR_1_WIDTH.x / 2);
			} else if (floorType[0] == 4 || floorType[0] == 5) {
				setCentre(mxL + C.FLOOR_2_3 / 2, my - C.FLOOR_1_WIDTH.x / 2);
			}
		}

		mGameFrame.floorList.add(this);

		// 给动态地板提供初始位置
		forMidY = midY;
		forTopY = topY;

		// 飞行模式中无判断
		if (mGameFrame.rb.FLY_MODE) {
			floorChange = false;
		} else {
			floorChange = true;
			if (mGame.GameDis > 1000 && mGame.GameDis < 1500) {
				if (Math.random() > 0.5) {
					floorChange = false;
				}
			} else if (mGame.GameDis >= 1500 && mGame.GameDis < 2500) {
				if (Math.random() > 0.6f) {
					floorChange = false;
				}
			} else if (mGame.GameDis >= 2500) {
				if (Math.random() > 0.7f) {
					floorChange = false;
				}
			}
		}

		if (mGame.Chapter == 3)
			changeFloorDis = 1000;
		else if (mGame.Chapter == 2)
			changeFloorDis = 900;
		else if (mGame.Chapter == 1)
			changeFloorDis = 750;
		else if (mGame.Chapter == 4)
			changeFloorDis = 600;
		else if (mGame.Chapter == 5)
			changeFloorDis = 500;
	}

	// 逻辑计算
	public void calc(float pMsElapsed) {
		// Counters must advance before their values are read below.
		super.calc(pMsElapsed);

		downCounter.count(pMsElapsed);
		changeCounter.count(pMsElapsed);

		// 删除
		if (this.rightX < -10 + mGameFrame.getLogicCentreX() - C.GAME_WH.x / 2) {
			setValid(false);
			mGameFrame.floorList.remove(this);
		}

		// 当任务离开的时候,unUse重置判定
		if ((mGameFrame.rb.getCentreX() + 26) < leftX) {
			unUse = true;
		}

		// 当任务还在范围内
		if (mGameFrame.rb.getCentreX() < rightX + 18
				&& (mGameFrame.rb.getCentreX() + 26) > leftX) {

			// 若在飞行中触碰一次障碍物则跳出飞行
			// 在飞行模式结束之后,碰到下一个平台才解除飞行模式, 避免飞行时与第一个平台重合问题
			if (unUse && mGameFrame.rb.FLY_END
					&& mGameFrame.rb.getCentreX() < rightX - 300) {
				// Leaves fly mode only when `FLY_END` is set and the robot is more than 300 units
				// before `rightX`. It resets the speed rate, schedules `pha5` after 500, enters
				// `FLYSTATE4` and spawns a `WingDis` at the robot.
				unUse = false;
				mGameFrame.rb.FLY_MODE = false;
				mGameFrame.rb.FLY_END = false;
				mGame.speedFlyRate = 1;

				if(mGameFrame.rb.onFloor)
					mGameFrame.rb.onFloor = false;
				
				mGame.checkInUpdateHandler(mGameFrame.rb.pha5, 500);
				mGameFrame.rb.manCounter.setState(State.FLYSTATE4);

				// 飞行模式-Float动画
				WingDis wd = new WingDis(mGame, mGameFrame);
				wd.setCentre(mGameFrame.rb.getCentreX(), mGameFrame.rb.getCentreY());
				mGameFrame.add(wd);
			}

			// 当角色第一次碰撞地板时,记录当前地板
			mGameFrame.currentFloor = this;
			// 当任务还在范围内,表示任务碰到了地板
			inIt = true;
			// The robot's foot line, `centreY − ROBOT_SIZE.y/2 + 10`, is truncated to int before
			// it is compared with `topY`.
			if ((int) (mGameFrame.rb.getCentreY() - C.ROBOT_SIZE.y / 2 + 10) > (int) (topY)) {

				if (onIt && mGameFrame.rb.leaveFloor) {
					mGameFrame.rb.leaveFloor = false; // 由于onFloor的地面重力的作用
														// 导致leaveFloro=true;
					onIt = false;
					mGameFrame.rb.onFloor = false;
					checkFloorMove = false; // 地板的移动
					checkMovePosition = 0;
					System.err.println("in 1");
				} else if (onIt) {
					// 当人物处于跳跃或者第一次低于平台时,关闭站立到台板标志位
					onIt = false;
					mGameFrame.rb.onFloor = false;
					System.err.println("in 2");
				}

				// Records that the foot line was greater than `topY`, which a later landing
				// requires.
				checkPosition = 1;

				// 若角色刚刚碰触到地板
			} else {

				if (onIt && mGameFrame.rb.leaveFloor) {
					mGameFrame.rb.leaveFloor = false; // 由于onFloor的地面重力的作用
														// 导致leaveFloor=true;
					onIt = false;
					mGameFrame.rb.onFloor = false;
					checkFloorMove = false; // 地板的移动
					checkMovePosition = 0;
					System.err.println("in 3");
				} else if (checkPosition == 1 && !onIt
						&& !mGameFrame.rb.leaveFloor && mGameFrame.rb.fly <= 0
						&& !mGameFrame.rb.FLY_MODE) { // 当正面碰触地板
					// Lands only if the previous in-range frame had a foot line greater than
					// `topY`, the robot is not leaving, `fly` ≤ 0 and fly mode is off. The robot
					// is snapped so its foot line equals `topY`, vertical speed is zeroed, and the
					// view limits are set to `midY` plus 450 and minus 300.
					onIt = true;
					mGameFrame.rb.onFloor = true;

					mGameFrame.rb.setCentre(mGameFrame.rb.getCentreX(),(int) (topY+ C.ROBOT_SIZE.y / 2 - 10));
					mGame.ySpeed = 0f;

					mGameFrame.rb.setManOnFloor();
					System.err.println("in floor 4");

					mGameFrame.topRes = midY + 450;
					mGameFrame.bottomRes = midY - 300;

					// 踩在地板的冲击效果
					downCounter = new ElfCounter(0, -10, 100, 200,
							ElfCounter.Mode.RELOOP, ElfCounter.Inter.Linear);
				}
				// Reset so another landing needs a new frame with the foot line above `topY`.
				checkPosition = -1;
			}

			// 由于有重力的关系,当角色脚底便碰到地面后容易出现反复收到碰撞
			if (mGameFrame.rb.getBottomY() + 10 > topY) {
				// When `bottomY + 10` equals `topY`, neither branch runs and `floorMovePosition`
				// stays as it was.
				mGameFrame.floorMovePosition = 1;
			} else if (mGameFrame.rb.getBottomY() + 10 < topY) {
				mGameFrame.floorMovePosition = -1;
			}

		} else if (onIt && mGameFrame.rb.leaveFloor) {
			mGameFrame.rb.leaveFloor = false; // 由于onFloor的地面重力的作用
												// 导致leaveFloro=true;
			onIt = false;
			inIt = false;
			mGameFrame.rb.onFloor = false;
			checkFloorMove = false; // 地板的移动
			checkMovePosition = 0;
		} else if (onIt
				&& (mGameFrame.rb.manCounter.getState() == State.RUSH1 || mGameFrame.rb.manCounter
						.getState() == State.RUSH2)) {
			// Rush states drop the robot off without changing its state.
			onIt = false;
			inIt = false;
			mGameFrame.rb.onFloor = false;
		}
		// 如果当角色站在地板上时，而当角色不是飞行模式
		else if (onIt && !mGameFrame.rb.FLY_MODE) {
			// Walking off while grounded and not flying switches the robot to `FALLING2`.
			onIt = false;
			inIt = false;
			mGameFrame.rb.onFloor = false;

			mGameFrame.rb.manCounter.setState(State.FALLING2);
			System.err.println("state  falling2 in floor");
		}
		// 任务在范围内释放瞬移
		else if (inIt) {
			inIt = false;
			if (mGameFrame.rb.FLY_MODE) {

				System.err.println("in floor move begin:" + mGameFrame.floorList.size() + ":" + mGameFrame.floorList.indexOf(this));
				// Aims `fly_move_pha` at the next floor in the list, at `topY + 150`. With a gap
				// `next.leftX − x − 30` of 330 and `FrameSpeed` 300, both duration arguments
				// become 1000.
				if (mGameFrame.floorList.size() > mGameFrame.floorList.indexOf(this) + 1) {
					Floor temp = mGameFrame.floorList.get(mGameFrame.floorList.indexOf(this) + 1);
					mGameFrame.rb.fly_move_pha.reset(mGameFrame.rb.getCentreY(),
							temp.getTopY() + 150,
							(temp.leftX - mGameFrame.rb.getCentreX() - 30) * 1000 / mGame.FrameSpeed,
							(temp.leftX - mGameFrame.rb.getCentreX() - 30) * 1000 / mGame.FrameSpeed);
					System.err.println("in floor move op");
				}

			}
		}

		// 因为踩在台板上,所以背景需要根据台板向上移动的高度来同时移动,达到面板静止的效果
		// 当向下时需要将背景移动 否则背景下陷
		if (onIt) {

			// midY - logicCentreY + 240 is compared to 150. The direction is latched once in
			// checkMovePosition, then the view scrolls at floorResumeSpeed per second.
			if (midY - mGameFrame.getLogicCentreY()
					+ 240 < 150
					&& checkMovePosition == 0) {
				checkFloorMove = true;
				checkMovePosition = 1;
			} else if ((midY - mGameFrame.getLogicCentreY()
					+ 240 > 150)
					&& checkMovePosition == 0) {
				checkFloorMove = true;
				checkMovePosition = -1;
			}

			if (midY - mGameFrame.getLogicCentreY()
					+ 240 < 150
					&& checkMovePosition == 1) {
				// Scroll step per frame is `floorResumeSpeed × frameMs / 1000`; for example, 200
				// and 16 ms move 3.2 units.
				mGameFrame.translateLogic(0, mGameFrame.floorResumeSpeed
						* mGame.getFrameLastMs() / 1000f);
			} else if ((midY - mGameFrame.getLogicCentreY()
					+ 240 > 150)
					&& checkMovePosition == -1) {
				mGameFrame.translateLogic(0, -mGameFrame.floorResumeSpeed
						* mGame.getFrameLastMs() / 1000f);
			} else if ((midY - mGameFrame.getLogicCentreY()
					+ 240 > 150)
					&& checkMovePosition == 1) {
				// Latch 1 is released once the value rises above 150.
				checkMovePosition = 0;
				checkFloorMove = false;
			} else if ((midY - mGameFrame.getLogicCentreY()
					+ 240 > 150)
					&& checkMovePosition == -1) {
				checkMovePosition = 0;
				checkFloorMove = false;
			}

		}

		// 动态单位
		if (!downCounter.isDead()) {
			// The bob offset is applied to the base heights, not added cumulatively; a standing
			// robot is re-snapped to follow it.
			topY = forTopY + downCounter.value();
			midY = forMidY + downCounter.value();
			if (onIt) {
				mGameFrame.rb.setCentre(mGameFrame.rb.getCentreX(), (int) ((topY
						+ C.ROBOT_SIZE.y / 2 - 10)));
			}
		}

		if (mGame.GameDis > changeFloorDis) {
			totalTime += pMsElapsed;
			if (totalTime > changePositionTime && floorChange) {
				floorChange = false;
				// Drift counter start and end are both `2·dis`, which lies between 60 and 140,
				// with a random sign.
				float dis = (float) (30 + 40 * Math.random());
				if (Math.random() > 0.5) {
					changeCounter = new ElfCounter(dis * 2, dis * 2, 500, 500);
					mGame.getSoundManage().playSound(R.raw.groundobjectup);
				} else {
					changeCounter = new ElfCounter(-dis * 2, -dis * 2, 500, 500);
					mGame.getSoundManage().playSound(R.raw.groundobjectup);
				}
			}

			if (!changeCounter.isDead()) {
				// Position shifts by `value × ms / 1000`; with `dis` 50 and 16 ms, that is 1.6
				// units. The bases move too so the bob stays relative to the new height.
				topY += changeCounter.value() * pMsElapsed / 1000f;
				midY += changeCounter.value() * pMsElapsed / 1000f;
				forMidY += changeCounter.value() * pMsElapsed / 1000f;
				forTopY += changeCounter.value() * pMsElapsed / 1000f;

				if (onIt) {
					mGameFrame.rb.setCentre(mGameFrame.rb.getCentreX(),
							(int) (topY + C.ROBOT_SIZE.y / 2 - 10));
				}
			}
		}

	}

	// 重画
	public void draw(GL10 gl) {

		super.draw(gl);

		// Left cap at the centre, `mBlockNum` middle tiles one `FLOOR_1.x` apart, then a right
		// cap.
		if (mType == 1) {
			drawBitmapOnCentre(gl, 602, getCentreX(), midY);

			for (int i = 0; i < mBlockNum; i++) {
				drawBitmapOnCentre(gl, 595, getCentreX() + C.FLOOR_1.x
						* (i + 1), midY);
			}
			drawBitmapOnCentre(gl, 563, getCentreX() + (mBlockNum + 1) * C.FLOOR_1.x, midY);
		} else if (mType == 2) {

			// Each piece advances `floorDis` by half its width before and after drawing. Pieces 0
			// then 2 are centred at `leftX+118` and `leftX+308`.
			int floorDis = 0;
			for (int i = 0; i < mBlockNum; i++) {

				if (floorType[i] == 0 || floorType[i] == 1) {
					floorDis += 118;
				} else if (floorType[i] == 2 || floorType[i] == 3) {
					floorDis += 72;
				} else if (floorType[i] == 4 || floorType[i] == 5) {
					floorDis += 111;
				}

				// Pieces sit 30 units above `midY`.
				drawBitmapOnCentre(gl, floor2_pic[floorType[i]], leftX + floorDis, midY + 30);

				if (floorType[i] == 0 || floorType[i] == 1) {
					floorDis += 118;
				} else if (floorType[i] == 2 || floorType[i] == 3) {
					floorDis += 72;
				} else if (floorType[i] == 4 || floorType[i] == 5) {
					floorDis += 111;
				}

			}

		} else if (mType == 3) {
			drawBitmapOnCentre(gl, 597, getCentreX(), midY + 5);

			for (int i = 0; i < mBlockNum; i++) {
				drawBitmapOnCentre(gl, 599, getCentreX() + C.FLOOR_3.x
						* (i + 1), midY + 5);
			}
			drawBitmapOnCentre(gl, 575, getCentreX() + (mBlockNum + 1) * C.FLOOR_3.x, midY + 5);
		} else if (mType == 4) {
			drawBitmapOnCentre(gl, 234, getCentreX(), midY);

			for (int i = 0; i < mBlockNum; i++) {
				drawBitmapOnCentre(gl, 232, getCentreX() + C.FLOOR_4.x
						* (i + 1), midY);
			}
			drawBitmapOnCentre(gl, 228, getCentreX() + (mBlockNum + 1) * C.FLOOR_4.x, midY);
		} else if (mType == 5) {
			// Same half-advance layout as type 2; a lone piece 2 is centred at `leftX+83`.
			int floorDis = 0;
			for (int i = 0; i < mBlockNum; i++) {
				if (floorType[i] == 0) {
					floorDis += 133;
				} else if (floorType[i] == 1 || floorType[i] == 3) {
					floorDis += 124;
				} else if (floorType[i] == 2) {
					floorDis += 83;
				}
				drawBitmapOnCentre(gl, floor5_pic[floorType[i]], leftX + floorDis, midY + 25);

				if (floorType[i] == 0) {
					floorDis += 133;
				} else if (floorType[i] == 1 || floorType[i] == 3) {
					floorDis += 124;
				} else if (floorType[i] == 2) {
					floorDis += 83;
				}
			}

		}

		// Hints show only in chapter 3 while `floor_NUM`, which each construction increments, is
		// under 5. Two zones apply: 350 to 180 units before `rightX`, then the last 180 units.
		if (mGame.Chapter == 3 && mGameFrame.floor_NUM < 5) {
			if (onIt && mGameFrame.rb.getCentreX() > rightX - 350 && mGameFrame.rb.getCentreX() <= rightX - 180) {
				// Hint frames alternate every 250 ms of the run's gameTime.
				if (mGameFrame.gameTime % 500 < 250) {
					drawBitmapOnCentre(gl, 459, mGameFrame.getLogicCentreX(),
							mGameFrame.getLogicCentreY());
				} else {
					drawBitmapOnCentre(gl, 461, mGameFrame.getLogicCentreX(),
							mGameFrame.getLogicCentreY());
				}
			} else if (onIt && mGameFrame.rb.getCentreX() > rightX - 180 && mGameFrame.rb.getCentreX() < rightX) {
				if (mGameFrame.gameTime % 500 < 250) {
					drawBitmapOnCentre(gl, 457, mGameFrame.getLogicCentreX(),
							mGameFrame.getLogicCentreY());
				} else {
					drawBitmapOnCentre(gl, 465, mGameFrame.getLogicCentreX(),
							mGameFrame.getLogicCentreY());
				}
			}
		}

	}

	/**
	 * Fly-exit effect sprite that cycles four frames through its counter.
	 */
	class WingDis extends CartoonSprite {
		private int[] pic_inside = { 639, 636, 638, 640 };
		private ElfCounter counter2_inside = new ElfCounter(pic_inside, 400, 400);

		public WingDis(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			
			setResidsCounter(counter2_inside);
		}
	}

}
