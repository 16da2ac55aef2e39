/*
 * Extends Glide's RequestManager so every request it starts is a GlideRequest and default options
 * are held as GlideOptions. The as method is the single place where requests are built. Glide's
 * RequestManager builds the asX, load and download results through it, which is why the casts in
 * the other methods hold. setRequestOptions wraps plain RequestOptions, so the
 * applyDefaultRequestOptions and setDefaultRequestOptions overrides store defaults of the
 * GlideOptions type.
 */
package com.ixmelia.limusic;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * The Glide library specific extension of {@link com.bumptech.glide.RequestManager}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      @NonNull com.bumptech.glide.Glide glide,
      @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
      @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
      @NonNull android.content.Context context) {
    // The lifecycle drives pausing, resuming and clearing this manager's requests, and the tree
    // node links it to child managers.
    super(glide, lifecycle, treeNode, context);
  }

  @SuppressWarnings("rawtypes")
  @NonNull
  @Override
  public <ResourceType extends java.lang.Object> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // A raw type is needed to call the constructor with a runtime Class value. The unchecked cast
    // back to GlideRequest<ResourceType> is safe because resourceClass fixes the type.
    return (GlideRequest<ResourceType>)
        new GlideRequest(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull com.bumptech.glide.request.RequestOptions other) {
    // The defaults are merged into those already stored, unlike setDefaultRequestOptions, which
    // replaces them.
    return (GlideRequests) super.applyDefaultRequestOptions(other);
  }

  /**
   * Sets default request options to be applied on <em>all</em> requests started with this Glide
   * module.
   *
   * <p> WARNING: Be very careful using this method! It will affect every request started through
   * this Glide module instance that doesn't explicitly clear the applied options.
   *
   * @see #applyDefaultRequestOptions(RequestOptions)
   */
  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull com.bumptech.glide.request.RequestOptions other) {
    // The cast works because the superclass returns this manager.
    return (GlideRequests) super.setDefaultRequestOptions(other);
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(
      @Nullable com.bumptech.glide.request.RequestListener<Object>
          requestListener) {
    // The listener is applied to requests started through this manager after it is added.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  @Override
  protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toSet) {
    // A value that is already a GlideOptions is stored as is. Any other RequestOptions is copied
    // onto a new GlideOptions, so later code can count on the stored defaults being of that type.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.Bitmap> asBitmap() {
    // Returns a GlideRequest<Bitmap>, which decodes to a Bitmap rather than a Drawable.
    return (GlideRequest<android.graphics.Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    // Returns a GlideRequest that decodes only animated GIFs into GifDrawable.
    return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> asDrawable() {
    // Each load overload below starts from this Drawable request and sets its model.
    return (GlideRequest<android.graphics.drawable.Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @Nullable android.graphics.Bitmap bitmap) {
    // Shorthand for asDrawable().load(bitmap).
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(@Nullable String string) {
    // Shorthand for asDrawable().load(string), with the string read as a path, URL or URI.
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(@Nullable android.net.Uri uri) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(@Nullable File file) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @DrawableRes @RawRes @Nullable Integer integer) {
    // Takes a drawable or raw resource id.
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(integer);
  }

  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<android.graphics.drawable.Drawable> load(@Nullable URL url) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(@Nullable byte[] bytes) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(bytes);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(@Nullable Object model) {
    // Takes any model type that Glide has a registered loader for.
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // Loads the raw data into a cached File instead of decoding it.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    // Downloads the given model to a File through the download-only options.
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    // Unlike download, asFile sets no model and adds no download-only options; the caller must
    // still call load.
    return (GlideRequest<File>) super.asFile();
  }
}
