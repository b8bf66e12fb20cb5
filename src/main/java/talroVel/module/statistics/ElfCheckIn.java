/*
 * Reports this install once to a remote service. The package name, screen size and density and
 * many Build fields are put into a GET query, and the reply decides whether the CheckData flag in
 * DataStore is set, so later calls skip the request. The request blocks the calling thread until
 * it finishes or fails.
 */
package talroVel.module.statistics;

import android.net.Uri;
import android.os.Build;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.DataStore;
import talroVel.basic.Screen;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ElfCheckIn {
    private static final String PREFIX = "http://appservices.example/appInstall.php?appid=";

    public static void systemInfoCheckIn(BasicGameActivity activity, boolean isTest) {
        CheckData data = DataStore.loadOrConstruct(activity, CheckData.class);
        // In test mode the stored record is ignored and a fresh one is used, so the request is
        // sent whenever the new object's flag is unset.
        if (data == null || isTest) data = new CheckData();

        if (!data.isCheckedIn) {
            String url = PREFIX;
            // Test mode inserts "test." before the package name in the appid value.
            if (isTest) url += "test.";
            url += activity.getPackageName();
            // Numeric values go in as they are; text fields from Build are escaped with
            // Uri.encode.
            url += "&dpi=" + Screen.physicDensity();
            url += "&width=" + Screen.physicWidth();
            url += "&height=" + Screen.physicHeight();
            url += "&PRODUCT=" + Uri.encode(Build.PRODUCT);
            url += "&CPU_ABI=" + Uri.encode(Build.CPU_ABI);
            url += "&VERSION_CODES_BASE=" + Build.VERSION_CODES.BASE;
            url += "&TAGS=" + Uri.encode(Build.TAGS);
            url += "&MODEL=" + Uri.encode(Build.MODEL);
            url += "&VERSION_SDK=" + Uri.encode(Build.VERSION.SDK);
            url += "&VERSION_RELEASE=" + Uri.encode(Build.VERSION.RELEASE);
            url += "&DEVICE=" + Uri.encode(Build.DEVICE);
            url += "&DISPLAY=" + Uri.encode(Build.DISPLAY);
            url += "&BRAND=" + Uri.encode(Build.BRAND);
            url += "&BOARD=" + Uri.encode(Build.BOARD);
            url += "&FINGERPRINT=" + Uri.encode(Build.FINGERPRINT);
            url += "&ID=" + Uri.encode(Build.ID);
            url += "&MANUFACTURER=" + Uri.encode(Build.MANUFACTURER);
            url += "&USER=" + Uri.encode(Build.USER);

            //URL地址
            HttpURLConnection conn = null;
            try {
                URL myurl = new URL(url);
                //HTTP连接
                conn = (HttpURLConnection) myurl.openConnection();
                //设置Http连接
                conn.setDoInput(true);
                //建立链接
                conn.connect();
                //输入流
                InputStream is = conn.getInputStream();
                //包装输入流
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                // Only a first line exactly equal to "true" sets the flag, and any other line
                // clears it. A failure to connect or read leaves the flag as it was, so the next
                // call tries again.
                if (br.readLine().equals("true")) data.isCheckedIn = true;
                else data.isCheckedIn = false;
                is.close();
            } catch (Exception e) {
                //签到失败时忽略，下次再试
            } finally {
                // also releases the stream when reading failed
                if (conn != null) conn.disconnect();
            }
        }

        // The record is written back even when nothing was sent or the request failed.
        DataStore.store(activity, data);
    }
}
