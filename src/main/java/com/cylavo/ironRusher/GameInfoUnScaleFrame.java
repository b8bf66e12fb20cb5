/*
 * Draws the rush and jump buttons in a frame rescaled to the screen's aspect ratio. The
 * constructor sets the frame scale and picks which side each button goes on from the saved control
 * choice. PressButton decides each frame, from gameFail, rb's man counter state, rush, fly,
 * StrongMan, checkJump and stamina values, which bitmap to show for each button, and plays a
 * five-picture sequence while a rush is active.
 */
package com.cylavo.ironRusher;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Screen;
import talroVel.basic.Sprite;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

public class GameInfoUnScaleFrame extends Frame {
    private int jumpX;
    private int actionX;

    public GameInfoUnScaleFrame(Game game) {
        super(game, ElfType.MEDIUM_SHOT_ABOVE, 0, 0, C.GAME_WH.x, C.GAME_WH.y);

        add(new PressButton(game, this));

        // When the screen is wider than the logical layout, X shrinks; a 16:9 screen with a 4:3
        // layout gives an X scale of 1.33 / 1.78, about 0.75.
        float pWToH = (float) Screen.physicWidth() / Screen.physicHeight();
        float lWToH = (float) Screen.logicWidth() / Screen.logicHeight();

        if (pWToH > lWToH) {
            setFrameScale(lWToH / pWToH, 1);
        } else {
            setFrameScale(1, pWToH / lWToH);
        }

        // 0 puts jump on the right and action on the left, 1 swaps them; any other value leaves
        // both at 0.
        if (game.mActivity.gameData.controlChoose == 0) {
            jumpX = 700;
            actionX = 100;
        } else if (game.mActivity.gameData.controlChoose == 1) {
            jumpX = 100;
            actionX = 700;
        }
    }

    class PressButton extends Sprite {
        private int[] pic = {
                545,
                546,
                550,
                558,
                522,
        };
        /**
         * Built with 0 for both timing arguments and rebuilt in draw with the rush duration.
         */
        private ElfCounter picCounter = new ElfCounter(pic, 0, 0);

        private Game mGame;

        public PressButton(Game game, Frame frame) {
            super(game, frame, ElfType.FOREGROUND);
            mGame = game;
        }

        @Override
        public void calc(float pMsElapsed) {
            picCounter.count(pMsElapsed);

            super.calc(pMsElapsed);
        }

        @Override
        public void draw(GL10 gl) {
            //Rushスキル使用部分
            if (mGame.gameFail
                    || mGame.mGameFrame.rb.manCounter.getState() == State.APPEAR
                    || mGame.mGameFrame.rb.manCounter.getState() == State.APPEAR1) {
                drawBitmapOnCentre(gl, 520, actionX, 80);
            } else {
                // Outside a rush, the 544 bitmap is drawn only when neither fly mode nor low
                // stamina applies.
                if (!mGame.mGameFrame.rb.RUSH) {
                    if (mGame.mGameFrame.rb.FLY_MODE
                            || mGame.mGameFrame.rb.stamina < C.STAMINA_MIN) {
                        drawBitmapOnCentre(gl, 520, actionX, 80);
                    } else {
                        drawBitmapOnCentre(gl, 544, actionX, 80);
                    }
                } else {
                    // While rushing, a dead counter is replaced by a new one and nothing is drawn
                    // on that frame; the following frames draw 521 under the counter's current
                    // picture.
                    if (picCounter.isDead()) {  //ラッシュ技が使用中
                        // Duration is derived from rush_speed, the gravity constant C.Y_G.y and
                        // FrameSpeed, with the 1000 factor scaling the result.
                        float time = (mGame.rush_speed * 1000 / C.Y_G.y + mGame.rush_speed * mGame.rush_speed * 1000 / C.Y_G.y / 2 / mGame.FrameSpeed);
                        picCounter = new ElfCounter(pic, time, time);
                    } else {
                        if (!picCounter.isDead()) {
                            drawBitmapOnCentre(gl, 521, actionX, 80);

                            drawBitmapOnCentre(gl, picCounter.resid(), actionX, 80);

                        }
                    }
                }
            }

            //Jump部分
            if (mGame.mGameFrame.rb.checkJump < 2) {
                // With checkJump below 2, the man counter's APPEAR states also select the 543
                // bitmap; they are not checked in the else branch.
                if (mGame.gameFail
                        || mGame.mGameFrame.rb.manCounter.getState() == State.APPEAR
                        || mGame.mGameFrame.rb.manCounter.getState() == State.APPEAR1 ) {
                    drawBitmapOnCentre(gl, 543, jumpX, 80);
                } else {
                    if (mGame.mGameFrame.rb.FLY_MODE
                            || mGame.mGameFrame.rb.StrongMan) {
                        drawBitmapOnCentre(gl, 543, jumpX, 80);
                    } else {
                        drawBitmapOnCentre(gl, 548, jumpX, 80);
                    }
                }
            } else {
                if (mGame.gameFail) {
                    drawBitmapOnCentre(gl, 539, jumpX, 80);
                } else {
                    // Unlike the first branch, stamina below STAMINA_MIN also selects the 539
                    // bitmap here.
                    if (mGame.mGameFrame.rb.FLY_MODE
                            || mGame.mGameFrame.rb.StrongMan
                            || mGame.mGameFrame.rb.stamina < C.STAMINA_MIN) {
                        drawBitmapOnCentre(gl, 539, jumpX, 80);
                    } else {
                        drawBitmapOnCentre(gl, 518, jumpX, 80);
                    }
                }
            }

            super.draw(gl);
        }
    }
}
