package com.a.a.d.d.a;

import android.graphics.Bitmap;

import com.a.a.d.g;

// Stand-in for the image loader library's bitmap transformation (centre crop / fit centre; named only).
public class d_2 implements g<Bitmap> {
}
