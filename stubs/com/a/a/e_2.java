package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.a.a.h.b.j;

import java.io.File;

// Stand-in for the image loader library's base request builder: keeps the settings, loads a File model into an ImageView.
public abstract class e_2<ModelType, DataType, ResourceType, TranscodeType> implements Cloneable {

    g_2 c;
    private final Context context;
    private final Class<ModelType> modelClass;
    private final com.a.a.g.f_2<ModelType, DataType, ResourceType, TranscodeType> source;
    private final Class<TranscodeType> transcodeClass;
    private final com.a.a.e.m manager;
    private final com.a.a.e.g scope;
    private ModelType model;
    private int placeholder;
    private int width = -1;
    private int height = -1;
    private boolean skipMemoryCache;
    private com.a.a.d.b.b_2 diskCacheStrategy;
    private com.a.a.d.b_2<DataType> encoder;
    private com.a.a.d.c_2 signature;
    private com.a.a.d.e_2<DataType, ResourceType> decoder;
    private com.a.a.h.d_2<? super ModelType, TranscodeType> listener;
    private com.a.a.d.g<ResourceType>[] transformations;
    private com.a.a.h.a.a_2 animation;

    e_2(Context context, Class<ModelType> modelClass,
            com.a.a.g.f_2<ModelType, DataType, ResourceType, TranscodeType> source,
            Class<TranscodeType> transcodeClass, g_2 base, com.a.a.e.m manager, com.a.a.e.g scope) {
        this.context = context;
        this.modelClass = modelClass;
        this.source = source;
        this.transcodeClass = transcodeClass;
        this.c = base;
        this.manager = manager;
        this.scope = scope;
    }

    e_2(com.a.a.g.f_2<ModelType, DataType, ResourceType, TranscodeType> source,
            Class<TranscodeType> transcodeClass, e_2<ModelType, ?, ?, ?> other) {
        this(other.context, other.modelClass, source, transcodeClass, other.c, other.manager, other.scope);
        model = other.model;
        placeholder = other.placeholder;
        width = other.width;
        height = other.height;
        skipMemoryCache = other.skipMemoryCache;
        diskCacheStrategy = other.diskCacheStrategy;
        signature = other.signature;
    }

    abstract void e();

    abstract void d();

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(com.a.a.d.b.b_2 value) {
        diskCacheStrategy = value;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(com.a.a.d.b_2<DataType> value) {
        encoder = value;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(com.a.a.d.c_2 value) {
        signature = value;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(
            com.a.a.d.e_2<DataType, ResourceType> value) {
        decoder = value;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(
            com.a.a.h.d_2<? super ModelType, TranscodeType> value) {
        listener = value;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(ModelType model) {
        this.model = model;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public e_2<ModelType, DataType, ResourceType, TranscodeType> b(com.a.a.d.g<ResourceType>[] values) {
        transformations = values.clone();
        return this;
    }

    e_2<ModelType, DataType, ResourceType, TranscodeType> a(com.a.a.h.a.a_2 value) {
        animation = value;
        return this;
    }

    @SuppressWarnings("unchecked")
    public e_2<ModelType, DataType, ResourceType, TranscodeType> f() {
        try {
            e_2<ModelType, DataType, ResourceType, TranscodeType> copy =
                    (e_2<ModelType, DataType, ResourceType, TranscodeType>) super.clone();
            if (transformations != null) {
                copy.transformations = transformations.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public a_2<ModelType, Bitmap> h() {
        return new a_2<ModelType, Bitmap>(
                new com.a.a.g.f_2<ModelType, com.a.a.d.c.g, Bitmap, Bitmap>(), Bitmap.class, this);
    }

    public j<TranscodeType> a(ImageView view) {
        switch (view.getScaleType()) {
            case CENTER_CROP:
                e();
                break;
            case FIT_CENTER:
                d();
                break;
            default:
                break;
        }
        view.setImageBitmap(BitmapFactory.decodeFile(((File) model).getPath()));
        return new j<TranscodeType>(view);
    }
}
