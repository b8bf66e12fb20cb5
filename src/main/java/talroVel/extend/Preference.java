/*
 * Static helpers over the default shared preferences, looked up lazily from the first context
 * passed and reused on every later call, whatever context that call gets. Writes use commit, so
 * each finishes before the method returns.
 */
package talroVel.extend;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preference {
    private static final String BEST_SCORE = "bestScore";
    private static SharedPreferences _preferences;

    public static void setBest(Context context, long temp){
        ensureInit(context);
        SharedPreferences.Editor editor = _preferences.edit();
        editor.putLong(BEST_SCORE, temp);
        editor.commit();
    }
    /**
     * The int is stored as a long, so it must be read back with getLongFromStored.
     */
    public static void setToStore(Context context,String key,int temp){
        ensureInit(context);
        SharedPreferences.Editor editor = _preferences.edit();
        editor.putLong(key, temp);
        editor.commit();
    }
    public static long getLongFromStored(Context context,String key,long defValue){
        ensureInit(context);
        return _preferences.getLong(key,defValue);
    }
    public static long getBest(Context context){
        ensureInit(context);
        return _preferences.getLong(BEST_SCORE, 0);
    }
    private static void ensureInit(Context context){
        if(_preferences == null){
            _preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

}
