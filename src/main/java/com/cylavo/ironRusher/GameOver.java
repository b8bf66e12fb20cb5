/*
 * Shows the end-of-run results panel: it scores the run, saves new per-chapter bests and lifetime
 * totals, and animates the figures into place. The constructor computes totalScore from the run's
 * distance and coins, then calls saveGameInfo, which sets the coinBest/disBest/scoreBest flags
 * before Draw first reads them. The inner Draw sprite drains the distance and coin figures into
 * the score over time, and a touch sets showResult to jump straight to the final figures. Three
 * buttons (menu, retry, and either share or more) sit along the bottom. Two runnables registered
 * with a 3000 delay may open a rating pane or a promotion.
 */
package com.cylavo.ironRusher;

import android.view.MotionEvent;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.Screen;
import talroVel.basic.Sprite;
import talroVel.extend.ElfOnClickListener;
import talroVel.extend.ElfRandom;
import talroVel.extend.count.ElfCounter;
import talroVel.module.Redirect;
import talroVel.module.promote.PromoteModule;
import talroVel.opengl.TextureRegionManager;
import talroVel.opengl.draw.DrawHelper;
import talroVel.opengl.draw.Numbers;

import javax.microedition.khronos.opengles.GL10;

public class GameOver extends Frame implements IOnTouch{

