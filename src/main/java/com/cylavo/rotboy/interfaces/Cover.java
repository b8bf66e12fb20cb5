/*
 * Runs the title menu as a BasicGame holding one full-screen frame with one touch-driven sprite
 * that draws the menu and an achievement image. Touch events become update-handler tasks that
 * hit-test four polygons, keep the pressed button in checkButtonNum, and on release switch to the
 * chapter, option or shop screens or to the more-games redirect. The achievement image calls
 * submitAchieve, which copies progress from the activity's gameInfo list into 24 honor entries and
 * then opens the honor screen. Shop visits are recorded in gameInfo entry 54, which also decides
 * whether draw makes the shop button blink.
 */
package com.cylavo.rotboy.interfaces;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.norrodor.R;
import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.ImageView;
import com.cylavo.ironRusher.MainActivity;
import com.cylavo.ironRusher.honor.HonorHelper;
import com.cylavo.rotboy.tool.PolygonF;
import com.tapjoy.TapjoyConnect;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.Sprite;
import talroVel.module.Redirect;

import javax.microedition.khronos.opengles.GL10;

public class Cover extends BasicGame
{
  private MainActivity mActivity;
  
  /**
   * The frame is added before mActivity is assigned; the frame and button constructors don't read
   * mActivity, so this order works, but code added there that reads it would see null. The music
   * start goes through checkInUpdateHandler with 50 instead of being played directly.
   */
  public Cover(final MainActivity pActivity)
  {
    super(pActivity);
    add(new CoverFrame(this));
    this.mActivity = pActivity;
    checkInUpdateHandler(new Runnable()
    {
      public void run()
      {
        Cover.this.getSoundManage().playMusic("music/begin1.ogg");
      }
    }, 50);
  }
  
