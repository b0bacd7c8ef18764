// Stand-in for the support library's FragmentActivity. Glide.with has an overload for it, so the
// compiler needs the type; the screens here extend AppCompatActivity, a platform Activity.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