    private Game mGame;
    /**
     * Digit textures 0 to 9 paired index for index with num_width, where the 1 is narrower (14
     * against 20). A single Numbers instance is reused for every figure, so setNumber must be
     * called right before each drawOnRight.
     */
    private int [] num_pic = new int[] {R.drawable.number_0, R.drawable.number_1,R.drawable.number_2,R.drawable.number_3,R.drawable.number_4,
		 R.drawable.number_5,R.drawable.number_6,R.drawable.number_7,R.drawable.number_8,R.drawable.number_9};
    private float [] num_width = new float[] {20f, 14f, 20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
	private Numbers num = new Numbers(num_pic, num_width, Numbers.NumberMode.UNSIGNED);
	    
    /**
     * frameCalc advances this counter and reads its value every frame as the panel's horizontal
     * logic centre, so the panel slides along x.
     */
    private ElfCounter mCounter = new ElfCounter(-400, 400, 1500, -1, ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);
    
    /**
     * Fixed in the constructor as GameDis * 10 + GameCoin, so a run of 150 distance and 37 coins
     * scores 1537.
     */
    private int totalScore = 0;
    /**
     * Set only by saveGameInfo, on a strict improvement over the stored best. Draw reads these
     * flags to blink a label beside the matching best figure.
     */
    private boolean coinBest = false;
    private boolean disBest = false;
    private boolean scoreBest = false;
    /**
     * The animated figures: tempDis and tempCoin start at the run values and fall to 0, while
     * tempScore climbs from 0 to totalScore.
     */
    private int tempScore;
    private int tempDis;
    private int tempCoin;
    
    int checkSubmitInfo = 0;
    /**
     * Set on the first touch down. Draw then shows the final figures in place of the animated
     * ones.
     */
    boolean showResult = false;
   
    public GameOver(Game mgame){
    	super(mgame, ElfType.FOREGROUND_ABOVE);
    	mGame = mgame;
    	// Registers this frame as a touch receiver, so onTouchEvent can set showResult.
    	mGame.checkInOnTouch(this, ElfType.SHIELDED);
    	
    	mGame.mActivity.setAdCentreUp();
    	
    	add(new Background());
    	
    	add(new Draw(mGame, this));
    	
    	// Each button plays the click sound in doMoreOnClick before the inherited click handling.
    	ImageView main = new ImageView(mGame, this, ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, R.drawable.banner_menu, R.drawable.banner_menu_push){
    		@Override 
    		public void doMoreOnClick() {
    			mGame.getSoundManage().playSound(R.raw.click_button);
    			super.doMoreOnClick();
    		}
    	};
    	main.setCentre(417f, 70f);
    	main.setElfOnClickListener(new ElfOnClickListener(){
    		@Override
    		public void onClick(int i) {
    			// Ends the game first, then closes the music.
    			mGame.finish();
    			mGame.getSoundManage().closeMusicExterior();
    		}
    	});
    	main.addToFrame();
	     
    	ImageView retry = new ImageView(mGame, this, ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, R.drawable.banner_retry, R.drawable.banner_retry_push){
    		@Override 
    		public void doMoreOnClick() {
    			mGame.getSoundManage().playSound(R.raw.click_button);
    			super.doMoreOnClick();
    		}
    	};
    	retry.setCentre(228f, 70f);
    	retry.setElfOnClickListener(new ElfOnClickListener(){
    		@Override
    		public void onClick(int i) {
    			// Retry builds a fresh Game on the same activity and chapter and swaps it in for
    			// the current one.
    			mGame.replaceGame(new Game(mGame.mActivity, mGame.Chapter));
    		}
    	});
    	retry.addToFrame();
    	
    	// A 50/50 draw decides whether the share button or the more button takes the right-hand
    	// slot at x 583.
    	if(ElfRandom.nextBoolean(0.5f)){
    		ImageView share = new ImageView(mGame, this, ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, R.drawable.banner_share, R.drawable.banner_share_push){
    			@Override 
    			public void doMoreOnClick() {
    				mGame.getSoundManage().playSound(R.raw.click_button);
    				super.doMoreOnClick();
    			}
    		};
    		share.setCentre(583f, 70f);
    		share.setElfOnClickListener(new ElfOnClickListener(){
    			@Override
    			public void onClick(int i) {
    				     Redirect.goToShare(mGame);
    			}
    		});
    		share.addToFrame();
    	}
    	else{
    		ImageView more = new ImageView(mGame, this, ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, R.drawable.banner_more, R.drawable.banner_more_push){
    			@Override 
    			public void doMoreOnClick() {
    				mGame.getSoundManage().playSound(R.raw.click_button);
    				super.doMoreOnClick();
    			}
    		};
    		more.setCentre(583f, 70f);
    		more.setElfOnClickListener(new ElfOnClickListener(){
    			@Override
    			public void onClick(int i) {
    				     Redirect.goToMore(mGame);
    			}
    		});
    		more.addToFrame();
    	}
    	
    	
    	
    	// saveGameInfo must come after this line, because it compares totalScore with the stored
    	// bests and submits it.
    	totalScore = mGame.GameDis * 10 + mGame.GameCoin;
    	tempScore = 0;
    	
    	// Copies for the drain animation; mGame.GameDis and GameCoin keep the full values that
    	// calc subtracts from.
    	tempDis = mGame.GameDis;
    	tempCoin = mGame.GameCoin;
    	
    	saveGameInfo();
    	
    	// After 3000 the rating pane opens at most once: only when gameData.ratePane and rateTemp
    	// are both 0 and the run went past 200. Setting rateTemp to 1 also stops later game-over
    	// screens from opening it again.
    	mGame.checkInUpdateHandler(new Runnable(){
     		@Override
     		public void run(){
     	     	 
     			 if(mGame.mActivity.gameData.ratePane == 0 && mGame.mActivity.rateTemp == 0 && mGame.GameDis > 200){
     				new RatePane(mGame, GameOver.this, ElfType.FOREGROUND).addToFrame();
     		    	mGame.mActivity.rateTemp = 1;
     		     }
     		}
     	}, 3000);
     	
    	// the longer the run, the more likely a promotion is shown
    	mGame.checkInUpdateHandler(new Runnable(){
     		@Override
     		public void run(){
     			// This check is false only when ratePane is 0 and rateTemp is 1, which the
     			// runnable above sets when it opens RatePane.
     			if(mGame.mActivity.gameData.ratePane != 0 || mGame.mActivity.rateTemp != 1){
     	  			 if(mGame.GameDis < 100){
     	  				// Math.random() > p succeeds with chance 1 - p, so the chance rises by
     	  				// band: 30% below 100, 40%, 50%, 60%, 70%, and 80% from 3000 on. A run of
     	  				// 750 falls in the 500 to 1000 band and gets a promotion half the time.
     	  				if(Math.random() > 0.7f)
     	    		     PromoteModule.addPromoteView(mGame.mActivity, null);
     	  			 }
     	  			 else if(mGame.GameDis >= 100 && mGame.GameDis < 500){
     	  				if(Math.random() > 0.6f)
     	    		     PromoteModule.addPromoteView(mGame.mActivity, null);
     	  			 }
     	  			 else if(mGame.GameDis >= 500 && mGame.GameDis < 1000){
     	  				if(Math.random() > 0.5f)
     	    		     PromoteModule.addPromoteView(mGame.mActivity, null);
     	  			 }
     	  			 else if(mGame.GameDis >= 1000 && mGame.GameDis < 2000){
     	  				if(Math.random() > 0.4f)
      	    		     PromoteModule.addPromoteView(mGame.mActivity, null);
     	  			 }
     	  			 else if(mGame.GameDis >= 2000 && mGame.GameDis < 3000){
    	  				if(Math.random() > 0.3f)
    	    		     PromoteModule.addPromoteView(mGame.mActivity, null);
    	  			}
     	  			else{
    	  				if(Math.random() > 0.2f)
        	    		     PromoteModule.addPromoteView(mGame.mActivity, null);
       	  			}
     			}
     		}
     	}, 3000); 	
     	
 	}
    
/**
 * Full-panel backdrop, centred on the frame's logic centre so it moves with the frame as it
 * slides.
 */
private class Background extends Sprite{
     	
     	
     	public Background(){
     		super(GameOver.this.mGame, GameOver.this, ElfType.BACKGROUND);
     		setCentre(mFrame.getLogicCentreX(), mFrame.getLogicCentreY());
     	}
     	
     	@Override 
     	public void draw(GL10 gl){
     		TextureRegionManager.draw(R.drawable.game_over);
  		  }
     
    }

/**
 * Animates and draws every figure on the panel. It reads and writes GameOver's temp fields,
 * totalScore and showResult directly.
 */
private class Draw extends Sprite{
    
    /**
     * Accumulates timeFromLast and gates the drain until it passes 2500. countNum counts calc
     * calls and drives the blinking in draw.
     */
    private float paneTime = 0f;
    private float countNum = 0f;
    private Game mGame;
    
    public Draw(Game mgame, Frame frame){
        super(mgame, frame, ElfType.FOREGROUND_ABOVE);
        mGame = mgame;
    }
    
      @Override
      public void calc(float timeFromLast){
    	      paneTime += timeFromLast;
        	  countNum += 1f;
        	  super.calc(timeFromLast);
        	  
        	  // after a delay, move distance and coins over into the score
        	  if(paneTime > 2500 && tempScore < totalScore){
        		  // Runs only after paneTime passes 2500. Each frame removes
        		  // GameDis*timeFromLast/2000, so the distance drains in about 2000 time units;
        		  // GameDis 500 with a step of 16 removes 4 per frame. The int cast truncates
        		  // toward zero, so with GameDis 100 a step of 0.8 still takes 100 to 99, and a
        		  // counter never drops below 0.
        		  if(tempDis > 0)
        		  tempDis = Math.max(0, (int) (tempDis - mGame.GameDis * timeFromLast / 2000));
        		  else
        		  tempDis = 0;
        		  
        		  if(tempCoin > 0)
            		  tempCoin = Math.max(0, (int) (tempCoin - mGame.GameCoin * timeFromLast / 2000));
        		  else
        			  tempCoin = 0;
        		  
        		  // The score is rebuilt from what has drained so far rather than added to step by
        		  // step. With GameDis 500 and GameCoin 40 partway through, tempDis 300 and
        		  // tempCoin 24 give (500 - 300) * 10 + 40 - 24 = 2016.
        		  tempScore = (mGame.GameDis - tempDis) * 10 + mGame.GameCoin - tempCoin;
        	  }
        	  else if(paneTime > 2500){
        		  tempDis = 0;
        		  tempCoin = 0;
        		  tempScore = totalScore;
        	  }
      }
    
      @Override
      public void draw(GL10 gl){
    	  // Every figure is drawn right-aligned at x 660. From bottom to top: best score at 144,
    	  // best distance at 186, best coins at 228, score at 270, distance at 312 and coins at
    	  // 354.
    	  if(!showResult){
    	  
    	  num.setNumber(tempDis);
          gl.glPushMatrix();
      	  gl.glTranslatef(660f, 312f, 0f);
          DrawHelper.drawOnRight(gl, num.resids(), num.widths());
      	  gl.glPopMatrix();
   	  
   	  
      	  num.setNumber(tempCoin);
      	  gl.glPushMatrix();
      	  gl.glTranslatef(660f, 354f, 0f);
          DrawHelper.drawOnRight(gl, num.resids(), num.widths());
          gl.glPopMatrix();
   	  
   	  
      	  num.setNumber(tempScore);
      	  gl.glPushMatrix();
      	  gl.glTranslatef(660f, 270f, 0f);
      	  DrawHelper.drawOnRight(gl, num.resids(), num.widths());
      	  gl.glPopMatrix();
      	  
      	  
      	  // Chapters 1 to 3 keep their bests in named gameData fields. Chapter 4 uses gameInfo
      	  // slots 10 to 12 and chapter 5 uses slots 13 to 15, each in the order coins, distance,
      	  // score, matching saveGameInfo.
      	  if(mGame.Chapter == 1)
          num.setNumber(mGame.mActivity.gameData.C1BestCoins);
      	  else if(mGame.Chapter == 2)
      	   num.setNumber(mGame.mActivity.gameData.C2BestCoins);
      	  else if(mGame.Chapter == 3)
      	   num.setNumber(mGame.mActivity.gameData.C3BestCoins);
      	  else if(mGame.Chapter == 4)
      	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(10));
      	  else if(mGame.Chapter == 5)
      	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(13));
      	  
      	  gl.glPushMatrix();
      	  gl.glTranslatef(660f, 228f, 0f);
      	  DrawHelper.drawOnRight(gl, num.resids(), num.widths());
      	  gl.glPopMatrix();
   	  
      	  if(mGame.Chapter == 1)
          num.setNumber(mGame.mActivity.gameData.C1BestDistance);
      	  else if(mGame.Chapter == 2)
      	   num.setNumber(mGame.mActivity.gameData.C2BestDistance);
      	  else if(mGame.Chapter == 3)
      	   num.setNumber(mGame.mActivity.gameData.C3BestDistance);
      	  else if(mGame.Chapter == 4)
        	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(11));
        	  else if(mGame.Chapter == 5)
        	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(14));
      	  
