/*
 * Checks LoaderDialog on a Robolectric MainActivity. A second show() adds no second dialog, the
 * dialog can't be cancelled and ignores back, a second hide() is harmless, and a later show()
 * shows the same Dialog object again.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.garnobex.instashape.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoaderDialogTest {

    @Test
    public void showsOnceCannotBeCancelledAndHides() {
        LoaderDialog loader = new LoaderDialog(Robolectric.setupActivity(MainActivity.class));
        // Counted first, so dialogs shown while MainActivity starts don't change the expected
        // total.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        loader.show();
        loader.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(shownBefore + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog is not cancelable, so back leaves it showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        loader.hide();
        loader.hide();
        assertFalse(dialog.isShowing());
        loader.show();
        assertTrue(dialog.isShowing());
    }
}
