/*
 * Binds a library-sync screen that has a cancel button, a Material LinearProgressIndicator, a
 * toolbar and four text views under a LinearLayout root. Both inflate methods inflate without
 * attaching and hand the root to bind. bind checks the seven ids in a fixed order and throws a
 * NullPointerException naming the first one absent. The constructor runs only once all seven are
 * found.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixmelia.limusic.R;

public final class ActivityLibrarySyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Held as the Material LinearProgressIndicator, unlike the platform ProgressBar in the
   * general-settings binding, so its Material-specific methods work without a cast.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Shares the id toolbar with the general-settings layout; lookups stay below this binding's
   * root, so the two never mix.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAlbums;

  @NonNull
  public final TextView txtErrors;

  @NonNull
  public final TextView txtSongs;

  @NonNull
  public final TextView txtStage;

  /**
   * Arguments go by position and four of them are TextViews, so reordering txtAlbums, txtErrors,
   * txtSongs or txtStage here without matching bind would compile yet bind the wrong views.
   */
  private ActivityLibrarySyncBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearProgressIndicator progress, @NonNull Toolbar toolbar,
      @NonNull TextView txtAlbums, @NonNull TextView txtErrors, @NonNull TextView txtSongs,
      @NonNull TextView txtStage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progress = progress;
    this.toolbar = toolbar;
    this.txtAlbums = txtAlbums;
    this.txtErrors = txtErrors;
    this.txtSongs = txtSongs;
    this.txtStage = txtStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibrarySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibrarySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only so the root gets LayoutParams of the
    // parent's type, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_library_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibrarySyncBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // This is a typed lookup, so a btn_cancel view that is not a Button fails here with
      // ClassCastException rather than being reported as missing.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_albums;
      TextView txtAlbums = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbums == null) {
        break missingId;
      }

      id = R.id.txt_errors;
      TextView txtErrors = ViewBindings.findChildViewById(rootView, id);
      if (txtErrors == null) {
        break missingId;
      }

      id = R.id.txt_songs;
      TextView txtSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtSongs == null) {
        break missingId;
      }

      id = R.id.txt_stage;
      TextView txtStage = ViewBindings.findChildViewById(rootView, id);
      if (txtStage == null) {
        break missingId;
      }

      return new ActivityLibrarySyncBinding((LinearLayout) rootView, btnCancel, progress, toolbar,
          txtAlbums, txtErrors, txtSongs, txtStage);
    }
    // For example, a layout without txt_stage throws "Missing required view with ID:
    // com.ixmelia.limusic:id/txt_stage", after the six earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
