/*
 * Narrows GenericRequestBuilder to Bitmap resources. Each option method forwards to the superclass
 * and returns this with the narrower type, so a chain such as
 * load(model).centerCrop().placeholder(id) stays on this class. The constructor copies the bitmap
 * pool and decode format from the Glide instance of the builder it is made from, and builds the
 * stream and file-descriptor decoders from them. The applyCenterCrop and applyFitCenter hooks
 * route the superclass to the bitmap versions of those transformations.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.provider.LoadProvider;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;

/**
 * Builder for Bitmap resources. Every setter returns this type, so chained calls keep access to
 * the overloads declared here.
 */
public class BitmapRequestBuilder<ModelType, TranscodeType>
        extends GenericRequestBuilder<ModelType, ImageVideoWrapper, Bitmap, TranscodeType> {

    /**
     * Shared by both decoders and taken from the Glide instance of the source builder.
     */
    private final BitmapPool bitmapPool;
    /**
     * imageDecoder handles data that arrives as an InputStream, and videoDecoder handles data that
     * arrives as a ParcelFileDescriptor. Within this class, only the constructor assigns them.
     */
    private ResourceDecoder<InputStream, Bitmap> imageDecoder;
    private ResourceDecoder<ParcelFileDescriptor, Bitmap> videoDecoder;

    private Downsampler downsampler = Downsampler.AT_LEAST;
    private DecodeFormat decodeFormat;

    BitmapRequestBuilder(LoadProvider<ModelType, ImageVideoWrapper, Bitmap, TranscodeType> loadProvider,
                         Class<TranscodeType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> other) {
        super(loadProvider, transcodeClass, other);
        // Both decoders are built from the same bitmapPool and decodeFormat taken from other.glide,
        // so other must be fully constructed before this runs.
        bitmapPool = other.glide.getBitmapPool();
        decodeFormat = other.glide.getDecodeFormat();
        imageDecoder = new StreamBitmapDecoder(bitmapPool, decodeFormat);
        videoDecoder = new FileDescriptorBitmapDecoder(bitmapPool, decodeFormat);
    }

    /**
     * Replaces the superclass's ImageVideoWrapper decoder as a whole; imageDecoder and
     * videoDecoder are left unchanged.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> decoder(ResourceDecoder<ImageVideoWrapper, Bitmap> decoder) {
        super.decoder(decoder);
        return this;
    }

    /**
     * One overload takes BitmapTransformation and the other takes any Transformation<Bitmap>. Java
     * picks the BitmapTransformation overload when an argument fits both, and both pass the same
     * array to the superclass.
     */
    @SuppressWarnings("unchecked")
    public BitmapRequestBuilder<ModelType, TranscodeType> transform(BitmapTransformation... transformations) {
        super.transform(transformations);
        return this;
    }

    /**
     * Applies Glide's bitmap center crop. The applyCenterCrop() hook below calls this.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> centerCrop() {
        return transform(glide.getBitmapCenterCrop());
    }


    /**
     * Applies Glide's bitmap fit center. The applyFitCenter() hook below calls this.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> fitCenter() {
        return transform(glide.getBitmapFitCenter());
    }


    @SuppressWarnings("unchecked")
    public BitmapRequestBuilder<ModelType, TranscodeType> transform(Transformation<Bitmap>... transformations) {
        super.transform(transformations);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    /**
     * A package-private hook for code in GenericRequestBuilder, which reaches the bitmap center
     * crop and fit center through it without knowing this subclass.
     */
    @Override
    void applyCenterCrop() {
        centerCrop();
    }

    @Override
    void applyFitCenter() {
        fitCenter();
    }

    /**
     * The listener is typed to TranscodeType, so it receives the transcoded result rather than the
     * raw Bitmap.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> listener(
            RequestListener<? super ModelType, TranscodeType> requestListener) {
        super.listener(requestListener);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> sourceEncoder(Encoder<ImageVideoWrapper> sourceEncoder) {
        super.sourceEncoder(sourceEncoder);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> signature(Key signature) {
        super.signature(signature);
        return this;
    }

    /**
     * Returns this builder typed as BitmapRequestBuilder, so options set after load() keep the
     * narrower type.
     */
    public BitmapRequestBuilder<ModelType, TranscodeType> load(ModelType model) {
        super.load(model);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    public BitmapRequestBuilder<ModelType, TranscodeType> clone() {
        // The cast holds only while super.clone() returns an instance of this class.
        return (BitmapRequestBuilder) super.clone();
    }

    /**
     * The override adds no behaviour; it forwards straight to the superclass.
     */
    @Override
    public Target<TranscodeType> into(ImageView view) {
        return super.into(view);
    }
}
