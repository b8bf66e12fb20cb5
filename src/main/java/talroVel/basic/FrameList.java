/*
 * Keeps the game's frames in a linked list ordered by ascending ordinal and runs draw, feedback
 * and calc over them in that order, so lower ordinals draw first and end up beneath. Public add
 * defers the sorted insertion through the game's update handler. addStraight appends directly.
 * calc destroys and drops frames that report themselves invalid. A fake pause skips calc while
 * drawing and feedback go on.
 */
package talroVel.basic;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.microedition.khronos.opengles.GL10;

public class FrameList
{

    private LinkedList<Frame> mList = new LinkedList<Frame>();
    private BasicGame mGame;

    protected FrameList(BasicGame game)
    {
        mGame = game;
    }

    /**
     * Appends at the end without comparing ordinals and without going through the update handler.
     */
    protected final void addStraight(Frame pictureFrame)
    {
        mList.add(pictureFrame);
    }

    public final void add(final Frame pictureFrame)
    {
        // The insertion is handed to the game's update handler instead of being done in this call.
        mGame.checkInUpdateHandler(new Runnable()
        {
            @Override
            public void run()
            {
                addInside(pictureFrame);
            }
        });
    }

    private final void addInside(Frame pictureFrame)
    {
        // Inserts before the first frame with a strictly greater ordinal, so equal ordinals keep
        // arrival order: adding 3 to 1, 3, 5 gives 1, 3, new 3, 5.
        ListIterator<Frame> it = mList.listIterator();
        while (it.hasNext())
        {
            Frame f = it.next();
            if (f.ordinal() > pictureFrame.ordinal())
            {
                it.previous();
                it.add(pictureFrame);
                return;
            }
        }
        it.add(pictureFrame);
    }

    protected final void draw(GL10 gl)
    {
        Iterator<Frame> it = mList.iterator();
        while (it.hasNext())
        {
            Frame f = it.next();
            f.draw(gl);
        }
    }

    protected final void feedback(float pMsElapsed)
    {
        Iterator<Frame> it = mList.iterator();
        while (it.hasNext())
        {
            Frame f = it.next();
            f.feedback(pMsElapsed);
        }
    }

    /**
     * Stops calc only; draw and feedback still run.
     */
    private boolean mFakePause;

    protected final void calc(float pMsElapsed)
    {
        if (!mFakePause)
        {
            Iterator<Frame> it = mList.iterator();
            while (it.hasNext())
            {
                Frame f = it.next();
                f.calc(pMsElapsed);
                // Removed through the iterator right after its calc, which avoids a concurrent
                // modification error; destroy runs first.
                if (!f.isValid())
                {
                    f.destroy();
                    it.remove();
                }
            }
        }
    }

    public final LinkedList<Frame> getList()
    {
        return mList;
    }

    public void fakePause()
    {
        mFakePause = true;
    }

    public void fakeResume()
    {
        mFakePause = false;
    }

    public boolean isFakePause()
    {
        return mFakePause;
    }

}
