/*
 * Builds the rush effects. Two pulsing halo sprites, Light1 and Light2, become children of this
 * set at the same offset, and a separate Feng sprite is added straight to the frame. Feng reads
 * the frame's rb object every tick: it keeps itself 230 units ahead of the rush start point on the
 * runner's row. It draws through a scissor box that spans from the start point to the runner. Its
 * frame and alpha timings scale with the game's rush_speed, so a faster rush stretches the
 * animation. Quan uses the same halo pattern as Light1 and Light2 with a smaller scale and a
 * higher layer.
 */
package com.cylavo.ironRusher;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Screen;
import talroVel.extend.CartoonSprite;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;

import javax.microedition.khronos.opengles.GL10;

public class RushLight extends SpriteSet {
	private Runnable pendingTask;
	public RushLight(Game game, GameFrame frame) {
		super(game, frame, ElfType.FOREGROUND);
		Light1 lt1  = new Light1(game,frame);
		Light2 lt2  = new Light2(game,frame);
		// Both halos share one offset so they overlap.
		lt1.setCentre(61, 9);
		lt2.setCentre(61, 9);		
		addChild(lt1);   
		addChild(lt2);
		// Added to the frame rather than as a child, so its own calc positioning is not relative
		// to this set.
		frame.add(new Feng(game,frame));
	}
	class Feng extends CartoonSprite {
		private int[] pic_quan = { R.drawable.fennian1,
		};
		private ElfCounter counter2_quan;
	    private ElfCounter counter3_1;
		private ElfCounter counter3_2;
	    private ElfOrderedCounters counter3_o = new ElfOrderedCounters(new ICounter[]{
				counter3_1,counter3_2
			});
		private GameFrame mGameFrame;
		private Game mGame;

		public Feng(Game game, GameFrame frame) {
			super(game, frame, ElfType.FOREGROUND);
			mGameFrame = frame;
			mGame =game;
	        // Each duration is rush_speed times a share over C.Y_G.y. The 800 and 200 alpha shares
	        // add up to the 1000 of the frame counter, so alpha holds at 1 for 80% of the cycle
	        // and fades to 0 in the last 20%.
	        counter2_quan = new ElfCounter(pic_quan ,
	        		 mGame.rush_speed*1000/C.Y_G.y,mGame.rush_speed*1000/C.Y_G.y);
		    counter3_1 = new ElfCounter(1f, 1f,
		    		mGame.rush_speed*800/C.Y_G.y,mGame.rush_speed*800/C.Y_G.y);
		    counter3_2 = new ElfCounter(1f, 0f,
		    		mGame.rush_speed*200/C.Y_G.y,mGame.rush_speed*200/C.Y_G.y);
		    // Rebuilt here because the field initializer ran while counter3_1 and counter3_2 were
		    // still null.
		    counter3_o = new ElfOrderedCounters(new ICounter[]{
					counter3_1,counter3_2
				});
			setResidsCounter(counter2_quan);
			setAlphaCounter(counter3_o);
		}
		@Override
		public void draw(GL10 gl) {
			// clip drawing to the strip between the rush start point and the runner
			gl.glEnable(GL10.GL_SCISSOR_TEST);		
			// Each box value turns game units into physical pixels by multiplying by the screen
			// size and dividing by C.GAME_WH. The left edge is the start point moved from logic
			// space into frame space. For example, if the start x equals the logic centre x, the
			// box starts at the frame centre x. The width runs to the runner's x plus 30 units,
			// and the height is a fixed 100 units starting 20 below the start y.
			gl.glScissor((int)(mGameFrame.rb.rushStartPoint.x - mGameFrame.getLogicCentreX() + mGameFrame.getFrameCentreX()) * Screen.physicWidth() / C.GAME_WH.x,
					(int) (mGameFrame.rb.rushStartPoint.y - mGameFrame.getLogicCentreY() + mGameFrame.getFrameCentreY()-20 ) * Screen.physicHeight() / C.GAME_WH.y,
					(int) (mGameFrame.rb.getCentreX() - mGameFrame.rb.rushStartPoint.x+30) * Screen.physicWidth() / C.GAME_WH.x,
					Screen.physicHeight() *100 / C.GAME_WH.y);
			// Anything drawn outside the box is dropped until the test is disabled again below.
			super.draw(gl);
			gl.glDisable(GL10.GL_SCISSOR_TEST);
			
		}
		@Override
		public void calc(float pMsElapsed) {
			// Repositioned before super.calc so that this tick's animation uses the current runner
			// position.
			setCentre(mGameFrame.rb.rushStartPoint.x+230,mGameFrame.rb.getCentreY());
			super.calc(pMsElapsed);
		}
}
	class Light1 extends CartoonSprite {
		private int[] pic_quan = { R.drawable.guangquan
		};
		/**
		 * The scale ramps up over 300 ms and holds for 200 ms. That adds up to the 500 of the
		 * frame counter, and the alpha chain's 450 plus 50 matches it as well.
		 */
		private ElfCounter counter1_quan = new ElfCounter(0f, 1f, 300f,300f);
		private ElfCounter counter1_quan1 = new ElfCounter(1f, 1f, 200f,200f);
		private ElfOrderedCounters counter1_quanO = new ElfOrderedCounters(new ICounter[]{
				counter1_quan,counter1_quan1
			});
		private ElfCounter counter2_quan = new ElfCounter(pic_quan ,
				500,500);
		private ElfCounter counter3_1 = new ElfCounter(0.4f, 1f,
				450, 450);
		private ElfCounter counter3_2 = new ElfCounter(1f, 0f, 50, 50);    
		private ElfOrderedCounters counter3_o = new ElfOrderedCounters(new ICounter[]{
				counter3_1,counter3_2
			});  
		   
