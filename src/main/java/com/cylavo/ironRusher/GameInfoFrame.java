/*
 * Draws the in-game heads-up layer over the play area and runs its short pop-up banners.
 * StaminaBar reads stamina, distance and coin values from mGame and mGame.mGameFrame.rb each
 * frame, and BuffShow lays out one icon per entry of rb's buff list. The add… methods and
 * addAchievement create BrokenRecord or Achievement banners that slide to a raised height, hold,
 * then slide back; addBrokenDis and addBrokenCoin also schedule particle bursts through cheers.
 * ShowSpeed creates a fresh SpeedUpShow banner whose height depends on whether any buff icon is
 * showing.
 */
package com.cylavo.ironRusher;

import android.view.MotionEvent;

import com.cylavo.ironRusher.particle.Circle;
import com.cylavo.rotboy.buff.BuffBar;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.Screen;
import talroVel.basic.Sprite;
import talroVel.extend.CartoonSprite;
import talroVel.extend.ElfRandom;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;
import talroVel.opengl.draw.DrawHelper;
import talroVel.opengl.draw.Numbers;

import javax.microedition.khronos.opengles.GL10;

public class GameInfoFrame extends Frame {
    private Game mGame;
    /**
     * Replaced by a new SpeedUpShow on every ShowSpeed call.
     */
    private SpeedUpShow ss;

    public GameInfoFrame(Game game) {
        super(game, ElfType.MEDIUM_SHOT_ABOVE, 0, 0, C.GAME_WH.x, C.GAME_WH.y);

        add(new StaminaBar(game, this));
        mGame = game;

        ss = new SpeedUpShow(mGame, this);
        add(new BuffShow(game, this));
    }

    class StaminaBar extends Sprite {
        private Game mGame;

        public StaminaBar(Game game, GameInfoFrame frame) {
            super(game, frame, ElfType.FOREGROUND);
            mGame = game;
        }

        public void draw(GL10 gl) {
            // Bar length relative to stamina type 1; for example, if the current type's x is 150
            // and type 1's is 100, the bar is drawn 1.5 times as wide.
            float scale_percent = (float) C.STAMINA_TYPE[mGame.mGameFrame.rb.mStaminaT].x / C.STAMINA_TYPE[1].x;
            gl.glPushMatrix();
            // Translate, scale, translate back, so the horizontal stretch pivots on x = 60 and the
            // bar's left end stays put.
            gl.glTranslatef(60, 0, 0);
            gl.glScalef(scale_percent, 1, 1);
            gl.glTranslatef(-60, 0, 0);

            drawBitmapOnCentre(gl, 537, 130, 450);

            gl.glEnable(GL10.GL_SCISSOR_TEST);
            // glScissor works in window pixels and ignores the matrix, so the 63 left edge and the
            // fill width are converted from logical units with physicWidth / GAME_WH.x. The fill
            // is 135 logical units times scale_percent times stamina over the type's maximum; at
            // half stamina with scale 1 that is 67.5 units.
            gl.glScissor(Screen.physicWidth() * 63 / C.GAME_WH.x, 0, (int) (mGame.mGameFrame.rb.stamina * 135 * scale_percent * Screen.physicWidth() / C.GAME_WH.x / C.STAMINA_TYPE[mGame.mGameFrame.rb.mStaminaT].x), Screen.physicHeight());
            // The clipped fill uses a different bitmap once stamina drops below STAMINA_MIN.
            if (mGame.mGameFrame.rb.stamina >= C.STAMINA_MIN) {
                drawBitmapOnCentre(gl, 540, 130, 450);
            } else {
                drawBitmapOnCentre(gl, 526, 130, 450);
            }
            // Disabled before the pop so the distance and coin drawing below is not clipped.
            gl.glDisable(GL10.GL_SCISSOR_TEST);
            gl.glPopMatrix();

            drawBitmapOnCentre(gl, 531, 780, 440);
            drawBitmapOnCentre(gl, 553, 780, 400);

            // One Numbers instance serves both counters, so setNumber must come right before each
            // drawOnRight.
            num.setNumber(mGame.GameDis);
            gl.glPushMatrix();
            // drawOnRight places the digits to the left of this point, so numbers of any length
            // end at x = 754.
            gl.glTranslatef(754, 440, 0);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
            gl.glPopMatrix();

            num.setNumber(mGame.GameCoin);
            gl.glPushMatrix();
            gl.glTranslatef(754, 400, 0);
            DrawHelper.drawOnRight(gl, num.resids(), num.widths());
            gl.glPopMatrix();

            super.draw(gl);
        }
    }