      	  gl.glPushMatrix();
          gl.glTranslatef(660f, 186f, 0f);
          DrawHelper.drawOnRight(gl, num.resids(), num.widths());
      	  gl.glPopMatrix();
   	  
   	  
      	  if(mGame.Chapter == 1)
          num.setNumber(mGame.mActivity.gameData.C1BestScore);
      	  else if(mGame.Chapter == 2)
      	   num.setNumber(mGame.mActivity.gameData.C2BestScore);
      	  else if(mGame.Chapter == 3)
      	   num.setNumber(mGame.mActivity.gameData.C3BestScore);
      	  else if(mGame.Chapter == 4)
        	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(12));
        	  else if(mGame.Chapter == 5)
        	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(15));
      	  
      	  gl.glPushMatrix();
      	  gl.glTranslatef(660f, 144f, 0f);
          DrawHelper.drawOnRight(gl, num.resids(), num.widths());
      	  gl.glPopMatrix();
      	  
      	  }
      	  else{
      		  
      		  // After a touch, the figures show the end state that calc would reach: distance and
      		  // coins at 0 and the score at totalScore.
      		  num.setNumber(0);
              gl.glPushMatrix();
          	  gl.glTranslatef(660f, 312f, 0f);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
          	  gl.glPopMatrix();
       	  
       	  
          	  num.setNumber(0);
          	  gl.glPushMatrix();
          	  gl.glTranslatef(660f, 354f, 0f);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
              gl.glPopMatrix();
       	  
       	  
          	  num.setNumber(totalScore);
          	  gl.glPushMatrix();
          	  gl.glTranslatef(660f, 270f, 0f);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
          	  gl.glPopMatrix();
          	  
          	  
          	  if(mGame.Chapter == 1)
              num.setNumber(mGame.mActivity.gameData.C1BestCoins);
          	  else if(mGame.Chapter == 2)
          	   num.setNumber(mGame.mActivity.gameData.C2BestCoins);
          	  else if(mGame.Chapter == 3)
          	   num.setNumber(mGame.mActivity.gameData.C3BestCoins);
          	  else if(mGame.Chapter == 4)
             	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(10));
            	  else if(mGame.Chapter == 5)
            	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(13));
          	  
          	  gl.glPushMatrix();
          	  gl.glTranslatef(660f, 228f, 0f);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
          	  gl.glPopMatrix();
       	  
          	  if(mGame.Chapter == 1)
              num.setNumber(mGame.mActivity.gameData.C1BestDistance);
          	  else if(mGame.Chapter == 2)
          	   num.setNumber(mGame.mActivity.gameData.C2BestDistance);
          	  else if(mGame.Chapter == 3)
          	   num.setNumber(mGame.mActivity.gameData.C3BestDistance);
          	  else if(mGame.Chapter == 4)
          	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(11));
          	  else if(mGame.Chapter == 5)
          	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(14));
          	  
          	  gl.glPushMatrix();
              gl.glTranslatef(660f, 186f, 0f);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
          	  gl.glPopMatrix();
       	  
       	  
          	  if(mGame.Chapter == 1)
              num.setNumber(mGame.mActivity.gameData.C1BestScore);
          	  else if(mGame.Chapter == 2)
          	   num.setNumber(mGame.mActivity.gameData.C2BestScore);
          	  else if(mGame.Chapter == 3)
          	   num.setNumber(mGame.mActivity.gameData.C3BestScore);
          	  else if(mGame.Chapter == 4)
              	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(12));
             	  else if(mGame.Chapter == 5)
             	   num.setNumber(mGame.mActivity.gameData.gameInfo.get(15));
          	  
          	  gl.glPushMatrix();
          	  gl.glTranslatef(660f, 144f, 0f);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
          	  gl.glPopMatrix();
           	  
      	  }
      	  
      	  // Each best label alternates between two images as countNum advances. The coin label
      	  // switches every 50 calc calls on a 100 cycle, while distance and score switch every 20
      	  // on a 40 cycle.
      	  if(coinBest){
      		  if(countNum % 100 < 50)
      		  drawBitmapOnCentre(gl, R.drawable.game_over_lebel, 690f, 228f);
      		  else 
      		  drawBitmapOnCentre(gl, R.drawable.game_over_font, 690f, 228f);
      	  }
      	
      	  if(disBest){
      		  if(countNum % 40 < 20)
      		  drawBitmapOnCentre(gl, R.drawable.game_over_lebel, 690f, 186f);
      		  else 
      		  drawBitmapOnCentre(gl, R.drawable.game_over_font, 690f, 186f);
      	  }
      	
      	  // The score label sits at y 140, slightly below its figure at 144.
      	  if(scoreBest){
      		  if(countNum % 40 < 20)
      		  drawBitmapOnCentre(gl, R.drawable.game_over_lebel, 690f, 140f);
      		  else 
      		  drawBitmapOnCentre(gl, R.drawable.game_over_font, 690f, 140f);
      	  }
      }

}
    
