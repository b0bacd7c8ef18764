/*
 * Narrows GenericRequestBuilder to requests that decode into a GifBitmapWrapper and deliver a
 * GlideDrawable. Every option method forwards to the superclass and returns this, so chained calls
 * stay on this type. centerCrop and fitCenter fetch the drawable versions of those transformations
 * from the glide field, and the applyCenterCrop and applyFitCenter hooks route the superclass to
 * them. Because the constructor calls crossFade(), a new builder already carries a cross-fade
 * animation.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.provider.LoadProvider;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.DrawableCrossFadeFactory;
import com.bumptech.glide.request.target.Target;

/**
 * Builder whose constructor applies crossFade() at once, so every instance starts with a new
 * DrawableCrossFadeFactory passed to super.animate.
 */
public class DrawableRequestBuilder<ModelType>
        extends GenericRequestBuilder<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> {

    /**
     * Package-private, so instances are created by code in this package. It takes the Glide
     * instance, request tracker and lifecycle directly instead of copying them from another
     * builder.
     */
    DrawableRequestBuilder(Context context, Class<ModelType> modelClass,
                      LoadProvider<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> loadProvider,
                      Glide glide, RequestTracker requestTracker, Lifecycle lifecycle) {
        super(context, modelClass, loadProvider, GlideDrawable.class, glide, requestTracker, lifecycle);
        // crossFade() is final, so a subclass cannot change what the constructor runs on an object
        // that is not yet fully built.
        crossFade();
    }

    public DrawableRequestBuilder<ModelType> decoder(ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> decoder) {
        super.decoder(decoder);
        return this;
    }

    /**
     * Applies Glide's drawable center crop. The applyCenterCrop() hook calls this.
     */
    public DrawableRequestBuilder<ModelType> centerCrop() {
        // glide is the superclass field set by the super constructor call, so this works on any
        // fully built builder.
        return transform(glide.getDrawableCenterCrop());
    }

    /**
     * Applies Glide's drawable fit center. The applyFitCenter() hook calls this.
     */
    public DrawableRequestBuilder<ModelType> fitCenter() {
        return transform(glide.getDrawableFitCenter());
    }

    /**
     * Passes the given transformations to the superclass as one array. centerCrop and fitCenter
     * both come through here with a single element.
     */
    @SuppressWarnings("unchecked")
    public DrawableRequestBuilder<ModelType> transform(Transformation<GifBitmapWrapper>... transformations) {
        super.transform(transformations);
        return this;
    }

    public final DrawableRequestBuilder<ModelType> crossFade() {
        // A new factory is made on every call, so no two builders share one.
        super.animate(new DrawableCrossFadeFactory<GlideDrawable>());
        return this;
    }

    public DrawableRequestBuilder<ModelType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    public DrawableRequestBuilder<ModelType> skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }

    public DrawableRequestBuilder<ModelType> sourceEncoder(Encoder<ImageVideoWrapper> sourceEncoder) {
        super.sourceEncoder(sourceEncoder);
        return this;
    }

    public DrawableRequestBuilder<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    public DrawableRequestBuilder<ModelType> signature(Key signature) {
        super.signature(signature);
        return this;
    }

    /**
     * The listener is typed to GlideDrawable, the transcoded result, not the decoded
     * GifBitmapWrapper.
     */
    public DrawableRequestBuilder<ModelType> listener(
            RequestListener<? super ModelType, GlideDrawable> requestListener) {
        super.listener(requestListener);
        return this;
    }

    /**
     * Returns this builder typed as DrawableRequestBuilder, so crossFade and the other options
     * stay reachable after load().
     */
    public DrawableRequestBuilder<ModelType> load(ModelType model) {
        super.load(model);
        return this;
    }

    public DrawableRequestBuilder<ModelType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    public DrawableRequestBuilder<ModelType> clone() {
        // The cast holds only while super.clone() returns an instance of this class.
        return (DrawableRequestBuilder) super.clone();
    }

    @Override
    public Target<GlideDrawable> into(ImageView view) {
        return super.into(view);
    }

    /**
     * Package-private hooks that let GenericRequestBuilder reach the drawable center crop and fit
     * center without knowing this subclass.
     */
    @Override
    void applyCenterCrop() {
        centerCrop();
    }

    @Override
    void applyFitCenter() {
        fitCenter();
    }
}
