/*
 * Asks the launcher to add a home-screen shortcut that reopens the given activity. A flag stored
 * in DataStore makes addShortcut send the request only while that flag is not yet true, while
 * addShortcutRude always sends it.
 */
package talroVel.module.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import talroVel.basic.DataStore;

public class ShortCut {
	private static Boolean isCreated;

	/**
	 * 为程序创建桌面快捷方式，已创建过则不再创建（记录保存在{@link DataStore}中）
	 * @param activity	为之创建快捷方式的activity对象
	 * @param iconResId	快捷方式的图标ID
	 */
	public static final void addShortcut(Activity activity, int iconResId){
		// A missing record counts as false: the first call sends the broadcast and stores true,
		// and later calls load true, skip the broadcast and store true again.
		isCreated = DataStore.loadOrConstruct(activity, Boolean.class);
		if(isCreated == null){
			isCreated = false;
		}
		if (!isCreated) {
			isCreated = true;
			addShortcutRude(activity, iconResId);
		}
		DataStore.store(activity, isCreated);
	}

	/**
	 * 为程序创建桌面快捷方式，不检查是否已创建过
	 * @param activity	为之创建快捷方式的activity对象
	 * @param iconResId	快捷方式的图标ID
	 *
	 */
	public static void addShortcutRude(Activity activity, int iconResId){
		Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		//快捷方式名称
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getTitle());
		//是否允许重复创建
		intent.putExtra("duplicate", false);
		String packageName = activity.getPackageName();
		Intent shortcutIntent;
		//快捷方式指向该activity
		shortcutIntent = new Intent(activity, activity.getClass());
		shortcutIntent.setAction(packageName);

		//快捷方式目标及图标
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		Parcelable icon = Intent.ShortcutIconResource.fromContext(activity, iconResId);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		// The request goes out as a broadcast; nothing here reports whether a launcher acted on
		// it.
		activity.sendBroadcast(intent);
	}
}
