/*
 * Holds the shared URL base and string markers, and checks which packages are installed.
 * isElfPrefix matches a name against a fixed set of three prefixes. getInstalledElfList joins
 * every installed package that matches, and isInstalled looks for one exact name. Both list
 * methods ask the package manager on each call and keep no state.
 */
package talroVel.module;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class ModuleConstants
{
	private static final String APP_URLS = "http://appservices.example/more.php?id=";

	public static final String SEPARATOR = ";";

	public static final String EXCLUDE = "#exclude=";

	public static final String EXCLUDE_MODE = "&mode=removeExclude";

	public static final String[] PACKAGE_PREFIX =
	{ "com.norrodor", "com.cylavo", "elf.game" };

	public static final String getAppUrl()
	{
		return APP_URLS;
	}

	/**
	 * Returns true on the first prefix that starts the name, so "elf.game.x" matches and
	 * "game.elf" does not; a null name throws.
	 */
	public static boolean isElfPrefix(String packageName)
	{
		for (int i = 0; i < PACKAGE_PREFIX.length; i++)
		{
			if (packageName.startsWith(PACKAGE_PREFIX[i]))
			{
				return true;
			}

		}
		return false;
	}

	public static String getInstalledElfList(Context context)
	{
		String str = "";
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		// Stays false until the first match is added, so the separator goes only between names.
		// Two matches give "com.norrodor.a;elf.game.b"; no match gives "".
		boolean added = false;
		for (int i = 0; i < packages.size(); i++)
		{
			PackageInfo packageInfo = packages.get(i);

			if (isElfPrefix(packageInfo.packageName))
			{
				if (added)
				{
					str += ModuleConstants.SEPARATOR;
				}
				str += packageInfo.packageName;
				added = true;
			}
		}
		return str;
	}

	/**
	 * The match is exact and case-sensitive, and the loop stops at the first hit. A null _package
	 * throws only if at least one package is listed.
	 */
	public static boolean isInstalled(Context context, String _package)
	{
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		boolean isInstalled = false;
		for (int i = 0; i < packages.size(); i++)
		{
			PackageInfo packageInfo = packages.get(i);
			if (_package.equals(packageInfo.packageName))
			{

				isInstalled = true;

				break;
			}
		}
		return isInstalled;
	}
}
