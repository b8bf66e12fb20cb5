/*
 * Builds a medium-shot CartoonSprite that has no picture ids and is driven by four counters handed
 * to the base class in the constructor: resources, alpha, rotation and scale. Only counter1 is
 * stepped in calc here; the others are left to the base class.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;

public class LightBg
  extends CartoonSprite
{
  private int[] pic = new int[0];
  private ElfCounter counter1 = new ElfCounter(this.pic, 2000.0F, -1.0F);
  /**
   * The four alpha stages run in order with first-two argument pairs 1,1 then 1,0 then 0,0 then
   * 0,1, and their third arguments add up to 700 + 200 + 400 + 200 = 1500.
   */
  private ElfCounter counterA_1 = new ElfCounter(1.0F, 1.0F, 700.0F, 700.0F);
  private ElfCounter counterA_2 = new ElfCounter(1.0F, 0.0F, 200.0F, 200.0F);
  private ElfCounter counterA_3 = new ElfCounter(0.0F, 0.0F, 400.0F, 400.0F);
  private ElfCounter counterA_4 = new ElfCounter(0.0F, 1.0F, 200.0F, 200.0F);
  private ElfOrderedCounters counterA_o = new ElfOrderedCounters(-1, new ICounter[] { this.counterA_1, this.counterA_2, this.counterA_3, this.counterA_4 });
  /**
   * Uses LOOP mode, where MagnetBuff uses RELOOP.
   */
  private ElfCounter counterR = new ElfCounter(0.0F, 360.0F, 4000.0F, -1.0F, ElfCounter.Mode.LOOP, ElfCounter.Inter.Linear);
  private ElfCounter counterL = new ElfCounter(1.6F, 1.6F, 100.0F, -1.0F);
  private Game mGame;
  private GameFrame mGameFrame;
  
  public LightBg(Game pGame, GameFrame pGameFrame)
  {
    super(pGame, pGameFrame, ElfType.MEDIUM_SHOT);
    setResidsCounter(this.counter1);
    setAlphaCounter(this.counterA_o);
    setRotateCounter(this.counterR);
    setScaleCounter(this.counterL);
    this.mGameFrame = pGameFrame;
    this.mGame = pGame;
  }
  
  public void calc(float pMsElapsed)
  {
    super.calc(pMsElapsed);
    this.counter1.count(pMsElapsed);
  }
}
