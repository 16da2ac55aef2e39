/*
 * Binds the activity_sync_settings layout into an object whose fields hold its sync button, two
 * item rows, a progress bar, the toolbar and three text views. inflate always inflates without
 * attaching and, when asked, adds the root to the parent itself before passing it to bind. bind
 * checks eight ids in a fixed order, stops at the first one with no view and throws
 * NullPointerException naming it. Only when all eight are found does it call the private
 * constructor. The binding keeps references to these views for as long as it is held.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixmelia.limusic.R;

public final class ActivitySyncSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnListenSync;

  @NonNull
  public final LinearLayout itemListenReportSettings;

  @NonNull
  public final LinearLayout itemSyncLibrary;

  @NonNull
  public final ProgressBar progressListenSync;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtListenPending;

  @NonNull
  public final TextView txtListenStatus;

  @NonNull
  public final TextView txtListenSyncProgress;

  /**
   * Private, so every instance comes from bind with all eight views already checked as non-null.
   */
  private ActivitySyncSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnListenSync, @NonNull LinearLayout itemListenReportSettings,
      @NonNull LinearLayout itemSyncLibrary, @NonNull ProgressBar progressListenSync,
      @NonNull Toolbar toolbar, @NonNull TextView txtListenPending,
      @NonNull TextView txtListenStatus, @NonNull TextView txtListenSyncProgress) {
    this.rootView = rootView;
    this.btnListenSync = btnListenSync;
    this.itemListenReportSettings = itemListenReportSettings;
    this.itemSyncLibrary = itemSyncLibrary;
    this.progressListenSync = progressListenSync;
    this.toolbar = toolbar;
    this.txtListenPending = txtListenPending;
    this.txtListenStatus = txtListenStatus;
    this.txtListenSyncProgress = txtListenSyncProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left without parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent. The
    // manual addView below then runs only for attachToParent true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_sync_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncSettingsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      // The id is stored before each lookup, so a break at any step leaves that step's id for the
      // error message. With btn_listen_sync missing, the message names it even if later views are
      // also absent.
      id = R.id.btn_listen_sync;
      MaterialButton btnListenSync = ViewBindings.findChildViewById(rootView, id);
      if (btnListenSync == null) {
        break missingId;
      }

      id = R.id.item_listen_report_settings;
      LinearLayout itemListenReportSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemListenReportSettings == null) {
        break missingId;
      }

      id = R.id.item_sync_library;
      LinearLayout itemSyncLibrary = ViewBindings.findChildViewById(rootView, id);
      if (itemSyncLibrary == null) {
        break missingId;
      }

      id = R.id.progress_listen_sync;
      // Must be a ProgressBar or a subclass. A view of another class with this id throws
      // ClassCastException at the assignment.
      ProgressBar progressListenSync = ViewBindings.findChildViewById(rootView, id);
      if (progressListenSync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_listen_pending;
      TextView txtListenPending = ViewBindings.findChildViewById(rootView, id);
      if (txtListenPending == null) {
        break missingId;
      }

      id = R.id.txt_listen_status;
      TextView txtListenStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtListenStatus == null) {
        break missingId;
      }

      id = R.id.txt_listen_sync_progress;
      TextView txtListenSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtListenSyncProgress == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivitySyncSettingsBinding((LinearLayout) rootView, btnListenSync,
          itemListenReportSettings, itemSyncLibrary, progressListenSync, toolbar, txtListenPending,
          txtListenStatus, txtListenSyncProgress);
    }
    // Builds the message from the resource name of the id kept at the break, so it names the view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
