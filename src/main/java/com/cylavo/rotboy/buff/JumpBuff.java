/*
 * Displays a medium-shot CartoonSprite whose resource counter holds the single id 517; the
 * constructor registers counter1 and calc advances it by the elapsed milliseconds.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

/**
 * Sprite showing one picture via counter1, advanced in calc.
 */
public class JumpBuff
  extends CartoonSprite
{
  private int[] pic = { 517 };
  /**
   * Same arguments as HeavyBuff's counter; only the id differs.
   */
  private ElfCounter counter1 = new ElfCounter(this.pic, 3000.0F, -1.0F);
  
  public JumpBuff(Game pGame, GameFrame pGameFrame)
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
