/*
 * Maps integer keys to texture regions through one static, shared state, so setRes, init and setT
 * must run before any lookup. Keys from startRes up to startRes plus the index's image path count
 * are asset regions. Each is kept in an array slot and built on first lookup by adding the texture
 * for that key's image path. Every other key is an ext region held in a map: either an Android
 * drawable id loaded on demand, or a counter key handed out for a runtime bitmap or a sub-region
 * cut by breakRegion. Most load failures print the trace and exit the process.
 */
package talroVel.opengl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;

import talroVel.basic.BitmapRes;

import java.io.IOException;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

public final class TextureRegionManager {

	/**
	 * Resources used to load textures; set via {@link #setRes(Resources)}.
	 */
	protected static Resources res = null;

	public static void setRes(Resources res) {
		TextureRegionManager.res = res;
	}

	/**
	 * GL handle set by init and passed to every texture load, unload and draw made here.
	 */
	protected static GL10 gl = null;
	
	private static TextureRegion[] mAssetCache;
	// first key of the asset regions; keys below or past the asset range are ext keys
	private static final int startRes = TextureRegion.TEXTURE_ID_OFFSET;
	
	protected static TextureIndex t;

	/**
	 * Ext regions by key: drawable resource ids and counter keys from extRegionKey.
	 */
	private static HashMap<Integer, TextureRegion> mExtCache;

	/**
	 * Last counter key handed out; keys are pre-incremented, so the next one is this value plus
	 * one.
	 */
	private static int extRegionKey = 100000;

	public static synchronized void init(GL10 gl) {
		TextureRegionManager.gl = gl;
	}

	public static synchronized void setT(TextureIndex t) {
		TextureRegionManager.t = t;
		// The caches are only built on the first call, so their sizes come from the first index's
		// image path count.
		if (mAssetCache == null)
			TextureRegionManager.clearCache();
	}

	public static void fakeLoadAll() {
		for (int i = 0; i < mAssetCache.length; i++) {
			TextureRegionManager.getTextureRegion(i + startRes);
		}
	}

	/**
	 * Swaps in empty caches without unloading their textures. With 50 image paths, the next
	 * counter key is startRes + 151, past the asset range with a gap of 100.
	 */
	public static void clearCache() {
		mAssetCache = new TextureRegion[t.getImagePaths().length];
		mExtCache = new HashMap<Integer, TextureRegion>();
		extRegionKey = t.getImagePaths().length + startRes + 100;
	}

	public static void loadTexture(String texPath) {
		try {
			TextureManager.loadTexture(res, gl, texPath);
		} catch (IOException e) {

			e.printStackTrace();
			System.exit(-1);
		}
	}

	public static void unloadTexture(String texPath) {
		TextureManager.unloadTexture(gl, texPath);
	}

	/**
	 * Invalidates the textures tracked by TextureManager plus each ext region's texture;
	 * validAllLoadedExt revalidates only the ext ones.
	 */
	public static void invalidAllLoaded(GL10 gl) {
		TextureManager.invalidAll(gl);
		for (TextureRegion tr : mExtCache.values()) {
			tr.texture.invalid(gl);
		}
	}

	public static void validAllLoadedExt(GL10 gl) {
		try {
			for (TextureRegion tr : mExtCache.values()) {
				tr.texture.valid(res, gl);
			}
		} catch (IOException e) {
			
			e.printStackTrace();
			System.exit(0);
		}
	}

	public static void draw(int i) {
		TextureRegion t = TextureRegionManager.getTextureRegion(i);
		if (t != null) {
			t.draw(gl);
		}
	}

	public static synchronized TextureRegion getTextureRegion(int i) {
		TextureRegion region;
		// Example: key startRes + 3 reads slot 3 and builds it on first use.
		if (startRes <= i && i < mAssetCache.length + startRes) {
			if (mAssetCache[i - startRes] == null) {
				try {
					// Adds the texture for this key's image path, then the slot is read back; any
					// exception ends the process.
					TextureRegionManager.addTextureRegions(i);
				} catch (Exception e) {
					e.printStackTrace();
					System.exit(0);
				}
			}
			region = mAssetCache[i - startRes];
		} else {
			// An unknown key that names a drawable resource is loaded once and kept as an ext
			// region under that same key. Any other unknown key gives null; one that names no
			// resource is logged.
			if (!mExtCache.containsKey(i)) {
				try {
					if ("drawable".equals(res.getResourceTypeName(i))) {
						Texture texture = new Texture(gl, BitmapRes.load(res, i));
						TextureRegion tr = TextureRegion.createSingleRegion(texture)[0];
						mExtCache.put(i, tr);
						texture.regions.add(tr);
					}
				} catch (Resources.NotFoundException e) {
					System.err.println("ext key " + i);
				}
			}
			region = mExtCache.get(i);
		}
		return region;
	}

