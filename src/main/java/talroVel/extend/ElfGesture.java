/*
 * GestureDetector whose inherited onTouchEvent lets it serve as an IOnTouch.
 */
package talroVel.extend;

import android.view.GestureDetector;

import talroVel.basic.IOnTouch;

public class ElfGesture extends GestureDetector implements IOnTouch {

	public ElfGesture(OnGestureListener listener) {
		super(listener);
	}

}
