/*
 * Caches decoded bitmaps by resource id in static fields shared by all callers, and estimates each
 * at four bytes per pixel. _calledList keeps ids in most-recently-requested order. When a new
 * bitmap would push the estimate too high, the least recently requested bitmaps are recycled and
 * dropped first.
 */
package talroVel.basic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 载入位图
 * 
 * 最多只能保存8M数据，超出的话，将删除最久未使用的数据
 * 
 */
public class BitmapRes {

	private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();
	private static int _cacheSize = 0;
	private final static int MAX_CACHE_SIZE = 8388608; // 8Mb
	/**
	 * The front holds the most recently requested id, and eviction takes from the back.
	 */
	private static LinkedList<Integer> _calledList = new LinkedList<Integer>();

	// 加载位图资源，如果缓存中存在，就直接返回缓存值，否则执行加载操作
	public synchronized static Bitmap load(Resources res, int id) {

		Bitmap result = _cache.get(id);

		if (result == null) {
			TypedValue value = new TypedValue();
			res.getValue(id, value, true);

			// 先只取得图片的尺寸
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;

			// 使用资源本身的density，避免缩放
			opts.inTargetDensity = value.density;

			BitmapFactory.decodeResource(res, id, opts);
			final int addBitmapSize = (opts.outHeight * opts.outWidth << 2);
			// Evicts while the estimate plus twice the new size reaches 8388608. For example, a
			// 512x512 image adds 1048576, so eviction runs while the cache holds at least 6291456
			// bytes. It stops once the list is empty.
			while (!_calledList.isEmpty() && _cacheSize + (addBitmapSize << 1) >= MAX_CACHE_SIZE) {
				final int resid = _calledList.getLast();
				_calledList.removeLast();
				Bitmap bitmap = _cache.get(resid);
				_cacheSize -= (bitmap.getWidth() * bitmap.getHeight() << 2);
				bitmap.recycle();
				_cache.remove(resid);
			}
			_cacheSize += addBitmapSize;
			opts.inJustDecodeBounds = false;
			result = BitmapFactory.decodeResource(res, id, opts);
			// 转换为ARGB_8888格式
			Bitmap tmp = result.copy(Bitmap.Config.ARGB_8888, false);
			result.recycle();
			result = tmp;
			_cache.put(id, result);
		} else {
			// A cache hit moves the id to the front. The Integer object selects remove(Object),
			// which removes by value rather than by index.
			_calledList.remove(new Integer(id));
		}
		_calledList.addFirst(id);
		return result;
	}

	// 一次导入多个id
	private static Bitmap[] load(Resources res, int[] ids) {

		Bitmap[] results = new Bitmap[ids.length];
		for (int i = 0; i < ids.length; i++) {
			results[i] = load(res, ids[i]);
		}
		return results;
	}

	// 所有载入位图的话都找game提出需求
	public static Bitmap load(BasicGame game, int id) {
		return load(game.getRes(), id);
	}

	public static Bitmap[] load(BasicGame game, int[] ids) {
		return load(game.getRes(), ids);
	}

}
