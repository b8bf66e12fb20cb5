package talroVel.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * Filter, wrap and environment settings that Texture gives a texture when it uploads it.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(GL10.GL_LINEAR,
			GL10.GL_LINEAR, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE, GL10.GL_MODULATE);

	public final int mMinFilter;
	public final int mMagFilter;
	public final int mWrapS;
	public final int mWrapT;
	public final int mTextureEnvironment;

	public TextureOptions(int minFilter, int magFilter, int wrapS, int wrapT,
			int textureEnvironment) {
		mMinFilter = minFilter;
		mMagFilter = magFilter;
		mWrapS = wrapS;
		mWrapT = wrapT;
		mTextureEnvironment = textureEnvironment;
	}
}
