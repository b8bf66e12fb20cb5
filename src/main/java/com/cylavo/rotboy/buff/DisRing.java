/*
 * A short burst effect shown where an item is collected. It groups a ring, an inner star and four
 * scattering stars as children of one sprite set. Each child carries a 700 ms single-picture
 * counter and scale and alpha sequences that add up to the same 700 ms. The set itself is only
 * culled when it falls more than half the view width plus 20 units left of the frame's logic
 * centre.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.extend.CartoonSprite;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;
import talroVel.extend.count.ParabolaCounter;

public class DisRing extends SpriteSet {
	private GameFrame mGameFrame;
	private Game mGame;
	public DisRing(Game game, GameFrame frame) {
		super(game, frame, ElfType.MEDIUM_SHOT);
		mGameFrame=frame;
		mGame=game;
		// The four `StarScatter` children each pick their own random angle, so the stars spread in
		// different directions.
		addChild(new Quan(game,frame));
		addChild(new InsideStar(game,frame));
		addChild(new StarScatter(game,frame));
		addChild(new StarScatter(game,frame));
		addChild(new StarScatter(game,frame));
		addChild(new StarScatter(game,frame));
	}
	
	@Override
	public void calc(float pMsElapsed) {
		super.calc(pMsElapsed);
		if(getCentreX()<mGameFrame.getLogicCentreX()-C.GAME_WH.x/2-20f){
			setValid(false);
		}
		
	}
	/**
	 * The inner star grows from 0 to 0.7 scale over 200 ms and holds for 500 ms. Its alpha rises
	 * to 0.7 over 500 ms, then drops to 0 over the last 200 ms.
	 */
	class InsideStar extends CartoonSprite{
		private int[] pic_inside = new int[]{559};
		private ElfCounter counter1_inside = new ElfCounter(0,0.7f,200,200);
		private ElfCounter counter1_inside1 = new ElfCounter(0.7f,0.7f,500,500);
		/**
		 * `ElfOrderedCounters` runs its counters in array order, so the 200 ms growth precedes the
		 * 500 ms hold.
		 */
		private ElfOrderedCounters counter1_insideO =new ElfOrderedCounters(new ICounter[]{counter1_inside,counter1_inside1});
		private ElfCounter counter2_inside = new ElfCounter(pic_inside, 700, 700);
		private ElfCounter counter3_inside = new ElfCounter(0,0.7f,500,500);
		private ElfCounter counter3_inside_2 = new ElfCounter(0.7f,0,200,200);
		private ElfOrderedCounters counterO =new ElfOrderedCounters(new ICounter[]{counter3_inside,counter3_inside_2});
		public InsideStar(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			setResidsCounter(counter2_inside);
			setScaleCounter(counter1_insideO);
			setAlphaCounter(counterO);
		}
		
	}
	
	/**
	 * The ring grows to 0.8 scale in 200 ms and holds, staying fully opaque for 500 ms before
	 * fading out over the final 200 ms.
	 */
	class Quan extends CartoonSprite{
		private int[] pic_quan = new int[]{646};
		private ElfCounter counter1_quan = new ElfCounter(0,0.8f,200,200);
		private ElfCounter counter1_quan1 = new ElfCounter(0.8f,0.8f,500,500);
		private ElfOrderedCounters counter1_quanO =new ElfOrderedCounters(new ICounter[]{counter1_quan,counter1_quan1});
		private ElfCounter counter2_quan = new ElfCounter(pic_quan, 700, 700);
		private ElfCounter counter3_1 = new ElfCounter(1,1,500,500);
		private ElfCounter counter3_2 = new ElfCounter(1,0,200,200);
		private ElfOrderedCounters counter3_o = new ElfOrderedCounters(new ICounter[]{counter3_1,counter3_2});
		public Quan(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			setResidsCounter(counter2_quan);
			setScaleCounter(counter1_quanO);
			setAlphaCounter(counter3_o);
			
		}
		
	}
	
	/**
	 * Each scattering star follows a `ParabolaCounter` path over 1000 ms. It is fully opaque for
	 * 500 ms and fades out over the following 200 ms.
	 */
	class StarScatter extends CartoonSprite{
		private int[] pic_star = new int[]{509};
		
		private ElfCounter counter2_star = new ElfCounter(pic_star, 700, 700);
		private ElfCounter counter3_11 = new ElfCounter(1,1,500,500);
		private ElfCounter counter3_22 = new ElfCounter(1,0,200,200);
		private ElfOrderedCounters counter33_o = new ElfOrderedCounters(new ICounter[]{counter3_11,counter3_22});
		private ParabolaCounter counter1_star;
		
		public StarScatter(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			// One random angle feeds both the 60-scaled and the 120-scaled sine/cosine pairs, so
			// both point along the same direction.
			double angle_Y  = Math.random()*Math.PI*2;
			counter1_star = new ParabolaCounter((float)(60*Math.sin(angle_Y)),(float)(60*Math.cos(angle_Y)),(float)(120*Math.sin(angle_Y)),(float)(120*Math.cos(angle_Y)), -100, 0, 1000);
			setCoordinateCounter(counter1_star);
			setResidsCounter(counter2_star);
			setAlphaCounter(counter33_o);
		}
		
	}
}
