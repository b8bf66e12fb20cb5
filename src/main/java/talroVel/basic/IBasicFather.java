/*
 * A sprite that also keeps and accepts child sprites.
 */
package talroVel.basic;

import java.util.LinkedList;

public interface IBasicFather extends IBasicSprite {

    LinkedList<IBasicSprite> getChildList();

    void addChild(IBasicSprite child);

}
