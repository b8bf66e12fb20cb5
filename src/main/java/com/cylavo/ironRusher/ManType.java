/*
 * Enum with a single constant, Super, that binds each state's array from ManRes to a public final
 * field of the same name. ManCounters reads these fields to build its counters. The fields hold
 * the same array objects as ManRes, so writing an element through either side changes both.
 */
package com.cylavo.ironRusher;

public enum ManType {
	/**
	 * Arguments are matched only by position; since every parameter is int[], swapping two of them
	 * still compiles and quietly pairs a state with the wrong array.
	 */
	Super(ManRes.super_appear, ManRes.super_appear1, ManRes.super_run, ManRes.super_jump1,
			ManRes.super_jump2, ManRes.super_getonfloor, ManRes.super_fly, ManRes.super_falling,
			ManRes.super_runaftergofloor, ManRes.super_rollonfloor, ManRes.super_fly2,
			ManRes.super_fly3, ManRes.super_falling2, ManRes.super_rush1, ManRes.super_rush2,
			ManRes.super_rush3, ManRes.super_falling3, ManRes.super_flystate1,
			ManRes.super_flystate2, ManRes.super_flystate3, ManRes.super_flystate4,
			ManRes.super_block1, ManRes.super_block2,ManRes.super_action_ready1,ManRes.super_action_ready2);
	

	public final int[] appear;
	public final int[] appear1;
	public final int[] run;
	public final int[] jump1;
	public final int[] jump2;
	public final int[] getonfloor;
	public final int[] fly;
	public final int[] falling;
	public final int[] runaftergofloor;
	public final int[] rollonfloor;
	public final int[] fly2;
	public final int[] fly3;
	public final int[] falling2;
	public final int[] rush1;
	public final int[] rush2;
	public final int[] rush3;
	public final int[] falling3;
	public final int[] flystate1;
	public final int[] flystate2;
	public final int[] flystate3;
	public final int[] flystate4;
	public final int[] block1;
	public final int[] block2;
	public final int[] action_ready1;
	public final int[] action_ready2;
	
	
	/**
	 * Stores each reference as given, with no copy and no null check.
	 */
	private ManType(int[] appear, int[] appear1, int[] run, int[] jump1, int[] jump2,
			int[] getonfloor, int[] fly, int[] falling, int[] runaftergofloor, int[] rollonfloor,
			int[] fly2, int[] fly3, int[] falling2, int[] rush1, int[] rush2,
			int[] rush3, int[] falling3, int[] flystate1,
			int[] flystate2, int[] flystate3, int[] flystate4, int[] block1,
			int[] block2,int[] action_ready1,int[] action_ready2) {
		this.appear = appear;
		this.appear1 = appear1;
		this.run = run;
		this.jump1 = jump1;
		this.jump2 = jump2;
		this.getonfloor = getonfloor;
		this.fly = fly;
		this.falling = falling;
		this.runaftergofloor = runaftergofloor;
		this.rollonfloor = rollonfloor;
		this.fly2 = fly2;
		this.fly3 = fly3;
		this.falling2 = falling2;
		this.rush1 = rush1;
		this.rush2 = rush2;
		this.rush3 = rush3;
		this.falling3 = falling3;
		this.flystate1 = flystate1;
		this.flystate2 = flystate2;
		this.flystate3 = flystate3;
		this.flystate4 = flystate4;
		this.block1 = block1;
		this.block2 = block2;
		this.action_ready1 =action_ready1;
		this.action_ready2 =action_ready2;
	
	}

}
