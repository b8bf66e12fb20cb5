/*
 * Animates a medium-shot CartoonSprite over five resource ids with a RELOOP, linear counter that
 * the constructor registers and calc steps after the base update.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class MagnetBuff
  extends CartoonSprite
{
  private int[] pic = { 183, 182, 187, 181, 180 };
  /**
   * Unlike the single-id buffs beside it, this counter takes several ids and an explicit mode and
   * interpolation.
   */
  private ElfCounter counter1 = new ElfCounter(this.pic, 1500.0F, -1.0F, ElfCounter.Mode.RELOOP, ElfCounter.Inter.Linear);
  private Game mGame;
  private GameFrame mGameFrame;
  
  public MagnetBuff(Game pGame, GameFrame pGameFrame)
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
