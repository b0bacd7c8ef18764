// Stand-in for the data-binding library's setContentView helper: sets the layout as the activity's
// content and binds it through the project's DataBinderMapper.
package android.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class f_2 {

    public static ViewDataBinding a(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return DataBinderMapper.getDataBinder(content.getChildAt(0), layoutId);
    }
}
