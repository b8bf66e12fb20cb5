/*
 * Runs an ILoad on its own thread and raises a flag once run returns, while progress reads the
 * loader's own progress value at any time.
 */
package talroVel.basic;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadThread extends Thread
{

    /**
     * Atomic so a thread polling hasLoaded sees the loader thread's write. It is set only after
     * run returns normally, so a load that throws leaves it false.
     */
    private AtomicBoolean mHasLoaded = new AtomicBoolean(false);

    private ILoad mLoad;

    public LoadThread(ILoad pLoad)
    {
        mLoad = pLoad;
    }

    @Override
    public synchronized void run()
    {
        mLoad.run();
        mHasLoaded.set(true);
    }

    public float progress()
    {
        return mLoad.progress();
    }

    public boolean hasLoaded()
    {
        return mHasLoaded.get();
    }

    public static interface ILoad extends Runnable
    {

        float progress();

    }

}
