/*
 * Gives typed access to the sync status bar: a status row, an icon, status text, a sync-now text
 * button, a linear progress indicator and a progress detail line, all inside a LinearLayout root.
 * Both inflate overloads funnel into bind, which looks up each child by id in turn and passes them
 * to the private constructor. The first lookup that returns null stops the sequence. The id
 * recorded for that lookup becomes a resource name in the NullPointerException message. The root
 * appears twice, as getRoot and as the syncStatusBar field.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixmelia.limusic.R;

public final class LayoutSyncStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSyncNow;

  @NonNull
  public final LinearProgressIndicator syncProgressBar;

  @NonNull
  public final TextView syncProgressDetail;

  /**
   * The root LinearLayout itself rather than a child, and the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout syncStatusBar;

  @NonNull
  public final ImageView syncStatusIcon;

  @NonNull
  public final LinearLayout syncStatusRow;

  @NonNull
  public final TextView syncStatusText;

  private LayoutSyncStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSyncNow, @NonNull LinearProgressIndicator syncProgressBar,
      @NonNull TextView syncProgressDetail, @NonNull LinearLayout syncStatusBar,
      @NonNull ImageView syncStatusIcon, @NonNull LinearLayout syncStatusRow,
      @NonNull TextView syncStatusText) {
    this.rootView = rootView;
    this.btnSyncNow = btnSyncNow;
    this.syncProgressBar = syncProgressBar;
    this.syncProgressDetail = syncProgressDetail;
    this.syncStatusBar = syncStatusBar;
    this.syncStatusIcon = syncStatusIcon;
    this.syncStatusRow = syncStatusRow;
    this.syncStatusText = syncStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view as the layout root, so
    // bind can still cast it to LinearLayout when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sync_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncStatusBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sync_now;
      TextView btnSyncNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncNow == null) {
        break missingId;
      }

      id = R.id.sync_progress_bar;
      LinearProgressIndicator syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      id = R.id.sync_progress_detail;
      TextView syncProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressDetail == null) {
        break missingId;
      }

      // Taken from the root by cast, so no id is recorded for it; a root of another type throws
      // ClassCastException here, after three lookups have already run.
      LinearLayout syncStatusBar = (LinearLayout) rootView;

      id = R.id.sync_status_icon;
      ImageView syncStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusIcon == null) {
        break missingId;
      }

      id = R.id.sync_status_row;
      LinearLayout syncStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusRow == null) {
        break missingId;
      }

      id = R.id.sync_status_text;
      TextView syncStatusText = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusText == null) {
        break missingId;
      }

      return new LayoutSyncStatusBarBinding((LinearLayout) rootView, btnSyncNow, syncProgressBar,
          syncProgressDetail, syncStatusBar, syncStatusIcon, syncStatusRow, syncStatusText);
    }
    // If sync_status_icon were absent, id would still hold R.id.sync_status_icon at this point,
    // and the message would end with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
