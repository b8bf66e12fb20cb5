/*
 * Holds one int array per character state for ManType.Super, which hands each array to its
 * ElfCounter in ManCounters. Lengths range from a single entry up to 43 in super_flystate1.
 */
package com.cylavo.ironRusher;

class ManRes {
	static final int[] super_appear = { 414, 408, 412, 413, 416 };
	static final int[] super_appear1 = { 409, 410, 411, 415, 424, 423, 418,
			422, 419, 417, 421, 420 };
	static final int[] super_run = { 373, 377, 407, 387, 390, 368, 393, 365,
			378, 403 };
	static final int[] super_jump1 = { 381, 358, 372, 385, 396, 402, 391, 367,
			394, 357 };
	static final int[] super_jump2 = { 386, 364, 400, 361, 384, 405, 376, 382,
			379, 406, 370, 399, 395, 360 };
	/**
	 * Its only entry is the last entry of super_jump1, the state ManCounters leaves for FALLING;
	 * super_falling2, super_falling3, super_block2 and super_action_ready2 likewise repeat the
	 * last entry of the state before them.
	 */
	static final int[] super_falling = { 357 };
	static final int[] super_getonfloor = { 404, 371 };
	static final int[] super_fly = { 286, 268, 271, 267 };
	/**
	 * Equals super_run without its first two entries, and RUNAFTERGOFLOOR hands over to RUN.
	 */
	static final int[] super_runaftergofloor = { 407, 387, 390, 368, 393, 365,
			378, 403 };
	static final int[] super_rollonfloor = { 303, 284, 299, 293, 302, 276, 281,
			266, 260, 285, 289, 296 };
	static final int[] super_fly2 = { 292, 277, 274, 301 };
	static final int[] super_fly3 = { 294, 298 };
	static final int[] super_falling2 = { 360 };
	/**
	 * 401 appears twice, first and third.
	 */
	static final int[] super_rush1 = { 401, 374, 401, 392, 369, 366, 375, 389 };
	static final int[] super_rush2 = { 359 };
	static final int[] super_rush3 = { 380, 362, 398, 388, 397, 363 };
	static final int[] super_falling3 = { 363 };
	static final int[] super_flystate1 = { 320, 305, 265, 264, 269, 275, 291,
			322, 338, 352, 336, 349, 314, 324, 337, 321, 351, 334, 309, 348,
			339, 331, 341, 327, 342, 333, 346, 306, 354, 311, 345, 312, 353,
			313, 325, 343, 350, 335, 317, 332, 319, 356, 315 };
	static final int[] super_flystate2 = { 347, 316, 330, 329, 326, 307, 323 };
	static final int[] super_flystate3 = { 340, 328, 318, 308 };
	static final int[] super_flystate4 = { 297, 287, 262, 261, 283 };
	static final int[] super_block1 = { 270, 304, 279 };
    static final int[] super_block2 = { 279 };
    static final int[] super_action_ready1 = { 369 , 366};
    static final int[] super_action_ready2 = { 366 };

	
	
}
