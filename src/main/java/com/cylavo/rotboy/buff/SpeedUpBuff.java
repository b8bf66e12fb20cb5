/*
 * Sets up a medium-shot CartoonSprite with resource id 513; the constructor registers counter1 as
 * the resource counter and calc advances it.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

/**
 * Sprite showing one picture via counter1, stepped in calc.
 */
public class SpeedUpBuff
  extends CartoonSprite
{
  private int[] pic = { 513 };
  /**
   * Its 1600.0F second argument differs from the other single-id buffs.
   */
  private ElfCounter counter1 = new ElfCounter(this.pic, 1600.0F, -1.0F);
  
  public SpeedUpBuff(Game pGame, GameFrame pGameFrame)
  {
    super(pGame, pGameFrame, ElfType.MEDIUM_SHOT);
    setResidsCounter(this.counter1);
  }
  
  public void calc(float pMsElapsed)
  {
    super.calc(pMsElapsed);
    this.counter1.count(pMsElapsed);
  }
}
