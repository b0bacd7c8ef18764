// Stand-in for the data-binding library's DataBindingUtil: inflates a layout and binds it through the
// project's DataBinderMapper.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return (T) DataBinderMapper.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