    // 图片，单个数字的宽度
    private int[] num_pic = {551, 523, 507, 525, 557, 549, 554, 506, 532, 534};
    /**
     * Entry 1 is narrower than the rest; the arrays are index-aligned with num_pic.
     */
    private float[] num_width = {20f, 14f, 20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
    private Numbers num = new Numbers(num_pic, num_width, Numbers.NumberMode.UNSIGNED);

    private void cheers() {
        for (int i = 0; i < 3; i++) {
            // Queues three Circle particles with 0, 100 and 200 as the handler's second argument,
            // each at a random offset around (400, 350).
            mGame.checkInUpdateHandler(new Runnable() {
                public void run() {
                    new Circle(mGame, GameInfoFrame.this, ElfType.FOREGROUND, 400 + ElfRandom.nextFloat(200, -200), 350 + ElfRandom.nextFloat(100, -100)).addToFrame();
                }
            }, i * 100);
        }
    }

    /**
     * Type 2 selects counter_2 built from pic_dis; only the two record methods call cheers, the
     * lock methods do not.
     */
    public void addBrokenDis() {
        add(new BrokenRecord(mGame, this, 2));
        cheers();
    }

    public void addBrokenCoin() {
        add(new BrokenRecord(mGame, this, 1));
        cheers();
    }

    public void addLock2() {
        add(new BrokenRecord(mGame, this, 3));
    }

    public void addLock3() {
        add(new BrokenRecord(mGame, this, 4));
    }

    public void addLock4() {
        add(new BrokenRecord(mGame, this, 5));
    }

    public void addLock5() {
        add(new BrokenRecord(mGame, this, 6));
    }

    public void addAchievement(int type) {
        add(new Achievement(mGame, this, type));
    }

    /**
     * Banner whose picture is chosen by type 1 to 6 and whose vertical position follows
     * counter_move.
     */
    class BrokenRecord extends CartoonSprite {
        private int[] pic_dis = {629};
        private int[] pic_coin = {614};
        // List of unlocks
        private int[] pic_lock2 = {626};
        private int[] pic_lock3 = {631};
        private int[] pic_lock4 = {235};
        private int[] pic_lock5 = {248};
        private ElfCounter counter_1 = new ElfCounter(pic_coin, 2000, 2000);
        private ElfCounter counter_2 = new ElfCounter(pic_dis, 2000, 2000);
        private ElfCounter counter_3 = new ElfCounter(pic_lock2, 2000, 2000);
        private ElfCounter counter_4 = new ElfCounter(pic_lock3, 2000, 2000);
        private ElfCounter counter_5 = new ElfCounter(pic_lock4, 2000, 2000);
        private ElfCounter counter_6 = new ElfCounter(pic_lock5, 2000, 2000);

        /**
         * Chain of values: 509 down to 452, hold at 452, back up to 509; the figures 300 + 1400 +
         * 300 total 2000, the same as the picture counters.
         */
        private ElfCounter counter_move1 = new ElfCounter(400 + 109, 400 + 52, 300, 300);
        private ElfCounter counter_move2 = new ElfCounter(400 + 52, 400 + 52, 1400, 1400);
        private ElfCounter counter_move3 = new ElfCounter(400 + 52, 400 + 109, 300, 300);
        private ElfOrderedCounters counter_move = new ElfOrderedCounters(new ICounter[]{counter_move1, counter_move2, counter_move3});

        public BrokenRecord(Game core, Frame frame, int type) {
            super(core, frame, ElfType.FOREGROUND_ABOVE);

            // Sound plays once, when the banner is created.
            core.getSoundManage().playSound(R.raw.brokenrecord);
            // A type outside 1 to 6 leaves no picture counter set.
            if (type == 1) setResidsCounter(counter_1);
            else if (type == 2) setResidsCounter(counter_2);
            else if (type == 3) setResidsCounter(counter_3);
            else if (type == 4) setResidsCounter(counter_4);
            else if (type == 5) setResidsCounter(counter_5);
            else if (type == 6) setResidsCounter(counter_6);

            // Starts at 509, the first move counter's start value, so the first frame does not
            // jump.
            setCentre(C.GAME_WH.x / 2, 400 + 109);
        }

        @Override
        public void calc(float pMsElapsed) {
            // The counter advances before setCentre so the position drawn this frame is the
            // updated one.
            counter_move.count(pMsElapsed);
            setCentre(C.GAME_WH.x / 2, counter_move.value());
            super.calc(pMsElapsed);
        }
    }

    class Achievement extends CartoonSprite {
        private int[][] pic = {
                {148},
                {133},
                {147},
                {145},
                {140},
                {142},
                {152},
                {135},
                {144},
                {153},
                {134},
                {149},
                {143},
                {137},
                {150},
                {129},
                {136},
                {128},
                {131},
                {151},
                {130},
                {138},
                {141},
                {132}
        };
        private ElfCounter counter_1;
        private ElfCounter counter_move1 = new ElfCounter(400 + 109, 400 + 52, 300, 300);
        private ElfCounter counter_move2 = new ElfCounter(400 + 52, 400 + 52, 1400, 1400);
        private ElfCounter counter_move3 = new ElfCounter(400 + 52, 400 + 109, 300, 300);
        private ElfOrderedCounters counter_move = new ElfOrderedCounters(new ICounter[]{counter_move1, counter_move2, counter_move3});

        public Achievement(Game game, Frame frame, int type) {
            super(game, frame, ElfType.FOREGROUND_ABOVE);

            game.getSoundManage().playSound(R.raw.brokenrecord);

            // Only types 20 to 43 map into the 24 pictures, by type - 20; type 25 uses pic[5].
            // Other types set no picture counter.
            if (type >= 20 && type <= 43) {
                counter_1 = new ElfCounter(pic[type - 20], 2000, 2000);
                setResidsCounter(counter_1);
            }
            setCentre(C.GAME_WH.x / 2, 400 + 109);
        }

        @Override
        public void calc(float pMsElapsed) {
            counter_move.count(pMsElapsed);
            setCentre(C.GAME_WH.x / 2, counter_move.value());
            super.calc(pMsElapsed);
        }
    }

    private class BuffShow extends Sprite {
        private Game mGame;

        public BuffShow(Game game, Frame frame) {
            super(game, frame, ElfType.MEDIUM_SHOT_ABOVE);
            mGame = game;
        }

        @Override
        public void draw(GL10 gl) {
            int i = 0;
            // Icons go left to right in list order, 48 units apart at half scale from x = 85; the
            // third buff sits at x = 181.
            for (BuffBar ai : mGame.mGameFrame.rb.buffBarList) {
                gl.glPushMatrix();
                gl.glTranslatef(85 + i * 48, 410, 0);
                gl.glScalef(0.5f, 0.5f, 1);

                // A buff type not in the switch draws nothing but still takes a slot, because i is
                // incremented after the switch.
                switch (ai.mBuffType) {
                    case SPEEDUPBUFF:
                        drawBitmapOnCentre(gl, 513);
                        break;
                    case SLOWBUFF:
                        drawBitmapOnCentre(gl, 505);
                        break;
                    case MAGNETBUFF:
                        drawBitmapOnCentre(gl, 180);
                        break;
                    case JUMPBUFF:
                        drawBitmapOnCentre(gl, 517);
                        break;
                    case HEAVYBUFF:
                        drawBitmapOnCentre(gl, 547);
                        break;
                    case FLYBUFF:
                        drawBitmapOnCentre(gl, 512);
                        break;
                }
                gl.glPopMatrix();
                i++;
            }
            super.draw(gl);
        }
    }

    class SpeedUpShow extends CartoonSprite {
        private int[] pic = {560};
        private ElfCounter counter_pic = new ElfCounter(pic, 1000, 1000);

        /**
         * X goes from -100 to 100, holds at 100, then moves on to 300.
         */
        private ElfCounter counter_move1 = new ElfCounter(-100, 100, 400, 400);
        private ElfCounter counter_move2 = new ElfCounter(100, 100, 300, 300);
        private ElfCounter counter_move3 = new ElfCounter(100, 300, 300, 300);
        private ElfOrderedCounters move_c = new ElfOrderedCounters(new ICounter[]{counter_move1, counter_move2, counter_move3});

        /**
         * Fully opaque first, then fades from 1 to 0.
         */
        private ElfCounter counter_alpha1 = new ElfCounter(1, 1, 700, 700);
        private ElfCounter counter_alpha2 = new ElfCounter(1, 0, 300, 300);
        private ElfOrderedCounters alpha_c = new ElfOrderedCounters(new ICounter[]{counter_alpha1, counter_alpha2});

        public SpeedUpShow(BasicGame game, Frame frame) {
            super(game, frame, ElfType.MEDIUM_SHOT_ABOVE);

            setResidsCounter(counter_pic);
            setAlphaCounter(alpha_c);
        }

        @Override
        public void calc(float pMsElapsed) {
            move_c.count(pMsElapsed);
            // Only X is animated; Y stays where ShowSpeed put it.
            setCentre(move_c.value(), getCentreY());
            super.calc(pMsElapsed);
        }

    }

    public void ShowSpeed() {
        ss = new SpeedUpShow(mGame, this);
        ss.addToFrame();

        // The buff icons are drawn at y = 410, so with any buff present the banner is placed at
        // 368 instead of 410.
        if (mGame.mGameFrame.rb.buffBarList.size() > 0)
            ss.setCentre(-100, 600 - 232);
        else
            ss.setCentre(-100, 600 - 190);
    }

    private class BuffClick extends Sprite implements IOnTouch {

        public BuffClick(Game game, Frame frame) {
            super(game, frame, ElfType.MEDIUM_SHOT_ABOVE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_UP + 256:
                case MotionEvent.ACTION_POINTER_UP + 512:
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN + 256:
                case MotionEvent.ACTION_POINTER_DOWN + 512: {
                    mGame.checkInUpdateHandler(new Runnable() {
                        public void run() {

                        }
                    });
                    return true;
                }

                default:
                    return false;
            }
        }

    }
}
