/*
 * Holds string keys mapped to integers through put, where a repeated key replaces its earlier
 * value.
 */
package talroVel.opengl.draw;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class TitleDraw {

	private HashMap<String, Integer> mCache = new HashMap<String, Integer>();
	
	public TitleDraw() {
		
	}
	
	public void put(String key, int num) {
		mCache.put(key, num);
	}
	
	public void clearDraw() {
	}

	public void addToDraw(String str) {
	}
	
	public void addToDraw(int num) {
		
	}
	
	public void addToDraw(float fNum) {
		
	}

	public void drawOnLeft(GL10 gl) {
	}

	public void drawOnRight(GL10 gl) {
	}

	public void drawOnCentre(GL10 gl) {
	}

}
