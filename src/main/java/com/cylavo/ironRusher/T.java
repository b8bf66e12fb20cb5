/*
 * Maps every sprite region of the game's packed image sheets to an integer key, and maps each key
 * back to the sheet file that holds it. The private holder PathTable keeps two parallel tables,
 * both filled once when the holder is first used: an array indexed by key minus 128 that gives the
 * sheet path, and a map from "sheet path/region name" strings to the same keys. The three
 * overridden methods hand these tables to the TextureIndex superclass and its callers. The nested
 * pic classes repeat each key as a named int constant, so a region's constant, map value and array
 * slot must always be edited together.
 */
package com.cylavo.ironRusher;

import talroVel.opengl.TextureIndex;

import java.util.HashMap;

/**
 * Holds no instance fields, so every instance answers the three overridden methods identically
 * from the shared static tables. The class is final and its lookups run in constant time: one
 * array index for key to path, and one hash lookup for name to key. Keys form one unbroken run
 * from 128 to 646, which gives 519 regions spread over 38 sheet files.
 */
public final class T extends TextureIndex {

	/**
	 * Keeping the tables in a private nested class means they are built only when one of the three
	 * overridden methods first touches PathTable.paths or PathTable.keys, not when T itself loads.
	 * The pic constants below are compile-time ints, so code that only reads those constants never
	 * forces this build. The JVM runs the static initializer exactly once, and its class
	 * initialization rules make the filled map visible to any thread that reaches it afterwards.
	 */
	private static final class PathTable {
        /**
         * Holds one slot per key, 519 in all, sorted by key, and each slot holds the sheet file
         * that contains that key's region. A sheet therefore repeats once for each region it
         * holds, for example 26 times for the achievements sheet at indices 0 to 25. Slot i
         * belongs to key i + 128: key 154 (bg_1_front.bg_3_4) reads slot 26, which is the first
         * "pic/bg_1_front.png". Inserting or removing a slot shifts every later key's sheet, so
         * the array must change in step with the map and the constants.
         */
        public static final String[] paths = {
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/achievements.png",
	                   "pic/bg_1_front.png",
	                   "pic/bg_1_front.png",
	                   "pic/bg_1_middle.png",
	                   "pic/bg_1_middle.png",
	                   "pic/bg_2_1.png",
	                   "pic/bg_2_1.png",
	                   "pic/bg_2_3.png",
	                   "pic/bg_2_3.png",
	                   "pic/bg_3.png",
	                   "pic/bg_3.png",
	                   "pic/bg_3.png",
	                   "pic/bg_3.png",
	                   "pic/bg_3_middle.png",
	                   "pic/bg_3_middle.png",
	                   "pic/bg_chapter.jpg",
	                   "pic/bg_dark.jpg",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_fengche.png",
	                   "pic/bg_mountain.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/buff_add.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/button.png",
	                   "pic/chapter_level.jpg",
	                   "pic/chapter_level.jpg",
	                   "pic/chapter_level.jpg",
	                   "pic/cover.jpg",
	                   "pic/help_pane.png",
	                   "pic/help_pane.png",
	                   "pic/level4_1.png",
	                   "pic/level4_1.png",
	                   "pic/level4_2.png",
	                   "pic/level4_2.png",
	                   "pic/level4_2.png",
	                   "pic/level4_3.png",
	                   "pic/level4_3.png",
	                   "pic/level4_3.png",
	                   "pic/level4_3.png",
	                   "pic/level4_3.png",
	                   "pic/level4_3.png",
	                   "pic/level4_3.png",
	                   "pic/level4_3.png",
	                   "pic/level4_chapter.png",
	                   "pic/level4_chapter.png",
	                   "pic/level4_chapter.png",
	                   "pic/level4_chapter.png",
	                   "pic/level5_bg.png",
	                   "pic/level5_bg.png",
	                   "pic/level5_middle_yun.png",
	                   "pic/level5_middle_yun.png",
	                   "pic/level5_middle_yun.png",
	                   "pic/level5_middle_yun.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/level5_tool.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_all.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_fly.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_runtiao.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_1.png",
	                   "pic/man_start_2.png",
	                   "pic/man_start_2.png",
	                   "pic/man_start_2.png",
	                   "pic/man_start_2.png",
	                   "pic/man_start_2.png",
	                   "pic/man_start_2.png",
	                   "pic/man_start_2.png",
	                   "pic/man_start_2.png",
	                   "pic/option_pane.jpg",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/pane_1.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/particles.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/rank_pane.png",
	                   "pic/shop_bg.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/shop_tool.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_1.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_2.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_3.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png",
	                   "pic/tool_4.png"
	            };

        /**
         * The final modifier fixes only the reference; the HashMap itself stays writable. Its
         * contents stay correct only while nobody calls put or remove on it after initialization,
         * because getKeys returns this same instance to every caller. Each entry's string has the
         * form sheet path, a slash, then region name, and its value is the region's key.
         */
        public static final HashMap<String, Integer> keys;

