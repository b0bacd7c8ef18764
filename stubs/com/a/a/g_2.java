package com.a.a;

import android.content.Context;

import java.io.File;

// Stand-in for the image loader library's loader and request manager: gives request builders and the shared decode parts.
public class g_2 {

    private final Context context;
    private final com.a.a.d.b.a.c_2 pool = new com.a.a.d.b.a.c_2();
    private final com.a.a.d.a_2 format = new com.a.a.d.a_2();
    private final com.a.a.d.d.a.d_2 bitmapCenterCrop = new com.a.a.d.d.a.d_2();
    private final com.a.a.d.d.a.d_2 bitmapFitCenter = new com.a.a.d.d.a.d_2();
    private final com.a.a.d.g<com.a.a.d.d.e.a_2> drawableCenterCrop =
            new com.a.a.d.g<com.a.a.d.d.e.a_2>() { };
    private final com.a.a.d.g<com.a.a.d.d.e.a_2> drawableFitCenter =
            new com.a.a.d.g<com.a.a.d.d.e.a_2>() { };

    private g_2(Context context) {
        this.context = context;
    }

    public static g_2 a(Context context) {
        return new g_2(context);
    }

    public c_2<File> a(File file) {
        return new c_2<File>(context, File.class,
                new com.a.a.g.f_2<File, com.a.a.d.c.g, com.a.a.d.d.e.a_2, com.a.a.d.d.b.b_2>(),
                this, new com.a.a.e.m(), new com.a.a.e.g()).a(file);
    }

    com.a.a.d.b.a.c_2 a() {
        return pool;
    }

    com.a.a.d.a_2 g() {
        return format;
    }

    com.a.a.d.d.a.d_2 c() {
        return bitmapCenterCrop;
    }

    com.a.a.d.d.a.d_2 d() {
        return bitmapFitCenter;
    }

    com.a.a.d.g<com.a.a.d.d.e.a_2> e() {
        return drawableCenterCrop;
    }

    com.a.a.d.g<com.a.a.d.d.e.a_2> f() {
        return drawableFitCenter;
    }
}
