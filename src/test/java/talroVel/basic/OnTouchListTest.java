/*
 * Sends one ACTION_DOWN through an OnTouchList with two AREA handlers. The first checks in a
 * SHIELDED panel while the event is being dispatched and declines the event. The test expects
 * dispatch to reach the second handler, which takes the event.
 */
package talroVel.basic;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.QUALIFIERS, instrumentedPackages = Start.INSTRUMENTED)
public class OnTouchListTest {
	@Test
	public void aHandlerMayCheckInAnotherWhileTheTouchGoesOn() {
		final OnTouchList list = new OnTouchList();
		final boolean[] offered = new boolean[1];
		final IOnTouch panel = new IOnTouch() {
			public boolean onTouchEvent(MotionEvent event) {
				return true;
			}
		};
		list.checkInOnTouch(new IOnTouch() {
			public boolean onTouchEvent(MotionEvent event) {
				// Checking in during the list's own dispatch is the case under test; this handler
				// then returns false, declining the event.
				list.checkInOnTouch(panel, ElfType.SHIELDED);
				return false;
			}
		}, ElfType.AREA);
		list.checkInOnTouch(new IOnTouch() {
			public boolean onTouchEvent(MotionEvent event) {
				offered[0] = true;
				return true;
			}
		}, ElfType.AREA);
		assertTrue(list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		assertTrue(offered[0]);
	}
}
