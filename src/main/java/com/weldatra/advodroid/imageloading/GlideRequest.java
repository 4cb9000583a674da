/*
 * A RequestBuilder subclass whose chained calls all return GlideRequest, so the options the app
 * adds here can follow any standard builder call. Option methods replace requestOptions with a
 * changed copy from getMutableOptions() and return this; overridden builder methods call the
 * superclass and cast its result back. GlideLoader creates instances with the Glide singleton
 * constructor, and the copy constructor serves the download-only request.
 */
package com.weldatra.advodroid.imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Contains all public methods from {@link RequestBuilder<TranscodeType>}, all options from
 * {@link RequestOptions} used by the app, returning {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copies state from another builder under a new transcode class, as getDownloadOnlyRequest()
   * does for File.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Overridden so download-only requests stay GlideRequest: the copy keeps this builder's state,
   * adds DOWNLOAD_ONLY_OPTIONS and transcodes to the downloaded File.
   */
  @Override
  @CheckResult
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * @see RequestOptions#skipMemoryCache(boolean)
   */
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean arg0) {
    // getMutableOptions() returns options this builder may change, so the edit lands on its own
    // options rather than on the defaults it started from; every option method below uses the same
    // pattern.
    this.requestOptions = getMutableOptions().skipMemoryCache(arg0);
    return this;
  }

  /**
   * @see RequestOptions#placeholder(int)
   */
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int arg0) {
    // The placeholder resource shows while the load runs; error() below sets the one shown on
    // failure, unless a listener reports the failure as handled.
    this.requestOptions = getMutableOptions().placeholder(arg0);
    return this;
  }

  /**
   * @see RequestOptions#error(int)
   */
  @CheckResult
  public GlideRequest<TranscodeType> error(@DrawableRes int arg0) {
    this.requestOptions = getMutableOptions().error(arg0);
    return this;
  }

  /**
   * @see RequestOptions#fitCenter()
   */
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    this.requestOptions = getMutableOptions().fitCenter();
    return this;
  }

  /**
   * @see RequestOptions#centerInside()
   */
  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    this.requestOptions = getMutableOptions().centerInside();
    return this;
  }

  /**
   * @see RequestOptions#transform(Transformation)
   */
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> arg0) {
    // Takes the Bitmap transformation, such as SCRoundedCorners, that is applied to the decoded
    // image.
    this.requestOptions = getMutableOptions().transform(arg0);
    return this;
  }

  /**
   * @see RequestOptions#dontAnimate()
   */
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    this.requestOptions = getMutableOptions().dontAnimate();
    return this;
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions arg0) {
    // RequestBuilder.apply returns the same builder, so the cast to GlideRequest holds; the other
    // overrides cast the same way.
    return (GlideRequest<TranscodeType>) super.apply(arg0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> arg0) {
    return (GlideRequest<TranscodeType>) super.transition(arg0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> arg0) {
    return (GlideRequest<TranscodeType>) super.listener(arg0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Object arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@DrawableRes @Nullable Integer arg0) {
    return (GlideRequest<TranscodeType>) super.load(arg0);
  }

  /**
   * Object.clone keeps the runtime class, so the cast to GlideRequest holds for the copy.
   */
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