        static {
            // Created with default sizing, then grown by the 519 puts that follow. This happens
            // once, during PathTable's class initialization, so the resizing costs nothing after
            // the first lookup.
            keys = new HashMap<String, Integer>();
            // Inserting 128 first lines up with getImagePath, which subtracts 128 to reach slot 0,
            // and slot 0 holds "pic/achievements.png". Each following put raises the value by one,
            // in the same order as the paths array. A lookup that uses only a bare region name
            // such as "total_of_5M_scores" finds nothing, and HashMap.get returns null for it. Any
            // code that unboxes that null into an int throws a NullPointerException.
            keys.put("pic/achievements.png/total_of_breaking_100_obstacles", 128);
            keys.put("pic/achievements.png/total_of_collecting_10M_coins", 129);
            keys.put("pic/achievements.png/total_of_breaking_10000_obstacles", 130);
            keys.put("pic/achievements.png/total_of_breaking_500_obstacles", 131);
            keys.put("pic/achievements.png/total_of_500M_scores", 132);
            keys.put("pic/achievements.png/First_Second_Jump", 133);
            keys.put("pic/achievements.png/Collect_200K_coins", 134);
            keys.put("pic/achievements.png/Collect_10K_coins", 135);
            keys.put("pic/achievements.png/total_of_collecting_100Mcoins", 136);
            keys.put("pic/achievements.png/total_of_rushing_1000km", 137);
            keys.put("pic/achievements.png/total_of_5M_scores", 138);
            keys.put("pic/achievements.png/button_2", 139);
            keys.put("pic/achievements.png/Rush_2000M", 140);
            keys.put("pic/achievements.png/total_of_50M_scores", 141);
            keys.put("pic/achievements.png/Rush_3000M", 142);
            keys.put("pic/achievements.png/total_of_rushing_100km", 143);
            keys.put("pic/achievements.png/Collect_50K_coins", 144);
            keys.put("pic/achievements.png/Rush_1500M", 145);
            keys.put("pic/achievements.png/button_1", 146);
            keys.put("pic/achievements.png/First_flying", 147);
            keys.put("pic/achievements.png/First_Jump", 148);
            keys.put("pic/achievements.png/total_of_rushing_50km", 149);
            keys.put("pic/achievements.png/total_of_collecting_1M_coins", 150);
            keys.put("pic/achievements.png/total_of_breaking_1000_obstacles", 151);
            keys.put("pic/achievements.png/Rush_5000M", 152);
            keys.put("pic/achievements.png/Collect_100K_coins", 153);
            // The region names in this sheet begin with bg_3 even though the file is
            // bg_1_front.png. The map key therefore joins the real file path with the region's own
            // name, giving "pic/bg_1_front.png/bg_3_4" for value 154. A name built from the class
            // name alone would miss.
            keys.put("pic/bg_1_front.png/bg_3_4", 154);
            keys.put("pic/bg_1_front.png/bg_3_3", 155);
            keys.put("pic/bg_1_middle.png/bg_3_1", 156);
            keys.put("pic/bg_1_middle.png/bg_3_2", 157);
            keys.put("pic/bg_2_1.png/bg_2_2", 158);
            keys.put("pic/bg_2_1.png/bg_2_1", 159);
            keys.put("pic/bg_2_3.png/bg_2_4", 160);
            keys.put("pic/bg_2_3.png/bg_2_3", 161);
            keys.put("pic/bg_3.png/loaddian3", 162);
            keys.put("pic/bg_3.png/loaddian2", 163);
            keys.put("pic/bg_3.png/loaddian1", 164);
            keys.put("pic/bg_3.png/loading", 165);
            keys.put("pic/bg_3_middle.png/bg_1", 166);
            keys.put("pic/bg_3_middle.png/bg_2", 167);
            keys.put("pic/bg_chapter.jpg/chapter_bg", 168);
            keys.put("pic/bg_dark.jpg/bg_dark", 169);
            keys.put("pic/bg_fengche.png/bg_3_4_feng", 170);
            keys.put("pic/bg_fengche.png/floor2_1", 171);
            keys.put("pic/bg_fengche.png/floor2_4", 172);
            keys.put("pic/bg_fengche.png/bg_3_2_feng_2", 173);
            keys.put("pic/bg_fengche.png/floor2_2", 174);
            keys.put("pic/bg_fengche.png/floor2_6", 175);
            keys.put("pic/bg_fengche.png/floor2_3", 176);
            keys.put("pic/bg_fengche.png/bg_3_2_feng_1", 177);
            keys.put("pic/bg_fengche.png/floor2_5", 178);
            keys.put("pic/bg_mountain.png/bg_mountain", 179);
            keys.put("pic/buff_add.png/s5", 180);
            keys.put("pic/buff_add.png/s4", 181);
            keys.put("pic/buff_add.png/s2", 182);
            keys.put("pic/buff_add.png/s1", 183);
            keys.put("pic/buff_add.png/e6", 184);
            keys.put("pic/buff_add.png/e1", 185);
            keys.put("pic/buff_add.png/e2", 186);
            keys.put("pic/buff_add.png/s3", 187);
            keys.put("pic/buff_add.png/e5", 188);
            keys.put("pic/buff_add.png/e4", 189);
            keys.put("pic/buff_add.png/e3", 190);
            keys.put("pic/buff_add.png/e7", 191);
            keys.put("pic/button.png/share_b", 192);
            keys.put("pic/button.png/more_button_on", 193);
            keys.put("pic/button.png/more", 194);
            keys.put("pic/button.png/option2", 195);
            keys.put("pic/button.png/more_button_off", 196);
            keys.put("pic/button.png/rate_b", 197);
            keys.put("pic/button.png/play2", 198);
            keys.put("pic/button.png/option", 199);
            keys.put("pic/button.png/share_a", 200);
            keys.put("pic/button.png/share_button_off", 201);
            keys.put("pic/button.png/share_button_on", 202);
            keys.put("pic/button.png/main_button_off", 203);
            keys.put("pic/button.png/scores", 204);
            keys.put("pic/button.png/no_thanks_b", 205);
            keys.put("pic/button.png/scores2", 206);
            keys.put("pic/button.png/play", 207);
            keys.put("pic/button.png/more2", 208);
            keys.put("pic/button.png/rate_a", 209);
            keys.put("pic/button.png/restart_button_on", 210);
            keys.put("pic/button.png/pause_pane", 211);
            keys.put("pic/button.png/resume_button_off", 212);
            keys.put("pic/button.png/no_thanks_a", 213);
            keys.put("pic/button.png/restart_button_off", 214);
            keys.put("pic/button.png/main_button_on", 215);
            keys.put("pic/button.png/resume_button_on", 216);
            keys.put("pic/chapter_level.jpg/level3", 217);
            keys.put("pic/chapter_level.jpg/level1", 218);
            keys.put("pic/chapter_level.jpg/level2", 219);
            keys.put("pic/cover.jpg/cover", 220);
            keys.put("pic/help_pane.png/yuanhuang_1", 221);
            keys.put("pic/help_pane.png/help_pane", 222);
            // The name level4_4 appears on both level4_2.png (225) and level4_3.png (230), so the
            // sheet path in the string is what keeps these two entries apart. With bare names as
            // keys, the later put would overwrite the earlier one, and key 225 could no longer be
            // found by name.
            keys.put("pic/level4_1.png/level4_2", 223);
            keys.put("pic/level4_1.png/level4_1", 224);
            keys.put("pic/level4_2.png/level4_4", 225);
            keys.put("pic/level4_2.png/level4_3", 226);
            keys.put("pic/level4_2.png/guang", 227);
            keys.put("pic/level4_3.png/a2", 228);
            keys.put("pic/level4_3.png/level4_6", 229);
            keys.put("pic/level4_3.png/level4_4", 230);
            keys.put("pic/level4_3.png/g2", 231);
            keys.put("pic/level4_3.png/a1", 232);
            keys.put("pic/level4_3.png/g1", 233);
            keys.put("pic/level4_3.png/a3", 234);
            keys.put("pic/level4_3.png/level4", 235);
            keys.put("pic/level4_chapter.png/level4_lock", 236);
            keys.put("pic/level4_chapter.png/level4_label2", 237);
            keys.put("pic/level4_chapter.png/level4_label1", 238);
            keys.put("pic/level4_chapter.png/level4_chapter", 239);
            // The name g2 is used twice: "pic/level4_3.png/g2" maps to 231 and
            // "pic/level5_bg.png/g2" maps to 240. Through the constants these are pic.level4_3.g2
            // and pic.level5_bg.g2, two separate fields.
            keys.put("pic/level5_bg.png/g2", 240);
            keys.put("pic/level5_bg.png/level5_bg", 241);
            keys.put("pic/level5_middle_yun.png/middle_small_1", 242);
            keys.put("pic/level5_middle_yun.png/middle_yun_2", 243);
            keys.put("pic/level5_middle_yun.png/middle_small_2", 244);
            keys.put("pic/level5_middle_yun.png/middle_yun_1", 245);
            keys.put("pic/level5_tool.png/floor5_1", 246);
            keys.put("pic/level5_tool.png/floor5_3", 247);
            // "pic/level5_tool.png/level5_unlock" (248) and "pic/pane_1.png/level5_unlock" (430)
            // share a region name but sit on different sheets. getImagePath(248) reads slot 120,
            // which gives level5_tool.png, while getImagePath(430) reads slot 302, which gives
            // pane_1.png.
            keys.put("pic/level5_tool.png/level5_unlock", 248);
            keys.put("pic/level5_tool.png/floor5_4", 249);
            keys.put("pic/level5_tool.png/floor5_2", 250);
            keys.put("pic/level5_tool.png/middle_planet_2", 251);
            keys.put("pic/level5_tool.png/yun2", 252);
            keys.put("pic/level5_tool.png/level5_b", 253);
            keys.put("pic/level5_tool.png/level5_chapter", 254);
            keys.put("pic/level5_tool.png/yun1", 255);
            keys.put("pic/level5_tool.png/floor5_5", 256);
            keys.put("pic/level5_tool.png/level5_lock", 257);
            keys.put("pic/level5_tool.png/level5_a", 258);
            keys.put("pic/level5_tool.png/middle_planet_1", 259);
            // This is the first of 45 entries for man_all.png, with values 260 to 304. The same
            // sheet also carries fly_start_3 through fly_start_7, while the other fly_start frames
            // sit on man_fly.png from 305 onward. A frame sequence named fly_start_N therefore
            // spans two sheets.
            keys.put("pic/man_all.png/gun9", 260);
            keys.put("pic/man_all.png/fly_down_4", 261);
            keys.put("pic/man_all.png/fly_down_3", 262);
            keys.put("pic/man_all.png/flystate1_4", 263);
            keys.put("pic/man_all.png/fly_start_4", 264);
            keys.put("pic/man_all.png/fly_start_3", 265);
            keys.put("pic/man_all.png/gun8", 266);
            keys.put("pic/man_all.png/fly4", 267);
            keys.put("pic/man_all.png/fly2", 268);
            keys.put("pic/man_all.png/fly_start_5", 269);
            keys.put("pic/man_all.png/man_blocked_1", 270);
            keys.put("pic/man_all.png/fly3", 271);
            keys.put("pic/man_all.png/flystate1_5", 272);
            keys.put("pic/man_all.png/flystate2_2", 273);
            keys.put("pic/man_all.png/fly2_3", 274);
            keys.put("pic/man_all.png/fly_start_6", 275);
            keys.put("pic/man_all.png/gun6", 276);
            keys.put("pic/man_all.png/fly2_2", 277);
            keys.put("pic/man_all.png/flystate1_1", 278);
            keys.put("pic/man_all.png/man_blocked_3", 279);
            keys.put("pic/man_all.png/flystate1_2", 280);
            keys.put("pic/man_all.png/gun7", 281);
            keys.put("pic/man_all.png/flystate1_3", 282);
            keys.put("pic/man_all.png/fly_down_5", 283);
            keys.put("pic/man_all.png/gun2", 284);
            keys.put("pic/man_all.png/gun10", 285);
            keys.put("pic/man_all.png/fly1", 286);
            keys.put("pic/man_all.png/fly_down_2", 287);
            keys.put("pic/man_all.png/flystate2_4", 288);
            keys.put("pic/man_all.png/gun11", 289);
            keys.put("pic/man_all.png/flystate2_1", 290);
            keys.put("pic/man_all.png/fly_start_7", 291);
            keys.put("pic/man_all.png/fly2_1", 292);
            keys.put("pic/man_all.png/gun4", 293);
            keys.put("pic/man_all.png/fly3_1", 294);
            keys.put("pic/man_all.png/flystate2_3", 295);
            keys.put("pic/man_all.png/gun12", 296);
            keys.put("pic/man_all.png/fly_down_1", 297);
            keys.put("pic/man_all.png/fly3_2", 298);
            keys.put("pic/man_all.png/gun3", 299);
            keys.put("pic/man_all.png/flystate1_6", 300);
            keys.put("pic/man_all.png/fly2_4", 301);
            keys.put("pic/man_all.png/gun5", 302);
            keys.put("pic/man_all.png/gun1", 303);
            keys.put("pic/man_all.png/man_blocked_2", 304);
            // The man_fly.png block holds 52 entries (305 to 356). The order of values does not
            // follow frame numbers: fly_start_2 is 305 and fly_start_1 is 320. The block also
            // includes the split frames fly_start_45_1 to fly_start_45_4 beside fly_start_45
            // (347). Code that steps through frames has to name each key rather than add to a base
            // value.
            keys.put("pic/man_fly.png/fly_start_2", 305);
            keys.put("pic/man_fly.png/fly_start_28", 306);
            keys.put("pic/man_fly.png/fly_start_48", 307);
            keys.put("pic/man_fly.png/fly_start_53", 308);
            keys.put("pic/man_fly.png/fly_start_19", 309);
            keys.put("pic/man_fly.png/fly_start_44", 310);
            keys.put("pic/man_fly.png/fly_start_30", 311);
            keys.put("pic/man_fly.png/fly_start_32", 312);
            keys.put("pic/man_fly.png/fly_start_34", 313);
            keys.put("pic/man_fly.png/fly_start_13", 314);
            keys.put("pic/man_fly.png/fly_start_43", 315);
            keys.put("pic/man_fly.png/fly_start_45_1", 316);
            keys.put("pic/man_fly.png/fly_start_39", 317);
            keys.put("pic/man_fly.png/fly_start_52", 318);
            keys.put("pic/man_fly.png/fly_start_41", 319);
            keys.put("pic/man_fly.png/fly_start_1", 320);
            keys.put("pic/man_fly.png/fly_start_16", 321);
            keys.put("pic/man_fly.png/fly_start_8", 322);
            keys.put("pic/man_fly.png/fly_start_49", 323);
            keys.put("pic/man_fly.png/fly_start_14", 324);
            keys.put("pic/man_fly.png/fly_start_35", 325);
            keys.put("pic/man_fly.png/fly_start_47", 326);
            keys.put("pic/man_fly.png/fly_start_24", 327);
            keys.put("pic/man_fly.png/fly_start_51", 328);
            keys.put("pic/man_fly.png/fly_start_46", 329);
            keys.put("pic/man_fly.png/fly_start_45_2", 330);
            keys.put("pic/man_fly.png/fly_start_22", 331);
            keys.put("pic/man_fly.png/fly_start_40", 332);
            keys.put("pic/man_fly.png/fly_start_26", 333);
            keys.put("pic/man_fly.png/fly_start_18", 334);
            keys.put("pic/man_fly.png/fly_start_38", 335);
            keys.put("pic/man_fly.png/fly_start_11", 336);
            keys.put("pic/man_fly.png/fly_start_15", 337);
            keys.put("pic/man_fly.png/fly_start_9", 338);
            keys.put("pic/man_fly.png/fly_start_21", 339);
            keys.put("pic/man_fly.png/fly_start_50", 340);
            keys.put("pic/man_fly.png/fly_start_23", 341);
            keys.put("pic/man_fly.png/fly_start_25", 342);
            keys.put("pic/man_fly.png/fly_start_36", 343);
            keys.put("pic/man_fly.png/fly_start_45_4", 344);
            keys.put("pic/man_fly.png/fly_start_31", 345);
            keys.put("pic/man_fly.png/fly_start_27", 346);
            keys.put("pic/man_fly.png/fly_start_45", 347);
            keys.put("pic/man_fly.png/fly_start_20", 348);
            keys.put("pic/man_fly.png/fly_start_12", 349);
            keys.put("pic/man_fly.png/fly_start_37", 350);
            keys.put("pic/man_fly.png/fly_start_17", 351);
            keys.put("pic/man_fly.png/fly_start_10", 352);
            keys.put("pic/man_fly.png/fly_start_33", 353);
            keys.put("pic/man_fly.png/fly_start_29", 354);
            keys.put("pic/man_fly.png/fly_start_45_3", 355);
            keys.put("pic/man_fly.png/fly_start_42", 356);
            keys.put("pic/man_runtiao.png/tiao10", 357);
            keys.put("pic/man_runtiao.png/tiao2", 358);
            keys.put("pic/man_runtiao.png/rush4", 359);
            keys.put("pic/man_runtiao.png/tiao2_14", 360);
            keys.put("pic/man_runtiao.png/tiao2_4", 361);
            keys.put("pic/man_runtiao.png/rush6", 362);
            keys.put("pic/man_runtiao.png/rush10", 363);
            keys.put("pic/man_runtiao.png/tiao2_2", 364);
            keys.put("pic/man_runtiao.png/run8", 365);
            keys.put("pic/man_runtiao.png/rush2", 366);
            keys.put("pic/man_runtiao.png/tiao8", 367);
            keys.put("pic/man_runtiao.png/run6", 368);
            keys.put("pic/man_runtiao.png/rush1", 369);
            keys.put("pic/man_runtiao.png/tiao2_11", 370);
            keys.put("pic/man_runtiao.png/tiao12", 371);
            keys.put("pic/man_runtiao.png/tiao3", 372);
            keys.put("pic/man_runtiao.png/run1", 373);
            keys.put("pic/man_runtiao.png/rush_2", 374);
            keys.put("pic/man_runtiao.png/rush3", 375);
            keys.put("pic/man_runtiao.png/tiao2_7", 376);
            keys.put("pic/man_runtiao.png/run2", 377);
            keys.put("pic/man_runtiao.png/run9", 378);
            keys.put("pic/man_runtiao.png/tiao2_9", 379);
            keys.put("pic/man_runtiao.png/rush5", 380);
            keys.put("pic/man_runtiao.png/tiao1", 381);
            keys.put("pic/man_runtiao.png/tiao2_8", 382);
            keys.put("pic/man_runtiao.png/tiao13", 383);
            keys.put("pic/man_runtiao.png/tiao2_5", 384);
            keys.put("pic/man_runtiao.png/tiao4", 385);
            keys.put("pic/man_runtiao.png/tiao2_1", 386);
            keys.put("pic/man_runtiao.png/run4", 387);
            keys.put("pic/man_runtiao.png/rush8", 388);
            keys.put("pic/man_runtiao.png/rush3_1", 389);
            keys.put("pic/man_runtiao.png/run5", 390);
            keys.put("pic/man_runtiao.png/tiao7", 391);
            keys.put("pic/man_runtiao.png/rush_3", 392);
            keys.put("pic/man_runtiao.png/run7", 393);
            keys.put("pic/man_runtiao.png/tiao9", 394);
            keys.put("pic/man_runtiao.png/tiao2_13", 395);
            keys.put("pic/man_runtiao.png/tiao5", 396);
            keys.put("pic/man_runtiao.png/rush9", 397);
            keys.put("pic/man_runtiao.png/rush7", 398);
            keys.put("pic/man_runtiao.png/tiao2_12", 399);
            keys.put("pic/man_runtiao.png/tiao2_3", 400);
            keys.put("pic/man_runtiao.png/rush_1", 401);
            keys.put("pic/man_runtiao.png/tiao6", 402);
            keys.put("pic/man_runtiao.png/run10", 403);
            keys.put("pic/man_runtiao.png/tiao11", 404);
            keys.put("pic/man_runtiao.png/tiao2_6", 405);
            keys.put("pic/man_runtiao.png/tiao2_10", 406);
            keys.put("pic/man_runtiao.png/run3", 407);
            // Start frames 1 to 9 live on man_start_1.png (408 to 416), and frames 10 to 17
            // continue on man_start_2.png (417 to 424). Each sheet's values are in no frame order,
            // for example man_start_1 = 414 and man_start_2 = 408.
            keys.put("pic/man_start_1.png/man_start_2", 408);
            keys.put("pic/man_start_1.png/man_start_6", 409);
            keys.put("pic/man_start_1.png/man_start_7", 410);
            keys.put("pic/man_start_1.png/man_start_8", 411);
            keys.put("pic/man_start_1.png/man_start_3", 412);
            keys.put("pic/man_start_1.png/man_start_4", 413);
            keys.put("pic/man_start_1.png/man_start_1", 414);
            keys.put("pic/man_start_1.png/man_start_9", 415);
            keys.put("pic/man_start_1.png/man_start_5", 416);
            keys.put("pic/man_start_2.png/man_start_15", 417);
            keys.put("pic/man_start_2.png/man_start_12", 418);
            keys.put("pic/man_start_2.png/man_start_14", 419);
            keys.put("pic/man_start_2.png/man_start_17", 420);
            keys.put("pic/man_start_2.png/man_start_16", 421);
            keys.put("pic/man_start_2.png/man_start_13", 422);
            keys.put("pic/man_start_2.png/man_start_11", 423);
            keys.put("pic/man_start_2.png/man_start_10", 424);
            keys.put("pic/option_pane.jpg/option_bg", 425);
            keys.put("pic/pane_1.png/upgrade_b", 426);
            keys.put("pic/pane_1.png/rank3", 427);
            keys.put("pic/pane_1.png/rank6", 428);
            keys.put("pic/pane_1.png/level2_unlock", 429);
            keys.put("pic/pane_1.png/level5_unlock", 430);
            keys.put("pic/pane_1.png/rank2", 431);
            keys.put("pic/pane_1.png/rate_pane", 432);
            keys.put("pic/pane_1.png/rank4", 433);
            keys.put("pic/pane_1.png/buttonr_b", 434);
            keys.put("pic/pane_1.png/upgrade_a", 435);
            keys.put("pic/pane_1.png/buttonl_b", 436);
            keys.put("pic/pane_1.png/level3_unlock", 437);
            keys.put("pic/pane_1.png/rank5", 438);
            keys.put("pic/pane_1.png/rank1", 439);
            // Particle values run p7 down to p1 (440 to 446), then p10, p9 and p8 (447 to 449),
            // then p16 down to p11 (450 to 455). A particle's key therefore cannot be worked out
            // as 439 + n, because p1 is 446 and p7 is 440.
            keys.put("pic/particles.png/p7", 440);
            keys.put("pic/particles.png/p6", 441);
            keys.put("pic/particles.png/p5", 442);
            keys.put("pic/particles.png/p4", 443);
            keys.put("pic/particles.png/p3", 444);
            keys.put("pic/particles.png/p2", 445);
            keys.put("pic/particles.png/p1", 446);
            keys.put("pic/particles.png/p10", 447);
            keys.put("pic/particles.png/p9", 448);
            keys.put("pic/particles.png/p8", 449);
            keys.put("pic/particles.png/p16", 450);
            keys.put("pic/particles.png/p15", 451);
            keys.put("pic/particles.png/p14", 452);
            keys.put("pic/particles.png/p13", 453);
            keys.put("pic/particles.png/p12", 454);
            keys.put("pic/particles.png/p11", 455);
            keys.put("pic/rank_pane.png/press_action2", 456);
            keys.put("pic/rank_pane.png/press_jump1", 457);
            keys.put("pic/rank_pane.png/back_b", 458);
            keys.put("pic/rank_pane.png/ready_tojump_1", 459);
            keys.put("pic/rank_pane.png/star_b", 460);
            keys.put("pic/rank_pane.png/ready_tojump_2", 461);
            keys.put("pic/rank_pane.png/submit_a", 462);
            keys.put("pic/rank_pane.png/back_a", 463);
            keys.put("pic/rank_pane.png/ready_toaction_2", 464);
            keys.put("pic/rank_pane.png/press_jump2", 465);
            keys.put("pic/rank_pane.png/star_a", 466);
            keys.put("pic/rank_pane.png/submit_b", 467);
            keys.put("pic/rank_pane.png/press_action1", 468);
            keys.put("pic/rank_pane.png/rank_pane", 469);
            keys.put("pic/rank_pane.png/ready_toaction_1", 470);
            keys.put("pic/shop_bg.png/shop_bg", 471);
            keys.put("pic/shop_tool.png/action_distance", 472);
            keys.put("pic/shop_tool.png/add_free_a", 473);
            keys.put("pic/shop_tool.png/max_label", 474);
            keys.put("pic/shop_tool.png/done_c", 475);
            keys.put("pic/shop_tool.png/more_coins_b", 476);
            keys.put("pic/shop_tool.png/tiao_unlock", 477);
            keys.put("pic/shop_tool.png/cancel_b", 478);
            keys.put("pic/shop_tool.png/gauge_recover", 479);
            keys.put("pic/shop_tool.png/jump", 480);
            keys.put("pic/shop_tool.png/min_label", 481);
            keys.put("pic/shop_tool.png/cancel_a", 482);
            keys.put("pic/shop_tool.png/sub_button_a", 483);
            keys.put("pic/shop_tool.png/tiao_lock", 484);
            keys.put("pic/shop_tool.png/tiao_fu", 485);
            keys.put("pic/shop_tool.png/add_button_b", 486);
            keys.put("pic/shop_tool.png/done_b", 487);
            keys.put("pic/shop_tool.png/action_gauge", 488);
            keys.put("pic/shop_tool.png/add_free_b", 489);
            keys.put("pic/shop_tool.png/speed", 490);
            keys.put("pic/shop_tool.png/adjust_r_a", 491);
            keys.put("pic/shop_tool.png/more_coins_a", 492);
            keys.put("pic/shop_tool.png/sub_button_b", 493);
            keys.put("pic/shop_tool.png/done_a", 494);
            keys.put("pic/shop_tool.png/submit_pane", 495);
            keys.put("pic/shop_tool.png/add_button_a", 496);
            keys.put("pic/shop_tool.png/adjust_l_b", 497);
            keys.put("pic/shop_tool.png/tiao_empty", 498);
            keys.put("pic/shop_tool.png/adjust_r_b", 499);
            keys.put("pic/shop_tool.png/tiao_1", 500);
            keys.put("pic/shop_tool.png/arrow", 501);
            keys.put("pic/shop_tool.png/tiao_zhen", 502);
            keys.put("pic/shop_tool.png/tiao_2", 503);
            keys.put("pic/shop_tool.png/adjust_l_a", 504);
            keys.put("pic/tool_1.png/slow_buff", 505);
            keys.put("pic/tool_1.png/num_7", 506);
            keys.put("pic/tool_1.png/num_2", 507);
            keys.put("pic/tool_1.png/dust1", 508);
            keys.put("pic/tool_1.png/star_scatter", 509);
            keys.put("pic/tool_1.png/pause2", 510);
            keys.put("pic/tool_1.png/dust5", 511);
            keys.put("pic/tool_1.png/fei_buff", 512);
            keys.put("pic/tool_1.png/speed_buff", 513);
            keys.put("pic/tool_1.png/gold_coin_1", 514);
            keys.put("pic/tool_1.png/silver_coin_1", 515);
            keys.put("pic/tool_1.png/buff_empty", 516);
            keys.put("pic/tool_1.png/jump_buff_2", 517);
            keys.put("pic/tool_1.png/fly_on", 518);
            keys.put("pic/tool_1.png/gold_coin_5", 519);
            keys.put("pic/tool_1.png/action_off", 520);
            keys.put("pic/tool_1.png/action_rec", 521);
            keys.put("pic/tool_1.png/button_recover_5", 522);
            keys.put("pic/tool_1.png/num_1", 523);
            keys.put("pic/tool_1.png/dust2", 524);
            keys.put("pic/tool_1.png/num_3", 525);
            keys.put("pic/tool_1.png/stamina_lack", 526);
            keys.put("pic/tool_1.png/silver_coin_4", 527);
            keys.put("pic/tool_1.png/gold_coin_4", 528);
            keys.put("pic/tool_1.png/pause", 529);
            keys.put("pic/tool_1.png/gold_coin_2", 530);
            keys.put("pic/tool_1.png/mm", 531);
            keys.put("pic/tool_1.png/num_8", 532);
            keys.put("pic/tool_1.png/gold_coin_6", 533);
            keys.put("pic/tool_1.png/num_9", 534);
            keys.put("pic/tool_1.png/dust4", 535);
            keys.put("pic/tool_1.png/silver_coin_3", 536);
            keys.put("pic/tool_1.png/stamina_empty", 537);
            keys.put("pic/tool_1.png/gold_coin_3", 538);
            keys.put("pic/tool_1.png/fly_off", 539);
            keys.put("pic/tool_1.png/stamina_full", 540);
            keys.put("pic/tool_1.png/buff_full", 541);
            keys.put("pic/tool_1.png/dust3", 542);
            keys.put("pic/tool_1.png/jump_off", 543);
            keys.put("pic/tool_1.png/action_on", 544);
            keys.put("pic/tool_1.png/button_recover_1", 545);
            keys.put("pic/tool_1.png/button_recover_2", 546);
            keys.put("pic/tool_1.png/heavy_buff", 547);
            keys.put("pic/tool_1.png/jump_on", 548);
            keys.put("pic/tool_1.png/num_5", 549);
            keys.put("pic/tool_1.png/button_recover_3", 550);
            // num_0 is 551, but num_1 is 523 and num_9 is 534. A digit's key cannot be computed as
            // num_0 plus the digit; each of the ten digits needs its own constant or map lookup.
            keys.put("pic/tool_1.png/num_0", 551);
            keys.put("pic/tool_1.png/silver_coin_5", 552);
            keys.put("pic/tool_1.png/cc", 553);
            keys.put("pic/tool_1.png/num_6", 554);
            keys.put("pic/tool_1.png/silver_coin_2", 555);
            keys.put("pic/tool_1.png/silver_coin_6", 556);
            keys.put("pic/tool_1.png/num_4", 557);
            keys.put("pic/tool_1.png/button_recover_4", 558);
            keys.put("pic/tool_1.png/insidestar", 559);
            keys.put("pic/tool_1.png/speed_up_show", 560);
            keys.put("pic/tool_1.png/alert", 561);
            keys.put("pic/tool_2.png/block1", 562);
            keys.put("pic/tool_2.png/floorr", 563);
            keys.put("pic/tool_2.png/jump_l_b", 564);
            keys.put("pic/tool_2.png/block4", 565);
            keys.put("pic/tool_2.png/chip1_1", 566);
            keys.put("pic/tool_2.png/chip2_5", 567);
            keys.put("pic/tool_2.png/dian1", 568);
            keys.put("pic/tool_2.png/chip4_5", 569);
            keys.put("pic/tool_2.png/block5", 570);
            keys.put("pic/tool_2.png/chip4_4", 571);
            keys.put("pic/tool_2.png/chip2_6", 572);
            keys.put("pic/tool_2.png/block2_1", 573);
            keys.put("pic/tool_2.png/chip4_3", 574);
            keys.put("pic/tool_2.png/floor3_r", 575);
            keys.put("pic/tool_2.png/jump_l_a", 576);
            keys.put("pic/tool_2.png/block2_2", 577);
            keys.put("pic/tool_2.png/block2_3", 578);
            keys.put("pic/tool_2.png/jump_r_a", 579);
            keys.put("pic/tool_2.png/chip3_2", 580);
            keys.put("pic/tool_2.png/chip4_1", 581);
            keys.put("pic/tool_2.png/chip2_1", 582);
            keys.put("pic/tool_2.png/dian3", 583);
            keys.put("pic/tool_2.png/jump_r_b", 584);
            keys.put("pic/tool_2.png/block2_4", 585);
            keys.put("pic/tool_2.png/block3", 586);
            keys.put("pic/tool_2.png/chip1_3", 587);
            keys.put("pic/tool_2.png/chip3_1", 588);
            keys.put("pic/tool_2.png/chip2_3", 589);
            keys.put("pic/tool_2.png/chip1_4", 590);
            keys.put("pic/tool_2.png/block3_3", 591);
            keys.put("pic/tool_2.png/dian2", 592);
            keys.put("pic/tool_2.png/chip2_4", 593);
            keys.put("pic/tool_2.png/block3_5", 594);
            keys.put("pic/tool_2.png/floorm", 595);
            keys.put("pic/tool_2.png/block3_2", 596);
            keys.put("pic/tool_2.png/floor3_l", 597);
            keys.put("pic/tool_2.png/chip4_2", 598);
            keys.put("pic/tool_2.png/floor3_m", 599);
            keys.put("pic/tool_2.png/chip3_4", 600);
            keys.put("pic/tool_2.png/chip1_2", 601);
            keys.put("pic/tool_2.png/floorl", 602);
            keys.put("pic/tool_2.png/chip3_5", 603);
            keys.put("pic/tool_2.png/chip4_6", 604);
            keys.put("pic/tool_2.png/chip1_5", 605);
            keys.put("pic/tool_2.png/block3_1", 606);
            keys.put("pic/tool_2.png/block3_4", 607);
            keys.put("pic/tool_2.png/chip3_3", 608);
            keys.put("pic/tool_2.png/chip2_2", 609);
            keys.put("pic/tool_2.png/block2_5", 610);
            keys.put("pic/tool_2.png/block2", 611);
            keys.put("pic/tool_3.png/sound_b", 612);
            keys.put("pic/tool_3.png/level1_off", 613);
            keys.put("pic/tool_3.png/break_coin", 614);
            keys.put("pic/tool_3.png/kuang_off", 615);
            keys.put("pic/tool_3.png/level2_off", 616);
            keys.put("pic/tool_3.png/level3_off", 617);
            keys.put("pic/tool_3.png/music_b", 618);
            keys.put("pic/tool_3.png/checkrank_a", 619);
            keys.put("pic/tool_3.png/sound_a", 620);
            keys.put("pic/tool_3.png/help_play1", 621);
            keys.put("pic/tool_3.png/music_a", 622);
            keys.put("pic/tool_3.png/bg_iron_1", 623);
            keys.put("pic/tool_3.png/level2_on", 624);
            keys.put("pic/tool_3.png/level1_on", 625);
            keys.put("pic/tool_3.png/game_level2_unlock", 626);
            keys.put("pic/tool_3.png/help_play2", 627);
            keys.put("pic/tool_3.png/kuang_on", 628);
            keys.put("pic/tool_3.png/break_dis", 629);
            keys.put("pic/tool_3.png/bg_iron_2", 630);
            keys.put("pic/tool_3.png/game_level3_unlock", 631);
            keys.put("pic/tool_3.png/checkrank_b", 632);
            keys.put("pic/tool_3.png/help_click", 633);
            keys.put("pic/tool_3.png/kuang_forbid", 634);
            keys.put("pic/tool_3.png/level3_on", 635);
            keys.put("pic/tool_4.png/wing_dis_2", 636);
            keys.put("pic/tool_4.png/new_best1", 637);
            keys.put("pic/tool_4.png/wing_dis_3", 638);
            keys.put("pic/tool_4.png/wing_dis_1", 639);
            keys.put("pic/tool_4.png/wing_dis_4", 640);
            keys.put("pic/tool_4.png/rush_feng", 641);
            keys.put("pic/tool_4.png/game_result_pane", 642);
            keys.put("pic/tool_4.png/rush_light_2", 643);
            keys.put("pic/tool_4.png/rush_light_1", 644);
            keys.put("pic/tool_4.png/new_best", 645);
            // The last entry, 646, sets the upper end of the key range. getImagePath(646) reads
            // slot 518, the final slot of the 519-entry paths array, which holds "pic/tool_4.png".
            // A new region would take 647 and needs a new final array slot to match.
            keys.put("pic/tool_4.png/quan", 646);
        }
        
    }

