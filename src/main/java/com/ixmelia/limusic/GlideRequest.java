/*
 * Extends Glide's RequestBuilder and overrides each chainable option so it returns
 * GlideRequest<TranscodeType> instead of the base type. That lets a call chain keep this type from
 * start to finish. Every override passes its arguments unchanged to the superclass and casts the
 * result. The casts hold because the superclass returns either this builder or a clone of it, and
 * a clone keeps the GlideRequest runtime type. Instances are created through GlideRequests.as, or
 * through the copy constructor when a File download request is derived from an existing builder.
 */
package com.ixmelia.limusic;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.net.URL;

/**
 * Extension of RequestBuilder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * The copy constructor takes its settings from other and changes only the transcode class.
   * getDownloadOnlyRequest uses it to turn any request into one that yields a File.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  GlideRequest(
      @NonNull com.bumptech.glide.Glide glide,
      @NonNull com.bumptech.glide.RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull android.content.Context context) {
    // Called by GlideRequests.as with the manager itself as requestManager, which ties the
    // request's lifecycle to that manager.
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#getDownloadOnlyRequest()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // The new File request first copies this builder's settings, then applies the superclass's
    // DOWNLOAD_ONLY_OPTIONS on top, so those options win where the two conflict.
    return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#sizeMultiplier(float)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // The multiplier scales the target size in the range 0 to 1; for example, 0.5 on a 200x200
    // target requests a 100x100 image.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
      boolean useUnlimitedSourceGeneratorsPool) {
    // Only the boolean is forwarded; choosing the source-generator pool is left to the superclass.
    return (GlideRequest<TranscodeType>)
        super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#useAnimationPool(boolean)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    // The flag is forwarded to the superclass, which chooses the executor pool used for animated
    // resources.
    return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#onlyRetrieveFromCache(boolean)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // When true, the load is served only from cache and fails rather than fetching from the
    // source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    // The strategy controls which stages of the load are cached on disk: the original data, the
    // decoded resource, both, or neither.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#priority(com.bumptech.glide.Priority)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> priority(@NonNull com.bumptech.glide.Priority priority) {
    // Priority only orders this request against others waiting in the same loading queues.
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#placeholder(android.graphics.drawable.Drawable)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(@Nullable android.graphics.drawable.Drawable drawable) {
    // The placeholder drawable is shown while the load runs, and a null value means none is shown.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#placeholder(int)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(
      @DrawableRes int resourceId) {
    // This overload takes a drawable resource id instead of a Drawable; setting one form of the
    // placeholder replaces the other.
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#fallback(android.graphics.drawable.Drawable)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(@Nullable android.graphics.drawable.Drawable drawable) {
    // The fallback drawable is shown when the model passed to load is null, which is a different
    // case from a failed load.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#fallback(int)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(
      @DrawableRes int resourceId) {
    // Same as the Drawable overload, but resolved from a resource id.
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#error(android.graphics.drawable.Drawable)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@Nullable android.graphics.drawable.Drawable drawable) {
    // The error drawable is shown when the load fails; if no error drawable is set, the
    // placeholder is shown instead.
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#error(int)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(
      @DrawableRes int resourceId) {
    // Resource-id form of the error drawable.
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#theme(android.content.res.Resources.Theme)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> theme(@Nullable android.content.res.Resources.Theme theme) {
    // The theme is used when resolving drawable resource ids given to placeholder, error and
    // fallback.
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#skipMemoryCache(boolean)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // When true, the result is neither read from nor written to the memory cache; the disk cache
    // is unaffected.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#override(int, int)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Fixed pixel dimensions replace the size measured from the target.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#override(int)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    // The single value is used for both width and height, so override(100) behaves like
    // override(100, 100).
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#signature(com.bumptech.glide.load.Key)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
    // The key becomes part of the cache key, so changing it makes the next load miss entries
    // cached under the old key.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#set(com.bumptech.glide.load.Option, Y)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public <Y extends java.lang.Object> GlideRequest<TranscodeType> set(
      @NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
    // Generic option setter; the type parameter Y ties the value's type to the option it is stored
    // under.
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#decode(java.lang.Class)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
    // Restricts decoding to the given resource class.
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#encodeFormat(android.graphics.Bitmap.CompressFormat)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeFormat(
      @NonNull android.graphics.Bitmap.CompressFormat format) {
    // The format applies when a decoded bitmap is written to the disk cache.
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#encodeQuality(int)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeQuality(
      @IntRange(
          from = 0,
          to = 100) int quality) {
    // Quality runs from 0 to 100 and is used when bitmaps are compressed for the disk cache.
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#frame(long)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> frame(
      @IntRange(
          from = 0) long value) {
    // The value selects the video frame to decode, as a time in microseconds, and must not be
    // negative.
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#format(com.bumptech.glide.load.DecodeFormat)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> format(
      @NonNull com.bumptech.glide.load.DecodeFormat format) {
    // The decode format sets the bitmap pixel configuration, trading memory against colour depth.
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#disallowHardwareConfig()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Disables hardware bitmaps for this request, so the decoded pixels can be read from software.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> downsample(
      @NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    // The strategy decides how the source image is scaled down to fit the requested size.
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#timeout(int)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> timeout(
      @IntRange(
          from = 0) int timeout) {
    // The timeout is in milliseconds and must not be negative.
    return (GlideRequest<TranscodeType>) super.timeout(timeout);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalCenterCrop()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional form applies the crop only to resource types it supports and skips the rest,
    // whereas centerCrop fails on types it cannot transform.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#centerCrop()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    // Scales to fill the target on both axes, then trims the overflow from the centre.
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalFitCenter()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    // Optional form of fitCenter, which skips resource types it cannot transform.
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#fitCenter()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    // Scales so the whole image fits inside the target while keeping its aspect ratio.
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalCenterInside()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    // Optional form of centerInside, which skips resource types it cannot transform.
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#centerInside()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    // Works like fitCenter but never scales an image up if it is already smaller than the target.
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalCircleCrop()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    // Optional form of circleCrop, which skips resource types it cannot transform.
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#circleCrop()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    // Crops to a centred circle, leaving the area outside the circle transparent.
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transform(com.bumptech.glide.load.Transformation)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(
      @NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    // A single bitmap transformation replaces any transformation set earlier, such as centerCrop.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transform(com.bumptech.glide.load.Transformation[])
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(
      @NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    // The transformations run in the order given, each receiving the previous one's output.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transforms(com.bumptech.glide.load.Transformation[])
   * 
   */
  @Deprecated
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transforms(
      @NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    // This deprecated form forwards to the superclass's transforms; the transform varargs overload
    // above takes the same arguments.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalTransform(com.bumptech.glide.load.Transformation)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    // Optional form of transform, which skips resource types this transformation cannot handle.
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#optionalTransform(java.lang.Class, com.bumptech.glide.load.Transformation)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public <Y extends java.lang.Object> GlideRequest<TranscodeType> optionalTransform(
      @NonNull Class<Y> clazz,
      @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // The Class argument limits the transformation to that resource type; other types are left
    // untouched instead of failing.
    return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transform(java.lang.Class, com.bumptech.glide.load.Transformation)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public <Y extends java.lang.Object> GlideRequest<TranscodeType> transform(
      @NonNull Class<Y> clazz, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // The Class argument limits the transformation to that resource type, and loads of types it
    // cannot handle fail.
    return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#dontTransform()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    // Removes all transformations, including defaults added by the superclass.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#dontAnimate()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    // Turns off the transition animation when the result is shown.
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#apply(com.bumptech.glide.request.BaseRequestOptions)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> apply(
      @NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
    // The given options are merged over this builder's own options, with the incoming values
    // taking precedence.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#transition(com.bumptech.glide.TransitionOptions)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The transition options accept any type that is a supertype of TranscodeType, so a Drawable
    // transition also works for subclasses of Drawable.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#listener(com.bumptech.glide.request.RequestListener)
   * 
   */
  @Override
  public GlideRequest<TranscodeType> listener(
      @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    // listener replaces every listener added before it, while addListener below keeps them.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#addListener(com.bumptech.glide.request.RequestListener)
   * 
   */
  @Override
  public GlideRequest<TranscodeType> addListener(
      @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    // The listener is appended, so earlier listeners still receive callbacks.
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#error(RequestBuilder)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(
      @Nullable com.bumptech.glide.RequestBuilder<TranscodeType> errorBuilder) {
    // The error builder runs only if this request fails, and its result is shown instead of the
    // error drawable.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#thumbnail(RequestBuilder)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
    // The thumbnail request runs alongside the main one, and its result is shown until the main
    // load finishes.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#thumbnail(RequestBuilder[])
   * 
   */
  @SafeVarargs
  @NonNull
  @CheckResult
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable com.bumptech.glide.RequestBuilder<TranscodeType>... thumbnailRequests) {
    // The varargs method is final because @SafeVarargs is only allowed on methods that cannot be
    // overridden.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#thumbnail(float)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // Loads the same model at the given fraction of the target size as a thumbnail; for example,
    // 0.1 on a 500x500 target gives 50x50.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(Object)
   * 
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // The model is stored and no load starts until the request is passed to into or submit.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(android.graphics.Bitmap)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable android.graphics.Bitmap bitmap) {
    // Loads from a Bitmap already in memory.
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(android.graphics.drawable.Drawable)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable android.graphics.drawable.Drawable drawable) {
    // Loads from a Drawable already in memory.
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(String)
   * 
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    // The string is interpreted as a path, URL or URI when the load runs.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(android.net.Uri)
   * 
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable android.net.Uri uri) {
    // Loads from a content, file or network Uri.
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(java.io.File)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    // Loads from a file on local storage.
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(Integer)
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    // Loads from a drawable or raw resource id.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(java.net.URL)
   * 
   */
  @Deprecated
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    // Deprecated in favour of the String and Uri overloads.
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#load(byte[])
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    // Loads from bytes already in memory.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * @see com.bumptech.glide.RequestBuilder#clone()
   * 
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // The clone lets one configured request serve as a base for several variants without them
    // changing each other.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
