/*
 * Binds one row of a playlist-picking list: a LinearLayout root with a check image plus title and
 * subtitle text views. inflate() builds item_playlist_pick and passes the root to bind(), which
 * finds the three children and stores them as public fields for the row's holder to update. bind()
 * throws with the resource name of the first child it cannot find, so a binding always has all
 * three views.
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

import com.ixmelia.limusic.R;

public final class ItemPlaylistPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemPlaylistPickBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView check, @NonNull final TextView subtitle,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistPickBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistPickBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below on request, and a null
    // parent with attachToParent true throws at addView.
    final View root = inflater.inflate(R.layout.item_playlist_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistPickBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run check, subtitle, title, each only after the previous one succeeded, so on
    // failure id is the first absent child.
    id = R.id.check;
    final ImageView check = ViewBindings.findChildViewById(rootView, id);
    if (check != null) {
      id = R.id.subtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = R.id.title;
        final TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // The root must be a LinearLayout, or this cast throws ClassCastException.
          return new ItemPlaylistPickBinding((LinearLayout) rootView, check, subtitle, title);
        }
      }
    }
    // For example, a layout lacking only the title reports the entry name title in the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
