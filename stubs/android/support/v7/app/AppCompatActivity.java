// Stand-in for the support library's AppCompatActivity: a platform Activity whose a(Toolbar) makes the
// toolbar its action bar and whose g() gives that action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar g() {
        return new ActionBar(getActionBar());
    }
}
