package com.a.a.d.d.a;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.a.a.d.a_2;
import com.a.a.d.b.a.c_2;
import com.a.a.d.e_2;

// Stand-in for the image loader library's file-descriptor-to-bitmap decoder (empty; decoding is done by the builder).
public class h implements e_2<ParcelFileDescriptor, Bitmap> {
    public h(c_2 pool, a_2 format) {
    }
}
