/*
 * Ordered layer kinds; declaration order is the order that getNext and getPrev walk through.
 */
package talroVel.basic;

public enum ElfType implements IOrdinal {

	// 底层
	BOTTON_LAYER,

	// BackgroundFrame使用BACKGROUND
	BACKGROUND_BELOW, BACKGROUND, BACKGROUND_ABOVE,

	// 中景层
	MEDIUM_SHOT_BELOW, MEDIUM_SHOT, MEDIUM_SHOT_ABOVE,

	// ForegroundFrame使用FOREGROUND
	FOREGROUND_BELOW, FOREGROUND, FOREGROUND_ABOVE,

	// Pause层，可以响应，但是不用处理，用于遮挡下层的响应区
	PAUSE,

	// PAd作用的ADVIEW，不需要处理，用于遮挡下层的响应区
	ADVIEW,

	// 上端层
	TOP_LAYER,

	// 可直接响应的按钮
	FOREGROUND_BUTTON,

	// 可以直接响应的可以遮挡的层
	FOREGROUND_AREA,

	// 被Pause层遮蔽了
	SHIELDED,

	// 上Gesture层，上滑屏
	GESTURE_ABOVE,

	// Gesture层
	GESTURE,

	// 下Gesture层，下滑屏
	GESTURE_BELOW,

	// Button
	BUTTON_ABOVE, BUTTON, BUTTON_BELOW,

	// Area
	AREA_ABOVE, AREA, ARE_BELOW,

	// BackgroundButton
	BACKGROUND_BUTTON,

	// BackgroundArea
	BACKGROUND_AREA,;

	@Override
	public IOrdinal getNext() {
		for (int i = 0; i < values().length - 1; ++i) {
			if (values()[i] == this) {
				return values()[i + 1];
			}
		}
		return values()[values().length - 1];
	}

	@Override
	public IOrdinal getPrev() {
		for (int i = 1; i < values().length; ++i) {
			if (values()[i] == this) {
				return values()[i - 1];
			}
		}
		return values()[0];
	}
}
