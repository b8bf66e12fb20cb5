/*
 * Static access to the game activity: checkIn stores it, and getResources reads through it, so
 * getResources throws a NullPointerException until checkIn has run.
 */
package talroVel.basic;

import android.content.res.Resources;

public class Manage
{

    public static BasicGameActivity activity;

    protected static void checkIn(BasicGameActivity activity)
    {
        Manage.activity = activity;
    }

    public static Resources getResources()
    {
        return activity.getResources();
    }

}