    /**
     * Returns the single static map itself, not a copy, so each call yields the same object. The
     * first call triggers PathTable's initializer if nothing has run it yet. As a worked lookup,
     * getKeys().get("pic/button.png/play") gives 207, the same value as pic.button.play.
     */
    @Override
	public HashMap<String, Integer> getKeys() {
		// Touching PathTable.keys here is one of the three ways, along with paths in the next two
		// methods, that PathTable's static block gets run.
		return PathTable.keys;
	}

	// image keys start at 128, so the path table is offset by that amount
	@Override
	public String getImagePath(int key) {
		// Subtracting 128 makes a valid key fall in 0 to 518. A key below 128 or above 646 makes
		// the array access throw ArrayIndexOutOfBoundsException, and there is no fallback path.
		// For example, key 207 (pic.button.play) gives slot 79, which lies in the button block's
		// slots 64 to 88 and returns "pic/button.png". The result is only the sheet file, not the
		// region inside it.
		return PathTable.paths[key-128];
	}

	/**
	 * Returns the backing array with one entry per key, not one per sheet. The same sheet path
	 * therefore repeats, 57 times for tool_1.png, for example. Writing into the returned array
	 * would change what getImagePath gives for that key, since both read the same object. The
	 * distinct list of sheet files is __textures__ below.
	 */
	@Override
	public String[] getImagePaths() {
		// The 519 entries line up with keys 128 to 646: entry i belongs to key i + 128.
		return PathTable.paths;
	}

