/*
 * Keeps a static cache from asset path to Texture and drives each entry's GL lifetime. getTexture
 * creates entries on demand through addTexture, which also registers the texture's regions with
 * TextureRegionManager. loadTexture and unloadTexture toggle single entries, and validInIdle
 * re-uploads invalidated entries in small time slices. Once validInIdle sees every entry uploaded,
 * it does nothing until setAllValidFalse is called.
 */
package talroVel.opengl;

import android.content.res.Resources;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

public class TextureManager {

	public static HashMap<String,Texture> mCache=new HashMap<String,Texture>();

	private static boolean allValid=false;

	/**
	 * Measured in milliseconds, since validInIdle divides nanoTime by 1000000.
	 */
	public static final int VALID_IN_IDLE_TIME=30;

	//生成并加入纹理
	protected static Texture getTexture(Resources res,GL10 g, String name) throws IOException, JSONException{
		if(!mCache.containsKey(name)){
			addTexture(res, g, name);
		}
		return mCache.get(name);
	}

	//删除纹理
	protected static boolean deleteTexture(GL10 g,String texId){
		boolean ret;
		if(mCache.containsKey(texId)){
			// Deletes the GL texture, its regions and any kept bitmap before the entry is dropped.
			mCache.get(texId).remove(g);
			mCache.remove(texId);
			ret=true;
		}
		else{
			ret=false;
		}
		return ret;
	}

	protected static void clearAll(GL10 g){
		// GL names are deleted first, while the textures can still be reached through the cache.
		TextureManager.invalidAll(g);
		TextureManager.mCache.clear();
	}

	protected static void invalidAll(GL10 g){
		for(Texture tex : TextureManager.mCache.values()){
			tex.invalid(g);
		}
	}

	public static void setAllValidFalse(){
		allValid=false;
	}

	public static void validInIdle(GL10 g,long frameTime){
		if(!allValid){
			long beginTime=System.nanoTime()/1000000;
			for(Texture tex:mCache.values()){
				if(tex.textureId!=GL10.GL_INVALID_VALUE){
					continue;
				}
				try {
					tex.valid(TextureRegionManager.res,g);
				} catch (IOException e) {
					e.printStackTrace();
				}
				long done=System.nanoTime()/1000000;
				// At least one texture is uploaded per call. With a frameTime of 20, the loop
				// stops once more than 10 ms have passed.
				if((done-beginTime+frameTime)>VALID_IN_IDLE_TIME) break;
			}
			int validNum=0;
			for(Texture tex:mCache.values()){
				if(tex.textureId!=GL10.GL_INVALID_VALUE){
					validNum++;
				}
			}
			// A texture whose upload threw keeps GL_INVALID_VALUE, so allValid stays false and
			// that texture is retried on the next call.
			if(validNum>=mCache.size()){
				allValid=true;
			}
		}
	}

	//创建纹理并加入缓存
	protected static void addTexture(Resources res,GL10 g, String name)
		throws IOException, JSONException{
		Texture t=new Texture(res,g,name);
		mCache.put(name, t);
		TextureRegionManager.addTextureRegions(t, name);
	}

	public static LinkedList<String> getAllLoadedTexturePath(){
		LinkedList<String> ret=new LinkedList<String>();
		Set<String> keys=mCache.keySet();
		for(String key:keys){
			// Tests the loaded flag rather than the GL id, so a texture that is loaded but
			// invalidated is still listed.
			if(mCache.get(key).loaded){
				ret.add(key);
			}
		}
		return ret;
	}

	protected static void loadTexture(Resources res,GL10 g,String texPath) throws IOException{
		Texture tex=mCache.get(texPath);
		if(tex!=null){
			tex.load(res,g);
		}
	}

	protected static void unloadTexture(GL10 g,String texPath){
		Texture tex=mCache.get(texPath);
		if(tex!=null){
			tex.unloaded(g);
		}
	}
}
