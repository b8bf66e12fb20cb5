/*
 * Builds the direct, native-order NIO buffers that GL10 array calls read for a textured quad: one
 * shared index buffer, plus a new texture-coordinate or vertex buffer for each rectangle. Corners
 * always come in the order top-left, bottom-left, bottom-right, top-right, so indices 0,1,3 and
 * 1,2,3 form the quad's two triangles. Each buffer is rewound to position 0 so GL reads from its
 * start.
 */
package talroVel.opengl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class GLHelper {
	private static final int Z=0;
	private static final int LEFT=1;
	private static final int RIGHT=2;
	private static final int TOP=3;
	private static final int BOTTOM=4;
	
	/**
	 * Shifts until the power reaches n, giving the smallest power of two not below n; for example,
	 * 100 gives 128, and 1 or less gives 1.
	 */
	public static int minPow2(int n){
		int i=0;
		while(n>(1<<i)){
			i++;
		}
		return 1<<i;
	}
	
	public static boolean isPow2(int n){
		return ((n-1)&n)==0;
	}
	
	protected static final int[] VERTEX_BOUNDS_FLAG={
		LEFT,TOP,Z,
		LEFT,BOTTOM,Z,
		RIGHT,BOTTOM,Z,
		RIGHT,TOP,Z,};
	
	protected static final int[] TEXTURE_BOUNDS_FLAG={
		LEFT,TOP,
		LEFT,BOTTOM,
		RIGHT,BOTTOM,
		RIGHT,TOP,};
	
	private static final short[] INDEX_ARRAY={
		0,1,3,1,2,3
	};
	/**
	 * Every caller gets this same buffer, so its contents and position must be left as they are.
	 */
	private static final ShortBuffer INDEX_BUFFER
		=ByteBuffer.allocateDirect(INDEX_ARRAY.length*2).order(ByteOrder.nativeOrder()).asShortBuffer();
	static{
		GLHelper.INDEX_BUFFER.put(INDEX_ARRAY);
		((Buffer)GLHelper.INDEX_BUFFER).position(0);
	}
	public static ShortBuffer indexBuff(){
		return GLHelper.INDEX_BUFFER;
	}
	
	public static FloatBuffer textureBuffer(float left,float top,float right,float bottom){
		float[] texture={
			left,top,
			left,bottom,
			right,bottom,
			right,top
		};
		FloatBuffer buff
			=ByteBuffer.allocateDirect(texture.length<<2).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buff.put(texture);
		((Buffer)buff).position(0);
		return buff;
	}
	
	public static FloatBuffer vertexBuffer(float left,float top,float right,float bottom){
		float[] vertex={
			left,top,Z,
			left,bottom,Z,
			right,bottom,Z,
			right,top,Z
		};
		FloatBuffer buff
			=ByteBuffer.allocateDirect(vertex.length<<2).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buff.put(vertex);
		((Buffer)buff).position(0);
		return buff;
	}
	
	public static void vertexBuffer(float[] vertex,FloatBuffer buff){
		((Buffer)buff).clear();
		buff.put(vertex);
		((Buffer)buff).position(0);
	}
}