	/**
	 * Lists each of the 38 sheet files once, in the same order in which they first appear in the
	 * paths array and the same order as the pic string constants. Nothing in this file reads it.
	 * It is a separate array from pic.__textures__, which has the same contents, so editing one
	 * leaves the other unchanged.
	 */
	public static final String[] __textures__ = {"pic/achievements.png","pic/bg_1_front.png","pic/bg_1_middle.png","pic/bg_2_1.png","pic/bg_2_3.png","pic/bg_3.png","pic/bg_3_middle.png","pic/bg_chapter.jpg","pic/bg_dark.jpg","pic/bg_fengche.png","pic/bg_mountain.png","pic/buff_add.png","pic/button.png","pic/chapter_level.jpg","pic/cover.jpg","pic/help_pane.png","pic/level4_1.png","pic/level4_2.png","pic/level4_3.png","pic/level4_chapter.png","pic/level5_bg.png","pic/level5_middle_yun.png","pic/level5_tool.png","pic/man_all.png","pic/man_fly.png","pic/man_runtiao.png","pic/man_start_1.png","pic/man_start_2.png","pic/option_pane.jpg","pic/pane_1.png","pic/particles.png","pic/rank_pane.png","pic/shop_bg.png","pic/shop_tool.png","pic/tool_1.png","pic/tool_2.png","pic/tool_3.png","pic/tool_4.png"};

