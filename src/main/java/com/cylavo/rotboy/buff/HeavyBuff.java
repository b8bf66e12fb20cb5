package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

/**
 * Sprite that shows a single-frame picture through counter1; its own calc steps the counter after
 * the base update.
 */
public class HeavyBuff
  extends CartoonSprite
{
  private int[] pic = { 547 };
  private ElfCounter counter1 = new ElfCounter(this.pic, 3000.0F, -1.0F);
  private Game mGame;
  private GameFrame mGameFrame;
  
  public HeavyBuff(Game pGame, GameFrame pGameFrame)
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
