/*
 * Loads font files from the app's assets into Typeface objects and caches each by its path in one
 * static map shared by both overloads, which differ only in where they get the asset manager.
 * Entries are never removed, so each path's font is created once.
 */
package talroVel.extend;

import android.graphics.Typeface;

import talroVel.basic.BasicGame;
import talroVel.basic.Manage;

import java.util.HashMap;

public class TypefaceRes {
	private static HashMap<String, Typeface> _cache = new HashMap<String, Typeface>();
	/**
	 * create a typeface from font style file, search file in assets
	 * 
	 */
	public static Typeface load(BasicGame pBasicGame, String path) {
		Typeface rtn = null;
		if(_cache.containsKey(path)){
			rtn = _cache.get(path);
		}else{
			rtn = Typeface.createFromAsset(pBasicGame.getGameActivity().getAssets(),
					path);
			_cache.put(path, rtn);
		}
		return rtn;
	}
	

    public static Typeface load(String path) {
        Typeface rtn = null;
        if(_cache.containsKey(path)){
            rtn = _cache.get(path);
        }else{
            rtn = Typeface.createFromAsset(Manage.activity.getAssets(),
                    path);
            _cache.put(path, rtn);
        }
        return rtn;
    }
}
