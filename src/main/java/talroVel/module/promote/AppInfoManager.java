/*
 * Fetches the list of promoted apps from a server, keyed by this package's name. It caches that
 * list as a JSON file plus per-app icon PNGs under data/data/<package>/, and reads the cache back
 * when the online fetch fails. getAppInfos returns the result array at once, while one thread per
 * entry builds the AppInfo and loads its icon. Once the count of stored entries reaches the array
 * length, the save callback writes the cache. The array is kept until getRefreshAppInfo clears it.
 * _lock makes concurrent first callers wait for a single fetch.
 */
package talroVel.module.promote;

import android.content.Context;
import android.graphics.Bitmap;

import talroVel.module.ModuleConstants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoManager {
	public static final String host = "http://apps.example/appservices/";
	private static final String infoAddr = "/newMore.php";

	private static final String SAVE_PREFIX = "data/data/";

	private String promoteAppInfoSavePath;

	private static final String promoteAppSaveFileName = "/promote.dat";

	private static final String iconSaveFileName = "/icon.png";

	private static final String promoteImageSaveFileName = "/promoteImage.png";

	/**
	 * A single shared instance; it keeps whatever context was passed on the first call.
	 */
	private static AppInfoManager appInfoManager;

	private Context context;

	private AppInfo[] appInfos;

	private Object _lock = new Object();


	private AppInfoManager(Context context) {
		this.context = context;

		promoteAppInfoSavePath = SAVE_PREFIX + this.context.getPackageName()
				+ promoteAppSaveFileName;
	}

	/**
	 * Runs the first fetch off the calling thread; later getAppInfos calls then return the array
	 * it stored.
	 */
	public static void init(final Context context) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				getSingleton(context).getAppInfos();
			}
		});

		t.start();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; the context passed on
	 * later calls is ignored.
	 */
	public static synchronized AppInfoManager getSingleton(Context context) {
		if (appInfoManager == null) {
			appInfoManager = new AppInfoManager(context);
		}
		return appInfoManager;
	}

	private String getIconSavePath(AppInfo appInfo) {
		return SAVE_PREFIX + context.getPackageName() + "/" + appInfo.getId()
				+ iconSaveFileName;
	}

	private String getPromoteImageSavePath(AppInfo appInfo) {
		return SAVE_PREFIX + context.getPackageName() + "/" + appInfo.getId()
				+ promoteImageSaveFileName;
	}

	/**
	 * Compares canonical paths against the package folder plus a trailing separator. An id that
	 * climbs out with "../" therefore fails the check, and so does a sibling folder whose name
	 * only starts with the package name.
	 */
	private boolean isInsideSaveDir(String path) {
		try {
			String base = new File(SAVE_PREFIX + context.getPackageName())
					.getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Runs on the loader thread that stores the last entry. It writes each available icon as a PNG
	 * under its app's id folder, then the whole list as one JSON array.
	 */
	private void saveAppInfos(AppInfo[] infos) {
		try{
			JSONArray JArr = new JSONArray();
			for (AppInfo info : infos) {
				JArr.put(info.getJSONObj());
				// the icon stays null when its download failed
				if (info.getIcon() != null
						&& isInsideSaveDir(getIconSavePath(info))) {
					try {
						new File(getIconSavePath(info)).getParentFile().mkdirs();
						FileOutputStream out = new FileOutputStream(getIconSavePath(info));
						info.getIcon().compress(Bitmap.CompressFormat.PNG, 90, out);
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}

			BufferedWriter fw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(promoteAppInfoSavePath)));
			try {
				fw.write(JArr.toString());
			} finally {
				fw.close();
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}


	public AppInfo[] getRefreshAppInfo() {

		// Clearing the array and the counter makes the next getAppInfos fetch again.
		appInfos = null;
		loadNum = 0;
		return getAppInfos();

	}

	public AppInfo[] getAppInfos() {
		// The first call blocks only while the list itself is opened and parsed, not while icons
		// load. If both online and local loading fail, null is returned and the next call tries
		// again.
		synchronized (_lock) {
			if (appInfos != null) {
				return appInfos;
			}
			// The save action is passed only for online data, so the cache is rewritten only from
			// a fresh server list.
			appInfos = getAppInfosOnLine(context.getPackageName(),new LoadDoneAction() {
				@Override
				public void action(AppInfo[] _appInfos) {
					saveAppInfos(_appInfos);
				}
			});


			if (appInfos == null) {
				appInfos = getAppInfosLocal(null);
			}

			return appInfos;
		}
	}

	/**
	 * Skips slots that are still loading and apps already installed; if nothing was loaded, the
	 * list is empty.
	 */
	public ArrayList<AppInfo> getConstrictedAppInfos() {
		ArrayList<AppInfo> arry = new ArrayList<AppInfo>();

		AppInfo [] src = getAppInfos();

		if (src == null) {
			return arry;
		}

		for (AppInfo info : src ) {
			if (info == null) {
				continue;
			}
			if (!ModuleConstants.isInstalled(context, info.getId())) {
			    arry.add(info);
			}
		}
		
		return arry;
	}

	/**
	 * Joins the lines without separators, which still parses as a JSON array.
	 */
	private String readBufferedReader(BufferedReader reader)
			throws IOException {
		StringBuilder builder = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}
		return builder.toString();
	}

	/**
	 * A missing cache file gives null, and no save action is passed here.
	 */
	private AppInfo[] getAppInfosLocal(LoadDoneAction action) {
		AppInfo[] res = null;
		try {
			res =  getAppInfosFromInputStream(new FileInputStream(promoteAppInfoSavePath), ImageSrcType.local, action);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * For a local source, reads the saved icon from the package folder. Any IOException, including
	 * a path that falls outside that folder, makes it download the icon instead.
	 */
	private AppInfo readAppInfo(JSONObject jobj, ImageSrcType type){

		AppInfo appInfo = new AppInfo(jobj);
		switch(type) {
			case local:
				try {
					String iconPath = getIconSavePath(appInfo);
					String promoteImagePath = getPromoteImageSavePath(appInfo);
					if (!isInsideSaveDir(iconPath)
							|| !isInsideSaveDir(promoteImagePath)) {
						throw new FileNotFoundException(iconPath);
					}
					// no promote image is saved, and init reads none
					InputStream iconInput = new FileInputStream(iconPath);
					try {
						appInfo.init(iconInput, null);
					} finally {
						iconInput.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					appInfo.init(null, null);
				}
				// falls through: the icon is then also fetched online
			case onLine:
				appInfo.init(null, null);
				break;
			default:
				appInfo.init(null, null);
		}

		return appInfo;
	}

	/**
	 * The array is returned before its loader threads finish, so callers see null slots at first.
	 * Each thread stores its own index and updates loadNum while holding the array's lock. For 3
	 * entries, the thread that raises loadNum to 3 calls the action with the full array. If
	 * reading an entry's JSON throws, that slot stays null and is not counted.
	 */
	private AppInfo[] getAppInfosFromInputStream(InputStream inputStream, final ImageSrcType type, final LoadDoneAction action) {
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(inputStream));

			final JSONArray jarr;
			try {
				jarr = new JSONArray(readBufferedReader(reader));
			} finally {
				reader.close();
			}

			final AppInfo[] loaded = new AppInfo[jarr.length()];
				for (int i = 0; i < jarr.length(); ++i) {
					final int ii = i;
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								AppInfo info = readAppInfo(jarr.getJSONObject(ii), type);
								synchronized (loaded) {
									loaded[ii] = info;
									loadNum++;
									if(loadNum >= jarr.length() && action != null) {
										action.action(loaded);
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							System.gc();
						}
					});
					t.start();
				}

			return loaded;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private enum ImageSrcType {
		local, onLine
	}

	/**
	 * Entries stored so far, shared by all loader threads; getRefreshAppInfo resets it.
	 */
	private int loadNum = 0;

	private interface LoadDoneAction {
		void action(AppInfo [] infos);
	}

	private AppInfo[] getAppInfosOnLine(String appName, LoadDoneAction action) {
		AppInfo[] res = null;
		try {
			// The package name is sent as the appid query parameter.
			URL url = new URL(host + infoAddr + "?appid=" + appName);
			return getAppInfosFromInputStream(url.openStream(), ImageSrcType.onLine, action);
		} catch (Exception e) {
			e.printStackTrace(); // something is wrong with the network or url
		}
		return res;
	}
}