		public Light1(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT );
			setResidsCounter(counter2_quan);
			setScaleCounter(counter1_quanO);
			setAlphaCounter(counter3_o);
		}	
	}
		class Light2 extends CartoonSprite {
			private int[] pic_quan = { R.drawable.guangquan3
			};
			/**
			 * Same timing as Light1, but the scale peaks at 0.8 and alpha starts at full instead
			 * of 0.4.
			 */
			private ElfCounter counter1_quan = new ElfCounter(0f, 0.8f, 300f,300f);
			private ElfCounter counter1_quan1 = new ElfCounter(0.8f, 0.8f, 200f,200f);
			private ElfOrderedCounters counter1_quanO = new ElfOrderedCounters(new ICounter[]{
					counter1_quan,counter1_quan1
				});
			private ElfCounter counter2_quan = new ElfCounter(pic_quan ,
					500,500);
			private ElfCounter counter3_1 = new ElfCounter(1f, 1f,
					450, 450);
			private ElfCounter counter3_2 = new ElfCounter(1f, 0f, 50, 50);    
			private ElfOrderedCounters counter3_o = new ElfOrderedCounters(new ICounter[]{
					counter3_1,counter3_2
				});  
			   
			public Light2(BasicGame game, Frame frame) {
				super(game, frame, ElfType.MEDIUM_SHOT );
				setResidsCounter(counter2_quan);
				setScaleCounter(counter1_quanO);
				setAlphaCounter(counter3_o);
			}	
		}
	class Quan extends CartoonSprite {
		private int[] pic_quan = { R.drawable.huoxing
		};
		/**
		 * Scale peaks at 0.5; the alpha timing is the same as Light2.
		 */
		private ElfCounter counter1_quan = new ElfCounter(0f, 0.5f, 300f,300f);
		private ElfCounter counter1_quan1 = new ElfCounter(0.5f, 0.5f, 200f,200f);
		private ElfOrderedCounters counter1_quanO = new ElfOrderedCounters(new ICounter[]{
				counter1_quan,counter1_quan1
			});
		private ElfCounter counter2_quan = new ElfCounter(pic_quan ,
				500,500);
		private ElfCounter counter3_1 = new ElfCounter(1f, 1f,
				450, 450);
		private ElfCounter counter3_2 = new ElfCounter(1f, 0f, 50, 50);    
		private ElfOrderedCounters counter3_o = new ElfOrderedCounters(new ICounter[]{
				counter3_1,counter3_2
			});  
		   
		public Quan(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT_ABOVE );
			setResidsCounter(counter2_quan);
			setScaleCounter(counter1_quanO);
			setAlphaCounter(counter3_o);
		}	
	}
}