    /**
     * Names a properties resource file kept alongside the image data. Nothing in this file reads
     * it or opens it.
     */
    public static final String scoreloop_properties = "scoreloop.properties";

	/**
	 * Groups one String constant per sheet file and one nested class per sheet, whose int
	 * constants repeat the map values. Because every int here is a compile-time constant, code
	 * that uses one has the number copied in when it is compiled. After renumbering a key, that
	 * code must be rebuilt as well as this file.
	 */
	public static final class pic {
		
		/**
		 * Each sheet constant equals the prefix used in the map strings. For example,
		 * pic.button_png + "/" + "play" builds exactly "pic/button.png/play", the key whose value
		 * is 207.
		 */
		public static final String achievements_png = "pic/achievements.png";
		public static final String bg_1_front_png = "pic/bg_1_front.png";
		public static final String bg_1_middle_png = "pic/bg_1_middle.png";
		public static final String bg_2_1_png = "pic/bg_2_1.png";
		public static final String bg_2_3_png = "pic/bg_2_3.png";
		public static final String bg_3_png = "pic/bg_3.png";
		public static final String bg_3_middle_png = "pic/bg_3_middle.png";
		public static final String bg_chapter_jpg = "pic/bg_chapter.jpg";
		public static final String bg_dark_jpg = "pic/bg_dark.jpg";
		public static final String bg_fengche_png = "pic/bg_fengche.png";
		public static final String bg_mountain_png = "pic/bg_mountain.png";
		public static final String buff_add_png = "pic/buff_add.png";
		public static final String button_png = "pic/button.png";
		public static final String chapter_level_jpg = "pic/chapter_level.jpg";
		public static final String cover_jpg = "pic/cover.jpg";
		public static final String help_pane_png = "pic/help_pane.png";
		public static final String level4_1_png = "pic/level4_1.png";
		public static final String level4_2_png = "pic/level4_2.png";
		public static final String level4_3_png = "pic/level4_3.png";
		public static final String level4_chapter_png = "pic/level4_chapter.png";
		public static final String level5_bg_png = "pic/level5_bg.png";
		public static final String level5_middle_yun_png = "pic/level5_middle_yun.png";
		public static final String level5_tool_png = "pic/level5_tool.png";
		public static final String man_all_png = "pic/man_all.png";
		public static final String man_fly_png = "pic/man_fly.png";
		public static final String man_runtiao_png = "pic/man_runtiao.png";
		public static final String man_start_1_png = "pic/man_start_1.png";
		public static final String man_start_2_png = "pic/man_start_2.png";
		public static final String option_pane_jpg = "pic/option_pane.jpg";
		public static final String pane_1_png = "pic/pane_1.png";
		public static final String particles_png = "pic/particles.png";
		public static final String rank_pane_png = "pic/rank_pane.png";
		public static final String shop_bg_png = "pic/shop_bg.png";
		public static final String shop_tool_png = "pic/shop_tool.png";
		public static final String tool_1_png = "pic/tool_1.png";
		public static final String tool_2_png = "pic/tool_2.png";
		public static final String tool_3_png = "pic/tool_3.png";
		public static final String tool_4_png = "pic/tool_4.png";
		
		/**
		 * Holds the same 38 sheet paths as the outer __textures__, in the same order, but as a
		 * distinct array object.
		 */
		public static final String[] __textures__ = {"pic/achievements.png","pic/bg_1_front.png","pic/bg_1_middle.png","pic/bg_2_1.png","pic/bg_2_3.png","pic/bg_3.png","pic/bg_3_middle.png","pic/bg_chapter.jpg","pic/bg_dark.jpg","pic/bg_fengche.png","pic/bg_mountain.png","pic/buff_add.png","pic/button.png","pic/chapter_level.jpg","pic/cover.jpg","pic/help_pane.png","pic/level4_1.png","pic/level4_2.png","pic/level4_3.png","pic/level4_chapter.png","pic/level5_bg.png","pic/level5_middle_yun.png","pic/level5_tool.png","pic/man_all.png","pic/man_fly.png","pic/man_runtiao.png","pic/man_start_1.png","pic/man_start_2.png","pic/option_pane.jpg","pic/pane_1.png","pic/particles.png","pic/rank_pane.png","pic/shop_bg.png","pic/shop_tool.png","pic/tool_1.png","pic/tool_2.png","pic/tool_3.png","pic/tool_4.png"};
		
		/**
		 * Holds 26 regions from achievements.png with keys 128 to 153, which are paths slots 0 to
		 * 25. Along with achievement images the sheet also holds button_1 (146) and button_2
		 * (139). The values do not follow the order of names or thresholds:
		 * total_of_breaking_100_obstacles is 128 and total_of_breaking_500_obstacles is 131.
		 */
		public static final class achievements {
			
		
			public static final int total_of_breaking_100_obstacles = 128;
			public static final int total_of_collecting_10M_coins = 129;
			public static final int total_of_breaking_10000_obstacles = 130;
			public static final int total_of_breaking_500_obstacles = 131;
			public static final int total_of_500M_scores = 132;
			public static final int First_Second_Jump = 133;
			public static final int Collect_200K_coins = 134;
			public static final int Collect_10K_coins = 135;
			public static final int total_of_collecting_100Mcoins = 136;
			public static final int total_of_rushing_1000km = 137;
			public static final int total_of_5M_scores = 138;
			public static final int button_2 = 139;
			public static final int Rush_2000M = 140;
			public static final int total_of_50M_scores = 141;
			public static final int Rush_3000M = 142;
			public static final int total_of_rushing_100km = 143;
			public static final int Collect_50K_coins = 144;
			public static final int Rush_1500M = 145;
			public static final int button_1 = 146;
			public static final int First_flying = 147;
			public static final int First_Jump = 148;
			public static final int total_of_rushing_50km = 149;
			public static final int total_of_collecting_1M_coins = 150;
			public static final int total_of_breaking_1000_obstacles = 151;
			public static final int Rush_5000M = 152;
			public static final int Collect_100K_coins = 153;
			
		
		}

		/**
		 * Holds two regions from bg_1_front.png, 154 and 155 (slots 26 and 27). Here bg_3_4 comes
		 * before bg_3_3 in key order.
		 */
		public static final class bg_1_front {	
			public static final int bg_3_4 = 154;
			public static final int bg_3_3 = 155;
		
		
		}