  /**
   * Sets honors 0 to 23 in turn; honor i always takes gameInfo.get(20 + i) * 100 as its third
   * argument, so honor 0 reads entry 20 and honor 23 reads entry 43. Honors 0 to 10 get fixed
   * text.
   */
  public void submitAchieve()
  {
    HonorHelper.set(0, "开始享受乐趣！", this.mActivity.gameData.gameInfo.get(20) * 100);
    HonorHelper.set(1, "开始享受乐趣！", this.mActivity.gameData.gameInfo.get(21) * 100);
    HonorHelper.set(2, "开始享受乐趣！", this.mActivity.gameData.gameInfo.get(22) * 100);
    
    HonorHelper.set(3, "你是跑酷专家！", this.mActivity.gameData.gameInfo.get(23) * 100);
    HonorHelper.set(4, "你肯定是专业大师！", this.mActivity.gameData.gameInfo.get(24) * 100);
    HonorHelper.set(5, "你太完美了！", this.mActivity.gameData.gameInfo.get(25) * 100);
    HonorHelper.set(6, "你太不可思议了！", this.mActivity.gameData.gameInfo.get(26) * 100);
    
    HonorHelper.set(7, "金币太容易了！", this.mActivity.gameData.gameInfo.get(27) * 100);
    HonorHelper.set(8, "你赚了好多钱！", this.mActivity.gameData.gameInfo.get(28) * 100);
    HonorHelper.set(9, "金币大师！", this.mActivity.gameData.gameInfo.get(29) * 100);
    HonorHelper.set(10, "天才！教教我是你怎么做到的！", this.mActivity.gameData.gameInfo.get(30) * 100);
    // unfinished achievements show their progress as a percentage
    if ((int)(this.mActivity.gameData.gameInfo.get(52) * 100.0F / 50000.0F) < 100)
    {
      // The label is the stat scaled to the goal and truncated: with gameInfo.get(52) at 12345,
      // 12345 * 100 / 50000 = 24.69, shown as 24%. At 50000 or more the value reaches 100 and the
      // else branch gives an empty label.
      HonorHelper.set(11, (int)(this.mActivity.gameData.gameInfo.get(52) * 100.0F / 50000.0F) + "%", this.mActivity.gameData.gameInfo.get(31) * 100);
    }
    else
    {
      HonorHelper.set(11, "", this.mActivity.gameData.gameInfo.get(31) * 100);
    }
    // Honors 12 and 13 reuse entry 52 with goals of 100000 and 1000000.
    if ((int)(this.mActivity.gameData.gameInfo.get(52) * 100.0F / 100000.0F) < 100)
    {
      HonorHelper.set(12, (int)(this.mActivity.gameData.gameInfo.get(52) * 100.0F / 100000.0F) + "%", this.mActivity.gameData.gameInfo.get(32) * 100);
    }
    else
    {
      HonorHelper.set(12, "", this.mActivity.gameData.gameInfo.get(32) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(52) * 100.0F / 1000000.0F) < 100)
    {
      HonorHelper.set(13, (int)(this.mActivity.gameData.gameInfo.get(52) * 100.0F / 1000000.0F) + "%", this.mActivity.gameData.gameInfo.get(33) * 100);
    }
    else
    {
      HonorHelper.set(13, "", this.mActivity.gameData.gameInfo.get(33) * 100);
    }
    // Honors 14 to 16 read entry 51 against goals of 1000000, 10000000 and 100000000.
    if ((int)(this.mActivity.gameData.gameInfo.get(51) * 100.0F / 1000000.0F) < 100)
    {
      HonorHelper.set(14, (int)(this.mActivity.gameData.gameInfo.get(51) * 100.0F / 1000000.0F) + "%", this.mActivity.gameData.gameInfo.get(34) * 100);
    }
    else
    {
      HonorHelper.set(14, "", this.mActivity.gameData.gameInfo.get(34) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(51) * 100.0F / 10000000.0F) < 100)
    {
      HonorHelper.set(15, (int)(this.mActivity.gameData.gameInfo.get(51) * 100.0F / 10000000.0F) + "%", this.mActivity.gameData.gameInfo.get(35) * 100);
    }
    else
    {
      HonorHelper.set(15, "", this.mActivity.gameData.gameInfo.get(35) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(51) * 100.0F / 100000000.0F) < 100)
    {
      HonorHelper.set(16, (int)(this.mActivity.gameData.gameInfo.get(51) * 100.0F / 100000000.0F) + "%", this.mActivity.gameData.gameInfo.get(36) * 100);
    }
    else
    {
      HonorHelper.set(16, "", this.mActivity.gameData.gameInfo.get(36) * 100);
    }
    // Honors 17 to 20 read entry 53 against 100, 500, 1000 and 10000; with a goal of 100 the
    // percentage equals the raw count, so 37 shows as 37%.
    if ((int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 100.0F) < 100)
    {
      HonorHelper.set(17, (int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 100.0F) + "%", this.mActivity.gameData.gameInfo.get(37) * 100);
    }
    else
    {
      HonorHelper.set(17, "", this.mActivity.gameData.gameInfo.get(37) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 500.0F) < 100)
    {
      HonorHelper.set(18, (int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 500.0F) + "%", this.mActivity.gameData.gameInfo.get(38) * 100);
    }
    else
    {
      HonorHelper.set(18, "", this.mActivity.gameData.gameInfo.get(38) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 1000.0F) < 100)
    {
      HonorHelper.set(19, (int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 1000.0F) + "%", this.mActivity.gameData.gameInfo.get(39) * 100);
    }
    else
    {
      HonorHelper.set(19, "", this.mActivity.gameData.gameInfo.get(39) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 10000.0F) < 100)
    {
      HonorHelper.set(20, (int)(this.mActivity.gameData.gameInfo.get(53) * 100.0F / 10000.0F) + "%", this.mActivity.gameData.gameInfo.get(40) * 100);
    }
    else
    {
      HonorHelper.set(20, "", this.mActivity.gameData.gameInfo.get(40) * 100);
    }
    // Honors 21 to 23 read entry 50 against 5000000, 50000000 and 500000000; each check and its
    // label compute the same percentage twice from the same entry.
    if ((int)(this.mActivity.gameData.gameInfo.get(50) * 100.0F / 5000000.0F) < 100)
    {
      HonorHelper.set(21, (int)(this.mActivity.gameData.gameInfo.get(50) * 100.0F / 5000000.0F) + "%", this.mActivity.gameData.gameInfo.get(41) * 100);
    }
    else
    {
      HonorHelper.set(21, "", this.mActivity.gameData.gameInfo.get(41) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(50) * 100.0F / 50000000.0F) < 100)
    {
      HonorHelper.set(22, (int)(this.mActivity.gameData.gameInfo.get(50) * 100.0F / 50000000.0F) + "%", this.mActivity.gameData.gameInfo.get(42) * 100);
    }
    else
    {
      HonorHelper.set(22, "", this.mActivity.gameData.gameInfo.get(42) * 100);
    }
    if ((int)(this.mActivity.gameData.gameInfo.get(50) * 100.0F / 500000000.0F) < 100)
    {
      HonorHelper.set(23, (int)(this.mActivity.gameData.gameInfo.get(50) * 100.0F / 500000000.0F) + "%", this.mActivity.gameData.gameInfo.get(43) * 100);
    }
    else
    {
      HonorHelper.set(23, "", this.mActivity.gameData.gameInfo.get(43) * 100);
    }
    // Runs only after all 24 sets above, so the adapter it passes on reflects every label and
    // value.
    Redirect.goToHonor(this, HonorHelper.getHonorAdapt());
  }
  
