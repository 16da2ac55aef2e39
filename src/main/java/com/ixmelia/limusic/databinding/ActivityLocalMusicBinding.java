/*
 * Holds typed references to the views of a screen with a song list, scan controls and progress
 * display, a permission prompt, an empty-state panel, a stats bar and a letter index panel. As in
 * the other bindings here, inflate produces the view tree and hands it to bind, which checks every
 * required child and builds one instance with final fields. One child is an included layout, so
 * its field holds a nested binding object rather than a view, and callers reach its inner views
 * through that object.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ActivityLocalMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancelScan;

  @NonNull
  public final Button btnGrantPermission;

  @NonNull
  public final ImageButton btnLetterIndex;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final LinearLayout emptyState;

  /**
   * Not a view but a LayoutLetterIndexBinding built in bind from the letter_index_panel child; the
   * raw included view is not stored as a field here.
   */
  @NonNull
  public final LayoutLetterIndexBinding letterIndexPanel;

  @NonNull
  public final LinearLayout permissionState;

  @NonNull
  public final RecyclerView recyclerSongs;

  @NonNull
  public final ProgressBar scanProgressBar;

  @NonNull
  public final LinearLayout scanProgressContainer;

  @NonNull
  public final LinearLayout statsBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLastScan;

  @NonNull
  public final TextView tvScanProgress;

  @NonNull
  public final TextView tvScanStatus;

  @NonNull
  public final TextView tvSongCount;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor itself performs no checks.
   */
  private ActivityLocalMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancelScan, @NonNull Button btnGrantPermission,
      @NonNull ImageButton btnLetterIndex, @NonNull ImageButton btnScan,
      @NonNull Button btnStartScan, @NonNull LinearLayout emptyState,
      @NonNull LayoutLetterIndexBinding letterIndexPanel, @NonNull LinearLayout permissionState,
      @NonNull RecyclerView recyclerSongs, @NonNull ProgressBar scanProgressBar,
      @NonNull LinearLayout scanProgressContainer, @NonNull LinearLayout statsBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvLastScan, @NonNull TextView tvScanProgress,
      @NonNull TextView tvScanStatus, @NonNull TextView tvSongCount) {
    this.rootView = rootView;
    this.btnCancelScan = btnCancelScan;
    this.btnGrantPermission = btnGrantPermission;
    this.btnLetterIndex = btnLetterIndex;
    this.btnScan = btnScan;
    this.btnStartScan = btnStartScan;
    this.emptyState = emptyState;
    this.letterIndexPanel = letterIndexPanel;
    this.permissionState = permissionState;
    this.recyclerSongs = recyclerSongs;
    this.scanProgressBar = scanProgressBar;
    this.scanProgressContainer = scanProgressContainer;
    this.statsBar = statsBar;
    this.toolbar = toolbar;
    this.tvLastScan = tvLastScan;
    this.tvScanProgress = tvScanProgress;
    this.tvScanStatus = tvScanStatus;
    this.tvSongCount = tvSongCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent the inflater has no parent to take layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_music, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order from btn_cancel_scan to tv_song_count, and the first null ends
    // the block with id still set to that view's ID; for example, if all buttons are present but
    // empty_state is absent, the exception names empty_state and no later view is searched.
    missingId: {
      id = R.id.btn_cancel_scan;
      ImageButton btnCancelScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScan == null) {
        break missingId;
      }

      id = R.id.btn_grant_permission;
      Button btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.btn_letter_index;
      ImageButton btnLetterIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnLetterIndex == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.letter_index_panel;
      // Looked up as a plain View because only its presence matters here; its inner views are
      // resolved by the nested binding on the next line.
      View letterIndexPanel = ViewBindings.findChildViewById(rootView, id);
      if (letterIndexPanel == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates from here before permission_state and the
      // later views are searched, and it bypasses the missing-ID path below.
      LayoutLetterIndexBinding binding_letterIndexPanel = LayoutLetterIndexBinding.bind(letterIndexPanel);

      id = R.id.permission_state;
      LinearLayout permissionState = ViewBindings.findChildViewById(rootView, id);
      if (permissionState == null) {
        break missingId;
      }

      id = R.id.recycler_songs;
      RecyclerView recyclerSongs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSongs == null) {
        break missingId;
      }

      id = R.id.scan_progress_bar;
      ProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressBar == null) {
        break missingId;
      }

      id = R.id.scan_progress_container;
      LinearLayout scanProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressContainer == null) {
        break missingId;
      }

      id = R.id.stats_bar;
      LinearLayout statsBar = ViewBindings.findChildViewById(rootView, id);
      if (statsBar == null) {
        break missingId;
      }

      // The toolbar ID is also used by the other layouts in this package; the search is limited to
      // this root, so the shared name does not match views from another layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_last_scan;
      TextView tvLastScan = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_progress;
      TextView tvScanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvScanProgress == null) {
        break missingId;
      }

      id = R.id.tv_scan_status;
      TextView tvScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStatus == null) {
        break missingId;
      }

      id = R.id.tv_song_count;
      TextView tvSongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSongCount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a root of another
      // class fails with a ClassCastException only once all children have been found.
      return new ActivityLocalMusicBinding((LinearLayout) rootView, btnCancelScan,
          btnGrantPermission, btnLetterIndex, btnScan, btnStartScan, emptyState,
          binding_letterIndexPanel, permissionState, recyclerSongs, scanProgressBar,
          scanProgressContainer, statsBar, toolbar, tvLastScan, tvScanProgress, tvScanStatus,
          tvSongCount);
    }
    // Only reached by a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
