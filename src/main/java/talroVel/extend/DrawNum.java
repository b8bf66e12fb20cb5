/*
 * Draws an integer as a row of digit images, where keys[d] is the texture key for digit d and
 * widths[d] is its cached width. The keys constructor or set must run first. Each draw method
 * splits the number into digits and sums their widths. It then lays the digits out left to right,
 * and the three methods differ only in where the row starts.
 */
package talroVel.extend;

import talroVel.opengl.TextureRegionManager;

import javax.microedition.khronos.opengles.GL10;

public final class DrawNum {

    public DrawNum() {
    }

    public DrawNum( int[] keys ) {
        this.keys = keys;
        widths = new float[keys.length];
        for ( int i = 0; i < widths.length; i++ )
            widths[i] = TextureRegionManager.getTextureRegion(keys[i])
                    .width();
    }

    private int[] keys;// 各数字的图像

    private float[] widths;// 各数字的图像宽度

    public void set( int[] keys ) {
        this.keys = keys;
        widths = new float[keys.length];
        for ( int i = 0; i < widths.length; i++ )
            widths[i] = TextureRegionManager.getTextureRegion(keys[i])
                    .width();
    }
    /**
     * Shared scratch buffer of digits, least significant first; ten slots cover every int, and
     * calls on one instance must not overlap.
     */
    private final int[] tmp = new int[10];

    /**
     * 居中绘制数字
     */
    public void drawOnCentre( GL10 gl, int num, float x, float y ) {
        int totalWidth = 0, i = 0;
        // The do-while makes 0 still yield one digit; 305 fills tmp with 5, 0, 3 and leaves i at
        // 3.
        do {
            tmp[i] = num % 10;
            num /= 10;
            totalWidth += widths[tmp[i]];
            i++;
        } while ( num > 0 );
        // Pushing and popping the matrix keeps these translations out of the caller's transform.
        gl.glPushMatrix();
        gl.glTranslatef(x - totalWidth / 2f, y, 0);
        // Walks tmp backwards so the most significant digit comes first; each image is drawn
        // centred between two half-width steps, so neighbouring digits abut.
        for ( i--; i >= 0; i-- ) {
            int n = tmp[i];
            gl.glTranslatef(widths[n] / 2f, 0, 0);
            TextureRegionManager.getTextureRegion(keys[n]).draw(
                    gl);
            gl.glTranslatef(widths[n] / 2f, 0, 0);
        }
        gl.glPopMatrix();
    }

    /**
     * 左对齐绘制数字
     */
    public void drawOnLeft(GL10 gl, int num, float x, float y ) {
        int totalWidth = 0, i = 0;
        do {
            tmp[i] = num % 10;
            num /= 10;
            totalWidth += widths[tmp[i]];
            i++;
        } while ( num > 0 );
        gl.glPushMatrix();
        gl.glTranslatef(x, y, 0);
        for ( i--; i >= 0; i-- ) {
            int n = tmp[i];
            gl.glTranslatef(widths[n] / 2f, 0, 0);
            TextureRegionManager.getTextureRegion(keys[n]).draw(
                    gl);
            gl.glTranslatef(widths[n] / 2f, 0, 0);
        }
        gl.glPopMatrix();
    }

    /**
     * 右对齐绘制数字
     */
    public void drawOnRight( GL10 gl, int num, float x, float y ) {
        int totalWidth = 0, i = 0;
        do {
            tmp[i] = num % 10;
            num /= 10;
            totalWidth += widths[tmp[i]];
            i++;
        } while ( num > 0 );
        gl.glPushMatrix();
        gl.glTranslatef(x - totalWidth, y, 0);
        for ( i--; i >= 0; i-- ) {
            int n = tmp[i];
            gl.glTranslatef(widths[n] / 2f, 0, 0);
            TextureRegionManager.getTextureRegion(keys[n]).draw(
                    gl);
            gl.glTranslatef(widths[n] / 2f, 0, 0);
        }
        gl.glPopMatrix();
    }

    /**
     * 以像素为单位返回num在所选择定的图片下的宽度
     */
    public int width( int num ) {
        int totalWidth = 0;
        do {
            int n = num % 10;
            num /= 10;
            totalWidth += widths[n];
        } while ( num > 0 );
        return totalWidth;
    }
}