	public static void unloadExtTextureRegion(int i) {
		if (mExtCache.containsKey(i) && mExtCache.get(i).texture != null) {
			mExtCache.get(i).texture.unloaded(gl);
		}
	}

	public static void unloadAllExtTextureRegion(int i) {
		for (TextureRegion tr : mExtCache.values()) {
			tr.texture.unloaded(gl);
		}
	}

	public static void fakeLoadTextureRegion(int i) {
		getTextureRegion(i);
	}

	/**
	 * Builds the region if needed, then loads its texture only when it is not yet loaded, so
	 * repeated calls do not reload.
	 */
	public static void loadTextureRegion(int i) {

		TextureRegion tr = getTextureRegion(i);
		if (tr.texture.loaded == false) {
			try {
				tr.texture.load(res, gl);
			} catch (IOException e) {
				
				e.printStackTrace();
				System.exit(0);
			}
		}

	}

	/**
	 * Creates the regions that imageFile defines for texture, stores each at its own cache index
	 * and records it on the texture.
	 */
	protected static void addTextureRegions(Texture texture, String imageFile)
			throws JSONException, IOException {
		TextureRegion[] trs = TextureRegion.createRegions(texture, imageFile,
				res);

		for (int i = 0; i < trs.length; i++) {
			addTextureRegion(trs[i]);
			texture.regions.add(trs[i]);
		}
	}

	public static void unloadTextureRegion(int i) {
		if (startRes <= i && i < mAssetCache.length + startRes) {
			if (mAssetCache[i - startRes] != null) {

				mAssetCache[i - startRes].getTexture().unloaded(gl);
			}
		} else {
			unloadExtTextureRegion(i);
		}
	}

	private static void addTextureRegion(TextureRegion tr) {
		mAssetCache[tr.getCacheIdx()] = tr;
	}

	private static void addTextureRegions(int i) throws IOException, JSONException {
		String imageFile = t.getImagePath(i);

		TextureManager.addTexture(res, gl, imageFile);

	}

	/**
	 * Uses the whole bitmap as the region.
	 */
	public static int loadExtTextureRegion(Bitmap bitmap) {
		return loadExtTextureRegion(bitmap, new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight()));

	}

	/**
	 * Loads the bitmap's texture at once and registers the region under a new counter key, which
	 * is returned; an IOException is only printed, and the region is still registered.
	 */
	public static int loadExtTextureRegion(Bitmap bitmap, Rect region) {
		Texture texture = new Texture(gl, bitmap);
		try {
			texture.load(res, gl);
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		TextureRegion tr = TextureRegion.createSingleRegion(texture, region)[0];

		mExtCache.put(++extRegionKey, tr);
		texture.regions.add(tr);
		return extRegionKey;
	}

	protected static void removeSubTextureRegionFromCache(
			TextureRegion.TextureRegionSub trSub) {
		mExtCache.remove(trSub.cacheKey);
	}

	/**
	 * The key is also stored on the sub-region, so removeSubTextureRegionFromCache can drop it
	 * later.
	 */
	protected static int addSubTextureRegion(TextureRegion tr,
			TextureRegion.TextureRegionSub subTr) {
		mExtCache.put(++extRegionKey, subTr);
		subTr.cacheKey = extRegionKey;
		tr.subs.add(subTr);
		return extRegionKey;
	}

	/**
	 * Only asset keys can be split; any other key gives null. A 2 by 3 split returns six
	 * consecutive new keys, with result[x][y] filled in row then column order.
	 */
	public static int[][] breakRegion(int trid, int row, int col) {
		if (startRes <= trid && trid < mAssetCache.length + startRes) {
			int[][] result = new int[row][col];
			TextureRegion tr = getTextureRegion(trid);
			TextureRegion.TextureRegionSub[][] trs = tr.breaks(row, col);
			for (int x = 0; x < row; x++) {
				for (int y = 0; y < col; y++) {
					result[x][y] = addSubTextureRegion(tr, trs[x][y]);
				}
			}
			return result;
		}

		return null;
	}
}
