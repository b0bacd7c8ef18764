package com.a.a.d.d.a;

import android.graphics.Bitmap;

import com.a.a.d.a_2;
import com.a.a.d.b.a.c_2;
import com.a.a.d.e_2;

import java.io.InputStream;

// Stand-in for the image loader library's stream-to-bitmap decoder (empty; decoding is done by the builder).
public class q implements e_2<InputStream, Bitmap> {
    public q(c_2 pool, a_2 format) {
    }
}
