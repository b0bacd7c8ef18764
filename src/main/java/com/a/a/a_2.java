package com.a.a;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.a.a.d.c.g;
import com.a.a.d.d.a.h;
import com.a.a.d.d.a.q;
import com.a.a.h.b.j;

import java.io.InputStream;

/**
 * Builder for Bitmap resources. Every setter returns this type, so chained calls keep access to
 * the overloads declared here.
 */
public class a_2<ModelType, TranscodeType> extends e_2<ModelType, g, Bitmap, TranscodeType>{

    private final com.a.a.d.b.a.c_2 g;
    private com.a.a.d.e_2<InputStream, Bitmap> j;
    private com.a.a.d.e_2<ParcelFileDescriptor, Bitmap> k;

    private com.a.a.d.d.a.f_2 h = com.a.a.d.d.a.f_2.a;
    private com.a.a.d.a_2 i;

    a_2(com.a.a.g.f_2<ModelType, g, Bitmap, TranscodeType> source,
                         Class<TranscodeType> transcodeClass, e_2<ModelType, ?, ?, ?> other) {
        super(source, transcodeClass, other);
        // Both decoders are built from the same g and i taken from other.c, so other must be fully
        // constructed before this runs.
        g = other.c.a();
        i = other.c.g();
        j = new q(g, i);
        k = new h(g, i);
    }

    // Base-class setters forward to the overloads below so that they keep returning this builder type.
    @Override
    public e_2 b(int i) {
        return a(i);
    }

    @Override
    public e_2 b(int i, int j) {
        return a(i, j);
    }

    @Override
    public e_2 b(com.a.a.d.b.b_2 value) {
        return a(value);
    }

    @Override
    public e_2 b(com.a.a.d.b_2 value) {
        return a(value);
    }

    @Override
    public e_2 b(com.a.a.d.c_2 value) {
        return a(value);
    }

    @Override
    public e_2 b(com.a.a.d.e_2 value) {
        return a(value);
    }

    @Override
    public e_2 b(com.a.a.h.d_2 value) {
        return a(value);
    }

    @Override
    public e_2 b(Object model) {
        // The cast to ModelType is unchecked; a model of the wrong type fails only later, where it
        // is used as ModelType.
        return a((ModelType) model);
    }

    @Override
    public e_2 b(boolean flag) {
        return a(flag);
    }

    @Override
    public e_2 b(com.a.a.d.g[] values) {
        return a(values);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning goes through c(), so the copy is returned as this builder type.
        return c();
    }

    @Override
    public e_2 f() {
        return c();
    }

    public a_2<ModelType, TranscodeType> a(com.a.a.d.e_2<g, Bitmap> value) {
        super.b(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public a_2<ModelType, TranscodeType> a(com.a.a.d.d.a.d_2... values) {
        super.b(values);
        return this;
    }

    /**
     * Applies the single value from c.c(). The e() hook below calls this.
     */
    public a_2<ModelType, TranscodeType> a() {
        return a(new com.a.a.d.d.a.d_2[]{c.c()});
    }


    /**
     * Applies the single value from c.d(). The d() hook below calls this.
     */
    public a_2<ModelType, TranscodeType> b() {
        return a(new com.a.a.d.d.a.d_2[]{c.d()});
    }


    @SuppressWarnings("unchecked")
    public a_2<ModelType, TranscodeType> a(com.a.a.d.g<Bitmap>... values) {
        super.b(values);
        return this;
    }

    public a_2<ModelType, TranscodeType> a(int i) {
        super.b(i);
        return this;
    }

    @Override
    void e() {
        a();
    }

    @Override
    void d() {
        b();
    }

    public a_2<ModelType, TranscodeType> a(
            com.a.a.h.d_2<? super ModelType, TranscodeType> value) {
        super.b(value);
        return this;
    }

    public a_2<ModelType, TranscodeType> a(boolean flag) {
        super.b(flag);
        return this;
    }

    public a_2<ModelType, TranscodeType> a(com.a.a.d.b.b_2 value) {
        super.b(value);
        return this;
    }

    public a_2<ModelType, TranscodeType> a(com.a.a.d.b_2<g> value) {
        super.b(value);
        return this;
    }

    public a_2<ModelType, TranscodeType> a(com.a.a.d.c_2 value) {
        super.b(value);
        return this;
    }

    public a_2<ModelType, TranscodeType> a(ModelType model) {
        super.b(model);
        return this;
    }

    public a_2<ModelType, TranscodeType> a(int i, int j) {
        super.b(i, j);
        return this;
    }

    public a_2<ModelType, TranscodeType> c() {
        // The cast holds only while super.f() returns an instance of this class.
        return (a_2) super.f();
    }

    @Override
    public j<TranscodeType> a(ImageView view) {
        return super.a(view);
    }
}
