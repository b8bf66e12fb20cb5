/*
 * Serves a GLSurfaceView, forwarding pause and resume to the bound game. Each frame it measures
 * elapsed milliseconds, updates and then draws the game, and gives the texture manager the time
 * that work took. bindGame must run before any callback, since every callback dereferences mGame.
 * onSurfaceCreated sets fixed GL state and texture bookkeeping, and onSurfaceChanged sets an
 * orthographic projection in logical units.
 */
package talroVel.basic;

import android.opengl.GLSurfaceView;

import talroVel.opengl.TextureManager;
import talroVel.opengl.TextureRegionManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer
{

    public void bindGame(BasicGame game)
    {
        mGame = game;
        mGame.onBind();
    }

    private BasicGame mGame;

    public void onPause()
    {
        mGame.onPause();
    }

    public void onResume()
    {
        mGame.onResume();
    }

    public void onDrawFrame(GL10 gl)
    {
        gl.glLoadIdentity();
        // Millisecond timestamps from nanoTime; the elapsed time is the gap since the previous
        // frame.
        mNow = System.nanoTime() / 1000000;
        mMsElapsed = mNow - mLastTime;
        mLastTime = mNow;
        if (mMsElapsed > 400 || mMsElapsed < 0) // frame too long or clock went back
            mMsElapsed = 0;
        mGame.update(mMsElapsed);
        mGame.draw(gl);
        final long last = System.nanoTime() / 1000000;
        // The first three frames after a surface is created skip the texture work; after that,
        // validInIdle gets how many ms update and draw took.
        if (mFirstFrameCount < 3)
            mFirstFrameCount++;
        else
            TextureManager.validInIdle(gl, last - mNow);
    }

    private long mNow, mLastTime = System.nanoTime(), mMsElapsed;
    private int mFirstFrameCount = 0;

    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Projection in logical units with the origin at the bottom left and y up, the same space
        // Frame rectangles use, whatever the pixel size.
        gl.glOrthof(0f, Screen.logicWidth(), 0f, Screen.logicHeight(), -1000f, 1000f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        TextureRegionManager.invalidAllLoaded(gl);
        gl.glClearColor(0, 0, 0, 0);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_MULTISAMPLE);
        gl.glEnable(GL10.GL_BLEND);
        gl.glFrontFace(GL10.GL_CCW);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        TextureRegionManager.init(gl);
        TextureRegionManager.validAllLoadedExt(gl);
        TextureManager.setAllValidFalse();
        // Resets the skip counter so a recreated surface again waits three frames before
        // validInIdle.
        mFirstFrameCount = 0;
    }

}
