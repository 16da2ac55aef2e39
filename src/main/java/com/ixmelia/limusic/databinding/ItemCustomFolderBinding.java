/*
 * Maps the item_custom_folder layout, rooted in a MaterialCardView, to typed fields for a delete
 * button, a scanning progress bar, an enabled switch, and four TextViews for folder name, path,
 * scan status and song count. Both inflate overloads build the tree and end in bind, and bind also
 * works on a root inflated elsewhere. bind looks up the seven children one at a time in field
 * order and stops at the first id not found, throwing with that id's resource name. A returned
 * binding therefore holds all seven views.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixmelia.limusic.R;

public final class ItemCustomFolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ProgressBar progressScanning;

  @NonNull
  public final SwitchCompat switchEnabled;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderPath;

  @NonNull
  public final TextView tvScanStatus;

  @NonNull
  public final TextView tvSongCount;

  private ItemCustomFolderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull ProgressBar progressScanning,
      @NonNull SwitchCompat switchEnabled, @NonNull TextView tvFolderName,
      @NonNull TextView tvFolderPath, @NonNull TextView tvScanStatus,
      @NonNull TextView tvSongCount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.progressScanning = progressScanning;
    this.switchEnabled = switchEnabled;
    this.tvFolderName = tvFolderName;
    this.tvFolderPath = tvFolderPath;
    this.tvScanStatus = tvScanStatus;
    this.tvSongCount = tvSongCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching is left to addView below,
    // so the inflated root, not the parent, is bound. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_custom_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFolderBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.progress_scanning;
      ProgressBar progressScanning = ViewBindings.findChildViewById(rootView, id);
      if (progressScanning == null) {
        break missingId;
      }

      id = R.id.switch_enabled;
      // The result is cast to SwitchCompat on assignment, so a different widget under this id
      // throws ClassCastException rather than breaking out.
      SwitchCompat switchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchEnabled == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_path;
      TextView tvFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderPath == null) {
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

      // All seven lookups succeeded; the root is cast to MaterialCardView.
      return new ItemCustomFolderBinding((MaterialCardView) rootView, btnDelete, progressScanning,
          switchEnabled, tvFolderName, tvFolderPath, tvScanStatus, tvSongCount);
    }
    // If the first six ids are present and tv_song_count is not, id ends as R.id.tv_song_count and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