		/**
		 * Holds two regions from bg_1_middle.png, 156 and 157 (slots 28 and 29). The region names
		 * bg_3_1 and bg_3_2 do not match the sheet name. The matching map strings are
		 * "pic/bg_1_middle.png/bg_3_1" and "pic/bg_1_middle.png/bg_3_2".
		 */
		public static final class bg_1_middle {	
			public static final int bg_3_1 = 156;
			public static final int bg_3_2 = 157;
		
		
		}

		/**
		 * Holds two regions from bg_2_1.png, 158 and 159 (slots 30 and 31). The field bg_2_1
		 * shares its enclosing class's name, which Java allows, so pic.bg_2_1.bg_2_1 is 159 and
		 * getImagePath(159) returns "pic/bg_2_1.png".
		 */
		public static final class bg_2_1 {
			public static final int bg_2_2 = 158;
			public static final int bg_2_1 = 159;
		
		

		}

		/**
		 * Holds two regions from bg_2_3.png, 160 and 161 (slots 32 and 33). As in bg_2_1, the
		 * field with the class's own name, bg_2_3, is the second key (161), and bg_2_4 is the
		 * first (160).
		 */
		public static final class bg_2_3 {
			public static final int bg_2_4 = 160;
			public static final int bg_2_3 = 161;
	
		
		}

		/**
		 * Holds four regions from bg_3.png, 162 to 165 (slots 34 to 37). The numbered names run
		 * backwards, loaddian3 being 162 and loaddian1 being 164, and loading comes last at 165.
		 */
		public static final class bg_3 {
			public static final int loaddian3 = 162;
			public static final int loaddian2 = 163;
			public static final int loaddian1 = 164;
			public static final int loading = 165;
		
		
		}

		/**
		 * Holds two regions from bg_3_middle.png, 166 and 167 (slots 38 and 39). They are named
		 * bg_1 and bg_2, so pic.bg_3_middle.bg_1 and pic.bg_1_middle.bg_3_1 live on different
		 * sheets despite their names.
		 */
		public static final class bg_3_middle {
			public static final int bg_1 = 166;
			public static final int bg_2 = 167;
		
	
		}

		/**
		 * Holds the single region of bg_chapter.jpg, key 168 (slot 40). This is one of the five
		 * JPEG sheets; the others are bg_dark, chapter_level, cover and option_pane.
		 */
		public static final class bg_chapter {
			public static final int chapter_bg = 168;
		
		
		}

		/**
		 * Holds the single region of bg_dark.jpg, key 169 (slot 41). The field bg_dark shares the
		 * class's name, and its map string is "pic/bg_dark.jpg/bg_dark".
		 */
		public static final class bg_dark {
			public static final int bg_dark = 169;
		}

		/**
		 * Holds nine regions from bg_fengche.png, 170 to 178 (slots 42 to 50). The floor2_N names
		 * are spread across the range rather than grouped: floor2_1 is 171 and floor2_2 is 174.
		 * Two bg_3_2_feng frames sit at 173 and 177.
		 */
		public static final class bg_fengche {
			public static final int bg_3_4_feng = 170;
			public static final int floor2_1 = 171;
			public static final int floor2_4 = 172;
			public static final int bg_3_2_feng_2 = 173;
			public static final int floor2_2 = 174;
			public static final int floor2_6 = 175;
			public static final int floor2_3 = 176;
			public static final int bg_3_2_feng_1 = 177;
			public static final int floor2_5 = 178;
			

		}

		/**
		 * Holds the single region of bg_mountain.png, key 179 (slot 51). It is the last background
		 * key before the buff_add block starts at 180.
		 */
		public static final class bg_mountain {	
			public static final int bg_mountain = 179;
		}

		/**
		 * Holds twelve regions from buff_add.png, 180 to 191 (slots 52 to 63): five s-names and
		 * seven e-names, mixed together. s1 is 183 while s5 is 180, so neither series can be
		 * reached by adding its number to a base key.
		 */
		public static final class buff_add {
			public static final int s5 = 180;
			public static final int s4 = 181;
			public static final int s2 = 182;
			public static final int s1 = 183;
			public static final int e6 = 184;
			public static final int e1 = 185;
			public static final int e2 = 186;
			public static final int s3 = 187;
			public static final int e5 = 188;
			public static final int e4 = 189;
			public static final int e3 = 190;
			public static final int e7 = 191;
			

		}

		/**
		 * Holds 25 regions from button.png, 192 to 216 (slots 64 to 88). Paired states have
		 * unrelated keys, for example restart_button_on 210 and restart_button_off 214, or share_a
		 * 200 and share_b 192. The block also holds pause_pane (211).
		 */
		public static final class button {
			
			public static final int share_b = 192;
			public static final int more_button_on = 193;
			public static final int more = 194;
			public static final int option2 = 195;
			public static final int more_button_off = 196;
			public static final int rate_b = 197;
			public static final int play2 = 198;
			public static final int option = 199;
			public static final int share_a = 200;
			public static final int share_button_off = 201;
			public static final int share_button_on = 202;
			public static final int main_button_off = 203;
			public static final int scores = 204;
			public static final int no_thanks_b = 205;
			public static final int scores2 = 206;
			public static final int play = 207;
			public static final int more2 = 208;
			public static final int rate_a = 209;
			public static final int restart_button_on = 210;
			public static final int pause_pane = 211;
			public static final int resume_button_off = 212;
			public static final int no_thanks_a = 213;
			public static final int restart_button_off = 214;
			public static final int main_button_on = 215;
			public static final int resume_button_on = 216;
		}

		/**
		 * Holds three regions from chapter_level.jpg, 217 to 219 (slots 89 to 91). level3 takes
		 * the lowest key (217), then level1 (218), then level2 (219), so the level number plus a
		 * base does not give the key.
		 */
		public static final class chapter_level {
			public static final int level3 = 217;
			public static final int level1 = 218;
			public static final int level2 = 219;
		
		}

		/**
		 * Holds the single region of cover.jpg, key 220 (slot 92). The field cover shares its
		 * class's name, and its map string is "pic/cover.jpg/cover".
		 */
		public static final class cover {
			public static final int cover = 220;
		}

		/**
		 * Holds two regions from help_pane.png, 221 and 222 (slots 93 and 94). help_pane (222)
		 * shares the class's name, and yuanhuang_1 (221) sits on the same sheet.
		 */
		public static final class help_pane {
			public static final int yuanhuang_1 = 221;
			public static final int help_pane = 222;
		
		}

		/**
		 * Holds two regions from level4_1.png, 223 and 224 (slots 95 and 96). level4_2 here is a
		 * region name on level4_1.png, and is not the sheet level4_2.png, whose keys start at 225.
		 */
		public static final class level4_1 {
			public static final int level4_2 = 223;
			public static final int level4_1 = 224;
		
		}

		/**
		 * Holds three regions from level4_2.png, 225 to 227 (slots 97 to 99). Its level4_4 (225)
		 * differs from pic.level4_3.level4_4 (230). Using the wrong class's constant draws a
		 * region from a different sheet without any error.
		 */
		public static final class level4_2 {
			public static final int level4_4 = 225;
			public static final int level4_3 = 226;
			public static final int guang = 227;
		}

		/**
		 * Holds eight regions from level4_3.png, 228 to 235 (slots 100 to 107). The a1 to a3 and
		 * g1 and g2 names are mixed in: a1 is 232 while a2 is 228. Its g2 (231) is a different
		 * region from pic.level5_bg.g2 (240).
		 */
		public static final class level4_3 {
			public static final int a2 = 228;
			public static final int level4_6 = 229;
			public static final int level4_4 = 230;
			public static final int g2 = 231;
			public static final int a1 = 232;
			public static final int g1 = 233;
			public static final int a3 = 234;
			public static final int level4 = 235;
		
		}

		/**
		 * Holds four regions from level4_chapter.png, 236 to 239 (slots 108 to 111). The field
		 * level4_chapter shares the class's name and takes the last key, 239.
		 */
		public static final class level4_chapter {
			public static final int level4_lock = 236;
			public static final int level4_label2 = 237;
			public static final int level4_label1 = 238;
			public static final int level4_chapter = 239;
		
		}

		/**
		 * Holds two regions from level5_bg.png, 240 and 241 (slots 112 and 113). g2 here is 240,
		 * and the field level5_bg shares the class's name at 241.
		 */
		public static final class level5_bg {
			public static final int g2 = 240;
			public static final int level5_bg = 241;
		}

		/**
		 * Holds four regions from level5_middle_yun.png, 242 to 245 (slots 114 to 117). The small
		 * and yun frames alternate: middle_small_1 is 242, middle_yun_2 is 243, middle_small_2 is
		 * 244 and middle_yun_1 is 245.
		 */
		public static final class level5_middle_yun {
			
		
			public static final int middle_small_1 = 242;
			public static final int middle_yun_2 = 243;
			public static final int middle_small_2 = 244;
			public static final int middle_yun_1 = 245;
		
		
		}

		/**
		 * Holds fourteen regions from level5_tool.png, 246 to 259 (slots 118 to 131). The sheet
		 * mixes floor pieces (floor5_1 to floor5_5), lock and unlock images and chapter images.
		 * Its level5_unlock (248) differs from pic.pane_1.level5_unlock (430).
		 */
		public static final class level5_tool {
			
		
			public static final int floor5_1 = 246;
			public static final int floor5_3 = 247;
			public static final int level5_unlock = 248;
			public static final int floor5_4 = 249;
			public static final int floor5_2 = 250;
			public static final int middle_planet_2 = 251;
			public static final int yun2 = 252;
			public static final int level5_b = 253;
			public static final int level5_chapter = 254;
			public static final int yun1 = 255;
			public static final int floor5_5 = 256;
			public static final int level5_lock = 257;
			public static final int level5_a = 258;
			public static final int middle_planet_1 = 259;
		
		}

