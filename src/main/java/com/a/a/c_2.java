package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.d.c.g;
import com.a.a.e.m;
import com.a.a.h.b.j;

/**
 * Builder whose constructor applies c() at once, so every instance starts with a new
 * com.a.a.h.a.a_2 passed to super.a.
 */
public class c_2<ModelType> extends e_2<ModelType, g, com.a.a.d.d.e.a_2, com.a.a.d.d.b.b_2> {

    c_2(Context context, Class<ModelType> modelClass,
                      com.a.a.g.f_2<ModelType, g, com.a.a.d.d.e.a_2, com.a.a.d.d.b.b_2> source,
                      g_2 base, m manager, com.a.a.e.g scope) {
        super(context, modelClass, source, com.a.a.d.d.b.b_2.class, base, manager, scope);
        // c() is final, so a subclass cannot change what the constructor runs on an object that is
        // not yet fully built.
        c();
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
        // is used.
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
        // Cloning goes through g(), so the copy keeps this builder type.
        return g();
    }

    @Override
    public e_2 f() {
        return g();
    }

    public c_2<ModelType> a(com.a.a.d.e_2<g, com.a.a.d.d.e.a_2> value) {
        super.b(value);
        return this;
    }

    /**
     * Applies the single value from c.e(). The e() hook calls this.
     */
    public c_2<ModelType> a() {
        return a(new com.a.a.d.g[]{c.e()});
    }

    /**
     * Applies the single value from c.f(). The d() hook calls this.
     */
    public c_2<ModelType> b() {
        return a(new com.a.a.d.g[]{c.f()});
    }

    @SuppressWarnings("unchecked")
    public c_2<ModelType> a(com.a.a.d.g<com.a.a.d.d.e.a_2>... values) {
        super.b(values);
        return this;
    }

    public final c_2<ModelType> c() {
        super.a(new com.a.a.h.a.a_2());
        return this;
    }

    public c_2<ModelType> a(int i) {
        super.b(i);
        return this;
    }

    public c_2<ModelType> a(boolean flag) {
        super.b(flag);
        return this;
    }

    public c_2<ModelType> a(com.a.a.d.b_2<g> value) {
        super.b(value);
        return this;
    }

    public c_2<ModelType> a(com.a.a.d.b.b_2 value) {
        super.b(value);
        return this;
    }

    public c_2<ModelType> a(com.a.a.d.c_2 value) {
        super.b(value);
        return this;
    }

    public c_2<ModelType> a(com.a.a.h.d_2<? super ModelType, com.a.a.d.d.b.b_2> value) {
        super.b(value);
        return this;
    }

    public c_2<ModelType> a(ModelType model) {
        super.b(model);
        return this;
    }

    public c_2<ModelType> a(int i, int j) {
        super.b(i, j);
        return this;
    }

    public c_2<ModelType> g() {
        // The cast holds only while super.f() returns an instance of this class.
        return (c_2) super.f();
    }

    @Override
    public j<com.a.a.d.d.b.b_2> a(ImageView view) {
        return super.a(view);
    }

    @Override
    void e() {
        a();
    }

    @Override
    void d() {
        b();
    }
}
