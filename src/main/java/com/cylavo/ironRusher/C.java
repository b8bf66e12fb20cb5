/*
 * Game-wide tuning constants: the 800 by 480 game area used to place layers, floor heights, robot
 * movement points, per-animation offset tables, touch button corners, spawn points and upgrade
 * price tiers. Most are static final, but several stamina and speed ints and BLOCK_MOVE are plain
 * statics, so any code can change them while the game runs. The final Point fields fix only the
 * reference; Point's x and y stay writable, so a change through one reference is seen by every
 * reader.
 */
package com.cylavo.ironRusher;

import android.graphics.Point;

public class C {
	public static final int AD_FREE_COST = 60000000;
	/**
	 * x is the width, y the height; BackgroundMiddle centres its layers at GAME_WH.x/2 = 400 and
	 * GAME_WH.y/2 = 240.
	 */
	public static final Point GAME_WH = new Point(800,480);
	public static final int FLOOR_2_HEIGHT = 190 ;//最顶上楼房的高度
	public static final int FLOOR_2_1 = 236 ;//最顶上楼房切割第一块区域高度
	public static final int FLOOR_2_2 = 144; //最顶上楼房切割第二块区域高度
	public static final int FLOOR_2_3 = 222; //最顶上楼房切割第三块区域高度
	public static final int FLOOR_3_HEIGHT = 105 ;//第二层楼房的高度
	public static final int FLOOR_4_HEIGHT = 87 ;//第三层楼房的高度
	public static final int FLOOR_5_HEIGHT = 200 ;
	public static final int FLOOR_5_1 = 266 ;
	public static final int FLOOR_5_2 = 248;
	public static final int FLOOR_5_3 = 166;
	public static final Point INIT_POSITION = new Point(200, 480);//机器人的初始位置
	public static final Point Y_Speed = new Point(20, 580);
	/**
	 * Seven entries with y always 0; x rises by 10 from 100 to 150, then jumps 20 to 170.
	 */
	public static final Point[] STAMINA_TYPE = {new Point(100, 0),
		new Point(110, 0),
		new Point(120, 0),
		new Point(130, 0),
		new Point(140, 0),
		new Point(150, 0),
		new Point(170, 0)};
	public static final Point Y_G = new Point(1600,3050);
	public static final Point JUMP = new Point(750,130);
	public static final Point ROBOT_SIZE = new Point(100,101);
	public static final int FLOOR_CONSPOS = 150 ;
	/**
	 * Not final, so every reader sees the current value, including any change made at run time.
	 */
	public static int STAMINA_FLY_CONSUME = 20;
	public static int STAMINA_RUN_RECOVER = 7;
	public static int STAMINA_MIN = 20;
	public static int STAMINA_RUSH = 20;
	public static int STAMINA_RUSH_BACK = 30;
	public static int STAMINA_ENERGY = 20;
	public static int RUSH_SPEED = 1100;
	public static final Point FLOOR_1 = new Point(117,39);
	public static final Point FLOOR_1_WIDTH = new Point(94,94);
	public static final Point FLOOR_3 = new Point(163,57);
	public static final Point FLOOR_4 = new Point(156,72);
	public final static Point SPEED= new Point(300,0);//速度
	public static final Point ROBOT_REGION = new Point(430,50);
    public static final Point BACK_FOR_1 = new Point(584,393);
    public static final Point BACK_FOR_2 = new Point(458,326);
    /**
     * Read as corner pairs, each button covers 200 by 180: jump from (600,300) to (800,480), the
     * lower-right corner, and rush from (0,300) to (200,480), the lower-left.
     */
    public static final Point JUMP_BUTTON_L = new Point(600,300);
    public static final Point JUMP_BUTTON_R = new Point(800,480);
    public static final Point RUSH_BUTTON_L = new Point(0,300);
    public static final Point RUSH_BUTTON_R = new Point(200,480);
	/**
	 * Every *_ROBOT_DIS table holds exactly four points, so an index into them must stay within 0
	 * to 3.
	 */
	public static final Point[] FLY_ROBOT_DIS = {new Point(0,0),
		new Point(45,56),new Point(20,47),new Point(25,30)} ;
	public static final Point[] ROLL_ROBOT_DIS = {new Point(0,0),
		new Point(0,0),new Point(38,56),new Point(38,56)} ;
	public static final Point[] RUN_ROBOT_DIS = {new Point(30,20),
		new Point(36,43),new Point(41,47),new Point(38,47)} ;
	public static final Point[] TIAO1_ROBOT_DIS = {new Point(33,21),
		new Point(35,43),new Point(37,41),new Point(33,46)} ;
	public static final Point[] TIAO2_ROBOT_DIS = {new Point(41,43),
		new Point(41,43),new Point(41,9),new Point(41,9)} ;
	public static final Point[] FALL1_ROBOT_DIS = {new Point(12,44),
		new Point(28,50),new Point(12,13),new Point(28,50)} ;
	public static final Point[] FALL2_ROBOT_DIS = {new Point(0,0),
		new Point(24,54),new Point(0,0),new Point(33,49)} ;
	public static final Point[] RUSH_ROBOT_DIS = {new Point(11,26),
		new Point(56,48),new Point(58,46),new Point(15,38)} ;
	public static final Point[] FLYBUFF_ROBOT_DIS = {new Point(81,69),
		new Point(30,36),new Point(74,21),new Point(45,16)} ;
	/**
	 * Five spawn points with y 80 apart from 90 to 410, all at x 810 or 880, beyond the 800 wide
	 * area's right edge.
	 */
	public static final Point[] BLOCK_COME_ARR = {new Point(880,90),
		new Point(880,170),new Point(880,250),
		new Point(810,330),new Point(810,410),} ;
	/**
	 * Neither the reference nor its fields are final, so this value can be replaced or edited
	 * during play.
	 */
	public static Point BLOCK_MOVE = new Point(100,300)   ;
	public static final Point BLOCK_DIS = new Point(-100,-100) ;
	public static final Point t = new Point(320, 180);//select单元默认尺寸
	/**
	 * Five ascending tiers here and in ACTION_RECOVER_UP; the speed, jump and distance tables
	 * below hold four each.
	 */
	public static final int[] ACTION_GAUGE_UP = {
		300000,
		800000,
		2000000,
		5000000,
		10000000};
	public static final int[] ACTION_RECOVER_UP =  {
		200000,
		500000,
		1000000,
		2000000,
		5000000};
	public static final int[] SPEEDUP = {
		100000,
		200000,
		500000,
		1000000};
	public static final int[] SPEEDDOWN = {
		100000,
		200000,
		500000,
		1000000};
	public static final int[] JUMPUP =  {
		150000,
		300000,
		600000,
		1500000};
	public static final int[] JUMPDOWN = {
		50000,
		100000,
		250000,
		500000};
	public static final int[] ACTION_DIS_UP = {
		100000,
		200000,
		500000,
		1000000};
	public static final int[] ACTION_DIS_DOWN =  {
		100000,
		200000,
		500000,
		1000000};
	/**
	 * These arrays have length 0, so any index into them throws ArrayIndexOutOfBoundsException and
	 * only length checks or loops are harmless.
	 */
	public static final int[] ACTION_GAUGE_ARR =new int[]{
		 
		 };
	public static final int[] ACTION_RECOVER = new int[]{
		 
	};

	public static final int[] SPEED_ARR = new int[]{
	
	};

	public static final int[] JUMP_ARR = new int[]{
		
	};
	public static final int[] ACTION_DIS_ARR = new int[]{
	 
	};

}