/**
 * Every event is consumed by returning true. Only ACTION_DOWN changes state, and once showResult
 * is true nothing here sets it back.
 */
@Override
public boolean onTouchEvent(MotionEvent event){
    switch(event.getAction()){
    case MotionEvent.ACTION_DOWN:
    	 showResult = true;
    }
	return true;
}
    
    /**
     * For the current chapter, it overwrites each stored best that this run strictly beats, so a
     * tie is not a record, and raises the matching flag. A new best score also queues a Scoreloop
     * submission of totalScore, with each chapter passing its own mode integer. Lifetime totals
     * are then added, achievements are checked and doOnQuit is called. A chapter outside 1 to 5
     * updates only the totals.
     */
    private void saveGameInfo() {
    	
    	if(mGame.Chapter == 1){
    		if(totalScore > mGame.mActivity.gameData.C1BestScore){
    			mGame.mActivity.gameData.C1BestScore = totalScore;
    			scoreBest = true;
     	   // The submission is queued on the game's update handler and then posted to the
     	   // activity's UI thread with runOnUiThread before onGamePlayEnded is called. totalScore
     	   // is read when the runnable runs, and it does not change after the constructor.
     	   mGame.checkInUpdateHandler(new Runnable(){
         		@Override
         		public void run(){
         			mGame.getGameActivity().runOnUiThread(new Runnable(){
     			  		public void run(){
     			  			ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(totalScore), new Integer(0x08));
     			  		}
         		    });
         		}
         	});
    		}
    		if(mGame.GameCoin > mGame.mActivity.gameData.C1BestCoins){
    			mGame.mActivity.gameData.C1BestCoins = mGame.GameCoin;
    			coinBest = true;
    		}
    		if(mGame.GameDis > mGame.mActivity.gameData.C1BestDistance){
    			mGame.mActivity.gameData.C1BestDistance = mGame.GameDis;
    			disBest = true;
    		}
    	}
    	else if(mGame.Chapter == 2){
    		if(totalScore > mGame.mActivity.gameData.C2BestScore){
    			mGame.mActivity.gameData.C2BestScore = totalScore;
     	   mGame.checkInUpdateHandler(new Runnable(){
         		@Override
         		public void run(){
         			mGame.getGameActivity().runOnUiThread(new Runnable(){
         		  		public void run(){
         		  			ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(totalScore), new Integer(0x05));
         		  		}
         	   });
         		}
         	});
    			scoreBest = true;
    		}
    		if(mGame.GameCoin > mGame.mActivity.gameData.C2BestCoins){
    			mGame.mActivity.gameData.C2BestCoins = mGame.GameCoin;
    			coinBest = true;
            }
    		if(mGame.GameDis > mGame.mActivity.gameData.C2BestDistance){
    			mGame.mActivity.gameData.C2BestDistance = mGame.GameDis;
    			disBest = true;
    		}
    	}
    	else if(mGame.Chapter == 3){
    		if(totalScore > mGame.mActivity.gameData.C3BestScore){
    			mGame.mActivity.gameData.C3BestScore = totalScore;
    			scoreBest = true;
     	   mGame.checkInUpdateHandler(new Runnable(){
         		@Override
         		public void run(){
         			mGame.getGameActivity().runOnUiThread(new Runnable(){
         		  		public void run(){
         		  			ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(totalScore), new Integer(0x02));
         		  		}
         	   });
         		}
         	});
    		}
    		if(mGame.GameCoin > mGame.mActivity.gameData.C3BestCoins){
    			mGame.mActivity.gameData.C3BestCoins = mGame.GameCoin;
    			coinBest = true;
    		}
    		if(mGame.GameDis > mGame.mActivity.gameData.C3BestDistance){
    			mGame.mActivity.gameData.C3BestDistance = mGame.GameDis;
    			disBest = true;
    		}
    	}
    	else if(mGame.Chapter == 4){
    		if(totalScore > mGame.mActivity.gameData.gameInfo.get(12)){
    			mGame.mActivity.gameData.gameInfo.set(12, totalScore);
    			scoreBest = true;
     	   mGame.checkInUpdateHandler(new Runnable(){
         		@Override
         		public void run(){
         			mGame.getGameActivity().runOnUiThread(new Runnable(){
         		  		public void run(){
         		  			ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(totalScore), new Integer(0x0B));
         		  		}
         	   });
         		}
         	});
    		}
    		if(mGame.GameCoin > mGame.mActivity.gameData.gameInfo.get(10)){
    			mGame.mActivity.gameData.gameInfo.set(10, mGame.GameCoin);
    			coinBest = true;
    		}
    		if(mGame.GameDis > mGame.mActivity.gameData.gameInfo.get(11)){
    			mGame.mActivity.gameData.gameInfo.set(11, mGame.GameDis);
    			disBest = true;
    		}
    	}
    	else if(mGame.Chapter == 5){
    		if(totalScore > mGame.mActivity.gameData.gameInfo.get(15)){
    			mGame.mActivity.gameData.gameInfo.set(15, totalScore);
    			scoreBest = true;
     	   mGame.checkInUpdateHandler(new Runnable(){
         		@Override
         		public void run(){
         			mGame.getGameActivity().runOnUiThread(new Runnable(){
         		  		public void run(){
         		  			ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(totalScore), new Integer(0x0E));
         		  		}
         	   });
         		}
         	});
    		}
    		if(mGame.GameCoin > mGame.mActivity.gameData.gameInfo.get(13)){
    			mGame.mActivity.gameData.gameInfo.set(13, mGame.GameCoin);
    			coinBest = true;
    		}
    		if(mGame.GameDis > mGame.mActivity.gameData.gameInfo.get(14)){
    			mGame.mActivity.gameData.gameInfo.set(14, mGame.GameDis);
    			disBest = true;
    		}
    	}
		// Lifetime totals for every chapter: slot 50 gains the score, 51 the coins, 52 the
		// distance and 53 GameBreaking, each added once per game over.
		mGame.mActivity.gameData.gameInfo.set(50, mGame.mActivity.gameData.gameInfo.get(50) + totalScore);
		mGame.mActivity.gameData.gameInfo.set(51, mGame.mActivity.gameData.gameInfo.get(51) + mGame.GameCoin);
		mGame.mActivity.gameData.gameInfo.set(52, mGame.mActivity.gameData.gameInfo.get(52) + mGame.GameDis);
		mGame.mActivity.gameData.gameInfo.set(53, mGame.mActivity.gameData.gameInfo.get(53) + mGame.GameBreaking);
    	
    	// Runs after the bests and totals are written, so anything it reads from gameInfo already
    	// includes this run.
    	mGame.checkAchieve();
    	
		// Called last, after every gameData change above.
		mGame.mActivity.doOnQuit();
	} 

/**
 * The counter advances before it is read, so the x centre follows the counter's current value. The
 * vertical centre is 215 on screens at most 480 physical pixels tall and 230 on taller ones.
 */
@Override 
	  public void frameCalc(float timeFromLast){
		   
		   
		   mCounter.count(timeFromLast);
		   if(Screen.physicHeight() <= 480)
		   setLogicCentre(mCounter.value(), 215f);
		   else
		   setLogicCentre(mCounter.value(), 230f);
		   
	  }
	
}
