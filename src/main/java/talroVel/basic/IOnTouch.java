/*
 * A touch handler; returning true tells OnTouchList the event is consumed.
 */
package talroVel.basic;

import android.view.MotionEvent;

public interface IOnTouch
{

    public boolean onTouchEvent(MotionEvent event);

}
