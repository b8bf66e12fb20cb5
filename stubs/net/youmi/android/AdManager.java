// Stand-in for the net.youmi.android ad SDK: init takes the app's keys and does nothing else.
package net.youmi.android;

public class AdManager {
	public static void init(String appId, String appSecret, int refreshSeconds, boolean testMode) {
	}
}
