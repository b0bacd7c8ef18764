/*
 * Holds the sticker fragment's only RecyclerView. It is looked up once by id when the binding is
 * built from the inflated root view.
 */
package com.garnobex.instashape.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnobex.instashape.R;

/**
 * Binding of the fragment_sticker layout.
 */
public class FragmentStickerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentStickerBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
