/*
 * Holds typed references to the six views of the download settings screen: two buttons, a toolbar
 * and three text views. An inflate overload builds the layout and passes its root to bind. bind
 * looks up each view by id, stops at the first one absent with an exception naming its id, and
 * otherwise calls the private constructor. Callers then read the public final fields and show
 * getRoot.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

/**
 * Only bind creates instances, and it does so only after each lookup succeeded, so every field is
 * non-null.
 */
public final class ActivityDownloadSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain Button, so any Button subclass placed under this id in the layout also
   * satisfies the lookup.
   */
  @NonNull
  public final Button btnCleanupCorrupted;

  @NonNull
  public final Button btnClearDownloads;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDownloadLocation;

  @NonNull
  public final TextView txtDownloadedCount;

  @NonNull
  public final TextView txtStorageUsage;

  private ActivityDownloadSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCleanupCorrupted, @NonNull Button btnClearDownloads,
      @NonNull Toolbar toolbar, @NonNull TextView txtDownloadLocation,
      @NonNull TextView txtDownloadedCount, @NonNull TextView txtStorageUsage) {
    this.rootView = rootView;
    this.btnCleanupCorrupted = btnCleanupCorrupted;
    this.btnClearDownloads = btnClearDownloads;
    this.toolbar = toolbar;
    this.txtDownloadLocation = txtDownloadLocation;
    this.txtDownloadedCount = txtDownloadedCount;
    this.txtStorageUsage = txtStorageUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the detached case: no parent and no attaching, so the caller places the root
   * itself.
   */
  @NonNull
  public static ActivityDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView runs unguarded.
   * When it is false, parent only affects the layout params given to the root.
   */
  @NonNull
  public static ActivityDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the layout root as the returned view, which is what bind
    // needs to search from.
    View root = inflater.inflate(R.layout.activity_download_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Lookups go in field-name order: cleanup button, clear button, toolbar, then the three texts.
    // A break leaves id at the first failure, so if both btn_clear_downloads and txt_storage_usage
    // were absent, only btn_clear_downloads is reported.
    missingId: {
      id = R.id.btn_cleanup_corrupted;
      Button btnCleanupCorrupted = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanupCorrupted == null) {
        break missingId;
      }

      id = R.id.btn_clear_downloads;
      Button btnClearDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDownloads == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_download_location;
      TextView txtDownloadLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadLocation == null) {
        break missingId;
      }

      id = R.id.txt_downloaded_count;
      TextView txtDownloadedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadedCount == null) {
        break missingId;
      }

      id = R.id.txt_storage_usage;
      TextView txtStorageUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageUsage == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views. rootView is cast here, so a
      // non-LinearLayout root throws a ClassCastException at this point.
      return new ActivityDownloadSettingsBinding((LinearLayout) rootView, btnCleanupCorrupted,
          btnClearDownloads, toolbar, txtDownloadLocation, txtDownloadedCount, txtStorageUsage);
    }
    // getResourceName maps the failing id back to its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
