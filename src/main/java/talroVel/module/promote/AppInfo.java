/*
 * Holds one promoted app's metadata, read from a JSON object that comes either from the server or
 * from the cached file. getJSONObj writes the same keys back out. The icon bitmap is loaded
 * separately by init, either decoded from a given stream or downloaded. url is the market details
 * link built from the id.
 */
package talroVel.module.promote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo implements Serializable {

	private static final long serialVersionUID = -3431946892284085991L;

	/**
	 * Key names shared by the JSON constructor and getJSONObj, so a saved object reads back into
	 * the same fields.
	 */
	public class InfoFields {
		public static final String id = "id";
		public static final String name = "name";
		public static final String appType = "appType";
		public static final String description = "description";
		public static final String iconName = "iconName";
		public static final String promoteImageName = "promoteImageName";
		public static final String latestVersion = "latestVersion";
		public static final String price = "price";
	}

	private static final String marketUrlPrefix = "market://details?id=";
	private String id;
	private String name;
	private String appType;	// app/game
	private String description; // app的描述
	private String iconName;  // app的图标
	private String promoteImageName; // 推广时使用的图标
	private String latestVersion; // 最新的版本
	private double price; // 价钱

	private Bitmap icon;
	private Bitmap promoteImage;

	private String url;

	/**
	 * Writes only the text fields and the price, not the bitmaps or url; the JSON constructor
	 * rebuilds url from id. If a put fails, the error is printed and the partly filled object is
	 * returned.
	 */
	public JSONObject getJSONObj() {
		JSONObject JObj = new JSONObject();

		try {
			JObj.put(InfoFields.id, id);
			JObj.put(InfoFields.name, name);
			JObj.put(InfoFields.appType, appType);
			JObj.put(InfoFields.description, description);
			JObj.put(InfoFields.iconName, iconName);
			JObj.put(InfoFields.promoteImageName, promoteImageName);
			JObj.put(InfoFields.latestVersion, latestVersion);
			JObj.put(InfoFields.price, price);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return JObj;
	}


	/**
	 * Missing keys become "" through optString, and a missing price becomes NaN through optDouble.
	 * Both bitmaps stay null until init is called.
	 */
	protected AppInfo(JSONObject jobj) {
		this.id = jobj.optString(InfoFields.id);
		this.name = jobj.optString(InfoFields.name);
		this.appType = jobj.optString(InfoFields.appType);
		this.description = jobj.optString(InfoFields.description);
		this.iconName = jobj.optString(InfoFields.iconName);
		this.promoteImageName = jobj.optString(InfoFields.promoteImageName);
		this.latestVersion = jobj.optString(InfoFields.latestVersion);
		this.price = jobj.optDouble(InfoFields.price);

		this.icon = null;
		this.promoteImage = null;
		this.url = marketUrlPrefix + this.id;
	}

	/**
	 * With no stream, downloads the icon and closes the connection stream even when decoding
	 * throws; any error is printed and icon keeps its old value. With a stream, only decodes it,
	 * leaving that stream for the caller to close.
	 */
	protected void init(InputStream iconInput, InputStream promoteImageInput) {
			if (iconInput == null) {
				try {
					// For example, id "com.a.b" with iconName "i.png" gives host +
					// "com/a/b/i.png".
					URL iconUrl = new URL(AppInfoManager.host
							+ this.id.replace('.', '/') + "/"  + this.iconName);
					InputStream in = iconUrl.openStream();
					try {
						this.icon = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}

					// FIXME 需要处理返回为空的情况
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				icon = BitmapFactory.decodeStream(iconInput);
			}
	}

	@Override
	public String toString() {
		// Gives the JSON with four-space indentation, or "Error" if converting it to text throws.
		String res = "Error";
		try {
			res = getJSONObj().toString(4);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Takes every field as given; url is not derived from id here.
	 */
	protected AppInfo(String id, String name, String appType,
					  String description, String iconName, String promoteImageName,
					  String latestVersion, double price, Bitmap icon, Bitmap promoteImage,
					  String url) {
		this.id = id;
		this.name = name;
		this.appType = appType;
		this.description = description;
		this.iconName = iconName;
		this.promoteImageName = promoteImageName;
		this.latestVersion = latestVersion;
		this.price = price;
		this.icon = icon;
		this.promoteImage = promoteImage;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAppType() {
		return appType;
	}

	public String getDescription() {
		return description;
	}

	public String getIconName() {
		return iconName;
	}

	public String getPromoteImageName() {
		return promoteImageName;
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public double getPrice() {
		return price;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public Bitmap getPromoteImage() {
		return promoteImage;
	}

	public String getUrl() {
		return url;
	}
}
