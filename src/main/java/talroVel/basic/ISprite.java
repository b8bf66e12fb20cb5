/*
 * A drawable, timed item with a validity check, destruction and an ordering value.
 */
package talroVel.basic;

import javax.microedition.khronos.opengles.GL10;

public interface ISprite
{

    void drawSprite(GL10 gl);

    void calcSprite(float pMsElapsed);

    void feedbackSprite(float pMsElapsed);

    boolean isSpriteValid();

    void destroySprite();

    int spriteOrdinal();

}
