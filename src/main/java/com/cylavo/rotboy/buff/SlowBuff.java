/*
 * Sets up a medium-shot CartoonSprite with the single resource id 505, its counter registered in
 * the constructor.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

/**
 * Sprite showing one picture through counter1, which calc advances after the base update.
 */
public class SlowBuff
  extends CartoonSprite
{
  private int[] pic = { 505 };
  /**
   * Passes 1000.0F as the second argument, against 3000.0F in HeavyBuff and JumpBuff and 1600.0F
   * in SpeedUpBuff.
   */
  private ElfCounter counter1 = new ElfCounter(this.pic, 1000.0F, -1.0F);
  private Game mGame;
  private GameFrame mGameFrame;
  
  public SlowBuff(Game pGame, GameFrame pGameFrame)
  {
    super(pGame, pGameFrame, ElfType.MEDIUM_SHOT);
    setResidsCounter(this.counter1);
    this.mGameFrame = pGameFrame;
    this.mGame = pGame;
  }
  
  public void calc(float pMsElapsed)
  {
    super.calc(pMsElapsed);
    this.counter1.count(pMsElapsed);
  }
}