  /**
   * The activity's ad placement call runs before the base class binding.
   */
  protected void onBindGame()
  {
    this.mActivity.setAdRight();
    super.onBindGame();
  }
  
  class CoverFrame
    extends Frame
  {
    /**
     * Spans the whole game area from 0,0 to C.GAME_WH and holds only the menu sprite, which it
     * creates here.
     */
    public CoverFrame(Cover pGame)
    {
      super(pGame, ElfType.MEDIUM_SHOT, 0.0F, 0.0F, C.GAME_WH.x, C.GAME_WH.y);
      add(new CoverButton(pGame, this));
    }
  }
  
  /**
   * Draws the menu and turns touches into screen changes. checkButtonNum is 0 for none, or 1 to 4
   * for play, option, shop and more.
   */
  class CoverButton
    extends Sprite
    implements IOnTouch
  {
    /**
     * Set on DOWN and MOVE, checked and cleared on UP, and read by draw to pick each button's
     * pressed image.
     */
    private int checkButtonNum = 0;
    /**
     * The four-cornered polygons are ordered by y, from play (314 to 447) down to more (40 to
     * 182), all spanning x 571 to 800; draw centres each button at x 686, midway across.
     */
    private PointF[] playPArray = { new PointF(571.0F, 371.0F), new PointF(800.0F, 447.0F), new PointF(800.0F, 350.0F), new PointF(571.0F, 314.0F) };
    private PointF[] optionPArray = { new PointF(571.0F, 313.0F), new PointF(800.0F, 349.0F), new PointF(800.0F, 246.0F), new PointF(571.0F, 249.0F) };
    private PointF[] shopPArray = { new PointF(571.0F, 248.0F), new PointF(800.0F, 245.0F), new PointF(800.0F, 145.0F), new PointF(571.0F, 183.0F) };
    private PointF[] morePArray = { new PointF(571.0F, 182.0F), new PointF(800.0F, 144.0F), new PointF(800.0F, 40.0F), new PointF(571.0F, 80.0F) };
    /**
     * Tests run in the order play, option, shop, more, so any shared point goes to the earlier
     * button.
     */
    PolygonF play_p = new PolygonF(this.playPArray);
    PolygonF option_p = new PolygonF(this.optionPArray);
    PolygonF shop_p = new PolygonF(this.shopPArray);
    PolygonF more_p = new PolygonF(this.morePArray);
    /**
     * Milliseconds summed by calc; draw uses it only for the shop blink.
     */
    int time = 0;
    private Cover mGame;
    
    public CoverButton(Cover pGame, Frame pFrame)
    {
      super(pGame, pFrame, ElfType.MEDIUM_SHOT);
      this.mGame = pGame;
      // The achievement image is its own view on the FOREGROUND layer; a click plays the button
      // sound and then runs submitAchieve on the enclosing Cover.
      ImageView achieve = new ImageView(pGame, pFrame, ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 146, 139)
      {
        public void doMoreOnClick()
        {
          CoverButton.this.mGame.getSoundManage().playSound(R.raw.click_button);
          Cover.this.submitAchieve();
        }
      };
      // Placed well left of the menu polygons, which start at x 571.
      achieve.setCentre(50.0F, 430.0F);
      achieve.addToFrame();
      this.mGame.checkInOnTouch(this, ElfType.AREA);
    }
    
    public void calc(float pMsElapsed)
    {
      // The fraction of pMsElapsed is dropped on each frame: a time of 100 plus 16.7 gives 116.
      this.time = ((int)(this.time + pMsElapsed));
      super.calc(pMsElapsed);
    }
    
    /**
     * Draws background image 220 at the centre of the game area first, then each button over it; a
     * button switches to its pressed image when checkButtonNum holds its number.
     */
    public void draw(GL10 gl)
    {
      drawBitmapOnCentre(gl, 220, C.GAME_WH.x / 2, C.GAME_WH.y / 2);
      if (this.checkButtonNum == 1) {
        drawBitmapOnCentre(gl, 198, 686.0F, 380.0F);
      } else {
        drawBitmapOnCentre(gl, 207, 686.0F, 380.0F);
      }
      if (this.checkButtonNum == 2) {
        drawBitmapOnCentre(gl, 195, 686.0F, 295.0F);
      } else {
        drawBitmapOnCentre(gl, 199, 686.0F, 295.0F);
      }
      // the shop button blinks until the shop has been opened once
      if (Cover.this.mActivity.gameData.gameInfo.get(54) == 1)
      {
        // Once entry 54 is 1, the shop button behaves like the others.
        if (this.checkButtonNum == 3)
        {
          drawBitmapOnCentre(gl, 426, 686.0F, 195.0F);
        }
        else
        {
          drawBitmapOnCentre(gl, 435, 686.0F, 195.0F);
        }
      }
      else if (this.checkButtonNum == 3)
      {
        drawBitmapOnCentre(gl, 426, 686.0F, 195.0F);
      }
      else if (this.time % 800 < 400)
      {
        // Not pressed and not yet visited: time % 800 picks the image, 426 for the first 400 ms of
        // each 800 ms cycle and 435 for the rest; at time 1234, 1234 % 800 = 434, so 435 is drawn.
        // Since 426 is also the pressed image, the blink alternates between the pressed and normal
        // looks.
        drawBitmapOnCentre(gl, 426, 686.0F, 195.0F);
      }
      else
      {
        drawBitmapOnCentre(gl, 435, 686.0F, 195.0F);
      }
      if (this.checkButtonNum == 4) {
        drawBitmapOnCentre(gl, 208, 686.0F, 110.0F);
      } else {
        drawBitmapOnCentre(gl, 194, 686.0F, 110.0F);
      }
    }
    
    /**
     * Copies the coordinates into a final point at once so the deferred tasks use this event's
     * position. DOWN and MOVE both pick the button under the point, DOWN alone plays the click,
     * and UP acts only when the point lies in the polygon whose number is still selected. Other
     * actions, such as a cancel, fall to default and leave checkButtonNum unchanged; false is
     * returned for every action.
     */
    public boolean onTouchEvent(MotionEvent pEvent)
    {
      final PointF checkPoint = new PointF(pEvent.getX(), pEvent.getY());
      // The work is deferred to the update handler.
      switch (pEvent.getAction())
      {
      default: 
        break;
      case MotionEvent.ACTION_DOWN: 
        this.mGame.checkInUpdateHandler(new Runnable()
        {
          public void run()
          {
            // Polygons are tested in order play, option, shop, more; a miss clears the selection
            // so a press outside all four highlights nothing.
            if (Cover.CoverButton.this.play_p.pointInPolygon(checkPoint))
            {
              Cover.CoverButton.this.checkButtonNum = 1;
              Cover.CoverButton.this.mGame.getSoundManage().playSound(R.raw.click_button);
            }
            else if (Cover.CoverButton.this.option_p.pointInPolygon(checkPoint))
            {
              Cover.CoverButton.this.mGame.getSoundManage().playSound(R.raw.click_button);
              
              Cover.CoverButton.this.checkButtonNum = 2;
            }
            else if (Cover.CoverButton.this.shop_p.pointInPolygon(checkPoint))
            {
              Cover.CoverButton.this.mGame.getSoundManage().playSound(R.raw.click_button);
              
              Cover.CoverButton.this.checkButtonNum = 3;
            }
            else if (Cover.CoverButton.this.more_p.pointInPolygon(checkPoint))
            {
              Cover.CoverButton.this.mGame.getSoundManage().playSound(R.raw.click_button);
              
              Cover.CoverButton.this.checkButtonNum = 4;
            }
            else
            {
              Cover.CoverButton.this.checkButtonNum = 0;
            }
          }
        });
        break;
      case MotionEvent.ACTION_UP: 
        this.mGame.checkInUpdateHandler(new Runnable()
        {
          public void run()
          {
            // Because MOVE reassigns the selection, sliding from play onto option and lifting
            // there opens the option screen, while lifting outside every polygon only clears the
            // selection.
            if ((Cover.CoverButton.this.play_p.pointInPolygon(checkPoint)) && (Cover.CoverButton.this.checkButtonNum == 1))
            {
              // Each success branch clears checkButtonNum so no button stays drawn pressed after
              // the switch.
              Cover.CoverButton.this.mGame.goToGame(new ChapterSelect(Cover.this.mActivity));
              
              Cover.CoverButton.this.checkButtonNum = 0;
            }
            else if ((Cover.CoverButton.this.option_p.pointInPolygon(checkPoint)) && (Cover.CoverButton.this.checkButtonNum == 2))
            {
              Cover.CoverButton.this.mGame.goToGame(new OptionPane(Cover.this.mActivity));
              Cover.CoverButton.this.checkButtonNum = 0;
            }
            else if ((Cover.CoverButton.this.shop_p.pointInPolygon(checkPoint)) && (Cover.CoverButton.this.checkButtonNum == 3))
            {
              // The Tapjoy point request is made before the shop screen is created, and entry 54
              // is set to 1 afterwards, which stops the shop blink in draw.
              TapjoyConnect.getTapjoyConnectInstance().getTapPoints(Cover.this.mActivity);
              Cover.CoverButton.this.mGame.goToGame(new ShopPane(Cover.this.mActivity));
              Cover.this.mActivity.gameData.gameInfo.set(54, 1);
              Cover.CoverButton.this.checkButtonNum = 0;
            }
            else if ((Cover.CoverButton.this.more_p.pointInPolygon(checkPoint)) && (Cover.CoverButton.this.checkButtonNum == 4))
            {
              Redirect.goToMore(Cover.CoverButton.this.mGame);
              Cover.CoverButton.this.checkButtonNum = 0;
            }
            else
            {
              Cover.CoverButton.this.checkButtonNum = 0;
            }
          }
        });
        break;
      case MotionEvent.ACTION_MOVE: 
        this.mGame.checkInUpdateHandler(new Runnable()
        {
          public void run()
          {
            // Same hit order as DOWN but without sound, so dragging across buttons is silent while
            // the highlight follows the touch point.
            if (Cover.CoverButton.this.play_p.pointInPolygon(checkPoint)) {
              Cover.CoverButton.this.checkButtonNum = 1;
            } else if (Cover.CoverButton.this.option_p.pointInPolygon(checkPoint)) {
              Cover.CoverButton.this.checkButtonNum = 2;
            } else if (Cover.CoverButton.this.shop_p.pointInPolygon(checkPoint)) {
              Cover.CoverButton.this.checkButtonNum = 3;
            } else if (Cover.CoverButton.this.more_p.pointInPolygon(checkPoint)) {
              Cover.CoverButton.this.checkButtonNum = 4;
            } else {
              Cover.CoverButton.this.checkButtonNum = 0;
            }
          }
        });
      }
      return false;
    }
  }
}
