/*
 * Application subclass that, when the process starts, opens a private SharedPreferences file and
 * caches it and one editor in static fields. It also writes the sticker server URL into the
 * AppConfig singleton and starts OneSignal notifications. The static setters and getters then
 * persist drawing options, a purchase flag and two lock ids. They need onCreate to have run first;
 * before that prefs and editor are null and every call throws NullPointerException.
 */
package helper;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.StrictMode;

import com.garnobex.instashape.R;
import com.onesignal.OneSignal;

import app.common.AppConfig;

public class AppHelper extends Application {
    static SharedPreferences prefs;
    /**
     * One editor is shared by every setter; each setter calls commit, so the write is synchronous
     * and the getters see it at once.
     */
    static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("INSTA_SHAPE ", MODE_PRIVATE);
        editor = prefs.edit();
        AppConfig.getInstance().serverUrl = getString(R.string.sticker_server);
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // An empty builder yields a VM policy with no checks enabled, replacing whatever
            // policy was active.
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }


        //OneSignal initialization
        try {
            // Notifications are shown as notifications even while the app is in the foreground,
            // and the device unsubscribes when the user disables them; a failure is only logged so
            // startup continues.
            OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void setShadow(boolean shadow) {
        editor.putBoolean("Shadow", shadow).commit();

    }

    public static boolean getShadow() {
        return prefs.getBoolean("Shadow", true);
    }

    public static void setColor(int color) {
        editor.putInt("Color", color).commit();
    }

    public static int getColor() {
        // With no stored color the getter returns opaque red.
        return prefs.getInt("Color", Color.parseColor("#ff0000"));
    }

    public static void setFont(int font) {
        editor.putInt("FONT", font).commit();
    }

    public static int getFont() {
        return prefs.getInt("FONT", 0);
    }

    public static void setPurchase(boolean isPurchase) {
        editor.putBoolean("PURCHASE", isPurchase).commit();
    }

    public static boolean getPurchase() {
        return prefs.getBoolean("PURCHASE", false);
    }
    public static void setLockFrame(String lockFrameId) {
        editor.putString("LOCKFRAME", lockFrameId).commit();
    }

    public static String getLockFrame() {
        return prefs.getString("LOCKFRAME", "");
    }
    public static void setLockStyle(String lockStyleId) {
        editor.putString("LOCKSTYLE", lockStyleId).commit();
    }

    public static String getLockStyle() {
        return prefs.getString("LOCKSTYLE", "");
    }

}
