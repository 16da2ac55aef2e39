/*
 * Binds the playlist card layout: a CardView root holding a cover image and text views for the
 * name, info line and public flag. inflate() builds item_playlist and passes its root to bind().
 * bind() looks up the four children one at a time and stores them as public fields, so holders can
 * reach them without repeated searches. A missing child makes bind() throw with that child's
 * resource name instead of returning a binding with gaps.
 */
package com.ixmelia.limusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmelia.limusic.R;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView playlistCover;

  @NonNull
  public final TextView playlistInfo;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final TextView playlistPublicFlag;

  private ItemPlaylistBinding(@NonNull final CardView rootView,
      @NonNull final ImageView playlistCover, @NonNull final TextView playlistInfo,
      @NonNull final TextView playlistName, @NonNull final TextView playlistPublicFlag) {
    this.rootView = rootView;
    this.playlistCover = playlistCover;
    this.playlistInfo = playlistInfo;
    this.playlistName = playlistName;
    this.playlistPublicFlag = playlistPublicFlag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is the CardView itself, so callers can use card methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given so layout params come from it, but the view is attached only by the
    // explicit addView below when requested; a null parent with attachToParent true throws there.
    final View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go cover, info, name, public flag. Each one runs only if the one before succeeded,
    // so id always names the first missing view.
    id = R.id.playlist_cover;
    final ImageView playlistCover = ViewBindings.findChildViewById(rootView, id);
    if (playlistCover != null) {
      id = R.id.playlist_info;
      final TextView playlistInfo = ViewBindings.findChildViewById(rootView, id);
      if (playlistInfo != null) {
        id = R.id.playlist_name;
        final TextView playlistName = ViewBindings.findChildViewById(rootView, id);
        if (playlistName != null) {
          id = R.id.playlist_public_flag;
          final TextView playlistPublicFlag = ViewBindings.findChildViewById(rootView, id);
          if (playlistPublicFlag != null) {
            // The root must be a CardView; any other root type throws ClassCastException.
            return new ItemPlaylistBinding((CardView) rootView, playlistCover, playlistInfo,
                playlistName, playlistPublicFlag);
          }
        }
      }
    }
    // For example, if both the info and name views are absent, lookup stops at info and the
    // message reports playlist_info, not playlist_name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
