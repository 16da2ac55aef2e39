/*
 * Binds the add-to-playlist dialog: a RecyclerView for the playlists, an action bar row, and add,
 * cancel and new buttons. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the five required views in a fixed order and
 * either returns a binding holding them or throws with the name of the first id that was not
 * found.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class DialogAddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final RecyclerView rvPlaylists;

  /**
   * Private, so instances exist only after bind has found every view; the fields never change
   * afterwards.
   */
  private DialogAddToPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull Button btnAdd, @NonNull Button btnCancel,
      @NonNull Button btnNew, @NonNull RecyclerView rvPlaylists) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnNew = btnNew;
    this.rvPlaylists = rvPlaylists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind gets the dialog root itself. An attachToParent of
    // true with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming that view. For
    // example, if btn_cancel is missing, id is R.id.btn_cancel, and btn_new and rv_playlists are
    // never searched for.
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_new;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.rv_playlists;
      RecyclerView rvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylists == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; if the root is of any other
      // type, ClassCastException is thrown.
      return new DialogAddToPlaylistBinding((LinearLayout) rootView, actionBar, btnAdd, btnCancel,
          btnNew, rvPlaylists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
