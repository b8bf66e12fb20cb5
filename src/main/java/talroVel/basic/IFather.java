/*
 * Exposes the logic-space centre that Frame implements.
 */
package talroVel.basic;

public interface IFather
{

    float getLogicCentreX();

    float getLogicCentreY();

}
