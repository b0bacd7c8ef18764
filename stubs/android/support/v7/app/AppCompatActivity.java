// Stand-in for the support library's AppCompatActivity: a platform Activity whose setSupportActionBar
// makes the toolbar its action bar and whose getSupportActionBar() gives that action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // This never gives null, unlike AppCompatActivity, which gives null when there is no
        // action bar.
        return new ActionBar(getActionBar());
    }
}
