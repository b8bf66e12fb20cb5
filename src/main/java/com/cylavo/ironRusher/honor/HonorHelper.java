/*
 * Holds a fixed table of 24 honors: first jump, double jump and flight, then milestones for
 * single-run distance, coins, total distance, total coins, obstacles broken and points. The table
 * is wrapped in one ElfHonorAdapt built when the class loads. getHonorAdapt hands out that shared
 * adapter, and set updates one entry in place.
 */
package com.cylavo.ironRusher.honor;

import talroVel.module.honor.ElfHonorAdapt;
import talroVel.module.honor.ElfHonorAdapt.ElfHonorItem;

public class HonorHelper {

	/**
	 * An entry's position is the id that set takes. Each entry starts with an empty description
	 * and a degree of 1f.
	 */
	private static ElfHonorItem[] mItems = new ElfHonorItem[] {
			new ElfHonorItem("第一次跳跃", "", 1f),
			new ElfHonorItem("第一次双连跳", "", 1f),
			new ElfHonorItem("第一次飞行", "", 1f),
			new ElfHonorItem("一次跑1500米", "", 1f),
			new ElfHonorItem("一次跑2000米", "", 1f),
			new ElfHonorItem("一次跑3000米", "", 1f),
			new ElfHonorItem("一次跑5000米", "", 1f),
			new ElfHonorItem("获得1万金币", "", 1f),
			new ElfHonorItem("获得5万金币", "", 1f),
			new ElfHonorItem("获得10万金币", "", 1f),
			new ElfHonorItem("获得20万金币", "", 1f),
			new ElfHonorItem("总共跑5万米", "", 1f),
			new ElfHonorItem("总共跑10万米", "", 1f),
			new ElfHonorItem("总共跑100万米", "", 1f),
			new ElfHonorItem("总共收集100万", "", 1f),
			new ElfHonorItem("总共收集1000万金币", "", 1f),
			new ElfHonorItem("总计收集10000万金币", "", 1f),
			new ElfHonorItem("总计打破100个障碍物", "", 1f),
			new ElfHonorItem("总计打破500个障碍物", "", 1f),
			new ElfHonorItem("总计打破1000个障碍物", "", 1f),
			new ElfHonorItem("总计打破10000个障碍物", "", 1f),
			new ElfHonorItem("总计获得500万积分", "", 1f),
			new ElfHonorItem("总计获得5000万积分", "", 1f),
			new ElfHonorItem("总计获得50000万积分", "", 1f),
	};

	private static ElfHonorAdapt mInstance = new ElfHonorAdapt(mItems);

	public synchronized static ElfHonorAdapt getHonorAdapt() {
		return mInstance;
	}

	/**
	 * id must be 0 to 23 or the array access throws. Locking on the class keeps the two writes of
	 * one call from interleaving with another set call.
	 */
	public synchronized static void set(int id, String description,
			float completeDegree) {
		mItems[id].setDescription(description);
		mItems[id].setCompleteDegree(completeDegree);
	}
}
