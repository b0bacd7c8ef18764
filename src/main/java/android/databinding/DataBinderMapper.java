/*
 * Picks the binding class for a layout id by comparing it with the two known layouts. Any other id
 * returns null, so callers must handle a missing binding.
 */
package android.databinding;

import android.view.View;

import com.garnobex.instashape.R;
import com.garnobex.instashape.databinding.FragmentStickerBinding;
import com.garnobex.instashape.databinding.TextBinding;

/**
 * Maps each layout to its binding class, as the data-binding compiler generates it.
 */
class DataBinderMapper {

    static ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.fragment_sticker) {
            return new FragmentStickerBinding(view);
        } else if (layoutId == R.layout.activity_text) {
            return new TextBinding(view);
        }
        return null;
    }
}
