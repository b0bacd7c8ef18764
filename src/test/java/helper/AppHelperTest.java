/*
 * Tests the application class. onCreate starts push notifications with in-focus notification
 * display. The static getters and setters keep the shadow, colour, font, purchase and lock
 * settings in one preferences file. The push fields are static, so they are reset after each test.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @After
    public void clearPush() {
        OneSignal.started = false;
        OneSignal.displayOption = null;
    }

    @Test
    public void defaultsAndPushStarted() {
        // Clears the flag and then calls onCreate on the test application, so the push start is
        // observed directly.
        OneSignal.started = false;
        ((AppHelper) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(OneSignal.started);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.displayOption);

        assertTrue(AppHelper.getShadow());
        // Defaults with nothing stored: shadow on, red, font 0 and no purchase.
        assertEquals(Color.RED, AppHelper.getColor());
        assertEquals(0, AppHelper.getFont());
        assertEquals(false, AppHelper.getPurchase());
        assertEquals("", AppHelper.getLockFrame());
        assertEquals("", AppHelper.getLockStyle());
    }

    @Test
    public void settingsAreStoredInPrefsFile() {
        AppHelper.setShadow(false);
        AppHelper.setColor(Color.BLUE);
        AppHelper.setFont(3);
        AppHelper.setPurchase(true);
        AppHelper.setLockFrame("frame7");
        AppHelper.setLockStyle("style2");

        Map<String, Object> expected = new HashMap<>();
        expected.put("Shadow", false);
        expected.put("Color", Color.BLUE);
        expected.put("FONT", 3);
        expected.put("PURCHASE", true);
        expected.put("LOCKFRAME", "frame7");
        expected.put("LOCKSTYLE", "style2");
        // getAll must equal exactly these six entries. The key names with their mixed case, and
        // the file name with its trailing space, must therefore match.
        assertEquals(expected, RuntimeEnvironment.getApplication()
                .getSharedPreferences("INSTA_SHAPE ", Context.MODE_PRIVATE).getAll());
        assertEquals(false, AppHelper.getShadow());
        assertEquals(Color.BLUE, AppHelper.getColor());
        assertEquals(3, AppHelper.getFont());
        assertEquals(true, AppHelper.getPurchase());
        assertEquals("frame7", AppHelper.getLockFrame());
        assertEquals("style2", AppHelper.getLockStyle());
    }
}
