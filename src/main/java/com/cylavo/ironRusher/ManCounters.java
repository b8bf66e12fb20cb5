/*
 * Drives the character's animation state machine. The constructor builds one ElfCounter per state
 * from a ManType's arrays and starts in APPEAR. Each count call advances the current counter, and
 * when it reports isOver(1) the state moves to a fixed successor. States without a successor here
 * stay put until other code calls setState.
 */
package com.cylavo.ironRusher;

import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfCounters;

public class ManCounters extends ElfCounters<State> {
	public ManCounters(ManType type) {
		// Counters follow the order of ManType's fields. The numeric second argument differs per
		// state, and only the flystate3 counter passes RELOOP mode with Linear interpolation; the
		// rest take the constructor's defaults.
		super(
				State.APPEAR,
				new ElfCounter(type.appear, 500f, Float.MAX_VALUE),
				new ElfCounter(type.appear1, 1500f, Float.MAX_VALUE),
				new ElfCounter(type.run, 700, Float.MAX_VALUE),
				new ElfCounter(type.jump1, 550f, Float.MAX_VALUE),
				new ElfCounter(type.jump2, 450f, Float.MAX_VALUE),
				new ElfCounter(type.getonfloor, 100f, Float.MAX_VALUE),
				new ElfCounter(type.fly, 300f, Float.MAX_VALUE),
				new ElfCounter(type.falling, 60f, Float.MAX_VALUE),
				new ElfCounter(type.runaftergofloor, 560f, Float.MAX_VALUE),
				new ElfCounter(type.rollonfloor, 450f, Float.MAX_VALUE),
				new ElfCounter(type.fly2, 300f, Float.MAX_VALUE),
				new ElfCounter(type.fly3, 200f, Float.MAX_VALUE),
				new ElfCounter(type.falling2, 60f, Float.MAX_VALUE),
				new ElfCounter(type.rush1, 200f, Float.MAX_VALUE),
				new ElfCounter(type.rush2, 300f, Float.MAX_VALUE),
				new ElfCounter(type.rush3, 300f, Float.MAX_VALUE),
				new ElfCounter(type.falling3, 60f, Float.MAX_VALUE),
				new ElfCounter(type.flystate1, 1500f, Float.MAX_VALUE),
				new ElfCounter(type.flystate2, 250f, Float.MAX_VALUE),
				new ElfCounter(type.flystate3, 300f, Float.MAX_VALUE,
						ElfCounter.Mode.RELOOP, ElfCounter.Inter.Linear),
				new ElfCounter(type.flystate4, 300f, Float.MAX_VALUE),
				new ElfCounter(type.block1, 100f, Float.MAX_VALUE),
				new ElfCounter(type.block2, 100f, Float.MAX_VALUE),
				new ElfCounter(type.action_ready1, 100f, Float.MAX_VALUE),
				new ElfCounter(type.action_ready2, 50f, Float.MAX_VALUE));
	}

	@Override
	public void count(float elapsed) {
		super.count(elapsed);
		// The else-if chain makes at most one transition per call, so APPEAR reaches RUN only
		// after at least three calls: APPEAR to APPEAR1, then to RUNAFTERGOFLOOR, then to RUN.
		// RUN, FALLING, FALLING2, FALLING3, FLY2, FLYSTATE3, BLOCK2 and ACTION_READY2 have no exit
		// here. GETONFLOOR and ROLLONFLOOR both lead through RUNAFTERGOFLOOR, and FLYSTATE4 and
		// RUSH3 both end in FALLING3.
		if (getState() == State.APPEAR && getCounter().isOver(1)) {
			setState(State.APPEAR1);
		} else if (getState() == State.APPEAR1 && getCounter().isOver(1)) {
			setState(State.RUNAFTERGOFLOOR);
		} else if (getState() == State.JUMP1 && getCounter().isOver(1)) {
			setState(State.FALLING);
		} else if (getState() == State.JUMP2 && getCounter().isOver(1)) {
			setState(State.FALLING2);
		} else if (getState() == State.GETONFLOOR && getCounter().isOver(1)) {
			setState(State.RUNAFTERGOFLOOR);
		} else if (getState() == State.RUNAFTERGOFLOOR && getCounter().isOver(1)) {
			setState(State.RUN);
		} else if (getState() == State.ROLLONFLOOR && getCounter().isOver(1)) {
			setState(State.RUNAFTERGOFLOOR);
		} else if (getState() == State.FLY && getCounter().isOver(1)) {
			setState(State.FLY2);
		} else if (getState() == State.FLY3 && getCounter().isOver(1)) {
			setState(State.FALLING2);
		} else if (getState() == State.RUSH1 && getCounter().isOver(1)) {
			setState(State.RUSH2);
		} else if (getState() == State.RUSH2 && getCounter().isOver(1)) {
			setState(State.RUSH3);
		} else if (getState() == State.RUSH3 && getCounter().isOver(1)) {
			setState(State.FALLING3);
		} else if (getState() == State.FLYSTATE1 && getCounter().isOver(1)) {
			setState(State.FLYSTATE2);
		} else if (getState() == State.FLYSTATE2 && getCounter().isOver(1)) {
			setState(State.FLYSTATE3);
		} else if (getState() == State.FLYSTATE4 && getCounter().isOver(1)) {
			setState(State.FALLING3);
		} else if (getState() == State.BLOCK1 && getCounter().isOver(1)) {
			setState(State.BLOCK2);
		} else if (getState() == State.ACTION_READY1 && getCounter().isOver(1)) {
			setState(State.ACTION_READY2);
		}
	}

	@Override
	public ElfCounter getCounter() {
		return super.getCounter();
	}
}
