/*
 * An ordering value with links to its neighbours; FrameList and OnTouchList sort by ordinal
 * ascending.
 */
package talroVel.basic;

public interface IOrdinal
{

    int ordinal();

    IOrdinal getNext();

    IOrdinal getPrev();

}