		/**
		 * Holds 45 regions from man_all.png, 260 to 304 (slots 132 to 176). gun1 to gun12 are
		 * scattered, with gun1 at 303 and gun2 at 284. fly_start_3 to fly_start_7 (264, 265, 269,
		 * 275, 291) live here rather than in man_fly, so frames 1, 2 and 8 onward must be taken
		 * from pic.man_fly.
		 */
		public static final class man_all {	
			public static final int gun9 = 260;
			public static final int fly_down_4 = 261;
			public static final int fly_down_3 = 262;
			public static final int flystate1_4 = 263;
			public static final int fly_start_4 = 264;
			public static final int fly_start_3 = 265;
			public static final int gun8 = 266;
			public static final int fly4 = 267;
			public static final int fly2 = 268;
			public static final int fly_start_5 = 269;
			public static final int man_blocked_1 = 270;
			public static final int fly3 = 271;
			public static final int flystate1_5 = 272;
			public static final int flystate2_2 = 273;
			public static final int fly2_3 = 274;
			public static final int fly_start_6 = 275;
			public static final int gun6 = 276;
			public static final int fly2_2 = 277;
			public static final int flystate1_1 = 278;
			public static final int man_blocked_3 = 279;
			public static final int flystate1_2 = 280;
			public static final int gun7 = 281;
			public static final int flystate1_3 = 282;
			public static final int fly_down_5 = 283;
			public static final int gun2 = 284;
			public static final int gun10 = 285;
			public static final int fly1 = 286;
			public static final int fly_down_2 = 287;
			public static final int flystate2_4 = 288;
			public static final int gun11 = 289;
			public static final int flystate2_1 = 290;
			public static final int fly_start_7 = 291;
			public static final int fly2_1 = 292;
			public static final int gun4 = 293;
			public static final int fly3_1 = 294;
			public static final int flystate2_3 = 295;
			public static final int gun12 = 296;
			public static final int fly_down_1 = 297;
			public static final int fly3_2 = 298;
			public static final int gun3 = 299;
			public static final int flystate1_6 = 300;
			public static final int fly2_4 = 301;
			public static final int gun5 = 302;
			public static final int gun1 = 303;
			public static final int man_blocked_2 = 304;
		
		
		
		
		
			
		}

		/**
		 * Holds 52 regions from man_fly.png, 305 to 356 (slots 177 to 228). fly_start_3 to
		 * fly_start_7 are absent here; they are in man_all. Key order follows no frame order, for
		 * example fly_start_1 is 320 and fly_start_53 is 308. getImagePath of any of these keys
		 * returns "pic/man_fly.png".
		 */
		public static final class man_fly {	
			public static final int fly_start_2 = 305;
			public static final int fly_start_28 = 306;
			public static final int fly_start_48 = 307;
			public static final int fly_start_53 = 308;
			public static final int fly_start_19 = 309;
			public static final int fly_start_44 = 310;
			public static final int fly_start_30 = 311;
			public static final int fly_start_32 = 312;
			public static final int fly_start_34 = 313;
			public static final int fly_start_13 = 314;
			public static final int fly_start_43 = 315;
			public static final int fly_start_45_1 = 316;
			public static final int fly_start_39 = 317;
			public static final int fly_start_52 = 318;
			public static final int fly_start_41 = 319;
			public static final int fly_start_1 = 320;
			public static final int fly_start_16 = 321;
			public static final int fly_start_8 = 322;
			public static final int fly_start_49 = 323;
			public static final int fly_start_14 = 324;
			public static final int fly_start_35 = 325;
			public static final int fly_start_47 = 326;
			public static final int fly_start_24 = 327;
			public static final int fly_start_51 = 328;
			public static final int fly_start_46 = 329;
			public static final int fly_start_45_2 = 330;
			public static final int fly_start_22 = 331;
			public static final int fly_start_40 = 332;
			public static final int fly_start_26 = 333;
			public static final int fly_start_18 = 334;
			public static final int fly_start_38 = 335;
			public static final int fly_start_11 = 336;
			public static final int fly_start_15 = 337;
			public static final int fly_start_9 = 338;
			public static final int fly_start_21 = 339;
			public static final int fly_start_50 = 340;
			public static final int fly_start_23 = 341;
			public static final int fly_start_25 = 342;
			public static final int fly_start_36 = 343;
			public static final int fly_start_45_4 = 344;
			public static final int fly_start_31 = 345;
			public static final int fly_start_27 = 346;
			public static final int fly_start_45 = 347;
			public static final int fly_start_20 = 348;
			public static final int fly_start_12 = 349;
			public static final int fly_start_37 = 350;
			public static final int fly_start_17 = 351;
			public static final int fly_start_10 = 352;
			public static final int fly_start_33 = 353;
			public static final int fly_start_29 = 354;
			public static final int fly_start_45_3 = 355;
			public static final int fly_start_42 = 356;
		
		
			

		}

		/**
		 * Holds 51 regions from man_runtiao.png, 357 to 407 (slots 229 to 279). Similar names are
		 * distinct regions: rush2 is 366 and rush_2 is 374, rush3 is 375, rush3_1 is 389 and
		 * rush_3 is 392. The tiaoN and tiao2_N series are separate too, for example tiao2 is 358
		 * and tiao2_1 is 386.
		 */
		public static final class man_runtiao {
			public static final int tiao10 = 357;
			public static final int tiao2 = 358;
			public static final int rush4 = 359;
			public static final int tiao2_14 = 360;
			public static final int tiao2_4 = 361;
			public static final int rush6 = 362;
			public static final int rush10 = 363;
			public static final int tiao2_2 = 364;
			public static final int run8 = 365;
			public static final int rush2 = 366;
			public static final int tiao8 = 367;
			public static final int run6 = 368;
			public static final int rush1 = 369;
			public static final int tiao2_11 = 370;
			public static final int tiao12 = 371;
			public static final int tiao3 = 372;
			public static final int run1 = 373;
			public static final int rush_2 = 374;
			public static final int rush3 = 375;
			public static final int tiao2_7 = 376;
			public static final int run2 = 377;
			public static final int run9 = 378;
			public static final int tiao2_9 = 379;
			public static final int rush5 = 380;
			public static final int tiao1 = 381;
			public static final int tiao2_8 = 382;
			public static final int tiao13 = 383;
			public static final int tiao2_5 = 384;
			public static final int tiao4 = 385;
			public static final int tiao2_1 = 386;
			public static final int run4 = 387;
			public static final int rush8 = 388;
			public static final int rush3_1 = 389;
			public static final int run5 = 390;
			public static final int tiao7 = 391;
			public static final int rush_3 = 392;
			public static final int run7 = 393;
			public static final int tiao9 = 394;
			public static final int tiao2_13 = 395;
			public static final int tiao5 = 396;
			public static final int rush9 = 397;
			public static final int rush7 = 398;
			public static final int tiao2_12 = 399;
			public static final int tiao2_3 = 400;
			public static final int rush_1 = 401;
			public static final int tiao6 = 402;
			public static final int run10 = 403;
			public static final int tiao11 = 404;
			public static final int tiao2_6 = 405;
			public static final int tiao2_10 = 406;
			public static final int run3 = 407;
		
		

		}

		/**
		 * Holds frames 1 to 9 of man_start on man_start_1.png, 408 to 416 (slots 280 to 288). The
		 * field man_start_1 shares its class's name and is key 414, not 408.
		 */
		public static final class man_start_1 {
			public static final int man_start_2 = 408;
			public static final int man_start_6 = 409;
			public static final int man_start_7 = 410;
			public static final int man_start_8 = 411;
			public static final int man_start_3 = 412;
			public static final int man_start_4 = 413;
			public static final int man_start_1 = 414;
			public static final int man_start_9 = 415;
			public static final int man_start_5 = 416;
			
		
		}

		/**
		 * Holds frames 10 to 17 of man_start on man_start_2.png, 417 to 424 (slots 289 to 296).
		 * The names continue the numbering from man_start_1, so stepping through all 17 frames
		 * means switching classes after frame 9.
		 */
		public static final class man_start_2 {
			public static final int man_start_15 = 417;
			public static final int man_start_12 = 418;
			public static final int man_start_14 = 419;
			public static final int man_start_17 = 420;
			public static final int man_start_16 = 421;
			public static final int man_start_13 = 422;
			public static final int man_start_11 = 423;
			public static final int man_start_10 = 424;
			
		
		}

		/**
		 * Holds the single region of option_pane.jpg, key 425 (slot 297). Its region name is
		 * option_bg, so the map string is "pic/option_pane.jpg/option_bg".
		 */
		public static final class option_pane {
			public static final int option_bg = 425;
		}

		/**
		 * Holds fourteen regions from pane_1.png, 426 to 439 (slots 298 to 311). rank1 to rank6
		 * are scattered, with rank1 at 439 and rank6 at 428. Its level5_unlock (430) is separate
		 * from pic.level5_tool.level5_unlock (248).
		 */
		public static final class pane_1 {
			
			
			public static final int upgrade_b = 426;
			public static final int rank3 = 427;
			public static final int rank6 = 428;
			public static final int level2_unlock = 429;
			public static final int level5_unlock = 430;
			public static final int rank2 = 431;
			public static final int rate_pane = 432;
			public static final int rank4 = 433;
			public static final int buttonr_b = 434;
			public static final int upgrade_a = 435;
			public static final int buttonl_b = 436;
			public static final int level3_unlock = 437;
			public static final int rank5 = 438;
			public static final int rank1 = 439;
		
		}

		/**
		 * Holds sixteen regions from particles.png, 440 to 455 (slots 312 to 327). The order is p7
		 * down to p1, then p10 down to p8, then p16 down to p11. A particle's index therefore has
		 * to be mapped through these names, not added to 440.
		 */
		public static final class particles {	
			public static final int p7 = 440;
			public static final int p6 = 441;
			public static final int p5 = 442;
			public static final int p4 = 443;
			public static final int p3 = 444;
			public static final int p2 = 445;
			public static final int p1 = 446;
			public static final int p10 = 447;
			public static final int p9 = 448;
			public static final int p8 = 449;
			public static final int p16 = 450;
			public static final int p15 = 451;
			public static final int p14 = 452;
			public static final int p13 = 453;
			public static final int p12 = 454;
			public static final int p11 = 455;
		
		}

