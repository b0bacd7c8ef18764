package com.a.a.h.b;

import android.widget.ImageView;

// Stand-in for the image loader library's image view target: holds the view a request loaded into.
public class j<Z> {
    private final ImageView view;

    public j(ImageView view) {
        this.view = view;
    }
}
