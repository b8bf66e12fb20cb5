/*
 * Wraps one GL texture whose pixels come from an asset image or from a caller's bitmap. The
 * constructors read only the image size and pick a power-of-two texture size. valid decodes and
 * uploads the pixels through loadBitmap and loadTexture, stretching any image whose sides are not
 * powers of two. textureId holds GL_INVALID_VALUE whenever nothing is uploaded; valid, invalid,
 * TextureManager and TextureRegion all test for that value. remove also tears down the regions
 * that point here.
 */
package talroVel.opengl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import talroVel.basic.Debug;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

public final class Texture{

	public static final String[] IMAGE_SUBFIXES={"png","jpg"};

	/**
	 * Shared by all textures and read only at upload time, so changing it affects only textures
	 * uploaded afterwards.
	 */
	private static TextureOptions textureOptions=TextureOptions.BILINEAR;

	/**
	 * Kept so valid can upload again after invalid. It is replaced by its scaled copy after the
	 * first scaled upload and recycled in remove.
	 */
	protected Bitmap extBitmap;

	/**
	 * Once this is cleared for a caller's bitmap, later uploads use the stored copy, which already
	 * has power-of-two sides.
	 */
	private boolean needScale;
	private int imageWidth;
	private int imageHeight;
	private int textureWidth;
	private int textureHeight;

	protected int textureId;
	protected String imagePath;
	protected LinkedList<TextureRegion> regions;
	protected boolean loaded=false;

	public static void setTextureOptions(TextureOptions options){
		Texture.textureOptions=options;
	}

	protected Texture(Resources res, GL10 g, String p)
		throws IOException, JSONException{
		this.textureId=GL10.GL_INVALID_VALUE;
		this.regions=new LinkedList<TextureRegion>();
		this.imagePath=p;
		this.extBitmap=null;
		BitmapFactory.Options opts=new BitmapFactory.Options();
		// With this option only outWidth and outHeight are filled, and no pixel memory is
		// allocated.
		opts.inJustDecodeBounds=true;
		InputStream in=res.getAssets().open(p);
		try{BitmapFactory.decodeStream(in,null,opts);}
		finally{in.close();}
		this.init(g,opts.outWidth,opts.outHeight);
	}

	protected Texture(GL10 g,Bitmap bitmap){
		this.textureId=GL10.GL_INVALID_VALUE;
		this.regions=new LinkedList<TextureRegion>();
		this.imagePath=null;
		this.extBitmap=bitmap;
		this.init(g,bitmap.getWidth(),bitmap.getHeight());
	}

	/**
	 * For example, 300x256 has a width that is not a power of two, so the texture becomes 512x256
	 * while the image size stays 300x256.
	 */
	private void init(GL10 g,int w,int h){
		this.imageWidth=w;
		this.imageHeight=h;
		this.needScale=!GLHelper.isPow2(this.imageWidth)||!GLHelper.isPow2(this.imageHeight);
		if(this.needScale){
			this.textureWidth=GLHelper.minPow2(this.imageWidth);
			this.textureHeight=GLHelper.minPow2(this.imageHeight);
		}
		else{
			this.textureWidth=this.imageWidth;
			this.textureHeight=this.imageHeight;
		}
	}

	public boolean isLoaded(){
		return loaded;
	}

	/**
	 * With no GL context the current id is returned unchanged, so valid keeps the GL_INVALID_VALUE
	 * marker.
	 */
	private int loadBitmap(GL10 g,Bitmap bitmap){
		int id;
		if(g==null){id=this.textureId;}
		else if(this.needScale){
			Debug.p("isNeedScale "+this.getImagePath());
			Bitmap newBitmap=Bitmap.createScaledBitmap(bitmap,this.textureWidth,this.textureHeight,true);
			id=this.loadTexture(g,newBitmap);
			if(this.extBitmap!=null){
				this.extBitmap.recycle();
				this.extBitmap=newBitmap;
				this.needScale=false;
			}
			else{
				// The scaled copy is freed here because valid decodes the asset afresh on each
				// upload.
				newBitmap.recycle();
			}
		}
		else{id=this.loadTexture(g,bitmap);}
		return id;
	}

	public void valid(Resources res,GL10 g) throws IOException{
		loaded=true;
		if(textureId==GL10.GL_INVALID_VALUE){
			if(imagePath!=null){
				InputStream in=res.getAssets().open(imagePath);
				Bitmap bitmap;
				try{bitmap=BitmapFactory.decodeStream(in);}
				finally{in.close();}
				System.err.println("valid image "+this.imagePath);
				textureId=loadBitmap(g, bitmap);
				// GL holds its own copy after the upload, so the decoded bitmap is freed at once.
				bitmap.recycle();
			}
			else if(extBitmap!=null){
				textureId=loadBitmap(g, extBitmap);
			}
			else{
				System.err.println("Something must be wrong! - Texture.valid()");
			}
		}
	}

	public void invalid(GL10 g){
		if(g!=null){
			int[] textures={this.textureId};
			// Only a real name is deleted. With a null context nothing changes, including the
			// loaded flag.
			if(this.textureId!=GL10.GL_INVALID_VALUE) g.glDeleteTextures(1,textures,0);
			this.textureId=GL10.GL_INVALID_VALUE;
			loaded=false;
			System.err.println("invalid image "+this.imagePath);
		}
	}

	public void load(Resources res,GL10 g) throws IOException{
		// Repeated calls do nothing until unloaded or invalid clears loaded.
		if(!loaded){
			Debug.p("load "+this.imagePath);
			loaded=true;
			valid(res,g);
		}
	}

	public void unloaded(GL10 g){
		if(textureId!=GL10.GL_INVALID_VALUE){
			invalid(g);
		}
		loaded=false;
	}

	public void remove(GL10 g){
		invalid(g);
		if(this.regions!=null){
			LinkedList<TextureRegion> trs=this.regions;
			// regions is cleared before the loop because TextureRegion.remove calls back here only
			// while regions is non-null, which stops the two methods recursing into each other.
			this.regions=null;
			for(TextureRegion tr : trs){
				if(tr.getTexture()!=null){
					tr.remove(g);
				}
			}
			trs.clear();
		}
		if(this.extBitmap!=null){
			this.extBitmap.recycle();
			this.extBitmap=null;
		}
	}

	public int getTextureId(){
		return this.textureId;
	}

	public String getImagePath(){return this.imagePath;}

	public int getTextureWidth(){
		return textureWidth;
	}

	public int getTextureHeight(){
		return textureHeight;
	}

	public int getImageWidth(){
		return imageWidth;
	}

	public int getImageHeight(){
		return imageHeight;
	}

	public boolean isScaled(){return this.needScale;}

	/**
	 * Generates a name, binds it, applies the shared filter, wrap and environment options, then
	 * uploads level 0 in the bitmap's own format. The texture stays bound afterwards.
	 */
	private int loadTexture(GL10 g,Bitmap bitmap){
		int[] textures={0};
		g.glGenTextures(1,textures,0);
		int textureId=textures[0];
		g.glBindTexture(GL10.GL_TEXTURE_2D,textureId);
		g.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MIN_FILTER,textureOptions.mMinFilter);
		g.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MAG_FILTER,textureOptions.mMagFilter);
		g.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_WRAP_S,textureOptions.mWrapS);
		g.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_WRAP_T,textureOptions.mWrapT);
		g.glTexEnvf(GL10.GL_TEXTURE_ENV,
				GL10.GL_TEXTURE_ENV_MODE,textureOptions.mTextureEnvironment);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D,0,bitmap,0);
		return textureId;
	}
}