		/**
		 * Holds fifteen regions from rank_pane.png, 456 to 470 (slots 328 to 342). The paired a
		 * and b images have unrelated keys, for example back_a 463 and back_b 458. The field
		 * rank_pane shares the class's name at 469.
		 */
		public static final class rank_pane {
			
			
			public static final int press_action2 = 456;
			public static final int press_jump1 = 457;
			public static final int back_b = 458;
			public static final int ready_tojump_1 = 459;
			public static final int star_b = 460;
			public static final int ready_tojump_2 = 461;
			public static final int submit_a = 462;
			public static final int back_a = 463;
			public static final int ready_toaction_2 = 464;
			public static final int press_jump2 = 465;
			public static final int star_a = 466;
			public static final int submit_b = 467;
			public static final int press_action1 = 468;
			public static final int rank_pane = 469;
			public static final int ready_toaction_1 = 470;
			
			
		}

		/**
		 * Holds the single region of shop_bg.png, key 471 (slot 343). The field shop_bg shares the
		 * class's name.
		 */
		public static final class shop_bg {
			public static final int shop_bg = 471;
		}

		/**
		 * Holds 33 regions from shop_tool.png, 472 to 504 (slots 344 to 376). Paired images such
		 * as done_a (494), done_b (487) and done_c (475) are not adjacent. The bar-style tiao_
		 * regions, tiao_1, tiao_2, tiao_empty and others, are spread across the range.
		 */
		public static final class shop_tool {
		
		
			
			public static final int action_distance = 472;
			public static final int add_free_a = 473;
			public static final int max_label = 474;
			public static final int done_c = 475;
			public static final int more_coins_b = 476;
			public static final int tiao_unlock = 477;
			public static final int cancel_b = 478;
			public static final int gauge_recover = 479;
			public static final int jump = 480;
			public static final int min_label = 481;
			public static final int cancel_a = 482;
			public static final int sub_button_a = 483;
			public static final int tiao_lock = 484;
			public static final int tiao_fu = 485;
			public static final int add_button_b = 486;
			public static final int done_b = 487;
			public static final int action_gauge = 488;
			public static final int add_free_b = 489;
			public static final int speed = 490;
			public static final int adjust_r_a = 491;
			public static final int more_coins_a = 492;
			public static final int sub_button_b = 493;
			public static final int done_a = 494;
			public static final int submit_pane = 495;
			public static final int add_button_a = 496;
			public static final int adjust_l_b = 497;
			public static final int tiao_empty = 498;
			public static final int adjust_r_b = 499;
			public static final int tiao_1 = 500;
			public static final int arrow = 501;
			public static final int tiao_zhen = 502;
			public static final int tiao_2 = 503;
			public static final int adjust_l_a = 504;
			
			
			
			
			

		}

		/**
		 * Holds 57 regions from tool_1.png, 505 to 561 (slots 377 to 433). The digit images num_0
		 * to num_9 are not consecutive: num_0 is 551, num_1 is 523 and num_2 is 507. Number
		 * rendering must use each constant or a table of them. The coin frames are scattered the
		 * same way, with gold_coin_1 at 514 and gold_coin_2 at 530.
		 */
		public static final class tool_1 {
			public static final int slow_buff = 505;
			public static final int num_7 = 506;
			public static final int num_2 = 507;
			public static final int dust1 = 508;
			public static final int star_scatter = 509;
			public static final int pause2 = 510;
			public static final int dust5 = 511;
			public static final int fei_buff = 512;
			public static final int speed_buff = 513;
			public static final int gold_coin_1 = 514;
			public static final int silver_coin_1 = 515;
			public static final int buff_empty = 516;
			public static final int jump_buff_2 = 517;
			public static final int fly_on = 518;
			public static final int gold_coin_5 = 519;
			public static final int action_off = 520;
			public static final int action_rec = 521;
			public static final int button_recover_5 = 522;
			public static final int num_1 = 523;
			public static final int dust2 = 524;
			public static final int num_3 = 525;
			public static final int stamina_lack = 526;
			public static final int silver_coin_4 = 527;
			public static final int gold_coin_4 = 528;
			public static final int pause = 529;
			public static final int gold_coin_2 = 530;
			public static final int mm = 531;
			public static final int num_8 = 532;
			public static final int gold_coin_6 = 533;
			public static final int num_9 = 534;
			public static final int dust4 = 535;
			public static final int silver_coin_3 = 536;
			public static final int stamina_empty = 537;
			public static final int gold_coin_3 = 538;
			public static final int fly_off = 539;
			public static final int stamina_full = 540;
			public static final int buff_full = 541;
			public static final int dust3 = 542;
			public static final int jump_off = 543;
			public static final int action_on = 544;
			public static final int button_recover_1 = 545;
			public static final int button_recover_2 = 546;
			public static final int heavy_buff = 547;
			public static final int jump_on = 548;
			public static final int num_5 = 549;
			public static final int button_recover_3 = 550;
			public static final int num_0 = 551;
			public static final int silver_coin_5 = 552;
			public static final int cc = 553;
			public static final int num_6 = 554;
			public static final int silver_coin_2 = 555;
			public static final int silver_coin_6 = 556;
			public static final int num_4 = 557;
			public static final int button_recover_4 = 558;
			public static final int insidestar = 559;
			public static final int speed_up_show = 560;
			public static final int alert = 561;
			

		}

		/**
		 * Holds 50 regions from tool_2.png, 562 to 611 (slots 434 to 483). The chipA_B series
		 * (chip1_1 to chip4_6) and the block series are interleaved, for example chip1_1 is 566
		 * and chip1_2 is 601. Floor pieces appear under two spellings, floorl, floorm and floorr
		 * beside floor3_l, floor3_m and floor3_r.
		 */
		public static final class tool_2 {		
			public static final int block1 = 562;
			public static final int floorr = 563;
			public static final int jump_l_b = 564;
			public static final int block4 = 565;
			public static final int chip1_1 = 566;
			public static final int chip2_5 = 567;
			public static final int dian1 = 568;
			public static final int chip4_5 = 569;
			public static final int block5 = 570;
			public static final int chip4_4 = 571;
			public static final int chip2_6 = 572;
			public static final int block2_1 = 573;
			public static final int chip4_3 = 574;
			public static final int floor3_r = 575;
			public static final int jump_l_a = 576;
			public static final int block2_2 = 577;
			public static final int block2_3 = 578;
			public static final int jump_r_a = 579;
			public static final int chip3_2 = 580;
			public static final int chip4_1 = 581;
			public static final int chip2_1 = 582;
			public static final int dian3 = 583;
			public static final int jump_r_b = 584;
			public static final int block2_4 = 585;
			public static final int block3 = 586;
			public static final int chip1_3 = 587;
			public static final int chip3_1 = 588;
			public static final int chip2_3 = 589;
			public static final int chip1_4 = 590;
			public static final int block3_3 = 591;
			public static final int dian2 = 592;
			public static final int chip2_4 = 593;
			public static final int block3_5 = 594;
			public static final int floorm = 595;
			public static final int block3_2 = 596;
			public static final int floor3_l = 597;
			public static final int chip4_2 = 598;
			public static final int floor3_m = 599;
			public static final int chip3_4 = 600;
			public static final int chip1_2 = 601;
			public static final int floorl = 602;
			public static final int chip3_5 = 603;
			public static final int chip4_6 = 604;
			public static final int chip1_5 = 605;
			public static final int block3_1 = 606;
			public static final int block3_4 = 607;
			public static final int chip3_3 = 608;
			public static final int chip2_2 = 609;
			public static final int block2_5 = 610;
			public static final int block2 = 611;
		
			
			
		}

		/**
		 * Holds 24 regions from tool_3.png, 612 to 635 (slots 484 to 507). The on and off states
		 * of each level image are far apart, for example level1_off is 613 and level1_on is 625.
		 * The a and b images for sound, music and checkrank are also split.
		 */
		public static final class tool_3 {
	
			
			public static final int sound_b = 612;
			public static final int level1_off = 613;
			public static final int break_coin = 614;
			public static final int kuang_off = 615;
			public static final int level2_off = 616;
			public static final int level3_off = 617;
			public static final int music_b = 618;
			public static final int checkrank_a = 619;
			public static final int sound_a = 620;
			public static final int help_play1 = 621;
			public static final int music_a = 622;
			public static final int bg_iron_1 = 623;
			public static final int level2_on = 624;
			public static final int level1_on = 625;
			public static final int game_level2_unlock = 626;
			public static final int help_play2 = 627;
			public static final int kuang_on = 628;
			public static final int break_dis = 629;
			public static final int bg_iron_2 = 630;
			public static final int game_level3_unlock = 631;
			public static final int checkrank_b = 632;
			public static final int help_click = 633;
			public static final int kuang_forbid = 634;
			public static final int level3_on = 635;
		
		
		
		
		
			
			
			

		}

		/**
		 * Holds eleven regions from tool_4.png, 636 to 646 (slots 508 to 518). This is the last
		 * block: quan at 646 is the highest key and reads the final paths slot. wing_dis_1 to
		 * wing_dis_4 are out of order, with wing_dis_1 at 639.
		 */
		public static final class tool_4 {
			
			
			public static final int wing_dis_2 = 636;
			public static final int new_best1 = 637;
			public static final int wing_dis_3 = 638;
			public static final int wing_dis_1 = 639;
			public static final int wing_dis_4 = 640;
			public static final int rush_feng = 641;
			public static final int game_result_pane = 642;
			public static final int rush_light_2 = 643;
			public static final int rush_light_1 = 644;
			public static final int new_best = 645;
			public static final int quan = 646;
		
			



		}
		
		
	}

	/**
	 * Lists sound file paths only. These have no integer keys, no entries in PathTable, and
	 * getImagePath never returns them.
	 */
	public static final class music {
		
		
		/**
		 * These paths live under "music/" rather than "pic/". They are plain string constants that
		 * callers pass on directly.
		 */
		public static final String begin1_ogg = "music/begin1.ogg";
		public static final String cave_music_ogg = "music/cave_music.ogg";
		public static final String city_music_ogg = "music/city_music.ogg";
		public static final String grass_music_ogg = "music/grass_music.ogg";
		public static final String music_sky_ogg = "music/music_sky.ogg";
		public static final String tree_music_ogg = "music/tree_music.ogg";
		
		/**
		 * Empty, so code that walks every __textures__ array for sheets to load finds nothing to
		 * load from the music group.
		 */
		public static final String[] __textures__ = {};
	}
}
