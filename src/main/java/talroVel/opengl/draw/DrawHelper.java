/*
 * Draws texture regions through TextureRegionManager and places them along x by translating the GL
 * matrix, which the push and pop calls restore afterwards. Row methods lay the regions side by
 * side, each in its own slot width. The rate forms derive those widths as region width times rate.
 */
package talroVel.opengl.draw;

import talroVel.opengl.TextureRegionManager;

import javax.microedition.khronos.opengles.GL10;

public final class DrawHelper {

	/**
	 * Shifts right by half the region width, so a region drawn centred would start at the origin.
	 */
	public static void drawOnLeft(GL10 gl, int resid) {
		gl.glPushMatrix();
		float width = (TextureRegionManager.getTextureRegion(resid).width()) / 2.0f;
		gl.glTranslatef(width, 0, 0);
		TextureRegionManager.draw(resid);
		gl.glPopMatrix();
	}

	/**
	 * Mirror of drawOnLeft: a region drawn centred would end at the origin.
	 */
	public static void drawOnRight(GL10 gl, int resid) {
		gl.glPushMatrix();
		float width = (TextureRegionManager.getTextureRegion(resid).width()) / 2.0f;
		gl.glTranslatef(-width, 0, 0);
		TextureRegionManager.draw(resid);
		gl.glPopMatrix();
	}

	/**
	 * Draws at the current origin with no matrix change.
	 */
	public static void drawOnCentre(GL10 gl, int resid) {
		TextureRegionManager.draw(resid);
	}
	
	public static void drawOnCentre(GL10 gl, int[] resids, float[] widths) {
		gl.glPushMatrix();
		float widthAll = 0;
		for( int i = 0; i < resids.length; ++i) {
			widthAll += widths[i];
		}
		// Example widths {10, 20}: the row starts at -15, the first region is drawn at -10 and the
		// second at 5, so the row spans -15 to 15.
		gl.glTranslatef(-widthAll / 2, 0, 0);		//begin draw
		for( int i = 0; i < resids.length; ++i) {
			gl.glTranslatef(widths[i] / 2, 0, 0);
			TextureRegionManager.draw(resids[i]);
			gl.glTranslatef(widths[i] / 2, 0, 0);
		}
		gl.glPopMatrix();
	}
	
	public static void drawOnCentre(GL10 gl, int[] resids, float rate ) {
		float[] widths = new float[resids.length];
		for( int i = 0; i < widths.length; ++i ) {
			widths[i] = TextureRegionManager.getTextureRegion(resids[i]).width() * rate ;	
		}
		drawOnCentre(gl, resids, widths);
	}
	
	/**
	 * Moving right by half the total puts the row's left edge at the origin; drawOnRight moves
	 * left instead to put the right edge there.
	 */
	public static void drawOnLeft(GL10 gl, int[] resids, float[] widths) {
		gl.glPushMatrix();
		float widthAll = 0;
		for( int i = 0; i < resids.length; ++i) {
			widthAll += widths[i];
		}
		gl.glTranslatef(widthAll / 2, 0, 0);
		drawOnCentre(gl, resids, widths);
		gl.glPopMatrix();
	}
	
	public static void drawOnLeft(GL10 gl, int[] resids, float rate) {
		gl.glPushMatrix();
		float[] widths = new float[resids.length];
		float widthAll = 0;
		for( int i = 0; i < widths.length; ++i ) {
			widths[i] = TextureRegionManager.getTextureRegion(resids[i]).width() * rate ;
			widthAll += widths[i];
		}
		gl.glTranslatef(widthAll / 2, 0, 0);
		drawOnCentre(gl, resids, widths);
		gl.glPopMatrix();
	}
	
	public static void drawOnRight(GL10 gl, int[] resids, float[] widths) {
		gl.glPushMatrix();
		float widthAll = 0;
		for( int i = 0; i < resids.length; ++i) {
			widthAll += widths[i];
		}
		gl.glTranslatef(-widthAll / 2, 0, 0);
		drawOnCentre(gl, resids, widths);
		gl.glPopMatrix();
	}
	
	public static void drawOnRight(GL10 gl, int[] resids, float rate) {
		gl.glPushMatrix();
		float[] widths = new float[resids.length];
		float widthAll = 0;
		for( int i = 0; i < widths.length; ++i ) {
			widths[i] = TextureRegionManager.getTextureRegion(resids[i]).width() * rate ;
			widthAll += widths[i];
		}
		gl.glTranslatef(-widthAll / 2, 0, 0);
		drawOnCentre(gl, resids, widths);
		gl.glPopMatrix();
	}
	
}
