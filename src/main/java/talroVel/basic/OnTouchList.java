/*
 * Keeps touch handlers sorted by ascending ordinal and offers each incoming event to them in turn
 * until one returns true, so lower ordinals get the first chance. Registration, removal and
 * dispatch share one lock. Before dispatch the event's location is rewritten in place from
 * physical pixels with y down to logical units with y up.
 */
package talroVel.basic;

import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class OnTouchList
{

    private Object _lock = new Object();

    private class Union
    {

        public Union(IOnTouch iOnTouch, IOrdinal iOrdinal)
        {
            this.iOnTouch = iOnTouch;
            this.iOrdinal = iOrdinal;
        }

        IOnTouch iOnTouch;
        IOrdinal iOrdinal;
    }

    private LinkedList<Union> mTouchList = new LinkedList<Union>();

    /**
     * Inserts before the first entry with a strictly greater ordinal, so equal ordinals are asked
     * in arrival order.
     */
    public void checkInOnTouch(IOnTouch iOnTouch, IOrdinal iOrdinal)
    {
        synchronized (_lock)
        {
            ListIterator<Union> it = mTouchList.listIterator();
            while (it.hasNext())
            {
                Union u = it.next();
                if (u.iOrdinal.ordinal() > iOrdinal.ordinal())
                {
                    it.previous();
                    it.add(new Union(iOnTouch, iOrdinal));
                    return;
                }
            }
            it.add(new Union(iOnTouch, iOrdinal));
        }
    }

    /**
     * Matches by identity and removes only the first match; returns false if the handler was never
     * registered.
     */
    public boolean checkOutOnTouch(IOnTouch iOnTouch)
    {
        synchronized (_lock)
        {
            Iterator<Union> it = mTouchList.iterator();
            while (it.hasNext())
            {
                Union u = it.next();
                if (u.iOnTouch == iOnTouch)
                {
                    it.remove();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The ratios are taken once, when the list is built, from the Screen sizes at that moment. For
     * example, logical width 800 over physical 1600 gives 0.5.
     */
    private final float mWidthRatePToL = (float) Screen.logicWidth()
            / Screen.physicWidth();

    private final float mHeightRatePToL = (float) Screen.logicHeight()
            / Screen.physicHeight();

    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();
        // The event itself is rewritten, so handlers and the caller afterwards see logical
        // coordinates. y is flipped: physical y 0 at the top becomes logicHeight, and the bottom
        // edge becomes 0.
        event.setLocation(mWidthRatePToL * x, Screen.logicHeight() - mHeightRatePToL * y);
        // Handlers run while the lock is held, so registering from another thread waits until
        // dispatch ends. A handler may check in or out itself: the walk is over a copy.
        synchronized (_lock)
        {
            Iterator<Union> it = new LinkedList<Union>(mTouchList).iterator();
            // The first handler to return true consumes the event, and later ones are not asked.
            while (it.hasNext())
                if (it.next().iOnTouch.onTouchEvent(event))
                    return true;
            return false;
        }
    }

}
