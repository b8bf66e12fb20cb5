/*
 * A width and height pair in floats, beside Rectangle here.
 */
package talroVel.opengl.texParse;

public class Size{
	public float width;
	public float height;
	public Size(float width,float height){
		this.width=width;
		this.height=height;
	}
}
