/*
 * A picture-only sprite that `Buff` adds as the visible child of a fly-mode pickup; it shows one
 * looping image and has no behaviour.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class FlyBuff extends CartoonSprite{
	private int[] pic = new int[]{512};
	private ElfCounter counter1 = new ElfCounter(pic, 1000, -1);
	public FlyBuff(Game game, GameFrame frame) {
		super(game, frame, ElfType.MEDIUM_SHOT);
		setResidsCounter(counter1);
	}
	
	
}
