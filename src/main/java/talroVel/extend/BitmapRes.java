/*
 * Caches decoded bitmaps by resource id under a byte budget and evicts the least recently loaded
 * ids first. Every load call moves its id to the front of _calledList, so the tail of that list is
 * always the next eviction candidate. The BasicGame overloads fetch the Resources and delegate to
 * the synchronized load.
 */
package talroVel.extend;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import talroVel.basic.BasicGame;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 图片资源管理类
 */
public class BitmapRes {
    // 最大占用图片内存
    private static final int MAX_CACHE_SIZE =  0x0800000;
    // 键为资源id，值为图片
    private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();
    // 记录已加载图片所占用内存
    private static int _cacheSize = 0;
    // 返回当前图片依据最近调用时间排序的列表
    private static LinkedList<Integer> _calledList = new LinkedList<Integer>();

    /**
     * 加载图片
     */
    public synchronized static Bitmap load(Resources res, int id) {
        Bitmap result = _cache.get(id);
        if (result == null) {
            TypedValue value = new TypedValue();
            res.getValue(id, value, true);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inTargetDensity = value.density;
            BitmapFactory.decodeResource(res, id, opts);
            // The bounds-only decode gives the size without decoding pixels, at four bytes per
            // pixel: 100x50 gives 20000 bytes, and the loop below tests twice that, 40000, against
            // the limit.
            int addBitmapSize = opts.outHeight * opts.outWidth << 2;
            // ①拷贝图片要用到两个副本，乘以2
            while (!_calledList.isEmpty() && _cacheSize + (addBitmapSize << 1) >= MAX_CACHE_SIZE) {
                // When the list runs empty the loop stops, so an image larger than the budget
                // still loads.
                int resid = _calledList.getLast();
                _calledList.removeLast();
                Bitmap oldBitmap = _cache.get(resid);
                _cacheSize -= (oldBitmap.getWidth() * oldBitmap.getHeight()) << 2;
                oldBitmap.recycle();
                _cache.remove(resid);
            }
            _cacheSize += addBitmapSize;
            opts.inJustDecodeBounds = false;

            result = BitmapFactory.decodeResource(res, id, opts);
            // Copying to ARGB_8888 stores each cached bitmap at four bytes per pixel, which
            // matches the size arithmetic; the decoded original is recycled at once.
            Bitmap tmp = result.copy(Bitmap.Config.ARGB_8888, false);
            result.recycle();
            result = tmp;

            _cache.put(id, result);
        }
        else {
            // On a hit the id is removed before it is re-added at the front, so the list holds one
            // entry per id.
            _calledList.remove(new Integer(id));
        }
        _calledList.addFirst(id);
        return result;
    }

    private static Bitmap[] load(Resources res, int[] ids) {
        Bitmap[] results = new Bitmap[ids.length];
        for (int i = 0; i < ids.length; i++)
            results[i] = load(res, ids[i]);
        return results;
    }

    public static Bitmap load(BasicGame game,int id){
        return load(game.getRes(),id);
    }

    public static Bitmap[] load(BasicGame game,int[] ids){
        return load(game.getRes(),ids);
    }
}
